/*
 * Moves the logged-in account's phone number through ModifyPhoneActivity. Before each test, logIn
 * registers two accounts and makes the MINE account the logged-in one. submit fills in a phone and
 * sends a code, then submits either the server's real code or a given one, and returns without
 * waiting. If the number belongs to OTHERS, the screen shows the bound_fail tip and leads to
 * ModifyConfirmActivity. owner() logs in with the phone and reads the account id, which shows
 * which account the number now belongs to. ClickUtil.lastClickTime is reset before every click
 * that must not be dropped.
 */
package com.ixrivio.kitchen.activity.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.StandIn;
import com.ixrivio.kitchen.api.bean.UserBean;
import com.ixrivio.kitchen.util.ClickUtil;
import com.ixrivio.kitchen.util.SharePreferenceUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import androidx.fragment.app.DialogFragment;

/**
 * Changing the bound phone through ModifyPhoneActivity (and ModifyConfirmActivity when the number
 * belongs to another account), against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyPhoneTest {
    private static final String MINE = "13800138000";
    private static final String OTHERS = "13900139000";

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Full register replies; "token" and "data" (with id and nickName) are read from them.
     */
    private JsonObject me;
    private JsonObject other;

    /**
     * Registers with the code the server gives for this phone; the password is fixed so owner()
     * can log in later.
     */
    private JsonObject account(String phone) throws Exception {
        return standIn.call("POST", "app/register", "{\"username\":\"" + phone + "\",\"password\":\"abc123\",\"captcha\":\"" + code(phone) + "\"}", null);
    }

    /** The code the stand-in sends to this phone (as the SMS would bring it). */
    private String code(String phone) throws Exception {
        return standIn.call("GET", "app/msm/getMsg?phone=" + phone + "&sendType=4", null, null).getAsJsonObject("data").get("code").getAsString();
    }

    /** Id of the account this phone now logs into. */
    private int owner(String phone) throws Exception {
        return standIn.call("POST", "app/login", "{\"username\":\"" + phone + "\",\"password\":\"abc123\"}", null).getAsJsonObject("data").get("id").getAsInt();
    }

    @Before
    public void logIn() throws Exception {
        // The other account is registered first; only the MINE account is logged in, through its
        // token and UserBean.
        other = account(OTHERS);
        me = account(MINE);
        SharePreferenceUtil.put("token", me.get("token").getAsString());
        SharePreferenceUtil.putUserBean(new Gson().fromJson(me.get("data"), UserBean.class));
    }

    /** Sends a code to the phone from the screen, then submits the given code. */
    private ModifyPhoneActivity submit(String phone, String code) throws Exception {
        ModifyPhoneActivity screen = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
        screen.etPhone.setText(phone);
        ClickUtil.lastClickTime = 0;   // the screen drops a second tap within 400 ms
        screen.tvGetCode.performClick();
        // The code is entered only after the send succeeded, so the server has a code to check it
        // against.
        StandIn.idleUntil(() -> screen.getString(R.string.words_send_success).equals(ShadowToast.getTextOfLatestToast()));
        // A null code means the server's real code is used; otherwise the given code is sent as it
        // is.
        screen.etCode.setText(code == null ? code(phone) : code);
        ClickUtil.lastClickTime = 0;
        screen.btFinish.performClick();
        return screen;
    }

    @Test
    public void numberOfAnotherAccountMovesAfterTheConfirmScreen() throws Exception {
        ModifyPhoneActivity screen = submit(OTHERS, null);
        // The number belongs to another account, so the screen shows the tip tagged with
        // words_bound_fail.
        StandIn.idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag(screen.getString(R.string.words_bound_fail)) != null);
        DialogFragment tip = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(screen.getString(R.string.words_bound_fail));
        tip.requireView().findViewById(R.id.tv_confirm).performClick();

        // The confirm screen is built from the intent the tip's confirm started.
        ModifyConfirmActivity confirm = Robolectric.buildActivity(ModifyConfirmActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // The first account shown is the number's current owner, the second is the logged-in user.
        assertEquals(other.getAsJsonObject("data").get("nickName").getAsString(), confirm.tvAccount1.getText().toString());
        assertEquals(me.getAsJsonObject("data").get("nickName").getAsString(), confirm.tvAccount2.getText().toString());
        // Until confirmed, the number still logs into the other account.
        assertEquals(other.getAsJsonObject("data").get("id").getAsInt(), owner(OTHERS));
        ClickUtil.lastClickTime = 0;
        confirm.findViewById(R.id.bt_ok).performClick();
        StandIn.idleUntil(confirm::isFinishing);
        // After confirming, the number logs into the logged-in account.
        assertEquals(me.getAsJsonObject("data").get("id").getAsInt(), owner(OTHERS));
    }

    @Test
    public void freeNumberChangesAtOnceAndAWrongCodeIsRefused() throws Exception {
        String free = "13700137000";
        // "00000" is a code the server refuses; the screen toasts and stays open.
        ModifyPhoneActivity wrong = submit(free, "00000");
        StandIn.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wrong.isFinishing());

        ModifyPhoneActivity right = submit(free, null);
        StandIn.idleUntil(right::isFinishing);
        // With the right code the free number changes at once, with no confirm screen.
        assertEquals(me.getAsJsonObject("data").get("id").getAsInt(), owner(free));
        // Lets ButterKnife's click debouncer enable clicks again for the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
