package com.ixrivio.kitchen.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.StandIn;
import com.ixrivio.kitchen.activity.main.MainActivity;
import com.ixrivio.kitchen.activity.me.MeFragment;
import com.ixrivio.kitchen.api.bean.RefreshEvent;
import com.ixrivio.kitchen.util.SharePreferenceUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Register, log in and the Me tab's counters, through the app's screens against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static final String PHONE = "13800138000";

    @Rule
    public final StandIn standIn = new StandIn();

    private void register() throws InterruptedException {
        RegisteredActivity registered = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        ((EditText) registered.findViewById(R.id.et_account)).setText(PHONE);
        ((EditText) registered.findViewById(R.id.et_password)).setText("abc123");
        ((CheckBox) registered.findViewById(R.id.checkBox)).setChecked(true);
        registered.findViewById(R.id.bt_registered).performClick();
        StandIn.idleUntil(registered::isFinishing);
    }

    private LoginActivity login(String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
        return login;
    }

    @Test
    public void registerThenLogInKeepsTheServersToken() throws Exception {
        register();
        String registeredToken = SharePreferenceUtil.getString("token");
        assertNotEquals("", registeredToken);
        assertEquals(PHONE, SharePreferenceUtil.get("account"));

        SharePreferenceUtil.put("token", "");
        LoginActivity wrong = login("wrong1");
        StandIn.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(standIn.call("POST", "app/login", "{\"username\":\"" + PHONE + "\",\"password\":\"wrong1\"}", null).get("msg").getAsString(),
                ShadowToast.getTextOfLatestToast());
        assertEquals("", SharePreferenceUtil.getString("token"));
        assertTrue(!wrong.isFinishing());

        LoginActivity right = login("abc123");
        StandIn.idleUntil(right::isFinishing);
        String token = SharePreferenceUtil.getString("token");
        assertEquals(MainActivity.class.getName(), shadowOf(right).getNextStartedActivity().getComponent().getClassName());
        // The stored token is one the stand-in accepts for a user's own data.
        assertEquals(200, standIn.call("GET", "app/mine/statics", null, token).get("code").getAsInt());
    }

    @Test
    public void meTabShowsTheCountersOfTheLoggedInUser() throws Exception {
        register();
        JsonObject statics = standIn.call("GET", "app/mine/statics", null, SharePreferenceUtil.getString("token")).getAsJsonObject("data");
        MeFragment me = StandIn.openTab(R.id.rb_me, MeFragment.class);
        TextView favorited = me.requireView().findViewById(R.id.tv_favorited_number);
        TextView study = me.requireView().findViewById(R.id.tv_study_number);
        favorited.setText("?");
        study.setText("?");
        // As after a login: the tab reloads, and only the reply can replace the marks.
        me.onRefreshEvent(new RefreshEvent(0));
        StandIn.idleUntil(() -> statics.get("colletedNums").getAsString().contentEquals(favorited.getText()));
        assertEquals(statics.get("studyNums").getAsString(), study.getText().toString());
    }

    @Test
    public void unknownTokenIsRefused() throws Exception {
        SharePreferenceUtil.put("token", "no-such-token");
        StandIn.openTab(R.id.rb_me, MeFragment.class);
        StandIn.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(standIn.call("GET", "app/mine/statics", null, "no-such-token").get("msg").getAsString(),
                ShadowToast.getTextOfLatestToast());
    }
}
