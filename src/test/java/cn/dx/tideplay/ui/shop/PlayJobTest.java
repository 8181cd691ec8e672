package cn.dx.tideplay.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.JobTest;
import cn.dx.tideplay.R;
import cn.dx.tideplay.event.WXPayEvent;
import cn.dx.tideplay.utils.Util;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/** Helpers of the play-mode job tests: a screen's fields, taps past the double-tap guard, paying, list rows, texts. */
abstract class PlayJobTest extends JobTest {

    /**
     * Each test is a fresh start of the app: the double-tap guard remembers no tap yet, and the
     * event bus holds no screen of an earlier test (those are never destroyed).
     */
    @Before
    public void freshStart() throws Exception {
        Field last = Util.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** A field of the object or of its superclasses (binding, viewModel, adapters …). */
    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                // look further up
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** Clicks a view two seconds after the last tap, as a user does (Util.isFastClick refuses quicker taps). */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
    }

    /** Picks a pay way in the open pay dialog and confirms; returns the dialog. */
    static Dialog pay(int way) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(way));
        tap(dialog.findViewById(R.id.tv_sure));
        return dialog;
    }

    /** WeChat's answer, as WXPayEntryActivity passes it on. */
    static void weChatAnswers() {
        EventBus.getDefault().post(new WXPayEvent());
    }

    /** The screen the activity starts next, once it starts one. */
    static Intent started(Activity screen) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(screen)) != null);
        return next[0];
    }

    /** The sound button mutes the music and the next tap gives back the volume it had. */
    static void togglesMute(View sound) {
        AudioManager audio = (AudioManager) context().getSystemService(Context.AUDIO_SERVICE);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        tap(sound);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        tap(sound);
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /** Every text the view shows, one per line. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                out.append(((TextView) view).getText()).append('\n');
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The screen's texts once its bindings have run (they wait for the next frame). */
    static String texts(Activity screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return texts(screen.getWindow().getDecorView());
    }

    static String texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    /** The row at this position, after laying the whole list out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
