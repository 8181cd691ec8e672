package cn.dx.tideplay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import cn.dx.tideplay.JobTest;
import cn.dx.tideplay.ui.me.PhoneLoginActivity;

import org.junit.Test;

/** J01: the launcher hands on to the phone login. */
public class SplashJobTest extends JobTest {

    @Test
    public void launcherOpensPhoneLogin() throws Exception {
        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        Activity splash = launch(SplashActivity.class, launcher);
        Intent next = started(splash, PhoneLoginActivity.class);
        assertTrue(next.getBooleanExtra("isPreLogin", false));
        assertTrue(splash.isFinishing());
    }
}
