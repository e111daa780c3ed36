/*
 * Groups images into folders keyed by the directory part of each holder's remotePath, kept in one
 * map from folder key to list. addImage files single images and addFolder merges whole lists,
 * while getFolderNames, getImages and getFolderDisplayName read the map back for display. A
 * special all-images key is always listed first and shown with a string resource instead of a
 * path. Lists passed to addFolder are stored as given, so later additions to that folder append to
 * the caller's list object.
 */
package com.bj58.common.component;

import android.content.Context;
import android.text.TextUtils;

import com.prinera.android.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlbumHelper {

    /**
     * Folder key to its images; iteration order is unspecified because this is a HashMap.
     */
    private Map<String, List<ImagePathHolder>> folders = new HashMap<String,List<ImagePathHolder>>();

    /**
     * 把每张图片添加到对应的文件夹列表中
     */
    public void addImage(ImagePathHolder holder) {
        if (null == holder)  return;
        String path = getFolderPath(holder);
        if (null == path) return;
        // A new list is created only for the first image of a folder; put is harmless for an
        // existing key since it stores the same list again.
        List<ImagePathHolder> list = folders.get(path);
        if (null == list) {
            list = new ArrayList<ImagePathHolder>();
        }
        list.add(holder);
        folders.put(path, list);
    }

    /**
     * 把文件夹下所有相片添加到文件夹列表中
     */
    public boolean addFolder(String folderPath, List<ImagePathHolder> images) {
        // A null folder path is accepted and becomes a key of its own, because HashMap allows a
        // null key.
        if (null == images) return false;
        if (folders.containsKey(folderPath)) {
            folders.get(folderPath).addAll(images);
        } else {
            folders.put(folderPath, images);
        }
        return true;
    }

    /**
     * 获取相片所在相册的路径
     */
    private String getFolderPath(ImagePathHolder holder) {
        String remotePath = holder.remotePath;
        // For "/sdcard/DCIM/a.jpg" the last slash gives "/sdcard/DCIM"; "a.jpg" has no slash, so
        // the result is null and addImage drops the image.
        int index = remotePath.lastIndexOf('/');
        if(index >= 0) return remotePath.substring(0, index);

        return null;
    }

    /**
     * 获取文件夹名字列表
     */
    public List<String> getFolderNames() {
        List<String> result = new ArrayList<String>();
        for (String key : folders.keySet()) {
            // Inserting at index 0 keeps the all-images entry first whatever order the HashMap
            // yields the other keys in.
            if ("&/*/%/$/@/#folder_all_images".equals(key)) {
                result.add(0, key);
            } else {
                result.add(key);
            }
        }
        return result;
    }

    /**
     * 获取该文件夹下所有图片
     * @param folderPath 文件夹名称
     */
    public List<ImagePathHolder> getImages(String folderPath) {
        // Null or empty paths and unknown keys both give null, not an empty list.
        if(TextUtils.isEmpty(folderPath)) return null;
        return folders.get(folderPath);
    }

    /**
     * 获取相册的展示名字
     * @param context
     * @param folderPath 相册的路径
     */
    public static String getFolderDisplayName(Context context, String folderPath) {
        if (TextUtils.isEmpty(folderPath) || null == context)
            return null;
        if ("&/*/%/$/@/#folder_all_images".equals(folderPath)) {
            return context.getString(R.string.folder_all_images);
        } else {
            // "/sdcard/DCIM" gives "DCIM"; a path without a separator falls through and is
            // returned unchanged.
            int index = folderPath.lastIndexOf(File.separatorChar);
            if(index >= 0 && index != folderPath.length())
                return folderPath.substring(index + 1);
        }
        return folderPath;
    }
}
