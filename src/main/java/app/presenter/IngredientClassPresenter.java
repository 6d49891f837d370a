/*
 * Fetches the whole list of ingredient classes in a single call, with no paging or parameters. It
 * hands the list to the attached view, after an offline check up front.
 */
package app.presenter;

import com.ixrivio.kitchen.api.bean.IngredientsClassBean;
import com.ixrivio.kitchen.util.NetUtil;

import java.util.List;

import app.contract.IngredientClassContract;
import app.net.core.BaseSubscriber;
import app.network.service.VersionService;

public class IngredientClassPresenter extends BasePresenter<IngredientClassContract.View2, IngredientClassContract.Model> implements IngredientClassContract.Presenter {

    @Override
    public void loadIngredientClasses() {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        // No request body is built; the model call takes only the subscriber.
        model.getIngredientClasses(new BaseSubscriber<List<IngredientsClassBean>>() {
            @Override
            public void onEmpty() {
                showNetError();
            }
            @Override
            public void onFailure(Throwable e, int errCode, String errMsg) {
                dismissLoading();
                // The view is called only while attached, since the reply may outlive it.
                if (isViewAttached()) {
                    getView().onError(e, errCode, errMsg);
                }
            }

            @Override
            public void onSuccess(List<IngredientsClassBean> classVos) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().showIngredientClasses(classVos);
                }
            }
        });
    }

    @Override
    public IngredientClassContract.Model createModel() {
        // The ingredient-class request goes to this VersionService instance.
        return new VersionService();
    }
}
