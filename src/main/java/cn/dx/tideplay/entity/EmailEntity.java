/*
 * Holds one email record: id, title, body text, a publish date string, three int state fields and
 * a list of GoodsEntity attachments. Accessors only read and write fields, and no state value is
 * validated.
 */
package cn.dx.tideplay.entity;

import java.util.List;

public class EmailEntity  {

    String publishDate;
    /**
     * This list stays null until set, and the setter keeps the caller's reference.
     */
    List<GoodsEntity> accessoryContent;
    String id;
    String title;
    /**
     * readState, receiveState and accessory are plain ints with no range checks, and each defaults
     * to 0.
     */
    int readState;
    int receiveState;
    int accessory;
    String emailContent;


    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public List<GoodsEntity> getAccessoryContent() {
        return accessoryContent;
    }

    public void setAccessoryContent(List<GoodsEntity> accessoryContent) {
        this.accessoryContent = accessoryContent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getReadState() {
        return readState;
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }

    public int getReceiveState() {
        return receiveState;
    }

    public void setReceiveState(int receiveState) {
        this.receiveState = receiveState;
    }

    public int getAccessory() {
        return accessory;
    }

    public void setAccessory(int accessory) {
        this.accessory = accessory;
    }

    public String getEmailContent() {
        return emailContent;
    }

    public void setEmailContent(String emailContent) {
        this.emailContent = emailContent;
    }
}
