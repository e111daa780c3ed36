/*
 * Form row with a title, an EditText and an error marker, built from the base class's attributes.
 * The limits string sets a maximum-length filter, a minimum length and regex rules. Losing focus
 * runs validate, which checks the text and shows or hides the error marker. showError swaps a
 * visible marker for a popup holding errorMessage and posts a HideErrorTask after 3000 ms.
 */
package com.prinera.android.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.oblalor.lib.core.util.DensityUtils;
import com.prinera.android.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputEditItem extends InputBaseItem {

	private View rootView;

	private TextView titleView;

	private EditText contentView;

	PopupWindow errorPopup;

	View errorView;

	/**
	 * -1 means no minimum length is checked.
	 */
	private int minLength = -1;

	public InputEditItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// Inflated without a root, so the addView call at the end supplies the row's match-parent
		// width and wrap-content height.
		this.rootView = inflater.inflate(R.layout.item_input_edit, null);
		this.titleView = (TextView) rootView.findViewById(R.id.input_title_tv);
        this.contentView = (EditText) rootView.findViewById(R.id.input_content_et);
		this.errorView = rootView.findViewById(R.id.pub_error);
		
		this.contentView.setOnFocusChangeListener(new FocusValidator());
		
		if (!TextUtils.isEmpty(this.title)) {
			titleView.setText(this.title);
		}

		if (!TextUtils.isEmpty(this.hint)) {
			contentView.setHint(this.hint);
		}

		if (this.lines != 0) {
			contentView.setLines(this.lines);
		}

        // limits has the form max#@#@#min#@#@#rules; "20#@#@#6#@#@#^[0-9]+$" gives a 20-character
        // cap, a minimum of 6 and one rule. A missing part or a non-numeric number throws, and
        // that is caught. Values assigned before the throw stay, so "20" alone still caps at 20.
        if (!TextUtils.isEmpty(this.limits)) {
            String[] limitArr = this.limits.split("#@#@#");
            int maxLength = -1;
            minLength = -1;
            
            try {
                if (limitArr.length > 0) {
                    maxLength = Integer.valueOf(limitArr[0]);
                    minLength = Integer.valueOf(limitArr[1]);
                    
                    validationRules = limitArr[2];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            if (maxLength != -1) {
                // The filter array replaces any filters already on the EditText.
                contentView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }
        }

		contentView.setOnTouchListener(new EditTouchListener(this));
		
		addView(rootView, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 
				LayoutParams.WRAP_CONTENT));
	}

    public final boolean validate() {
        boolean valid;
        if (contentView != null) {
            String text = contentView.getText().toString();
            String content = "";
            if (!TextUtils.isEmpty(text)) {
                // Tabs, carriage returns, newlines and spaces are stripped before checking, so the
                // minimum length counts only the other characters: "ab c" counts as 3.
                content = Pattern.compile("\t|\r|\n| ").matcher(text).replaceAll("");
                content.replace(" ", "");
                // Trimming happens inside validate, so every validate call can rewrite the field;
                // the cursor then goes to the end.
                if (trimOnFocusLost) {
                    String processedContent = text.trim();
                    contentView.setText(processedContent);
                    if (!TextUtils.isEmpty(processedContent)) {
                        Selection.setSelection(contentView.getText(), processedContent.length()); 
                    }
                }
            }
            
            if (TextUtils.isEmpty(content)) {
                content = "";
            }
            
            // A field that is not required always passes, whatever the rules. A required field
            // with no non-whitespace text fails.
            if (!required) {
                valid = true;
            } else if (!TextUtils.isEmpty(content)) {
                if (minLength != -1 && content.length() < minLength) {
                    valid = false;
                } else if (!TextUtils.isEmpty(this.validationRules)) {
                    CharSequence rules = this.validationRules;
                    if (rules != null && content != null) {
                        // Rules are split on "######" and each must match the whole stripped text.
                        // A "%%%%%%" prefix (6 characters, hence substring(6)) inverts a rule. The
                        // loop stops at the first failure, so "^\d+$######%%%%%%^0+$" accepts
                        // digits only but rejects "000".
                        String[] patterns = ((String) rules).split("######");
                        valid = false;
                        for (int i = 0; i < patterns.length; i++) {
                            String pattern = patterns[i];
                            boolean negate;
                            // a leading "%%%%%%" marks a pattern the content must not match
                            if (pattern.indexOf("%%%%%%") == 0) {
                                pattern = patterns[i].substring(6);
                                negate = true;
                            } else {
                                negate = false;
                            }
                            Matcher matcher = Pattern.compile(pattern).matcher(content.trim());
                            if (negate) {
                                valid = !matcher.matches();
                            } else {
                                valid = matcher.matches();
                            }
                            if (!valid) {
                                break;
                            }
                        }
                    } else {
                        valid = false;
                    }
                } else {
                    valid = true;
                }
            } else {
                valid = false;
            }
            
        } else {
            valid = false;
        }
        
        // The marker's visibility always mirrors the result.
        if (valid) {
            errorView.setVisibility(View.GONE);
        } else {
            errorView.setVisibility(View.VISIBLE);
        }
        
        return valid;
    }

	/**
	 * Acts only while the error marker is showing. The popup is created once and reused.
	 */
	protected final void showError(View v) {
		if (errorView.isShown()) {
			errorView.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(errorMessage)) {
				if (errorPopup == null) {
					TextView content = (TextView) inflater
							.inflate(R.layout.custom_toast_lv, null);
					errorPopup = new PopupWindow(content, 
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
				}
				
				TextView txtView = (TextView) errorPopup.getContentView();
				txtView.setText(errorMessage);
				errorPopup.setFocusable(false);
				errorPopup.setOutsideTouchable(true);
				errorPopup.setBackgroundDrawable(new BitmapDrawable());
				this.getContext().getSystemService(Context.WINDOW_SERVICE);

				Paint tp = txtView.getPaint();
				float txtWidth = tp.measureText(errorMessage);

				// Centres the popup's text under v, then shifts it left by dp(30f): text 200 wide
				// under a view 100 wide gives -(100 - 50) - dp(30f). The -7 raises it 7 pixels.
				int offset = -(((int) txtWidth / 2) - (v.getWidth() / 2))
						- DensityUtils.dp(30f);
				errorPopup.showAsDropDown(v, offset, -7);

				v.postDelayed(new HideErrorTask(this), 3000);
			}
		}
	}

	private final class FocusValidator implements View.OnFocusChangeListener {

		@Override
		public final void onFocusChange(View v, boolean hasFocus) {
			// Validation runs only when focus leaves the field, not when it arrives.
			if (!hasFocus) {
				validate();
			}
		}

	}

}
