/*
 * Packs a message text and an image URL into a JSON string, each stored under one of the two key
 * constants. The getters and setters only hold the state that toJson reads, and toJson ignores its
 * boolean argument.
 */
package cn.dx.tideplay.attachment;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

public class DemoAttachment implements MsgAttachment {

    public static final String TAG_STRING = "tag_string";
    public static final String TAG_URL = "tag_url";

    private String imgUrl;
    private String msgContent;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    @Override
    public String toJson(boolean b) {
        JSONObject object = new JSONObject();
        try {
            // A null field leaves its key out of the output, because JSONObject.put with a null
            // value removes that mapping instead of storing it.
            object.put(TAG_STRING, getMsgContent());
            object.put(TAG_URL, getImgUrl());
        } catch (JSONException e) {

        }
        return object.toString();
    }

}
