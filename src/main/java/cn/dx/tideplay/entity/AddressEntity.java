/*
 * Plain data holder for one shipping address. The receiver fields and isDefault have setters, so
 * the app can edit an address in place. The id has only a getter, and isCheck stores only the
 * picker selection.
 */
package cn.dx.tideplay.entity;

/**
 * One shipping address of the member.
 */
public class AddressEntity {
    /**
     * No setter exists, so code outside this class cannot assign the id.
     */
    private String id;
    private String receiverName;
    private String receiverPhone;
    private String receiverProvince;
    private String receiverCity;
    private String receiverRegion;
    private String receiverDetailAddress;
    /**
     * 1 = default address, 0 = not.
     */
    private int isDefault;
    /**
     * Selection in the address picker; set by the app, not sent by the server.
     */
    private boolean isCheck;

    public String getId() {
        return id;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getReceiverProvince() {
        return receiverProvince;
    }

    public void setReceiverProvince(String receiverProvince) {
        this.receiverProvince = receiverProvince;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    public String getReceiverRegion() {
        return receiverRegion;
    }

    public void setReceiverRegion(String receiverRegion) {
        this.receiverRegion = receiverRegion;
    }

    public String getReceiverDetailAddress() {
        return receiverDetailAddress;
    }

    public void setReceiverDetailAddress(String receiverDetailAddress) {
        this.receiverDetailAddress = receiverDetailAddress;
    }

    public int getIsDefault() {
        return isDefault;
    }

    /**
     * Any int is stored unchecked, and only 1 marks the default address.
     */
    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * The getter keeps the "is" prefix while the setter drops it, so both access the property
     * named "check".
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }
}
