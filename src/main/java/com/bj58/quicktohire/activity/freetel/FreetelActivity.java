/*
 * Hosts a free-call screen that first asks the user to log in with a phone number and SMS
 * verification code, then swaps to a dialer with an on-screen keypad, a live number search list
 * and a two-page pager of call history and contacts. Keypad, paste and backspace clicks keep the
 * digits buffer and inputPhoneEdit in step, then refresh which views show and rerun the
 * ContactsManager search behind the search adapter. Login and call requests go out through
 * VerifyCodeApi and InterviewCallApi with getProxyHandler(). Their replies come back in
 * onProxyResult, keyed by action name and error code. The phone field carries the dialed number
 * from request to reply, and EventBus events toggle between the login and dialer layouts.
 */
package com.bj58.quicktohire.activity.freetel;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj58.common.activity.BaseActivity;
import com.bj58.common.fragment.BaseFragment;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.utils.DeviceInfo;
import com.bj58.common.utils.DialogUtils;
import com.bj58.common.utils.NetworkUtils;
import com.bj58.common.utils.StringUtils;
import com.bj58.common.utils.ToastUtils;
import com.bj58.quicktohire.adapter.ContactsAdapter2;
import com.bj58.quicktohire.adapter.PhoneDialer;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.fragment.CallHistoryFragment;
import com.bj58.quicktohire.fragment.ContactsFragment;
import com.bj58.quicktohire.fragment.VisibilityListener;
import com.bj58.quicktohire.model.LaidianBean;
import com.bj58.quicktohire.model.PhoneCode;
import com.bj58.quicktohire.model.eventbus.LoginEvent2;
import com.bj58.quicktohire.model.eventbus.ResumeEvent;
import com.bj58.quicktohire.request.InterviewCallApi;
import com.bj58.quicktohire.request.VerifyCodeApi;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.LoginHelper;
import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.utils.data.ContactsManager;
import com.bj58.quicktohire.utils.data.RequestParams;
import com.bj58.quicktohire.view.MyCodeButton;
import com.prinera.android.R;

import de.greenrobot.event.Subscribe;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the click listener for the keypad and login controls, as the call listener handed to the
 * search adapter, and as the visibility listener handed to the call history page.
 */
