package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.NutritionalAnalysisBean;

/**
 * Nutrition analysis contract. The presenter loads by user id, and the view receives a
 * NutritionalAnalysisBean.
 */
public class NutritionContract {

    public interface View2 extends BaseView {
        void showNutrition(NutritionalAnalysisBean data);
    }

    public interface Presenter {
        void loadNutrition(int userId);
    }

    public interface Model extends SubscriptionHolder {
        void getNutritionalAnalysis(int userId, i.n callback);
    }
}
