package com.galtebex.luzhou.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Lets the user take a picture or choose one from the gallery. The result reaches the caller's
 * onActivityResult: request code 1 for the camera (the picture is in the file of getFileUri()),
 * request code 2 for the gallery (the picture's Uri is the result Intent's data).
 */
public class PhotoSelector {
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;

    private static final int MEDIA_TYPE_IMAGE = 1;
    private static final int MEDIA_TYPE_CROP = 3;

    private final Activity activity;
    private final Fragment fragment;
    private Uri fileUri;

    public PhotoSelector(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    /**
     * Results go to the fragment's own onActivityResult.
     */
    public PhotoSelector(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /**
     * The file the camera was asked to write the last picture to; null before the first one.
     */
    public Uri getFileUri() {
        return fileUri;
    }

    public void showDialog() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("选择图片")
                .setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
                    if (which == 0) {
                        takePhoto();
                    } else {
                        pickPhoto();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * A file Uri for a new picture in FileUtil.getImageDir(): type 3 names a crop result
     * ("CROP_…jpg"), any other type a photo ("IMG_…jpg"). Null if the folder can't be made.
     */
    public static Uri getOutputMediaFileUri(int type) {
        File dir = new File(FileUtil.getImageDir());
        if (!dir.isDirectory()) {
            return null;
        }
        String prefix = type == MEDIA_TYPE_CROP ? "CROP_" : "IMG_";
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date());
        return Uri.fromFile(new File(dir, prefix + time + ".jpg"));
    }

    private void takePhoto() {
        fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
        if (fileUri == null) {
            ToastUtil.textToast(getContext(), "无法创建图片文件");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        start(intent, REQUEST_CAMERA);
    }

    private void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        start(intent, REQUEST_GALLERY);
    }

    private void start(Intent intent, int requestCode) {
        try {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        } catch (ActivityNotFoundException e) {
            ToastUtil.textToast(getContext(), "没有可用的应用");
        }
    }

    private Context getContext() {
        return fragment != null ? fragment.getActivity() : activity;
    }
}
