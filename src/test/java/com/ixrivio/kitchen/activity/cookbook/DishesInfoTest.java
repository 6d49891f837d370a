package com.ixrivio.kitchen.activity.cookbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.ScaleAd;
import com.ixrivio.kitchen.StandIn;
import com.ixrivio.kitchen.activity.favorites.FavoritesFragment;
import com.ixrivio.kitchen.activity.home.IngredientsEncyclopediaActivity;
import com.ixrivio.kitchen.activity.me.AddDeviceActivity;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.api.bean.DeviceBean;
import com.ixrivio.kitchen.base.MyApplication;
import com.ixrivio.kitchen.util.SharePreferenceUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.bluetooth.BluetoothScanner;

/**
 * A recipe: its details, collecting it, the nutrition analysis and cooking along with the scale.
 */
@RunWith(RobolectricTestRunner.class)
public class DishesInfoTest {
    /**
     * The same address is given to the bound DeviceBean and to the remote device of every faked
     * scan result.
     */
    private static final String SCALE = "AA:BB:CC:DD:EE:01";

    @Rule
    public final StandIn standIn = new StandIn();

    /** Registers a user on the stand-in and keeps its token as the app does; returns the token. */
    public static String logIn(StandIn standIn) throws Exception {
        String code = standIn.call("GET", "app/msm/getMsg?phone=13600136000&sendType=1", null, null).getAsJsonObject("data").get("code").getAsString();
        String token = standIn.call("POST", "app/register", "{\"username\":\"13600136000\",\"password\":\"abc123\",\"captcha\":\"" + code + "\"}", null).get("token").getAsString();
        SharePreferenceUtil.put("token", token);
        return token;
    }

    /** The stand-in's list bean of a recipe, as the lists hand it to DishesInfoActivity. */
    public static CookbookBean listed(StandIn standIn, int id, String token) throws Exception {
        // Searches a single page of up to 100 hot recipes; a recipe outside that page fails with
        // an AssertionError instead of returning a null bean.
        JsonArray hot = standIn.call("POST", "app/book/hot/page", "{\"page\":1,\"size\":100}", token).getAsJsonArray("data");
        for (int i = 0; i < hot.size(); i++) {
            if (hot.get(i).getAsJsonObject().get("id").getAsInt() == id) {
                return new Gson().fromJson(hot.get(i), CookbookBean.class);
            }
        }
        throw new AssertionError("no recipe " + id);
    }

    private static List<Integer> ids(JsonArray recipes) {
        List<Integer> ids = new ArrayList<>();
        recipes.forEach(recipe -> ids.add(recipe.getAsJsonObject().get("id").getAsInt()));
        return ids;
    }

    /**
     * Only the first page of 20 rows is read; none of the checks below needs more.
     */
    private JsonArray page(String path, String token) throws Exception {
        return standIn.call("POST", path, "{\"page\":1,\"size\":20}", token).getAsJsonArray("data");
    }

    /**
     * setup() runs the activity through create, start and resume, so it has already sent its
     * requests when this returns.
     */
    private static ActivityController<DishesInfoActivity> open(CookbookBean recipe) {
        return Robolectric.buildActivity(DishesInfoActivity.class, new Intent().putExtra("cookbookBean", recipe)).setup();
    }

    private static void idleUntilShown(DishesInfoActivity activity) throws InterruptedException {
        // The step list's adapter being set is taken as the sign that the details reply has been
        // shown.
        StandIn.idleUntil(() -> activity.recyclerViewStep.getAdapter() != null);
    }

