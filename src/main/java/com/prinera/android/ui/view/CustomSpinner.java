/*
 * A Spinner that by default shows its choices in a full-width custom dialog instead of the
 * platform popup. The caller's adapter is set aside and wrapped twice by DropDownAdapter. The
 * collapsed wrapper is set on the Spinner itself and shows short texts in the configured color and
 * size; the drop-down wrapper feeds the dialog's list and shows list texts. The dialog is built on
 * the first click and reused afterwards, and picking a row dismisses it and sets the selection.
 * With useDialog off the caller's adapter is used directly, and with selectable off the Spinner's
 * own adapter is cleared so that nothing is shown.
 */
package com.prinera.android.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.oblalor.lib.core.util.AppContext;
import com.oblalor.lib.core.util.DensityUtils;
import com.prinera.android.R;
import com.prinera.android.ResourceIds;

public class CustomSpinner extends Spinner {
    /**
     * The caller's adapter, which getAdapter returns; in dialog mode the Spinner's own adapter is
     * collapsedAdapter.
     */
    private SpinnerAdapter adapter;
    private DropDownAdapter dropDownAdapter;
    private DropDownAdapter collapsedAdapter;
    private CharSequence prompt;
    
    private boolean leftButtonVisible = true;
    private boolean selectable = true;
    private boolean useDialog = true;
    private int itemBackground = R.drawable.default_bg_list_item;
    private int emptyBackground = R.drawable.transparent;
    
    private int textColor = AppContext.context.getResources().getColor(R.color.g_dark_grey);
    private int textSize = AppContext.context.getResources().getDimensionPixelSize(
            R.dimen.g_text_size_large);

    Dialog dialog;
	private TextView leftButton;
	private ListView listView;
    private TextView centerText;
    private ViewGroup titlePanel;
    
    /**
     * Reset to false each time the dialog is shown and set to true when a row is picked.
     */
    boolean itemClicked = false;
    
