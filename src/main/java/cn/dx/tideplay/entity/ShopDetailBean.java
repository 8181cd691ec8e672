package cn.dx.tideplay.entity;

/**
 * An order: sent as one line of detailList (publishGoodsId, publishGoodsName, quantity), returned
 * by the create-order call (orderSn, orderId, body).
 */
public class ShopDetailBean {
    private String publishGoodsId;
    private String publishGoodsName;
    private int quantity;
    private String orderSn;
    private String orderId;
    /**
     * Payment order: the Alipay order string, or for WeChat the JSON of WXPayEntity.
     */
    private String body;

    public void setPublishGoodsId(String publishGoodsId) {
        this.publishGoodsId = publishGoodsId;
    }

    public void setPublishGoodsName(String publishGoodsName) {
        this.publishGoodsName = publishGoodsName;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getBody() {
        return body;
    }
}
