/*
 * Robolectric tests that drive SearchCookBookActivity against the backend reached through the
 * StandIn rule. Each test types a query into etSearch and taps the search button, then uses
 * StandIn.idleUntil to wait until the views show the network results. The first test seeds recipes
 * through the upload endpoint. It checks the hot-key chips, the 20-then-1 paging and the clearing
 * of the history through DeleteDialog. The others cover an empty query, loading more after no
 * results, and the feedback screen, whose submitted body is read back from BackendServer by
 * reflection.
 */
package com.ixrivio.kitchen.activity.cookbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.StandIn;
import com.ixrivio.kitchen.api.bean.CookbookBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.dialog.DeleteDialog;
import server.BackendServer;

/**
 * Searching recipes by name, the search history and hot words, and the search feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchCookBookTest {
    /**
     * The rule gives the tests direct calls to the backend, in the form call(method, path, body,
     * token) returning JSON, and exposes its server. The tests use it to seed data and to check
     * results independently of the UI.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Reads the chips in layout order, so the result can be compared with the server's key order;
     * each child is cast to TextView.
     */
    private static List<String> chips(FlexboxLayout chips) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < chips.getChildCount(); i++) {
            texts.add(((TextView) chips.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /**
     * Pulls "searchName" from each key object in array order, matching the order chips() reads
     * them.
     */
    private static List<String> names(JsonArray keys) {
        List<String> names = new ArrayList<>();
        keys.forEach(key -> names.add(key.getAsJsonObject().get("searchName").getAsString()));
        return names;
    }

    private void upload(String token, String name) throws Exception {
        // The body is built by concatenation, so a name containing a quote or backslash would
        // produce invalid JSON.
        standIn.call("POST", "app/book/make/upload", "{\"baseDto\":{\"cookName\":\"" + name + "\"}}", token);
    }

    /**
     * setup() has already created and resumed the activity when the text is set, so the tap
     * searches exactly as a user would; callers do the waiting.
     */
    private static SearchCookBookActivity search(String text) {
        SearchCookBookActivity activity = Robolectric.buildActivity(SearchCookBookActivity.class).setup().get();
        activity.etSearch.setText(text);
        activity.findViewById(R.id.tv_search).performClick();
        return activity;
    }

    @Test
    public void searchesPageByPageAndKeepsTheHistoryUntilCleared() throws Exception {
        String token = DishesInfoTest.logIn(standIn);
        // 21 recipes is one more than the 20-row first page, so the second page should hold
        // exactly one row.
        for (int i = 1; i <= 21; i++) {
            upload(token, "茄汁面" + i);
        }
        // Hot keys are fetched before searching, to serve as the expected chip order.
        JsonObject keys = standIn.call("GET", "app/user/book/search/history", null, token).getAsJsonObject("data");

        SearchCookBookActivity activity = search("茄汁面");
        StandIn.idleUntil(() -> activity.groupName.getVisibility() == View.VISIBLE);
        assertEquals(names(keys.getAsJsonArray("hotKeys")), chips(activity.flexboxLayoutPopular));
        List<CookbookBean> found = new ArrayList<>();
        StandIn.idleUntil(() -> activity.recyclerView.getAdapter().getItemCount() == 20);
        // A recipe published after the first page stays out of the later pages (maxId).
        upload(token, "茄汁面22");
        // Calls the load-more callback directly with the refresh layout, instead of scrolling to
        // the end.
        activity.onLoadMore(activity.refresh);
        // 21 = 20 from page one + 1 from page two; the recipe uploaded after page one must not
        // raise this to 22.
        StandIn.idleUntil(() -> activity.recyclerView.getAdapter().getItemCount() == 21);
        for (int i = 0; i < 21; i++) {
            found.add((CookbookBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) activity.recyclerView.getAdapter()).getItem(i));
        }
        assertTrue(found.stream().noneMatch(recipe -> recipe.getCookName().equals("茄汁面22")));
        // Distinct ids show that page two repeated no row of page one.
        assertEquals(21, found.stream().map(CookbookBean::getId).distinct().count());

        // The next visit shows the search in the history; confirming the dialog clears it.
        SearchCookBookActivity again = Robolectric.buildActivity(SearchCookBookActivity.class).setup().get();
        StandIn.idleUntil(() -> again.flexboxLayoutHistory.getChildCount() > 0);
        assertEquals("茄汁面", chips(again.flexboxLayoutHistory).get(0));
        again.findViewById(R.id.iv_delete).performClick();
        // Runs the pending fragment transaction so the dialog is attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        DeleteDialog dialog = (DeleteDialog) again.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof DeleteDialog).findFirst().get();
        dialog.requireView().findViewById(R.id.tv_confirm).performClick();
        StandIn.idleUntil(() -> again.flexboxLayoutHistory.getChildCount() == 0);
        // Also confirms on the server that the history is now empty, not just the chips.
        assertEquals(0, standIn.call("GET", "app/user/book/search/history", null, token).getAsJsonObject("data").getAsJsonArray("historyKeys").size());
    }

    @Test
    public void anEmptyBoxIsRefusedAndLoadingMoreAfterNothingFoundFindsNothing() throws Exception {
        SearchCookBookActivity empty = search("");
        // A refused search produces no state change to wait for, so a fixed pause plus an idle
        // lets any stray request land before the views are checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, empty.groupCondition.getVisibility());
        assertEquals(View.GONE, empty.groupName.getVisibility());

        SearchCookBookActivity activity = search("没有这道菜");
        StandIn.idleUntil(() -> activity.groupName.getVisibility() == View.VISIBLE);
        // Load-more after a zero-result search must end in the footer's no-more-data text, with
        // the adapter still empty.
        activity.onLoadMore(activity.refresh);
        TextView footer = activity.refresh.findViewById(R.id.srl_classics_title);
        String nothing = activity.getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing);
        // contentEquals because getText returns a CharSequence.
        StandIn.idleUntil(() -> nothing.contentEquals(footer.getText()));
        assertTrue(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) activity.recyclerView.getAdapter()).getData().isEmpty());
    }

    @Test
    public void unsatisfiedSendsTheFeedbackAndCloses() throws Exception {
        SearchCookBookActivity activity = search("没有这道菜");
        activity.findViewById(R.id.search_back).performClick();
        // The feedback screen is built from the intent the search screen started, so it receives
        // whatever extras the search passed.
        SearchBackActivity back = Robolectric.buildActivity(SearchBackActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        back.radioGroup.check(R.id.radioButton3);
        back.etContent.setText("想找家常的做法");
        back.etPhone.setText("13700137000");
        back.findViewById(R.id.bt_submit).performClick();
        // Waiting for finish ensures the submission request has completed before the server's
        // record is read.
        StandIn.idleUntil(back::isFinishing);

        // Takes the first recorded entry, which assumes nothing else sent feedback earlier in this
        // test.
        JsonObject sent = feedback(standIn.server).get(0);
        assertEquals("search", sent.get("kind").getAsString());
        assertEquals(3, sent.get("rebackType").getAsInt());
        assertEquals(back.getString(R.string.words_result_few), sent.get("rebackDesc").getAsString());
        assertEquals("想找家常的做法", sent.get("descriptions").getAsString());
        assertEquals("13700137000", sent.get("phoneNum").getAsString());
    }

    /** What the stand-in keeps of the feedback it received (it offers no endpoint to read it). */
    @SuppressWarnings("unchecked")
    private static List<JsonObject> feedback(BackendServer server) throws Exception {
        // Reaches the private fields "state" and then "feedback" by name; renaming either in
        // BackendServer fails here at run time with NoSuchFieldException.
        Field state = BackendServer.class.getDeclaredField("state");
        state.setAccessible(true);
        Object held = state.get(server);
        Field feedback = held.getClass().getDeclaredField("feedback");
        feedback.setAccessible(true);
        return (List<JsonObject>) feedback.get(held);
    }
}
