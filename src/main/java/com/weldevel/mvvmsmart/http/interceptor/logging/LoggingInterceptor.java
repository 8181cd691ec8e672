package com.weldevel.mvvmsmart.http.interceptor.logging;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.weldevel.mvvmsmart.http.UserInfoUtil;
import com.weldevel.mvvmsmart.utils.Utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each call, sends the stored token, and on a 401 (token no longer valid) clears the user and
 * restarts the app from its launcher, which leads to login, unless the login screen is already up
 * (isTurnToLogin).
 */
public class LoggingInterceptor implements Interceptor {
    public static boolean isTurnToLogin = false;
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String token = UserInfoUtil.getUserToken();
        if (token != null && !token.isEmpty()) {
            builder.header("Authorization", token);
        }
        Request request = builder.build();
        Response response = chain.proceed(request);
        Log.d("http", request.method() + " " + request.url() + " -> " + response.code());
        if (response.code() == 401 && !isTurnToLogin) {
            isTurnToLogin = true;
            UserInfoUtil.setUserEntity(null);
            Context context = Utils.getContext();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch != null) {
                context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        }
        return response;
    }
}
