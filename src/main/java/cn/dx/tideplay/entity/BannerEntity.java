package cn.dx.tideplay.entity;

/**
 * One banner slide (or one running-text line, which only uses content).
 */
public class BannerEntity {
    private String id;
    private String title;
    /**
     * Image url of the slide.
     */
    private String image;
    /**
     * 0 = article (content is its text), 1 = item (contentUrl is the item id), 3 = web link
     * (contentUrl is the url).
     */
    private int contentType;
    private String content;
    private String contentUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public int getContentType() {
        return contentType;
    }

    public String getContent() {
        return content;
    }

    public String getContentUrl() {
        return contentUrl;
    }
}
