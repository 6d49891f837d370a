/*
 * Drives the login, registration, profile, settings and Me-tab screens as a user would under
 * Robolectric, with StandIn serving the backend the app calls. Helpers build a screen, fill its
 * fields and click, then poll with StandIn.idleUntil until a reply has an effect: a finished
 * activity, a toast or a view's text. Expected values come from calling the same endpoints
 * directly, so the screens are compared against server replies instead of fixed figures. The token
 * and user bean in SharePreferenceUtil connect the screens: registration and login write them,
 * logout clears the token, and the others read them.
 */
package com.ixrivio.kitchen.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.StandIn;
import com.ixrivio.kitchen.activity.favorites.FavoritesFragment;
import com.ixrivio.kitchen.activity.home.HomeFragment;
import com.ixrivio.kitchen.activity.main.MainActivity;
import com.ixrivio.kitchen.activity.me.MeFragment;
import com.ixrivio.kitchen.activity.privacy.PrivacyPolicyActivity;
import com.ixrivio.kitchen.activity.privacy.UserAgreementActivity;
import com.ixrivio.kitchen.activity.set.PersonalActivity;
import com.ixrivio.kitchen.activity.set.SetActivity;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.api.bean.RefreshEvent;
import com.ixrivio.kitchen.api.bean.UserBean;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixrivio.kitchen.util.SharePreferenceUtil;

