package cn.dx.tideplay.entity;

/**
 * One line of a delivery request (deliveryGoodsList): which goods and how many to ship.
 */
public class DeliveryGoodsBean {
    private String goodsNumber;
    private int deliveryQuantity;

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public void setDeliveryQuantity(int deliveryQuantity) {
        this.deliveryQuantity = deliveryQuantity;
    }
}
