package cn.dx.tideplay.entity;

/**
 * One prize won by a paid draw order.
 */
public class DXAwardEntity {
    /**
     * 1..5 = tier (1 highest).
     */
    private int characterCode;
    private String goodsName;
    /**
     * Image url.
     */
    private String goodsImage;
    /**
     * Price in yuan.
     */
    private double unitPrice;

    public int getCharacterCode() {
        return characterCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public double getUnitPrice() {
        return unitPrice;
    }
}
