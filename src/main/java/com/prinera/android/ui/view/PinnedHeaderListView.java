/*
 * A sectioned list that keeps the current section's title drawn over the top of the list and adds
 * a title row above the first item of each section. The adapter and any caller scroll listener are
 * wrapped in dynamic proxies that call back into this view; getPinnedView builds item views with
 * section titles, and updateHeader places the floating title after each layout. Section boundaries
 * and labels come from the SectionIndexer given to setSectionIndexer, and the floating title view
 * from inflateHeader.
 */
package com.prinera.android.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.prinera.android.R;

import java.lang.reflect.Proxy;

public class PinnedHeaderListView extends DropDownListView
{
  private int headerWidth;
  private int headerHeight;
  private SectionIndexer sectionIndexer;
  private Context context;
  private LayoutInflater inflater;
  private int headerTextId;
  private int headerLayoutRes;
  private TextView headerText;
  private View headerView;
  private boolean headerVisible;
  AbsListView.OnScrollListener scrollListener;

  /**
   * Static entry point giving code outside this class access to the private getPinnedView.
   */
  static Object getItemView(PinnedHeaderListView listView, ListAdapter adapter, Object[] args)
  {
    return listView.getPinnedView(adapter, args);
  }

  public PinnedHeaderListView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initialize(context);
  }

  public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    initialize(context);
  }

  private void initialize(Context context)
  {
    this.context = context;
    this.inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));
    this.scrollListener = new PinnedScrollListener(this);
    // Registers the internal listener through the superclass, bypassing this class's own override.
    super.setOnScrollListener(this.scrollListener);
  }

  /**
   * A null listener restores the internal one. Any other is wrapped in a java.lang.reflect.Proxy
   * implementing OnScrollListener whose every call goes to a ScrollListenerProxy built from this
   * view and the given listener.
   */
  public void setOnScrollListener(AbsListView.OnScrollListener listener)
  {
    if (listener == null)
    {
      super.setOnScrollListener(this.scrollListener);
      return;
    }
    super.setOnScrollListener((AbsListView.OnScrollListener)Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { AbsListView.OnScrollListener.class }, new ScrollListenerProxy(this, listener)));
  }

  public void setAdapter(ListAdapter adapter)
  {
    if (adapter == null)
    {
      super.setAdapter(null);
      return;
    }
    // The adapter is likewise wrapped in a proxy whose calls all go to an AdapterProxy, so the
    // list never holds the caller's adapter directly.
    super.setAdapter((ListAdapter)Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { ListAdapter.class }, new AdapterProxy(this, adapter)));
  }

  /**
   * args holds getView's position, convertView and parent. The first position of each section gets
   * a vertical wrapper with a title row above the adapter's view; with sections starting at 0 and
   * 5, position 5 is wrapped and position 6 is not.
   */
  private Object getPinnedView(ListAdapter adapter, Object[] args)
  {
    int position = ((Integer)args[0]).intValue();
    View convertView = (View)args[1];
    ViewGroup parent = (ViewGroup)args[2];
    if ((this.sectionIndexer != null) && (this.sectionIndexer.getPositionForSection(this.sectionIndexer.getSectionForPosition(position)) == position))
    {
      // The adapter always gets a null convertView here, so it is never handed a wrapper to reuse.
      View itemView = adapter.getView(position, null, parent);
      SectionHolder holder = new SectionHolder();
      LinearLayout wrapper;
      // A wrapper from an earlier section start is reused by swapping its content view and keeping
      // its title row; anything else gets a freshly inflated title and a new wrapper.
      if ((convertView != null) && ((convertView.getTag() instanceof SectionHolder)) && ((convertView instanceof LinearLayout)))
      {
        wrapper = (LinearLayout)convertView;
        holder = (SectionHolder)convertView.getTag();
        wrapper.removeView(holder.contentView);
        wrapper.addView(itemView);
        holder.contentView = itemView;
      }
      else
      {
        View header = this.inflater.inflate(this.headerLayoutRes, null);
        holder.titleText = ((TextView)header.findViewById(this.headerTextId));
        wrapper = new LinearLayout(this.context);
        wrapper.setOrientation(LinearLayout.VERTICAL);
        wrapper.addView(header);
        ViewParent oldParent = itemView.getParent();
        // The item view may still sit in an earlier wrapper, and a view that has a parent can't be
        // added elsewhere, so it is detached first; failures there are ignored.
        if ((oldParent != null) && ((oldParent instanceof ViewGroup)))
        {
          try
          {
            ((ViewGroup)oldParent).removeView(itemView);
          }
          catch (Exception e)
          {
          }
        }
        wrapper.addView(itemView);
        holder.contentView = itemView;
        wrapper.setTag(holder);
      }
      wrapper.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      updateHeaderText(holder.titleText, position);
      return wrapper;
    }
    // Wrappers, and views without list layout params, are not passed back to the adapter as
    // convertView.
    if ((convertView != null) && ((convertView.getTag() instanceof SectionHolder) || !(convertView.getLayoutParams() instanceof AbsListView.LayoutParams)))
    {
      return adapter.getView(position, null, parent);
    }
    return adapter.getView(position, convertView, parent);
  }

  public final void setSectionIndexer(SectionIndexer indexer)
  {
    this.sectionIndexer = indexer;
  }

  /**
   * Inflates the city-title layout as the floating header and records that layout and its text id,
   * so titles built by getPinnedView match it.
   */
  public final void inflateHeader(int layoutRes, int textId)
  {
    try
    {
      this.headerView = this.inflater.inflate(R.layout.default_activity_city_title, null);
      this.headerText = ((TextView)this.headerView.findViewById(R.id.activity_city_title_letter));
      this.headerLayoutRes = R.layout.default_activity_city_title;
      this.headerTextId = R.id.activity_city_title_letter;
      this.headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      if (this.headerView == null)
        return;
      setFadingEdgeLength(0);
      requestLayout();
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (this.headerView != null)
    {
      // The floating header is not a child of the list, so it is measured and laid out here by
      // hand and drawn in dispatchDraw.
      measureChild(this.headerView, widthMeasureSpec, heightMeasureSpec);
      this.headerWidth = this.headerView.getMeasuredWidth();
      this.headerHeight = this.headerView.getMeasuredHeight();
    }
  }

  protected void onLayout(boolean changed, int left, int top, int right, int bottom)
  {
    super.onLayout(changed, left, top, right, bottom);
    if (this.headerView != null)
    {
      this.headerView.layout(0, 0, this.headerWidth, this.headerHeight);
      updateHeader(getFirstVisiblePosition());
    }
  }

  protected final void updateHeader(int position)
  {
    if (this.headerView == null)
      return;
    // 0: no header, 1: header pinned at top, 2: header pushed up by the next section
    int i;
    if (this.sectionIndexer == null)
      i = 0;
    else if (position < 0)
      i = 0;
    else
    {
      int section = this.sectionIndexer.getSectionForPosition(position);
      int nextSectionPosition = this.sectionIndexer.getPositionForSection(section + 1);
      // State 2 applies on the last row of a section when the next section's start is known;
      // getPositionForSection returning -1 keeps state 1.
      i = (nextSectionPosition != -1) && (position == nextSectionPosition - 1) ? 2 : 1;
    }
    switch (i)
    {
    default:
      return;
    case 0:
      this.headerVisible = false;
      return;
    case 1:
      updateHeaderText(this.headerText, position);
      if (this.headerView.getTop() != 0)
        this.headerView.layout(0, 0, this.headerWidth, this.headerHeight);
      this.headerVisible = true;
      return;
    // The header is shifted up by however much it overhangs the first child's bottom: with the
    // first child ending at 30 and a header 50 high it is laid out from -20 to 30, so the next
    // section pushes it out. Once that bottom reaches the header height the offset is 0.
    case 2:
      View firstChild = getChildAt(0);
      if (firstChild == null)
        return;
      int j = firstChild.getBottom();
      int k = this.headerView.getHeight();
      int m;
      if (j < k)
        m = j - k;
      else
        m = 0;
      updateHeaderText(this.headerText, position);
      if (this.headerView.getTop() != m)
        this.headerView.layout(0, m, this.headerWidth, m + this.headerHeight);
      this.headerVisible = true;
      return;
    }
  }

  /**
   * Needs a non-null section indexer; both callers check this first. A null section array, a null
   * label or a label that isn't a String gives empty text.
   */
  private void updateHeaderText(TextView textView, int position)
  {
    if (textView == null)
      return;
    int i = this.sectionIndexer.getSectionForPosition(position);
    Object[] arrayOfObject = this.sectionIndexer.getSections();
    String str = "";
    if (arrayOfObject != null)
    {
      Object section = arrayOfObject[i];
      str = "";
      if (section != null)
      {
        boolean bool = arrayOfObject[i] instanceof String;
        str = "";
        if (bool)
          str = (String)arrayOfObject[i];
      }
    }
    textView.setText(str);
  }

  protected void dispatchDraw(Canvas canvas)
  {
    super.dispatchDraw(canvas);
    // Drawn after the children so the floating header covers the rows beneath it.
    if (this.headerVisible)
      drawChild(canvas, this.headerView, getDrawingTime());
  }

  private final class SectionHolder
  {
    TextView titleText;
    View contentView;

    private SectionHolder()
    {
    }
  }
}
