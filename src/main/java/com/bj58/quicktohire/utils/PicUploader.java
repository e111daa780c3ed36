/*
 * Uploads one image file to the configured image server with an HTTP POST and reports through an
 * UploadCallback. Constructing a PicUploader starts an UploadTask at once; the task calls upload
 * on a background thread and passes a non-null result to onUploadSuccess on the main thread.
 * onUploadStart and onUploadFailed are called inside upload, so they run on the background thread.
 * The reported result is the storage directory followed by the server's reply.
 */
package com.bj58.quicktohire.utils;

import com.bj58.quicktohire.config.AppConfig;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.UUID;

public class PicUploader {

    private File sourceFile;
    //随机选取的图片上传服务地址
    private String serverHost = pickServerHost();
    //用于存放图片的目录，换言之，可以用于区分存储在服务器不同目录下的图片
    private String path = "/userauth/pp/";
    UploadCallback callback;
    /**
     * Set by UploadTask to the same value passed to onUploadSuccess; null until then.
     */
    String uploadedUrl;

    public PicUploader(File sourceFile, UploadCallback callback, String path){
        this.sourceFile = sourceFile;
        this.callback = callback;
        // Runs before startUpload so the background upload sees the caller's directory instead of
        // the default; a null argument replaces it too.
        setPath(path);

        //构造后立即开始异步上传，上传成功与失败的消息交给回调处理
        startUpload();
    }

    private void startUpload(){
        new UploadTask(this).execute();
    }

    /**
     * Returns the directory plus the response body, or null after any exception, in which case
     * onUploadFailed has already been called.
     */
    final String upload(){
        String res = null;
        callback.onUploadStart();
        try{
            //根据服务host创建URL
            URL url = new URL(serverHost);
            //创建连接
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            configureConnection(connection, getPath());//配置连接信息，并产生随机boundary
            //把文件流写到服务器
            BufferedOutputStream ds = new BufferedOutputStream(connection.getOutputStream());
            //通过FileInputStream从上传文件读取，通过BufferedOutputStream流对象把文件写到服务器
            FileInputStream fStream=new FileInputStream(sourceFile);
            int bufferSize=1024;
            int length=-1;
            byte[] buffer = new byte[bufferSize];
            // Copies the file in 1024-byte chunks until read returns -1 at end of file.
            while((length = fStream.read(buffer, 0, bufferSize)) > 0)
            {
                ds.write(buffer, 0, length);
            }
            ds.flush();
            //读取服务器返回的内容
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

            StringBuilder returnValue=new StringBuilder();
            // Reads the whole response one character at a time, using the platform default
            // charset.
            while(true){
                int ch=reader.read();
                if(ch==-1){
                    break;
                }
                returnValue.append((char)ch);
            }
            //目录加上返回的字符串作为图片的最终地址
            res = path + returnValue.toString();
            fStream.close();
        }catch (Exception e){
            //出错时通知回调
            callback.onUploadFailed();
        }
        return res;
    }

    private static void configureConnection(HttpURLConnection connection, String path) throws ProtocolException {
        // Connect and read each time out after 10 seconds; a timeout becomes an exception in
        // upload and so an onUploadFailed call.
        connection.setReadTimeout(10000);
        connection.setConnectTimeout(10000);
        connection.setDoInput(true);//允许输入流
        connection.setDoOutput(true);//允许输出流
        connection.setUseCaches(false);//不允许使用缓存
        connection.setRequestMethod("POST");//请求方式
        //请求头，Pic-Flash固定为1
        connection.setRequestProperty("Pic-Flash","1");
        connection.setRequestProperty("Charset","utf-8");
        //其中的boundary用于告诉服务器内容是按怎样的规则分段的
        connection.setRequestProperty("connection", "keep-alive");
        connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + UUID.randomUUID().toString());
        connection.setRequestProperty("Pic-Path",path);//指定上传目录
        connection.setRequestProperty("Pic-Size","0*0");
        connection.setRequestProperty("Pic-Bulk","0");
        connection.setRequestProperty("Pic-dpi", "0");
        connection.setRequestProperty("Pic-Cut", "0*0*0*0");
        connection.setRequestProperty("Pic-IsAddWaterPic","true");
        connection.setRequestProperty("File-Extensions", "jpg");
    }

    private static String pickServerHost() {
        // There is only one candidate, so this always yields AppConfig.BASE_URL.
        String[] arrayOfString = { AppConfig.BASE_URL };

        // Math.random() is below 1.0, so the index stays within the array.
        return arrayOfString[(int)(Math.random()*arrayOfString.length)];
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
