/*
 * Checks two web screens with Robolectric's ShadowWebView: which URL each loads, and how Back
 * moves through page history before closing the screen.
 */
package com.ixrivio.kitchen.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.ixrivio.kitchen.activity.home.IngredientsEncyclopediaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * The web pages: each asks for its page; Back goes back in the page, then closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void businessCooperationGoesBackInThePageThenCloses() {
        BusinessCooperationActivity activity = Robolectric.buildActivity(BusinessCooperationActivity.class).setup().get();
        ShadowWebView page = shadowOf(activity.webView);
        assertEquals("http://www.vendor.example/cooper/", page.getLastLoadedUrl());
        // Two history entries make going back possible. After one goBack the shadow history sits
        // on its first entry, so the second Back closes the screen.
        page.pushEntryToHistory("http://www.vendor.example/cooper/");
        page.pushEntryToHistory("http://www.vendor.example/cooper/contact");
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theEncyclopediaAsksForTheFoodsPage() {
        // The "id" extra, 12 here, ends up as the last path segment of the loaded URL.
        IngredientsEncyclopediaActivity activity = Robolectric.buildActivity(IngredientsEncyclopediaActivity.class,
                new Intent().putExtra("id", 12)).setup().get();
        assertTrue(shadowOf(activity.webView).getLastLoadedUrl().endsWith("/12"));
    }
}
