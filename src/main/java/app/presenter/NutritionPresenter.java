/*
 * Loads the nutritional analysis for one id through the OrderService model and hands it, or the
 * error, to the view while it is attached.
 */
package app.presenter;

import com.ixrivio.kitchen.api.bean.NutritionalAnalysisBean;
import com.ixrivio.kitchen.util.NetUtil;

import app.contract.NutritionContract;
import app.net.core.BaseSubscriber;
import app.network.service.OrderService;

public class NutritionPresenter extends BasePresenter<NutritionContract.View2, NutritionContract.Model> implements NutritionContract.Presenter {
    @Override
    public NutritionContract.Model createModel() {
        return new OrderService();
    }

    @Override
    public void loadNutritionAnalysis(int id) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }

        showLoading();
        // The id goes straight to the model, and no JSON body is built for this request.
        model.getNutritionAnalysis(id, new BaseSubscriber<NutritionalAnalysisBean>() {
            @Override
            public void onEmpty() {
                // An empty reply reaches the view as a network error, not as an empty analysis.
                showNetError();
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String message) {
                dismissLoading();
                if (isViewAttached())
                    getView().onError(e, errorCode, message);
            }

            @Override
            public void onSuccess(NutritionalAnalysisBean data) {
                // Loading is hidden before the analysis is shown.
                dismissLoading();
                if (isViewAttached())
                    getView().showNutritionAnalysis(data);
            }
        });
    }
}
