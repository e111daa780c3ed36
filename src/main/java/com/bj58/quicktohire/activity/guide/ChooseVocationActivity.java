/*
 * Shows the profession grid of the first-run guide and moves on to ChooseCityActivity. The grid is
 * built from AppConfig.professionList. VocationItemClickListener saves the tapped profession and
 * sets vocationChosen, and the enter button only proceeds once that flag is true.
 */
package com.bj58.quicktohire.activity.guide;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;

import com.bj58.common.activity.BaseActivity;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.adapter.VocationGridAdapter;
import com.bj58.quicktohire.config.AppConfig;
import com.prinera.android.R;

public class ChooseVocationActivity extends BaseActivity implements View.OnClickListener {
    private GridView vocationGrid;
    Button enterButton;
    VocationGridAdapter vocationAdapter = null;
    /**
     * Set by VocationItemClickListener on the first tap; the enter button ignores clicks until
     * then.
     */
    boolean vocationChosen = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_choose_vocation);
    }

    @Override
    protected void initViews() {
        vocationGrid = (GridView) findViewById(R.id.gv_vocation);
        enterButton = (Button) findViewById(R.id.btn_enter_next);
        vocationGrid.setSelector(new ColorDrawable(0));
    }

    @Override
    protected void initListeners() {
        enterButton.setOnClickListener(this);
        vocationGrid.setOnItemClickListener(new VocationItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_enter_next:
                if (vocationChosen) {
                    if(AppConfig.analyticsEnabled){
                        com.umeng.analytics.MobclickAgent.onEvent(this, "yindaoye_leibie_xiayibu");
                    }
                    // This screen is finished after the city screen starts, so Back from there
                    // does not return here.
                    startActivity(new Intent(this, ChooseCityActivity.class));
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // The list is whatever AppStart's getProfessionList response stored in AppConfig, or
        // whatever it held before if that request failed.
        vocationAdapter = new VocationGridAdapter(this, AppConfig.professionList, "vocation");
        vocationGrid.setAdapter(vocationAdapter);
    }

    @Override
    protected void onDataResult(ProxyEntity proxyEntity) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if(AppConfig.analyticsEnabled){
            com.umeng.analytics.MobclickAgent.onPageStart("ChooseVocationActivity");
            com.umeng.analytics.MobclickAgent.onResume(this);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if(AppConfig.analyticsEnabled){
            com.umeng.analytics.MobclickAgent.onPageEnd("ChooseVocationActivity");
            com.umeng.analytics.MobclickAgent.onPause(this);
        }
    }
}
