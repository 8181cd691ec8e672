package cn.dx.tideplay.entity;

/**
 * One activity message of the member; also the reply of the unread-count call.
 */
public class MessageEntity {
    private String id;
    private String title;
    /**
     * Image url.
     */
    private String image;
    private String content;
    /**
     * Start and end time text of the activity.
     */
    private String launchTime;
    private String underTime;
    /**
     * 1 = read, 2 = unread.
     */
    private int readState;
    /**
     * Screen the activity belongs to: 0 shop goods, 1 draw, 2 hole board, 3 exchange.
     */
    private int displayLocation;
    /**
     * 0 = contentUrl is an item id on the displayLocation screen, 1 = contentUrl is a web link.
     */
    private int contentType;
    private String contentUrl;
    /**
     * Unread counts, sent only by the unread-count call.
     */
    private int mailCount;
    private int activityCount;

    public String getId() {
        return id;
    }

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

    public int getReadState() {
        return readState;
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

    public int getMailCount() {
        return mailCount;
    }

    public int getActivityCount() {
        return activityCount;
    }
}
