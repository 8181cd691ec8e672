/*
 * Single callback that passes a task object with current, percent, size and total-time figures.
 */
package cn.dx.tideplay.utils;

public interface OnFileDownListener {

     void onFileDownStatus(int current, Object task, int loadPercent, long fileSize, long totalTime);
}
