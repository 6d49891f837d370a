/*
 * Renders one row per nutrient label for a single ingredient. The list items are only label
 * strings. Each value is looked up on the IngredientInfo passed to the constructor, by matching
 * the label text against a fixed set of Chinese names. The matched case then picks the StringUtil
 * formatter for that nutrient.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.IngredientInfo;
import com.ixrivio.kitchen.util.StringUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class NutrientAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * One IngredientInfo serves every row. Showing another ingredient means building a new
     * adapter, because no setter replaces it.
     */
    private IngredientInfo ingredientInfo;

    /**
     * The data list decides which nutrients appear and in what order. info supplies all of their
     * values.
     */
    public NutrientAdapter(int layoutResId, @Nullable List<String> data, IngredientInfo info) {
        super(layoutResId, data);
        this.ingredientInfo = info;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, String s) {
        helper.setText(R.id.tv_name, s);
        // Labels are matched by exact string equality. A label with any other text, such as one
        // with extra spaces, hits no case and leaves tv_calories unset, so a recycled row would
        // keep its previous value.
        switch (s) {
            case "热量":
                // Only the energy label "热量" uses doubleToCal.
                helper.setText(R.id.tv_calories, StringUtil.doubleToCal(ingredientInfo.getCalory()));
                break;
            case "饱和脂肪":
                // "饱和脂肪", "多不饱和脂肪", "反式脂肪" and "单不饱和脂肪" all use doubleToStr. The other
                // macronutrients use doubleTog.
                helper.setText(R.id.tv_calories, StringUtil.doubleToStr(ingredientInfo.getSaturatedFat()));
                break;
            case "碳水化合物":
                // "碳水化合物", "蛋白质", "脂肪", "膳食纤维" and "糖" share doubleTog.
                helper.setText(R.id.tv_calories, StringUtil.doubleTog(ingredientInfo.getCarbohydrate()));
                break;
            case "多不饱和脂肪":
                helper.setText(R.id.tv_calories, StringUtil.doubleToStr(ingredientInfo.getPufa()));
                break;
            case "反式脂肪":
                // The "反式脂肪" label reads getFattyAcid.
                helper.setText(R.id.tv_calories, StringUtil.doubleToStr(ingredientInfo.getFattyAcid()));
                break;
            case "单不饱和脂肪":
                helper.setText(R.id.tv_calories, StringUtil.doubleToStr(ingredientInfo.getMufa()));
                break;
            case "蛋白质":
                helper.setText(R.id.tv_calories, StringUtil.doubleTog(ingredientInfo.getProtein()));
                break;
            case "胆固醇":
                // Most minerals and vitamins use doubleToMg. This covers "胆固醇", "钠", "钙", "铁",
                // "锌", the B vitamins and vitamins A, C, E and K.
                helper.setText(R.id.tv_calories, StringUtil.doubleToMg(ingredientInfo.getCholesterol()));
                break;
            case "维生素B6":
                helper.setText(R.id.tv_calories, StringUtil.doubleToMg(ingredientInfo.getVitaminB6()));
                break;
            case "维生素A":
                helper.setText(R.id.tv_calories, StringUtil.doubleToMg(ingredientInfo.getVitaminA()));
                break;
            case "钠":
                helper.setText(R.id.tv_calories, StringUtil.doubleToMg(ingredientInfo.getNatrium()));
                break;
            case "钙":
                helper.setText(R.id.tv_calories, StringUtil.doubleToMg(ingredientInfo.getCalcium()));
                break;
            case "脂肪":
                helper.setText(R.id.tv_calories, StringUtil.doubleTog(ingredientInfo.getFat()));
                break;
            case "叶酸":
                helper.setText(R.id.tv_calories, StringUtil.doubleToMg(ingredientInfo.getFolacin()));
                break;
            case "泛酸":
                // "泛酸", "酒精度", "胆碱" and "生物素" use doubleToStr, like the fat subtypes.
                helper.setText(R.id.tv_calories, StringUtil.doubleToStr(ingredientInfo.getPantothenic()));
                break;
            case "硒":
                helper.setText(R.id.tv_calories, StringUtil.doubleToMg(ingredientInfo.getSelenium()));
                break;
            case "碘":
                helper.setText(R.id.tv_calories, StringUtil.doubleToMg(ingredientInfo.getIodine()));
                break;
            case "锌":
                helper.setText(R.id.tv_calories, StringUtil.doubleToMg(ingredientInfo.getZinc()));
                break;
            case "铜":
                helper.setText(R.id.tv_calories, StringUtil.doubleToMg(ingredientInfo.getCopper()));
                break;
            case "烟酸":
                helper.setText(R.id.tv_calories, StringUtil.doubleToMg(ingredientInfo.getNiacin()));
                break;
            case "铁":
                helper.setText(R.id.tv_calories, StringUtil.doubleToMg(ingredientInfo.getIron()));
                break;
            case "磷":
                helper.setText(R.id.tv_calories, StringUtil.doubleToMg(ingredientInfo.getPhosphor()));
                break;
            case "膳食纤维":
                helper.setText(R.id.tv_calories, StringUtil.doubleTog(ingredientInfo.getFiberDietary()));
                break;
            case "氟":
                helper.setText(R.id.tv_calories, StringUtil.doubleToMg(ingredientInfo.getFluorine()));
                break;
            case "胡萝卜素":
                // "胡萝卜素" and "维生素D" are the only labels formatted with doubleToUg.
                helper.setText(R.id.tv_calories, StringUtil.doubleToUg(ingredientInfo.getCarotene()));
                break;
            case "糖":
                helper.setText(R.id.tv_calories, StringUtil.doubleTog(ingredientInfo.getSugar()));
                break;
            case "酒精度":
                helper.setText(R.id.tv_calories, StringUtil.doubleToStr(ingredientInfo.getAlcohol()));
                break;
            case "胆碱":
                helper.setText(R.id.tv_calories, StringUtil.doubleToStr(ingredientInfo.getCholine()));
                break;
            case "生物素":
                helper.setText(R.id.tv_calories, StringUtil.doubleToStr(ingredientInfo.getBiotin()));
                break;
            case "锰":
                // "锰" and "镁" use doubleToMg like the other minerals. Moving a label to another
                // case changes only its formatter, not which getter supplies the value.
                helper.setText(R.id.tv_calories, StringUtil.doubleToMg(ingredientInfo.getManganese()));
                break;
            case "维生素B12":
                helper.setText(R.id.tv_calories, StringUtil.doubleToMg(ingredientInfo.getVitaminB12()));
                break;
            case "维生素C":
                helper.setText(R.id.tv_calories, StringUtil.doubleToMg(ingredientInfo.getVitaminC()));
                break;
            case "维生素D":
                helper.setText(R.id.tv_calories, StringUtil.doubleToUg(ingredientInfo.getVitaminD()));
                break;
            case "维生素E":
                helper.setText(R.id.tv_calories, StringUtil.doubleToMg(ingredientInfo.getVitaminE()));
                break;
            case "维生素K":
                helper.setText(R.id.tv_calories, StringUtil.doubleToMg(ingredientInfo.getVitaminK()));
                break;
            case "镁":
                helper.setText(R.id.tv_calories, StringUtil.doubleToMg(ingredientInfo.getMagnesium()));
                break;
        }
    }
}
