/*
 * Checks the per-user recipe lists against the server: favourites in FavoritesFragment, bought
 * recipes in BoughtCookbookActivity and viewed recipes in RecentlyViewedActivity. Each test logs
 * in through DishesInfoTest.logIn and creates data with direct calls through standIn.call. It then
 * opens the screen and waits until the adapter holds the expected count. serverIds and shownIds
 * give ordered id lists, so screen order and server order are compared as they are. opensTheFirst
 * taps row 0 and checks which recipe DishesInfoActivity receives.
 */
package com.ixrivio.kitchen.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.StandIn;
import com.ixrivio.kitchen.activity.cookbook.DishesInfoActivity;
import com.ixrivio.kitchen.activity.cookbook.DishesInfoTest;
import com.ixrivio.kitchen.activity.favorites.FavoritesFragment;
import com.ixrivio.kitchen.api.bean.CookbookBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.PaidOrders;

import java.util.ArrayList;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * The recipes kept for a user: favourites, bought and recently viewed.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedRecipesTest {
    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * First page of up to 20 from the given list path, with ids kept in server order.
     */
    private List<Integer> serverIds(String path, String token) throws Exception {
        JsonArray recipes = standIn.call("POST", path, "{\"page\":1,\"size\":20}", token).getAsJsonArray("data");
        List<Integer> ids = new ArrayList<>();
        recipes.forEach(recipe -> ids.add(recipe.getAsJsonObject().get("id").getAsInt()));
        return ids;
    }

    /**
     * Reads the adapter's data, not its views, so the count does not depend on layout.
     */
    private static List<Integer> shownIds(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        for (Object recipe : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            ids.add(((CookbookBean) recipe).getId());
        }
        return ids;
    }

    /** The first row, once the list has been laid out again. */
    private static View first(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Returns null, and so throws, if row 0 was not laid out within the idle time.
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Taps the first recipe and checks it opens in DishesInfoActivity. */
    private static void opensTheFirst(Activity activity, RecyclerView list, int id) {
        first(list).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DishesInfoActivity.class.getName(), opened.getComponent().getClassName());
        // The recipe travels as the serializable extra "cookbookBean"; only its id is compared.
        assertEquals(id, ((CookbookBean) opened.getSerializableExtra("cookbookBean")).getId());
    }

    @Test
    public void favoritesRemoveOneThenShowHotRecipes() throws Exception {
        String token = DishesInfoTest.logIn(standIn);
        // Recipe 6 is collected before 3, yet the tab lists 3 first, so the newest favourite comes
        // first.
        standIn.call("GET", "app/user/book/collect/6", null, token);
        standIn.call("GET", "app/user/book/collect/3", null, token);
        FavoritesFragment favorites = StandIn.openTab(R.id.rb_favorites, FavoritesFragment.class);
        StandIn.idleUntil(() -> shownIds(favorites.recyclerViewFavorites).size() == 2);
        assertEquals(Arrays.asList(3, 6), shownIds(favorites.recyclerViewFavorites));
        opensTheFirst(favorites.requireActivity(), favorites.recyclerViewFavorites, 3);

        // Cancelling from row 0 removes recipe 3 both on screen and on the server.
        first(favorites.recyclerViewFavorites).findViewById(R.id.tv_cancel).performClick();
        StandIn.idleUntil(() -> shownIds(favorites.recyclerViewFavorites).size() == 1);
        assertEquals(Arrays.asList(6), shownIds(favorites.recyclerViewFavorites));
        assertEquals(Arrays.asList(6), serverIds("app/user/book/collect/page", token));

        // Removing the last favourite makes the tab show the hot recipes instead.
        first(favorites.recyclerViewFavorites).findViewById(R.id.tv_cancel).performClick();
        StandIn.idleUntil(() -> favorites.refreshRecommend.getVisibility() == View.VISIBLE && !shownIds(favorites.recyclerViewRecommend).isEmpty());
        assertEquals(serverIds("app/book/hot/page", token), shownIds(favorites.recyclerViewRecommend));
        assertTrue(serverIds("app/user/book/collect/page", token).isEmpty());
    }

    @Test
    public void boughtListsTheUsersOrders() throws Exception {
        String token = DishesInfoTest.logIn(standIn);
        // A placed order stays unpaid, so nothing is bought yet.
        JsonObject order = standIn.call("POST", "app/order/place", "{\"cookId\":7,\"remark\":\"\"}", token).getAsJsonObject("data");
        // 0 is the unpaid state, and the bought list stays empty until the order is paid.
        assertEquals(0, order.get("payStatus").getAsInt());
        assertTrue(serverIds("app/user/buy/book/page", token).isEmpty());
        // PaidOrders.markBought is given the server, the token and recipes 7 and 2. The bought
        // list then holds 2 and 7 in the order the server returns them.
        PaidOrders.markBought(standIn.server, token, 7, 2);
        List<Integer> bought = serverIds("app/user/buy/book/page", token);
        assertEquals(Arrays.asList(2, 7), bought);
        BoughtCookbookActivity activity = Robolectric.buildActivity(BoughtCookbookActivity.class).setup().get();
        StandIn.idleUntil(() -> shownIds(activity.recyclerView).size() == 2);
        assertEquals(bought, shownIds(activity.recyclerView));
        // Refreshes and taps row 0, after which the list must still open the first bought recipe.
        StandIn.refreshThenTap(activity, activity.refresh, activity.recyclerView, 0, activity);
        opensTheFirst(activity, activity.recyclerView, bought.get(0));
    }

    @Test
    public void recentlyViewedListsTheViewsAndClearsThem() throws Exception {
        String token = DishesInfoTest.logIn(standIn);
        // Viewing recipes 5 then 9 records them; the screen lists 9 before 5, newest first.
        standIn.call("GET", "app/book/queryBook/5", null, token);
        standIn.call("GET", "app/book/queryBook/9", null, token);
        RecentlyViewedActivity activity = Robolectric.buildActivity(RecentlyViewedActivity.class).setup().get();
        StandIn.idleUntil(() -> shownIds(activity.recyclerView).size() == 2);
        assertEquals(Arrays.asList(9, 5), shownIds(activity.recyclerView));
        opensTheFirst(activity, activity.recyclerView, 9);

        // Clearing empties both the screen and the server's viewed list.
        activity.findViewById(R.id.tv_clear).performClick();
        StandIn.idleUntil(() -> shownIds(activity.recyclerView).isEmpty());
        assertTrue(serverIds("app/user/book/review/page", token).isEmpty());
    }
}
