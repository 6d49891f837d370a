package com.ixrivio.kitchen.activity.cookbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.activity.main.MainActivity;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.api.bean.CookbookCategoryBean;
import com.ixrivio.kitchen.util.SharePreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.adapter.CookbookAdapter;
import app.adapter.CookbookCategoryAdapter;
import server.BackendServer;

/**
 * The Cookbook tab through the app's own chain (CategoryPresenter, SettingsService, Retrofit) against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CookBookFragmentTest {
    private BackendServer server;

    @Before
    public void startStandIn() throws Exception {
        server = BackendServer.start(0);
        SharePreferenceUtil.put("baseUrl", server.getBaseUrl());
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private JsonElement serverData(String method, String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("data");
        }
    }

    @Test
    public void listsTheStandInsCategoriesAndNewestRecipes() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.radioGroup.check(R.id.rb_cookbook);
        shadowOf(Looper.getMainLooper()).idle();
        CookBookFragment fragment = (CookBookFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CookBookFragment).findFirst().get();
        RecyclerView classes = fragment.requireView().findViewById(R.id.recyclerView_class);

        JsonArray categories = serverData("GET", "app/book/type/querySimpleP", null).getAsJsonArray();
        JsonArray newest = serverData("POST", "app/book/new/page", "{\"page\":1,\"size\":20}").getAsJsonArray();
        CookbookAdapter recipes = (CookbookAdapter) fragment.recyclerViewNew.getAdapter();
        idleUntil(() -> classes.getAdapter() != null && recipes.getData().size() == newest.size());

        // From twelve categories on, the first ten show with a "more" cell.
        List<String> expected = new ArrayList<>();
        for (JsonElement category : categories) {
            expected.add(category.getAsJsonObject().get("typeName").getAsString());
        }
        if (expected.size() >= 12) {
            expected = new ArrayList<>(expected.subList(0, 10));
            expected.add(main.getString(R.string.words_more));
        }
        List<String> shown = new ArrayList<>();
        for (CookbookCategoryBean category : ((CookbookCategoryAdapter) classes.getAdapter()).getData()) {
            shown.add(category.getTypeName());
        }
        assertEquals(expected, shown);

        assertTrue(newest.size() > 0);
        for (int i = 0; i < newest.size(); i++) {
            CookbookBean recipe = recipes.getData().get(i);
            assertEquals(newest.get(i).getAsJsonObject().get("id").getAsInt(), recipe.getId());
        }
    }
}
