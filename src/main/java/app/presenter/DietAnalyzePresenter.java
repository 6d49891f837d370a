/*
 * Drives the meal analysis screen: it sums a meal's nutrients into a pie chart and labels, and
 * fetches the recipes recommended for that meal. Each meal type maps to a recipe sub-type id built
 * from category 49. setDietType and getRecommendCookbooks therefore derive the same id from one
 * dietType. Requests go through the diet service with DietSubscriber, which delivers results only
 * to an attached view.
 */
package app.presenter;

import android.app.Activity;
import android.widget.TextView;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.api.bean.CookbookCategoryBean;
import com.ixrivio.kitchen.api.bean.DietRecordBean;
import com.ixrivio.kitchen.util.StringUtil;
import com.ixrivio.kitchen.widget.PieChartView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.contract.DietAnalyzeContract;
import app.network.service.DietService;

/**
 * 饮食分析: a meal's nutrients, and the recipes recommended for it. The recipe category 49
 * (饮食推荐) has one sub-type per meal: 49 * 100 + dietType.
 */
public class DietAnalyzePresenter extends BasePresenter<DietAnalyzeContract.DietAnalyzeView, DietAnalyzeContract.Model> {
    /**
     * The category is multiplied by 100 and the meal type added, so for dietType values under 100
     * the type sits in the last two digits. For example, dietType 2 gives 4902.
     */
    private static final int DIET_CATEGORY = 49;

    @Override
    public DietAnalyzeContract.Model createModel() {
        return new DietService();
    }

    /**
     * The meal's recommendation heading; returns the meal's recipe sub-type.
     */
    public CookbookCategoryBean.SubTypesBean setDietType(TextView tvType, DietRecordBean.ReturnDtosBean meal) {
        tvType.setText(StringUtil.format(R.string.words_recommend_type, meal.getDietTypeDesc()));
        // The sub-type is built locally rather than fetched, and its id equals the cookTypeId that
        // getRecommendCookbooks sends for the same meal.
        CookbookCategoryBean.SubTypesBean subType = new CookbookCategoryBean.SubTypesBean();
        subType.setId(DIET_CATEGORY * 100 + meal.getDietType());
        subType.setTypeName(meal.getDietTypeDesc());
        return subType;
    }

    public void getCookbookCategories() {
        model.getCookbookCategories(new DietSubscriber<List<CookbookCategoryBean>>(this, list -> getView().showCookbookCategories(list)));
    }

    public void getRecommendCookbooks(int dietType, int page) {
        Map<String, Object> map = new HashMap<>();
        // Same formula as setDietType; for example, dietType 1 gives cookTypeId 4901.
        map.put("cookTypeId", DIET_CATEGORY * 100 + dietType);
        map.put("searchType", 0);
        map.put("page", page);
        // Ten recipes per page. The page number is passed through unchanged.
        map.put("size", 10);
        model.searchCookbooksByType(buildJsonBody(map), new DietSubscriber<List<CookbookBean>>(this, list -> getView().showRecommendCookbooks(list)));
    }

    /**
     * The meal's calories and its fat, protein and carbohydrate (grams, and a pie of them).
     */
    public void showDietAnalysis(Activity activity, DietRecordBean.ReturnDtosBean meal, PieChartView pieChartView,
                                 TextView tvCalories, TextView tvFat, TextView tvProtein, TextView tvCarbohydrate) {
        // The totals run over every food in the meal; an empty food list gives three zeros.
        double fat = 0;
        double protein = 0;
        double carbohydrate = 0;
        for (DietRecordBean.ReturnDtosBean.FoodListBean food : meal.getFoodList()) {
            fat += food.getFat();
            protein += food.getProtein();
            carbohydrate += food.getCarbohydrate();
        }
        // The pie gets the raw totals cast to float, while the labels below show them rounded.
        pieChartView.setNutrients((float) fat, (float) protein, (float) carbohydrate);
        // Calories come from the meal's own total, not from the foods. Math.round returns a long,
        // hence the int cast; for example, 412.5 becomes 413.
        tvCalories.setText(StringUtil.format(R.string.words_int, (int) Math.round(meal.getCalorie())));
        tvFat.setText(StringUtil.format(R.string.words_gram, (int) Math.round(fat)));
        tvProtein.setText(StringUtil.format(R.string.words_gram, (int) Math.round(protein)));
        tvCarbohydrate.setText(StringUtil.format(R.string.words_gram, (int) Math.round(carbohydrate)));
    }
}
