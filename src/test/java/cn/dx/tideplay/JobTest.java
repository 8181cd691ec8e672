package cn.dx.tideplay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;


import cn.dx.tideplay.entity.LoginUserEntity;
import cn.dx.tideplay.network.LoginService;

import com.weldevel.mvvmsmart.http.BaseResponse;
import com.weldevel.mvvmsmart.http.RetrofitClient;
import com.weldevel.mvvmsmart.http.UserInfoUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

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

    @Before
    public void resetBackend() {
        backend.reset();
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

    /** The next screen the activity started, or null. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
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
