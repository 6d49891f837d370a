package com.ixrivio.kitchen.util;

import a.b.k0;

import android.content.Context;
import android.widget.ImageView;

import c.c.a.b_2;
import c.c.a.j;
import c.c.a.p.a_2;
import c.c.a.p.p.q;
import c.c.a.t.g_2;
import c.c.a.t.l.p;

import com.ixrivio.kitchen.R;

import java.io.File;

//加载图片
public class GlideUtil {

    /**
     * 设置图片（方形图）
     */
    public static void setPicture(Context context, String imageUrl, ImageView imageView) {
        // An empty URL returns at once and leaves whatever image the view already shows.
        if (StringUtil.isEmpty(imageUrl)) {
            return;
        }
        // Posted so the view has been laid out and reports its real size. Before layout, width and
        // height are 0.
        imageView.post(() -> {
            // A 300×200 view gives "/resize,w_300,h_200" appended to the URL. Only .webp URLs get
            // this suffix; other URLs load unchanged.
            String param = "/resize,w_" + imageView.getWidth() + ",h_" + imageView.getHeight();
            String resize = imageUrl.endsWith(".webp") ? param : "";
            ((j<?>) ((j<?>) b_2.D(context)
                    .s(imageUrl + resize).x0(R.drawable.icon_default_small))
                    .y(R.drawable.icon_default_small))
                    .j1(imageView);
        });
    }

    /**
     * 设置图片（小图）
     */
    public static void setMenu(Context context, String imageUrl, ImageView imageView) {
        // Loads at once, with no size suffix and no wait for layout.
        if (StringUtil.isEmpty(imageUrl)) {
            return;
        }
        ((j<?>) ((j<?>) b_2.D(context)
                .s(imageUrl).x0(R.drawable.icon_default_menu))
                .y(R.drawable.icon_default_menu))
                .j1(imageView);

    }

    /**
     * 设置图片（长方形大图）
     */
    public static void setBigPicture(Context context, String imageUrl, ImageView imageView) {
        if (StringUtil.isEmpty(imageUrl)) {
            return;
        }
        imageView.post(() -> {
            String param = "/resize,w_" + imageView.getWidth() + ",h_" + imageView.getHeight();
            String resize = imageUrl.endsWith(".webp") ? param : "";
            ((j<?>) ((j<?>) b_2.D(context)
                    .s(imageUrl + resize).x0(R.drawable.icon_default_big))
                    .y(R.drawable.icon_default_big))
                    .j1(imageView);
        });
    }

    /**
     * 设置头像（用户头像）
     */
    public static void setUserAvatar(Context context, String imageUrl, ImageView imageView) {
        // Loads at once with no size suffix, unlike setAuthorAvatar.
        if (StringUtil.isEmpty(imageUrl)) {
            return;
        }
        ((j<?>) ((j<?>) b_2.D(context)
                .s(imageUrl).x0(R.drawable.icon_default_avatar))
                .y(R.drawable.icon_default_avatar))
                .j1(imageView);

    }

    /**
     * 设置头像（作者头像）
     */
    public static void setAuthorAvatar(Context context, String imageUrl, ImageView imageView) {
        if (StringUtil.isEmpty(imageUrl)) {
            return;
        }
        imageView.post(() -> {
            String param = "/resize,w_" + imageView.getWidth() + ",h_" + imageView.getHeight();
            String resize = imageUrl.endsWith(".webp") ? param : "";
            ((j<?>) ((j<?>) b_2.D(context)
                    .s(imageUrl + resize).x0(R.drawable.icon_default_avatar))
                    .y(R.drawable.icon_default_avatar))
                    .j1(imageView);
        });
    }

    /**
     * Only the c callback writes, storing the file's absolute path under "adPath". A call that
     * never reaches c leaves the previous value.
     */
    public static void saveImgToLocal(Context context, String url) {
        b_2.D(context).D().s(url).l1(new g_2<File>() {
            @Override
            public boolean f(@k0 q glideException, Object o, p<File> p, boolean b) {
                return false;
            }

            @Override
            public boolean c(File file, Object o, p<File> p, a_2 dataSource, boolean b) {
                SharePreferenceUtil.put("adPath", file.getAbsolutePath());
                return false;
            }
        }).x1();
    }

}
