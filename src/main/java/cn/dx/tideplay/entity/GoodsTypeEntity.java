package cn.dx.tideplay.entity;

/**
 * A goods category (categoryId, categoryName), a showcase (id, name), or the ip/brand reply of
 * the like call, or the highest-version reply.
 */
public class GoodsTypeEntity {
    private String id;
    private String name;
    private String categoryId;
    private String categoryName;
    private String ip;
    private String brand;
    /**
     * Highest version code (an integer as text), sent by the highest-version call.
     */
    private String versionNumber;
    /**
     * Selection; set by the app, not sent by the server.
     */
    private boolean isCheck;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getIp() {
        return ip;
    }

    public String getBrand() {
        return brand;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getVersionNumber() {
        return versionNumber;
    }
}
