/*
 * Builds and shows the app's modal dialogs on MaterialDialog custom views: confirmations, purchase
 * and payment sheets, address entry with a three-level region picker, goods filters, message
 * viewers and text prompts. Each static method inflates a layout, finds its views, fills them from
 * the arguments and wires click listeners. Those listeners report a string, int or object through
 * one of the callback interfaces, usually dismiss, and most also pass the clicked view to the
 * analytics helper. The method then sizes and positions the window; apart from showCommonDialog,
 * which returns its dialog unshown, each method shows its dialog itself. Some state is static and
 * shared between calls: payType is reset when a pay sheet opens, the region lists feed the picker
 * callback, and the filter dialogs keep their adapters, price bounds, rows and scroll state in
 * class fields.
 */
package cn.dx.tideplay.utils;

import static android.content.Context.MODE_PRIVATE;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.adapter.AvatarAdapter;
import cn.dx.tideplay.adapter.DialogListTypeAdapter;
import cn.dx.tideplay.adapter.EmailGoodsAdapter;
import cn.dx.tideplay.adapter.GoodTypeAllAdapter;
import cn.dx.tideplay.adapter.HolePricePoolAdapter;
import cn.dx.tideplay.adapter.OtherHoleAdapter;
import cn.dx.tideplay.adapter.SortAdapter;
import cn.dx.tideplay.adapter.WinningRecordAdapter;
import cn.dx.tideplay.entity.AddressEntity;
import cn.dx.tideplay.entity.AllGoodTypeEntity;
import cn.dx.tideplay.entity.AvatarEntity;
import cn.dx.tideplay.entity.CharacterBean;
import cn.dx.tideplay.entity.EmailEntity;
import cn.dx.tideplay.entity.GoodsEntity;
import cn.dx.tideplay.entity.GoodsTypeEntity;
import cn.dx.tideplay.entity.HoleEntity;
import cn.dx.tideplay.entity.JsonBean;
import cn.dx.tideplay.entity.OrderDetailsEntity;
import cn.dx.tideplay.entity.OtherHoleEntity;
import cn.dx.tideplay.entity.SortBean;
import cn.dx.tideplay.ui.me.TextConfigActivity;
import cn.dx.tideplay.widget.GoodsDetailsImageListView;
import cn.dx.tideplay.widget.MyClickSpan;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lzj.sidebar.SideBarLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.weldevel.mvvmsmart.http.ClassificationEntity;
import com.weldevel.mvvmsmart.utils.GlideLoadUtils;
import com.weldevel.mvvmsmart.utils.SPUtils;
import com.weldevel.mvvmsmart.utils.ToastUtils;

import org.jetbrains.annotations.NotNull;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

/**
 * Holds only static members, so callers never need an instance; the static fields further down are
 * shared by every dialog opened in the process, not kept per dialog.
 */
public class DialogUtil {

    /**
     * Receives a short string naming the control that was pressed, such as "left", "right" or
     * "sure", or a value such as a quantity, a pay type or typed text.
     */
    public interface OnClickCallback {
        void callback(String flag);
    }

    /**
     * The same callback under the name the shop details screen uses.
     */
    public interface OnClickBottomListener extends OnClickCallback {
        void onClick(String flag);

        /**
         * Routes the shared callback name to onClick. Since onClick is then the single abstract
         * method, a lambda written for this type implements onClick and can be passed wherever an
         * OnClickCallback is taken.
         */
        @Override
        default void callback(String flag) {
            onClick(flag);
        }
    }

    /**
     * The same callback under the name the message screen uses.
     */
    public interface AtyClickListener extends OnClickCallback {
        void atyClickListener(String flag);

        /**
         * Same routing as above: the dialog calls callback and the flag arrives in
         * atyClickListener, so a lambda for this type can be handed to any method taking
         * OnClickCallback.
         */
        @Override
        default void callback(String flag) {
            atyClickListener(flag);
        }
    }

    /**
     * Reports an int: the list dialogs pass the adapter position of the tapped row, and the update
     * dialog passes 1.
     */
    public interface OnIntClickCallback {
        void callback(int flag);
    }

    /**
     * Carries an object of any type; the address dialog passes its filled AddressEntity through
     * it, and the receiver must cast it back.
     */
    public interface OnObjCallback {
        void callback(Object object);
    }

    /**
     * Carries three strings. The region picker passes province, city and area; the goods filter
     * reuses it for the category id string and the lower and upper price bounds.
     */
    public interface OnClickCallText3back {
        void callback(String province, String city, String area);
    }

    /**
     * Defaults: left text 取消, right text 确定, plain text content, cancelable, not pinned to the
     * bottom. Like the long form it returns the dialog without showing it, so the caller must call
     * show().
     */
    public static MaterialDialog showCommonDialog(Context mContext, String title, String content,
                                                  OnClickCallback mOnClickCallback) {
        return showCommonDialog(mContext, title, content, "取消", "确定", false, true, false, mOnClickCallback);
    }

    public static MaterialDialog showCommonDialog(Context mContext, String title, String content, String
            leftText, String rightText, boolean isHtml, boolean cancelable, boolean isShowBottom,
                                                  OnClickCallback mOnClickCallback) {
        // The false passed to customView asks the library not to wrap the layout in its own scroll
        // view; any scrolling is up to the layout itself.
        MaterialDialog materialDialog = new MaterialDialog.Builder(mContext)
                .customView(R.layout.dialog_common_layout, false).cancelable(cancelable).build();

        TextView tvTitle = (TextView) materialDialog.findViewById(R.id.tv_title_common_dialog);
        TextView tvContent = (TextView) materialDialog.findViewById(R.id.tv_content_common_dialog);
        TextView tvLeft = (TextView) materialDialog.findViewById(R.id.tv_left_common_dialog);
        View vLine = materialDialog.findViewById(R.id.view_common_dialog);
        TextView tvRight = (TextView) materialDialog.findViewById(R.id.tv_right_common_dialog);

        // A null or empty title hides the title view instead of leaving a blank line above the
        // content.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(GONE);
        }

        // With isHtml the content goes through Html.fromHtml, so tags such as <b> become styling;
        // with it false the tags appear as literal text.
        if (!TextUtils.isEmpty(content)) {
            if (isHtml) {
                tvContent.setText(Html.fromHtml(content));
            } else {
                tvContent.setText(content);
            }
        } else {
            tvContent.setVisibility(GONE);
        }

        // The line count is only known after layout, and getLineCount returns 0 before then, so
        // the check runs in a posted task. One line is centered; wrapped text is aligned to the
        // start.
        tvContent.post(() -> {
            if (tvContent.getLineCount() == 1) {
                tvContent.setGravity(Gravity.CENTER);
            } else {
                tvContent.setGravity(Gravity.START);
            }
        });

        // Hiding either button also hides the divider between them, so a dialog with one button
        // shows no stray separator line.
        if (!TextUtils.isEmpty(leftText)) {
            tvLeft.setText(leftText);
        } else {
            tvLeft.setVisibility(GONE);
            vLine.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(rightText)) {
            tvRight.setText(rightText);
        } else {
            tvRight.setVisibility(GONE);
            vLine.setVisibility(GONE);
        }

