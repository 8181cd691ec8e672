/*
 * Stand-in for the RichAuth one-tap login SDK (com.rich.oauth), a carrier SDK no registry serves.
 * A one-tap login asks the carrier's gateway over mobile data for the SIM's number; this build has
 * no carrier network, so pre-login and login report failure (on the main looper, as the SDK
 * answers) and the app falls back to its phone login. No login page is ever opened.
 */
package com.rich.oauth.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.util.RichLogUtil;

public class RichAuth {
    private static final RichAuth INSTANCE = new RichAuth();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String appId;

    private RichAuth() {
    }

    public static RichAuth getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        this.appId = appId;
        RichLogUtil.e("init " + appId);
    }

    public void preLogin(Activity activity, PreLoginCallback callback) {
        String reason = failure();
        mainHandler.post(() -> callback.onPreLoginFailure(reason));
    }

    public void login(Activity activity, TokenCallback callback, UIConfigBuild config) {
        String reason = failure();
        mainHandler.post(() -> callback.onTokenFailureResult(reason));
    }

    /** No login page is open here, so there is nothing to close. */
    public void closeOauthPage() {
    }

    /** "1" China Mobile, "2" China Unicom, "3" China Telecom, "0" no or another SIM. */
    public String getOperatorType(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephony == null ? "" : telephony.getSimOperator();
        switch (operator == null ? "" : operator) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return "1";
            case "46001": case "46006": case "46009":
                return "2";
            case "46003": case "46005": case "46011":
                return "3";
            default:
                return "0";
        }
    }

    private String failure() {
        return appId == null ? "RichAuth is not initialised"
                : "no carrier network: the one-tap login gateway cannot be reached";
    }
}
