package cn.dx.tideplay.widget.video.manager;

import cn.dx.tideplay.widget.video.MultiSampleVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the video players that are on screen, so a screen pauses and resumes them all with itself.
 */
public class CustomManager {
    private static final List<MultiSampleVideo> PLAYERS = new ArrayList<>();

    private CustomManager() {
    }

    public static void add(MultiSampleVideo player) {
        PLAYERS.add(player);
    }

    public static void remove(MultiSampleVideo player) {
        PLAYERS.remove(player);
    }

    public static void onPauseAll() {
        for (MultiSampleVideo player : new ArrayList<>(PLAYERS)) {
            player.onVideoPause();
        }
    }

    public static void onResumeAll() {
        for (MultiSampleVideo player : new ArrayList<>(PLAYERS)) {
            player.onVideoResume();
        }
    }
}
