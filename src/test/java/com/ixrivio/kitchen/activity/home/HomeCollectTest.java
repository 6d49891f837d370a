/*
 * Tests Home's hot recipe list. One test has the heart on the first recipe collect and then
 * uncollect it, while the Favorites tab and the user's collection through the API follow each
 * change. The other test refreshes and pages the list and opens a recipe category. The collect
 * test registers its own account and stores the token so that the app's requests and `collected()`
 * refer to the same user. Rows are found by laying the list out on a fixed frame before asking for
 * a view holder.
 */
package com.ixrivio.kitchen.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.StandIn;
import com.ixrivio.kitchen.activity.cookbook.DishesInfoActivity;
import com.ixrivio.kitchen.activity.cookbook.DishesListActivity;
import com.ixrivio.kitchen.api.bean.CookbookCategoryBean;
import com.ixrivio.kitchen.activity.favorites.FavoritesFragment;
import com.ixrivio.kitchen.activity.main.MainActivity;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.util.SharePreferenceUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The heart on Home's hot recipes collects and uncollects, and the Favorites tab follows.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeCollectTest {
    @Rule
    public final StandIn standIn = new StandIn();

    private String token;

    private JsonArray collected() throws Exception {
        // The first page of up to 20 recipes the user has collected, read directly from the API.
        return standIn.call("POST", "app/user/book/collect/page", "{\"page\":1,\"size\":20}", token).getAsJsonArray("data");
    }

    /** The row of the first hot recipe (the header is position 0). */
    private static View firstRow(RecyclerView list) {
        list.measure(0, 0);
        // Laying the list out creates view holders, so position 1 can be looked up.
        list.layout(0, 0, 1080, 10000);
        return list.findViewHolderForAdapterPosition(1).itemView;
    }

    private static CookbookBean first(RecyclerView list) {
        // Index 0 of the adapter's data is the row at position 1, because the header is not part
        // of the data.
        return (CookbookBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
    }

    @Test
    public void heartCollectsAndUncollectsAndFavoritesFollow() throws Exception {
        String code = standIn.call("GET", "app/msm/getMsg?phone=13500135000&sendType=1", null, null).getAsJsonObject("data").get("code").getAsString();
        token = standIn.call("POST", "app/register", "{\"username\":\"13500135000\",\"password\":\"abc123\",\"captcha\":\"" + code + "\"}", null).get("token").getAsString();
        SharePreferenceUtil.put("token", token);

        HomeFragment home = StandIn.openTab(R.id.rb_home, HomeFragment.class);
        StandIn.idleUntil(() -> home.recyclerView.getAdapter().getItemCount() > 1);
        CookbookBean recipe = first(home.recyclerView);
        // The collect count before any tap, against which the +1 and the later restore are
        // checked.
        int count = recipe.getColletedNums();

        firstRow(home.recyclerView).findViewById(R.id.view_favorites).performClick();
        // The wait is on the same bean object that the list holds, so the heart's handler is
        // expected to update it in place.
        StandIn.idleUntil(() -> recipe.getIfCollected() == 1);
        assertEquals(recipe.getId(), collected().get(0).getAsJsonObject().get("id").getAsInt());
        // The row is looked up again after the update, since the earlier view may have been
        // rebound.
        assertEquals(String.valueOf(count + 1), ((TextView) firstRow(home.recyclerView).findViewById(R.id.tv_favorites)).getText().toString());

        MainActivity main = (MainActivity) home.requireActivity();
        main.radioGroup.check(R.id.rb_favorites);
        shadowOf(Looper.getMainLooper()).idle();
        // The Favorites fragment is found among the activity's fragments once the tab switch has
        // run on the main looper.
        FavoritesFragment favorites = (FavoritesFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(FavoritesFragment.class::isInstance).findFirst().get();
        StandIn.idleUntil(() -> favorites.recyclerViewFavorites.getAdapter().getItemCount() == 1);
        assertEquals(recipe.getId(), first(favorites.recyclerViewFavorites).getId());

        main.radioGroup.check(R.id.rb_home);
        shadowOf(Looper.getMainLooper()).idle();
        firstRow(home.recyclerView).findViewById(R.id.view_favorites).performClick();
        StandIn.idleUntil(() -> recipe.getIfCollected() == 0);
        assertEquals(0, collected().size());
        // Uncollecting returns the count to its value before the first tap.
        assertEquals(count, recipe.getColletedNums());
        // With no collected recipes, Favorites hides its own list and shows recommendations
        // instead.
        StandIn.idleUntil(() -> favorites.refreshRecommend.getVisibility() == View.VISIBLE
                && favorites.recyclerViewRecommend.getAdapter().getItemCount() > 1);
        assertEquals(View.GONE, favorites.refreshFavorites.getVisibility());

        // A tap on the recipe itself opens it.
        firstRow(home.recyclerView).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(DishesInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(recipe.getId(), ((CookbookBean) open.getSerializableExtra("cookbookBean")).getId());
    }

    @Test
    public void hotRecipesPageAndACategoryOpens() throws Exception {
        int hot = standIn.call("POST", "app/book/hot/page", "{\"page\":1,\"size\":20}", null).getAsJsonArray("data").size();
        HomeFragment home = StandIn.openTab(R.id.rb_home, HomeFragment.class);
        BaseQuickAdapter<?, ?> recipes = (BaseQuickAdapter<?, ?>) home.recyclerView.getAdapter();
        // The first page of hot recipes, requested with size 20 as the screen does, sets the
        // expected row count.
        StandIn.idleUntil(() -> recipes.getData().size() == hot);

        home.onRefresh(home.refresh);
        // A refresh empties the list at once and then reloads the same page.
        assertEquals(0, recipes.getData().size());
        StandIn.idleUntil(() -> recipes.getData().size() == hot);

        TextView footer = home.refresh.findViewById(R.id.srl_classics_title);
        home.onLoadMore(home.refresh);
        String nothing = home.getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing);
        // When the first page already holds every hot recipe, load-more only sets the footer to
        // its "nothing more" text and adds no rows.
        StandIn.idleUntil(() -> nothing.contentEquals(footer.getText()));
        assertEquals(hot, recipes.getData().size());

        // A category cell opens that category's recipes.
        RecyclerView cells = home.requireView().findViewById(R.id.recyclerView_cook);
        cells.measure(0, 0);
        cells.layout(0, 0, 1080, 2000);
        cells.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(home.requireActivity()).getNextStartedActivity();
        assertEquals(DishesListActivity.class.getName(), open.getComponent().getClassName());
        // The category passed as `categoryBean` is the adapter's item at the clicked position.
        assertEquals(((CookbookCategoryBean) ((BaseQuickAdapter<?, ?>) cells.getAdapter()).getItem(0)).getId(),
                ((CookbookCategoryBean) open.getSerializableExtra("categoryBean")).getId());
    }
}