import app.dialog.InputDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/**
 * Register, log in and the Me tab's counters, through the app's screens against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Account name registered in several tests.
     */
    private static final String PHONE = "13800138000";

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Fills the registration form with PHONE and abc123, ticks checkBox, submits and waits until
     * the screen finishes. It returns the finished activity so that callers can read the activity
     * it started next.
     */
    private RegisteredActivity register() throws InterruptedException {
        RegisteredActivity registered = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        ((EditText) registered.findViewById(R.id.et_account)).setText(PHONE);
        ((EditText) registered.findViewById(R.id.et_password)).setText("abc123");
        ((CheckBox) registered.findViewById(R.id.checkBox)).setChecked(true);
        registered.findViewById(R.id.bt_registered).performClick();
        StandIn.idleUntil(registered::isFinishing);
        return registered;
    }

    /**
     * Types only the password and clicks login without waiting. A successful call relies on the
     * account field being filled by the screen, since registration stored PHONE under "account".
     */
    private LoginActivity login(String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
        return login;
    }

    @Test
    public void registerThenLogInKeepsTheServersToken() throws Exception {
        register();
        // Registration stores a non-empty token.
        String registeredToken = SharePreferenceUtil.getString("token");
        assertNotEquals("", registeredToken);
        assertEquals(PHONE, SharePreferenceUtil.get("account"));

        // Clearing the token first shows that a failed login leaves it empty and a successful one
        // writes it.
        SharePreferenceUtil.put("token", "");
        LoginActivity wrong = login("wrong1");
        StandIn.idleUntil(() -> ShadowToast.getLatestToast() != null);
        // The toast must show the backend's own msg for the same wrong password, fetched directly.
        assertEquals(standIn.call("POST", "app/login", "{\"username\":\"" + PHONE + "\",\"password\":\"wrong1\"}", null).get("msg").getAsString(),
                ShadowToast.getTextOfLatestToast());
        assertEquals("", SharePreferenceUtil.getString("token"));
        // A failed login keeps the screen open.
        assertTrue(!wrong.isFinishing());

        LoginActivity right = login("abc123");
        StandIn.idleUntil(right::isFinishing);
        String token = SharePreferenceUtil.getString("token");
        // Success starts MainActivity and finishes the login screen.
        assertEquals(MainActivity.class.getName(), shadowOf(right).getNextStartedActivity().getComponent().getClassName());
        // The stored token is one the stand-in accepts for a user's own data.
        assertEquals(200, standIn.call("GET", "app/mine/statics", null, token).get("code").getAsInt());
    }

    @Test
    public void registerOpensTheProfileAndTheLinksOpenTheirPages() throws Exception {
        // Opened only for its links; the registration itself happens in register() below, on a
        // screen of its own.
        RegisteredActivity page = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        TextView links = page.findViewById(R.id.tv_privacy);
        ((Spanned) links.getText()).getSpans(8, 12, ClickableSpan.class)[0].onClick(links);
        // Characters 8-12 of tv_privacy carry the span that opens the user agreement, and
        // characters 15-19 the span for the privacy policy.
        assertEquals(UserAgreementActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        ((Spanned) links.getText()).getSpans(15, 19, ClickableSpan.class)[0].onClick(links);
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // After registering, the screen starts PersonalActivity with type 1.
        Intent next = shadowOf(register()).getNextStartedActivity();
        assertEquals(PersonalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
        // Built from that exact intent so the profile sees its type extra.
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class, next).setup().get();
        // The profile shows the nickname stored with the registered user.
        assertEquals(SharePreferenceUtil.getUserBean().getNickName(), personal.tvNickname.getText().toString());
        // After registering, leaving the profile goes on to the main screen.
        personal.findViewById(R.id.iv_back).performClick();
        // Lets ButterKnife's click debouncer enable clicks again for the next test.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(personal).getNextStartedActivity().getComponent().getClassName());
    }

    /** An account made on the stand-in, with a code it issued; returns the reply (user and token). */
    private JsonObject account(String phone) throws Exception {
        // Fetches the code the backend issued for this phone, so the registration's captcha
        // matches it.
        String code = standIn.call("GET", "app/msm/getMsg?phone=" + phone + "&sendType=1", null, null).getAsJsonObject("data").get("code").getAsString();
        return standIn.call("POST", "app/register", "{\"username\":\"" + phone + "\",\"password\":\"abc123\",\"captcha\":\"" + code + "\"}", null);
    }

    /**
     * Checks a bottom tab by its radio id, lets the fragment transaction run, and returns the
     * first added fragment of the wanted type; get() fails the test if there is none.
     */
    private static <T> T tab(MainActivity main, int id, Class<T> type) {
        main.radioGroup.check(id);
        shadowOf(Looper.getMainLooper()).idle();
        return type.cast(main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    @Test
    public void logInFromFavoritesShowsTheUserOnMeAndTheFavourites() throws Exception {
        // The account exists on the backend, but the app holds no token, so the app starts logged
        // out.
        JsonObject reply = account(PHONE);
        // Id of the first hot recipe, taken from a one-item page.
        int recipe = standIn.call("POST", "app/book/hot/page", "{\"page\":1,\"size\":1}", null).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
        // The user favourites the recipe on the backend with their own token, so there is one
        // favourite to show after login.
        standIn.call("GET", "app/user/book/collect/" + recipe, null, reply.get("token").getAsString());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MeFragment me = tab(main, R.id.rb_me, MeFragment.class);
        // Logged out, Me shows the login prompt in place of a name.
        assertEquals("点击登录", me.tvName.getText().toString());
        // Marked so that only a reload after login can change the favourite count.
        me.tvFavoritedNumber.setText("?");
        FavoritesFragment favorites = tab(main, R.id.rb_favorites, FavoritesFragment.class);
        favorites.requireView().findViewById(R.id.tv_login).performClick();
        // Login is built from the intent Favorites started, so it gets whatever Favorites passed
        // along.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_password)).setText("abc123");
        login.findViewById(R.id.bt_login).performClick();
        StandIn.idleUntil(login::isFinishing);

        // The stored user bean matches the user the backend returned at registration.
        assertEquals(reply.getAsJsonObject("data").get("id").getAsInt(), SharePreferenceUtil.getUserBean().getId());
        // Favorites reloads after login and lists the one favourited recipe.
        StandIn.idleUntil(() -> favorites.recyclerViewFavorites.getAdapter().getItemCount() == 1);
        assertEquals(recipe, ((CookbookBean) ((BaseQuickAdapter<?, ?>) favorites.recyclerViewFavorites.getAdapter()).getItem(0)).getId());
        assertEquals(View.VISIBLE, favorites.refreshFavorites.getVisibility());
        JsonObject statics = standIn.call("GET", "app/mine/statics", null, SharePreferenceUtil.getString("token")).getAsJsonObject("data");
        // Me's favourite count must equal the backend's colletedNums, read directly with the new
        // token.
        StandIn.idleUntil(() -> statics.get("colletedNums").getAsString().contentEquals(me.tvFavoritedNumber.getText()));
        assertEquals(reply.getAsJsonObject("data").get("nickName").getAsString(), me.tvName.getText().toString());

        // 设置 → 退出登录: a new main screen, logged out as a fresh start shows it.
        me.requireView().findViewById(R.id.tv_set).performClick();
        // Settings is built from the intent Me started.
        SetActivity set = Robolectric.buildActivity(SetActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        set.tvLogout.performClick();
        // Logout finishes settings, clears the token and starts a new MainActivity, which is built
        // from that intent.
        assertTrue(set.isFinishing());
        assertEquals("", SharePreferenceUtil.getString("token"));
        MainActivity fresh = Robolectric.buildActivity(MainActivity.class, shadowOf(set).getNextStartedActivity()).setup().get();
        // Number of hot recipes on the first 20-item page, which Home should list exactly once.
        int hot = standIn.call("POST", "app/book/hot/page", "{\"page\":1,\"size\":20}", null).getAsJsonArray("data").size();
        BaseQuickAdapter<?, ?> homeRecipes = (BaseQuickAdapter<?, ?>) tab(fresh, R.id.rb_home, HomeFragment.class).recyclerView.getAdapter();
        // Uses >= because the exact check comes later, after more idling; a second listing would
        // push the count above hot.
        StandIn.idleUntil(() -> homeRecipes.getData().size() >= hot);
        MeFragment loggedOut = tab(fresh, R.id.rb_me, MeFragment.class);
        assertEquals("点击登录", loggedOut.tvName.getText().toString());
        assertEquals(fresh.getString(R.string.label_login_tips), loggedOut.tvTips.getText().toString());
        // Counters show 0 on the fresh screen.
        assertEquals("0", loggedOut.tvFavoritedNumber.getText().toString());
        // Favorites shows its logged-out view.
        assertEquals(View.VISIBLE, tab(fresh, R.id.rb_favorites, FavoritesFragment.class).logout.getVisibility());
        // Home listed its hot recipes once, not again for an earlier sticky event.
        for (int i = 0; i < 8; i++) {
            // Eight rounds of idling about 25 ms apart let any late reply land before the count is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(hot, homeRecipes.getData().size());
    }

    @Test
    public void profileSavesNicknameAndAvatarOnTheServerAndMeShowsThem() throws Exception {
        // Stores the token and user bean the way a login does, so Me and the profile open already
        // logged in.
        JsonObject reply = account(PHONE);
        SharePreferenceUtil.put("token", reply.get("token").getAsString());
        SharePreferenceUtil.putUserBean(new Gson().fromJson(reply.get("data"), UserBean.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MeFragment me = tab(main, R.id.rb_me, MeFragment.class);
        // view_info on Me opens the profile screen.
        me.requireView().findViewById(R.id.view_info).performClick();
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        personal.findViewById(R.id.view_nickname).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The nickname dialog is an InputDialog added under the tag 昵称; the idle above let its
        // transaction run, so requireView works.
        View dialog = ((InputDialog) personal.getSupportFragmentManager().findFragmentByTag("昵称")).requireView();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("小厨");
        // Confirming saves the name on the backend, and Me must update too, which is checked by
        // polling its name view.
        dialog.findViewById(R.id.tv_confirm).performClick();
        StandIn.idleUntil(() -> "小厨".contentEquals(me.tvName.getText()));
        assertEquals("小厨", personal.tvNickname.getText().toString());

        // A temporary three-byte file serves as the chosen picture; only its path is handed on.
        File picture = File.createTempFile("avatar", ".png");
        Files.write(picture.toPath(), new byte[] {1, 2, 3});
        personal.findViewById(R.id.view_avatar).performClick();
        // The avatar row starts PictureSelectorActivity; the pick is then delivered by calling the
        // selector's static result listener directly.
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(personal).getNextStartedActivity().getComponent().getClassName());
        LocalMedia media = new LocalMedia();
        media.setCompressPath(picture.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // Waits until the upload is done and the stored user has a thirdAvatar.
        StandIn.idleUntil(() -> SharePreferenceUtil.getUserBean().getThirdAvatar() != null);

        // Logging in again reads the user back from the backend, proving both changes were saved
        // server-side.
        JsonObject user = standIn.call("POST", "app/login", "{\"username\":\"" + PHONE + "\",\"password\":\"abc123\"}", null).getAsJsonObject("data");
        assertEquals("小厨", user.get("nickName").getAsString());
        assertEquals(SharePreferenceUtil.getUserBean().getThirdAvatar(), user.get("thirdAvatar").getAsString());
        // With a nickname and avatar set, Me's tips text is empty.
        assertEquals("", me.tvTips.getText().toString());
    }

    @Test
    public void profileOpensWithoutAStoredUser() {
        // A token but no stored user bean: the profile must still open and be able to show its
        // nickname dialog.
        SharePreferenceUtil.put("token", "a-token");
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        personal.findViewById(R.id.view_nickname).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(personal.getSupportFragmentManager().findFragmentByTag("昵称").isAdded());
    }

    @Test
    public void logInNeedsBothFields() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login button is enabled only while both fields have content.
        View button = login.findViewById(R.id.bt_login);
        ((EditText) login.findViewById(R.id.et_account)).setText(PHONE);
        assertFalse(button.isEnabled());
        ((EditText) login.findViewById(R.id.et_password)).setText("abc123");
        assertTrue(button.isEnabled());
        ((EditText) login.findViewById(R.id.et_account)).setText(" ");
        assertFalse(button.isEnabled());
    }

    @Test
    public void meTabShowsTheCountersOfTheLoggedInUser() throws Exception {
        register();
        // Expected counters, read from the backend with the registered token before the tab opens.
        JsonObject statics = standIn.call("GET", "app/mine/statics", null, SharePreferenceUtil.getString("token")).getAsJsonObject("data");
        MeFragment me = StandIn.openTab(R.id.rb_me, MeFragment.class);
        TextView favorited = me.requireView().findViewById(R.id.tv_favorited_number);
        TextView study = me.requireView().findViewById(R.id.tv_study_number);
        favorited.setText("?");
        study.setText("?");
        // As after a login: the tab reloads, and only the reply can replace the marks.
        me.onRefreshEvent(new RefreshEvent(0));
        StandIn.idleUntil(() -> statics.get("colletedNums").getAsString().contentEquals(favorited.getText()));
        // Checked without polling: both counters are expected to be set from the same statistics
        // reply.
        assertEquals(statics.get("studyNums").getAsString(), study.getText().toString());
    }

    @Test
    public void unknownTokenIsRefused() throws Exception {
        // A token the backend never issued; the toast must carry the msg the backend returns for
        // it on app/mine/statics.
        SharePreferenceUtil.put("token", "no-such-token");
        StandIn.openTab(R.id.rb_me, MeFragment.class);
        StandIn.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(standIn.call("GET", "app/mine/statics", null, "no-such-token").get("msg").getAsString(),
                ShadowToast.getTextOfLatestToast());
    }
}
