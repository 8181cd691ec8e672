/*
 * Stand-in for libpag's PAGView (org.libpag). The served com.tencent.tav:libpag renders through a
 * native library that the JVM cannot load, so this plain view draws nothing: play() tells the
 * listeners the animation started and, posted on the main looper, that it ended, so the screens
 * that wait for the end go on. A repeat count of 0 loops forever: then there is no end. stop()
 * before the end cancels it.
 */
package org.libpag;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {

    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);

        void onAnimationUpdate(PAGView view);
    }

    private static final String ASSETS = "assets://";
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<PAGViewListener> listeners = new ArrayList<>();
    private PAGFile composition;
    private int repeatCount = 1;
    private boolean playing;
    /** Counts play() calls, so an end posted for an earlier run is dropped. */
    private int run;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setComposition(PAGFile composition) {
        this.composition = composition;
    }

    /** Loads "assets://name"; false when nothing could be loaded. */
    public boolean setPath(String path) {
        PAGFile file = PAGFile.Load(getContext().getAssets(), path.substring(ASSETS.length()));
        setComposition(file);
        return file != null;
    }

    /** Nothing is drawn, so the scale mode changes nothing. */
    public void setScaleMode(int scaleMode) {
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    /** Nothing is drawn, so the progress changes nothing. */
    public void setProgress(double progress) {
    }

    public void addListener(PAGViewListener listener) {
        listeners.add(listener);
    }

    public void play() {
        playing = true;
        int thisRun = ++run;
        for (PAGViewListener listener : new ArrayList<>(listeners)) {
            listener.onAnimationStart(this);
        }
        if (repeatCount <= 0) {
            return;
        }
        mainHandler.post(() -> {
            if (!playing || run != thisRun) {
                return;
            }
            playing = false;
            for (PAGViewListener listener : new ArrayList<>(listeners)) {
                listener.onAnimationEnd(this);
            }
        });
    }

    public void stop() {
        if (!playing) {
            return;
        }
        playing = false;
        for (PAGViewListener listener : new ArrayList<>(listeners)) {
            listener.onAnimationCancel(this);
        }
    }
}
