/*
 * Looks up suggested foods by name for a DishesContract view through the InvoiceService model.
 * When NetUtil.isNet() returns false it only calls showNetError. Otherwise it shows loading, posts
 * the keyword, and passes the list or error to the view if it is still attached.
 */
package app.presenter;

import com.google.gson.Gson;
import com.ixrivio.kitchen.api.bean.DishesInfo;
import com.ixrivio.kitchen.util.NetUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.core.BaseSubscriber;
import app.network.service.InvoiceService;
import app.contract.DishesContract;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DishSearchPresenter extends BasePresenter<DishesContract.View2, DishesContract.Model>
        implements DishesContract.Presenter {

    @Override
    public void searchDishes(String keyword) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();

        // The keyword is sent under "name", so "egg" gives {"name":"egg"}. The reply is a list of
        // DishesInfo.FoodDtosBean, not whole dishes.
        Map<String, Object> map = new HashMap<>();
        map.put("name", keyword);

        String bodyJson = new Gson().toJson(map);

        RequestBody body = RequestBody.create(MediaType.get("application/json;charset=utf-8"), bodyJson);

        model.getAdviceFoods(body, new BaseSubscriber<List<DishesInfo.FoodDtosBean>>() {

            @Override
            public void onEmpty() {
                showNetError();
            }

            @Override
            public void onFailure(Throwable e, int resultCode, String errorMsg) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onError(e, resultCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(List<DishesInfo.FoodDtosBean> dishes) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onAdviceFoodsLoaded(dishes);
                }
            }

        });
    }

    /**
     * Returns a new InvoiceService typed as DishesContract.Model.
     */
    @Override
    public DishesContract.Model createModel() {
        return new InvoiceService();
    }

}
