/*
 * Wraps a raw attachment string and reads its productCustomField value on demand. The value is
 * cached in a field that the setter can also fill directly.
 */
package cn.dx.tideplay.attachment;

import android.text.TextUtils;

import com.qiyukf.unicorn.api.msg.attachment.UnicornAttachmentBase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：自定义解析自定义消息
 */
public class DemoCustomProductAttachment extends UnicornAttachmentBase {

    private String customProductString;

    public DemoCustomProductAttachment(String attach) {
        super(attach);
    }

    public String getCustomProductString() {
        // Parsing happens only while the cache is null or empty, so a value set through the setter
        // is returned without reading attach. Bad JSON or a missing key prints the error and
        // returns the cache unchanged, which is still null or empty.
        if (TextUtils.isEmpty(customProductString)) {
            JSONObject json;
            try {
                json = new JSONObject(attach);
                customProductString = json.getString("productCustomField");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return customProductString;
        } else return customProductString;
    }

    public void setCustomProductString(String customProductString) {
        this.customProductString = customProductString;
    }
}
