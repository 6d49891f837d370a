/*
 * Tests the diet diary's day view by hosting `DietFragment` in a bare `AppCompatActivity` and
 * signing in a fresh account through the API before each scenario. The static helpers `signIn`,
 * `host` and `sheet` are shared with `DietAnalyzeTest`, along with the static `hostActivity` that
 * `destroyHost` tears down. The calorie figure the tests check starts from 2000.0 on an empty day
 * and drops by the recorded calories: 2000 − 144 = 1856.0 and 2000 − 110 = 1890.0. A food's bottom
 * sheet edits its amount with a keypad, and the tests check the saved record through the API
 * afterwards.
 */
package com.ixrivio.kitchen.activity.diet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.StandIn;
import com.ixrivio.kitchen.util.SharePreferenceUtil;
import com.ixrivio.kitchen.util.ClickUtil;
import com.ixrivio.kitchen.util.StringUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

/**
 * The diet diary's day, with DietFragment hosted in a plain activity as the start program hosts it.
 */
@RunWith(RobolectricTestRunner.class)
public class DietFragmentTest {
    @Rule
    public final StandIn standIn = new StandIn();
    /**
     * Static so that `host()`, which is static and also used from other test classes, can hand the
     * controller to `destroyHost` for teardown.
     */
    private static ActivityController<AppCompatActivity> hostActivity;

    @After
    public void destroyHost() {
        // a click's pending posts (ButterKnife's debounce) run, and the next test's first tap counts
        shadowOf(Looper.getMainLooper()).idle();
        // `ClickUtil` keeps a static time of the last click; zeroing it stops that debounce from
        // swallowing the first click of the next test.
        ClickUtil.lastClickTime = 0;
        if (hostActivity != null) {
            // Pausing, stopping and destroying the host in order takes the fragment through its
            // full lifecycle before the reference is dropped.
            hostActivity.pause().stop().destroy();
            hostActivity = null;
        }
    }

    /** A new account whose token the app holds. */
    static String signIn(StandIn standIn) throws Exception {
        // The phone is "139" followed by 10000000 plus a random value under 89999999, giving
        // 10000000 to 99999998. That is always eight digits, so the result is an 11-digit number
        // that is almost never reused between tests.
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        // The verification code comes back in the response's `data.code`, so no real message is
        // needed.
        String code = standIn.call("GET", "app/msm/getMsg?phone=" + phone + "&sendType=1", null, null).getAsJsonObject("data").get("code").getAsString();
        String token = standIn.call("POST", "app/register", "{\"username\":\"" + phone + "\",\"password\":\"abc123\",\"captcha\":\"" + code + "\"}", null)
                .get("token").getAsString();
        // The app reads the token from shared preferences, so every request the screens make runs
        // as this new account.
        SharePreferenceUtil.put("token", token);
        return token;
    }

