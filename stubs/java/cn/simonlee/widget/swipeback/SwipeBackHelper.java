/*
 * Stand-in for the SwipeBack widget library (cn.simonlee.widget.swipeback), which no registry
 * serves: a drag that starts near the left edge moves the page with the finger, and a release past
 * a third of the width finishes the activity.
 */
package cn.simonlee.widget.swipeback;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

public class SwipeBackHelper {
    private final Activity activity;
    private float enableDistance;
    private float downX;
    private boolean tracking;
    private boolean dragging;

    public SwipeBackHelper(Activity activity) {
        this.activity = activity;
    }

    public void setSwipeBackEnableDistance(float distance) {
        enableDistance = distance;
    }

    /**
     * Returns true while it is handling a swipe, so the activity's views do not get the event.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = activity.findViewById(android.R.id.content);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                tracking = downX <= enableDistance;
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                // a tap near the edge (a back button) stays a tap until the finger really moves
                dragging |= tracking && ev.getRawX() - downX > 16;
                if (dragging) {
                    content.setTranslationX(Math.max(0, ev.getRawX() - downX));
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                if (!dragging) {
                    return false;
                }
                dragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && ev.getRawX() - downX > content.getWidth() / 3f) {
                    activity.finish();
                } else {
                    content.animate().translationX(0).start();
                }
                return true;
            default:
                return dragging;
        }
    }
}
