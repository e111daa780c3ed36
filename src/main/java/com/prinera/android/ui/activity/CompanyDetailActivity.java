/*
 * Shows one company's detail page and the jobs it lists. The company id comes from the "compId"
 * query parameter of the launching URI. A CompanyDetailRequest carrying that id is posted on the
 * default EventBus, and the loaded or error event that comes back on the main thread either fills
 * the header views and job rows or shows a toast. The views looked up in initView must already be
 * assigned before initDate or either handler runs, because all three use them. onNewIntent repeats
 * the parse-and-request sequence, so a running instance can be pointed at another company.
 */
package com.prinera.android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.lib.image.loader.ImageLoader;
import com.oblalor.lib.image.loader.ImageRequest;
import com.prinera.android.R;
import com.prinera.android.api.event.JobEvents.CompanyDetailErrorEvent;
import com.prinera.android.api.event.JobEvents.CompanyDetailLoadedEvent;
import com.prinera.android.api.event.JobEvents.CompanyDetailRequest;
import com.prinera.android.data.model.CompanyDetail;
import com.prinera.android.ui.util.ToastUtils;
import com.prinera.android.ui.view.LoadingLayout;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONObject;

public class CompanyDetailActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout jobListLlyt;
    private TextView workAddressTv;

    private String compId;

    private TextView companyTv;
    private TextView occupationTv;
    private TextView jobTypeTv;
    private TextView jobAddressTv;
    private ImageView logoIv;
    private LoadingLayout loadingLayout;

    @Override
    public void initView() {
    	findViewById(R.id.title).setBackgroundColor(Color.parseColor("#00C0FF"));
        findViewById(R.id.titleLeftLlyt).setOnClickListener(this);

        ((TextView)findViewById(R.id.titleTv)).setText("企业介绍");
        
        loadingLayout = (LoadingLayout) findViewById(R.id.layout_loading);
        companyTv = (TextView) findViewById(R.id.tv_job_company);
        occupationTv = (TextView) findViewById(R.id.tv_job_occ);
        logoIv = (ImageView) findViewById(R.id.iv_job_logo);
        jobTypeTv = (TextView) findViewById(R.id.tv_job_type_labl);
        jobAddressTv = (TextView) findViewById(R.id.tv_job_adress);
        workAddressTv = (TextView) findViewById(R.id.tv_post_job_address_work);
        jobListLlyt = (LinearLayout) findViewById(R.id.layout_job_list);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent on the next line returns the new one;
        // without it the old URI and compId would be read again.
        setIntent(intent);

        // The intent must carry a data URI, because parseURI calls getQueryParameter on it without
        // a null check.
        parseURI(getIntent().getData());
        initDate();
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public void initDate() {
        // State 0 is set while the request is pending; the loaded handler moves it to 1 and the
        // error handler to 2.
        loadingLayout.setLoadState(0);

        CompanyDetailRequest request = new CompanyDetailRequest();
        // Null when the URI has no compId parameter, since getQueryParameter returns null for an
        // absent key.
        request.compId = compId;
        EventBus.getDefault().post(request);

        loadingLayout.setLoadState(0);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_company_detail;
    }

    @Override
    public void parseURI(Uri uri) {
        compId = uri.getQueryParameter("compId");
    }

    public void onEventMainThread(CompanyDetailLoadedEvent event) {
        loadingLayout.setLoadState(1);
        CompanyDetail detail = event.detail;

        companyTv.setText(detail.getCompanyName());
        occupationTv.setText(detail.getOccupation());
        // Only the exact string "1" shows the job-type label; any other value, including null,
        // hides it, and "1".equals cannot throw on null.
        if ("1".equals(detail.getJobType())) {
            jobTypeTv.setVisibility(View.VISIBLE);
        } else {
            jobTypeTv.setVisibility(View.GONE);
        }
        jobAddressTv.setText(detail.getAddress());
        workAddressTv.setText(detail.getWorkAddress());

        ImageRequest request = new ImageRequest();
        request.url = detail.getLogoUrl();
        // The same drawable is passed for both image fallbacks, so it stays in place whenever no
        // logo can be shown.
        ImageLoader.getInstance().displayImage(request, logoIv, R.drawable.mr, R.drawable.mr);

        jobListLlyt = (LinearLayout) findViewById(R.id.layout_job_list);
        // Clears rows from a previous load, so a reload after onNewIntent does not append a second
        // copy of the list.
        jobListLlyt.removeAllViews();

        JSONArray jobArray = detail.getJobs();
        LinearLayout.LayoutParams llytParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // A null or empty jobs array hides the list heading as well, leaving no empty section on
        // screen.
        if (jobArray != null && jobArray.length() > 0) {
            findViewById(R.id.tv_post_job_list).setVisibility(View.VISIBLE);
            for (int i = 0; i < jobArray.length(); i++) {
                JSONObject job = jobArray.optJSONObject(i);

                // Inflated without a parent, so the row's sizing comes from llytParams at addView:
                // full width, wrapped height.
                View itemJobLlyt = getLayoutInflater().inflate(R.layout.item_job_comp, null);
                TextView compTv = (TextView) itemJobLlyt.findViewById(R.id.tv_item_job_company);
                TextView occTv = (TextView) itemJobLlyt.findViewById(R.id.tv_item_job_occ);
                TextView salaryTv = (TextView) itemJobLlyt.findViewById(R.id.tv_item_job_salary);
                TextView addressTv = (TextView) itemJobLlyt.findViewById(R.id.tv_item_job_address);

                // optString returns an empty string for a missing key, so a job lacking a field
                // shows a blank text rather than failing.
                compTv.setText(job.optString("title"));
                occTv.setText(job.optString("display_demand"));
                salaryTv.setText(job.optString("display_price"));
                addressTv.setText(job.optString("address"));

                // Each row's listener captures its own JSON object, so a tap acts on that job and
                // not the last one in the loop.
                itemJobLlyt.setOnClickListener(new JobItemClickListener(CompanyDetailActivity.this, job));
                jobListLlyt.addView(itemJobLlyt, llytParams);
            }
        } else {
            findViewById(R.id.tv_post_job_list).setVisibility(View.GONE);
        }

    }

    public void onEventMainThread(CompanyDetailErrorEvent event) {
        loadingLayout.setLoadState(2);
        ToastUtils.show(this, event.errorMsg);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            case R.id.titleLeftLlyt:
                // The title bar's left area closes the screen without setting a result.
                finish();
                break;
        }
    }
}
