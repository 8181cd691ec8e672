package cn.dx.tideplay.ui.shop;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.dx.tideplay.JobTest;
import cn.dx.tideplay.R;

import org.junit.Before;

/** Helpers of the play-mode job tests: paying, the sound button. */
abstract class PlayJobTest extends JobTest {

    /** The device plays music (Robolectric's starts silent), so the sound button has a volume to take away. */
    @Before
    public void musicOn() {
        ((AudioManager) context().getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
    }

    /** Picks a pay way in the open pay dialog and confirms; returns the dialog. */
    static Dialog pay(int way) {
        Dialog dialog = dialog();
        tap(dialog.findViewById(way));
        tap(dialog.findViewById(R.id.tv_sure));
        return dialog;
    }

    /**
     * The sound button mutes the music, leaving the screen gives back the volume it had and coming
     * back mutes it again; the next tap gives it back.
     */
    static void togglesMute(View sound) {
        AudioManager audio = (AudioManager) context().getSystemService(Context.AUDIO_SERVICE);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        tap(sound);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        Activity screen = (Activity) sound.getContext();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        tap(sound);
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
