package cn.dx.tideplay.widget;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * 播放 raw 音效，一次一个：新的 play 会停掉正在放的。
 * 可在 Activity 字段初始化时创建：构造时只记下 Context，到 play 时才用它。
 */
public class SoundPlayer {

    private final Context context;
    private MediaPlayer mediaPlayer;

    public SoundPlayer(Context context) {
        this.context = context;
    }

    public void play(int rawRes) {
        play(rawRes, 0);
    }

    /**
     * @param loop -1 loops until release; any other value plays once
     */
    public void play(int rawRes, int loop) {
        release();
        mediaPlayer = MediaPlayer.create(context, rawRes);
        // create returns null when the sound cannot be opened; nothing plays then.
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.setLooping(loop == -1);
        mediaPlayer.start();
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
