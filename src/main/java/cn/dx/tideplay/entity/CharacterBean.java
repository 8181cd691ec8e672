package cn.dx.tideplay.entity;

import java.util.List;

/**
 * A prize tier of a draw (characterCode and goodsList) or one prize goods in it.
 */
public class CharacterBean {
    /**
     * 1..5 = tier (1 highest).
     */
    private int characterCode;
    /**
     * Chance of the tier in percent, e.g. "12.5".
     */
    private String probability;
    private List<CharacterBean> goodsList;
    private String goodsId;
    private String goodName;
    /**
     * Image url.
     */
    private String image;
    private String goodDetailImage;
    /**
     * Retail price in yuan, shown as given.
     */
    private String price;
    /**
     * Units left and units in total.
     */
    private int surplus;
    private int total;
    /**
     * Non-null when this goods is the last-draw prize.
     */
    private String lastReward;
    /**
     * Set by the app on padding cells (an empty slot), not sent by the server.
     */
    private boolean hasGoods;

    public int getCharacterCode() {
        return characterCode;
    }

    public String getProbability() {
        return probability;
    }

    public List<CharacterBean> getGoodsList() {
        return goodsList;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getImage() {
        return image;
    }

    public String getGoodDetailImage() {
        return goodDetailImage;
    }

    public String getPrice() {
        return price;
    }

    public int getSurplus() {
        return surplus;
    }

    public int getTotal() {
        return total;
    }

    public String getLastReward() {
        return lastReward;
    }

    public boolean isHasGoods() {
        return hasGoods;
    }

    public void setHasGoods(boolean hasGoods) {
        this.hasGoods = hasGoods;
    }
}
