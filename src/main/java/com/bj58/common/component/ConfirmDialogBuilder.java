/*
 * Chained setters store texts, callbacks and display flags, and create() turns them into a
 * ConfirmDialog by inflating alert_view and then configuring icon, title, the neutral, positive
 * and negative buttons, message, optional edit field, checkbox and extra content, in that order.
 * Each configured button gets a listener object holding this builder and the dialog: with a
 * callback it dismisses and then calls it, otherwise it only dismisses. Those listeners read
 * positiveListener, negativeListener, neutralListener and dialogView from the builder when
 * clicked, so these fields are package-private. dialogView is replaced on each create(), so
 * callbacks always receive the view from the latest create() on this builder.
 */
package com.bj58.common.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinera.android.R;

public class ConfirmDialogBuilder {

	/**
	 * Used for every resource lookup, both in the int setters and in create().
	 */
	private Context context;
	/**
	 * A CharSequence, so setTitle(int) keeps any styled text that getText returns.
	 */
	private CharSequence title;
	private String message;
	private View contentView;
	private String positiveText;
	/**
	 * A null callback still shows the button when its text is set; a click then only dismisses.
	 */
	ItemActionCallback positiveListener;
	private String negativeText;
	ItemActionCallback negativeListener;
	private String neutralText;
	ItemActionCallback neutralListener;
	
	/**
	 * Null and false both leave the checkbox row at its layout default; only true shows it.
	 */
	private Boolean showCheckBox;
	private String checkBoxText;
	CheckBoxListener checkBoxListener;
	
	/**
	 * The inflated layout from the last create(); click callbacks receive it as their view
	 * argument.
	 */
	View dialogView;
	
	/**
	 * Zero or negative means create() falls back to R.style.alert_style.
	 */
	private int themeRes = 0;
	/**
	 * Zero hides the icon view.
	 */
	private int iconRes;
	/**
	 * Zero keeps the layout's gravity; the style fields below are applied only when greater than
	 * zero.
	 */
	private int titleGravity;
	private int titleStyle;
	private int messageGravity;
	private int messageStyle;
	/**
	 * Null leaves the negative button's visibility as create() set it.
	 */
	private Integer negativeVisibility;
	/**
	 * Applied to each configured button only when greater than zero.
	 */
	private int buttonBackground;
	
	/**
	 * True makes create() replace contentView with an inflated EditText.
	 */
	private Boolean editable;
	private boolean cancelable = true;
	private String hint;
	/**
	 * Zero or less means no length limit on the edit field.
	 */
	private int maxLength;
	
	public ConfirmDialogBuilder(Context context){
		this.context = context;
	}
	
	/**
	 * getText keeps styling, while setMessage(int) below uses getString and gets a plain String.
	 */
	public ConfirmDialogBuilder setTitle(int resId){
		this.title = context.getText(resId);
		return this;
	}
	
	public ConfirmDialogBuilder setTitle(String title){
		this.title = title;
		return this;
	}
	
	public ConfirmDialogBuilder setMessage(String msg){
		this.message = msg;
		return this;
	}
	
	public ConfirmDialogBuilder setMessage(int resId){
		this.message = context.getString(resId);
		return this;
	}
	
	public ConfirmDialogBuilder setCancelable(boolean cancelable){
		this.cancelable = cancelable;
		return this;
	}
	
	public ConfirmDialogBuilder setEditable(Boolean editable){
		this.editable = editable;
		return this;
	}
	
	public ConfirmDialogBuilder setContentView(View v){
		this.contentView = v;
		return this;
	}
	
	public ConfirmDialogBuilder setPositiveButton(int buttonTextRes,ItemActionCallback listener){
		this.positiveText = context.getString(buttonTextRes);
		this.positiveListener = listener;
		return this;
	}
	
	public ConfirmDialogBuilder setPositiveButton(String text,ItemActionCallback listener){
		this.positiveText = text;
		this.positiveListener = listener;
		return this;
	}
	
	public ConfirmDialogBuilder setNegativeButton(int buttonTextRes,ItemActionCallback listener){
		this.negativeText = context.getString(buttonTextRes);
		this.negativeListener = listener;
		return this;
	}
	
	public ConfirmDialogBuilder setNegativeButton(String text,ItemActionCallback listener){
		this.negativeText = text;
		this.negativeListener = listener;
		return this;
	}
	
