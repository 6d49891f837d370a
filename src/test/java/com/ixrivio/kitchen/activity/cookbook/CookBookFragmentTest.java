package com.ixrivio.kitchen.activity.cookbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.StandIn;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.api.bean.CookbookCategoryBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CookbookAdapter;
import app.adapter.CookbookCategoryAdapter;

/**
 * The Cookbook tab through the app's own chain (CategoryPresenter, SettingsService, Retrofit) against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CookBookFragmentTest {
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void listsTheStandInsCategoriesAndNewestRecipes() throws Exception {
        CookBookFragment fragment = StandIn.openTab(R.id.rb_cookbook, CookBookFragment.class);
        RecyclerView classes = fragment.requireView().findViewById(R.id.recyclerView_class);

        JsonArray categories = standIn.call("GET", "app/book/type/querySimpleP", null, null).getAsJsonArray("data");
        JsonArray newest = standIn.call("POST", "app/book/new/page", "{\"page\":1,\"size\":20}", null).getAsJsonArray("data");
        CookbookAdapter recipes = (CookbookAdapter) fragment.recyclerViewNew.getAdapter();
        // Both lists fill asynchronously. Waiting for the class adapter to exist and for the
        // recipe count to match keeps the test from reading half-filled data.
        StandIn.idleUntil(() -> classes.getAdapter() != null && recipes.getData().size() == newest.size());

        // From twelve categories on, the first ten show with a "more" cell.
        List<String> expected = new ArrayList<>();
        for (JsonElement category : categories) {
            expected.add(category.getAsJsonObject().get("typeName").getAsString());
        }
        // For example, 15 categories give the first 10 names plus the more label, 11 cells in all;
        // 11 categories show all 11 names unchanged.
        if (expected.size() >= 12) {
            expected = new ArrayList<>(expected.subList(0, 10));
            expected.add(fragment.getString(R.string.words_more));
        }
        List<String> shown = new ArrayList<>();
        for (CookbookCategoryBean category : ((CookbookCategoryAdapter) classes.getAdapter()).getData()) {
            shown.add(category.getTypeName());
        }
        assertEquals(expected, shown);

        assertTrue(newest.size() > 0);
        // Order matters here: entry i of the adapter data must carry the id of the i-th server
        // entry, not just the same set of ids.
        for (int i = 0; i < newest.size(); i++) {
            CookbookBean recipe = recipes.getData().get(i);
            assertEquals(newest.get(i).getAsJsonObject().get("id").getAsInt(), recipe.getId());
        }

        // Row 0 is the header; the first recipe is brought into view.
        fragment.recyclerViewNew.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 is passed because row 0 is the header, so this taps the first recipe row.
        StandIn.refreshThenTap(fragment, fragment.refresh, fragment.recyclerViewNew, 1, fragment.requireActivity());

        // Loading past the last page brings nothing more and says so in the footer.
        TextView footer = fragment.refresh.findViewById(R.id.srl_classics_title);
        // Loading another page must not append anything: the size check below still expects
        // newest.size() after the footer shows the nothing-more text.
        fragment.onLoadMore(fragment.refresh);
        String nothing = fragment.getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing);
        StandIn.idleUntil(() -> nothing.contentEquals(footer.getText()));
        assertEquals(newest.size(), recipes.getData().size());
    }
}
