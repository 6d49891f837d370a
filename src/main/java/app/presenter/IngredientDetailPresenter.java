/*
 * Fetches the details of one ingredient by id and shows them in the attached
 * IngredientInfoContract view. Errors go instead to onError with their code and message.
 */
package app.presenter;

import com.ixrivio.kitchen.api.bean.IngredientInfo;
import com.ixrivio.kitchen.util.NetUtil;

import app.contract.IngredientInfoContract;
import app.net.core.BaseSubscriber;
import app.network.service.BannerService;

public class IngredientDetailPresenter extends BasePresenter<IngredientInfoContract.View2, IngredientInfoContract.Model> implements IngredientInfoContract.Presenter {

    @Override
    public void loadIngredientDetail(int ingredientId) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        // The id goes to the model as a plain argument, with no range check here.
        model.getIngredientDetail(ingredientId, new BaseSubscriber<IngredientInfo>() {
            @Override
            public void onEmpty() {
                showNetError();
            }
            @Override
            public void onFailure(Throwable e, int errCode, String errMsg) {
                dismissLoading();
                // Errors reach the view only while it is still attached.
                if (isViewAttached()) {
                    getView().onError(e, errCode, errMsg);
                }
            }

            @Override
            public void onSuccess(IngredientInfo ingredientInfo) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().showDetails(ingredientInfo);
                }
            }
        });
    }

    @Override
    public IngredientInfoContract.Model createModel() {
        // loadIngredientDetail sends its request to this BannerService instance.
        return new BannerService();
    }
}
