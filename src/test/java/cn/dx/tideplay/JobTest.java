package cn.dx.tideplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.entity.GoodsEntity;
import cn.dx.tideplay.entity.LoginUserEntity;
import cn.dx.tideplay.network.LoginService;
import cn.dx.tideplay.network.PersonalService;
import cn.dx.tideplay.utils.Util;
import cn.dx.tideplay.wxapi.WXPayEntryActivity;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.weldevel.mvvmsmart.http.BaseResponse;
import com.weldevel.mvvmsmart.http.RetrofitClient;
import com.weldevel.mvvmsmart.http.UserInfoUtil;
import com.weldevel.mvvmsmart.utils.SPUtils;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import stub.backend.Backend;

/**
 * Base of the job tests: the backend stand-in runs in-process on a free loopback port and the app
 * is pointed at it through its setting; each test starts from the seed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class JobTest {
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null) {
            backend = Backend.start(0);
        }
        System.setProperty("tideplay.baseUrl", backend.url());
    }

    /**
     * Each test is a fresh start of the app on the seed. The app's statics outlive a test, so the
     * double-tap guard forgets the last tap, the event bus lets go of the screens of earlier tests
     * (those are never destroyed) and the module's preferences (login, the pay agreement's tick,
     * search history) are opened anew.
     */
    @Before
    public void freshStart() {
        backend.reset();
        ReflectionHelpers.setStaticField(Util.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(SPUtils.class, "instance", null);
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts a screen as the system would; the running task's top activity is the screen itself,
     * which BaseActivity reads.
     */
    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(context(), screen);
        shadowOf((ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        return Robolectric.buildActivity(screen, intent == null ? new Intent(context(), screen) : intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, null);
    }

    /**
     * Runs the main looper until the condition holds (requests run on io threads and answer on
     * the main thread).
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the main looper with its clock moving on (animations, delayed polls) while io threads
     * answer, until the condition holds.
     */
    protected static void pump(BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Clicks a view two seconds after the last tap, as a user does (Util.isFastClick refuses quicker taps). */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
    }

    /** The next screen the activity started, or null. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The screen the activity starts next, once it starts one. */
    protected static Intent started(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(activity)) != null);
        return next[0];
    }

    /** The screen the activity starts next, once it starts one, which must be this screen. */
    protected static Intent started(Activity activity, Class<?> screen) {
        Intent next = started(activity);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A field of an object, declared in its class or a superclass (a screen's binding or view model, the backend's state …). */
    protected static <T> T field(Object owner, String name) {
        return ReflectionHelpers.getField(owner, name);
    }

    /** The shown text views under root, in the order of the view tree. */
    protected static List<TextView> textViews(View root) {
        List<TextView> out = new ArrayList<>();
        if (root.getVisibility() == View.VISIBLE) {
            if (root instanceof TextView) {
                out.add((TextView) root);
            }
            for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(textViews(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** Every text the view shows, one per line. */
    protected static String texts(View view) {
        return textViews(view).stream().map(v -> v.getText() + "\n").collect(Collectors.joining());
    }

    /** The screen's texts once its bindings have run (they wait for the next frame). */
    protected static String texts(Activity screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return texts(screen.getWindow().getDecorView());
    }

    protected static String texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    /** The row at this position, once the list shows its current data. */
    protected static View row(RecyclerView list, int position) {
        waitFor(() -> !list.hasPendingAdapterUpdates() && !list.isLayoutRequested()
                && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view of the banner page that shows, once laid out. */
    protected static View bannerPage(Banner<?, ?> banner) {
        return row((RecyclerView) banner.getViewPager2().getChildAt(0), banner.getViewPager2().getCurrentItem());
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    protected static void waitToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The topmost showing dialog that holds a view with this id, or null. */
    protected static Dialog showing(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The topmost showing dialog that holds a view with this id, once one shows. */
    protected static Dialog dialogWith(int id) {
        waitFor(() -> showing(id) != null);
        return showing(id);
    }

    /**
     * WeChat's pay answer, as it reaches the app: a PayResp through the SDK's own channel to the
     * app's WXPayEntryActivity, which tells the paying screen; returns that entry.
     */
    protected static WXPayEntryActivity weChatAnswers() {
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_OK;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(context(), args);
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return launch(WXPayEntryActivity.class, answer.putExtra("wx_token_key", "com.tencent.mm.openapi.token"));
    }

    /** The goods numbers the member likes, as the server holds them. */
    protected static List<String> liked() {
        return RetrofitClient.getInstance().create(PersonalService.class).getLikeList(new HashMap<>()).blockingFirst()
                .getRows().stream().map(GoodsEntity::getGoodsNumber).collect(Collectors.toList());
    }

    /** Units of a goods in the member's storage box (status 1), as the server holds them. */
    protected static int held(String memberId, String goodsId) {
        int n = 0;
        for (Object h : JobTest.<List<?>>field(backend.state, "holdings")) {
            if (memberId.equals(field(h, "memberId")) && goodsId.equals(field(h, "goodsId")) && (int) field(h, "status") == 1) {
                n += (int) field(h, "num");
            }
        }
        return n;
    }

    /**
     * Logs a seed member in through the app's LoginService and stores token and member as the
     * login screen does.
     */
    protected static void login(String mobile, String password) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("mobile", mobile);
        body.put("password", password);
        BaseResponse<LoginUserEntity> response = RetrofitClient.getInstance().create(LoginService.class).login(body, "test").blockingFirst();
        assertTrue(response.getMsg(), response.isSuccess());
        UserInfoUtil.saveUserToken(response.getData().getToken());
        UserInfoUtil.setUserEntity(response.getData().getMemberInfo());
    }

    protected static void login() {
        login("13800000001", "abc12345");
    }
}
