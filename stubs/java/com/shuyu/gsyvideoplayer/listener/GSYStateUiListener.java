/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: told each
 * state a player enters (0 normal, 1 preparing, 2 playing, 5 paused, 6 completed, 7 error).
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYStateUiListener {
    void onStateChanged(int state);
}
