/*
 * Wraps the circle feed's network calls: the dynamic list and detail, commenting, liking and
 * unliking, more hot dynamics, and the circle banner. Each method POSTs the caller's params to its
 * AppConfig URL, together with an action name and a Gson token naming the response type. onResult
 * forwards every result with code 100, whether the action has its own case or falls to default.
 */
package com.bj58.quicktohire.request;

import android.content.Context;
import android.os.Handler;

import com.bj58.common.proxy.BaseProxy;
import com.bj58.quicktohire.config.AppConfig;

import java.util.Map;

/**
 * Description：圈子actions
 */

public class DynamicRequest extends BaseProxy {
    public DynamicRequest(Handler handler, Context ctx) {
        super(handler, ctx);
    }

    @Override
    protected void onResult(String action, Object obj) {
        switch (action) {
            case "getdynamiclist":
                postCodeResult(action, 100, obj);
                break;
            case "getdynamicdetail":
                postCodeResult(action, 100, obj);
                break;
            case "setcomment":
                postCodeResult(action, 100, obj);
                break;
            // Results for addlick, deletelick, getmoredynamic and getcirclebanner arrive here and
            // are forwarded the same way as the named cases.
            default:
                postCodeResult(action, 100, obj);
                break;
        }
    }

    /**********
     * 获取动态列表
     ************/
    public void getDynamicList(Map<String, String> params) {
        post(ctx, AppConfig.DYNAMIC_LIST_URL, null, params, "getdynamiclist", new DynamicListToken());
    }

    /**********
     * 获取动态详情
     ************/
    public void getDynamicDetail(Map<String, String> params) {
        // The detail reply is parsed as DynamicCommentBean through DynamicCommentToken.
        post(ctx, AppConfig.DYNAMIC_DETAIL_URL, null, params, "getdynamicdetail", new DynamicCommentToken());
    }

    /**********
     * 发表评论
     ************/
    public void setComment(Map<String, String> params) {
        post(ctx, AppConfig.COMMENT_URL, null, params, "setcomment", new CommentResultToken());
    }

    /**********
     * 点赞
     ************/
    public void addLike(Map<String, String> params) {
        // Shares COMMENT_URL with setComment; its result comes back under the action name addlick.
        post(ctx, AppConfig.COMMENT_URL, null, params, "addlick", new LikeResultToken());
    }

    /**********
     * 取消点赞
     ************/
    public void deleteLike(Map<String, String> params) {
        post(ctx, AppConfig.DELETE_LIKE_URL, null, params, "deletelick", new UnlikeResultToken());
    }

    /**********
     * 更多热点动态
     ************/
    public void getMoreDynamic(Map<String, String> params) {
        post(ctx, AppConfig.MORE_DYNAMIC_URL, null, params, "getmoredynamic", new DynamicMoreToken());
    }

    /**********
     * 圈子 banner
     ************/
    public void getCircleBanner(Map<String, String> params) {
        post(ctx, AppConfig.CIRCLE_BANNER_URL, null, params, "getcirclebanner", new CircleBannerToken());
    }
}
