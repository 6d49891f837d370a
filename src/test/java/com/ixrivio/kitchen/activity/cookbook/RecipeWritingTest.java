package com.ixrivio.kitchen.activity.cookbook;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.StandIn;
import com.ixrivio.kitchen.activity.me.DraftBoxActivity;
import com.ixrivio.kitchen.activity.me.MeFragment;
import com.ixrivio.kitchen.activity.me.MyCookbookActivity;
import com.ixrivio.kitchen.activity.privacy.UserAgreementActivity;
import com.ixrivio.kitchen.util.SharePreferenceUtil;
import com.ixrivio.kitchen.util.SpeakUtil;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

/**
 * Writing a recipe: UploadCookBookActivity, the editor, drafts and one's own recipes, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipeWritingTest {
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Same steps as DishesInfoTest.logIn, but with its own phone number.
     */
    private String logIn() throws Exception {
        String code = standIn.call("GET", "app/msm/getMsg?phone=13700137000&sendType=1", null, null)
                .getAsJsonObject("data").get("code").getAsString();
        String token = standIn.call("POST", "app/register",
                "{\"username\":\"13700137000\",\"password\":\"abc123\",\"captcha\":\"" + code + "\"}", null).get("token").getAsString();
        SharePreferenceUtil.put("token", token);
        return token;
    }

    /**
     * Works only for rows that are laid out; a row off screen has no view holder, and the lookup
     * then fails.
     */
    private static EditText field(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Types as the user does: the adapters start writing back once the field has the focus. */
    private static void type(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
    }

    /** Clicks a view that opens PictureSelector, then answers as the library does with a picked, compressed image. */
    private static void pickPicture(View view) throws Exception {
        view.performClick();
        // The view's context must be the activity itself, or this cast fails.
        Intent picker = shadowOf((Activity) view.getContext()).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());
        File file = new File(view.getContext().getCacheDir(), "picked.png");
        Files.write(file.toPath(), PNG);
        LocalMedia media = new LocalMedia();
        // Both the path and the compress path point at the written file, and the media is marked
        // compressed, as the library's result would be.
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        media.setCompressed(true);
        // The library's static result listener is called directly, as if the picker had returned
        // this one image.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // The latest dialog is taken as the loading dialog for the upload; waiting until it hides
        // waits for the upload reply.
        Dialog loading = ShadowDialog.getLatestDialog();
        StandIn.idleUntil(() -> !loading.isShowing());
    }

    /**
     * Reads the whole body at a URL, so uploaded bytes can be compared with PNG.
     */
    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The Me tab's "发布菜谱" → a name → "下一步" → the editor, started with what the app hands it. */
    private EditCookBookActivity startRecipe(String name) throws InterruptedException {
        MeFragment me = StandIn.openTab(R.id.rb_me, MeFragment.class);
        me.requireView().findViewById(R.id.tv_release).performClick();
        Intent intent = shadowOf(me.requireActivity()).getNextStartedActivity();
        UploadCookBookActivity upload = Robolectric.buildActivity(UploadCookBookActivity.class, intent).setup().get();
        // The name is what the upload screen sends on, and the editor must show it in etCookName.
        upload.etName.setText(name);
        // Next is tapped twice before the reply, so two replies come back; the editor of the last
        // one is used.
        upload.onViewClick(upload.btNext);
        upload.onViewClick(upload.btNext);
        // The upload screen finishing marks the first reply; the ten rounds of idle and 25 ms
        // sleep after it leave time for the second reply to start its editor too.
        StandIn.idleUntil(upload::isFinishing);
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Every started intent is drained and only the last is kept; with a single reply, that one
        // is kept.
        Intent last = null;
        for (Intent next = shadowOf(upload).getNextStartedActivity(); next != null; next = shadowOf(upload).getNextStartedActivity()) {
            last = next;
        }
        return Robolectric.buildActivity(EditCookBookActivity.class, last).setup().get();
    }

    @Test
    public void newRecipeThroughTheEditorToADraft() throws Exception {
        // The token is also used for the direct calls that check the stored draft.
        String token = logIn();
        // The advice endpoint is asked with the same name, so the test knows which foods the
        // editor should prefill.
        JsonArray advice = standIn.call("POST", "app/book/make/adviceFood", "{\"name\":\"西红柿炒鸡蛋\"}", token).getAsJsonArray("data");
        assertTrue(advice.size() > 0);
        EditCookBookActivity editor = startRecipe("西红柿炒鸡蛋");
        assertEquals("西红柿炒鸡蛋", editor.etCookName.getText().toString());
        RecyclerView foods = editor.recyclerViewFood;
        // The editor must hold one food row per advised food, with the first row named after the
        // first advice.
        assertEquals(advice.size(), foods.getAdapter().getItemCount());
        assertEquals(advice.get(0).getAsJsonObject().get("foodName").getAsString(), field(foods, 0, R.id.et_name).getText().toString());

        // The weight 250 typed in row 0 must come back as foodWeight "250" in the saved draft.
        type(field(foods, 0, R.id.et_sum), "250");
        editor.findViewById(R.id.tv_add_food).performClick();
        // The added food row appears at index advice.size(); the wait lasts until it is laid out.
        StandIn.idleUntil(() -> foods.findViewHolderForAdapterPosition(advice.size()) != null);
        type(field(foods, advice.size(), R.id.et_name), "盐");
        type(field(foods, advice.size(), R.id.et_sum), "3");
        type(field(editor.recyclerViewStep, 0, R.id.et_content), "打散鸡蛋");
        type(editor.etTime, "15分钟");
        pickPicture(editor.ivCover);
        // Save finishes the editor with result code 1.
        editor.findViewById(R.id.bt_save).performClick();
        StandIn.idleUntil(editor::isFinishing);
        assertEquals(1, shadowOf(editor).getResultCode());

        // Exactly one draft must exist for this new user.
        JsonArray drafts = standIn.call("POST", "app/book/make/draft/page", "{\"page\":1,\"size\":20}", token).getAsJsonArray("data");
        assertEquals(1, drafts.size());
        int id = drafts.get(0).getAsJsonObject().get("id").getAsInt();
        JsonObject draft = standIn.call("GET", "app/book/make/draft/detail/" + id, null, token).getAsJsonObject("data");
        JsonObject base = draft.getAsJsonObject("baseDto");
        assertEquals("西红柿炒鸡蛋", base.get("cookName").getAsString());
        assertEquals("15分钟", base.get("cookTime").getAsString());
        // The cover URL must serve the same bytes that were picked.
        assertArrayEquals(PNG, fetch(base.get("cookResuourceUrl").getAsString()));
        JsonArray savedFoods = draft.getAsJsonArray("foodDtos");
        // The advised rows plus the one added row, with "盐" as the last.
        assertEquals(advice.size() + 1, savedFoods.size());
        assertEquals("250", savedFoods.get(0).getAsJsonObject().get("foodWeight").getAsString());
        assertEquals("盐", savedFoods.get(advice.size()).getAsJsonObject().get("foodName").getAsString());
        assertEquals("打散鸡蛋", draft.getAsJsonArray("courseDtos").get(0).getAsJsonObject().get("courseDescribe").getAsString());
    }

    /** A Me-tab entry (tv_draft, tv_my_recipe) started as the app starts it, once its list has arrived. */
    private static <T extends Activity> T openFromMe(int entry, Class<T> type) throws InterruptedException {
        MeFragment me = StandIn.openTab(R.id.rb_me, MeFragment.class);
        me.requireView().findViewById(entry).performClick();
        // The intent the Me tab started is used to build the screen.
        T screen = Robolectric.buildActivity(type, shadowOf(me.requireActivity()).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Until the server's rows arrive, position 0 is the empty view.
        StandIn.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_dish_name) != null);
        return screen;
    }

    /**
     * The draft endpoint's data comes back as a plain string; the callers here do not use it.
     */
    private String saveDraft(String token, String name) throws Exception {
        return standIn.call("POST", "app/book/make/draft", "{\"baseDto\":{\"cookName\":\"" + name + "\",\"cookTime\":\"20分钟\"},"
                + "\"foodDtos\":[{\"foodName\":\"黄瓜\",\"foodWeight\":\"300\"}],\"courseDtos\":[{\"courseDescribe\":\"拍碎黄瓜\"}]}", token)
                .get("data").getAsString();
    }

    private static void touch(View view, int action) {
        // An event at coordinates 0, 0 with down and event times of 0 is enough for the
        // hold-to-speak view's down and up handling.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    @Test
    public void draftReopenedGetsAStepBySpeechAndAPhotoAndIsPublished() throws Exception {
        String token = logIn();
        saveDraft(token, "拍黄瓜");
        DraftBoxActivity box = openFromMe(R.id.tv_draft, DraftBoxActivity.class);
        box.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The draft box starts the editor for a result, which is handed back further down.
        ShadowActivity.IntentForResult opened = shadowOf(box).getNextStartedActivityForResult();
        EditCookBookActivity editor = Robolectric.buildActivity(EditCookBookActivity.class, opened.intent).setup().get();
        StandIn.idleUntil(() -> "拍黄瓜".contentEquals(editor.etCookName.getText()));
        assertEquals("20分钟", editor.etTime.getText().toString());
        assertEquals("300", field(editor.recyclerViewFood, 0, R.id.et_sum).getText().toString());
        assertEquals("拍碎黄瓜", field(editor.recyclerViewStep, 0, R.id.et_content).getText().toString());

        // Hold to speak on the step: its words are added to the step's text.
        shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A service that answers RecognitionService.SERVICE_INTERFACE is registered, so speech
        // recognition counts as available in the shadow package manager.
        ComponentName service = new ComponentName("com.example.speech", "com.example.speech.Service");
        shadowOf(editor.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(editor.getPackageManager()).addIntentFilterForService(service, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        // SpeakUtil is a singleton; it is closed and started again only after the permission and
        // the service are in place.
        SpeakUtil.getInstance().closeSpeak();
        SpeakUtil.getInstance().initSpeak();
        View record = editor.recyclerViewStep.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_record);
        // Down then up is the hold and the release that start and end listening.
        touch(record, MotionEvent.ACTION_DOWN);
        touch(record, MotionEvent.ACTION_UP);
        Bundle heard = new Bundle();
        // The result is appended to the step, not put in its place: "拍碎黄瓜" followed by "，加蒜末"
        // gives "拍碎黄瓜，加蒜末".
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList("，加蒜末")));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        StandIn.idleUntil(() -> "拍碎黄瓜，加蒜末".contentEquals(field(editor.recyclerViewStep, 0, R.id.et_content).getText()));

        // The step's photo is picked in the same way as the cover, through the step row's image
        // view.
        pickPicture(editor.recyclerViewStep.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image));
        editor.findViewById(R.id.bt_release).performClick();
        StandIn.idleUntil(editor::isFinishing);
        // Robolectric does not carry results between activities built on their own, so the
        // editor's result is handed to the draft box by hand, and the box then finishes.
        shadowOf(box).receiveResult(opened.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertTrue(box.isFinishing());

        // Publishing removes the draft, and exactly one own recipe must now exist, holding the
        // spoken text and the step photo.
        assertEquals(0, standIn.call("POST", "app/book/make/draft/page", "{\"page\":1,\"size\":20}", token).getAsJsonArray("data").size());
        JsonArray mine = standIn.call("POST", "app/book/myBoosks", "{\"page\":1,\"size\":20}", token).getAsJsonArray("data");
        assertEquals(1, mine.size());
        JsonObject recipe = standIn.call("GET", "app/book/myBoosk/" + mine.get(0).getAsJsonObject().get("id").getAsInt(), null, token).getAsJsonObject("data");
        assertEquals("拍黄瓜", recipe.getAsJsonObject("baseDto").get("cookName").getAsString());
        JsonObject step = recipe.getAsJsonArray("courseDtos").get(0).getAsJsonObject();
        assertEquals("拍碎黄瓜，加蒜末", step.get("courseDescribe").getAsString());
        assertArrayEquals(PNG, fetch(step.get("courseResuourceUrl").getAsString()));
        assertEquals("300", recipe.getAsJsonArray("foodDtos").get(0).getAsJsonObject().get("foodWeight").getAsString());
    }

    /** Long press on a row, then its "删除". */
    private static void deleteRow(RecyclerView list, int position) {
        // A long press shows the row's delete view; idling lets that change be drawn before it is
        // looked up.
        list.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        View delete = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_delete);
        // isShown also requires every ancestor to be visible, so this checks that the long press
        // really revealed the delete view.
        assertTrue(delete.isShown());
        delete.performClick();
    }

    private static List<String> names(JsonArray beans) {
        List<String> names = new ArrayList<>();
        beans.forEach(bean -> names.add(bean.getAsJsonObject().get("cookName").getAsString()));
        return names;
    }

    private static List<String> shownNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Every row must be laid out, or findViewHolderForAdapterPosition returns null for it.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_dish_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void draftDeletedOnALongPress() throws Exception {
        String token = logIn();
        saveDraft(token, "拍黄瓜");
        saveDraft(token, "红烧肉");
        DraftBoxActivity box = openFromMe(R.id.tv_draft, DraftBoxActivity.class);
        // The draft saved last, 红烧肉, is listed first.
        assertEquals(Arrays.asList("红烧肉", "拍黄瓜"), shownNames(box.recyclerView));
        deleteRow(box.recyclerView, 1);
        StandIn.idleUntil(() -> box.recyclerView.getAdapter().getItemCount() == 1);
        // The remaining row is rebound before its name is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("红烧肉"), shownNames(box.recyclerView));
        assertEquals(Collections.singletonList("红烧肉"),
                names(standIn.call("POST", "app/book/make/draft/page", "{\"page\":1,\"size\":20}", token).getAsJsonArray("data")));
    }

    @Test
    public void ownRecipesListedWithTheirReviewStateOpenedAndDeleted() throws Exception {
        String token = logIn();
        for (String name : new String[]{"拍黄瓜", "红烧肉"}) {
            // Both recipes are uploaded directly with no foods and no steps, bypassing the editor.
            standIn.call("POST", "app/book/make/upload", "{\"baseDto\":{\"cookName\":\"" + name + "\"},\"foodDtos\":[],\"courseDtos\":[]}", token);
        }
        JsonArray mine = standIn.call("POST", "app/book/myBoosks", "{\"page\":1,\"size\":20}", token).getAsJsonArray("data");
        MyCookbookActivity screen = openFromMe(R.id.tv_my_recipe, MyCookbookActivity.class);
        assertEquals(names(mine), shownNames(screen.recyclerView));
        TextView status = screen.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_status);
        // The status text must be the server's checkStatusDesc, taken as given.
        assertEquals(mine.get(0).getAsJsonObject().get("checkStatusDesc").getAsString(), status.getText().toString());
        StandIn.refreshThenTap(screen, screen.refresh, screen.recyclerView, 0, screen);

        // Row 1 opens DishesInfoActivity with a type extra of 1; because getIntExtra falls back to
        // 0, a missing extra fails the check.
        screen.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(DishesInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("type", 0));
        DishesInfoActivity info = Robolectric.buildActivity(DishesInfoActivity.class, open).setup().get();
        TextView title = info.findViewById(R.id.tv_dish_name);
        // The detail screen's title must reach the second recipe's name.
        StandIn.idleUntil(() -> names(mine).get(1).contentEquals(title.getText()));

        deleteRow(screen.recyclerView, 1);
        StandIn.idleUntil(() -> screen.recyclerView.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(names(mine).subList(0, 1), shownNames(screen.recyclerView));
        assertEquals(names(mine).subList(0, 1),
                names(standIn.call("POST", "app/book/myBoosks", "{\"page\":1,\"size\":20}", token).getAsJsonArray("data")));
    }

    @Test
    public void failedPhotoUploadReachesTheEditorAndLeavesNoCover() throws Exception {
        String token = logIn();
        EditCookBookActivity editor = startRecipe("红烧肉");
        SharePreferenceUtil.put("token", "expired");
        pickPicture(editor.ivCover);
        assertEquals(standIn.call("POST", "app/file/upload", "{}", "expired").get("msg").getAsString(), ShadowToast.getTextOfLatestToast());
        // The failed upload leaves the editor open.
        assertFalse(editor.isFinishing());

        // With the real token back in place, saving still works, and the draft has no
        // cookResuourceUrl because no upload succeeded.
        SharePreferenceUtil.put("token", token);
        editor.findViewById(R.id.bt_save).performClick();
        StandIn.idleUntil(editor::isFinishing);
        JsonObject draft = standIn.call("POST", "app/book/make/draft/page", "{\"page\":1,\"size\":20}", token).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("红烧肉", draft.get("cookName").getAsString());
        assertFalse(draft.has("cookResuourceUrl"));
    }

    @Test
    public void nextIsOffWhileTheNameIsEmptyAndTheLinkOpensTheAgreement() {
        // Built without extras: Next follows only whether the name field has text.
        UploadCookBookActivity upload = Robolectric.buildActivity(UploadCookBookActivity.class).setup().get();
        assertFalse(upload.btNext.isEnabled());
        upload.etName.setText("红烧肉");
        assertTrue(upload.btNext.isEnabled());
        upload.etName.setText("");
        assertFalse(upload.btNext.isEnabled());

        Spanned agreement = (Spanned) upload.tvAgree.getText();
        // The first ClickableSpan of the agreement text is clicked, as a tap on the link would do.
        agreement.getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(upload.tvAgree);
        assertEquals(UserAgreementActivity.class.getName(), shadowOf(upload).getNextStartedActivity().getComponent().getClassName());
    }
}
