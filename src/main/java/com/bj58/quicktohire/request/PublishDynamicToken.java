package com.bj58.quicktohire.request;

import com.bj58.common.net.bean.ProxyResponse;
import com.bj58.quicktohire.model.ChatGroupBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 发布动态结果
 * */
class PublishDynamicToken extends TypeToken<ProxyResponse<List<ChatGroupBean>>> {
}
