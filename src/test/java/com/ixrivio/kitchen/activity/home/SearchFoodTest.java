/*
 * Exercises the food search screen end to end under Robolectric. Typing fills the result list from
 * the backend, a tapped result is returned to the caller, and searched words come back as history
 * and popular words. Setup registers a user and stores the token, so searches are recorded for
 * that user. open builds a screen and waits until its popular row matches the backend's hotKeys
 * count, and history reads the same endpoint to check server-side state. The tests poll with
 * StandIn.idleUntil because replies arrive some time after each action.
 */
package com.ixrivio.kitchen.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonElement;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.StandIn;
import com.ixrivio.kitchen.api.bean.FoodBean;
import com.ixrivio.kitchen.api.bean.IngredientInfo;
import com.ixrivio.kitchen.util.ClickUtil;
import com.ixrivio.kitchen.util.SharePreferenceUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.adapter.FoodListAdapter;

/**
 * SearchFoodActivity through SearchFoodPresenter and FoodRankService against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFoodTest {
    @Rule
    public final StandIn standIn = new StandIn();
    /**
     * Token of the user registered in setup, used to read that user's history straight from the
     * backend.
     */
    private String token;

    @Before
    public void logIn() throws Exception {
        token = standIn.call("POST", "app/register", "{\"username\":\"13900139001\",\"password\":\"abc123\",\"captcha\":\"4444\"}", null)
                .get("token").getAsString();
        SharePreferenceUtil.put("token", token);
    }

    /**
     * Text of each child of a flexbox row, in order; a child that is not a TextView makes the cast
     * fail.
     */
    private static List<String> texts(FlexboxLayout box) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < box.getChildCount(); i++) {
            texts.add(((TextView) box.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /**
     * Names of the foods the adapter currently holds, in list order.
     */
    private static List<String> names(FoodListAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (FoodBean food : adapter.getData()) {
            names.add(food.getName());
        }
        return names;
    }

    /** This user's food-search history on the stand-in. */
    private List<String> history() {
        List<String> keys = new ArrayList<>();
        try {
            // Reads historyKeys from the backend rather than the screen, so callers see
            // server-side state.
            for (JsonElement key : standIn.call("GET", "app/food/search/history", null, token)
                    .getAsJsonObject("data").getAsJsonArray("historyKeys")) {
                keys.add(key.getAsJsonObject().get("searchName").getAsString());
            }
        } catch (Exception e) {
            // A failed call fails the test with its cause attached, and history() declares no
            // checked exception.
            throw new AssertionError(e);
        }
        return keys;
    }

    private SearchFoodActivity open() throws Exception {
        SearchFoodActivity screen = Robolectric.buildActivity(SearchFoodActivity.class).setup().get();
        // The expected popular-word count comes from the backend's hotKeys, so the wait ends only
        // once the row is fully filled.
        int hot = standIn.call("GET", "app/food/search/history", null, token).getAsJsonObject("data").getAsJsonArray("hotKeys").size();
        StandIn.idleUntil(() -> screen.flexboxLayoutPopular.getChildCount() == hot);
        return screen;
    }

    @Test
    public void searchesAFoodKeepsTheWordAndReturnsThePick() throws Exception {
        SearchFoodActivity screen = open();
        // A newly registered user has no history yet.
        assertEquals(0, screen.flexboxLayoutHistory.getChildCount());

        screen.etSearch.setText("鸡");
        FoodListAdapter adapter = (FoodListAdapter) screen.recyclerView.getAdapter();
        // The reply for 鸡 holds three foods; polling waits until they are listed.
        StandIn.idleUntil(() -> adapter.getData().size() == 3);
        // Once results are listed, the condition group is hidden.
        assertEquals(View.GONE, screen.groupCondition.getVisibility());
        assertEquals(List.of("鸡胸肉", "鸡翅", "鸡蛋"), names(adapter));
        // Past the last page: nothing more, and the footer says so.
        TextView footer = screen.refresh.findViewById(R.id.srl_classics_title);
        // Calling onLoadMore directly requests the next page; all three foods fit on the first
        // page, so the footer must switch to the no-more text and the list stays at three.
        screen.onLoadMore(screen.refresh);
        String nothing = screen.getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing);
        StandIn.idleUntil(() -> nothing.contentEquals(footer.getText()));
        assertEquals(3, adapter.getData().size());

        // Zeroed so that the tap below is not compared against an earlier click time.
        ClickUtil.lastClickTime = 0;
        screen.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Tapping the third food finishes the screen with result code 1 and the food as
        // ingredientInfo.
        StandIn.idleUntil(screen::isFinishing);
        assertEquals(1, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        IngredientInfo info = (IngredientInfo) result.getSerializableExtra("ingredientInfo");
        assertEquals("鸡蛋", info.getName());
        // The calory value must reach the caller unchanged: 144 for 鸡蛋.
        assertEquals(144, info.getCalory(), 0.001);
        // The thumbnail URL travels as a separate extra, taken from the tapped adapter item.
        assertEquals(adapter.getData().get(2).getThumbImageUrl(), result.getStringExtra("thumbImageUrl"));

        // The word is in this user's history and among the popular words when the screen opens again.
        SearchFoodActivity again = open();
        StandIn.idleUntil(() -> again.flexboxLayoutHistory.getChildCount() == 1);
        assertEquals(List.of("鸡"), texts(again.flexboxLayoutHistory));
        assertTrue(texts(again.flexboxLayoutPopular).contains("鸡"));
    }

    @Test
    public void clearsTheHistoryAfterAskingAndFindsNothingForAnUnknownName() throws Exception {
        // Seeds this user's history with 牛 through a backend search page call before the screen
        // opens.
        standIn.call("POST", "app/food/search/page", "{\"name\":\"牛\",\"page\":1,\"size\":20}", token);
        SearchFoodActivity screen = open();
        StandIn.idleUntil(() -> screen.flexboxLayoutHistory.getChildCount() == 1);

        ClickUtil.lastClickTime = 0;
        // Deleting history first asks for confirmation in a dialog; only its tv_confirm clears the
        // list.
        screen.findViewById(R.id.iv_delete).performClick();
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        StandIn.idleUntil(() -> screen.flexboxLayoutHistory.getChildCount() == 0);
        // The clear reached the backend too, not just the on-screen row.
        assertEquals(List.of(), history());

        // A popular word searches too; an unknown name then leaves the list empty.
        ((TextView) screen.flexboxLayoutPopular.getChildAt(0)).performClick();
        FoodListAdapter adapter = (FoodListAdapter) screen.recyclerView.getAdapter();
        // Tapping the first popular word runs a search that fills the list.
        StandIn.idleUntil(() -> adapter.getData().size() > 0);
        // Typed quickly, two words are in flight: only the later one's reply is listed.
        screen.etSearch.setText("鸡");
        screen.etSearch.setText("巧克力");
        // Waits until the later word is in the backend's history, so both requests have been sent.
        StandIn.idleUntil(() -> history().contains("巧克力"));
        // A late reply for 鸡 would be applied on the main looper; twenty rounds of idling about 25
        // ms apart give it time to show up if the screen did not discard it.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // The result area stays visible with an empty list rather than being hidden.
        assertEquals(View.VISIBLE, screen.refresh.getVisibility());
        assertTrue(adapter.getData().isEmpty());
        // No rows are laid out either, so no earlier item remains drawn.
        assertEquals(0, screen.recyclerView.getChildCount());
    }
}
