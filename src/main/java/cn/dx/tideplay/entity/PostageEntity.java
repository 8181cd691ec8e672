/*
 * Holds postage data: an exemption price and a postage price as strings, a boolean flag for
 * whether postage must be paid, and a manager id and name. Nothing here parses the prices or
 * derives the flag from them, so the three can disagree.
 */
package cn.dx.tideplay.entity;

public class PostageEntity {
    String exemptionPrice;
    /**
     * The accessors are isNeedPayPostageRes and setNeedPayPostageRes, and the field defaults to
     * false.
     */
    boolean isNeedPayPostageRes;
    String postagePrice;
    String postageManagerId;
    String postageManagerName;

    public String getExemptionPrice() {
        return exemptionPrice;
    }

    public void setExemptionPrice(String exemptionPrice) {
        this.exemptionPrice = exemptionPrice;
    }

    public String getPostagePrice() {
        return postagePrice;
    }

    public void setPostagePrice(String postagePrice) {
        this.postagePrice = postagePrice;
    }

    public boolean isNeedPayPostageRes() {
        return isNeedPayPostageRes;
    }

    public void setNeedPayPostageRes(boolean needPayPostageRes) {
        isNeedPayPostageRes = needPayPostageRes;
    }

    public String getPostageManagerId() {
        return postageManagerId;
    }

    public void setPostageManagerId(String postageManagerId) {
        this.postageManagerId = postageManagerId;
    }

    public String getPostageManagerName() {
        return postageManagerName;
    }

    public void setPostageManagerName(String postageManagerName) {
        this.postageManagerName = postageManagerName;
    }
}
