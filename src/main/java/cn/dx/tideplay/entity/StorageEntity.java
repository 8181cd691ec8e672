package cn.dx.tideplay.entity;

/**
 * One goods the member owns (storage box, showcase, exchange), or one showcase cell.
 */
public class StorageEntity {
    /**
     * Row id (showcase item id); null on an empty showcase cell.
     */
    private String id;
    private String goodsId;
    /**
     * Goods code, sent back in delivery and showcase requests.
     */
    private String goodsNumber;
    /**
     * Delivery order id of a shipped goods.
     */
    private String deliveryId;
    /**
     * Image url.
     */
    private String img;
    /**
     * Rarity of the goods (a sort key of the storage box).
     */
    private int goodRarity;
    /**
     * 1 = already placed in the showcase (cannot be dragged there again).
     */
    private int status;
    /**
     * Units owned; quantity is the units offered for exchange.
     */
    private int num;
    private int quantity;
    /**
     * Price of one unit in yuan.
     */
    private double unitPrice;
    /**
     * The fields below are set by the app, not sent by the server. tag: where a showcase cell was
     * filled from (0 bottom strip, 1 big slot 1, 2 big slot 2, 3 another cell). hasGoods: storage
     * box filler cell / showcase cell holding goods. checkNum: units picked.
     */
    private int tag;
    private boolean hasGoods;
    private boolean isCheck;
    private boolean isSelect;
    private int checkNum;

    public String getId() {
        return id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getGoodRarity() {
        return goodRarity;
    }

    public void setGoodRarity(int goodRarity) {
        this.goodRarity = goodRarity;
    }

    public int getStatus() {
        return status;
    }

    public int getNum() {
        return num;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public boolean isHasGoods() {
        return hasGoods;
    }

    public void setHasGoods(boolean hasGoods) {
        this.hasGoods = hasGoods;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(int checkNum) {
        this.checkNum = checkNum;
    }
}
