/*
 * Starts the system camera, the gallery picker and a crop screen for the avatar. Each result
 * returns to the calling Activity's onActivityResult with the request code used here.
 */
package com.lordator.syz.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 头像：拍照(0x01)、相册选择(0x02)、裁剪(0x03)，请求码与UserDetilsActivity的onActivityResult一致
 */
public class SelectHeadTools {

    public static void startCameraCapture(Activity activity, Uri uri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera writes the full picture to uri, so the caller reads
        // the image from uri rather than from the result Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, 0x01);
    }

    public static void startImagePick(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Limits the picker to images in external storage; the chosen item comes back as a content
        // Uri in the result data.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, 0x02);
    }

    public static void startPhotoZoom(Activity activity, Uri uri, int size) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX and aspectY of 1 lock the crop frame to a square, and outputX and outputY scale
        // the result to size by size pixels.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        // return-data asks the crop screen to return the bitmap inside the result Intent instead
        // of writing it to a file.
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, 0x03);
    }
}
