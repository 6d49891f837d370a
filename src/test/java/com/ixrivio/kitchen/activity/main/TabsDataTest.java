/*
 * Checks that the Home and Favorites tabs show what the server returns. Each test first asks the
 * server, through standIn.call, for the expected categories or hot recipes. It then opens the tab
 * with StandIn.openTab and waits with StandIn.idleUntil until the tab's lists reach the expected
 * size. Ids read from the JSON and ids read from the adapters are compared as ordered lists, so
 * the order must match as well as the contents.
 */
package com.ixrivio.kitchen.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.StandIn;
import com.ixrivio.kitchen.activity.favorites.FavoritesFragment;
import com.ixrivio.kitchen.activity.home.HomeFragment;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.util.SharePreferenceUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The Home and Favorites tabs fill from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TabsDataTest {
    /**
     * The same page request the app sends for hot recipes (page 1, 20 items), so the expected list
     * matches what the tab loads.
     */
    private static final String HOT_PAGE = "{\"page\":1,\"size\":20}";

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Ids in the order the server sent them.
     */
    private static List<Integer> ids(JsonArray recipes) {
        List<Integer> ids = new ArrayList<>();
        recipes.forEach(recipe -> ids.add(recipe.getAsJsonObject().get("id").getAsInt()));
        return ids;
    }

    /**
     * Reads the adapter's data rather than its views, so items not yet laid out still count. Every
     * item must be a CookbookBean or the cast fails.
     */
    private static List<Integer> ids(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        for (Object recipe : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            ids.add(((CookbookBean) recipe).getId());
        }
        return ids;
    }

    @Test
    public void homeShowsCategoriesAndHotRecipes() throws Exception {
        JsonArray categories = standIn.call("GET", "app/book/type/querySimpleP", null, null).getAsJsonArray("data");
        List<Integer> hot = ids(standIn.call("POST", "app/book/hot/page", HOT_PAGE, null).getAsJsonArray("data"));
        HomeFragment home = StandIn.openTab(R.id.rb_home, HomeFragment.class);
        RecyclerView cells = home.requireView().findViewById(R.id.recyclerView_cook);
        // Waits for both lists: the category grid's adapter must exist, and the hot list must have
        // all expected items.
        StandIn.idleUntil(() -> cells.getAdapter() != null && ids(home.recyclerView).size() == hot.size());

        // The ids are compared as lists, so the home list must keep the server's order.
        assertEquals(hot, ids(home.recyclerView));
        // From twelve on, eleven categories and a "more" cell.
        assertEquals(categories.size() < 12 ? categories.size() : 12, cells.getAdapter().getItemCount());
        // By the rule above, 15 categories give 12 cells and 8 categories give 8. The first cell
        // must carry the first category's typeName, so the grid keeps the server's order.
        JsonObject first = categories.get(0).getAsJsonObject();
        assertEquals(first.get("typeName").getAsString(),
                ((com.ixrivio.kitchen.api.bean.CookbookCategoryBean) ((BaseQuickAdapter<?, ?>) cells.getAdapter()).getItem(0)).getTypeName());
        // Row 0 is the header; the first recipe is brought into view.
        home.recyclerView.scrollToPosition(1);
        // Lets the scroll lay out row 1 before it is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.refreshThenTap(home, home.refresh, home.recyclerView, 1, home.requireActivity());
    }

    @Test
    public void favoritesAsksToLogInWhenLoggedOut() {
        // No token is stored in this test, so the tab shows its logged-out view and hides the
        // logged-in one.
        FavoritesFragment favorites = StandIn.openTab(R.id.rb_favorites, FavoritesFragment.class);
        assertEquals(View.VISIBLE, favorites.logout.getVisibility());
        assertEquals(View.GONE, favorites.login.getVisibility());
    }

    @Test
    public void favoritesWithoutAnyShowsHotRecommendations() throws Exception {
        // Registers an account using the code the server hands back from getMsg, and stores its
        // token so the tab loads as logged in.
        JsonObject reply = standIn.call("POST", "app/register", "{\"username\":\"13900139000\",\"password\":\"abc123\",\"captcha\":\""
                + standIn.call("GET", "app/msm/getMsg?phone=13900139000&sendType=1", null, null).getAsJsonObject("data").get("code").getAsString() + "\"}", null);
        SharePreferenceUtil.put("token", reply.get("token").getAsString());
        List<Integer> hot = ids(standIn.call("POST", "app/book/hot/page", HOT_PAGE, null).getAsJsonArray("data"));

        FavoritesFragment favorites = StandIn.openTab(R.id.rb_favorites, FavoritesFragment.class);
        // A new account has no favourites, so the tab fills its recommendation list instead.
        StandIn.idleUntil(() -> ids(favorites.recyclerViewRecommend).size() == hot.size());
        assertEquals(View.VISIBLE, favorites.login.getVisibility());
        assertEquals(View.VISIBLE, favorites.refreshRecommend.getVisibility());
        assertEquals(hot, ids(favorites.recyclerViewRecommend));
        // Recommendations show while the favourites list stays empty.
        assertTrue(ids(favorites.recyclerViewFavorites).isEmpty());
    }
}
