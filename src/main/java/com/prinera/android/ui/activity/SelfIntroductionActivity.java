/*
 * Edits the user's self-introduction text against a 300-character counter, saves it to the server,
 * then saves it to the locally stored user info. The user id and token come from the
 * "current_data" preferences, initDate fills the field from the stored profile, and the save
 * button posts an IntroSaveEvent on EventBus. When the success event returns on the main thread,
 * the description is written into the cached profile JSON and the file is rewritten before the
 * screen closes. A failure only shows a toast. A loading popup covers the wait, and either reply
 * dismisses it.
 */
package com.prinera.android.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prinera.android.R;
import com.prinera.android.api.request.IntroSaveEvent;
import com.prinera.android.data.file.UserInfoStore;
import com.prinera.android.common.stats.StatsTracker;
import com.prinera.android.common.util.CommonUtils;
import com.prinera.android.ui.util.ToastUtils;
import com.prinera.android.ui.dialog.PopupFactory;
import de.greenrobot.event.EventBus;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 自我介绍页面
 * 
 * 
 */
public class SelfIntroductionActivity extends BaseActivity implements View.OnClickListener
{
    /** 标题 */
    private View titleView;
    
    /** 标题文字 */
    private TextView titleText;
    
    /** 返回文字 */
    private TextView backText;
    
    /** 保存按钮 */
    private TextView saveText;
    
    /** 标题左侧返回 */
    private LinearLayout titleLeftLayout;
    
    /** 自我介绍输入框 */
    private EditText introEdit;
    
    /** 字数提示 */
    TextView sizeText;
    
    /**
     * Whole stored user info, parsed in initDate and kept so that the success handler can rewrite
     * its profile and save it back. It stays null if loading failed.
     */
    private JSONObject profileJson;
    
    private String token = "";
    
    private String userId = "";
    
    /**
     * Created on the first save and reused for later ones.
     */
    private PopupWindow loadingPopup;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Loaded before super.onCreate so the user id is already set for anything the base class
        // runs during creation. It is loaded again on each resume to pick up changes made
        // elsewhere.
        loadUserPrefs();
        super.onCreate(savedInstanceState);
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        loadUserPrefs();
    }
    
    @Override
    public void initView()
    {
        titleView = findViewById(R.id.title);
        titleLeftLayout = (LinearLayout)findViewById(R.id.titleLeftLlyt);
        titleText = (TextView)findViewById(R.id.titleTv);
        backText = (TextView)findViewById(R.id.backTv);
        saveText = (TextView)findViewById(R.id.otherTv);
        introEdit = (EditText)findViewById(R.id.selfIntroductionEt);
        sizeText = (TextView)findViewById(R.id.sizeTv);
        saveText.setOnClickListener(this);
        titleLeftLayout.setOnClickListener(this);
        titleText.setText("自我介绍");
        introEdit.addTextChangedListener(new TextWatcher()
        {
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
            {
            }
                
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
            {
            }
                
            @Override
            public void afterTextChanged(Editable arg0)
            {
                // Counts the remaining characters of the trimmed text; for example, 280 characters
                // give "20/300" in grey. Past 300 the number stops updating and only the colour
                // turns red, so the count keeps its last value.
                int MAX_NUMBER = 300;
                int currentNumber = MAX_NUMBER - introEdit.getText().toString().trim().length();
                if (currentNumber > -1)
                {
                    sizeText.setText(currentNumber + "/" + MAX_NUMBER);
                    sizeText.setTextColor(Color.parseColor("#999999"));
                }
                else
                {
                    sizeText.setTextColor(Color.parseColor("#FF0000"));
                }
            }
        });
        saveText.setBackgroundResource(R.drawable.title_save_btn_bg);
        saveText.setText("保存");
        saveText.setTextSize(15);
        saveText.setTextColor(Color.parseColor("#00C0FF"));
    }
    
    @Override
    public void initDate()
    {
        try
        {
            UserInfoStore infoStore = new UserInfoStore(userId);
            String jsonStr = infoStore.read("userinfo_file");
            // Expects the stored user info to be JSON whose "profile" is the profile's JSON text. A
            // missing file or missing keys are caught, and the field stays empty.
            profileJson = new JSONObject(jsonStr);
            JSONObject profile = new JSONObject(profileJson.getString("profile"));
            // The field is filled, and the cursor placed at its end, only for a non-empty
            // description.
            if (!TextUtils.isEmpty(profile.getString("description")))
            {
                introEdit.setText(profile.getString("description"));
                introEdit.setSelection(profile.getString("description").length());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    @Override
    public int getContentView()
    {
        return R.layout.activity_self_introduction;
    }
    
    @Override
    public void parseURI(Uri uri)
    {
    
    }
    
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.titleLeftLlyt:
                finish();
                break;
            
            case R.id.otherTv:
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("af", "2");
                StatsTracker.track("100000000786003000000010", params);
                // With no network a toast is shown. With a network but blank text, nothing happens
                // and no event is posted.
                if (CommonUtils.isNetworkAvailable(this))
                {
                    if (!TextUtils.isEmpty(introEdit.getText().toString().trim()))
                    {
                        if (loadingPopup == null)
                        {
                            loadingPopup = PopupFactory.createLoadingPopup(this);
                        }
                        // The popup is anchored to the title view and centred in the window.
                        loadingPopup.showAtLocation(titleView, Gravity.CENTER, 0, 0);
                        IntroSaveEvent introSaveEvent = new IntroSaveEvent();
                        // The trimmed text is sent now, and the same trimmed text is written
                        // locally on success.
                        introSaveEvent.description = introEdit.getText().toString().trim();
                        EventBus.getDefault().post(introSaveEvent);
                    }
                }
                else
                {
                    ToastUtils.show(this, getResources().getString(R.string.pub_toast_no_net));
                }
                break;
        }
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
    
    private void loadUserPrefs()
    {
        SharedPreferences sp = getSharedPreferences("current_data", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        userId = sp.getString("user_id", "");
    }
    
    public void onEventMainThread(IntroSaveEvent.IntroSaveSuccessEvent event)
    {
        try
        {
            UserInfoStore infoStore = new UserInfoStore(userId);
            // The profile is stored as a JSON string inside the outer object. It is parsed,
            // changed, and turned back into a string before the outer object is written to the
            // file. If profileJson is null or lacks "profile", the update fails with a toast and
            // the screen stays open.
            JSONObject profile = new JSONObject(profileJson.getString("profile"));
            profile.remove("description");
            profile.put("description", introEdit.getText().toString().trim());
            profileJson.remove("profile");
            profileJson.put("profile", profile.toString());
            infoStore.write("userinfo_file", profileJson.toString());
            ToastUtils.show(this, "更新成功");
            finish();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ToastUtils.show(this, "更新失败");
        }
        // Dismisses the popup after either branch, including after finish() on success.
        dismissPopup();
    }
    
    /**
     * On failure the text stays in the field so the user can try again.
     */
    public void onEventMainThread(IntroSaveEvent.IntroSaveFailEvent event)
    {
        ToastUtils.show(this, "保存失败");
        dismissPopup();
    }
    
    private void dismissPopup()
    {
        // The isShowing check means a popup that is not on screen is left alone.
        if (loadingPopup != null && loadingPopup.isShowing())
        {
            loadingPopup.dismiss();
        }
    }
    
}
