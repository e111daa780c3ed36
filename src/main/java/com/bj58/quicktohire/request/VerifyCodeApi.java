/*
 * Requests a verification code and logs in with a phone number. Both methods start a fresh base
 * parameter map and add the phone under "par" after passing it through CommonUtils.encryptBase64.
 * They post it with the action "verifycode" or "login", and both replies parse as PhoneCode.
 * onResult wraps every action in a ProxyEntity with code 100 and hands it to postResult.
 */
package com.bj58.quicktohire.request;

import android.content.Context;
import android.os.Handler;

import com.bj58.common.proxy.BaseProxy;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.data.RequestParams;

import java.util.Map;

public class VerifyCodeApi extends BaseProxy {

    /**
     * Replaced at the start of each request method and used only within that method.
     */
    private Map<String, String> params;

    public VerifyCodeApi(Handler handler, Context context) {
        super(handler, context);
    }

    @Override
    protected void onResult(String action, Object data) {
        ProxyEntity des = new ProxyEntity();
        des.setAction(action);
        des.setErrorCode(100);
        des.setData(data);
        postResult(des);
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    public void requestVerifyCode(String phone) {

        params = RequestParams.getBaseParams();

        /**
         * 请求参数中添加编码后的par参数
         */
        String encode = null;
        // If encoding throws, the stack trace is printed and the request is still posted, only
        // without a "par" entry.
        try {
            encode = CommonUtils.encryptBase64(phone);
            params.put("par", encode);

        } catch (Exception e) {
            e.printStackTrace();
        }

        post(context, AppConfig.VERIFY_CODE_URL, null, params, "verifycode",
                new RequestCodeType());
    }

    /**
     * 登录
     *
     * @param phone ；请求手机号
     */
    public void login(String phone) {
        params = RequestParams.getBaseParams();

        /**
         * 请求参数中添加编码后的par参数
         */
        String encode = null;
        try {
            encode = CommonUtils.encryptBase64(phone);
            params.put("par", encode);

        } catch (Exception e) {
            e.printStackTrace();
        }

        post(context, AppConfig.LOGIN_URL, null, params, "login",
                new LoginType());
    }

}
