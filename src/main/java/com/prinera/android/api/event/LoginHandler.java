package com.prinera.android.api.event;

import com.oblalor.lib.core.util.AppContext;
import com.prinera.android.api.ApiClient;
import com.prinera.android.api.request.RegisterRequestEvent;
import com.prinera.android.common.user.UserSession;
import com.prinera.android.core.event.ThirdRegisterEvent;
import com.prinera.android.core.event.UserEvents;
import com.prinera.android.data.event.VerifyCodeEvents;
import com.prinera.android.user.UserHelper;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import java.io.IOException;

/**
 * Signing in and registering by phone number and SMS verify code, and the resume basics the
 * login screen checks afterwards.
 */
public class LoginHandler {

	private final EventBus bus = EventBus.getDefault();

	public void onEventBackgroundThread(VerifyCodeEvents.VerifyCodeEvent request) {
		try {
			ApiClient.post("code/send", ApiClient.params("phone", request.phone));
			bus.post(new LoginEvents.VerifyCodeFinished());
		} catch (IOException e) {
			LoginEvents.VerifyCodeFailure failure = new LoginEvents.VerifyCodeFailure();
			failure.message = e.getMessage();
			bus.post(failure);
		}
	}

	public void onEvent(VerifyCodeEvents.LoginStartEvent request) {
		bus.post(new LoginEvents.LoginStarted());
	}

	public void onEventBackgroundThread(VerifyCodeEvents.LoginEvent request) {
		try {
			JSONObject data = signIn("login", request.phone, request.verifyCode);
			LoginEvents.LoginSuccess success = new LoginEvents.LoginSuccess();
			success.userId = data.getString("userId");
			success.token = data.getString("token");
			bus.post(success);
		} catch (Exception e) {
			LoginEvents.LoginFailure failure = new LoginEvents.LoginFailure();
			failure.message = e.getMessage();
			bus.post(failure);
		}
	}

	public void onEventBackgroundThread(AccountEvents request) {
		try {
			JSONObject profile = new JSONObject(ResumeHandler.loadResume().getString("profile"));
			AccountEvents.ResumeInfoSuccess success = new AccountEvents.ResumeInfoSuccess();
			success.name = profile.optString("name");
			success.gender = profile.optString("sex");
			success.birthday = profile.optString("birthdate");
			success.phone = profile.optString("phone");
			bus.post(success);
		} catch (Exception e) {
			AccountEvents.ResumeInfoFailure failure = new AccountEvents.ResumeInfoFailure();
			failure.message = e.getMessage();
			bus.post(failure);
		}
	}

	public void onEventBackgroundThread(RegisterRequestEvent.VerifyCodeRequestEvent request) {
		try {
			ApiClient.post("code/send", ApiClient.params("phone", request.phone));
			bus.post(new RegisterRequestEvent.VerifyCodeSuccessEvent());
		} catch (IOException e) {
			RegisterRequestEvent.VerifyCodeFailEvent failure = new RegisterRequestEvent.VerifyCodeFailEvent();
			failure.message = e.getMessage();
			bus.post(failure);
		}
	}

	public void onEventBackgroundThread(RegisterRequestEvent request) {
		try {
			JSONObject data = signIn("register", request.phone, request.verifyCode);
			RegisterRequestEvent.RegisterSuccessEvent success = new RegisterRequestEvent.RegisterSuccessEvent();
			success.userId = data.getString("userId");
			success.token = data.getString("token");
			bus.post(success);
		} catch (Exception e) {
			RegisterRequestEvent.RegisterFailEvent failure = new RegisterRequestEvent.RegisterFailEvent();
			failure.message = e.getMessage();
			bus.post(failure);
		}
	}

	public void onEventBackgroundThread(UserEvents.SendVerifyCodeEvent request) {
		try {
			ApiClient.post("code/send", ApiClient.params("phone", request.phone));
		} catch (IOException e) {
			ThirdRegisterEvent.FailedEvent failure = new ThirdRegisterEvent.FailedEvent();
			failure.message = e.getMessage();
			bus.post(failure);
		}
	}

	public void onEventBackgroundThread(ThirdRegisterEvent request) {
		try {
			JSONObject data = ApiClient.postData("third/register", ApiClient.params("phone", request.phone, "code",
					request.verifyCode, "platform", request.platform, "thirdId", request.thirdId, "thirdToken",
					request.thirdToken));
			UserSession.userId = data.getString("userId");
			UserSession.currentUser = UserSession.userId;
			// stored here as well: the screen posts the avatar upload before it stores them
			UserHelper.prefs(AppContext.context).edit().putString("user_id", UserSession.userId)
					.putString("token", data.getString("token")).commit();
			ThirdRegisterEvent.SuccessEvent success = new ThirdRegisterEvent.SuccessEvent();
			success.userId = data.getString("userId");
			success.token = data.getString("token");
			bus.post(success);
		} catch (com.prinera.android.api.ApiException e) {
			ThirdRegisterEvent.FailedEvent failure = new ThirdRegisterEvent.FailedEvent();
			failure.message = e.getMessage();
			bus.post(failure);
		} catch (IOException e) {
			ThirdRegisterEvent.ErrorEvent error = new ThirdRegisterEvent.ErrorEvent();
			error.message = e.getMessage();
			bus.post(error);
		} catch (Exception e) {
			ThirdRegisterEvent.ExceptionEvent error = new ThirdRegisterEvent.ExceptionEvent();
			error.message = e.getMessage();
			bus.post(error);
		}
	}

	/** Signs in at {@code path} ("login" or "register") and makes the user this process's user. */
	private JSONObject signIn(String path, String phone, String code) throws Exception {
		JSONObject data = ApiClient.postData(path, ApiClient.params("phone", phone, "code", code));
		UserSession.userId = data.getString("userId");
		UserSession.currentUser = UserSession.userId;
		return data;
	}
}
