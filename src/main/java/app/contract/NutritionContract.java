package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.NutritionalAnalysisBean;

/**
 * Nutrition analysis contract. The presenter loads by cookbook id, and the view receives a
 * NutritionalAnalysisBean.
 */
public class NutritionContract {

    public interface View2 extends BaseView {
        void showNutritionAnalysis(NutritionalAnalysisBean data);
    }

    public interface Presenter {
        void loadNutritionAnalysis(int id);
    }

    public interface Model extends SubscriptionHolder {
        void getNutritionAnalysis(int id, rx.Subscriber callback);
    }
}
