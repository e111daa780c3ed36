/*
 * Caches the seven views of one work experience row, including the modify button and the dashed
 * separator, plus the WorkExperienceAdapter2 that created it.
 */
package com.bj58.quicktohire.adapter;

import android.view.View;
import android.widget.TextView;

class WorkExperienceHolder {
	public TextView companyName;
	public TextView jobCategory;
	public TextView workLength;
	public TextView contentTip;
	public TextView content;
	public TextView modify;
	public View dashedLine;
	final WorkExperienceAdapter2 adapter;

	WorkExperienceHolder(WorkExperienceAdapter2 adapter) {
		this.adapter = adapter;
	}
}
