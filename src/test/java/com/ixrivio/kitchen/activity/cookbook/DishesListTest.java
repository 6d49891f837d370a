package com.ixrivio.kitchen.activity.cookbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.StandIn;
import com.ixrivio.kitchen.activity.cookbook.fragment.ComplexFragment;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.api.bean.CookbookCategoryBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import q.rorbin.verticaltablayout.widget.TabView;

/**
 * A category's recipes in four sorts, by category and by sub-type, and the two-level classification
 * that opens them, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DishesListTest {
    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * The searchType value is sent as given, 0 to 3, and the ids are kept in the server's order,
     * which the screens must preserve.
     */
    private List<Integer> serverIds(int typeId, int searchType) throws Exception {
        JsonArray page = standIn.call("POST", "app/book/search/bytype", "{\"cookTypeId\":" + typeId
                + ",\"searchType\":" + searchType + ",\"page\":1,\"size\":20}", null).getAsJsonArray("data");
        List<Integer> ids = new ArrayList<>();
        page.forEach(recipe -> ids.add(recipe.getAsJsonObject().get("id").getAsInt()));
        return ids;
    }

    /** The ids the shown sort fragment lists. */
    private static List<Integer> shownIds(DishesListActivity activity) {
        List<Integer> ids = new ArrayList<>();
        // The fragment is looked up in frameLayout each time, so after a tab switch this reads the
        // new sort's list.
        RecyclerView list = activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout).requireView().findViewById(R.id.recyclerView);
        for (Object recipe : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            ids.add(((CookbookBean) recipe).getId());
        }
        return ids;
    }

    /** Waits until the shown sort fragment lists these recipes. */
    private static void assertShows(List<Integer> expected, DishesListActivity activity) throws InterruptedException {
        // Idling first lets a fragment transaction from a tab switch commit before polling starts.
        shadowOf(Looper.getMainLooper()).idle();
        // The wait is on the size alone and the full comparison comes after it, so a wrong order
        // shows as an assertion failure instead of a timeout.
        StandIn.idleUntil(() -> shownIds(activity).size() == expected.size());
        assertEquals(expected, shownIds(activity));
    }

    private static CookbookCategoryBean category(int id, String name) {
        CookbookCategoryBean category = new CookbookCategoryBean();
        category.setId(id);
        category.setTypeName(name);
        return category;
    }

    private static CookbookCategoryBean.SubTypesBean subType(int id, String name) {
        CookbookCategoryBean.SubTypesBean subType = new CookbookCategoryBean.SubTypesBean();
        subType.setId(id);
        subType.setTypeName(name);
        return subType;
    }

    private static DishesListActivity open(Intent intent) {
        return Robolectric.buildActivity(DishesListActivity.class, intent).setup().get();
    }

    @Test
    public void listsACategoryAndNarrowsToItsSubType() throws Exception {
        // Category 5, 肉类, with no sub-type: the screen must show the server's list for type 5 and
        // sort 0.
        Intent intent = new Intent().putExtra("categoryBean", category(5, "肉类"));
        List<Integer> meat = serverIds(5, 0);
        assertShows(meat, open(intent));

        // The same intent keeps categoryBean and gains subTypesBean, so the sub-type must win. Its
        // list is asserted to be nonempty and strictly shorter than the category's, so the two
        // cases cannot both pass by showing the same list.
        intent.putExtra("subTypesBean", subType(501, "猪肉"));
        List<Integer> pork = serverIds(501, 0);
        assertTrue(pork.size() > 0 && pork.size() < meat.size());
        assertShows(pork, open(intent));
    }

    @Test
    public void aSubTypeWithoutACategoryListsItsRecipes() throws Exception {
        // Only subTypesBean is passed; the list must still be the one for sub-type 502.
        List<Integer> beef = serverIds(502, 0);
        assertShows(beef, open(new Intent().putExtra("subTypesBean", subType(502, "牛肉"))));
    }

    @Test
    public void aPullToRefreshEmptiesTheShownRowsUntilTheReply() throws Exception {
        DishesListActivity activity = open(new Intent().putExtra("categoryBean", category(5, "肉类")));
        assertShows(serverIds(5, 0), activity);
        ComplexFragment fragment = (ComplexFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // After the first rows have arrived, row 0 is tapped during a refresh, which must open
        // nothing.
        StandIn.refreshThenTap(fragment, fragment.refresh, fragment.recyclerView, 0, activity);
    }

    @Test
    public void theFourSortTypesReachTheServerAsZeroToThree() throws Exception {
        // Over all recipes (type 0) the four orders differ.
        DishesListActivity activity = open(new Intent().putExtra("categoryBean", category(0, "全部")));
        int[] tabs = {R.id.rb_complex, R.id.rb_popularity, R.id.rb_favorites, R.id.rb_learn};
        HashSet<List<Integer>> orders = new HashSet<>();
        for (int searchType = 0; searchType < 4; searchType++) {
            // Tab index i must lead to searchType i: for example, rb_favorites, the third tab,
            // must list what searchType 2 returns.
            activity.radioGroup.check(tabs[searchType]);
            List<Integer> expected = serverIds(0, searchType);
            assertShows(expected, activity);
            orders.add(expected);
        }
        // Four distinct id lists show that each tab sent its own searchType; if two tabs sent the
        // same value, the set would hold fewer than four entries.
        assertEquals(4, orders.size());
    }

    @Test
    public void classificationShowsCategoriesAsTabsAndASubTypeOpensItsList() throws Exception {
        JsonArray categories = standIn.call("GET", "app/book/type/querySimpleP", null, null).getAsJsonArray("data");
        CookbookDetailedClassActivity activity = Robolectric.buildActivity(CookbookDetailedClassActivity.class).setup().get();
        // The tab views are the children of the tab layout's first child.
        ViewGroup tabs = (ViewGroup) activity.tabLayout.getChildAt(0);
        StandIn.idleUntil(() -> tabs.getChildCount() == categories.size());
        for (int i = 0; i < categories.size(); i++) {
            assertEquals(categories.get(i).getAsJsonObject().get("typeName").getAsString(), ((TextView) tabs.getChildAt(i)).getText().toString());
        }
        // The first category's tab starts out selected.
        assertTrue(tabs.getChildAt(0).isSelected());

        // The tab of 肉类 selects it and brings its sub-types into view.
        int meat = 4;
        JsonObject meatCategory = categories.get(meat).getAsJsonObject();
        assertEquals(5, meatCategory.get("id").getAsInt());
        TabView tab = (TabView) tabs.getChildAt(meat);
        tab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab.isSelected() && !tabs.getChildAt(0).isSelected());
        // The classification list has one row per category in the same order, so row 4 holds the
        // meat sub-types. Its first grid cell must open sub-type 501, as the last check shows.
        RecyclerView.ViewHolder row = activity.recyclerView.findViewHolderForAdapterPosition(meat);
        RecyclerView grid = row.itemView.findViewById(R.id.recyclerView);
        grid.getChildAt(0).performClick();

        // The tapped sub-type starts DishesListActivity, which is built from that same intent and
        // must list sub-type 501.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DishesListActivity.class.getName(), opened.getComponent().getClassName());
        List<Integer> pork = serverIds(501, 0);
        assertShows(pork, open(opened));
    }
}
