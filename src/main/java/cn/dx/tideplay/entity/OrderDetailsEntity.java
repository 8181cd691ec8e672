package cn.dx.tideplay.entity;

/**
 * Details of one delivery order. Keys are snake_case.
 */
public class OrderDetailsEntity {
    private String goods_name;
    /**
     * Delivery order number.
     */
    private String delivery_sn;
    /**
     * Courier company and its tracking number.
     */
    private String express_company;
    private String express_sn;
    /**
     * Shipping time text.
     */
    private String delivery_time;
    private String receiver_name;
    private String receiver_phone;
    /**
     * Full address text.
     */
    private String address;

    public String getGoods_name() {
        return goods_name;
    }

    public String getDelivery_sn() {
        return delivery_sn;
    }

    public String getExpress_company() {
        return express_company;
    }

    public String getExpress_sn() {
        return express_sn;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public String getReceiver_phone() {
        return receiver_phone;
    }

    public String getAddress() {
        return address;
    }
}
