/*
 * Base activity that hands each touch to a SwipeBackHelper before normal dispatch, so a swipe
 * starting at the screen edge can be handled first.
 */
package com.weldevel.mvvmsmart.base;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import cn.simonlee.widget.swipeback.SwipeBackHelper;

public class SwipeBackActivity extends AppCompatActivity {
    private SwipeBackHelper mSwipeBackHelper = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSwipeBackHelper = new SwipeBackHelper(this);
        //设置屏幕边缘可拉动的距离
        mSwipeBackHelper.setSwipeBackEnableDistance(100f);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches that arrive before onCreate find a null helper, and touches the helper consumes
        // stop here and never reach child views.
        if (mSwipeBackHelper != null && mSwipeBackHelper.dispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
