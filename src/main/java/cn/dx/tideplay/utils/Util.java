package cn.dx.tideplay.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.pm.PackageInfoCompat;

import com.luck.picture.lib.style.PictureSelectorUIStyle;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class Util {

    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern NUMERIC = Pattern.compile("[0-9]*");
    /**
     * 两次有效点击的最小间隔(毫秒)
     */
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 当前是否横屏
     */
    public static boolean isCurOriLand(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean checkPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static void copyStr(Context context, String str) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, str));
    }

    /**
     * The form PAGView.setPath takes for a file inside the app's assets.
     */
    public static String getAssetFilePath(Context context, String assetName) {
        return "assets://" + assetName;
    }

    /**
     * "¥" and the amount rounded to cents without trailing zeros: 12.5 gives "¥12.5", 125.0 gives "¥125".
     */
    public static String getMoneyText(double money) {
        return "¥" + BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * "¥" and the amount with two decimals: 19.9 gives "¥19.90".
     */
    public static String getPriceText(double price) {
        return "¥" + new DecimalFormat("0.00").format(price);
    }

    public static int getVersionCode(Context context) {
        try {
            return (int) PackageInfoCompat.getLongVersionCode(
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static void hideSoftInputMethod(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Returns true when the click may go ahead, i.e. the previous allowed click is at least
     * MIN_CLICK_DELAY_TIME ago; a click within that interval returns false.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * Digits only; an empty string counts as numeric, so an input field may be cleared.
     */
    public static boolean isNumeric(String str) {
        return str != null && NUMERIC.matcher(str).matches();
    }

    /**
     * 相册选择页样式：底部显示已选总数
     */
    public static PictureSelectorUIStyle ofSelectTotalStyle() {
        return PictureSelectorUIStyle.ofSelectTotalStyle();
    }

    /**
     * 初始化神策统计
     * No server address is set, so events are recorded on the device and not sent.
     */
    public static void initSA(Context context) {
        SAConfigOptions options = new SAConfigOptions("");
        options.setAutoTrackEventType(SensorsAnalyticsAutoTrackEventType.APP_START
                | SensorsAnalyticsAutoTrackEventType.APP_END
                | SensorsAnalyticsAutoTrackEventType.APP_CLICK
                | SensorsAnalyticsAutoTrackEventType.APP_VIEW_SCREEN)
                .enableJavaScriptBridge(true);
        SensorsDataAPI.startWithConfigOptions(context, options);
    }
}
