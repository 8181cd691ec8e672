/*
 * Turns message payload strings into SDK attachment objects. parse reads a JSON body's text and
 * image-URL fields into a DemoAttachment. parseCustomProduct wraps the raw data in a
 * DemoCustomProductAttachment and copies its productCustomField value into it. One lazily created
 * instance is shared through getInstance, and the private constructor means callers must go
 * through it.
 */
package cn.dx.tideplay.event;

import cn.dx.tideplay.attachment.DemoAttachment;
import cn.dx.tideplay.attachment.DemoCustomProductAttachment;
import cn.dx.tideplay.entity.JSONHelper;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;
import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.qiyukf.unicorn.api.msg.attachment.CustomProductParser;
import com.qiyukf.unicorn.api.msg.attachment.UnicornAttachmentBase;

import org.json.JSONException;
import org.json.JSONObject;

public class DemoMsgParser implements MsgAttachmentParser, CustomProductParser {

    private static DemoMsgParser instance;

    public static DemoMsgParser getInstance() {
        if (null == instance) {
            instance = new DemoMsgParser();
        }
        return instance;
    }

    private DemoMsgParser() {
    }

    @Override
    public MsgAttachment parse(String content) {
        JSONObject json = JSONHelper.parse(content);
        DemoAttachment demoAttachment = new DemoAttachment();
        demoAttachment.setMsgContent(JSONHelper.getString(json, DemoAttachment.TAG_STRING));
        demoAttachment.setImgUrl(JSONHelper.getString(json, DemoAttachment.TAG_URL));
        return demoAttachment;
    }

    @Override
    public UnicornAttachmentBase parseCustomProduct(String data) {
        DemoCustomProductAttachment customProductAttachment = new DemoCustomProductAttachment(data);
        try {
            JSONObject object = new JSONObject(data);

            // If data is not valid JSON or lacks productCustomField, the JSONException is printed
            // and the attachment is still returned, holding only the raw data.
            customProductAttachment.setCustomProductString(object.getString("productCustomField"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return customProductAttachment;
    }
}
