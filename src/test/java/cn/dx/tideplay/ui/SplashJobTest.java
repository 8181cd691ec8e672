/*
 * Checks where the launcher activity sends a user: a new user goes to the phone login with the
 * pre-login flag set, and a logged-in user goes to the main screen; in both cases the splash
 * screen finishes.
 */
package cn.dx.tideplay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import cn.dx.tideplay.JobTest;
import cn.dx.tideplay.ui.me.PhoneLoginActivity;

import org.junit.Test;

/** The launcher hands on to the phone login, or to the main screen of a logged-in user. */
public class SplashJobTest extends JobTest {

    @Test
    public void launcherOpensPhoneLogin() throws Exception {
        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        // The manifest's launcher intent has to resolve to the splash screen.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        Activity splash = launch(SplashActivity.class, launcher);
        Intent next = started(splash, PhoneLoginActivity.class);
        assertTrue(next.getBooleanExtra("isPreLogin", false));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launcherOpensMainForLoggedInUser() throws Exception {
        // Logs in before launch, so the splash screen sees a stored user.
        login();
        Activity splash = launch(SplashActivity.class, context().getPackageManager().getLaunchIntentForPackage(context().getPackageName()));
        started(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }
}
