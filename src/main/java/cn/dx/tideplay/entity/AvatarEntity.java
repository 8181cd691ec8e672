package cn.dx.tideplay.entity;

/**
 * One avatar the member can pick; also used as a plain page-indicator dot.
 */
public class AvatarEntity {
    /**
     * Image url.
     */
    private String image;
    /**
     * Selection; set by the app, not sent by the server.
     */
    private boolean isCheck;

    public String getImage() {
        return image;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
