/*
 * Posts a comment from the detail screen after checking login and nickname; users who are not
 * logged in go to the login screen, and users without a nickname go to profile editing with source
 * "comment".
 */
package com.bj58.quicktohire.activity.circle;

import android.content.Intent;
import android.view.View;

import com.bj58.common.utils.StringUtils;
import com.bj58.common.utils.ToastUtils;
import com.bj58.quicktohire.activity.mine.EditPersonalInfoActivity;
import com.bj58.quicktohire.activity.opportunity.CommonLoginActivity;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.utils.UserPrefs;
import com.prinera.android.R;

class SendCommentClickListener implements View.OnClickListener {
  final DynamicDetailActivity activity;
  SendCommentClickListener(DynamicDetailActivity activity) {
    this.activity = activity;
  }
  public void onClick(View v) {
    //点击发送按钮前先判断是否已经登陆，如果登陆，则判断是否已设置昵称，如果已经设置名称，则发表评论，如果没有，则跳转到个人资料完善页面
    // 如果没有，则跳转到登陆页面
    if (UserPrefs.getInstance(activity.context).isLoggedIn()) {
      String userName = UserPrefs.getInstance(activity.context).getNickName();
      if (!StringUtils.isEmpty((Object) userName)) {
        // The trimmed text is stored before validation, so whitespace-only input counts as empty,
        // and commentContent keeps the last attempt even when it is rejected.
        activity.commentContent = activity.commentEdit.getText().toString().trim();
        if (!StringUtils.isEmpty((Object) activity.commentContent)) {
          // The analytics event is logged only when AppConfig.analyticsEnabled is set, and before
          // sendComment runs, whatever its outcome.
          if (AppConfig.analyticsEnabled) {
            com.umeng.analytics.MobclickAgent.onEvent(activity, "pinglunshu");
          }
          activity.sendComment(activity.commentContent);
        } else {
          ToastUtils.show(activity.context, "评论内容不能为空");
        }
      } else {
        Intent intent = new Intent(activity, EditPersonalInfoActivity.class);
        intent.putExtra("source", "comment");
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
      }
    } else {
      // The login screen opens with the default transition, unlike the profile path, which sets
      // the enter and exit animations.
      Intent intent = new Intent(activity, CommonLoginActivity.class);
      activity.startActivity(intent);
    }
  }
}