public class FreetelActivity extends BaseActivity implements View.OnClickListener,
		PhoneDialer, VisibilityListener {
	// 输入手机号码
	private LinearLayout loginLayout;
	private ImageView backImage;
	private TextView titleText;
	private EditText phoneEdit, verifyCodeEdit;
	private MyCodeButton requestCodeButton;
	private Button submitButton;
	/**
	 * Created on the first code request or login attempt and reused for both after that.
	 */
	private VerifyCodeApi authRequest;
	private UserPrefs appPrefs;

	// 拨号
	private RelativeLayout funcContentLayout; // 登录之后，显示功能区域，如通话、通讯录
	private RelativeLayout titleBarLayout, viewPagerTitleLayout; // 顶部标题栏
	private TextView callLogText, contactsText; // 切换通话通讯录的文本
	private ImageView delAllImage, phoneCenterImage; // 清除所有图标，中间的电话
	private EditText inputPhoneEdit; // 输入框
	private RecyclerView searchPhoneList; // 搜索结果
	private ContactsAdapter2 searchAdapter;
	private ViewPager contentPager; // 内容面板
	private MyPagerAdapter pagerAdapter;
	/**
	 * Number of the call in flight; it is set before each callByLaidian request and read in
	 * onProxyResult for the waiting screen or the system-dialer fallback.
	 */
	private String phone;
	private ClipboardManager clipboardManager;

	// 拨号键盘
	private StringBuilder digits = new StringBuilder(); // 拨号数字
	private RelativeLayout btn1Layout, btn2Layout, btn3Layout, btn4Layout,
			btn5Layout, btn6Layout, btn7Layout, btn8Layout, btn9Layout,
			btn0Layout;
	private RelativeLayout pasteLayout, delLayout;
	private ImageView dialImage;
	private TextView btn1Number, btn2Number, btn3Number, btn4Number,
			btn5Number, btn6Number, btn7Number, btn8Number, btn9Number,
			btn0Number;
	private TextView btn1Letter, btn2Letter, btn3Letter, btn4Letter,
			btn5Letter, btn6Letter, btn7Letter, btn8Letter, btn9Letter,
			btn0Letter;
	/**
	 * Kept so dismissLoadingDialog can close the dialog opened for login; it stays null until the
	 * first login attempt.
	 */
	private Dialog loadingDialog;
	LinearLayout keyboardLayout;
	private RelativeLayout keyboardBtnLayout;
	private TextView keyboardBtnText;

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.fragment_freetel);
	}

	@Override
	protected void initContent() {
		initViews();
		initPager();
	}

	@Override
	protected void loadData() {
	}

	/**
	 * Registers with EventBus before the base class runs, and onDestroy unregisters. Call logs and
	 * contacts load only when the cached call log list is empty and the app-start flag is clear.
	 * The flag is then cleared, so later openings do not count as coming from app start. appPrefs
	 * is assigned here because initViews and initPager read it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		de.greenrobot.event.EventBus.getDefault().register(this);
		appPrefs = UserPrefs.getInstance(this);
		if (ContactsManager.getInstance().callLogs.isEmpty()
				&& !UserPrefs.getInstance(this).isFromAppStart()) {
			ContactsManager.getInstance().loadCallLogs(0);
			ContactsManager.getInstance().loadContacts();
		}
		appPrefs.setFromAppStart(false);
		super.onCreate(savedInstanceState);
		clipboardManager = ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE));
	}

	/**
	 * On KitKat and newer, the placeholder bar is sized to the status bar height so content starts
	 * below it. The method fills every view field, prefills the stored login phone and sets the
	 * code button to count down for 60 * 1000 ms, that is 60 seconds.
	 */
	protected void initViews() {
		if (CommonUtils.isAtLeastKitKat()) {
			LinearLayout llTitleBar = (LinearLayout) findViewById(R.id.ll_opportunity_statusbar);
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llTitleBar
					.getLayoutParams();
			lp.height = getStatusBarHeight();
			llTitleBar.setLayoutParams(lp);
		}

		loginLayout = (LinearLayout) findViewById(R.id.ll_login);
		backImage = (ImageView) findViewById(R.id.iv_back);
		titleText = (TextView) findViewById(R.id.tv_title);
		phoneEdit = (EditText) findViewById(R.id.et_phone);
		verifyCodeEdit = (EditText) findViewById(R.id.et_verify_code);
		requestCodeButton = (MyCodeButton) findViewById(R.id.btn_request_code);
		submitButton = (Button) findViewById(R.id.btn_submit);

		phoneEdit.setText(appPrefs.getLoginPhone());

		backImage.setVisibility(View.GONE);
		requestCodeButton.setCountdownSuffix("秒后重新获取").setIdleText("获取验证码").setCountdownMillis(60 * 1000L);
		titleText.setText(getResources().getString(R.string.main_tab_freetel));

		funcContentLayout = (RelativeLayout) findViewById(R.id.rl_func_content);
		searchPhoneList = (RecyclerView) findViewById(R.id.rv_search_phone);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		searchPhoneList.setLayoutManager(layoutManager);

		keyboardLayout = (LinearLayout) findViewById(R.id.ll_keyboard);
		keyboardBtnLayout = (RelativeLayout) findViewById(R.id.rl_keyboard_btn);
		keyboardBtnText = (TextView) findViewById(R.id.tv_keyboard_btn);
		btn1Layout = (RelativeLayout) findViewById(R.id.rl_btn1);
		btn2Layout = (RelativeLayout) findViewById(R.id.rl_btn2);
		btn3Layout = (RelativeLayout) findViewById(R.id.rl_btn3);
		btn4Layout = (RelativeLayout) findViewById(R.id.rl_btn4);
		btn5Layout = (RelativeLayout) findViewById(R.id.rl_btn5);
		btn6Layout = (RelativeLayout) findViewById(R.id.rl_btn6);
		btn7Layout = (RelativeLayout) findViewById(R.id.rl_btn7);
		btn8Layout = (RelativeLayout) findViewById(R.id.rl_btn8);
		btn9Layout = (RelativeLayout) findViewById(R.id.rl_btn9);
		btn0Layout = (RelativeLayout) findViewById(R.id.rl_btn0);

		btn1Number = (TextView) findViewById(R.id.tv_btn1_number);
		btn2Number = (TextView) findViewById(R.id.tv_btn2_number);
		btn3Number = (TextView) findViewById(R.id.tv_btn3_number);
		btn4Number = (TextView) findViewById(R.id.tv_btn4_number);
		btn5Number = (TextView) findViewById(R.id.tv_btn5_number);
		btn6Number = (TextView) findViewById(R.id.tv_btn6_number);
		btn7Number = (TextView) findViewById(R.id.tv_btn7_number);
		btn8Number = (TextView) findViewById(R.id.tv_btn8_number);
		btn9Number = (TextView) findViewById(R.id.tv_btn9_number);
		btn0Number = (TextView) findViewById(R.id.tv_btn0_number);
		btn1Letter = (TextView) findViewById(R.id.tv_btn1_letter);
		btn2Letter = (TextView) findViewById(R.id.tv_btn2_letter);
		btn3Letter = (TextView) findViewById(R.id.tv_btn3_letter);
		btn4Letter = (TextView) findViewById(R.id.tv_btn4_letter);
		btn5Letter = (TextView) findViewById(R.id.tv_btn5_letter);
		btn6Letter = (TextView) findViewById(R.id.tv_btn6_letter);
		btn7Letter = (TextView) findViewById(R.id.tv_btn7_letter);
		btn8Letter = (TextView) findViewById(R.id.tv_btn8_letter);
		btn9Letter = (TextView) findViewById(R.id.tv_btn9_letter);
		btn0Letter = (TextView) findViewById(R.id.tv_btn0_letter);
		pasteLayout = (RelativeLayout) findViewById(R.id.rl_paste);
		delLayout = (RelativeLayout) findViewById(R.id.rl_del);
		dialImage = (ImageView) findViewById(R.id.iv_dial);

		titleBarLayout = (RelativeLayout) findViewById(R.id.rl_title_bar);
		viewPagerTitleLayout = (RelativeLayout) findViewById(R.id.rl_viewpager_title);
		callLogText = (TextView) findViewById(R.id.tv_calllog);
		contactsText = (TextView) findViewById(R.id.tv_contacts);
		delAllImage = (ImageView) findViewById(R.id.iv_del_all);
		inputPhoneEdit = (EditText) findViewById(R.id.et_input_phone);
		phoneCenterImage = (ImageView) findViewById(R.id.iv_phone_center);
		contentPager = (ViewPager) findViewById(R.id.vp_content);

		// setShowSoftInputOnFocus is called by reflection so that focusing inputPhoneEdit does not
		// raise the system keyboard, leaving only the custom keypad. If the lookup or the call
		// throws, the stack trace is printed and the default keyboard behaviour stays.
		try {
			// 通过反射关闭输入框获取焦点时弹出的系统软键盘
			Method setShowSoftInputOnFocus = EditText.class.getMethod(
					"setShowSoftInputOnFocus", boolean.class);
			setShowSoftInputOnFocus.setAccessible(true);
			setShowSoftInputOnFocus.invoke(inputPhoneEdit, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows exactly one of the login form and the function area, based on the stored login state.
	 * It then attaches the two-page adapter and marks the call log tab as selected, matching page
	 * 0.
	 */
	protected void initPager() {
		if (appPrefs.isLoggedIn()) {
			loginLayout.setVisibility(View.GONE);
			funcContentLayout.setVisibility(View.VISIBLE);
		} else {
			loginLayout.setVisibility(View.VISIBLE);
			funcContentLayout.setVisibility(View.GONE);
		}
		pagerAdapter = new MyPagerAdapter(FreetelActivity.this,
				getSupportFragmentManager());
		contentPager.setAdapter(pagerAdapter);
		callLogText.setSelected(true);
	}

	/**
	 * Most clicks are routed to onClick. keyboardBtnLayout gets a null listener while its text
	 * child gets its own FreetelClickListener, and the search list gets a CallLogScrollListener.
	 */
	@Override
	protected void setListeners() {
		btn1Layout.setOnClickListener(this);
		btn2Layout.setOnClickListener(this);
		btn3Layout.setOnClickListener(this);
		btn4Layout.setOnClickListener(this);
		btn5Layout.setOnClickListener(this);
		btn6Layout.setOnClickListener(this);
		btn7Layout.setOnClickListener(this);
		btn8Layout.setOnClickListener(this);
		btn9Layout.setOnClickListener(this);
		btn0Layout.setOnClickListener(this);
		pasteLayout.setOnClickListener(this);
		delLayout.setOnClickListener(this);
		dialImage.setOnClickListener(this);
		inputPhoneEdit.setOnClickListener(this);
		callLogText.setOnClickListener(this);
		contactsText.setOnClickListener(this);
		delAllImage.setOnClickListener(this);
		phoneCenterImage.setOnClickListener(this);
		requestCodeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		searchPhoneList.addOnScrollListener(new CallLogScrollListener(this));
		keyboardBtnLayout.setOnClickListener(null);
		keyboardBtnText.setOnClickListener(new FreetelClickListener(this));
	}

	/**
	 * Only starts the hide animation; this method does not change keyboardLayout's visibility
	 * itself.
	 */
	public void hideKeyboard() {
		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.keyboard_hide);
		animation.setAnimationListener(new HideViewListener(this));
		keyboardLayout.startAnimation(animation);
	}

	/**
	 * Visibility is set before the animation starts, because an animation on a gone view would not
	 * be seen.
	 */
	public void showKeyboard() {
		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.keyboard_show);
		animation.setAnimationListener(new ShowViewListener(this));
		keyboardLayout.setVisibility(View.VISIBLE);
		keyboardLayout.startAnimation(animation);
	}

	/**
	 * Dispatches on the request's action. Login replies first close the loading dialog, while call
	 * replies rely on the phone field set just before the request.
	 */
	@Override
	protected void onProxyResult(ProxyEntity proxyEntity) {
		switch (proxyEntity.getAction()) {
		case "login":
			dismissLoadingDialog();
			switch (proxyEntity.getErrorCode()) {
			// 100 means success: the returned PhoneCode is saved, a LoginEvent2 carrying its
			// emchat username and password is posted, and the dialer area replaces the login form.
			case 100:
				PhoneCode phoneCode = (PhoneCode) proxyEntity.getData();
				LoginHelper.saveLoginInfo(phoneCode, this);
				ToastUtils.show(this, "登录成功");
				de.greenrobot.event.EventBus.getDefault().post(
						new LoginEvent2(5, null,
								phoneCode.emchat.username,
								phoneCode.emchat.password));
				loginLayout.setVisibility(View.GONE);
				funcContentLayout.setVisibility(View.VISIBLE);
				break;
			case -102:
				ToastUtils.show(this, "验证码错误");
				break;
			// On 1000, and on any other unlisted code, the stored real name and login phone are
			// cleared, so the phone saved in onClick before the request does not remain.
			case 1000:
				appPrefs.setRealName("");
				appPrefs.setLoginPhone("");
				ToastUtils.show(this, "登录失败");
				break;
			default:
				appPrefs.setRealName("");
				appPrefs.setLoginPhone("");
				ToastUtils.show(this, "登录失败");
				break;
			}
			break;
		case "callByLaidian":
			switch (proxyEntity.getErrorCode()) {
			// On success, the returned display number is saved to contacts and the input and
			// digits are emptied together. The idle layout returns and the waiting screen opens
			// with the dialed number.
			case 100:
				LaidianBean laidianBean = (LaidianBean) proxyEntity.getData();
				String displayPhone = laidianBean.srcDisplayNum;
				ContactsManager.getInstance().saveNumberToContacts(displayPhone);
				inputPhoneEdit.setText("");
				int length = digits.length();
				digits.delete(0, length);
				updateViewVisibility(digits.toString());
				Intent intent = new Intent(this, WatingCallActivity.class);
				intent.putExtra("extraPhone", phone);
				startActivity(intent);
				break;
			// -401 falls back to an ACTION_CALL intent for the same number, placed by the system
			// phone app.
			case -401:
				ToastUtils.show(this, "通话时长不足，使用系统电话拨出");
				Intent callIntent = new Intent(Intent.ACTION_CALL,
						Uri.parse("tel:" + phone));
				startActivity(callIntent);
				break;
			default:
				ToastUtils.show(this, "呼出错误，请重新拨打");
				break;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Switches between two states. With no digits, the pager, its tab bar and the center phone
	 * icon show. With any digits, the input, the clear-all icon and the search list show instead.
	 * Only an exactly empty string counts as idle.
	 */
	private void updateViewVisibility(String digits) {
		if ("".equals(digits)) {
			viewPagerTitleLayout.setVisibility(View.VISIBLE);
			delAllImage.setVisibility(View.GONE);
			searchPhoneList.setVisibility(View.GONE);
			contentPager.setVisibility(View.VISIBLE);
			phoneCenterImage.setVisibility(View.VISIBLE);
			inputPhoneEdit.setVisibility(View.GONE);
		} else {
			viewPagerTitleLayout.setVisibility(View.GONE);
			delAllImage.setVisibility(View.VISIBLE);
			searchPhoneList.setVisibility(View.VISIBLE);
			contentPager.setVisibility(View.GONE);
			phoneCenterImage.setVisibility(View.GONE);
			inputPhoneEdit.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * digits must match the editable text character for character, so the same insert goes to both
	 * at the same position. With focus the text goes in at the cursor: digits 1380 with the cursor
	 * at 2 and digit 5 gives 13580. Without focus it is appended at the end. digit can be several
	 * characters when it comes from paste.
	 */
	private void appendDigit(String digit) {
		if (inputPhoneEdit.isFocused()) {
			int cursorPos = inputPhoneEdit.getSelectionStart();
			digits.insert(cursorPos, digit);
			inputPhoneEdit.getEditableText().insert(cursorPos, digit);
		} else {
			digits.append(digit);
			inputPhoneEdit.getEditableText().append(digit);
		}
		updateViewVisibility(digits.toString());
		updateSearchResults(inputPhoneEdit.getText().toString());
	}

	/**
	 * The adapter is built once around ContactsManager's searchResults and is only notified on
	 * later calls, relying on search to refresh the results the adapter was given.
	 */
	private void updateSearchResults(String input) {
		ContactsManager.getInstance().search(input);
		if (searchAdapter == null) {
			searchAdapter = new ContactsAdapter2(
					ContactsManager.getInstance().searchResults, this);
			searchAdapter.setCallListener(this);
			searchPhoneList.setAdapter(searchAdapter);
		} else {
			searchAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Dispatches by view id. A failed check shows a toast and breaks out before any request is
	 * sent.
	 */
	@Override
	public void onClick(View view) {
		StringBuilder formData;
		switch (view.getId()) {
		// 登录
		case R.id.btn_submit:
			// A getNetworkType result of -1 is treated as no connection here and in each other
			// network check in this class.
			if (NetworkUtils.getNetworkType(this) == -1) {
				ToastUtils.show(this, getResources()
						.getString(R.string.no_net));
				break;
			}
			String phoneStr = phoneEdit.getText().toString().trim();
			String verifyCodeStr = verifyCodeEdit.getText().toString().trim();
			if (phoneStr.equals("")) {
				ToastUtils.show(this, "手机号不能为空");
				break;
			}
			if (!StringUtils.isMobileNumber(phoneStr)) {
				ToastUtils.show(this, "手机号格式不正确");
				break;
			}
			// The code must be exactly 6 characters after trimming.
			if (verifyCodeStr.length() != 6) {
				ToastUtils.show(this, "请输入正确邀请码");
				break;
			}
			// The phone is stored before the request so that dial can send it as src after login;
			// failure replies in onProxyResult clear it again.
			appPrefs.setLoginPhone(phoneStr);
			// URL-encoded phone, vc, isRem and imei fields are appended to the base parameter
			// string.
			formData = RequestParams.getBaseParamsString();
			formData.append("phone=").append(CommonUtils.urlEncode(phoneStr));
			formData.append("&vc=").append(
					CommonUtils.urlEncode(verifyCodeStr));
			formData.append("&isRem=false");
			formData.append("&imei=").append(
					CommonUtils.urlEncode(DeviceInfo.getDeviceId2()));

			showLoadingDialog("正在登录，请稍后...");
			if (authRequest == null) {
				authRequest = new VerifyCodeApi(getProxyHandler(), this);
			}
			authRequest.login(formData.toString());
			break;
		// 获取验证码
		case R.id.btn_request_code:
			if (NetworkUtils.getNetworkType(this) == -1) {
				ToastUtils.show(this, getResources()
						.getString(R.string.no_net));
				break;
			}
			String phoneStr2 = phoneEdit.getText().toString().trim();
			if (phoneStr2.equals("")) {
				ToastUtils.show(this, "手机号不能为空");
				break;
			}
			if (!StringUtils.isMobileNumber(phoneStr2)) {
				ToastUtils.show(this, "手机号格式不正确");
				break;
			}
			if (authRequest == null) {
				authRequest = new VerifyCodeApi(getProxyHandler(), this);
			}

			// The countdown starts as soon as the request is sent, without waiting for a reply.
			formData = RequestParams.getBaseParamsString();
			formData.append("phone=")
					.append(CommonUtils.urlEncode(phoneStr2));
			authRequest.requestVerifyCode(formData.toString());
			requestCodeButton.startCountdown();
			break;
		// 清除所有号码
		case R.id.iv_del_all:
			// The text and the buffer are cleared together to keep them in step; the visibility
			// update then hides the search list without running a new search.
			inputPhoneEdit.setText("");
			int length = digits.length();
			digits.delete(0, length);
			updateViewVisibility(digits.toString());
			break;
		// 切换 通话
		case R.id.tv_calllog:
			callLogText.setSelected(true);
			contactsText.setSelected(false);
			// false skips the page scroll animation.
			contentPager.setCurrentItem(0, false);
			break;
		// 切换 通讯录
		case R.id.tv_contacts:
			contactsText.setSelected(true);
			callLogText.setSelected(false);
			contentPager.setCurrentItem(1, false);
			// Switching to contacts hides the keypad at once, without the hide animation.
			keyboardLayout.setVisibility(View.GONE);
			break;
		case R.id.et_input_phone:
			// Tapping the input reopens the keypad only when it is fully gone.
			if (keyboardLayout.getVisibility() == View.GONE) {
				showKeyboard();
			}
			break;
		case R.id.iv_phone_center:
			openActivity(this, FreeTimeActivity.class);
			break;
		// 0-9
		case R.id.rl_btn1:
			appendDigit("1");
			break;
		case R.id.rl_btn2:
			appendDigit("2");
			break;
		case R.id.rl_btn3:
			appendDigit("3");
			break;
		case R.id.rl_btn4:
			appendDigit("4");
			break;
		case R.id.rl_btn5:
			appendDigit("5");
			break;
		case R.id.rl_btn6:
			appendDigit("6");
			break;
		case R.id.rl_btn7:
			appendDigit("7");
			break;
		case R.id.rl_btn8:
			appendDigit("8");
			break;
		case R.id.rl_btn9:
			appendDigit("9");
			break;
		case R.id.rl_btn0:
			appendDigit("0");
			break;
		// 粘贴
		case R.id.rl_paste:
			// Paste keeps only the digits from the first clip item, so +86 (10) 555-01 becomes
			// 861055501, then inserts them as one string through appendDigit. A clip with no text
			// or no digits gets a toast.
			if (!clipboardManager.hasPrimaryClip()) {
				ToastUtils.show(this, "没有找到号码哦");
			} else {
				ClipData clipData = clipboardManager.getPrimaryClip();
				if (clipData.getItemAt(0).getText() != null) {
					String pasteText = clipData.getItemAt(0).getText()
							.toString();
					Pattern p = Pattern.compile("[^0-9]");
					Matcher m = p.matcher(pasteText);
					pasteText = m.replaceAll("").trim();
					if (!pasteText.isEmpty()) {
						appendDigit(pasteText);
					} else {
						ToastUtils.show(this, "剪切板中没有电话号码");
					}
				} else {
					ToastUtils.show(this, "没有找到号码哦");
				}
			}
			break;
		// 退格
		case R.id.rl_del:
			// With focus, backspace removes the character before the cursor in both digits and the
			// edit text; at position 0 nothing is deleted. An empty result here hides the search
			// list and shows the pager again.
			if (inputPhoneEdit.isFocused()) {
				int cursorPos = inputPhoneEdit.getSelectionStart();
				if (cursorPos != 0) {
					digits.deleteCharAt(cursorPos - 1);
					inputPhoneEdit.getEditableText().delete(cursorPos - 1,
							cursorPos);
				}
				if (digits.toString().isEmpty()) {
					updateViewVisibility("");
				}
				updateSearchResults(inputPhoneEdit.getText().toString());
				break;
			}
			// Without focus, the last character is removed from both, so 1380 becomes 138. On an
			// empty buffer only the tab bar, clear-all icon, center icon and input are reset,
			// leaving the list and pager visibility as they were.
			int len = digits.length();
			if (len > 0) {
				inputPhoneEdit.getEditableText().delete(len - 1, len);
				digits.deleteCharAt(len - 1);
				updateViewVisibility(digits.toString());
			} else {
				viewPagerTitleLayout.setVisibility(View.VISIBLE);
				delAllImage.setVisibility(View.GONE);
				phoneCenterImage.setVisibility(View.VISIBLE);
				inputPhoneEdit.setVisibility(View.GONE);
			}
			updateSearchResults(inputPhoneEdit.getText().toString());
			break;
		// 拨号
		case R.id.iv_dial:
			if (NetworkUtils.getNetworkType(this) == -1) {
				ToastUtils.show(this, getResources()
						.getString(R.string.no_net));
				break;
			}
			// 显示通话记录的第一项
			if (digits.toString().isEmpty()) {
				// With an empty buffer the dial key does not place a call. It loads the first call
				// log number into the buffer and the input, so a second press dials it. With no
				// call logs nothing happens.
				if (ContactsManager.getInstance().callLogs != null
						&& !ContactsManager.getInstance().callLogs.isEmpty()) {
					phone = ContactsManager.getInstance().callLogs.get(0).phone;
					digits.append(phone);
					inputPhoneEdit.setText(phone);
					updateViewVisibility(digits.toString());
					updateSearchResults(inputPhoneEdit.getText().toString());
				}
			} else {
				// phone is read from the input text and kept for onProxyResult. tok and src come
				// from the stored login, dst is the number, and the map is encrypted before
				// sending.
				phone = inputPhoneEdit.getText().toString();
				InterviewCallApi api = new InterviewCallApi(getProxyHandler(), this);
				Map<String, String> params = RequestParams.getBaseParams();
				params.put("tok", UserPrefs.getInstance(this).getLoginToken());
				params.put("src", UserPrefs.getInstance(this).getLoginPhone());
				params.put("dst", phone);
				api.callByLaidian(RequestParams
						.getEncryptedParamsFromMap(params));
			}
			break;
		default:
			break;
		}
	}

	/**
	 * The dialog is kept so onProxyResult can dismiss it through dismissLoadingDialog.
	 */
	@Override
	protected void showLoadingDialog(String message) {
		loadingDialog = DialogUtils.showLoading(this, message, true);
	}

	/**
	 * Does nothing if no loading dialog has been shown yet.
	 */
	@Override
	protected void dismissLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Called from the call history page. The visibility argument is ignored, and the keypad is
	 * hidden only if it is currently showing.
	 */
	@Override
	public void onVisibilityChanged(String visibility) {
		if (keyboardLayout.getVisibility() == View.VISIBLE) {
			hideKeyboard();
		}
	}

	/**
	 * Sends the same call request as the dial key, but for a number passed in by a caller. phone
	 * is stored first so the reply handler knows what was dialed.
	 */
	@Override
	public void dial(String phone) {
		if (NetworkUtils.getNetworkType(this) == -1) {
			ToastUtils.show(this, getResources().getString(
					R.string.no_net));
			return;
		}
		this.phone = phone;
		InterviewCallApi api = new InterviewCallApi(getProxyHandler(), this);
		Map<String, String> params = RequestParams.getBaseParams();
		params.put("tok", UserPrefs.getInstance(this).getLoginToken());
		params.put("src", UserPrefs.getInstance(this).getLoginPhone());
		params.put("dst", phone);
		api.callByLaidian(RequestParams.getEncryptedParamsFromMap(params));
	}

	/**
	 * Two fixed pages, call history then contacts; getCount follows the length of the titles
	 * array, and getPageTitle indexes it by position.
	 */
	static class MyPagerAdapter extends FragmentPagerAdapter {
		private final String[] titles = new String[] { "通话", "通讯录" };
		final FreetelActivity activity;

		public MyPagerAdapter(FreetelActivity activity, FragmentManager fm) {
			super(fm);
			this.activity = activity;
		}

		@Override
		public Fragment getItem(int position) {
			BaseFragment fragment = null;
			switch (position) {
			case 0:
				// Only the call history page gets the activity as its listener, so only its
				// visibility changes can close the keypad.
				fragment = CallHistoryFragment.newInstance(null, null);
				((CallHistoryFragment) fragment).setListener(activity);
				break;
			case 1:
				fragment = ContactsFragment.newInstance(null, null);
				break;
			// Positions past 1 are not requested while getCount returns 2, but would still yield a
			// history page.
			default:
				fragment = CallHistoryFragment.newInstance(null, null);
				break;
			}
			return fragment;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}

		@Override
		public int getCount() {
			return titles.length;
		}
	}

	/**
	 * Takes every posted event type and reacts to two. ResumeEvent brings back the login form and
	 * LoginEvent2 shows the dialer. This includes the LoginEvent2 this activity posts itself after
	 * a successful login.
	 */
	@Subscribe
	public void onEventMainThread(Object event) {
		if (event instanceof ResumeEvent) {
			loginLayout.setVisibility(View.VISIBLE);
			funcContentLayout.setVisibility(View.GONE);
		} else if (event instanceof LoginEvent2) {
			loginLayout.setVisibility(View.GONE);
			funcContentLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page time is reported under the FreetelFragment name only when analytics are enabled,
		// paired with onPageEnd in onPause.
		if (AppConfig.analyticsEnabled) {
			com.umeng.analytics.MobclickAgent.onPageStart("FreetelFragment");
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (AppConfig.analyticsEnabled) {
			com.umeng.analytics.MobclickAgent.onPageEnd("FreetelFragment");
		}
	}

	@Override
	public void onDestroy() {
		// Unregisters before super.onDestroy, matching the registration in onCreate, so the bus
		// stops delivering events to a destroyed activity.
		de.greenrobot.event.EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

}
