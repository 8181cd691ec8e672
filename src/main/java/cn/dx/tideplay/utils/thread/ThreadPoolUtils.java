/*
 * Runs work either on a shared common thread pool or, immediately or after a delay, through one
 * static Handler.
 */
package cn.dx.tideplay.utils.thread;

import android.os.Handler;

public class ThreadPoolUtils {

    /**
     * A Handler built with no Looper binds to the thread that first loads this class, so init can
     * be called there to create it.
     */
    private static Handler handler = new Handler();
    public static void init(){
    }

    public static void execute(Runnable runnable) {
        ThreadPoolFactory.getCommonThreadPool().execute(runnable);
    }

    public static void executeInUI(Runnable runnable){
        handler.post(runnable);
    }

    public static void runTaskInUIThread(Runnable runnable, long delay) {
        handler.postDelayed(runnable, delay);
    }
}
