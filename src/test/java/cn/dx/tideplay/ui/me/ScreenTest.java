package cn.dx.tideplay.ui.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.dx.tideplay.JobTest;

import com.weldevel.mvvmsmart.base.BaseActivityMVVM;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Taps and reads on the screens of the account area.
 */
abstract class ScreenTest extends JobTest {

    /** A device has an ANDROID_ID (the login screen sends it); Robolectric's has none. */
    @Before
    public void deviceId() {
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    /** Taps a view; toasts shown before are forgotten. */
    static void click(Activity a, int id) {
        ShadowToast.reset();
        a.findViewById(id).performClick();
    }

    static void click(Dialog d, int id) {
        ShadowToast.reset();
        d.findViewById(id).performClick();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void type(Dialog d, int id, String text) {
        ((TextView) d.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The screen's view model. */
    @SuppressWarnings("unchecked")
    static <T> T vm(Activity a) {
        try {
            Field f = BaseActivityMVVM.class.getDeclaredField("viewModel");
            f.setAccessible(true);
            return (T) f.get(a);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A field of the backend's state (its classes keep their fields to the package). */
    static Object get(Object o, String field) {
        try {
            Field f = o.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A field of the member with this mobile as the server holds it, or null without such member. */
    static String member(String mobile, String field) {
        for (Object m : (List<?>) get(backend.state, "members")) {
            if (mobile.equals(get(m, "mobile"))) {
                return String.valueOf(get(m, field));
            }
        }
        return null;
    }

    /** Whether a shown view under root has this text. */
    static boolean hasText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (hasText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean hasText(Activity a, String text) {
        return hasText(a.getWindow().getDecorView(), text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    static void waitToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Waits until the activity starts a screen of this class and returns its intent. */
    static Intent waitStarted(Activity a, Class<?> screen) {
        waitFor(() -> {
            Intent next = shadowOf(a).peekNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName());
        });
        return shadowOf(a).getNextStartedActivity();
    }

    /** Waits until the activity starts an intent with this action and returns it. */
    static Intent waitStarted(Activity a, String action) {
        waitFor(() -> {
            Intent next = shadowOf(a).peekNextStartedActivity();
            return next != null && action.equals(next.getAction());
        });
        return shadowOf(a).getNextStartedActivity();
    }

    static View content(Activity a) {
        return a.findViewById(android.R.id.content);
    }

    /** Turns wheel i of the picker shown under root to value, as a finger does. */
    static void turn(View root, int i, int value) {
        NumberPicker wheel = pickers(root, new ArrayList<>()).get(i);
        int old = wheel.getValue();
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    /** Taps the submit of the picker shown under root. */
    static void submitPicker(View root) {
        View wheel = pickers(root, new ArrayList<>()).get(0);
        ViewGroup bar = (ViewGroup) ((ViewGroup) wheel.getParent().getParent()).getChildAt(0);
        bar.getChildAt(2).performClick();
    }

    private static List<NumberPicker> pickers(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                pickers(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }
}