        // Each button reports first and dismisses second, so the callback runs while the dialog is
        // still showing; the flag is "left" or "right".
        tvLeft.setOnClickListener(v -> {
            mOnClickCallback.callback("left");
            materialDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        tvRight.setOnClickListener(v -> {
            mOnClickCallback.callback("right");
            materialDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // With isShowBottom the dialog slides in and sits at the bottom edge; otherwise its
        // gravity is left to the library. Width is fixed at 290dp and height follows the content.
        Window window = materialDialog.getWindow();
        if (isShowBottom) {
            window.setWindowAnimations(R.style.TransDialogAnim);
            window.setGravity(Gravity.BOTTOM);
        }
        window.setLayout(Util.dp2px(mContext, 290), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.shape_dialog_white_bg);
        return materialDialog;
    }

    // 立即购买
    public static void showShopPayDialog(Context context, String imgUrl, GoodsEntity goodsEntity, OnClickCallback callback) {
        // Bottom sheet for choosing how many of goodsEntity to buy. The quantity lives only in the
        // field's text, and the total label is the unit price times that quantity, recomputed
        // after each button step; typing into the field does not refresh the total.
        MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_shop_pay, false).cancelable(true).build();

        final EditText etNum = (EditText) materialDialog.findViewById(R.id.et_num);
        final ImageView ivClose = (ImageView) materialDialog.findViewById(R.id.iv_close);
        final ImageView ivMinus = (ImageView) materialDialog.findViewById(R.id.iv_minus);
        final ImageView ivAdd = (ImageView) materialDialog.findViewById(R.id.iv_add);
        final ImageView ivShopIcon = (ImageView) materialDialog.findViewById(R.id.img);
        final TextView tvSure = (TextView) materialDialog.findViewById(R.id.tv_sure);
        final TextView tvName = (TextView) materialDialog.findViewById(R.id.tv_name);
        final TextView tvPrice = (TextView) materialDialog.findViewById(R.id.tv_price);
        final TextView tvAllPrice = (TextView) materialDialog.findViewById(R.id.tv_all_price);

        GlideLoadUtils.loadImage(context, imgUrl, R.drawable.icon_default_picture, ivShopIcon);
        tvName.setText(goodsEntity.getName());
        tvPrice.setText(Util.getMoneyText(goodsEntity.getPrice()));
        // The starting quantity is whatever text the layout puts in the field. Example: a price of
        // 10 with a quantity of 3 hands 30 to Util.getMoneyText for the total.
        tvAllPrice.setText(Util.getMoneyText(goodsEntity.getPrice() * Integer.parseInt(etNum.getText().toString())));

        // The minus button stops at 1, so the buttons alone never take the quantity below 1. A
        // field cleared or holding no number that fits an int is left as it is.
        ivMinus.setOnClickListener(v -> {
            // The pattern \d{1,9} caps the text at nine digits, so Integer.valueOf cannot
            // overflow: the largest accepted value, 999999999, is below 2147483647. Example: from
            // 2 a tap writes 1 and keeps minus selected; at 1 the next tap only clears the
            // selected state.
            if (etNum.getText().toString().matches("\\d{1,9}") && Integer.valueOf(etNum.getText().toString()) > 1) {
                ivMinus.setSelected(true);
                etNum.setText(Integer.valueOf(etNum.getText().toString()) - 1 + "");
                tvAllPrice.setText(Util.getMoneyText(goodsEntity.getPrice() * Integer.parseInt(etNum.getText().toString())));
            } else {
                ivMinus.setSelected(false);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        ivAdd.setOnClickListener(v -> {
            // Marks minus as selected on every add tap, before the field is checked, so it looks
            // active after the quantity has been raised.
            ivMinus.setSelected(true);
            // Steps only from a value of 1 or more. At 999999999 a tap writes 1000000000, which
            // has ten digits, after which the pattern no longer matches and neither button changes
            // the field.
            if (etNum.getText().toString().matches("\\d{1,9}") && Integer.valueOf(etNum.getText().toString()) > 0) {
                etNum.setText(Integer.valueOf(etNum.getText().toString()) + 1 + "");
                tvAllPrice.setText(Util.getMoneyText(goodsEntity.getPrice() * Integer.parseInt(etNum.getText().toString())));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        tvSure.setOnClickListener(v -> {
            // Passes the field text, which may differ from the last button value if the user typed
            // into it; a field holding no number that fits an int is not passed on.
            if (etNum.getText().toString().matches("\\d{1,9}")) {
                callback.callback(etNum.getText().toString());
                materialDialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        ivClose.setOnClickListener(v -> {
            materialDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Full-width sheet at the bottom on a white background, sliding in with the shared
        // transition style.
        Window window = materialDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.TransDialogAnim);
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.white);

        if (materialDialog != null) {
            materialDialog.show();
        }
    }

    /**
     * 支付方式
     */
    static int payType = 1;

    /**
     * Confirm-payment sheet: shows num times price, lets the user pick payType 1 (ivZfb) or 2
     * (ivWx) and requires the agreement tick before reporting. Example: num 3 and price 19.9
     * multiply to about 59.7, formatted by "0.00" as ¥59.70.
     */
    public static void showPaySureDialog(Context context, double price, int num, OnClickCallback callback) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_pay_sure, false).cancelable(true).build();

        final LinearLayout ivZfb = (LinearLayout) materialDialog.findViewById(R.id.iv_zfb);
        final LinearLayout ivWx = (LinearLayout) materialDialog.findViewById(R.id.iv_wx);
        final ImageView ivAgree = (ImageView) materialDialog.findViewById(R.id.iv_agree);
        final ImageView ivIntegral = (ImageView) materialDialog.findViewById(R.id.iv_integral);
        final ImageView ivClose = (ImageView) materialDialog.findViewById(R.id.iv_close);
        final TextView tvPrice = (TextView) materialDialog.findViewById(R.id.tv_price);
        final TextView tvSure = (TextView) materialDialog.findViewById(R.id.tv_sure);
        final TextView tvHint = (TextView) materialDialog.findViewById(R.id.tv_hint);
        final TextView tvAllPrice = (TextView) materialDialog.findViewById(R.id.tv_all_price);
        final LinearLayout linearLayout = (LinearLayout) materialDialog.findViewById(R.id.linear);
        final LinearLayout ll_tips = (LinearLayout) materialDialog.findViewById(R.id.ll_tips);
        final LinearLayout ll_tips_black = (LinearLayout) materialDialog.findViewById(R.id.ll_tips_black);

        DecimalFormat df = new DecimalFormat("0.00");
        double priceAll = num * price;
        tvPrice.setText("¥" + df.format(priceAll));
        tvAllPrice.setText(Util.getMoneyText(priceAll));
        // payType is static, so it is reset here to 1 to match ivZfb, which is preselected below;
        // without this the previous dialog's choice would carry over into this one.
        payType = 1;

        // The clickable span covers characters 7 to 16, the bracketed title: the prefix before 《
        // is seven characters long and the whole string is 17. Tapping it opens TextConfigActivity
        // with id "1" and the title.
        SpannableString spanText = new SpannableString("我已了解并同意《东西潮玩服务协议》");
        spanText.setSpan(new MyClickSpan(context, Color.parseColor("#9A15F5"), false) {
            @Override
            public void onClick(@NotNull View widget) {
                super.onClick(widget);
                Intent intent = new Intent(context, TextConfigActivity.class);
                intent.putExtra("id", "1");
                intent.putExtra("title", "东西潮玩服务协议");
                context.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        }, 7, 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvHint.setMovementMethod(LinkMovementMethod.getInstance());//设置可点击链接的属性
        tvHint.setHintTextColor(context.getResources().getColor(R.color.transparent));
        tvHint.setText(spanText);//设置text
        tvHint.setHighlightColor(context.getResources().getColor(R.color.transparent));//设置点击后的背景颜色

        // The tick is remembered under payDialogIsAgree. It starts from the stored value, false
        // the first time, and is stored as true once a confirm succeeds; unticking never writes
        // false back.
        boolean isAgree = SPUtils.getInstance().getBoolean("payDialogIsAgree", false);
        ivZfb.setSelected(true);
        ivAgree.setSelected(isAgree);
        ivIntegral.setSelected(true);
        // One-element arrays let the lambdas below flip these flags, because a captured local must
        // be effectively final.
        final boolean[] isCheckAgr = {isAgree};
        final boolean[] isUseIntegral = {true};

        // Tapping ll_tips toggles the tip panel between shown and hidden; tapping linear always
        // hides it again.
        ll_tips.setOnClickListener(v -> {
            ll_tips_black.setVisibility(ll_tips_black.getVisibility() == GONE ? VISIBLE : GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        linearLayout.setOnClickListener(v -> {
            ll_tips_black.setVisibility(GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        ivAgree.setOnClickListener(v -> {
            isCheckAgr[0] = !isCheckAgr[0];
            ivAgree.setSelected(isCheckAgr[0]);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        ivIntegral.setOnClickListener(v -> {
            isUseIntegral[0] = !isUseIntegral[0];
            ivIntegral.setSelected(isUseIntegral[0]);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        ivZfb.setOnClickListener(v -> {
            ivZfb.setSelected(true);
            ivWx.setSelected(false);
            payType = 1;
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        ivWx.setOnClickListener(v -> {
            ivZfb.setSelected(false);
            ivWx.setSelected(true);
            payType = 2;
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        ivClose.setOnClickListener(v -> {
            materialDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Confirm passes payType as text, "1" or "2", and closes. Without the tick it shows a
        // toast, stores nothing and keeps the sheet open.
        tvSure.setOnClickListener(v -> {
            if (isCheckAgr[0]) {
                SPUtils.getInstance().put("payDialogIsAgree", true);
                callback.callback(payType + "");
                materialDialog.dismiss();
            } else {
                ToastUtils.showShort("请同意东西潮玩服务协议");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        Window window = materialDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.TransDialogAnim);
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.white);
        if (materialDialog != null) {
            materialDialog.show();
        }
    }


    /**
     * Notice after an order with two buttons; each reports its side, "left" or "right", and
     * closes. Width is 330dp on a transparent background, so the layout draws its own shape.
     */
    public static void showSuccessOrder(Context context, OnClickCallback callback) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_order_success, false).cancelable(true).build();
        final TextView tv_left = (TextView) materialDialog.findViewById(R.id.tv_left);
        final TextView tv_right = (TextView) materialDialog.findViewById(R.id.tv_right);

        tv_left.setOnClickListener(v -> {
            callback.callback("left");
            materialDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_right.setOnClickListener(v -> {
            callback.callback("right");
            materialDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        Window window = materialDialog.getWindow();
        window.setLayout(Util.dp2px(context, 330), WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transparent);

        if (materialDialog != null) {
            materialDialog.show();
        }
    }

    /**
     * Read-only sheet for one goods entity: the reference price formatted to two decimals, for
     * example 5 shows as 5.00, and its detail images; only closing is wired.
     */
    public static void showStorageDetailsDialog(Context context, GoodsEntity goodsEntity) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_storage_details, false).cancelable(true).build();

        final ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        final TextView tv_price = (TextView) dialog.findViewById(R.id.tv_price);
        final GoodsDetailsImageListView gdv = (GoodsDetailsImageListView) dialog.findViewById(R.id.gdv);
        DecimalFormat df = new DecimalFormat("0.00");
        tv_price.setText("参考价：" + df.format(goodsEntity.getPrice()));
        // getDetailImage holds image addresses separated by commas, so "a.jpg,b.jpg" gives two
        // entries. String.split drops trailing empty strings, so a trailing comma adds no blank
        // entry.
        gdv.setImgDatas(Arrays.asList(goodsEntity.getDetailImage().split(",")));
        iv_close.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        Window window = dialog.getWindow();
        // The 200 is subtracted in raw pixels, not dp: on a 1080-pixel screen the dialog is 880
        // wide. Height is fixed at 550dp regardless of how many images there are.
        window.setLayout(DisPlayUtils.getScreenWidth(context) - 200, Util.dp2px(context, 550));
        window.setBackgroundDrawableResource(R.drawable.iv_dialog_bg);
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Shipping details for one order. type 2 shows the pending title and hides the tracking row;
     * any other type shows the shipped title and the row.
     */
    public static void showOrderDetailsDialog(Context context, OrderDetailsEntity orderDetailsEntity, int type) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_order_details, false).cancelable(true).build();

        final ImageView ivClose = (ImageView) dialog.findViewById(R.id.iv_close);
        final ImageView ivCopy = (ImageView) dialog.findViewById(R.id.iv_copy);
        final TextView tvGoodsName = (TextView) dialog.findViewById(R.id.tv_goods_name);
        final TextView tvExpressSn = (TextView) dialog.findViewById(R.id.tv_express_sn);
        final TextView tvDeliverySn = (TextView) dialog.findViewById(R.id.tv_delivery_sn);
        final TextView tvTime = (TextView) dialog.findViewById(R.id.tv_time);
        final TextView tvName = (TextView) dialog.findViewById(R.id.tv_name);
        final TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        final TextView tvPhone = (TextView) dialog.findViewById(R.id.tv_phone);
        final TextView tvAddress = (TextView) dialog.findViewById(R.id.tv_address);
        final TextView tv_express_company = (TextView) dialog.findViewById(R.id.tv_express_company);
        final LinearLayout llCode = (LinearLayout) dialog.findViewById(R.id.ll_code);

        tvTitle.setText(type == 2 ? "待发货" : "已发货");
        llCode.setVisibility(type == 2 ? GONE : VISIBLE);
        ivClose.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        tvGoodsName.setText(orderDetailsEntity.getGoods_name());
        tvExpressSn.setText(orderDetailsEntity.getExpress_sn());
        tvTime.setText(orderDetailsEntity.getDelivery_time());
        tvName.setText(orderDetailsEntity.getReceiver_name());
        tvPhone.setText(orderDetailsEntity.getReceiver_phone());
        tvAddress.setText(orderDetailsEntity.getAddress());
        tv_express_company.setText(orderDetailsEntity.getExpress_company() + ": ");
        tvDeliverySn.setText(orderDetailsEntity.getDelivery_sn());

        // Copies the express number, the value in tvExpressSn, not the delivery number shown in
        // tvDeliverySn, and confirms with a toast.
        ivCopy.setOnClickListener(v -> {
            Util.copyStr(context, orderDetailsEntity.getExpress_sn());
            ToastUtils.showShort("复制到粘贴板");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        Window window = dialog.getWindow();
        window.setLayout(DisPlayUtils.getScreenWidth(context) - 200, WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.shape_dialog_bg);
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * 提货再次确认弹窗
     *
     * @param context
     * @param addressEntity
     * @param onClickCallback
     */
    public static void showReconfirmationShipmentDialog(Context context, AddressEntity addressEntity, OnClickCallback onClickCallback) {
        // Shows the chosen address for a last check before pickup. Only the right button reports,
        // as "right"; the left one just closes without calling back.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_reconfirmation_shipment, false).cancelable(true).build();

        final TextView tvName = (TextView) dialog.findViewById(R.id.tv_name);
        final TextView tvPhone = (TextView) dialog.findViewById(R.id.tv_phone);
        final TextView tvArea = (TextView) dialog.findViewById(R.id.tv_area);
        final TextView tvAddress = (TextView) dialog.findViewById(R.id.tv_address);
        final TextView tvLeft = (TextView) dialog.findViewById(R.id.tv_left_common_dialog);
        final TextView tvRight = (TextView) dialog.findViewById(R.id.tv_right_common_dialog);

        tvName.setText(addressEntity.getReceiverName());
        tvPhone.setText(addressEntity.getReceiverPhone());
        // Joins province, city, then region with no separator, as the address editor does.
        tvArea.setText(addressEntity.getReceiverProvince() + addressEntity.getReceiverCity() + addressEntity.getReceiverRegion());
        tvAddress.setText(addressEntity.getReceiverDetailAddress());

        tvRight.setOnClickListener(v -> {
            onClickCallback.callback("right");
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        tvLeft.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        Window window = dialog.getWindow();
        window.setLayout(DisPlayUtils.getScreenWidth(context) - 200, WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.iv_dialog_bg);
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * 提货再次确认弹窗
     *
     * @param context
     * @param onClickCallback
     */
    public static void showPostageDialog(Context context, String postage, OnClickCallback onClickCallback) {
        // Same two-button shape as the pickup check, with the postage text as the body; right
        // reports "right" and closes, left only closes.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_postage, false).cancelable(true).build();

        final TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        final TextView tvLeft = (TextView) dialog.findViewById(R.id.tv_left_common_dialog);
        final TextView tvRight = (TextView) dialog.findViewById(R.id.tv_right_common_dialog);

        tv_content.setText(postage);

        tvRight.setOnClickListener(v -> {
            onClickCallback.callback("right");
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        tvLeft.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        Window window = dialog.getWindow();
        window.setLayout(DisPlayUtils.getScreenWidth(context) - 200, WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.iv_dialog_bg);
        if (dialog != null) {
            dialog.show();
        }
    }


    /**
     * 添加地址弹窗
     */
    public static MaterialDialog showAddAddressDialog(Context context, AddressEntity entity, OnObjCallback onClickCallback) {
        // Creates or edits an address. With entity null a fresh AddressEntity is filled; otherwise
        // the given object is changed in place and handed back, so the caller's reference already
        // holds the edits.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_add_address, false).cancelable(true).build();

        final boolean[] isDefault = {false};
        // finalEntity lets the picker lambda write region fields into the same object that the
        // confirm button fills later, so both sets of fields reach the callback together.
        final AddressEntity finalEntity = entity == null ? new AddressEntity() : entity;
        final ImageView[] ivSet = {(ImageView) dialog.findViewById(R.id.iv_set)};
        final TextView tvArea = (TextView) dialog.findViewById(R.id.tv_area);
        final EditText etName = (EditText) dialog.findViewById(R.id.et_name);
        final EditText etPhone = (EditText) dialog.findViewById(R.id.et_phone);
        final EditText etAddress = (EditText) dialog.findViewById(R.id.et_address);
        final TextView tvLeft = (TextView) dialog.findViewById(R.id.tv_left_common_dialog);
        final TextView tvRight = (TextView) dialog.findViewById(R.id.tv_right_common_dialog);

        // Region fields are loaded only for display here. They change on the entity only when the
        // picker returns, so an edit that never opens the picker keeps the old province, city and
        // region.
        if (entity != null) {
            etName.setText(entity.getReceiverName());
            etPhone.setText(entity.getReceiverPhone());
            etAddress.setText(entity.getReceiverDetailAddress());
            tvArea.setText(entity.getReceiverProvince() + entity.getReceiverCity() + entity.getReceiverRegion());
            // A stored 1 means default; any other value counts as not default and is written back
            // as 0 on confirm.
            isDefault[0] = entity.getIsDefault() == 1 ? true : false;
            ivSet[0].setSelected(isDefault[0]);
            tvArea.setTextColor(context.getResources().getColor(R.color.black));
        }
        // Opens the region picker as a second dialog on top. Its result replaces the area text,
        // writes the three region fields and turns the text black, the same color a preloaded
        // address gets.
        tvArea.setOnClickListener(v -> {
            showCityDialog(context, (province, city, area) -> {
                tvArea.setText(province + city + area);
                finalEntity.setReceiverProvince(province);
                finalEntity.setReceiverCity(city);
                finalEntity.setReceiverRegion(area);
                tvArea.setTextColor(context.getResources().getColor(R.color.black));
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ivSet[0].setOnClickListener(v -> {
            isDefault[0] = !isDefault[0];
            ivSet[0].setSelected(isDefault[0]);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tvLeft.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Checks run in this order and stop at the first failure with a toast: name, phone
        // present, area picked, detail address, then phone format through Util.checkPhone. An
        // empty phone therefore gets the missing-phone toast, not the format one.
        tvRight.setOnClickListener(v -> {
            if (etName.getText().toString().isEmpty()) {
                ToastUtils.showShort("请输入收货人姓名");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (etPhone.getText().toString().isEmpty()) {
                ToastUtils.showShort("请输入收货人手机号");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The area counts as unpicked while its text is still exactly that literal; a
            // preloaded or picked region replaces it and passes.
            if (tvArea.getText().equals("点击选择")) {
                ToastUtils.showShort("请选择地区");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (etAddress.getText().toString().isEmpty()) {
                ToastUtils.showShort("请输入详细地址");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (!Util.checkPhone(etPhone.getText().toString())) {
                ToastUtils.showShort("请输入正确的手机号");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            finalEntity.setReceiverName(etName.getText().toString());
            finalEntity.setReceiverPhone(etPhone.getText().toString());
            finalEntity.setReceiverDetailAddress(etAddress.getText().toString());
            finalEntity.setIsDefault(isDefault[0] ? 1 : 0);
            // Success reports the entity but does not dismiss; the dialog is returned, already
            // shown, so the caller can close it when its own handling is done.
            onClickCallback.callback(finalEntity);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        Window window = dialog.getWindow();
        window.setLayout(DisPlayUtils.getScreenWidth(context) - 200, WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.iv_dialog_bg);
        if (dialog != null) {
            dialog.show();
        }
        return dialog;
    }


    /**
     * Region picker drawn inside this dialog's frame. It reads area.json from assets, parses it
     * into provinces, then builds the city and area name lists that the picker shows as its second
     * and third levels.
     */
    public static void showCityDialog(Context context, OnClickCallText3back onClickCallText3back) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_city, false).cancelable(true).build();

        final FrameLayout frameLayout = (FrameLayout) dialog.findViewById(R.id.frame);
        String JsonData = new GetJsonDataUtil().getJson(context, "area.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        options1Items = jsonBean;

        // For each province this appends one list of city names to options2Items and, in step with
        // it, one list holding each city's area names to options3Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                CityList.add(jsonBean.get(i).getCityList().get(c).getName());
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getAreaList().size(); d++) {//该城市对应地区所有数据
                    // Area entries carry their name in getCity_name, not getName as cities do.
                    String AreaName = jsonBean.get(i).getCityList().get(c).getAreaList().get(d).getCity_name();
                    City_AreaList.add(AreaName);//添加该城市所有地区数据
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String province = "";
                String city = "";
                String area = "";
                // Each level is guarded so an empty list gives "" for that level instead of an
                // index error; for example, a city with no areas reports province and city with
                // area "".
                if (options1Items.size() > 0) {
                    province = options1Items.get(options1).getPickerViewText();
                }
                if (options2Items.size() > 0
                        && options2Items.get(options1).size() > 0) {
                    city = options2Items.get(options1).get(options2);
                }
                if (options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0) {
                    area = options3Items.get(options1).get(options2).get(options3);
                }
                // Reports the three names, then dismisses the host dialog, since the picker sits
                // inside it and does not close it on its own.
                onClickCallText3back.callback(province, city, area);
                dialog.dismiss();
            }
        }).setTitleText("城市选择").setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(16)
                .setSubCalSize(15)
                .setOutSideColor(Color.TRANSPARENT) //设置外部遮罩颜色
                .setSubmitColor(0xff9a15f5)
                .setCancelColor(0xff999999)
                .setDecorView(frameLayout)
                .addOnCancelClickListener(v -> {
                    // Cancel closes the host dialog without calling back, so the caller sees no
                    // result at all.
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                })
                .build();

        // setDecorView at build time places the picker inside frame, which is why the host dialog
        // is shown below rather than the picker opening as its own window.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show(false);

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.TransDialogAnim);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Turns JSON array text into JsonBean entries one element at a time with Gson. Any exception
     * ends parsing and the entries read so far are returned; text that is not a JSON array yields
     * an empty list, never null.
     */
    public static ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject returns null for an element that is not an object, so such an
                // element throws on toString here and ends the loop through the catch.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
    /**
     * Static picker data: provinces, then city names per province, then area names per city per
     * province. The select callback reads them by the three positions the picker returns.
     */
    static List<JsonBean> options1Items = new ArrayList<>();
    static ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    static ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Kept in a static field because the adapter's own callback, created before the assignment
     * finishes, reads the field back when a token arrives to collect the checked ids.
     */
    static GoodTypeAllAdapter adapter;
    /**
     * Price bounds as text; empty means none chosen. Being static, they keep the last choice
     * between openings until a chip or reset assigns them again.
     */
    static String price1 = "";
    static String price2 = "";

    /**
     * Bottom-sheet filter: each category shows at most five subcategories plus a see-all entry,
     * three price chips set the bounds, and results go out as (ids, lower, upper). Checked ids are
     * joined with a leading comma, so ids 3 and 7 give ",3,7".
     */
    public static void showGoodsScreeningDialog(Context context, List<AllGoodTypeEntity> goodTypeList, OnClickCallText3back onClickCallback) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_goods_screening, false).cancelable(true).build();

        adapter = new GoodTypeAllAdapter((token) -> {
            // A token containing "all" comes from a see-all entry and is passed straight through
            // with the current bounds; the dialog then closes.
            if (token.contains("all")) {
                onClickCallback.callback(token, price1, price2);
                dialog.dismiss();
            } else if (token.equals("id")) {
                String ids = "";
                for (int i = 0; i < adapter.getData().size(); i++) {
                    for (int j = 0; j < adapter.getData().get(i).getSmallCategory().size(); j++) {
                        if (adapter.getData().get(i).getSmallCategory().get(j).isCheck()) {
                            ids += "," + adapter.getData().get(i).getSmallCategory().get(j).getCategoryId();
                        }
                    }
                }
                if (!ids.isEmpty()) {
                    onClickCallback.callback(ids, price1, price2);
                }
            }
        });
        final RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);
        final TextView tv_rest = (TextView) dialog.findViewById(R.id.tv_rest);
        final TextView tv_sure = (TextView) dialog.findViewById(R.id.tv_sure);
        final TextView tv_price_1 = (TextView) dialog.findViewById(R.id.tv_price_1);
        final TextView tv_price_2 = (TextView) dialog.findViewById(R.id.tv_price_2);
        final TextView tv_price_3 = (TextView) dialog.findViewById(R.id.tv_price_3);

        tv_price_1.setOnClickListener(v -> {
            tv_price_1.setSelected(true);
            tv_price_2.setSelected(false);
            tv_price_3.setSelected(false);
            // The first chip sets bounds 0 to 99, the second 101 to 200, the third 200 with an
            // empty upper bound. Each chip also deselects the other two.
            price1 = "0";
            price2 = "99";
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_price_2.setOnClickListener(v -> {
            tv_price_1.setSelected(false);
            tv_price_2.setSelected(true);
            tv_price_3.setSelected(false);
            price1 = "101";
            price2 = "200";
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        tv_price_3.setOnClickListener(v -> {
            tv_price_1.setSelected(false);
            tv_price_2.setSelected(false);
            tv_price_3.setSelected(true);
            price1 = "200";
            price2 = "";
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });

        // Copies each category with a capped subcategory list. Positions 0 to 4 are kept, position
        // 5 becomes a see-all entry with no id, and later ones are dropped. Example: 8
        // subcategories give 5 plus see-all; 5 give just those 5; 6 give 5 plus see-all, dropping
        // the sixth.
        List<AllGoodTypeEntity> newGoodTypeList = new ArrayList<>();
        for (int i = 0; i < goodTypeList.size(); i++) {
            AllGoodTypeEntity category = new AllGoodTypeEntity();
            List<GoodsTypeEntity> smallCategory = new ArrayList<>();
            for (int j = 0; j < goodTypeList.get(i).getSmallCategory().size(); j++) {
                if (j <= 5) {
                    if (j == 5) {
                        GoodsTypeEntity entity = new GoodsTypeEntity();
                        entity.setCategoryName("查看全部 >");
                        smallCategory.add(entity);
                    } else {
                        // Kept subcategories are the caller's own objects, so check flags set in
                        // the dialog also show up in goodTypeList.
                        smallCategory.add(goodTypeList.get(i).getSmallCategory().get(j));
                    }
                }
            }
            category.setSmallCategory(smallCategory);
            category.setCategoryId(goodTypeList.get(i).getCategoryId());
            category.setCategoryName(goodTypeList.get(i).getCategoryName());
            newGoodTypeList.add(category);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setNewInstance(newGoodTypeList);

        // Confirm reports only when some id is checked but always closes; with none checked the
        // caller hears nothing, even if a price chip was picked.
        tv_sure.setOnClickListener(v -> {
            String ids = "";
            for (int i = 0; i < adapter.getData().size(); i++) {
                for (int j = 0; j < adapter.getData().get(i).getSmallCategory().size(); j++) {
                    if (adapter.getData().get(i).getSmallCategory().get(j).isCheck()) {
                        ids += "," + adapter.getData().get(i).getSmallCategory().get(j).getCategoryId();
                    }
                }
            }
            if (!ids.isEmpty()) {
                onClickCallback.callback(ids, price1, price2);
            }
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Reset clears the chip highlight, the price bounds and every category check, then reports
        // an empty id string with the empty price bounds.
        tv_rest.setOnClickListener(v -> {
            tv_price_1.setSelected(false);
            tv_price_2.setSelected(false);
            tv_price_3.setSelected(false);
            price1 = "";
            price2 = "";
            for (int i = 0; i < adapter.getData().size(); i++) {
                for (int j = 0; j < adapter.getData().get(i).getSmallCategory().size(); j++) {
                    adapter.getData().get(i).getSmallCategory().get(j).setCheck(false);
                }
            }
            onClickCallback.callback("", price1, price2);
            // The reset reports before the list redraws, and the dialog stays open so the user can
            // choose again.
            adapter.notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.TransDialogAnim);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.shape_goods_screening_bg);
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Alphabet-index filter state: the adapter and the rows of the most recently opened dialog,
     * read by the side bar, scroll and reset listeners.
     */
    static SortAdapter sortAdapter;
    static List<SortBean> mList;

    /**
     * Bottom sheet listing every category group under an index letter, with a side bar that jumps
     * to a letter and follows the scroll. Only the confirm button reports, as "right"; checks are
     * written onto the caller's GoodsTypeEntity objects.
     */
    public static void showAllScreeningDialog(Context context, List<AllGoodTypeEntity> goodTypeList, OnClickCallback onClickCallback) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_all_screening, false).cancelable(true).build();
        final ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        final TextView tv_rest = (TextView) dialog.findViewById(R.id.tv_rest);
        final TextView tv_sure = (TextView) dialog.findViewById(R.id.tv_sure);
        final RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);
        final SideBarLayout sidebar = (SideBarLayout) dialog.findViewById(R.id.sidebar);

        mList = new ArrayList<>();
        // src holds each group's initial at the same index as the group, one entry per group.
        String[] src = new String[goodTypeList.size()];

        for (int i = 0; i < goodTypeList.size(); i++) {
            src[i] = goodTypeList.get(i).getInitials();
            SortBean sortBean = new SortBean();
            // A new list, but its elements are the caller's entities; that sharing is how check
            // flags set in the dialog reach goodTypeList.
            List<GoodsTypeEntity> list = new ArrayList<>();
            for (int j = 0; j < goodTypeList.get(i).getList().size(); j++) {
                list.add(goodTypeList.get(i).getList().get(j));
            }
            sortBean.setList(list);
            sortBean.setWord(src[i]);
            mList.add(sortBean);
        }


        // A side-bar letter scrolls to the first row whose word equals it; a letter with no
        // matching row leaves the list where it is.
        sidebar.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
            @Override
            public void onSideBarScrollUpdateItem(String word) {
                for (int i = 0; i < mList.size(); i++) {
                    SortBean mContent = mList.get(i);
                    String currentWord = mContent.getWord();
                    if (currentWord.equals(word)) {
                        recyclerView.smoothScrollToPosition(i); //滑动指定位置到顶部
                        break;
                    }
                }
            }
        });

        // onScrolled highlights the first visible row's letter only while mScrollState is not -1.
        // When a scroll settles to idle the state returns to -1, so later onScrolled calls with no
        // new state change, such as one after a data refresh, leave the highlight alone.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mScrollState = newState;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mScrollState != -1) { //回调的时候不改变滑动轴颜色，避免更新颜色时选中状态改变造成的闪动
                    int firstItem = 0;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // With any other layout manager firstItem stays 0, so the first group's letter
                    // is highlighted.
                    if (layoutManager instanceof LinearLayoutManager) {
                        firstItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    }
                    //设置滑动轴选中的颜色
                    sidebar.OnItemScrollUpdateText(mList.get(firstItem).getWord());
                    if (mScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        mScrollState = -1;
                    }
                }
            }
        });

        // A tap only flips the entity's check flag; the caller reads the flags after "right".
        sortAdapter = new SortAdapter(() -> {
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(sortAdapter);
        // Stops the list from passing its scrolling to an enclosing scrolling parent, so the list
        // scrolls by itself.
        recyclerView.setNestedScrollingEnabled(false);
        sortAdapter.setNewInstance(mList);

        iv_close.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        tv_sure.setOnClickListener(v -> {
            onClickCallback.callback("right");
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Reset clears every check and redraws, but neither reports nor closes.
        tv_rest.setOnClickListener(v -> {
            for (SortBean sortBean : mList) {
                for (GoodsTypeEntity goodsTypeEntity : sortBean.getList()) {
                    goodsTypeEntity.setCheck(false);
                }
            }
            sortAdapter.notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.TransDialogAnim);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.shape_goods_screening_bg);
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Shared by every alphabet filter dialog; -1 means no scroll-state change has arrived since
     * the last idle.
     */
    static int mScrollState = -1;

    /**
     * Bottom sheet with its content from the layout; the cancel text closes it.
     */
    public static void showShareDialog(Context context, OnClickCallback onClickCallback) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_share, false).cancelable(true).build();
        final TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);

        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.TransDialogAnim);
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.shape_goods_screening_bg);
        if (dialog != null) {
            dialog.show();
        }
    }
    /**
     * Same bottom-sheet pattern on a transparent background, so the layout's own shape forms the
     * visible edge; cancel closes it.
     */
    public static void showShareDetailsDialog(Context context, OnClickCallback onClickCallback) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_share_details, false).cancelable(true).build();
        final TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);

        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.TransDialogAnim);
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transparent);
        if (dialog != null) {
            dialog.show();
        }
    }
    /**
     * Rules text rendered from HTML; the close icon and the right button both only dismiss.
     */
    public static void showDXAppreciateDialog(Context context, String rules) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_dx_appreciate, false).cancelable(true).build();
        final ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        final TextView tv_protocol = (TextView) dialog.findViewById(R.id.tv_protocol);
        final TextView tv_right_common_dialog = (TextView) dialog.findViewById(R.id.tv_right_common_dialog);

        // ScrollingMovementMethod lets the text view scroll long rules by itself, without a
        // surrounding scroll view.
        tv_protocol.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_protocol.setText(Html.fromHtml(rules));

        iv_close.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_right_common_dialog.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        Window window = dialog.getWindow();
        window.setLayout(DisPlayUtils.getScreenWidth(context) - 200, WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.iv_dialog_bg);
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Privacy prompt before login: right reports "right" and closes, left only closes.
     */
    public static void showLoginPrivacyDialog(Context context, OnClickCallback onClickCallback) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_login_privacy, false).cancelable(true).build();

        final TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
        final TextView tvLeft = (TextView) dialog.findViewById(R.id.tv_left_common_dialog);
        final TextView tvRight = (TextView) dialog.findViewById(R.id.tv_right_common_dialog);

        // Two spans split the bracketed titles: characters 7 to 16 are the first title and 17 to
        // 22 the second, in a string 23 long. Each opens TextConfigActivity with id "1" or "2" and
        // its title.
        SpannableString spanText = new SpannableString("我已阅读并同意《东西潮玩用户协议》《隐私政策》");
        spanText.setSpan(new MyClickSpan(context, Color.parseColor("#9A15F5"), false) {
            @Override
            public void onClick(@NotNull View widget) {
                super.onClick(widget);
                Intent intent = new Intent(context, TextConfigActivity.class);
                intent.putExtra("id", "1");
                intent.putExtra("title", "东西潮玩用户协议");
                context.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        }, 7, 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new MyClickSpan(context, Color.parseColor("#9A15F5"), false) {
            @Override
            public void onClick(@NotNull View widget) {
                super.onClick(widget);
                Intent intent = new Intent(context, TextConfigActivity.class);
                intent.putExtra("id", "2");
                intent.putExtra("title", "隐私政策");
                context.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        }, 17, 23, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps to the spans; without it they render colored but do not
        // react.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());//设置可点击链接的属性
        tvContent.setHintTextColor(context.getResources().getColor(R.color.transparent));
        tvContent.setText(spanText);//设置text

        tvLeft.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tvRight.setOnClickListener(v -> {
            onClickCallback.callback("right");
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        Window window = dialog.getWindow();
        window.setLayout(DisPlayUtils.getScreenWidth(context) - 200, WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.shape_dialog_bg);
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Shows one prize from characterBean, or from holeEntity when characterBean is null, framed by
     * one of five color sets picked by type.
     */
    public static void showDXAppreciateDetailsDialog(Context context, int type, CharacterBean characterBean, HoleEntity holeEntity) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_dx_appreciate_details, false).cancelable(true).build();
        final ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        final ImageView img = (ImageView) dialog.findViewById(R.id.img);
        final TextView tv_price = (TextView) dialog.findViewById(R.id.tv_price);
        final TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        final LinearLayout linear = (LinearLayout) dialog.findViewById(R.id.linear);
        final RelativeLayout relative = (RelativeLayout) dialog.findViewById(R.id.relative);
        final ImageView iv_img_type = (ImageView) dialog.findViewById(R.id.iv_img_type);

        if (characterBean != null) {
            tv_title.setText(characterBean.getGoodName());
            // The price is appended to the currency sign as it is, without the two-decimal format
            // used in the pay sheets.
            tv_price.setText("￥" + characterBean.getPrice());
            GlideLoadUtils.loadImage(context, characterBean.getImage(), R.drawable.iv_goods_example, img);
        } else {
            tv_title.setText(holeEntity.getGoodName());
            tv_price.setText("￥" + holeEntity.getPrice());
            GlideLoadUtils.loadImage(context, holeEntity.getGoodImage(), R.drawable.iv_goods_example, img);
        }
        // type 1 red, 2 yellow, 3 purple, 4 blue, 5 green; any other value matches no case and
        // keeps the layout's own backgrounds.
        switch (type) {
            case 1:
                linear.setBackground(context.getResources().getDrawable(R.drawable.shape_hole_pool_red_box));
                relative.setBackground(context.getResources().getDrawable(R.drawable.shape_hole_pool_red_bg));
                iv_img_type.setBackground(context.getResources().getDrawable(R.drawable.icon_hole_pool_shop_red));
                break;
            case 2:
                linear.setBackground(context.getResources().getDrawable(R.drawable.shape_hole_pool_yellow_box));
                relative.setBackground(context.getResources().getDrawable(R.drawable.shape_hole_pool_yellow_bg));
                iv_img_type.setBackground(context.getResources().getDrawable(R.drawable.icon_hole_pool_shop_yellow));
                break;
            case 3:
                linear.setBackground(context.getResources().getDrawable(R.drawable.shape_hole_pool_purple_box));
                relative.setBackground(context.getResources().getDrawable(R.drawable.shape_hole_pool_purple_bg));
                iv_img_type.setBackground(context.getResources().getDrawable(R.drawable.icon_hole_pool_shop_purple));
                break;
            case 4:
                linear.setBackground(context.getResources().getDrawable(R.drawable.shape_hole_pool_blue_box));
                relative.setBackground(context.getResources().getDrawable(R.drawable.shape_hole_pool_blue_bg));
                iv_img_type.setBackground(context.getResources().getDrawable(R.drawable.icon_hole_pool_shop_bule));
                break;
            case 5:
                linear.setBackground(context.getResources().getDrawable(R.drawable.shape_hole_pool_green_box));
                relative.setBackground(context.getResources().getDrawable(R.drawable.shape_hole_pool_green_bg));
                iv_img_type.setBackground(context.getResources().getDrawable(R.drawable.icon_hole_pool_shop_green));
                break;
        }

        iv_close.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        Window window = dialog.getWindow();
        // The window wraps its content on a transparent background, so the colored frame drawn by
        // the layout is the visible edge.
        window.setLayout(WRAP_CONTENT, WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transparent);

        if (dialog != null) {
            dialog.show();
        }
    }

    public static void showDXWinningRecordDialog(Context context) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_dx_winning_record, false).cancelable(true).build();

        final WinningRecordAdapter adapter = new WinningRecordAdapter();
        final ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        final RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add("");
        }
        adapter.setList(list);

        iv_close.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        Window window = dialog.getWindow();
        window.setLayout(DisPlayUtils.getScreenWidth(context) - 200, WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.shape_dialog_bg);
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Pay sheet for a single item: shows image, name, price and HTML rules, offers payType 1
     * (ivZfb) or 2 (ivWx), and reports the type as text on confirm. Unlike showPaySureDialog the
     * agreement starts ticked each time and is not stored.
     */
    public static void showDXPayDialog(Context context, double price, String rules, String name, String image,
                                       OnClickCallback callback) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_dx_pay, false).cancelable(true).build();

        final ImageView ivZfb = (ImageView) materialDialog.findViewById(R.id.iv_zfb);
        final ImageView ivWx = (ImageView) materialDialog.findViewById(R.id.iv_wx);
        final ImageView ivAgree = (ImageView) materialDialog.findViewById(R.id.iv_agree);
        final ImageView ivIntegral = (ImageView) materialDialog.findViewById(R.id.iv_integral);
        final ImageView ivClose = (ImageView) materialDialog.findViewById(R.id.iv_close);
        final ImageView ivShopIcon = (ImageView) materialDialog.findViewById(R.id.img);
        final TextView tvName = (TextView) materialDialog.findViewById(R.id.tv_title);
        final TextView tvPrice = (TextView) materialDialog.findViewById(R.id.tv_price);
        final TextView tvSure = (TextView) materialDialog.findViewById(R.id.tv_sure);
        final TextView tvHint = (TextView) materialDialog.findViewById(R.id.tv_hint);
        final TextView tv_protocol = (TextView) materialDialog.findViewById(R.id.tv_protocol);
        final TextView tvAllPrice = (TextView) materialDialog.findViewById(R.id.tv_all_price);
        final LinearLayout linearLayout = (LinearLayout) materialDialog.findViewById(R.id.linear);
        final LinearLayout ll_tips = (LinearLayout) materialDialog.findViewById(R.id.ll_tips);
        final LinearLayout ll_tips_black = (LinearLayout) materialDialog.findViewById(R.id.ll_tips_black);

        // Reset because payType is static and ivZfb is preselected below.
        payType = 1;
        GlideLoadUtils.loadImage(context, image, ivShopIcon);

        DecimalFormat df = new DecimalFormat("0.00");
        // One formatted string feeds both labels: 12.5 gives "12.50", shown as ¥12.50 and 12.50.
        String priceText = df.format(price);
        tvPrice.setText("¥" + priceText);
        tvAllPrice.setText(priceText);

        tv_protocol.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Null rules are replaced by an empty string before rendering.
        tv_protocol.setText(Html.fromHtml(rules == null ? "" : rules));
        tvName.setText(name);

        SpannableString spanText = new SpannableString("我已了解并同意《东西潮玩服务协议》");
        spanText.setSpan(new MyClickSpan(context, Color.parseColor("#9A15F5"), false) {
            @Override
            public void onClick(@NotNull View widget) {
                super.onClick(widget);
                Intent intent = new Intent(context, TextConfigActivity.class);
                intent.putExtra("id", "1");
                intent.putExtra("title", "东西潮玩服务协议");
                context.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        }, 7, 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvHint.setMovementMethod(LinkMovementMethod.getInstance());//设置可点击链接的属性
        tvHint.setHintTextColor(context.getResources().getColor(R.color.transparent));
        tvHint.setText(spanText);//设置text
        tvHint.setHighlightColor(context.getResources().getColor(R.color.transparent));//设置点击后的背景颜色

        ivZfb.setSelected(true);
        ivAgree.setSelected(true);
        ivIntegral.setSelected(true);
        final boolean[] isCheckAgr = {true};
        final boolean[] isUseIntegral = {true};

        ll_tips.setOnClickListener(v -> {
            ll_tips_black.setVisibility(ll_tips_black.getVisibility() == GONE ? VISIBLE : GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        linearLayout.setOnClickListener(v -> {
            ll_tips_black.setVisibility(GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        ivAgree.setOnClickListener(v -> {
            isCheckAgr[0] = !isCheckAgr[0];
            ivAgree.setSelected(isCheckAgr[0]);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        ivIntegral.setOnClickListener(v -> {
            isUseIntegral[0] = !isUseIntegral[0];
            ivIntegral.setSelected(isUseIntegral[0]);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        ivZfb.setOnClickListener(v -> {
            ivZfb.setSelected(true);
            ivWx.setSelected(false);
            payType = 1;
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        ivWx.setOnClickListener(v -> {
            ivZfb.setSelected(false);
            ivWx.setSelected(true);
            payType = 2;
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        ivClose.setOnClickListener(v -> {
            materialDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Requires the tick; without it a toast appears and the sheet stays open.
        tvSure.setOnClickListener(v -> {
            if (isCheckAgr[0]) {
                callback.callback(payType + "");
                materialDialog.dismiss();
            } else {
                ToastUtils.showShort("请同意东西潮玩服务协议");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        Window window = materialDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.TransDialogAnim);
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.white);
        if (materialDialog != null) {
            materialDialog.show();
        }
    }

    /**
     * Bottom sheet listing the prize pool three per row; only the close icon is wired.
     */
    public static void showHolePrizePoolDialog(Context context, List<CharacterBean> characterBeans) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_hole_prize_pool, false).cancelable(true).build();

        final ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        final RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);

        HolePricePoolAdapter adapter = new HolePricePoolAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(adapter);
        adapter.setList(characterBeans);

        iv_close.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.TransDialogAnim);
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.white);

        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Lists holes three per row with two counts: num1 shows how many have getSnum() of 0, num2 the
     * total. Example: 9 holes, 3 of them at 0, show 3个 and 9个.
     */
    public static void showOtherHolePoolDialog(Context context, List<OtherHoleEntity> holes, OnIntClickCallback callback) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_other_hole_pool, false).cancelable(true).build();

        final TextView num1 = (TextView) dialog.findViewById(R.id.tv_num1);
        final TextView num2 = (TextView) dialog.findViewById(R.id.tv_num2);
        final ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        final RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);
        int count = 0;
        for (int i = 0; i < holes.size(); i++) {
            if (holes.get(i).getSnum() == 0) {
                count++;
            }
        }
        num1.setText(count + "个");
        num2.setText(holes.size() + "个");
        final OtherHoleAdapter adapter = new OtherHoleAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(adapter);
        adapter.setList(holes);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Only holes with a non-zero getSnum() react: the tap reports the position and closes.
            if (adapter.getData().get(position).getSnum() != 0) {
                callback.callback(position);
                dialog.dismiss();
            }
        });
        iv_close.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.TransDialogAnim);
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.white);

        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Update prompt showing the current version; the update button closes first, then reports 1.
     * Close only dismisses.
     */
    public static void showUpDataDialog(Context context, String versionName, OnIntClickCallback callback) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_updata, false).cancelable(true).build();

        final ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        final TextView v_updata = (TextView) dialog.findViewById(R.id.v_updata);
        final TextView li_ji_gen_xin = (TextView) dialog.findViewById(R.id.li_ji_gen_xin);

        v_updata.setText("当前版本 V" + versionName);

        iv_close.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        li_ji_gen_xin.setOnClickListener(v -> {
            dialog.dismiss();
            callback.callback(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        Window window = dialog.getWindow();
        window.setLayout(Util.dp2px(context, 270), WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transparent);
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Bottom list of types; tapping a row reports its adapter position and closes, cancel only
     * closes.
     */
    public static void showListTypeDialog(Context context, List<ClassificationEntity> types, OnIntClickCallback callback) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_list_type, false).cancelable(true).build();
        final RecyclerView rv_income_status = (RecyclerView) dialog.findViewById(R.id.rv_income_status);
        final TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        final DialogListTypeAdapter adapter = new DialogListTypeAdapter();
        rv_income_status.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv_income_status.setAdapter(adapter);
        adapter.setNewData(types);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                callback.callback(position);
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Above five rows the list is capped at 285dp tall; with five or fewer it keeps its layout
        // height.
        if (types.size() > 5){
            ViewGroup.LayoutParams layoutParams = rv_income_status.getLayoutParams();
            layoutParams.width = MATCH_PARENT;
            layoutParams.height = Util.dp2px(context, 285);;
            rv_income_status.setLayoutParams(layoutParams);
        }
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        // Zeroing the decor padding lets the MATCH_PARENT width reach the screen edges instead of
        // stopping at the window inset.
        decorView.setPadding(0,0,0,0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = MATCH_PARENT;
        attributes.height = WRAP_CONTENT;
        window.setWindowAnimations(R.style.TransDialogAnim);
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(attributes);
        window.setBackgroundDrawableResource(R.drawable.shape_dialog_type_bg);
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Single-line text prompt with a live length counter; confirm reports the trimmed text and
     * closes, left just closes.
     */
    public static void showEditTextDialog(Context context, OnClickCallback callback) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_edittext, false).cancelable(true).build();

        final EditText editText = (EditText) dialog.findViewById(R.id.edit);
        final TextView tv_num = (TextView) dialog.findViewById(R.id.tv_num);
        final TextView tv_left = (TextView) dialog.findViewById(R.id.tv_left_common_dialog);
        final TextView tv_right = (TextView) dialog.findViewById(R.id.tv_right_common_dialog);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the untrimmed length over 16, counting spaces: five characters show
                // "5/16".
                tv_num.setText(s.length() + "/16");
            }
        });
        tv_left.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_right.setOnClickListener(v -> {
            // Tests and passes the trimmed text, so input made only of spaces is not reported.
            if (editText.getText().toString().trim().length() > 0) {
                callback.callback(editText.getText().toString().trim());
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        Window window = dialog.getWindow();
        window.setLayout(DisPlayUtils.getScreenWidth(context) - 200, WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.iv_dialog_bg);
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * First-run agreement dialog: shows the HTML agreement in a WebView, ignores taps outside it,
     * and records acceptance in shared preferences.
     */
    public static void showFirstRunDialog(Context mContext, String xieyiContent, OnClickCallback mOnClickCallback) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(mContext)
                .customView(R.layout.content_dialog_xieyi, true).cancelable(true).canceledOnTouchOutside(false).build();

        final TextView tv_tongyi_common_dialog = (TextView) materialDialog.findViewById(R.id.tv_tongyi_common_dialog);
        final TextView tv_butongyi_common_dialog = (TextView) materialDialog.findViewById(R.id.tv_butongyi_common_dialog);
        final WebView web_xiyhtml = (WebView) materialDialog.findViewById(R.id.web_xiyhtml);

        // JavaScript is enabled so scripts in the supplied agreement HTML can run.
        web_xiyhtml.getSettings().setJavaScriptEnabled(true);
        web_xiyhtml.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is consumed by returning true. A tapped link opens outside the
                // app through ACTION_VIEW; with no hit-test result the address loads in this
                // WebView; any other hit type loads nothing.
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                if (null != hitTestResult) {
                    int type = hitTestResult.getType();
                    // 点击的是链接时交给外部应用打开
                    if (type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        mContext.startActivity(intent);
                    }
                } else {
                    view.loadUrl(url);
                    JSHookAop.loadUrl(view,url);
                }
                return true;
            }
        });

        // With a null base URL xieyiContent loads as inline HTML; the JSHookAop call passes the
        // same load to the analytics library's hook.
        web_xiyhtml.loadDataWithBaseURL(null, xieyiContent, "text/html", "utf-8", null);
        JSHookAop.loadDataWithBaseURL(web_xiyhtml,null, xieyiContent, "text/html", "utf-8", null);
        web_xiyhtml.setBackgroundColor(Color.parseColor("#FFFFFF"));

        // Accept writes isAgreeAgreement = "1" into the PersonData file with commit, which writes
        // synchronously, so the flag is stored before the dialog closes and "1" is reported.
        tv_tongyi_common_dialog.setOnClickListener(v -> {
            SharedPreferences preferences = mContext.getSharedPreferences("PersonData", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("isAgreeAgreement", "1");
            editor.commit();
            materialDialog.dismiss();
            mOnClickCallback.callback("1");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Decline reports "0" but leaves the dialog open; closing it is up to the caller.
        tv_butongyi_common_dialog.setOnClickListener(v -> {
            mOnClickCallback.callback("0");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        Window window = materialDialog.getWindow();
        window.setLayout(DisPlayUtils.getScreenWidth(mContext) - 200, WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.iv_dialog_bg);
        // Removes the window's default padding so the layout's background fills the frame.
        materialDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        if (materialDialog != null) {
            materialDialog.show();
        }
    }

    /**
     * Avatar picker in a four-column grid. Confirm reports the image of each checked avatar, then
     * closes; with none checked it just closes.
     */
    public static void showChooseAvatarDialog(Context context, List<AvatarEntity> avatars, OnClickCallback callback) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_choose_avatar, false).cancelable(true).build();

        final TextView tv_right_common_dialog = (TextView) dialog.findViewById(R.id.tv_right_common_dialog);
        final TextView tv_left_common_dialog = (TextView) dialog.findViewById(R.id.tv_left_common_dialog);
        final RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);

        AvatarAdapter adapter = new AvatarAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(adapter);
        adapter.setList(avatars);
        // Clears every flag before setting the tapped one, so after any tap exactly one avatar is
        // checked.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setCheck(false);
            }
            adapter.getData().get(position).setCheck(true);
            adapter.notifyDataSetChanged();
        });

        tv_left_common_dialog.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        tv_right_common_dialog.setOnClickListener(v -> {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).isCheck()) {
                    callback.callback(adapter.getData().get(i).getImage());
                }
            }
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        Window window = dialog.getWindow();
        window.setLayout(DisPlayUtils.getScreenWidth(context) - 200, WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.iv_dialog_bg);

        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Notice with a message and a single button that closes it.
     */
    public static void showSuccessCouponDialog(Context context, String text) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_coupon_success, false).cancelable(true).build();

        final TextView tv_sure = (TextView) dialog.findViewById(R.id.tv_sure);
        final TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);

        tv_content.setText(text);

        tv_sure.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        Window window = dialog.getWindow();
        window.setLayout(DisPlayUtils.getScreenWidth(context) - 200, WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.iv_dialog_bg);

        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Prompt for a showcase name; confirm reports the trimmed text and closes, while blank or
     * spaces-only input keeps it open.
     */
    public static void showAddShowCaseDialog(Context context, OnClickCallback callback) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_add_show_case, false).cancelable(true).build();

        final EditText editText = (EditText) dialog.findViewById(R.id.edit);
        final TextView tv_left_common_dialog = (TextView) dialog.findViewById(R.id.tv_left_common_dialog);
        final TextView tv_right_common_dialog = (TextView) dialog.findViewById(R.id.tv_right_common_dialog);

        tv_left_common_dialog.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_right_common_dialog.setOnClickListener(v -> {
            if (!editText.getText().toString().trim().isEmpty()) {
                callback.callback(editText.getText().toString().trim());
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        Window window = dialog.getWindow();
        window.setLayout(DisPlayUtils.getScreenWidth(context) - 200, WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.iv_dialog_bg);
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Account cancellation needs the exact phrase 确认注销 after trimming; only then is "right"
     * reported. Confirm closes the dialog either way, so a wrong phrase simply closes it.
     */
    public static void showCancellationDialog(Context context, OnClickCallback callback) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_cancelltion, false).cancelable(true).build();

        final EditText editText = (EditText) dialog.findViewById(R.id.edit);
        final TextView tv_left_common_dialog = (TextView) dialog.findViewById(R.id.tv_left_common_dialog);
        final TextView tv_right_common_dialog = (TextView) dialog.findViewById(R.id.tv_right_common_dialog);

        tv_left_common_dialog.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_right_common_dialog.setOnClickListener(v -> {
            if (editText.getText().toString().trim().equals("确认注销")) {
                callback.callback("right");
            }
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        Window window = dialog.getWindow();
        window.setLayout(DisPlayUtils.getScreenWidth(context) - 200, WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.iv_dialog_bg);
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Message viewer: HTML body in a WebView inside an asset template, attached goods in a
     * two-column grid, and a confirm button reporting "sure".
     */
    public static void showMessageEmailDialog(Context context, EmailEntity email, OnClickCallback callback) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_message_email, false).cancelable(true).build();

        final ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        final ImageView iv_grey = (ImageView) dialog.findViewById(R.id.iv_grey);
        final TextView tv_sure = (TextView) dialog.findViewById(R.id.tv_sure);
        final WebView tv_content = (WebView) dialog.findViewById(R.id.tv_content);
        final RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);
        final RelativeLayout rl_accessory = (RelativeLayout) dialog.findViewById(R.id.rl_accessory);

        EmailGoodsAdapter adapter = new EmailGoodsAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(adapter);
        adapter.setList(email.getAccessoryContent());

        // receiveState 3 switches the button to its grey background; iv_grey follows it only when
        // the message has attachments, accessory 1.
        tv_sure.setBackgroundResource(email.getReceiveState() == 3 ? R.drawable.icon_button_left_grey
                : R.drawable.icon_button_right_sure);
        if (email.getAccessory() == 1) {
            iv_grey.setVisibility(email.getReceiveState() == 3 ? VISIBLE : GONE);
        }
        // The attachment row shows only when accessory is 1, though the grid is filled either way.
        rl_accessory.setVisibility(email.getAccessory() == 1 ? VISIBLE : GONE);
        String emailContent = email.getEmailContent();
        // A null or empty body leaves the WebView unloaded.
        if (!TextUtils.isEmpty(emailContent)) {
            String template = FileUtils.getFromAssets(context, "HelpCenter.html");
            String body = "";
            // Splitting on "/>" strips that marker from every piece. Pieces holding an image tag
            // and every piece but the last get it back, so "a<br/>b" stays whole. For example,
            // "<p>a</p><img src='x'/>" splits into that piece and an empty last one, and the
            // first gets "/>" back.
            String[] split = emailContent.split("/>", -1);
            for (int i = 0; i < split.length; i++) {
                if (split[i].contains("<img")
                        || split[i].contains("<imgUrl") || i < split.length - 1) {
                    body += split[i] + "/>";
                } else {
                    body += split[i];
                }
            }
            // The template holds this HTML comment as the slot for the body; String.replace leaves
            // a template without it unchanged.
            String marker = "<!--后台返回的html文本-->";
            String html = template.replace(marker, body);
            tv_content.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            JSHookAop.loadDataWithBaseURL(tv_content,null, html, "text/html", "utf-8", null);
        }
        iv_close.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        tv_sure.setOnClickListener(v -> {
            callback.callback("sure");
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transparent);

        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Message with a header image scaled to the screen width, an HTML body in a WebView and a
     * confirm button reporting "sure".
     */
    public static void showMessageImgDialog(Context context, String imgUrl, String htmlContent, OnClickCallback callback) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_message_img, false).cancelable(true).build();

        final ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        final ImageView image = (ImageView) dialog.findViewById(R.id.image);
        final WebView tv_content = (WebView) dialog.findViewById(R.id.tv_content);
        final TextView tv_sure = (TextView) dialog.findViewById(R.id.tv_sure);
        final RelativeLayout relative = (RelativeLayout) dialog.findViewById(R.id.relative);
        final LinearLayout linear = (LinearLayout) dialog.findViewById(R.id.linear);

        int screenWidth = CommonUtils.getScreenWidth(context);
        GlideLoadUtils.loadImage(context, imgUrl, R.drawable.icon_default_picture, image);
        // Same template slot as the email viewer; an empty htmlContent leaves the WebView
        // unloaded.
        if (!TextUtils.isEmpty(htmlContent)) {
            String template = FileUtils.getFromAssets(context, "HelpCenter.html");
            String marker = "<!--后台返回的html文本-->";
            String html = template.replace(marker, htmlContent);
            tv_content.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            JSHookAop.loadDataWithBaseURL(tv_content,null, html, "text/html", "utf-8", null);
        }

        // 按屏幕宽度比例设置图片、内容和背景的尺寸
        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) image.getLayoutParams();
        // Sizes scale with the screen width: on a 1080-pixel screen the image is 964 by 409, with
        // left margin 54 and bottom margin 135.
        imgParams.width = (int) (screenWidth / 1.12); // 图片宽
        imgParams.height = (int) (screenWidth / 2.64); // 图片高
        imgParams.setMargins((int) (screenWidth / 19.7), 0, 0, (int) (screenWidth / 7.98));
        image.setLayoutParams(imgParams);

        RelativeLayout.LayoutParams linParams = (RelativeLayout.LayoutParams) linear.getLayoutParams();
        // The body sits below the picture: top margin is width / 1.75, 617 on a 1080-pixel screen,
        // with 14dp side margins.
        linParams.setMargins(Util.dp2px(context, 14), (int) (screenWidth / 1.75), Util.dp2px(context, 14), 0);
        linear.setLayoutParams(linParams);

        RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) relative.getLayoutParams();
        rlParams.width = screenWidth; // 背景宽
        // Background height is width / 1.55, 696 for a 1080-pixel screen.
        rlParams.height = (int) (screenWidth / 1.55); // 背景高
        relative.setLayoutParams(rlParams);

        iv_close.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        tv_sure.setOnClickListener(v -> {
            callback.callback("sure");
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transparent);

        if (dialog != null) {
            dialog.show();
        }
    }
}
