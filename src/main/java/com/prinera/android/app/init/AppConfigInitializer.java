package com.prinera.android.app.init;

import com.oblalor.lib.core.util.AppContext;
import com.prinera.android.JobApplication;

public class AppConfigInitializer {

	/** Fills AppContext (context, package, version, screen) from the running application. */
	public static void init() {
		// Must run before anything reads AppContext.context, such as ResumeHandler.loadResume.
		AppContext.init(JobApplication.getInstance());
	}
}
