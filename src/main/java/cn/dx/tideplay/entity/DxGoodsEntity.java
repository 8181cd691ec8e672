/*
 * Holds one goods record: id, name, image, video address, an int status, a boolean isNoGood, a
 * double unitPrice and three price strings. Each accessor only reads or writes its own field, and
 * nothing here checks or converts any value.
 */
package cn.dx.tideplay.entity;

public class DxGoodsEntity {

    String image;
    String exchange_price;
    /**
     * once_price and oncePrice are two distinct fields with separate accessors, so setting one
     * does not update the other.
     */
    String once_price;
    /**
     * No status values are defined or checked here, and an unset status reads as 0.
     */
    int status;
    String id;
    String name;
    String oncePrice;
    /**
     * The accessors for this field are isNoGood and setNoGood, and it defaults to false.
     */
    boolean isNoGood;
    /**
     * This is the only numeric price, while exchange_price, once_price and oncePrice stay unparsed
     * strings.
     */
    double unitPrice;
    String videoAddress;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getExchange_price() {
        return exchange_price;
    }

    public void setExchange_price(String exchange_price) {
        this.exchange_price = exchange_price;
    }

    public String getOnce_price() {
        return once_price;
    }

    public void setOnce_price(String once_price) {
        this.once_price = once_price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOncePrice() {
        return oncePrice;
    }

    public void setOncePrice(String oncePrice) {
        this.oncePrice = oncePrice;
    }

    public boolean isNoGood() {
        return isNoGood;
    }

    public void setNoGood(boolean noGood) {
        isNoGood = noGood;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideoAddress() {
        return videoAddress;
    }

    public void setVideoAddress(String videoAddress) {
        this.videoAddress = videoAddress;
    }

}
