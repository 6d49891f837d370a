/*
 * Tests the food rankings through `FoodRankingActivity`, `RankListActivity` and
 * `IngredientsDetailsActivity`. The first test opens a ranking group's tab, one ranking from it,
 * and one food from that ranking. The second test pages a calcium ranking, including a load-more
 * attempted while the server is stopped, and checks the nutrient values and their descending order
 * against the API. Each test builds `RankListActivity` from either the started intent or a
 * hand-made one carrying `parentId` and `name`.
 */
package com.ixrivio.kitchen.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.ixrivio.kitchen.StandIn;
import com.ixrivio.kitchen.api.bean.FoodClassRankBean;
import com.ixrivio.kitchen.api.bean.FoodRankBean;
import com.ixrivio.kitchen.util.ClickUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.adapter.FoodRankAdapter;
import app.adapter.RankListAdapter;
import server.BackendServer;

/**
 * FoodRankingActivity -> RankListActivity -> IngredientsDetailsActivity through their presenters and
 * FoodRankService against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodRankingTest {
    @Rule
    public final StandIn standIn = new StandIn();

    private static RankListActivity openList(Intent intent) {
        return Robolectric.buildActivity(RankListActivity.class, intent).setup().get();
    }

    @Test
    public void opensARankingFromItsGroupAndAFoodFromTheRanking() throws Exception {
        JsonArray groups = standIn.call("GET", "app/food/rank/types", null, null).getAsJsonArray("data");
        FoodRankingActivity ranking = Robolectric.buildActivity(FoodRankingActivity.class).setup().get();
        // The tab strip is the first child of the `TabLayout`; its children are the individual tab
        // views.
        ViewGroup tabs = (ViewGroup) ranking.tabLayout.getChildAt(0);
        StandIn.idleUntil(() -> tabs.getChildCount() == groups.size());
        for (int i = 0; i < groups.size(); i++) {
            assertEquals(groups.get(i).getAsJsonObject().get("name").getAsString(), ((TextView) tabs.getChildAt(i)).getText().toString());
        }

        // The second group's tab shows its rankings; one opens the ranked list.
        tabs.getChildAt(1).performClick();
        // The rankings come from the already loaded group's `subTypes`, so they are checked
        // straight after the click without waiting.
        FoodRankAdapter rankings = (FoodRankAdapter) ranking.recyclerView.getAdapter();
        JsonArray subTypes = groups.get(1).getAsJsonObject().getAsJsonArray("subTypes");
        assertEquals(subTypes.size(), rankings.getData().size());
        FoodRankBean.SubTypesBean first = rankings.getData().get(0);
        assertEquals(subTypes.get(0).getAsJsonObject().get("name").getAsString(), first.getName());
        shadowOf(ranking.getMainLooper()).idle();
        // Pending posts are run and the debounce time is cleared, so the row click below is not
        // dropped as a repeat.
        ClickUtil.lastClickTime = 0;
        ranking.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(ranking).getNextStartedActivity();
        assertEquals(RankListActivity.class.getName(), open.getComponent().getClassName());

        RankListActivity list = openList(open);
        RankListAdapter foods = (RankListAdapter) list.recyclerView.getAdapter();
        StandIn.idleUntil(() -> foods.getData().size() > 0);
        assertEquals(first.getName(), list.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, list.description.getVisibility());
        assertEquals(subTypes.get(0).getAsJsonObject().get("explains").getAsString(), list.tvDescription.getText().toString());

        shadowOf(list.getMainLooper()).idle();
        ClickUtil.lastClickTime = 0;
        list.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(IngredientsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the food's id as `parentId` and its name, taken from the
        // clicked row, which is position 1.
        assertEquals(foods.getData().get(1).getId(), detail.getIntExtra("parentId", 0));
        assertEquals(foods.getData().get(1).getName(), detail.getStringExtra("name"));
    }

    @Test
    public void ranksEveryFoodByTheNutrientPageByPage() throws Exception {
        // Calcium (ranking 6): every seed food holds some, so two pages of 20 and nothing after.
        RankListActivity list = openList(new Intent().putExtra("parentId", 6).putExtra("name", "钙"));
        RankListAdapter foods = (RankListAdapter) list.recyclerView.getAdapter();
        // The first page holds 20 foods.
        StandIn.idleUntil(() -> foods.getData().size() == 20);
        StandIn.refreshThenTap(list, list.refresh, list.recyclerView, 0, list);
        // A load-more that fails while the server is away leaves its page to the next one.
        int port = standIn.server.getPort();
        // The port is kept so the server can be restarted on the same address the app already
        // uses.
        standIn.server.stop();
        list.onLoadMore(list.refresh);
        // A failed load shows a toast, which marks that the attempt has finished.
        StandIn.idleUntil(() -> ShadowToast.getLatestToast() != null);
        standIn.server = BackendServer.start(port);
        // The retry must fetch the same second page, not skip it, so the total check below would
        // fail if the failed page had been lost.
        list.onLoadMore(list.refresh);
        StandIn.idleUntil(() -> foods.getData().size() > 20);
        // `total` from the paging response is the full count of ranked foods.
        int all = standIn.call("POST", "app/food/rank/page", "{\"parentId\":6,\"page\":1,\"size\":20}", null).get("total").getAsInt();
        assertEquals(all, foods.getData().size());

        List<Double> calcium = new ArrayList<>();
        for (FoodClassRankBean.FoodListBean food : foods.getData()) {
            calcium.add(standIn.call("GET", "app/food/detail/" + food.getId(), null, null).getAsJsonObject("data").get("calcium").getAsDouble());
            // The displayed nutrient is the API value with trailing zeros dropped plus "mg".
            assertEquals(food.getNutrition(), stripped(calcium.get(calcium.size() - 1)) + "mg");
        }
        for (int i = 1; i < calcium.size(); i++) {
            // Values must not increase down the list: the ranking is highest first.
            assertTrue(calcium.get(i - 1) >= calcium.get(i));
        }

        // Past the last page: nothing more, and the footer says so.
        TextView footer = list.refresh.findViewById(com.ixrivio.kitchen.R.id.srl_classics_title);
        list.onLoadMore(list.refresh);
        String nothing = list.getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing);
        // Once every page is loaded, a further load-more only switches the footer to its "nothing
        // more" text.
        StandIn.idleUntil(() -> nothing.contentEquals(footer.getText()));
        assertEquals(all, foods.getData().size());
    }

    private static String stripped(double value) {
        // Going through `String.valueOf` and `BigDecimal` turns 120.0 into "120" and 12.50 into
        // "12.5"; `toPlainString` avoids the "1.2E+2" that stripping alone would give.
        return new java.math.BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
    }
}
