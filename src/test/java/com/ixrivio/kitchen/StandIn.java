package com.ixrivio.kitchen;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrivio.kitchen.activity.main.MainActivity;
import com.ixrivio.kitchen.util.ClickUtil;
import com.ixrivio.kitchen.util.SharePreferenceUtil;
import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/**
 * Test rule: the backend stand-in on a free port of this machine, with the app's baseUrl setting
 * pointing at it.
 */
public class StandIn extends ExternalResource {
    public BackendServer server;

    @Override
    protected void before() throws Exception {
        // Each test is a fresh start of the app: no sticky event, and no subscriber of an earlier
        // test's screens (they never unregister), is left on the bus.
        setStatic(EventBus.class, "defaultInstance", null);
        // Nor a click window left open by an earlier test: the app's, PictureSelector's and
        // ButterKnife's click debouncers are static.
        ClickUtil.lastClickTime = 0;
        setStatic(DoubleUtils.class, "lastClickTime", 0L);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        server = BackendServer.start(0);
        SharePreferenceUtil.put("baseUrl", server.getBaseUrl());
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until the app's replies have arrived. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Pulls the list to refresh and taps the shown row at this position before the reply: the
     * emptied list opens nothing. Then waits until the reply has filled the list again.
     */
    public static void refreshThenTap(OnRefreshListener screen, SmartRefreshLayout refresh, RecyclerView list, int position, Activity activity) throws InterruptedException {
        int rows = list.getAdapter().getItemCount();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        screen.onRefresh(refresh);
        ClickUtil.lastClickTime = 0;
        row.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        idleUntil(() -> list.getAdapter().getItemCount() == rows);
    }

    /** Starts MainActivity, checks the tab with this id and returns the tab's fragment. */
    public static <T extends Fragment> T openTab(int id, Class<T> type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.radioGroup.check(id);
        shadowOf(Looper.getMainLooper()).idle();
        return type.cast(main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** The whole reply of the stand-in, asked directly. */
    public JsonObject call(String method, String path, String body, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null) {
            connection.setRequestProperty("token", token);
        }
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
