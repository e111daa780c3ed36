/*
 * Shows a list of strings on a five-row wheel and reports the chosen string through
 * OnItemPickedListener when the right title is tapped. onCreate builds a WheelTextAdapter over
 * items and attaches ValueChangeHandler and ScrollStateHandler, which keep selectedValue and the
 * text sizes in step with the wheel. The current item's text is set to size 24, the rest to 14.
 */
package com.bj58.quicktohire.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bj58.quicktohire.component.wheel.view.WheelView;
import com.prinera.android.R;

import java.util.ArrayList;

public class WheelPickerDialog extends Dialog implements
        View.OnClickListener {

    private Context context;
    private String title;
    private ArrayList<String> items = new ArrayList<>();

    private WheelView dialog;
    private View layoutAddress;
    private View layoutChild;
    private TextView rightTitle, leftTitle, tipText;
    WheelTextAdapter adapter;
    String selectedValue;
    private int selectedTextSize = 24;
    private int normalTextSize = 14;

    private OnItemPickedListener listener;

    public WheelPickerDialog(Context context, String title,
                             ArrayList<String> items1) {
        super(context, R.style.ShareDialog);
        this.context = context;
        this.title = title;
        // Keeps the caller's list itself, and it must hold at least one item by the time onCreate
        // runs.
        items = items1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_myinfo_change_workyear);

        dialog = (WheelView) findViewById(R.id.wv_address_province);
        layoutAddress = findViewById(R.id.ly_myinfo_changeaddress);
        layoutChild = findViewById(R.id.ly_myinfo_changeaddress_child);
        rightTitle = (TextView) findViewById(R.id.tv_right_title);
        leftTitle = (TextView) findViewById(R.id.tv_left_title);
        tipText = (TextView) findViewById(R.id.please_choose);
        leftTitle.setText(title);
        tipText.setVisibility(View.GONE);
        layoutAddress.setOnClickListener(this);

        layoutChild.setOnClickListener(this);
        rightTitle.setOnClickListener(this);

        // indexOfItem(items.get(0)) returns 0, so the adapter and the wheel both open on the first
        // item whatever selectedValue holds.
        adapter = new WheelTextAdapter(this, context, items,
                indexOfItem(items.get(0)), selectedTextSize, normalTextSize);

        dialog.setVisibleItems(5);
        dialog.setViewAdapter(adapter);
        dialog.setCurrentItem(indexOfItem(items.get(0)));
        if (selectedValue == null) {
            selectedValue = items.get(0);
        }

        // Listeners are added after setCurrentItem, so the initial position does not reach
        // ValueChangeHandler.
        dialog.addChangingListener(new ValueChangeHandler(this));

        dialog.addScrollingListener(new ScrollStateHandler(this));
    }

    /**
     * Linear search returning the index of the first equal item. For [a, b, c], b gives 1; a
     * missing value like z gives 3, the list size, and also resets selectedValue to a.
     */
    public int indexOfItem(String value) {
        int index = 0;

        for (int i = 0, size = items.size(); i < size; i++) {
            if (value.equals(items.get(i))) {
                return index;
            } else {
                index++;
            }
        }

        selectedValue = items.get(0);
        return index;
    }

    /**
     * Null or empty input is ignored. Called before show, it sets the value reported on confirm
     * until the wheel moves; the wheel itself is not moved.
     */
    public void setSelectedValue(String item) {
        if (item != null && item.length() > 0) {
            this.selectedValue = item;
        }
    }

    /**
     * Walks the views the adapter has created, which must be TextViews, and sizes every view whose
     * text equals item as selected, so duplicates are all enlarged.
     */
    public void highlightItem(String item, WheelTextAdapter adapter1) {
        ArrayList<View> arrayList = adapter1.getItemViews();
        for (int i = 0, size = arrayList.size(); i < size; i++) {
            TextView textview = (TextView) arrayList.get(i);
            if (item.equals(textview.getText().toString())) {
                textview.setTextSize(selectedTextSize);
            } else {
                textview.setTextSize(normalTextSize);
            }
        }

    }

    public void setOnItemPickedListener(OnItemPickedListener listener) {
        this.listener = listener;
    }

    /**
     * The right title reports selectedValue, which starts as the first item unless setSelectedValue
     * was called earlier, and then follows the wheel. Taps on the inner layout return early, so the
     * dialog stays open; any other tap dismisses it.
     */
    @Override
    public void onClick(View v) {
        if (v == rightTitle) {
            if (listener != null) {
                listener.onItemPicked(selectedValue);
            }
        } else if (v == layoutChild) {
            return;
        } else {
            dismiss();
        }
        dismiss();
    }

}
