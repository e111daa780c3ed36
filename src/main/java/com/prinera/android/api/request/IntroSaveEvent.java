/*
 * Request carrying the introduction text; ResumeHandler answers with success or fail.
 */
package com.prinera.android.api.request;

/** Saves the self introduction. */
public class IntroSaveEvent {
	public String description;

	public static class IntroSaveSuccessEvent {
	}

	public static class IntroSaveFailEvent {
		public String message;
	}
}
