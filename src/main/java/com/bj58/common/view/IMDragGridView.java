/*
 * A grid of images whose items can be long-pressed and dragged to reorder them, with a translucent
 * copy following the finger. dispatchTouchEvent records the touched position and offsets,
 * snapshots that item into a bitmap and schedules longPressRunnable; lifting, cancelling or moving
 * out of the item unschedules it. While isDragging is set and a drag image exists, onTouchEvent
 * moves the image through WindowManager. When the finger reaches another allowed cell, it reorders
 * the adapter and registers a pre-draw listener for the animation. Otherwise, lifting over an item
 * fires the click listener. onMeasure computes the column count itself and lets the height grow so
 * that all rows show inside a ScrollView.
 */
package com.bj58.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ScrollView;

import com.bj58.quicktohire.adapter.ImageGridAdapter;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.List;

public class IMDragGridView extends GridView {

    /** 长按响应时间 */
    private long dragResponseMs = 1L * 1000;
    /** 可以拖动的列表的适配器 */
    private ImageGridAdapter adapter;
    /** 最多的item数量 */
    private int maxCount = 16;
    /**
     * Must be set before the first tap on an item, because onTouchEvent calls it without a null
     * check.
     */
    private ItemClickListener onClickItemListener;
    /** 是否正在拖动 */
    boolean isDragging = false;
    /** 是否允许交换位置 */
    boolean allowReorder = true;
    /** 状态栏高度 */
    private int statusBarHeight;
    /**
     * Set through setParentSV; setParentScrollAble(false) asks it to stop intercepting touches so
     * that scrolling doesn't take over a drag.
     */
    private ScrollView parentScrollView;

    /** 按下所在的初始位置 */
    int downX;
    int downY;
    private int moveX;
    private int moveY;
    /** 被选中的View在整个GridView里的position位置 */
    int dragPosition;

    /** 要拖放的item */
    View dragView = null;
    /** 按下点相对item的偏移 */
    private int pointOffsetX;
    private int pointOffsetY;
    /**
     * deltaX and deltaY are raw screen coordinates minus grid-local ones, which gives the grid's
     * offset on screen. They turn grid coordinates into overlay window coordinates.
     */
    private int deltaY;
    private int deltaX;

    int oldPosition = 0;

    /** 屏幕管理器 */
    private WindowManager windowManager;
    /** WindowManager中的布局参数 */
    private WindowManager.LayoutParams windowParams;
    
    private ImageView dragImage; // 被拖动item影子
    /**
     * Bound to the looper of the thread that constructs the view; it only times the long press.
     */
    private Handler handler = new Handler();
    Vibrator vibrator;

    /** 每个item的touch事件 长按处理 */
    private Runnable longPressRunnable = new LongPressRunnable(this);
    /**
     * Number of reorder animations started by the latest animateReorder call.
     */
    int animCount = 0;

    /**
     * Count of real items, supplied by the owner; it is compared with maxCount and getCount() in
     * canMove and canDrag.
     */
    private int itemCount;
    private int columnWidth;
    /**
     * numColumns and numColumnsSet have no field initializers, so values stored by setNumColumns
     * during GridView's constructor are not reset afterwards.
     */
    private int numColumns;
    private boolean numColumnsSet;
    private int horizontalSpacing;

    public IMDragGridView(Context context) {
        this(context, null);
    }

    public IMDragGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public IMDragGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        statusBarHeight = getStatusBarHeight(context);
        // 父类构造中可能已调用setNumColumns()，未设置时才默认为自动列数
        if (!numColumnsSet) {
            numColumns = AUTO_FIT;
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // The adapter must be an ImageGridAdapter; any other type throws ClassCastException here.
        this.adapter = (ImageGridAdapter) adapter;
    }

    @Override
    public void setNumColumns(int numColumns) {
        super.setNumColumns(numColumns);
        // Marks the count as chosen explicitly, so the constructor doesn't replace it with
        // AUTO_FIT.
        numColumnsSet = true;
        this.numColumns = numColumns;
    }

    @Override
    public void setColumnWidth(int columnWidth) {
        super.setColumnWidth(columnWidth);
        this.columnWidth = columnWidth;
    }

