package cn.dx.tideplay.ui.shop;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.view.View;

import cn.dx.tideplay.JobTest;
import cn.dx.tideplay.R;

/** Helpers of the play-mode job tests: paying, the sound button. */
abstract class PlayJobTest extends JobTest {

    /** Picks a pay way in the open pay dialog and confirms; returns the dialog. */
    static Dialog pay(int way) {
        Dialog dialog = dialog();
        tap(dialog.findViewById(way));
        tap(dialog.findViewById(R.id.tv_sure));
        return dialog;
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
}