	@SuppressLint("InflateParams")
	public ConfirmDialog create(){
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// The default is stored back in themeRes, so later create() calls use it directly.
		if(themeRes <= 0) this.themeRes = R.style.alert_style;
		// The dialog is created before the views are configured because every button listener
		// captures it.
		final ConfirmDialog dialog = new ConfirmDialog(context, themeRes);
		// Inflated without a parent; its width is set afterwards on the dialog window.
		dialogView = inflater.inflate(R.layout.alert_view, null);
		
		if(iconRes == 0){
			((ImageView)dialogView.findViewById(R.id.im_alert_icon)).setVisibility(View.GONE);
		}else{
			((ImageView)dialogView.findViewById(R.id.im_alert_icon)).setImageResource(iconRes);
		}
		
		// Whitespace-only titles such as "  " are hidden as well as null ones.
		if(title == null || title.toString().trim().length() == 0){
			((TextView) dialogView.findViewById(R.id.im_alert_title)).setVisibility(View.GONE);
		}else{
			TextView tv = (TextView) dialogView.findViewById(R.id.im_alert_title);
			if(titleStyle > 0){
				tv.setTextAppearance(context, titleStyle);
			}
			tv.setText(this.title);
			if(titleGravity != 0){
				tv.setGravity(titleGravity);
			}
		}
		
		// Without neutral text both the neutral button and the second divider line are hidden.
		if(neutralText != null){
			Button btn = (Button) dialogView.findViewById(R.id.im_alert_neutral);
			if(buttonBackground > 0) btn.setBackgroundResource(buttonBackground);
			btn.setText(neutralText);
			if(neutralListener != null){
				btn.setOnClickListener(new NeutralClickListener(this, dialog));
			}else{
				btn.setOnClickListener(new NeutralDismissListener(this, dialog));
			}
		}else{
			dialogView.findViewById(R.id.im_alert_neutral).setVisibility(View.GONE);
			dialogView.findViewById(R.id.im_alert_second_line).setVisibility(View.GONE);
		}
		
		// Without positive text the positive button and its divider are hidden, and the negative
		// button switches to the single-button background.
		if(positiveText != null){
			Button btn = (Button) dialogView.findViewById(R.id.im_alert_positive);
			if(buttonBackground > 0) btn.setBackgroundResource(buttonBackground);
			btn.setText(positiveText);
			if(positiveListener != null){
				btn.setOnClickListener(new PositiveClickListener(this, dialog));
			}else{
				btn.setOnClickListener(new PositiveDismissListener(this, dialog));
			}
		}else{
			dialogView.findViewById(R.id.im_alert_positive).setVisibility(View.GONE);
			dialogView.findViewById(R.id.im_alert_single_line).setVisibility(View.GONE);
			dialogView.findViewById(R.id.im_alert_negative).setBackgroundResource(R.drawable.alert_single_button_background);
		}

                // Without negative text, the button stays visible with fixed text. Its click only
                // dismisses the dialog.
                if(negativeText != null){
                        Button btn = (Button) dialogView.findViewById(R.id.im_alert_negative);
                        if(buttonBackground > 0) btn.setBackgroundResource(buttonBackground);
                        btn.setText(negativeText);
                        if(negativeListener != null){
                            btn.setOnClickListener(new NegativeClickListener(this, dialog));
                        }else{
                            btn.setOnClickListener(new NegativeDismissListener(this, dialog));
                        }
                }else{
	            ((Button)dialogView.findViewById(R.id.im_alert_negative)).setText("取消");
	            dialogView.findViewById(R.id.im_alert_negative).setOnClickListener(new NegativeDismissListener(this, dialog));

                    // This background applies even when the positive button is shown.
                    dialogView.findViewById(R.id.im_alert_negative).setBackgroundResource(R.drawable.alert_single_button_background);
		}

		// Runs after the negative button is set up, so for example View.GONE hides it even when it
		// only carries the default text.
		if(negativeVisibility != null){
			dialogView.findViewById(R.id.im_alert_negative).setVisibility(negativeVisibility);
		}
		
		// Only null hides the message; an empty string keeps the view visible.
		if(message != null){
			TextView tv = (TextView) dialogView.findViewById(R.id.im_alert_message);
			if(messageStyle > 0){
				tv.setTextAppearance(context, messageStyle);
			}
			((TextView) dialogView.findViewById(R.id.im_alert_message)).setText(message);
			if(messageGravity != 0){
				((TextView) dialogView.findViewById(R.id.im_alert_message)).setGravity(messageGravity);
			}
		}else{
			((TextView) dialogView.findViewById(R.id.im_alert_message)).setVisibility(View.GONE);
		}
		
		// Any view given to setContentView is discarded here; hint and maxLength take effect only
		// on this path.
		if(editable != null && editable){
			this.contentView = (EditText) inflater.inflate(R.layout.alert_edit_text, null);
			if(hint != null){
				((EditText)contentView).setHint(hint);
			}
			if(maxLength > 0){
				// With maxLength 20, typing or pasting stops at 20 characters; setFilters replaces
				// any filters the inflated EditText had.
				InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
				InputFilter[] filters = {lengthFilter};
				((EditText)contentView).setFilters(filters);
			}
		}
		
		if(showCheckBox != null && showCheckBox){
			((LinearLayout) dialogView.findViewById(R.id.im_alert_checkbox_ll)).setVisibility(View.VISIBLE);
			CheckBox checkBox = (CheckBox) dialogView.findViewById(R.id.im_alert_checkbox);
			if(checkBox != null && checkBoxText != null) checkBox.setText(checkBoxText);
			if(checkBox != null && checkBoxListener != null){
				// The listener is attached only when a checkBoxListener exists, so checking the
				// box otherwise calls nothing.
				checkBox.setOnCheckedChangeListener(new CheckBoxChangeListener(this));
			}
		}
		
		// The message is stretched to full width and the extra view is appended as the last child
		// of the content layout.
		if(contentView != null){
			((TextView) dialogView.findViewById(R.id.im_alert_message))
					.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT));
			((LinearLayout) dialogView.findViewById(R.id.im_alert_content_layout))
					.addView(contentView, new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		
		// Window attributes are set after setContentView so the fixed width from
		// alert_dialog_content_width applies to the dialog window.
		dialog.setContentView(dialogView);
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width =(int)context.getResources().getDimension(R.dimen.alert_dialog_content_width);
		dialog.getWindow().setAttributes(lp);
		// With false, back presses no longer close the dialog; outside-touch behaviour is not set
		// here.
		dialog.setCancelable(cancelable);
		return dialog;
	}

	/**
	 * Takes a View visibility constant and overrides what create() would otherwise choose for the
	 * negative button.
	 */
	public ConfirmDialogBuilder setNegativeVisibility(int visibility){
		this.negativeVisibility = visibility;
		return this;
	}
}
