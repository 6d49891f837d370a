/*
 * Loads one page of child ingredients under a parent class id and passes the list to the attached
 * IngredientChildContract view. It uses the usual offline check, an optional loading indicator and
 * a view-attached guard.
 */
package app.presenter;

import com.google.gson.Gson;
import com.ixrivio.kitchen.api.bean.IngredientChildBean;
import com.ixrivio.kitchen.util.NetUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.contract.IngredientChildContract;
import app.net.core.BaseSubscriber;
import app.network.service.TagService;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class IngredientChildPresenter extends BasePresenter<IngredientChildContract.View2, IngredientChildContract.Model> implements IngredientChildContract.Presenter {
    @Override
    public IngredientChildContract.Model createModel() {
        // loadIngredientChildren sends its requests to this TagService instance.
        return new TagService();
    }

    @Override
    public void loadIngredientChildren(int classId, int page, int pageLimit, boolean noLoading) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        // Passing noLoading as true skips the loading indicator for this request.
        if (!noLoading) {
            showLoading();
        }
        Map<String,Object> map = new HashMap<>();
        // The classId is sent as parentId. For example, classId 5, page 1 and pageLimit 20 give
        // {"parentId":5,"page":1,"size":20}, in HashMap key order.
        map.put("parentId",classId);
        map.put("page",page);
        map.put("size",pageLimit);
        String requestString = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestString);
        model.getIngredientsByType(body, new BaseSubscriber<List<IngredientChildBean>>() {
            @Override
            public void onEmpty() {
                showNetError();
            }
            @Override
            public void onFailure(Throwable e, int errCode, String errMsg) {
                dismissLoading();
                // The reply may arrive after the view is detached, so the callback is guarded.
                if (isViewAttached()) {
                    getView().onError(e, errCode, errMsg);
                }
            }

            @Override
            public void onSuccess(List<IngredientChildBean> childVos) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().showIngredients(childVos);
                }
            }
        });
    }
}
