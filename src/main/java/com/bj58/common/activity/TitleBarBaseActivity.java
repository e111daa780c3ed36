package com.bj58.common.activity;

/**
 * Base for screens with a title bar; they build themselves through initLayout, findViews,
 * setListeners and initRequest.
 */
public abstract class TitleBarBaseActivity extends BaseActivity {
}
