package cn.dx.tideplay.entity;

/**
 * One search hit (id, playwayName, oncePrice, address) or one hot search word (title).
 */
public class SearchEntity {
    private String id;
    private String title;
    private String playwayName;
    /**
     * Price of one play in yuan.
     */
    private double oncePrice;
    /**
     * Image url.
     */
    private String address;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPlaywayName() {
        return playwayName;
    }

    public double getOncePrice() {
        return oncePrice;
    }

    public String getAddress() {
        return address;
    }
}