    @Override
    public void setHorizontalSpacing(int horizontalSpacing) {
        super.setHorizontalSpacing(horizontalSpacing);
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The count is worked out here because animateReorder needs it for its row-wrap math, and
        // GridView's own auto-fit count isn't stored in this class.
        if (numColumns == AUTO_FIT) {
            if (columnWidth > 0) {
                final int hSpacing = horizontalSpacing;
                final int cWidth = columnWidth;

                int availableSpace = Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight());
                // For example, with a width of 910, no padding, columnWidth 300 and spacing 20,
                // this gives 3. 3*300+2*20=940 doesn't fit, so the loop drops to 2 (620 fits).
                int columnsCount = availableSpace / cWidth;

                // A width narrower than one column still gets a single column.
                if (columnsCount <= 0) {
                    columnsCount = 1;
                } else {
                    while (columnsCount != 1) {
                        final int requiredSpace = cWidth * columnsCount + hSpacing * (columnsCount - 1);
                        if (requiredSpace > availableSpace) {
                            columnsCount--;
                        } else {
                            break;
                        }
                    }
                }
                // After this, numColumns no longer equals AUTO_FIT, so later measure passes keep
                // this count.
                numColumns = columnsCount;
            } else {
                // With no column width set, the count falls back to 2 columns.
                numColumns = 2;
            }
        }
        // 高度不受限，以便在ScrollView中展开全部内容
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The height spec is AT_MOST with a very large size, so GridView reports the full height
        // of all its rows instead of scrolling itself.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnClickItemListener(ItemClickListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public void setParentSV(ScrollView sv) {
        parentScrollView = sv;
    }

    /**
     * A false flag disallows interception by the parent ScrollView; true lets it scroll again.
     */
    final void setParentScrollAble(boolean flag) {
        if (parentScrollView != null) {
            parentScrollView.requestDisallowInterceptTouchEvent(!flag);
        }
    }

    public void setDragResponseMS(long dragResponseMs) {
        this.dragResponseMs = dragResponseMs;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    /**
     * Whether a cell may become the drop target. When the grid is full, every position can.
     * Otherwise the last adapter position is excluded: for example, with itemCount 5, maxCount 16
     * and getCount() 6, only positions 0 to 4 qualify.
     */
    private boolean canMove(int position) {
        return itemCount == maxCount || (itemCount < maxCount && position < getCount() - 1);
    }

    /**
     * The same rule as canMove, applied to the pressed position, and it also requires a valid
     * press.
     */
    final boolean canDrag() {
        return dragPosition != -1 && (itemCount == maxCount || (itemCount < maxCount && dragPosition < getCount() - 1));
    }

    /** 按下DOWN事件，保存所有变量的初始值 */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        // 手指触屏了，保存所有所需变量的初始值
        case MotionEvent.ACTION_DOWN:
            // 获取相对GridView的坐标
            downX = (int) ev.getX();
            downY = (int) ev.getY();

            // pointToPosition returns INVALID_POSITION for a touch between or outside items; no
            // long press is scheduled then.
            dragPosition = pointToPosition(downX, downY);
            if (dragPosition == AdapterView.INVALID_POSITION) {
                return super.dispatchTouchEvent(ev);
            }
            // 长按一定时间后触发拖动，松手或移出item则取消
            handler.postDelayed(longPressRunnable, dragResponseMs);
            // Child indexes count only visible rows, so the adapter position is offset by the
            // first visible position.
            dragView = getChildAt(dragPosition - getFirstVisiblePosition());

            // 1.0记录此次镜像生成在Item中的位置
            pointOffsetY = downY - dragView.getTop();
            // Offset of the finger inside the item; it keeps the overlay at the same spot under
            // the finger as the finger moves.
            pointOffsetX = downX - dragView.getLeft();
            deltaY = (int) (ev.getRawY() - downY);
            deltaX = (int) (ev.getRawX() - downX);

            // 2.0构造被拖动的镜像
            dragView.setDrawingCacheEnabled(true);
            // createBitmap copies the cache, so the snapshot survives the destroyDrawingCache call
            // on the next line.
            dragBitmap = Bitmap.createBitmap(dragView.getDrawingCache());
            dragView.destroyDrawingCache();
            break;

        // 抬起或取消时，移除长按任务
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            handler.removeCallbacks(longPressRunnable);
            break;
        case MotionEvent.ACTION_MOVE:
            int moveX = (int) ev.getX();
            int moveY = (int) ev.getY();
            // Leaving the pressed item's bounds before the delay ends unschedules the long press,
            // so a swipe or scroll doesn't start a drag.
            if (!isInView(dragView, moveX, moveY)) {
                handler.removeCallbacks(longPressRunnable);
            }
            break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** 判断是否在拖动的View范围内 */
    private boolean isInView(View dragView, int moveX, int moveY) {
        if (dragView != null) {
            int left = dragView.getLeft();
            int top = dragView.getTop();
            if ((moveX >= left && moveX <= left + dragView.getWidth()) && (moveY >= top && moveY <= dragView.getHeight() + top)) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    /** 拖动中时移动镜像或结束拖动，否则处理点击 */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While dragging, every event is consumed, so GridView doesn't scroll under the finger.
        if (isDragging && dragImage != null) {
            switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                moveX = (int) ev.getX();
                moveY = (int) ev.getY();
                // 拖动item
                updateDragImage(moveX, moveY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopDrag();
                // ACTION_UP or ACTION_CANCEL ends the drag.
                isDragging = false;
                break;
            }
            return true;
        } else {
            // 手指抬起且按在某一项上时，回调点击事件
            if (ev.getAction() == MotionEvent.ACTION_UP && dragPosition != AdapterView.INVALID_POSITION) {
                // dragPosition still holds the position recorded on ACTION_DOWN, so this fires for
                // any lift whose press started on an item.
                onClickItemListener.onItemClick(dragPosition);
            }
        }
        return super.onTouchEvent(ev);
    }

	/** 这些变量设计到镜像的生成处理和显示。主要需要操作窗口、位图、镜像视图。 */
	Bitmap dragBitmap; // 被拖动item影子

    /**
	 * 生成镜像
	 * 
	 * @param bm
	 *            :位图（即影子）
	 * @param x
	 * @param y
	 */
	void showDragImage(Bitmap bm, int x, int y) {
	    // Called first so that at most one overlay window exists at a time.
	    removeDragImage();//移除上一个拖动播放的镜像图片
		windowParams = new WindowManager.LayoutParams();// 每次都重新生成一个布局参数
	    windowParams.gravity = Gravity.TOP | Gravity.LEFT;// 放在左上角，坐标好理解些
		// The finger position minus the in-item offset gives the item's left edge in the grid, and
		// deltaX moves it onto the screen. For example, a finger at grid y 130 with offset 30,
		// deltaY 400 and a 50-pixel status bar puts the overlay at y 450.
		windowParams.x = x-pointOffsetX + deltaX; // 这个位置就是图片在镜像中的坐标位置
		windowParams.y = y-pointOffsetY + deltaY - statusBarHeight; // 时刻跟着用户手指移动刷新位置
		windowParams.alpha = 0.55f; // 透明度
		windowParams.width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
		windowParams.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
	    // NOT_TOUCHABLE lets touches pass through the overlay to the grid, so the grid keeps
	    // receiving the move events that drive it.
	    windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
	    windowParams.format = PixelFormat.TRANSLUCENT;// 半透明
	    
		dragImage = new ImageView(getContext());
		dragImage.setImageBitmap(bm);
		windowManager.addView(dragImage, windowParams);
	}

	/** 结束拖动时，删除镜像 */
	private void removeDragImage() {
	    if (dragImage != null) {
	        // The window manager holds the overlay until removeView, so the reference is cleared
	        // only after the removal.
	        windowManager.removeView(dragImage);
            dragImage = null;
        }
	}

    private void updateDragImage(int x, int y) {
        // 拖动位置参数
        windowParams.x = x - pointOffsetX + deltaX;
        windowParams.y = y - pointOffsetY + deltaY - statusBarHeight;
        // Uses the same formula as showDragImage, so the overlay tracks the finger without
        // jumping.
        windowManager.updateViewLayout(dragImage, windowParams);

        handleDrag(x, y);

    }

	/**
	 * 处理移动动画
	 */
	private void handleDrag(int x, int y) {
		int currentPosition = pointToPosition(x, y);
		// A reorder happens only when the finger is over a different, valid, allowed cell and
		// reordering is enabled.
		if (currentPosition != dragPosition && currentPosition != AdapterView.INVALID_POSITION && canMove(currentPosition) && allowReorder) {
            adapter.moveItem(dragPosition, currentPosition);
            adapter.setSelectedPosition(currentPosition);

            final ViewTreeObserver viewTreeObserver = getViewTreeObserver();
            // The animation listener is registered on the view tree, so it runs before the next
            // draw, after the adapter change has been laid out again.
            viewTreeObserver.addOnPreDrawListener(new DragPreDrawListener(this, viewTreeObserver, currentPosition));
        }
	}

	private Animation createTranslateAnimation(float fromXDelta, float toXDelta, float fromYDelta, float toYDelta) {
        // ABSOLUTE deltas are pixel offsets from the view's laid-out spot, and each animation ends
        // at 0, so the view slides into its new place.
        return new TranslateAnimation(Animation.ABSOLUTE, fromXDelta, Animation.ABSOLUTE, toXDelta, Animation.ABSOLUTE, fromYDelta, Animation.ABSOLUTE, toYDelta);
    }

    final void animateReorder(int oldPos, int newPos) {
        boolean isForward = newPos > oldPos;
        List<ReorderItem> resultList = new LinkedList<ReorderItem>();
        // Moving forward, each cell from oldPos to newPos-1 now shows the item from the next cell,
        // so it slides in from one column to the right.
        if (isForward) {
            for (int pos = oldPos; pos < newPos; pos++) {
                View view = getChildAt(pos - getFirstVisiblePosition());
                ReorderItem item = new ReorderItem(this);
                item.view = view;
                // A cell in the last column received its item from the first column of the next
                // row. For example, with 3 columns, cell 2 starts two widths to the left and one
                // row down.
                if ((pos + 1) % numColumns == 0) {
                    item.animation = createTranslateAnimation(-view.getWidth() * (numColumns - 1), 0, view.getHeight(),
                            0);
                } else {
                    item.animation = createTranslateAnimation(view.getWidth(), 0, 0, 0);
                }
                resultList.add(item);
            }
        } else {
            // Moving backward, each cell from oldPos down to newPos+1 shows the item from the
            // previous cell, so it slides in from one column to the left.
            for (int pos = oldPos; pos > newPos; pos--) {
                View view = getChildAt(pos - getFirstVisiblePosition());
                ReorderItem item = new ReorderItem(this);
                item.view = view;
                // For a non-negative pos this equals pos % numColumns; a first-column cell got its
                // item from the last column of the row above.
                if ((pos + numColumns) % numColumns == 0) {
                    item.animation = createTranslateAnimation(view.getWidth() * (numColumns - 1), 0, -view.getHeight(),
                            0);
                } else {
                    item.animation = createTranslateAnimation(-view.getWidth(), 0, 0, 0);
                }
                resultList.add(item);
            }
        }
        animCount = resultList.size();
        for (int j = 0; j < resultList.size(); j++) {
            View view = resultList.get(j).view;
            Animation an = resultList.get(j).animation;
            AnimationSet set = new AnimationSet(true);
            set.addAnimation(an);
            // Each animation lasts 200 ms and eases in and out; all of them start together.
            set.setDuration(200);
            set.setInterpolator(new AccelerateDecelerateInterpolator());
            set.setAnimationListener(new ReorderAnimationListener(this));
            view.startAnimation(set);
        }
    }

    /**
     * 拖动停止,view显示出来
     */
    private void stopDrag() {
        // Makes the item at the final dragPosition visible again and clears the adapter's
        // selection before removing the overlay.
        View view = getChildAt(dragPosition - getFirstVisiblePosition());
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        adapter.setSelectedPosition(AdapterView.INVALID_POSITION);
        removeDragImage();
    }

    /**
     * 获取通知栏高度
     *
     * @param context
     * @return
     */
    private static int getStatusBarHeight(Context context) {
        // The context must be an Activity, since the cast throws ClassCastException otherwise.
        Rect frame = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        // When the visible frame's top is 0, the height is read from the platform's internal
        // status_bar_height dimension through reflection; any failure leaves 0.
        if (statusBarHeight == 0) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = context.getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

}
