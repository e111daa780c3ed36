/*
 * Fetches a user's favorites and cancels favorites through POST requests. fetchFavorites sends the
 * base params plus the uid, encoded by CommonUtils.encryptBase64, under key par. cancelFavorites
 * sends the caller's params as given. onResult forwards every action's result with code 100.
 */
package com.bj58.quicktohire.request;

import android.content.Context;
import android.os.Handler;

import com.bj58.common.proxy.BaseProxy;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.data.RequestParams;

import java.util.Map;

public class FavoritesRequest extends BaseProxy {
    /**
     * Overwritten by each fetchFavorites call; cancelFavorites uses its own argument, which
     * shadows this field.
     */
    private Map<String,String> params;

    public FavoritesRequest(Handler handler, Context ctx) {
        super(handler, ctx);
    }
    //获取收藏列表
    public void fetchFavorites(String uid){
        params= RequestParams.getBaseParams();
        try {
            String encodeUid=CommonUtils.encryptBase64(uid);
            params.put("par",encodeUid);
        }catch (Exception e){
            e.printStackTrace();
        }
        post(ctx, AppConfig.FAVORITES_LIST_URL,null, params, "getFavoritesList", new FavoritesListToken());
    }
    //取消收藏
    public void cancelFavorites(Map<String,String> params){
        post(ctx, AppConfig.CANCEL_FAVORITES_URL,null, params, "cancelFavorites", new CancelFavoritesToken());
    }
    @Override
    protected void onResult(String action, Object obj) {
        postCodeResult(action, 100, obj);
    }
}
