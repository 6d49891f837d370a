/*
 * Wraps the PictureSelector library: one method clears its cache folders, one opens the camera for
 * a photo, and three open the gallery for one image that is compressed and cropped to a size set
 * per method. Every picker uses the Glide engine for images and delivers the picked media to the
 * caller's listener.
 */
package com.ixrivio.kitchen.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.manager.PictureCacheManager;

import com.luck.picture.lib.entity.LocalMedia;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.GlideEngine;

public class PictureSelectorUtil {

    public static void clearPicture(Context context) {
        //清空图片缓存
        PictureCacheManager.deleteCacheDirFile(context, PictureMimeType.ofImage());
        PictureCacheManager.deleteAllCacheDirFile(context);
        PictureCacheManager.deleteAllCacheDirRefreshFile(context);
    }

    //相机拍摄照片
    public static void useCamera(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
        // The camera path sets no format, crop size, compression or theme, unlike the gallery
        // methods.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(listener);
    }

    //选择图片
    public static void selectorImage(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
        // Android 10 (Q) and later get a MIME type string and earlier versions a file suffix for
        // the output image format.
        String mimeType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? "image/png" : ".png";
        // isSingleDirectReturn returns as soon as one image is picked. The result is compressed at
        // quality 70 and cropped to 200 by 150, the only setting that differs from the big-image
        // and avatar variants.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(1)
                .isSingleDirectReturn(true)
                .imageFormat(mimeType)
                .isCompress(true)
                .cropImageWideHigh(200, 150)
                .compressQuality(70)
                .theme(R.style.PictureStyle)
                .forResult(listener);
    }

    //选择大图
    public static void selectorBigImage(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
        String mimeType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? "image/png" : ".png";
        // Same as selectorImage except for the 300 by 300 crop size.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(1)
                .isSingleDirectReturn(true)
                .imageFormat(mimeType)
                .isCompress(true)
                .cropImageWideHigh(300, 300)
                .compressQuality(70)
                .theme(R.style.PictureStyle)
                .forResult(listener);
    }

    //选择头像
    public static void selectorAvatar(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
        String mimeType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? "image/png" : ".png";
        // Same as selectorImage except for the 100 by 100 crop; the compression and crop calls are
        // simply listed in the other order.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(1)
                .isSingleDirectReturn(true)
                .imageFormat(mimeType)
                .isCompress(true)
                .compressQuality(70)
                .cropImageWideHigh(100, 100)
                .theme(R.style.PictureStyle)
                .forResult(listener);
    }
}