	public CustomSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		if (attrs != null) {
			// Styleable indices: 0 text color, 1 text size, 2 left button visibility, 3
			// selectable, 4 useDialog, 5 item background, 6 empty background.
			final TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.StyleableIds.CustomSpinner);
			// useDialog is read before refreshSelection, which depends on it.
			useDialog = a.getBoolean(4, useDialog);
			leftButtonVisible = a.getBoolean(2, leftButtonVisible);
            // leftButton is created only together with the dialog, so this does nothing during
            // construction; performClick applies the flag later.
            if (leftButton != null)
                leftButton.setVisibility(leftButtonVisible ? View.VISIBLE : View.INVISIBLE);
			selectable = a.getBoolean(3, selectable);
			refreshSelection();
			itemBackground = a.getResourceId(5, itemBackground);
			emptyBackground = a.getResourceId(6, emptyBackground);
			textSize = a.getDimensionPixelSize(1, textSize);
			textColor = a.getColor(0, textColor);
		}
		
		// Sends the XML prompt through the override so it is stored in this.prompt for the dialog
		// title.
		setPrompt(getPrompt());
		
		if (useDialog) {
		    setBackgroundResource(R.drawable.default_spinner_bg);
		}
	}

	@Override
	public void setAdapter(SpinnerAdapter orig) {
	    adapter = orig;
	    if (!useDialog) {
	        super.setAdapter(orig);
	    } else {
        	// Both wrappers are rebuilt with the backgrounds current at this call: the drop-down
        	// one shows list text and makes its last row transparent, and the collapsed one shows
        	// short text.
        	dropDownAdapter = new DropDownAdapter(itemBackground, true, true);
        	collapsedAdapter = new DropDownAdapter(emptyBackground, false, false);
        	super.setAdapter(collapsedAdapter);
        	// Rebinds the list if the dialog was already built with an earlier wrapper.
        	if (listView != null) {
        	    listView.setAdapter(dropDownAdapter);
        	}
        	dropDownAdapter.notifyDataSetChanged();
        	collapsedAdapter.notifyDataSetChanged();
	    }
	    // When the spinner is not selectable, this clears the Spinner's adapter again right after
	    // it was set.
	    refreshSelection();
	}
	
	@Override
	public SpinnerAdapter getAdapter() {
	    return adapter;
	}
	
	@Override
	public void setPrompt(CharSequence prompt) {
		super.setPrompt(prompt);
		this.prompt = prompt;
		// Before the dialog exists, both views are null and only the stored prompt matters; after
		// that, a null prompt hides the title panel.
		if (centerText != null && this.prompt != null) {
		    centerText.setText(this.prompt);
		} else if (titlePanel != null) {
		    titlePanel.setVisibility(GONE);
		}
	}
	
	@Override
	public boolean performClick() {
		boolean value = false;
	    if (!useDialog) {
	        // Restores the caller's adapter if refreshSelection cleared it, so the platform popup
	        // has items to show.
	        if (super.getAdapter() == null)
            	super.setAdapter(adapter);
	    	value = super.performClick();
	    } else if (adapter != null 
	            && dropDownAdapter != null && collapsedAdapter != null) {
	    	// Built once: requestFeature has to come before setContentView, and the width is set
	    	// to full screen after the content is set.
	    	if (dialog == null) {
	    	    dialog = new Dialog(getContext());
	    	    Window window = dialog.getWindow();
	    	    window.requestFeature(Window.FEATURE_NO_TITLE);
	    	    window.setBackgroundDrawableResource(android.R.color.transparent);
	    	    dialog.setContentView(R.layout.default_dialog_list);
	    	    window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
	    	    leftButton = (TextView) dialog
                        .findViewById(R.id.left_text_btn);
	    	    leftButton.setText(R.string.cancel);
	    	    leftButton.setVisibility(leftButtonVisible ? View.VISIBLE : View.INVISIBLE);
	    	    leftButton.setOnClickListener(new CancelClickListener(this));
                centerText = (TextView) dialog
                        .findViewById(R.id.center_text);
	    	    titlePanel = (ViewGroup) dialog.findViewById(R.id.title_panel);
	    	    if (prompt != null) {
	    	        centerText.setText(prompt);
	    	    } else {
	    	        titlePanel.setVisibility(GONE);
	    	    }
	    	    listView = (ListView) dialog.findViewById(R.id.listView);
	    	    listView.setAdapter(dropDownAdapter);
	    	    listView.setOnItemClickListener(dropDownAdapter);
	    	    dialog.setOnDismissListener(new DismissListener(this));
	    	}
	    	// Reset on every show, so the flag reflects only this opening.
	    	itemClicked = false;
	        dialog.show();
	        value = true;
	    }
		// In dialog mode nothing opens, and false is returned, until setAdapter has been called.
		return value;
	}
	
	@Override
	public void setSelection(int position) {
	    super.setSelection(position);
	}
	
	/**
	 * A selectable spinner selects the first item. An unselectable one drops the Spinner's
	 * adapter, and in dialog mode a wrap-content height is fixed at 46 dp so the empty view keeps
	 * its size.
	 */
	private void refreshSelection() {
	    if (selectable) {
	    	setSelection(0, true);
	    } else if (!selectable) {
	    	super.setAdapter(null);
	    	if (useDialog && getLayoutParams() != null 
	    	        && getLayoutParams().height == LayoutParams.WRAP_CONTENT) {
	    		getLayoutParams().height = DensityUtils.dipToPx(46);
	    		invalidate();
	    	}
	    }
	}

	/**
	 * Forwards to the listener's onNothingSelected only if a listener is set.
	 */
	void notifyNothingSelected() {
	    if (getOnItemSelectedListener() != null) {
	        getOnItemSelectedListener().onNothingSelected(this);
	    }
	}
	
	private final class DropDownAdapter extends BaseAdapter 
	implements OnItemClickListener {
	    private int backgroundRes;
	    private boolean lastItemTransparent;
	    private boolean primaryText;
	    public DropDownAdapter(int backgroundRes, 
	            boolean lastItemTransparent, boolean primaryText) {
	        this.backgroundRes = backgroundRes;
	        this.lastItemTransparent = lastItemTransparent;
	        this.primaryText = primaryText;
	    }

		/**
		 * Counts and items are read from the caller's adapter on every call, so both wrappers
		 * follow it; with no adapter the count is 0 and ids are -1.
		 */
		@Override
		public final int getCount() {
			return adapter == null ? 0 : adapter.getCount();
		}

		@Override
		public final Object getItem(int position) {
			return adapter == null ? null : adapter.getItem(position);
		}

		@Override
		public final long getItemId(int position) {
			return adapter == null ? -1 : adapter.getItemId(position);
		}
		
		@Override
		public final View getView(int position, View convertView,
				ViewGroup parent) {
			// In dialog mode the collapsed view is drawn with the same text rendering as the list
			// rows.
			return !useDialog ? adapter.getView(position, convertView, parent) 
			        : getDropDownView(position, convertView, parent);
		}

		@Override
		public final View getDropDownView(int position, View convertView,
				ViewGroup parent) {
		    View value = null;
		    if (!useDialog) {
		        value = adapter.getDropDownView(position, convertView, parent);
		    } else if (position >= 0 && position < getCount()) {
		        ViewHolder holder = null;
		    	// A recycled row is reused only if it carries a ViewHolder tag; otherwise a new
		    	// row is inflated.
		    	if (convertView != null && convertView.getTag() instanceof ViewHolder) {
		            holder = (ViewHolder) convertView.getTag();
		        } else {
		            convertView = LayoutInflater.from(getContext()).inflate(R.layout.default_item_text, parent, false);
		            holder = new ViewHolder();
		            holder.textView = (TextView) convertView.findViewById(R.id.textview);
		        }
		    	Object object = getItem(position);
	            // A SpinnerItem shows its list text in the drop-down and its short text when
	            // collapsed, with null shown as empty; other objects use toString, and a null item
	            // leaves the row's text unchanged.
	            if (object instanceof SpinnerItem) {
		            SpinnerItem item = (SpinnerItem) getItem(position);
		            if (primaryText)
		            	holder.textView.setText(item.getListText() == null ? "" : item.getListText());
		            else
		            	holder.textView.setText(item.getShortText() == null ? "" : item.getShortText());
		        } else {
		        	if (object != null)
		        		holder.textView.setText(object.toString() == null ? "" : object.toString());
		        }
		        
	            // The configured color and size apply only to the collapsed view.
	            if (!primaryText) {
	            	holder.textView.setTextColor(textColor);
	            	holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	            }

		        // In the drop-down list the last row is transparent, and every other row gets
		        // backgroundRes.
		        if (lastItemTransparent && position == getCount() - 1) {
		            convertView.setBackgroundResource(R.color.transparent);
	            } else {
	            	convertView.setBackgroundResource(backgroundRes);
	            }
	            
	            value = convertView;
		    }
		    return value;					
		}

		@Override
		public final void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
	        // Dismisses the dialog first; if refreshSelection had cleared the Spinner's adapter,
	        // the collapsed wrapper is restored so the chosen row can be displayed.
	        dialog.dismiss();
		    if (CustomSpinner.super.getAdapter() == null)
            	CustomSpinner.super.setAdapter(collapsedAdapter);
			CustomSpinner.this.setSelection(position);
            itemClicked = true;
		}
	}
	
	private final class ViewHolder {
        public TextView textView;
    }
}
