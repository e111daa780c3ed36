/*
 * Publishes a dynamic post and uploads its pictures. publishDynamic POSTs the caller's params, and
 * onResult forwards only the publish_dynamic result, with code 100. uploadPic either answers at
 * once for a path already on the network, or compresses the image and hands it to PicFileCallback.
 * In both cases upload outcomes are posted directly as action_upload_pic entities.
 */
package com.bj58.quicktohire.request;

import android.content.Context;
import android.os.Handler;

import com.bj58.common.utils.ImageUtils;
import com.bj58.common.proxy.BaseProxy;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.config.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**发布动态*/

public class PublishDynamicRequest extends BaseProxy{

    public PublishDynamicRequest(Handler handler, Context ctx) {
        super(handler, ctx);
    }

    @Override
    protected void onResult(String action, Object obj) {
        switch (action){
            case "publish_dynamic":
                postCodeResult(action, 100, obj);
                break;
        }
    }

    //发布动态
    public void publishDynamic(Map<String,String> params){
        post(ctx, AppConfig.PUBLISH_DYNAMIC_URL,null,params,"publish_dynamic", new PublishDynamicToken());
    }

    /**
     * 上传图片
     */
    public void uploadPic(String path, boolean isDebug) {
        if (!isDebug && path.contains("http://")) {//已是网络url，不再上传，直接返回
            // 构造图片资源参数
            ProxyEntity entity = new ProxyEntity();
            entity.setAction("action_upload_pic");
            entity.setErrorCode(0);
            List<String> uploadList = new ArrayList<String>();
            uploadList.add(path);
            uploadList.add(path);
            entity.setData(uploadList);
            // 回调成功
            postResult(entity);
        } else {
            // Compression uses 512 for both size limits, and PicFileCallback keeps the original
            // path so later results can echo it.
            ImageUtils.compressImage(path, 512.0F, 512.0F, new PicFileCallback(this,path));
        }
    }
}
