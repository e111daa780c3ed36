/*
 * Runnable that downloads the update APK from UpdateManager.downloadUrl to UpdateManager.apkPath
 * on a worker thread. It reads the body in 1 KB chunks, stores a percentage in
 * UpdateManager.progress and sends message 1 to UpdateMessageHandler after every read. At end of
 * stream it dismisses the progress dialog and sends message 2, which starts installation. The loop
 * also stops once UpdateManager.cancelled has been set by the dialog's cancel button.
 */
package com.bj58.quicktohire.update;

import android.os.Environment;

import com.bj58.quicktohire.utils.FileUtils;
import com.bj58.quicktohire.utils.ReportUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class DownloadTask implements Runnable
{
    @Override
    public void run() {
        try {
            URL url = new URL(UpdateManager.downloadUrl);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            // The device report goes in the Cookie header. Identity encoding keeps the body
            // uncompressed, so the content length matches the bytes actually read.
            conn.setRequestProperty("Cookie", ReportUtils.buildDeviceReport());
            conn.setRequestProperty("Accept-Encoding", "identity");
            conn.setRequestProperty("User-Agent", " Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/37.0.2062.120 Safari/537.36");// 可以加一些特殊的请求头
            conn.connect();

            int apkLength = conn.getContentLength();
            InputStream is = conn.getInputStream();

            new File(UpdateManager.downloadDir);
            // 判断SD卡是否挂载
            String storageState = Environment.getExternalStorageState();
            // When external storage is not mounted, the no-SD-card dialog is requested; the code
            // then carries on to open and write the file.
            if(!storageState.equals(Environment.MEDIA_MOUNTED)){
                UpdateManager.showNoSdCardDialog(UpdateManager.context);
            }
            String filePath = UpdateManager.apkPath;
            File file = new File(filePath);
            // A missing path, or a directory at that path, is deleted and recreated as a plain
            // file through FileUtils.
            if(!file.exists() || file.isDirectory()) {
                FileUtils.deleteFile(file);
                FileUtils.createFile(file);
            }
            if(System.getProperty("line.separator") == null){

            }
            int length = 0;   //当前读出的长度
            int total = 0;    //所有读出的总和
            FileOutputStream fos = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            for(;;) {
                length = is.read(buffer); //length表示读出的长度，buffer表示读出放入的字节数组
                total += length;
                // For example, with apkLength 2048 and total 1024, progress is (1024 / 2048) * 100
                // = 50.
                UpdateManager.progress = (int)(((float)total/apkLength) * 100);
                UpdateManager.messageHandler.sendEmptyMessage(1);
                if(length <= 0){
                    UpdateManager.progressDialog.dismiss();  //关闭进度条
                    UpdateManager.messageHandler.sendEmptyMessage(2);
                    break;
                }else{
                    fos.write(buffer, 0, length);    //把读出的数据写入文件流
                }
                if(UpdateManager.cancelled == true){
                    break;
                }
            }
            fos.close();
            is.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
