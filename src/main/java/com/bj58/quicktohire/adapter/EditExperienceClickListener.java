/*
 * Opens AddExperienceActivity in modify mode for one work experience, using
 * WorkExperienceAdapter2's context. It passes source set to modify and the item's experienceId as
 * extras. When AppConfig.eventStatsEnabled is true, it then records a Umeng analytics event for
 * the edit click.
 */
package com.bj58.quicktohire.adapter;

import android.content.Intent;
import android.view.View;

import com.bj58.quicktohire.activity.mine.AddExperienceActivity;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.ExperienceItem;
import com.umeng.analytics.MobclickAgent;

class EditExperienceClickListener implements View.OnClickListener {
	final ExperienceItem experience;
	final WorkExperienceAdapter2 adapter;

	EditExperienceClickListener(WorkExperienceAdapter2 adapter, ExperienceItem experience) {
		this.adapter = adapter;
		this.experience = experience;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(this.adapter.context, AddExperienceActivity.class);
		intent.putExtra("source", "modify");
		intent.putExtra("experienceId", this.experience.getExperienceId());
		this.adapter.context.startActivity(intent);
		if (AppConfig.eventStatsEnabled) {
			MobclickAgent.onEvent(this.adapter.context, "gongzuojingyan_yulan_bianji");
		}

	}
}
