/*
 * Handles the encrypted job-detail reply that MiPushMessageReceiver requests when a type-100 push
 * arrives while the app is in the foreground. The bytes are decrypted, then decoded, then parsed
 * by Gson into a ProxyResponse<JobDetailBean>. When the code is 100, the job fields are logged. A
 * decryption or parse failure prints its stack trace and ends the handler.
 */
package com.bj58.quicktohire.component.mipush;

import android.content.Context;
import android.util.Log;

import com.android.volley.VolleyError;
import com.bj58.common.net.bean.ProxyResponse;
import com.bj58.common.utils.BytesCodec;
import com.bj58.common.utils.Decryptor;
import com.bj58.quicktohire.model.JobDetailBean;
import com.bj58.quicktohire.utils.data.ApiCallback;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * 小米推送职位详情请求回调
 */
class MiPushJobCallback extends ApiCallback<byte[]> {
    final MiPushMessageReceiver receiver;

    MiPushJobCallback(MiPushMessageReceiver receiver, Context ctx) {
        super(ctx);
        this.receiver = receiver;
    }


    @Override
    public void onSuccess(byte[] t) {
        // The Gson instance is stored on the receiver's shared field and replaces any earlier one
        // each time a reply arrives.
        receiver.gson = new Gson();
        byte[] byteResponse = null;
        try {
            //取得api返回的byte[]数据 进行解密
            String key = "DECRYPT_KEY_PLACEHOLDER";
            // Decryption comes first and BytesCodec decoding second; their result is the JSON text
            // parsed below. Any exception here returns before parsing.
            byteResponse = BytesCodec.decode(Decryptor.decrypt(t, new String(key.getBytes(), "UTF-8")));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        String str = new String(byteResponse);
        ProxyResponse<JobDetailBean> jobDetailResp;
        try {
            jobDetailResp = (ProxyResponse<JobDetailBean>) receiver.gson.fromJson(str, new JobDetailTypeToken(this).getType());
        } catch (JsonParseException e) {
            e.printStackTrace();
            return;
        }
        if (jobDetailResp != null) {
            if (jobDetailResp.getCode() == 100) {
                JobDetailBean job = jobDetailResp.getData();
                Log.e("pushReceiver", "time=" + job.interviewtime + "jobname=" + job.jobname + "salary=" + job.salary + "companyname=" + job.companyname + "address=" + job.address);
            } else {
                Log.i(receiver.TAG, "职位详情解析失败");
            }
        }
    }


    @Override
    public void onError(VolleyError error) {
        Log.i(receiver.TAG, "职位详情请求失败");
    }


}
