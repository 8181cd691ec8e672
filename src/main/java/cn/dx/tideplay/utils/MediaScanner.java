/*
 * Asks the system media scanner to index a batch of files and reports once per batch when all of
 * them have been scanned. scanFiles stores the paths and starts connecting. The connect callback
 * then queues every path. Each scan-completed callback raises a shared counter. When the counter
 * reaches the number of paths, the connection is closed, the counter goes back to zero and the
 * optional listener is notified. filePaths and scanTimes are instance state, so calling scanFiles
 * again before a batch finishes replaces the array that the counter is compared against.
 */
package cn.dx.tideplay.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient{

    private MediaScannerConnection mediaScanConn = null;
    private String[] filePaths;  //要扫描的文件路径
    private ScannerListener scannerListener;
    private int scanTimes = 0;  //扫描进行的次数

    public MediaScanner(Context context) {
        // The connection is created once per instance with this object as its client, so both
        // scanner callbacks arrive in this class.
        mediaScanConn = new MediaScannerConnection(context, this);
    }
    
    /**
     * 调用该方法执行扫描，多个文件则同时进行扫描
     * @param filePaths 扫描文件的路径
     */
    public void scanFiles(String[] filePaths) {
        this.filePaths = filePaths;
        // Connecting does not scan anything yet; scanning starts in onMediaScannerConnected. A
        // null array fails there when its length is read.
        mediaScanConn.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        //连接扫描客户端成功，扫描文件
        for(int i=0; i<filePaths.length; i++) {

            // Every path is passed the MIME type looked up for the jpg extension, whatever its
            // real extension is. With an empty array nothing is queued, onScanCompleted never
            // runs, and the connection stays open.
            mediaScanConn.scanFile(filePaths[i], MimeTypeMap.getSingleton().getMimeTypeFromExtension("jpg"));
            Log.i("filePath",filePaths[i]);
        }
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // For three paths, the third callback brings scanTimes to 3, which meets the length, so
        // the batch ends there.
        scanTimes++;
        Log.i("scanTimes",scanTimes+"");

        
        //扫描一个文件后设置扫描次数加1，当扫描次数达到文件数时，断开扫描客户端
        if(scanTimes >= filePaths.length) {
            mediaScanConn.disconnect();
            
            //重置扫描次数
            scanTimes = 0;
            //停止扫描
            Log.i("onScanCompleted","onScanCompleted");
            // The listener is optional and is called only after the disconnect and the counter
            // reset.
            if (scannerListener != null) {
                scannerListener.onScanCompleted();
            }
        }
    }
    
    public void setScannerListener(ScannerListener scannerListener) {
        this.scannerListener = scannerListener;
    }
    
    /**
     * 扫描完成时的监听接口，当扫描完成可做扫描的一些操作
     */
    public interface ScannerListener {
        public void onScanCompleted();
    }
    
}
