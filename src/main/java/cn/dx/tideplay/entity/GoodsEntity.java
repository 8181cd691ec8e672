package cn.dx.tideplay.entity;

/**
 * One shop goods. Endpoints differ in naming: goodsName/goodName and goodsNumber/goodNumber are
 * both in use, and each caller reads the one its endpoint sends.
 */
public class GoodsEntity {
    /**
     * Shop goods id (the "id" of the details screen).
     */
    private String id;
    /**
     * Shop goods id as sent by the liked-goods list.
     */
    private String shopsId;
    private String name;
    private String goodsName;
    private String goodName;
    /**
     * Goods code, sent back to like/unlike.
     */
    private String goodsNumber;
    private String goodNumber;
    /**
     * Count in a mail attachment.
     */
    private int num;
    /**
     * Image url; on the details screen a comma-separated list of urls.
     */
    private String image;
    /**
     * Comma-separated list of image urls.
     */
    private String detailImage;
    /**
     * Prices in yuan.
     */
    private double price;
    private double unitPrice;
    private String ip;
    private String brand;
    /**
     * 1 = liked by the member, 2 = not.
     */
    private int isLike;
    /**
     * 2 = pre-sale (sellTime is shown); saleTypeName is its label.
     */
    private int saleType;
    private String saleTypeName;
    /**
     * Date text of the first shipping.
     */
    private String sellTime;
    /**
     * Off-shelf date text of an exchange goods.
     */
    private String downDate;

    public String getId() {
        return id;
    }

    public String getShopsId() {
        return shopsId;
    }

    public String getName() {
        return name;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public String getGoodNumber() {
        return goodNumber;
    }

    public int getNum() {
        return num;
    }

    public String getImage() {
        return image;
    }

    public String getDetailImage() {
        return detailImage;
    }

    public double getPrice() {
        return price;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public String getIp() {
        return ip;
    }

    public String getBrand() {
        return brand;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getSaleType() {
        return saleType;
    }

    public String getSaleTypeName() {
        return saleTypeName;
    }

    public String getSellTime() {
        return sellTime;
    }

    public String getDownDate() {
        return downDate;
    }
}
