/*
 * Loads remote images into ImageViews with Glide, each method with its own placeholder and error
 * drawable, and can download an image ahead of time and remember its file path. An empty URL
 * returns at once and leaves the view unchanged. Three of the loaders wait for layout and, for
 * .webp URLs only, add a resize suffix built from the view's size.
 */
package com.ixrivio.kitchen.util;

import androidx.annotation.Nullable;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.ixrivio.kitchen.R;

import java.io.File;

//加载图片
public class GlideUtil {

    /**
     * 设置图片（方形图）
     */
    public static void setPicture(Context context, String imageUrl, ImageView imageView) {
        if (StringUtil.isEmpty(imageUrl)) {
            return;
        }
        // Posting runs the load after the layout pass already queued, so getWidth and getHeight
        // report the measured size instead of 0. For example, an "a.webp" URL on a 300 by 200 view
        // loads "a.webp/resize,w_300,h_200", while a ".jpg" URL loads unchanged.
        imageView.post(() -> {
            String param = "/resize,w_" + imageView.getWidth() + ",h_" + imageView.getHeight();
            String resize = imageUrl.endsWith(".webp") ? param : "";
            Glide.with(context)
                    .load(imageUrl + resize).placeholder(R.drawable.icon_default_small)
                    .error(R.drawable.icon_default_small)
                    .into(imageView);
        });
    }

    /**
     * 设置图片（小图）
     */
    public static void setMenu(Context context, String imageUrl, ImageView imageView) {
        if (StringUtil.isEmpty(imageUrl)) {
            return;
        }
        // Loads without posting, so the URL is used as given, whatever the view's size.
        Glide.with(context)
                .load(imageUrl).placeholder(R.drawable.icon_default_menu)
                .error(R.drawable.icon_default_menu)
                .into(imageView);

    }

    /**
     * 设置图片（长方形大图）
     */
    public static void setBigPicture(Context context, String imageUrl, ImageView imageView) {
        if (StringUtil.isEmpty(imageUrl)) {
            return;
        }
        // Same sizing as setPicture; only the placeholder and error drawable differ.
        imageView.post(() -> {
            String param = "/resize,w_" + imageView.getWidth() + ",h_" + imageView.getHeight();
            String resize = imageUrl.endsWith(".webp") ? param : "";
            Glide.with(context)
                    .load(imageUrl + resize).placeholder(R.drawable.icon_default_big)
                    .error(R.drawable.icon_default_big)
                    .into(imageView);
        });
    }

    /**
     * 设置头像（用户头像）
     */
    public static void setUserAvatar(Context context, String imageUrl, ImageView imageView) {
        if (StringUtil.isEmpty(imageUrl)) {
            return;
        }
        // Same as setMenu apart from the avatar drawable.
        Glide.with(context)
                .load(imageUrl).placeholder(R.drawable.icon_default_avatar)
                .error(R.drawable.icon_default_avatar)
                .into(imageView);

    }

    /**
     * 设置头像（作者头像）
     */
    public static void setAuthorAvatar(Context context, String imageUrl, ImageView imageView) {
        if (StringUtil.isEmpty(imageUrl)) {
            return;
        }
        // Uses the same posted .webp resize as setPicture, with the avatar drawable.
        imageView.post(() -> {
            String param = "/resize,w_" + imageView.getWidth() + ",h_" + imageView.getHeight();
            String resize = imageUrl.endsWith(".webp") ? param : "";
            Glide.with(context)
                    .load(imageUrl + resize).placeholder(R.drawable.icon_default_avatar)
                    .error(R.drawable.icon_default_avatar)
                    .into(imageView);
        });
    }

    /**
     * Only the onResourceReady callback writes, storing the file's absolute path under "adPath". A call that
     * never reaches onResourceReady leaves the previous value.
     */
    public static void saveImgToLocal(Context context, String url) {
        // downloadOnly with preload fetches the file without a view target. Returning false from
        // both callbacks leaves Glide's normal handling in place.
        Glide.with(context).downloadOnly().load(url).listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException glideException, Object model, Target<File> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(File file, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                SharePreferenceUtil.put("adPath", file.getAbsolutePath());
                return false;
            }
        }).preload();
    }

}
