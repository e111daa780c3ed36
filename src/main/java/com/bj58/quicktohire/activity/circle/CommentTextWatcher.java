/*
 * Switches the detail screen's send button between an idle look and an active look whenever the
 * comment box changes, re-reading the box's text after every edit.
 */
package com.bj58.quicktohire.activity.circle;

import android.text.Editable;
import android.text.TextWatcher;

import com.bj58.common.utils.StringUtils;
import com.prinera.android.R;

class CommentTextWatcher implements TextWatcher {
  final DynamicDetailActivity activity;
  CommentTextWatcher(DynamicDetailActivity activity) {
    this.activity = activity;
  }
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }
  public void beforeTextChanged(CharSequence s, int start, int count,
                                int after) {

  }
  /**
   * Reads activity.commentEdit instead of the passed Editable, so the result is only right when
   * this watcher is attached to that same box.
   */
  public void afterTextChanged(Editable s) {
    if (StringUtils.isEmpty((Object) activity.commentEdit.getText().toString())) {
      activity.sendButton.setBackgroundResource(R.drawable.dynamic_send_nomal);
      activity.sendButton.setTextColor(activity.getResources().getColor(R.color.complete_title));
    } else {
      activity.sendButton.setBackgroundResource(R.drawable.login_ok_btn_selector);
      activity.sendButton.setTextColor(activity.getResources().getColor(R.color.white));
    }
  }
}
