/*
 * Feeds a list with DynamicBean posts: getView inflates or recycles a row, looks its child views
 * up into a DynamicViewHolder, and bindItem fills in text, avatar, like state, photos and distance
 * from the bean. Clicks go to small listener classes in the same package, which read the adapter's
 * package-private context, listener and loginManager fields. A row tap opens the detail screen by
 * item id, and the like area runs FavourClickListener. Photo taps open the image viewer with the
 * bean's original photo paths, while the thumbnails use the rewritten small URLs.
 */
package com.bj58.quicktohire.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj58.common.utils.ImageOptions;
import com.bj58.common.utils.StringUtils;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.DynamicBean;
import com.bj58.quicktohire.utils.DateUtils2;
import com.bj58.quicktohire.utils.DistanceFormatter;
import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.view.ChangeColorTextView;
import com.bj58.quicktohire.view.CircleImageView;
import com.bj58.quicktohire.view.MyGridView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prinera.android.R;

import java.util.ArrayList;
import java.util.List;

public class DynamicAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied; getCount, getItem and getItemId read the caller's list
     * directly.
     */
    private List<DynamicBean> beans;
    /**
     * Package-private so the click and animation listeners in this package can start activities
     * and load animations with it.
     */
    Context context;
    /**
     * Receives onItemSelected or onItemRemoved when a like or unlike animation ends; it stays null
     * until setListener is called.
     */
    ItemActionCallback2 listener;
    /**
     * Read by FavourClickListener for the login and nickname checks that must pass before a like
     * is allowed.
     */
    UserPrefs loginManager;

    public DynamicAdapter(List<DynamicBean> items, Context context) {
        this.context = context;
        this.beans = items;
        loginManager = UserPrefs.getInstance(context);
    }


    public void setListener(ItemActionCallback2 listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    /**
     * Uses the bean's own id rather than the position; DynamicItemClickListener hands it to the
     * detail screen as newsid.
     */
    @Override
    public long getItemId(int position) {
        DynamicBean item = (DynamicBean) getItem(position);
        return item.id;
    }

    /**
     * Rewrites every occurrence of the path segment to its small variant, e.g.
     * "x/userauth/pp/a.jpg" becomes "x/userauth/pp/small/a.jpg". The pattern holds no regex
     * metacharacters, so replaceAll matches it literally. Null or empty input comes back
     * unchanged.
     */
    private static String toSmallUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            return url.replaceAll("/userauth/pp/", "/userauth/pp/small/");
        }

        return url;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DynamicViewHolder viewHolder;

        // A new row gets a fresh holder stored as the view's tag, and a recycled row reuses that
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dynamic, parent, false);
            viewHolder = new DynamicViewHolder();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DynamicViewHolder) convertView.getTag();
        }

        // A new click listener is built on every bind, so a recycled view always opens the item it
        // currently shows.
        final long itemId = getItemId(position);

        final DynamicBean bean = (DynamicBean) getItem(position);
        //进入评论或话题
        convertView.setOnClickListener(new DynamicItemClickListener(this, itemId));//跳转事件

        // Child views are looked up again on every bind, for new and recycled rows alike, so the
        // holder always matches this convertView.
        viewHolder.eyesLayout = ((LinearLayout) convertView.findViewById(R.id.dynamic_header_eyes_ll));
        viewHolder.eyesCount = ((TextView) convertView.findViewById(R.id.dynamic_header_eyes_num));
        viewHolder.addTime = ((TextView) convertView.findViewById(R.id.dynamic_header_addtime));
        viewHolder.eyesIcon = ((ImageView) convertView.findViewById(R.id.dynamic_header_eyes_img));
        viewHolder.commentLayout = ((LinearLayout) convertView.findViewById(R.id.dynamic_header_comment_ll));
        viewHolder.commentCount = ((TextView) convertView.findViewById(R.id.dynamic_header_comment_num));
        viewHolder.commentIcon = ((ImageView) convertView.findViewById(R.id.dynamic_header_comment_img));
        viewHolder.favourLayout = ((LinearLayout) convertView.findViewById(R.id.dynamic_header_favour_ll));
        viewHolder.favourCount = ((TextView) convertView.findViewById(R.id.dynamic_header_favour_num));
        viewHolder.favourIcon = ((ImageView) convertView.findViewById(R.id.dynamic_header_favour_img));
        viewHolder.distance = ((TextView) convertView.findViewById(R.id.dynamic_header_distance));
        viewHolder.photoGrid = ((MyGridView) convertView.findViewById(R.id.dynamic_header_gridview));
        viewHolder.singleImage = ((ImageView) convertView.findViewById(R.id.dynamic_header_one_img));
        viewHolder.content = ((ChangeColorTextView) convertView.findViewById(R.id.dynamic_header_cotent));
        viewHolder.city = ((TextView) convertView.findViewById(R.id.dynamic_header_city));
        viewHolder.age = ((TextView) convertView.findViewById(R.id.dynamic_header_age));
        viewHolder.sexIcon = ((ImageView) convertView.findViewById(R.id.dynamic_header_sex));
        viewHolder.sexLayout = ((RelativeLayout) convertView.findViewById(R.id.dynamic_header_re));
        viewHolder.name = ((TextView) convertView.findViewById(R.id.dynamic_header_name));
        viewHolder.avatar = ((CircleImageView) convertView.findViewById(R.id.mine_login_head_img));

        // Binding runs before the like listener is attached, and that listener later parses the
        // count text that binding writes here.
        bindItem(bean, viewHolder);

        //点赞
        viewHolder.favourLayout.setOnClickListener(new FavourClickListener(this, bean, viewHolder, position));

        return convertView;
    }


    /**
     * Fills one row from one bean. The photo views and the distance view set their visibility in
     * every branch, so a recycled row drops the previous bean's state.
     */
    private void bindItem(DynamicBean bean, final DynamicViewHolder viewHolder) {

        viewHolder.content.setCotent("", bean.content, context.getResources().getColor(R.color.colorPrimary));

        viewHolder.eyesCount.setText(bean.scannum);
        viewHolder.commentCount.setText(bean.commentnum);
        // Concatenating with an empty string makes sure a CharSequence reaches setText, not a
        // number that could select the resource-id overload.
        viewHolder.favourCount.setText("" + bean.likenum);
        if (bean.islike) {
            viewHolder.favourIcon.setBackgroundResource(R.drawable.dynamic_favour_liang);
        } else {
            viewHolder.favourIcon.setBackgroundResource(R.drawable.dynamic_favour_hui);
        }


        // photos keeps the original paths for the full-screen viewer, and tempPhotos holds the
        // small variants for thumbnails. Both follow bean.photo order, and a null photo list
        // leaves both empty.
        List<String> photos = new ArrayList<>();
        List<String> tempPhotos = new ArrayList<>();
        if (bean.photo != null && bean.photo.size() > 0) {
            photos.addAll(bean.photo);
        }
        int count = bean.photo != null ? bean.photo.size() : 0;
        List<String> imgUrls = bean.photo;
        for (int i = 0; i < count; i++) {
            tempPhotos.add(toSmallUrl(imgUrls.get(i)));
        }

        // Zero photos hides both image views, one photo uses the single ImageView, and two or more
        // use the grid.
        if (photos.size() == 0) {
            viewHolder.photoGrid.setVisibility(View.GONE);
            viewHolder.singleImage.setVisibility(View.GONE);
        } else if (photos.size() == 1) {
            viewHolder.photoGrid.setVisibility(View.GONE);
            viewHolder.singleImage.setVisibility(View.VISIBLE);
            // The thumbnail URL is the configured base plus the small path, e.g. base +
            // "x/userauth/pp/small/a.jpg".
            ImageLoader.getInstance().displayImage(AppConfig.getImageBaseUrl() + tempPhotos.get(0), viewHolder.singleImage, ImageOptions.getDisplayOptions());
        } else {
            viewHolder.photoGrid.setVisibility(View.VISIBLE);
            viewHolder.singleImage.setVisibility(View.GONE);
            viewHolder.photoGrid.setLines(photos.size());


            // A new CommentImageAdapter is built on every bind, so the grid never keeps the
            // previous row's list.
            CommentImageAdapter photoAdapter = new CommentImageAdapter(context, tempPhotos);
            viewHolder.photoGrid.setAdapter(photoAdapter);

        }


        viewHolder.name.setText(bean.nickname);

        // Only sex codes 2 and 1 set the color and icon; any other value leaves whatever the
        // recycled row showed.
        if (2 == bean.sex) {
            viewHolder.sexLayout.setBackgroundColor(context.getResources().getColor(R.color.sex_woman));
            viewHolder.sexIcon.setBackgroundResource(R.drawable.dynamic_woman);
        } else if (1 == bean.sex) {
            viewHolder.sexLayout.setBackgroundColor(context.getResources().getColor(R.color.sex_man));
            viewHolder.sexIcon.setBackgroundResource(R.drawable.dynamic_man);
        }
        ImageLoader.getInstance().displayImage(AppConfig.getImageBaseUrl() + bean.userphoto, viewHolder.avatar, ImageOptions.getDisplayOptions());

        viewHolder.age.setText("" + bean.age);
        viewHolder.addTime.setText(DateUtils2.formatRelativeTime(bean.addtime));
        // Joined as "place | industry"; a null field appears as the text null through string
        // concatenation.
        viewHolder.city.setText(bean.currentplacename + " | " + bean.industryname);

        // Distance shows only when dist is non-empty and the formatter returns non-empty text.
        // Float.valueOf throws NumberFormatException if dist is not a number.
        if (!StringUtils.isEmpty((Object) bean.dist)) {
            String distance = DistanceFormatter.formatDistance(Float.valueOf(bean.dist));
            if (!StringUtils.isEmpty((Object) distance)) {
                viewHolder.distance.setVisibility(View.VISIBLE);
                viewHolder.distance.setText(distance);
            } else {
                viewHolder.distance.setVisibility(View.GONE);
            }
        } else {
            viewHolder.distance.setVisibility(View.GONE);
        }
        // The viewer gets the original photos list, not the small variants. The listener is
        // attached even when the grid is hidden.
        viewHolder.photoGrid.setOnItemClickListener(new PhotoItemClickListener(this, photos));

        // Taps on blank grid space go to DynamicDetailClickListener3 with the whole bean.
        viewHolder.photoGrid.setOnTouchBlankPositionListener(new DynamicDetailClickListener3(this, bean));

        viewHolder.singleImage.setOnClickListener(new ImageListClickListener(this, photos));
    }
}