    /** Hosts the fragment; the host is destroyed after the test (@After), so no fragment hears a later test's events. */
    static DietFragment host() {
        // `setup()` takes the activity through create, start and resume, so the fragment can be
        // added to a live activity.
        AppCompatActivity activity = (hostActivity = Robolectric.buildActivity(AppCompatActivity.class).setup()).get();
        DietFragment fragment = DietFragment.newInstance();
        // `commitNow` attaches the fragment synchronously, so its views exist when the method
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The bottom sheet on screen, if any. */
    static Dialog sheet() {
        // Returns null rather than throwing when no bottom sheet is showing, so callers can poll
        // for its appearance.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof BottomSheetDialog && d.isShowing()).findFirst().orElse(null);
    }

    private static void key(RecyclerView pad, int position) {
        // Each key press is followed by idling the main looper, so the sheet's count has updated
        // before the next key.
        pad.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dayShowsMealsAndAFoodsAmountChanges() throws Exception {
        String token = signIn(standIn);
        String today = StringUtil.dateToString(new Date());
        // 2 eggs (个 = 50 g) for breakfast
        standIn.call("POST", "app/diet/record/save", "{\"date\":\"" + today + "\",\"dietType\":1,\"list\":[{\"foodId\":22,\"foodType\":1,"
                + "\"name\":\"鸡蛋\",\"unit\":\"个\",\"weight\":2,\"calory\":144,\"protein\":13.3,\"fat\":8.8,\"carbohydrate\":2.8}]}", token);
        // The food's unit data supplies the per-unit calories from the second entry of `untis` and
        // fat per 100 g, so the expectations below follow the server's figures.
        JsonObject units = standIn.call("GET", "app/diet/food/unit/22", null, null).getAsJsonObject("data");
        double eggCalory = units.getAsJsonArray("untis").get(1).getAsJsonObject().get("calory").getAsDouble();
        double fatPer100 = units.get("fat").getAsDouble();

        DietFragment fragment = host();
        ExpandableListView list = fragment.expandableListView;
        StandIn.idleUntil(() -> list.getExpandableListAdapter() != null);
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals("早餐", ((TextView) list.getExpandableListAdapter().getGroupView(0, true, null, list).findViewById(R.id.tv_name)).getText().toString());
        // 2000 − 144 for the two eggs gives 1856.0.
        assertEquals("1856.0", fragment.tvCan.getText().toString());
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.tv_not_data).getVisibility());

        // the food opens the sheet with its unit; the pad changes 2 to 3 个
        list.performItemClick(list.getExpandableListAdapter().getChildView(0, 0, false, null, list), 1, 0);
        StandIn.idleUntil(() -> sheet() != null);
        Dialog sheet = sheet();
        TextView count = sheet.findViewById(R.id.tv_count);
        assertEquals("个", ((TextView) sheet.findViewById(R.id.tv_unit)).getText().toString());
        RecyclerView pad = sheet.findViewById(R.id.recyclerView);
        for (int i = 0; i < 3; i++) {
            // Three presses of the key at position 11 and one at position 2 leave the count at
            // "3", as asserted below.
            key(pad, 11);
        }
        key(pad, 2);
        assertEquals("3", count.getText().toString());
        assertEquals(StringUtil.doubleToStr(3 * eggCalory, 1), ((TextView) sheet.findViewById(R.id.tv_cal)).getText().toString());
        // Three units at 50 g each make 150 g.
        assertEquals("150.0", ((TextView) sheet.findViewById(R.id.tv_weigh)).getText().toString());
        sheet.findViewById(R.id.tv_ok).performClick();
        StandIn.idleUntil(() -> !sheet.isShowing());

        JsonObject food = standIn.call("POST", "app/diet/record/list", "{\"date\":\"" + today + "\",\"dietType\":0}", token)
                .getAsJsonObject("data").getAsJsonArray("returnDtos").get(0).getAsJsonObject().getAsJsonArray("foodList").get(0).getAsJsonObject();
        assertEquals(3, food.get("weight").getAsDouble(), 0);
        // The saved calories are compared with the one-decimal string the sheet showed, parsed
        // back to a number, allowing 0.01 for rounding.
        assertEquals(Double.parseDouble(StringUtil.doubleToStr(3 * eggCalory, 1)), food.get("calory").getAsDouble(), 0.01);
        // Fat is scaled from grams: 3 × 50 g = 150 g, so fat = 150 × fatPer100 / 100.
        assertEquals(3 * 50 * fatPer100 / 100, food.get("fat").getAsDouble(), 0.01);
    }

    @Test
    public void dayWithoutRecordsShowsTheEmptyView() throws Exception {
        signIn(standIn);
        DietFragment fragment = host();
        StandIn.idleUntil(() -> fragment.expandableListView.getExpandableListAdapter() != null);
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.tv_not_data).getVisibility());
        assertEquals(View.GONE, fragment.expandableListView.getVisibility());
        // With nothing recorded, the whole 2000 remains.
        assertEquals("2000.0", fragment.tvCan.getText().toString());
        assertTrue(fragment.tvDate.getText().length() > 0);
    }

    @Test
    public void theCalendarPicksAnotherDay() throws Exception {
        String token = signIn(standIn);
        java.time.LocalDate yesterday = java.time.LocalDate.now().minusDays(1);
        standIn.call("POST", "app/diet/record/save", "{\"date\":\"" + yesterday + "\",\"dietType\":3,\"list\":[{\"foodId\":30,\"foodType\":1,"
                + "\"name\":\"香蕉\",\"unit\":\"根\",\"weight\":1,\"calory\":110}]}", token);
        DietFragment fragment = host();
        StandIn.idleUntil(() -> fragment.expandableListView.getExpandableListAdapter() != null);
        // Today has no records, because the banana was saved for yesterday.
        assertEquals(0, fragment.expandableListView.getExpandableListAdapter().getGroupCount());

        fragment.tvDate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The calendar is driven through its callback directly; months are 1-based, matching
        // `getMonthValue`.
        fragment.onCalendarSelect(new com.haibin.calendarview.Calendar(yesterday.getYear(), yesterday.getMonthValue(), yesterday.getDayOfMonth()), true);
        StandIn.idleUntil(() -> fragment.expandableListView.getExpandableListAdapter().getGroupCount() == 1);
        // The date label uses the same yyyy-MM-dd form as `LocalDate.toString`.
        assertEquals(yesterday.toString(), fragment.tvDate.getText().toString());
        // 2000 − 110 for the banana gives 1890.0.
        assertEquals("1890.0", fragment.tvCan.getText().toString());
    }
}
