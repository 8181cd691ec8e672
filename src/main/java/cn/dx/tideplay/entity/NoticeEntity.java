package cn.dx.tideplay.entity;

/**
 * One notice (bulletin board slide); also the welfare and advice replies, which use content.
 */
public class NoticeEntity {
    private String title;
    /**
     * Image url of the slide.
     */
    private String image;
    private String content;
    /**
     * Start and end time text.
     */
    private String launchTime;
    private String underTime;
    /**
     * Screen it belongs to: 0 shop goods, 1 draw, 2 hole board, 3 exchange.
     */
    private int displayLocation;
    /**
     * 0 = article (content is its text), 1 = contentUrl is an item id on the displayLocation
     * screen, 3 = contentUrl is a web link.
     */
    private int contentType;
    private String contentUrl;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }

    public String getLaunchTime() {
        return launchTime;
    }

    public String getUnderTime() {
        return underTime;
    }

    public int getDisplayLocation() {
        return displayLocation;
    }

    public int getContentType() {
        return contentType;
    }

    public String getContentUrl() {
        return contentUrl;
    }
}
