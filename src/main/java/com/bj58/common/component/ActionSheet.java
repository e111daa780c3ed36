/*
 * The sheet is built in code: onCreateView attaches it directly to the activity's content view and
 * returns the fragment's default view. Builder.show packs the titles and the outside-tap flag into
 * arguments, and show and dismiss add and pop a back-stack entry. onDestroyView, which runs when
 * the fragment is removed (also by Back), posts ActionSheetDismissRunnable and reports whether the
 * sheet was cancelled.
 */
package com.bj58.common.component;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Bottom sheet of buttons over a dimmed screen, shown as a fragment on top of the activity's
 * content: a tap on a button reports its index, the cancel button (or a tap outside, when allowed)
 * cancels; both close the sheet and report the dismissal.
 */
public class ActionSheet extends Fragment implements View.OnClickListener {
    private static final String ARG_CANCEL_TITLE = "cancel_title";
    private static final String ARG_OTHER_TITLES = "other_titles";
    private static final String ARG_CANCELABLE_ONTOUCHOUTSIDE = "cancelable_ontouchoutside";
    /**
     * The cancel button's view id. The other buttons get ids 101, 102 and so on, so an id minus
     * 101 is that button's title index.
     */
    private static final int CANCEL_BUTTON_ID = 100;
    /**
     * The dimmed background's id lies below every button id, so onClick can tell background,
     * cancel and title buttons apart.
     */
    private static final int BG_VIEW_ID = 10;
    /**
     * Saves the dismissed flag across recreation, so a restored sheet knows whether it is showing.
     */
    private static final String EXTRA_DISMISSED = "extra_dismissed";

    ViewGroup containerView;
    View sheetView;
    private ActionSheetCallback listener;
    /**
     * Starts true so the first show goes through. show and dismiss each act only from the opposite
     * state, so repeated calls do nothing.
     */
    private boolean dismissed = true;
    /**
     * Stays true unless a title button is tapped, and is reported to the listener when the view is
     * destroyed.
     */
    private boolean isCancel = true;

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context, fragmentManager);
    }

    public void show(FragmentManager manager, String tag) {
        if (!dismissed) {
            return;
        }
        dismissed = false;
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // The back-stack entry lets Back remove the sheet; dismiss pops it again.
        ft.addToBackStack(null);
        // Allowing state loss lets the sheet show even after onSaveInstanceState, at the cost that
        // the transaction may be lost on restore.
        ft.commitAllowingStateLoss();
    }

    public void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        // Pops the entry that show added before removing the fragment, so no stale entry remains.
        getFragmentManager().popBackStack();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.remove(this);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // A restored sheet takes its saved flag, while a fresh one keeps true until show is
            // called.
            dismissed = savedInstanceState.getBoolean(EXTRA_DISMISSED);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(EXTRA_DISMISSED, dismissed);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        Context context = getActivity();
        // Density converts the 10 dp padding to pixels; at a density of 2.0 the padding is 20 px.
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(context);
        View bg = new View(context);
        bg.setBackgroundColor(Color.argb(136, 0, 0, 0));
        bg.setId(BG_VIEW_ID);
        bg.setOnClickListener(this);
        root.addView(bg, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (10 * density);
        panel.setPadding(padding, padding, padding, padding);
        String[] titles = args == null ? null : args.getStringArray(ARG_OTHER_TITLES);
        if (titles != null) {
            for (int i = 0; i < titles.length; i++) {
                Button button = new Button(context);
                // Title i gets id 101 + i. With titles {"A","B"} the ids are 101 and 102, and
                // onClick reports 0 and 1.
                button.setId(CANCEL_BUTTON_ID + i + 1);
                button.setText(titles[i]);
                button.setOnClickListener(this);
                panel.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        Button cancel = new Button(context);
        cancel.setId(CANCEL_BUTTON_ID);
        cancel.setText(args == null ? null : args.getString(ARG_CANCEL_TITLE));
        cancel.setOnClickListener(this);
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.topMargin = padding;
        panel.addView(cancel, cancelParams);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        sheetView = root;
        // The sheet goes into android.R.id.content rather than the fragment's container, so it
        // covers the whole content area.
        containerView = (ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        containerView.addView(sheetView);
        // The default onCreateView returns no view, so the fragment itself shows nothing.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Runs through a posted runnable, so it executes after this method and the listener call
        // have finished.
        containerView.post(new ActionSheetDismissRunnable(this));
        if (listener != null) {
            listener.onFragmentSelected(this, isCancel);
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // With outside taps disabled, a background tap is ignored and the sheet stays.
        if (v.getId() == BG_VIEW_ID && !getArguments().getBoolean(ARG_CANCELABLE_ONTOUCHOUTSIDE)) {
            return;
        }
        if (v.getId() != CANCEL_BUTTON_ID && v.getId() != BG_VIEW_ID) {
            if (listener != null) {
                // For example, button id 102 gives 102 - 100 - 1 = 1, the second title.
                listener.onFragmentPosition(this, v.getId() - CANCEL_BUTTON_ID - 1);
            }
            // Only a title button clears the cancel flag; cancel and background taps leave it
            // true.
            isCancel = false;
        }
        dismiss();
    }

    public void setActionSheetListener(ActionSheetCallback listener) {
        this.listener = listener;
    }

    public static class Builder {
        private final FragmentManager fragmentManager;
        private String cancelButtonTitle;
        private String[] otherButtonTitles;
        private String tag = "actionSheet";
        private boolean cancelableOnTouchOutside;
        private ActionSheetCallback listener;
        private final Context context;

        public Builder(Context context, FragmentManager fragmentManager) {
            this.context = context;
            this.fragmentManager = fragmentManager;
        }

        public Builder setCancelButtonTitle(String title) {
            cancelButtonTitle = title;
            return this;
        }

        public Builder setCancelButtonTitle(int strId) {
            return setCancelButtonTitle(context.getString(strId));
        }

        public Builder setOtherButtonTitles(String... titles) {
            otherButtonTitles = titles;
            return this;
        }

        public Builder setItems(String... titles) {
            return setOtherButtonTitles(titles);
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setListener(ActionSheetCallback listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            cancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            // Same as setCancelableOnTouchOutside; Back still closes the sheet through the back
            // stack either way.
            return setCancelableOnTouchOutside(cancelable);
        }

        public ActionSheet show() {
            Bundle args = new Bundle();
            args.putString(ARG_CANCEL_TITLE, cancelButtonTitle);
            args.putStringArray(ARG_OTHER_TITLES, otherButtonTitles);
            args.putBoolean(ARG_CANCELABLE_ONTOUCHOUTSIDE, cancelableOnTouchOutside);
            // Fragment.instantiate creates the sheet with its public no-argument constructor and
            // attaches args, so the arguments survive recreation.
            ActionSheet sheet = (ActionSheet) Fragment.instantiate(context, ActionSheet.class.getName(), args);
            // The listener lives only in a field, so a sheet the system recreates has none and
            // reports nothing.
            sheet.setActionSheetListener(listener);
            sheet.show(fragmentManager, tag);
            return sheet;
        }
    }
}