    @Test
    public void showsTheRecipeAndCollectsAndUncollectsIt() throws Exception {
        String token = logIn(standIn);
        JsonObject info = standIn.call("GET", "app/book/queryBook/3", null, null).getAsJsonObject("data");
        DishesInfoActivity activity = open(listed(standIn, 3, token)).get();
        idleUntilShown(activity);
        JsonObject base = info.getAsJsonObject("baseDto");
        assertEquals(base.get("cookName").getAsString(), activity.tvDishName.getText().toString());
        assertEquals(base.get("cookBrief").getAsString(), activity.tvDescription.getText().toString());
        assertEquals(info.getAsJsonArray("foodDtos").size(), activity.recyclerViewIngredients.getAdapter().getItemCount());
        assertEquals(info.getAsJsonArray("courseDtos").size(), activity.recyclerViewStep.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.layoutNutritionalAnalysis.getVisibility());
        // The server's calorie value is truncated by the int cast, not rounded: 123.9 must show as
        // the words_int text for 123.
        assertEquals(activity.getString(R.string.words_int, (int) info.getAsJsonObject("nutrs").get("calory").getAsDouble()), activity.tvCaloriesNumber.getText().toString());
        // The view is recorded for "recently viewed".
        assertEquals(3, ids(page("app/user/book/review/page", token)).get(0).intValue());

        activity.findViewById(R.id.iv_favorites).performClick();
        StandIn.idleUntil(() -> {
            try {
                return ids(page("app/user/book/collect/page", token)).equals(Collections.singletonList(3));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // The remaining callbacks are run on the main looper before a new MainActivity is built,
        // whose Favorites tab loads its list fresh from the server.
        shadowOf(Looper.getMainLooper()).idle();
        FavoritesFragment favorites = StandIn.openTab(R.id.rb_favorites, FavoritesFragment.class);
        StandIn.idleUntil(() -> favorites.recyclerViewFavorites.getAdapter().getItemCount() == 1);
        assertEquals(3, ((CookbookBean) ((BaseQuickAdapter<?, ?>) favorites.recyclerViewFavorites.getAdapter()).getItem(0)).getId());

        // A second tap on the same, still running recipe screen uncollects it. The wait takes the
        // visible recommend view in the favorites fragment as the sign that the change reached it.
        activity.findViewById(R.id.iv_favorites).performClick();
        StandIn.idleUntil(() -> favorites.refreshRecommend.getVisibility() == View.VISIBLE);
        assertTrue(page("app/user/book/collect/page", token).isEmpty());

        // An ingredient opens its encyclopedia page with the food's id.
        RecyclerView.ViewHolder first = activity.recyclerViewIngredients.findViewHolderForAdapterPosition(0);
        // The first ingredient's name is tapped; the started intent is then checked for the
        // encyclopedia screen and the food's id.
        first.itemView.findViewById(R.id.tv_name).performClick();
        Intent wiki = shadowOf(activity).getNextStartedActivity();
        assertEquals(IngredientsEncyclopediaActivity.class.getName(), wiki.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing id extra fails the check unless the first
        // food's id is itself 0.
        assertEquals(info.getAsJsonArray("foodDtos").get(0).getAsJsonObject().get("foodId").getAsInt(), wiki.getIntExtra("id", 0));
    }

    @Test
    public void nutritionAnalysisShowsTheServersFigures() throws Exception {
        // The analysis is fetched directly first, to have the figures the screen should show.
        JsonObject analysis = standIn.call("GET", "app/book/nutrion/analysis/3", null, null).getAsJsonObject("data");
        DishesInfoActivity recipe = open(listed(standIn, 3, null)).get();
        idleUntilShown(recipe);
        recipe.findViewById(R.id.view_nutritional_analysis).performClick();
        // The intent that the recipe screen started is used to build the analysis screen, so it
        // gets exactly the extras the app passes.
        NutritionalAnalysisActivity activity = Robolectric.buildActivity(NutritionalAnalysisActivity.class, shadowOf(recipe).getNextStartedActivity()).setup().get();
        int rows = analysis.getAsJsonArray("nutionsList").size();
        // The rows > 0 part keeps the wait from passing on an empty list when the server has no
        // nutrients.
        StandIn.idleUntil(() -> activity.recyclerView.getAdapter().getItemCount() == rows && rows > 0);
        assertEquals(activity.getString(R.string.words_int, (int) analysis.get("calory").getAsDouble()), activity.tvCaloriesNumber.getText().toString());
        // Protein is shown with the gram format and, like calories, truncated to an int.
        assertEquals(activity.getString(R.string.words_gram, (int) analysis.get("protein").getAsDouble()), activity.tvProtein.getText().toString());
        // The flexbox must hold one child for each label in the server's list.
        assertEquals(analysis.getAsJsonArray("lables").size(), activity.flexboxLayout.getChildCount());
    }

    /**
     * Builds a 21-byte scan record with the press counter in byte 14 and the key in the high four
     * bits of byte 15, so key 1 gives 0x10 and key 2 gives 0x20. ScanRecord.parseFromBytes is
     * hidden from the SDK, so it is reached by reflection.
     */
    private static ScanResult press(int counter, int key) throws Exception {
        byte[] bytes = new byte[21];
        bytes[0] = 0x14;
        bytes[1] = (byte) 0xFF;
        bytes[2] = (byte) 0x81;
        bytes[14] = (byte) counter;
        bytes[15] = (byte) (key << 4);
        ScanRecord record = (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class).invoke(null, (Object) bytes);
        // The device comes from the scanner's own adapter with the scale's address; the signal
        // strength is -50 and the timestamp 0.
        return new ScanResult(BluetoothScanner.getInstance().adapter.getRemoteDevice(SCALE), record, -50, 0);
    }

    @Test
    public void cookAlongReadsTheNextStepOnAScalePressWithoutDoublingOnReload() throws Exception {
        // The shadow engine is told that Chinese is available, so the activity keeps its speech
        // engine; the playInOrder test shows what happens without it.
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINESE);
        // Clearing the singleton makes getInstance build a new scanner, and init binds it to this
        // test's application instead of one left over from an earlier test.
        BluetoothScanner.instance = null;
        BluetoothScanner.getInstance().init(RuntimeEnvironment.getApplication());
        // The adapter is enabled and both location permissions are granted, so the scan can start
        // when cooking begins.
        shadowOf(BluetoothScanner.getInstance().adapter).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        DeviceBean scale = new DeviceBean();
        scale.setProductBleAddress(SCALE);
        // One bound device with the scale's address is registered, so the start button begins
        // cooking instead of opening the add-device screen.
        MyApplication.getInstance().setDeviceList(Collections.singletonList(scale));
        JsonArray steps = standIn.call("GET", "app/book/queryBook/3", null, null).getAsJsonObject("data").getAsJsonArray("courseDtos");

        ActivityController<DishesInfoActivity> controller = open(listed(standIn, 3, null));
        DishesInfoActivity activity = controller.get();
        idleUntilShown(activity);
        // After paying, the recipe is loaded again.
        SharePreferenceUtil.put("orderId", "KS1");
        controller.pause().resume();
        StandIn.idleUntil(() -> SharePreferenceUtil.get("orderId").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // The sleep gives work off the main thread time to post to the main looper, and the second
        // idle then runs what it posted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        // Starting to cook switches the button's text to the stop text.
        activity.findViewById(R.id.tv_start).performClick();
        assertEquals(activity.getString(R.string.words_stop_cooking), activity.tvStart.getText().toString());
        // The first scan callback registered with the shadow LE scanner is taken as the
        // activity's.
        ScanCallback callback = shadowOf(BluetoothScanner.getInstance().adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The first result only sets the baseline; each later "next" press reads the next step, and
        // presses past the last step read nothing more.
        callback.onScanResult(ScanSettingsCallbackType.ALL, press(1, 1));
        // With 5 steps, this loop sends counters 2 to 8, seven next presses: the first five read
        // steps 1 to 5 and the last two read nothing. So the spoken list must equal the steps,
        // each exactly once.
        for (int i = 0; i < steps.size() + 2; i++) {
            callback.onScanResult(ScanSettingsCallbackType.ALL, press(i + 2, 1));
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> spoken = new ArrayList<>();
        steps.forEach(step -> spoken.add(step.getAsJsonObject().get("courseDescribe").getAsString()));
        assertEquals(spoken, tts.getSpokenTextList());
        // "previous" goes back one step.
        callback.onScanResult(ScanSettingsCallbackType.ALL, press(40, 2));
        assertEquals(spoken.get(spoken.size() - 2), tts.getLastSpokenText());
    }

    @Test
    public void playInOrderWithoutStepsOrAChineseVoiceSaysNothing() throws Exception {
        // Without a Chinese voice the speech engine is released once it has started.
        open(listed(standIn, 3, null));
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // onInit is fired by hand with SUCCESS while no Chinese availability has been added in
        // this test.
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(engine.isShutdown());

        // A recipe whose details don't load has no steps to play in order.
        CookbookBean missing = new CookbookBean();
        missing.setId(9999);
        DishesInfoActivity failed = open(missing).get();
        shadowOf(Looper.getMainLooper()).idle();
        failed.tbPlayOrder.setChecked(true);
        // getLastSpokenText stays null only if nothing at all was spoken after play-in-order was
        // checked.
        assertNull(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void aScaleAddedFromTheRecipeLeadsItsStepsAfterwards() throws Exception {
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINESE);
        ScaleAd.switchOn();
        // An empty device list means no scale is bound yet.
        MyApplication.getInstance().setDeviceList(Collections.emptyList());
        DishesInfoActivity activity = open(listed(standIn, 3, null)).get();
        idleUntilShown(activity);
        // With no scale, 开始烹饪 opens the add-scale screen; the scale is bound there.
        activity.tvStart.performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddDeviceActivity.class.getName(), add.getComponent().getClassName());
        // The add-device screen is run through its whole lifecycle and closed. The binding it
        // would produce is then put in place by hand as a one-device list.
        Robolectric.buildActivity(AddDeviceActivity.class, add).setup().pause().stop().destroy();
        DeviceBean scale = new DeviceBean();
        scale.setProductBleAddress(SCALE);
        MyApplication.getInstance().setDeviceList(Collections.singletonList(scale));

        // The same recipe screen is tapped again, not a new one, so this checks that it reads the
        // device list at the moment of the tap.
        activity.tvStart.performClick();
        ScanCallback callback = shadowOf(BluetoothScanner.getInstance().adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next();
        // Counter 1 only sets the baseline, and counter 2 is one next press, which must read the
        // first step.
        callback.onScanResult(ScanSettingsCallbackType.ALL, press(1, 1));
        callback.onScanResult(ScanSettingsCallbackType.ALL, press(2, 1));
        shadowOf(Looper.getMainLooper()).idle();
        String first = standIn.call("GET", "app/book/queryBook/3", null, null).getAsJsonObject("data")
                .getAsJsonArray("courseDtos").get(0).getAsJsonObject().get("courseDescribe").getAsString();
        assertEquals(first, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    private static final class ScanSettingsCallbackType {
        static final int ALL = android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES;
    }
}
