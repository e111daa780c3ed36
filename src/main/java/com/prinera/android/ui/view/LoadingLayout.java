/*
 * Shows one of four loading states inside an inflated layout: a rotating image with a loading
 * message, nothing at all, a failure message asking for a tap to retry, or a no-data message.
 * onFinishInflate looks up the child views, starts in the loading state and attaches a click
 * listener to the loading container; callers then switch states with setLoadState and can register
 * a RetryListener.
 */
package com.prinera.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.lib.core.util.AppContext;
import com.prinera.android.R;

public class LoadingLayout extends LinearLayout
{
  private Animation rotateAnimation;
  private LinearLayout loadingContainer;
  private LinearLayout progressContainer;
  private TextView messageText;
  private View loadingImage;
  int state = 0;
  RetryListener retryListener;

  public LoadingLayout(Context context)
  {
    super(context);
  }

  public LoadingLayout(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public LoadingLayout(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }

  public final void setRetryListener(RetryListener retryListener)
  {
    this.retryListener = retryListener;
  }

  /**
   * Needs children with ids layout_loading, pb_load, tv_text and iv_image_loading in the inflated
   * layout; a missing one leaves a null field and setLoadState then fails.
   */
  protected void onFinishInflate()
  {
    super.onFinishInflate();
    this.loadingContainer = ((LinearLayout)findViewById(R.id.layout_loading));
    this.progressContainer = ((LinearLayout)findViewById(R.id.pb_load));
    this.messageText = ((TextView)findViewById(R.id.tv_text));
    this.loadingImage = findViewById(R.id.iv_image_loading);
    this.rotateAnimation = AnimationUtils.loadAnimation(AppContext.context, R.anim.progress_rotate);
    setLoadState(0);
    this.loadingContainer.setOnClickListener(new RetryClickListener(this));
  }

  /**
   * Must not run before onFinishInflate, where the child views are looked up. The container is
   * made visible first so every state except 1 shows it; a value outside 0 to 3 changes nothing
   * else.
   */
  public final void setLoadState(int state)
  {
    this.state = state;
    this.loadingContainer.setVisibility(View.VISIBLE);
    if (state == 0)
    {
      this.progressContainer.setBackgroundResource(R.drawable.jzz);
      this.loadingImage.setVisibility(View.VISIBLE);
      this.loadingImage.setAnimation(this.rotateAnimation);
      this.messageText.setText("正在加载...");
      return;
    }
    if (state == 1)
    {
      // State 1 hides the whole container but leaves the image's own visibility as it was; state 0
      // sets it visible again.
      this.loadingImage.setAnimation(null);
      this.loadingContainer.setVisibility(View.GONE);
      return;
    }
    if (state == 2)
    {
      this.loadingImage.setVisibility(View.GONE);
      this.progressContainer.setBackgroundResource(R.drawable.jz_fail);
      this.messageText.setText("加载失败,点击屏幕重试");
      this.loadingImage.setAnimation(null);
      return;
    }
    if (state == 3)
    {
      this.loadingImage.setVisibility(View.GONE);
      this.loadingImage.setAnimation(null);
      this.progressContainer.setBackgroundResource(R.drawable.jz_fail);
      this.messageText.setText("暂无数据!");
      return;
    }
  }
  public static abstract interface RetryListener
  {
    public abstract void onRetry();
  }
}
