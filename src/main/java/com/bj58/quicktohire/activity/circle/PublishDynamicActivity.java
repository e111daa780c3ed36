/*
 * Lets the user write a text post, attach up to nine pictures from the camera or from
 * SelectPictureActivity, and publish it, optionally under a topic id taken from the launching
 * intent. Picked paths live in selectedPaths, and pictureItems is kept as a parallel list whose
 * display names are rewritten to remote paths as uploads return. Publishing with pictures is
 * two-phase: uploadPictures fires one upload per path, handleUploadResult counts the results, and
 * only when every upload succeeded does it join the remote paths and call submitDynamic. Server
 * replies arrive through onProxyResult, keyed by action name.
 */
package com.bj58.quicktohire.activity.circle;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bj58.common.activity.TitleBarBaseActivity;
import com.bj58.common.utils.StringUtils;
import com.bj58.common.utils.ToastUtils;
import com.bj58.common.component.ConfirmDialog;
import com.bj58.common.component.ConfirmDialogBuilder;
import com.bj58.common.component.ImageActionListener;
import com.bj58.common.component.JobCompanyLocalImageView;
import com.bj58.common.component.JobCompanySelectView2;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.NameInfo;
import com.bj58.quicktohire.request.PublishDynamicRequest;
import com.bj58.quicktohire.utils.FilterPrefs;
import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.utils.data.RequestParams;
import com.umeng.analytics.MobclickAgent;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.prinera.android.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PublishDynamicActivity extends TitleBarBaseActivity implements View.OnClickListener, View.OnTouchListener, ImageActionListener {

    private EditText contentEdit;
    JobCompanySelectView2 selectView;
    private ScrollView scrollView;
    protected File imageFile;
    /**
     * Passed both to the select view and to the picker as its "SIZE" limit, so the two enforce the
     * same cap.
     */
    protected static int maxPictures = 9;
    PublishDynamicRequest publishPresenter;
    boolean picked = false;
    private ArrayList<NameInfo> pictureItems = new ArrayList<NameInfo>();
    /**
     * Reset to 0 whenever the select view is given a fresh picture list.
     */
    int selectedIndex = 0;
    /**
     * successCount and finishedCount are reset at the start of every upload round.
     */
    int successCount = 0;
    /**
     * Set only when successCount reaches the number of selected paths. It decides whether a
     * finished round submits the post or shows the partial-failure dialog.
     */
    boolean allUploaded = false;
    // 是否修改过
    private boolean changed;
    /**
     * Held weakly so a dismissed preview can be collected. Callers check get() for null before
     * refreshing it.
     */
    WeakReference<JobCompanyLocalImageView> localImageViewRef;
    Handler handler = new PublishHandler(this);
    /**
     * Paths currently attached, in display order. Null until the first pick, and replaced, not
     * edited, by the picker, delete and set-cover callbacks.
     */
    ArrayList<String> selectedPaths;
    int finishedCount = 0;
    private TextView titleView;
    private TextView leftTextView;
    private TextView rightTextView;
    private ImageView backView;
    /**
     * 0 when the intent carries no "topicId"; any other value switches the title to the join-topic
     * text and is sent as "topicid".
     */
    private long topicId;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_publish_dynamic);
        // 得到传过来的话题id
        readTopicId();
        trackEvent("fabudongtai");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            setTranslucentStatus(true);
        }
        SystemBarTintManager stb = new SystemBarTintManager(this);
        // 状态栏颜色
        stb.setStatusBarTintEnabled(true);
        // The tint is set up even below KitKat; only the translucent flag depends on the API
        // level.
        stb.setTintResource(R.color.statusbar);

    }

    /**
     * 设置透明状态栏
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Turning the status bar on ORs this flag into the window flags, and turning it off masks
        // it out. Other flags are untouched, and setAttributes applies the change.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    private void trackEvent(String key) {
        // Events are sent only when analytics is switched on in AppConfig.
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onEvent(this, key);
        }
    }

    /**
     * 读取topicId
     */
    private void readTopicId() {
        Intent intent = this.getIntent();
        if (intent != null) {
            topicId = intent.getLongExtra("topicId", 0);
        }
    }

    @Override
    protected void findViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        leftTextView = (TextView) findViewById(R.id.left_tv);
        rightTextView = (TextView) findViewById(R.id.right_tv);
        backView = (ImageView) findViewById(R.id.iv_back);
        // Depends on readTopicId having already run in initLayout, because topicId picks the
        // title.
        titleView.setText(topicId == 0 ? getResources().getString(R.string.dynamic_publish) : getResources().getString(
                R.string.join_topic));
        leftTextView.setText(getResources().getString(R.string.cancle));
        rightTextView.setText(getResources().getString(R.string.publish));
        backView.setVisibility(View.GONE);
        leftTextView.setVisibility(View.VISIBLE);
        rightTextView.setVisibility(View.VISIBLE);

        contentEdit = (EditText) findViewById(R.id.et_publish_danamic);
        scrollView = (ScrollView) findViewById(R.id.sv_publish_dynamic);
        selectView = (JobCompanySelectView2) findViewById(R.id.dynamic_add_pic);
        selectView.setUseDefaultActionSheet(true);
        setupSelectView(selectView);

        selectView.setParentSV(scrollView);

    }

    @Override
    protected void setListeners() {
        leftTextView.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
    }

    @Override
    protected void initRequest() {
        publishPresenter = new PublishDynamicRequest(getProxyCallback(), this);
    }

    @Override
    protected void onProxyResult(ProxyEntity entity) {
        switch (entity.getAction()) {
            case "publish_dynamic":
                int code = entity.getErrorCode();
                Intent intent = new Intent();
                // 100 means the post was accepted: the activity closes with RESULT_OK. -102 gets
                // its own toast, and every other code gets the generic failure toast. The loading
                // dialog is dismissed on all three paths.
                if (100 == code) {
                    dismissLoading();
                    setResult(RESULT_OK);
                    finish();
                } else if (-102 == code) {
                    ToastUtils.show(this, getResources().getString(R.string.publish_sum_failed));
                    dismissLoading();
                } else {
                    // 发布失败
                    ToastUtils.show(this, getResources().getString(R.string.publish_failed));
                    dismissLoading();
                }
                break;

            case "action_upload_pic":
                handleUploadResult(entity, entity.getErrorCode());
                break;

            default:
                break;
        }
    }

    /**
     * Called once per uploaded picture. The entity data is expected to be a two-element list of
     * local path then remote path. Before the code is examined, that list renames the matching
     * item and finishedCount is bumped, so the last result of a round closes it whatever its code.
     * Example with 3 pictures: results 0, 0, 0 make successCount 3 and submit the post, while 0,
     * 500000, 0 reach finishedCount 3 with successCount 2 and show the dialog instead.
     */
    private void handleUploadResult(ProxyEntity entity, int code) {
        ArrayList<String> list = new ArrayList<String>();
        list = (ArrayList<String>) entity.getData();

        updatePictureItemPaths(list);
        finishedCount++;
        switch (code) {
            case 0:

                // success
                successCount++;

                if (successCount == selectedPaths.size()) {
                    allUploaded = true;
                }

                if (finishedCount == selectedPaths.size()) {
                    // 上传完成
                    dismissLoading();

                    if (allUploaded) {
                        // 全部上传成功，提交动态
                        String paths = joinPaths(pictureItems);
                        submitDynamic(paths);
                    } else {
                        // 部分上传失败
                        showConfirmDialog(null, getResources().getString(R.string.job_company_picture_upload_not_all),
                                getResources().getString(R.string.ok), getResources().getString(R.string.cancle), null);
                    }
                }

                break;
            // 100 and 500000 both count as upload failures. Any other code is treated the same
            // way once it is the last result of the round.
            case 100:
            case 500000:
            default:
                // error
                if (finishedCount == selectedPaths.size()) {
                    // 上传完成
                    dismissLoading();
                    showConfirmDialog(null, getResources().getString(R.string.job_company_picture_upload_not_all),
                            getResources().getString(R.string.ok), getResources().getString(R.string.cancle), null);
                }

                break;

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;

            case R.id.right_tv:
                // 上传图片到服务器，完成后提交动态
                trackEvent("fabudongtai_anniu");
                // A post with pictures still needs non-empty trimmed text; without pictures it
                // needs text, and it is submitted at once with no picture paths.
                if (selectedPaths != null && selectedPaths.size() > 0) {
                    // 有图片数据
                    if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
                        ToastUtils.show(this, "还未输入文字哦");
                    } else {
                        // 有图片
                        showLoading("发布中...");
                        uploadPictures();
                    }
                } else {
                    // 没有图片直接提交
                    if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
                        ToastUtils.show(this, "动态为空哦");
                    } else {
                        showLoading("发布中...");
                        submitDynamic(null);
                    }

                }

                break;
            default:
                break;
        }

    }

    /**
     * 上传所有图片
     */
    private void uploadPictures() {
        // Counters are cleared before any upload starts, so results from an earlier round cannot
        // add to this one.
        successCount = 0;
        finishedCount = 0;
        allUploaded = false;
        for (String path : selectedPaths) {
            publishPresenter.uploadPic(path, false);
        }
    }

    /**
     * 提交所有数据
     */
    private void submitDynamic(String paths) {
        String content = contentEdit.getText().toString().trim();

        Map map = RequestParams.getBaseParams();
        map.put("tok", UserPrefs.getInstance(this).getLoginToken());
        map.put("topicid", topicId + "");
        map.put("content", content);
        map.put("lon", FilterPrefs.getLongitude());
        map.put("lat", FilterPrefs.getLatitude());
        StringBuffer buffer = new StringBuffer();
        if (selectedPaths != null && selectedPaths.size() > 0) {
            map.put("picurl", paths);
        }
        publishPresenter.publishDynamic(RequestParams.getEncryptedParamsFromMap(map));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 拍照
        if (requestCode == 3 * 7 && resultCode == RESULT_OK) {

            picked = true;
            new Thread(new CompressRunnable(this)).start();

        } else if (requestCode == 4 * 5 && resultCode == 51201) {
            if (data == null || !data.hasExtra("dataList"))
                return;
            picked = true;
            Bundle bundle = data.getExtras();
            ArrayList<String> pathArray = (ArrayList<String>) bundle.getSerializable("dataList");

            if (pathArray != null) {
                selectedPaths = new ArrayList<String>();
                selectedPaths.addAll(pathArray);
                syncPictureItems(selectedPaths);
            }
            if (selectView != null) {
                selectView.setPictures(selectedPaths, true);
                selectedIndex = 0;
            }
            pathArray = null;
        }

    }

    @Override
    public void onDelete(List<String> paths, int index) {
        changed = true;
        selectedPaths = (ArrayList<String>) paths;
        if (selectedPaths == null) {
            selectedPaths = new ArrayList<String>();
        }

        if (index < 0 || index > paths.size() || index >= pictureItems.size()) {
            index = 0;
        }
        pictureItems.remove(index);

        // 图片中可能有被选中的，先清除
        if (selectView != null) {
            selectView.setPictures(selectedPaths, true);
            selectedIndex = 0;
        }
        // 刷新图片
        if (localImageViewRef != null && localImageViewRef.get() != null) {

            // 只剩最后一张，清空数组并同步本地数据
            if (selectedPaths.size() <= 0) {
                localImageViewRef.get().onComplete();
            } else {
                localImageViewRef.get().onImagesDeleted(paths, index);
            }

        }
    }

    @Override
    public void onSetCover(List<String> paths, int index) {
        changed = true;
        List<String> tempPaths = new ArrayList<String>();
        if (paths != null) {
            tempPaths.addAll(paths);
        }
        selectedPaths = (ArrayList<String>) tempPaths;
        // localPath也要调整第一的为index
        moveItemToFront(index);
        // 图片中可能有被选中的，先清除
        if (selectView != null) {
            selectView.setPictures(selectedPaths, true);
            selectedIndex = 0;
        }
        // 刷新图片
        if (localImageViewRef != null && localImageViewRef.get() != null) {
            localImageViewRef.get().onImagesChanged(selectedPaths, index);
        }
    }

    public void setupSelectView(JobCompanySelectView2 view) {
        view.setMaxPicture(maxPictures);
        view.setFragmentManager(getSupportFragmentManager());
        view.setListener(new ImagePickCallbackImpl(this));
    }

    final void openCamera() {
        // The photo goes under external storage plus AppConfig.picturePath, named by the current
        // time in milliseconds. The file is kept in imageFile for later use after the capture
        // returns.
        File imageDirectory = new File(Environment.getExternalStorageDirectory() + AppConfig.picturePath);

        String filename = String.valueOf(System.currentTimeMillis()) + ".jpg";
        imageFile = new File(imageDirectory, filename);

        // launch camera first
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
        startActivityForResult(captureIntent, 3 * 7);
    }

    final void openPicturePicker() {
        Intent intent = new Intent(this, SelectPictureActivity.class);
        Bundle bundle = new Bundle();
        // The current selection, which may be null, is passed so the picker opens with those
        // pictures already checked.
        bundle.putStringArrayList("SELECTED_PICTURE", selectedPaths);
        bundle.putInt("SIZE", maxPictures);
        intent.putExtras(bundle);
        startActivityForResult(intent, 4 * 5);
    }

    public int indexOfPicture(String path, List<String> list) {
        int index = 0;
        if (path.startsWith("http://")) {
            // 网络图片
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(path, list.get(i))) {
                    index = i;
                }
            }
        } else {
            // 图片名
            String[] parts = path.split("/");
            String name = parts[parts.length - 1];
            for (int i = 0; i < list.size(); i++) {
                String[] itemParts = list.get(i).split("/");
                if (TextUtils.equals(name, itemParts[itemParts.length - 1])) {
                    index = i;
                }
            }
        }
        return index;
    }

    /**
     * 添加图片到列表
     */
    public void addPictureItem(String path) {
        changed = true;
        // Marked as changed even when the path turns out empty and nothing is added.
        if (pictureItems == null) {
            pictureItems = new ArrayList<NameInfo>();
        }
        if (path == null || "".equals(path)) {
            return;
        }
        // The path is used for both of the first two constructor arguments, which is what the
        // later getName and getDisplayName comparisons rely on.
        NameInfo item = new NameInfo(path, path, null, null, false);
        pictureItems.add(item);
    }

    /**
     * 同步图片集，数量+内容
     */
    public void syncPictureItems(ArrayList<String> paths) {
        // 排除不存在的图片item
        if (pictureItems != null && pictureItems.size() > 0) {
            Iterator<NameInfo> it = pictureItems.iterator();
            while (it.hasNext()) {
                NameInfo item = it.next();
                boolean contain = false;
                for (String path : paths) {
                    if (item.getDisplayName().equals(path)) {
                        contain = true;
                        break;
                    }
                }
                if (!contain) {
                    it.remove();
                    changed = true;
                }
            }
        }

        // 检查是否有新的图片item
        for (String path : paths) {
            boolean contain = false;
            for (NameInfo item : pictureItems) {
                if (path.equals(item.getDisplayName())) {
                    contain = true;
                    break;
                }
            }
            if (!contain) {
                pictureItems.add(new NameInfo(path, path, null, null, false));
                changed = true;
            }
        }
    }

    /**
     * Rebuilds the list with the chosen item first and the rest in their old order. Example: [A,
     * B, C, D] with index 2 becomes [C, A, B, D]. The index must be valid for pictureItems.
     */
    public void moveItemToFront(int index) {
        // 调换localPath
        changed = true;
        ArrayList<NameInfo> copy = new ArrayList<NameInfo>();
        copy.add(pictureItems.get(index));
        for (int i = 0; i < pictureItems.size(); i++) {
            if (i == index)
                continue;
            copy.add(pictureItems.get(i));
        }
        pictureItems = copy;
    }

    /**
     * 更新图片item的url及展示名
     */
    public void updatePictureItemPaths(ArrayList<String> paths) {
        // Anything other than exactly two entries is ignored.
        if (paths == null || paths.size() != 2)
            return;
        String localPath = paths.get(0);
        String remotePath = paths.get(1);
        for (NameInfo item : pictureItems) {
            if (item.getName().equals(localPath)) {
                // The display name always ends up carrying AppConfig.localPathPrefix exactly once;
                // joinPaths strips it again before sending.
                if (remotePath.contains(AppConfig.localPathPrefix)) {
                    item.setDisplayName(remotePath);
                } else {
                    item.setDisplayName(AppConfig.localPathPrefix + remotePath);
                }
            }
        }
    }

    private void showConfirmDialog(String title, String message, String confirmButton, String cancleButton,
                                   View customContentView) {
        ConfirmDialog toExitdialog;
        ConfirmDialogBuilder builder = new ConfirmDialogBuilder(this);
        // The dialog cannot be dismissed by touching outside it. With no title, the message is
        // shown in the title slot.
        builder.setCancelable(false);

        if (StringUtils.isEmpty(title)) {
            // 如果没有标题
            builder.setTitle(message);
        } else {
            builder.setTitle(title);
            builder.setMessage(message);
        }

        builder.setContentView(customContentView);
        // Both buttons share the listener class and differ only in the boolean. When the cancel
        // text is null or empty the negative button is hidden.
        builder.setPositiveButton(confirmButton, new ReloadItemListener(this, true));
        if (StringUtils.isNotNull(cancleButton) && StringUtils.isNotEmpty(cancleButton)) {
            builder.setNegativeButton(cancleButton, new ReloadItemListener(this, false));
        } else {
            builder.setNegativeVisibility(View.GONE);
        }

        toExitdialog = builder.create();

        toExitdialog.setOnKeyListener(new DialogKeyListener(this));
        // Showing a dialog while the activity is finishing is skipped.
        if (!isFinishing()) {
            toExitdialog.show();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.et_publish_danamic:
                /**
                 * 所有的子View接收到Touch时候，获取它的父母View，并告诉他不要拦截Touch事件，全靠自己处理了
                 * 重写onTouch函数，来响应EditText的触摸事件和滑动事件
                 */
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;

                    default:
                        break;
                }
                break;

            default:
                break;
        }

        return false;
    }

    /**
     * 路径拼接
     */
    public static String joinPaths(ArrayList<NameInfo> paths) {
        // Joins display names with commas after removing the local prefix. Example: items shown as
        // prefix+"a.jpg" and prefix+"b.jpg" give "a.jpg,b.jpg," and the trailing comma is cut off.
        // The list must be non-empty, or substring gets an end of -1.
        String result = "";
        for (NameInfo item : paths) {
            result += item.getDisplayName().replace(AppConfig.localPathPrefix, "");
            result += ",";
        }
        return result.substring(0, result.length() - 1);
    }
}
