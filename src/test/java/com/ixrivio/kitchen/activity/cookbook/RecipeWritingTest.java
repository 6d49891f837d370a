package com.ixrivio.kitchen.activity.cookbook;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.StandIn;
import com.ixrivio.kitchen.activity.me.MeFragment;
import com.ixrivio.kitchen.activity.privacy.UserAgreementActivity;
import com.ixrivio.kitchen.util.SharePreferenceUtil;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Collections;

/**
 * Writing a recipe: UploadCookBookActivity, the editor, drafts and one's own recipes, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipeWritingTest {
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    @Rule
    public final StandIn standIn = new StandIn();

    private String logIn() throws Exception {
        String code = standIn.call("GET", "app/msm/getMsg?phone=13700137000&sendType=1", null, null)
                .getAsJsonObject("data").get("code").getAsString();
        String token = standIn.call("POST", "app/register",
                "{\"username\":\"13700137000\",\"password\":\"abc123\",\"captcha\":\"" + code + "\"}", null).get("token").getAsString();
        SharePreferenceUtil.put("token", token);
        return token;
    }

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
        Intent picker = shadowOf((Activity) view.getContext()).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());
        File file = new File(view.getContext().getCacheDir(), "picked.png");
        Files.write(file.toPath(), PNG);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        media.setCompressed(true);
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        Dialog loading = ShadowDialog.getLatestDialog();
        StandIn.idleUntil(() -> !loading.isShowing());
    }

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
        upload.etName.setText(name);
        upload.btNext.performClick();
        StandIn.idleUntil(upload::isFinishing);
        return Robolectric.buildActivity(EditCookBookActivity.class, shadowOf(upload).getNextStartedActivity()).setup().get();
    }

    @Test
    public void newRecipeThroughTheEditorToADraft() throws Exception {
        String token = logIn();
        JsonArray advice = standIn.call("POST", "app/book/make/adviceFood", "{\"name\":\"西红柿炒鸡蛋\"}", token).getAsJsonArray("data");
        assertTrue(advice.size() > 0);
        EditCookBookActivity editor = startRecipe("西红柿炒鸡蛋");
        assertEquals("西红柿炒鸡蛋", editor.etCookName.getText().toString());
        RecyclerView foods = editor.recyclerViewFood;
        assertEquals(advice.size(), foods.getAdapter().getItemCount());
        assertEquals(advice.get(0).getAsJsonObject().get("foodName").getAsString(), field(foods, 0, R.id.et_name).getText().toString());

        type(field(foods, 0, R.id.et_sum), "250");
        editor.findViewById(R.id.tv_add_food).performClick();
        StandIn.idleUntil(() -> foods.findViewHolderForAdapterPosition(advice.size()) != null);
        type(field(foods, advice.size(), R.id.et_name), "盐");
        type(field(foods, advice.size(), R.id.et_sum), "3");
        type(field(editor.recyclerViewStep, 0, R.id.et_content), "打散鸡蛋");
        type(editor.etTime, "15分钟");
        pickPicture(editor.ivCover);
        editor.findViewById(R.id.bt_save).performClick();
        StandIn.idleUntil(editor::isFinishing);
        assertEquals(1, shadowOf(editor).getResultCode());

        JsonArray drafts = standIn.call("POST", "app/book/make/draft/page", "{\"page\":1,\"size\":20}", token).getAsJsonArray("data");
        assertEquals(1, drafts.size());
        int id = drafts.get(0).getAsJsonObject().get("id").getAsInt();
        JsonObject draft = standIn.call("GET", "app/book/make/draft/detail/" + id, null, token).getAsJsonObject("data");
        JsonObject base = draft.getAsJsonObject("baseDto");
        assertEquals("西红柿炒鸡蛋", base.get("cookName").getAsString());
        assertEquals("15分钟", base.get("cookTime").getAsString());
        assertArrayEquals(PNG, fetch(base.get("cookResuourceUrl").getAsString()));
        JsonArray savedFoods = draft.getAsJsonArray("foodDtos");
        assertEquals(advice.size() + 1, savedFoods.size());
        assertEquals("250", savedFoods.get(0).getAsJsonObject().get("foodWeight").getAsString());
        assertEquals("盐", savedFoods.get(advice.size()).getAsJsonObject().get("foodName").getAsString());
        assertEquals("打散鸡蛋", draft.getAsJsonArray("courseDtos").get(0).getAsJsonObject().get("courseDescribe").getAsString());
    }

    @Test
    public void nextIsOffWhileTheNameIsEmptyAndTheLinkOpensTheAgreement() {
        UploadCookBookActivity upload = Robolectric.buildActivity(UploadCookBookActivity.class).setup().get();
        assertFalse(upload.btNext.isEnabled());
        upload.etName.setText("红烧肉");
        assertTrue(upload.btNext.isEnabled());
        upload.etName.setText("");
        assertFalse(upload.btNext.isEnabled());

        Spanned agreement = (Spanned) upload.tvAgree.getText();
        agreement.getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(upload.tvAgree);
        assertEquals(UserAgreementActivity.class.getName(), shadowOf(upload).getNextStartedActivity().getComponent().getClassName());
    }
}
