/*
 * Binds a scale through AddDeviceActivity, starting either from Home's prompt or from
 * KitchenScaleActivity. logIn must run first: it registers an account, stores its token in the
 * field and in preferences, and calls ScaleAd.switchOn. addScale then feeds the add screen an
 * advertisement for SCALE, names the scale in the dialog and confirms. It also checks, via
 * devices(), that the server now lists the scale. The list test then unbinds the scale through a
 * second dialog and expects the server list to be empty.
 */
package com.ixrivio.kitchen.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.ScaleAd;
import com.ixrivio.kitchen.StandIn;
import com.ixrivio.kitchen.activity.home.HomeFragment;
import com.ixrivio.kitchen.base.MyApplication;
import com.ixrivio.kitchen.util.SharePreferenceUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Bind a scale (AddDeviceActivity) from Home or from the scale list, see it listed, and unbind it.
 */
@RunWith(RobolectricTestRunner.class)
public class KitchenScaleTest {
    /**
     * The Bluetooth address put in the advertisement, and later expected as productBleAddress on
     * the server and as the text of tv_mac.
     */
    private static final String SCALE = "C8:47:8C:00:12:34";

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Set by logIn; devices() sends it with its request.
     */
    private String token;

    /**
     * First page, up to 40, of the devices bound to this token's account.
     */
    private JsonArray devices() throws Exception {
        return standIn.call("POST", "app/device/page", "{\"page\":1,\"size\":40}", token).getAsJsonArray("data");
    }

    /**
     * Returns the first DialogFragment added directly to the activity's manager, or null if there
     * is none, in which case the caller's requireView throws.
     */
    private static DialogFragment dialog(androidx.fragment.app.FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Each test logs in as a newly registered account, so it starts with no bound devices.
     */
    private void logIn() throws Exception {
        String code = standIn.call("GET", "app/msm/getMsg?phone=13700137000&sendType=1", null, null).getAsJsonObject("data").get("code").getAsString();
        token = standIn.call("POST", "app/register", "{\"username\":\"13700137000\",\"password\":\"abc123\",\"captcha\":\"" + code + "\"}", null).get("token").getAsString();
        SharePreferenceUtil.put("token", token);
        ScaleAd.switchOn();
    }

    /** The add screen finds the scale by its advertisement, and the scale is named and bound. */
    private void addScale(Intent add, String name) throws Exception {
        // Checks the started intent before it is used to build the add screen.
        assertEquals(AddDeviceActivity.class.getName(), add.getComponent().getClassName());
        AddDeviceActivity adding = Robolectric.buildActivity(AddDeviceActivity.class, add).setup().get();
        // An interrupted location request answers with empty arrays; the screen carries on.
        adding.onRequestPermissionsResult(11, new String[0], new int[0]);
        // 0x05: valid, unit bits 10 (hundredths); 0x004E20 = 20000 -> 200.00 g
        assertTrue(ScaleAd.advertise(SCALE, ScaleAd.record(0x05, 7, 0x004E20)));
        // Lets the screen handle the advertisement before its weight text is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, adding.tvWeigh.getVisibility());
        // The expected text is built with String.format, so it follows the default locale's
        // decimal separator, as "200.00" does here.
        assertEquals(String.format("%.2f", 200.0), adding.tvWeigh.getText().toString());

        adding.findViewById(R.id.bt_bound).performClick();
        // The naming dialog is a DialogFragment, and it is only added once the looper runs.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View naming = dialog(adding).requireView();
        ((EditText) naming.findViewById(R.id.et_content)).setText(name);
        naming.findViewById(R.id.bt_ok).performClick();
        // The screen finishes once binding is done, so the server list can be read right after.
        StandIn.idleUntil(adding::isFinishing);
        assertEquals(SCALE, devices().get(0).getAsJsonObject().get("productBleAddress").getAsString());
    }

    @Test
    public void bindFromHomeThenHomeHasTheScale() throws Exception {
        logIn();
        HomeFragment home = StandIn.openTab(R.id.rb_home, HomeFragment.class);
        View prompt = home.requireView().findViewById(R.id.tv_bound);
        // The bind prompt on Home shows only once the tab has finished loading for a logged-in
        // account.
        StandIn.idleUntil(() -> prompt.getVisibility() == View.VISIBLE);
        prompt.performClick();
        // The prompt's click is expected to start AddDeviceActivity from Home's activity.
        addScale(shadowOf(home.requireActivity()).getNextStartedActivity(), "秤");
        // Once the scale is bound, the prompt hides and the application's device list holds the
        // scale.
        StandIn.idleUntil(() -> prompt.getVisibility() == View.GONE);
        assertEquals(SCALE, MyApplication.getInstance().getDeviceList().get(0).getProductBleAddress());
    }

    @Test
    public void bindListAndUnbindAScale() throws Exception {
        logIn();

        KitchenScaleActivity list = Robolectric.buildActivity(KitchenScaleActivity.class).setup().get();
        // No scale is bound yet, so this waits only for the list's first layout.
        StandIn.idleUntil(() -> list.recyclerView.getChildCount() > 0);
        list.findViewById(R.id.tv_add).performClick();
        addScale(shadowOf(list).getNextStartedActivity(), "灶台秤");

        // The scale list follows (RefreshEvent 5) and shows the bound scale.
        StandIn.idleUntil(() -> list.recyclerView.findViewById(R.id.tv_name) != null);
        // The row shows the name typed into the dialog and the bound address.
        assertEquals("灶台秤", ((TextView) list.recyclerView.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(SCALE, ((TextView) list.recyclerView.findViewById(R.id.tv_mac)).getText().toString());

        // Unbinding asks first; the confirm dialog is added on the next idle.
        list.recyclerView.findViewById(R.id.tv_unbound).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        dialog(list).requireView().findViewById(R.id.tv_confirm).performClick();
        StandIn.idleUntil(() -> list.recyclerView.findViewById(R.id.tv_name) == null);
        // After the row is gone, the server also lists no devices.
        assertEquals(0, devices().size());
    }
}
