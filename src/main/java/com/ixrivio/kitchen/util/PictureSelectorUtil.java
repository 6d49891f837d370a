package com.ixrivio.kitchen.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import c.g.a.a.h0;
import c.g.a.a.p0.b_2;
import c.g.a.a.w0.m;
import c.g.a.a.x0.a_2;

import com.luck.picture.lib.entity.LocalMedia;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.GlideEngine;

public class PictureSelectorUtil {

    /**
     * Runs three separate clean-up calls.
     */
    public static void clearPicture(Context context) {
        //清空图片缓存
        a_2.e(context, b_2.y());
        a_2.a(context);
        a_2.d(context);
    }

    //相机拍摄照片
    public static void useCamera(Activity activity, m<LocalMedia> listener) {
        h0.a(activity)
                .k(b_2.y())
                .H(GlideEngine.createGlideEngine())
                .D(listener);
    }

    //选择图片
    public static void selectorImage(Activity activity, m<LocalMedia> listener) {
        // The filter string depends on the API level: a MIME type from API 29 on, a file suffix
        // before that.
        String mimeType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? "image/png" : ".png";
        h0.a(activity)
                .l(b_2.y())
                .H(GlideEngine.createGlideEngine())
                .Y0(1)
                .s0(true)
                .I(mimeType)
                .T(true)
                .r(200, 150)
                .o(70)
                .y1(R.style.PictureStyle)
                .D(listener);
    }

    //选择大图
    public static void selectorBigImage(Activity activity, m<LocalMedia> listener) {
        // Same settings as selectorImage, except the values 300, 300 take the place of 200, 150.
        String mimeType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? "image/png" : ".png";
        h0.a(activity)
                .l(b_2.y())
                .H(GlideEngine.createGlideEngine())
                .Y0(1)
                .s0(true)
                .I(mimeType)
                .T(true)
                .r(300, 300)
                .o(70)
                .y1(R.style.PictureStyle)
                .D(listener);
    }

    //选择头像
    public static void selectorAvatar(Activity activity, m<LocalMedia> listener) {
        // Same settings as selectorImage, except the values 100, 100 take the place of 200, 150.
        String mimeType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? "image/png" : ".png";
        h0.a(activity)
                .l(b_2.y())
                .H(GlideEngine.createGlideEngine())
                .Y0(1)
                .s0(true)
                .I(mimeType)
                .T(true)
                .o(70)
                .r(100, 100)
                .y1(R.style.PictureStyle)
                .D(listener);
    }
}
