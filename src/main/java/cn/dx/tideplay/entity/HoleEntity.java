package cn.dx.tideplay.entity;

/**
 * One hole of the hole board (a played hole and its prize), or one goods granted by a
 * receive-goods call (goodsName, goodsNum).
 */
public class HoleEntity {
    /**
     * Index of the hole on the board, 0..87.
     */
    private int serialNumber;
    /**
     * Tier of the prize, 1..5 (1 highest); 0 = empty hole, can still be picked.
     */
    private int characterCode;
    /**
     * Goods code of the prize, used to load its details.
     */
    private String goodsNumber;
    private String goodName;
    /**
     * Image url.
     */
    private String goodImage;
    /**
     * Price in yuan, shown as given.
     */
    private String price;
    private String goodsName;
    private int goodsNum;
    /**
     * Selection; set by the app, not sent by the server.
     */
    private boolean isCheck;

    public int getSerialNumber() {
        return serialNumber;
    }

    public int getCharacterCode() {
        return characterCode;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getGoodImage() {
        return goodImage;
    }

    public String getPrice() {
        return price;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
