package cn.dx.tideplay.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import cn.dx.tideplay.widget.video.manager.CustomManager;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Video player of the goods screens. While it is on screen, CustomManager pauses and resumes it
 * together with the screen.
 */
public class MultiSampleVideo extends StandardGSYVideoPlayer {

    public MultiSampleVideo(Context context) {
        super(context);
    }

    public MultiSampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        CustomManager.add(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        CustomManager.remove(this);
        super.onDetachedFromWindow();
    }
}
