package cn.dx.tideplay.ui.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.dx.tideplay.JobTest;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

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

    /** A field of the member with this mobile as the server holds it, or null without such member. */
    static String member(String mobile, String field) {
        for (Object m : JobTest.<List<?>>field(backend.state, "members")) {
            if (mobile.equals(field(m, "mobile"))) {
                return Objects.toString(field(m, field));
            }
        }
        return null;
    }

    /** Sets a field of the member with this mobile as the server holds it. */
    static void setMember(String mobile, String field, Object value) {
        for (Object m : JobTest.<List<?>>field(backend.state, "members")) {
            if (mobile.equals(field(m, "mobile"))) {
                ReflectionHelpers.setField(m, field, value);
            }
        }
    }

    /** Whether a shown view under root has this text. */
    static boolean hasText(View root, String text) {
        return textViews(root).stream().anyMatch(v -> text.contentEquals(v.getText()));
    }

    static boolean hasText(Activity a, String text) {
        return hasText(a.getWindow().getDecorView(), text);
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
