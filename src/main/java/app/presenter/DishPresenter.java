/*
 * Serves dish detail screens for a UserPlaceContract view through the ContentService model: two
 * ways of loading a dish, two favourite actions, and placing an order. Every public request method
 * follows one pattern: return early with showNetError when NetUtil.isNet() is false, show the
 * loading indicator, start one model call and let a BaseSubscriber report back. On success or
 * failure the indicator is dismissed, and the view is called only while isViewAttached() holds,
 * since the reply can arrive after the view is gone. No fields are kept.
 */
package app.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.ixrivio.kitchen.api.bean.DishesInfo;
import com.ixrivio.kitchen.api.bean.UserPlaceBean;
import com.ixrivio.kitchen.util.NetUtil;

import java.util.HashMap;
import java.util.Map;

import app.net.core.BaseSubscriber;
import app.network.service.ContentService;
import app.contract.UserPlaceContract;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter for one dish: loading it, removing it from or adding it to the favourites, and
 * ordering it with a remark.
 */
public class DishPresenter extends BasePresenter<UserPlaceContract.View2, UserPlaceContract.Model>
        implements UserPlaceContract.Presenter {

    /**
     * Loads through getMyCookbookDetail, while loadDishDetail uses getCookbookDetail. Both deliver
     * to the same showDishesInfo, so the view cannot tell from the callback which source answered.
     */
    @Override
    public void loadDish(int id) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        model.getMyCookbookDetail(id, new BaseSubscriber<DishesInfo>() {

            @Override
            public void onEmpty() {
                showNetError();
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String errorMsg) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onError(e, errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(DishesInfo dishBean) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().showDishesInfo(dishBean);
                }
            }

        });
    }

    /**
     * The Boolean from the model goes to onCancelCollectSuccess as it is, so a false result still
     * arrives through the success callback and the view must check it.
     */
    @Override
    public void cancelCollect(int cookbookId) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        model.cancelCollect(cookbookId, new BaseSubscriber<Boolean>() {

            @Override
            public void onEmpty() {
                showNetError();
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String errorMsg) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onError(e, errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(Boolean result) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onCancelCollectSuccess(result);
                }
            }

        });
    }

    /**
     * Calls the model's checkCollected and forwards its Boolean to onCollectSuccess; a false value
     * is passed on through the success callback, not as an error.
     */
    @Override
    public void collect(int cookbookId) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        model.checkCollected(cookbookId, new BaseSubscriber<Boolean>() {

            @Override
            public void onEmpty() {
                showNetError();
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String errorMsg) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onError(e, errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(Boolean result) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onCollectSuccess(result);
                }
            }

        });
    }

    /**
     * Same flow as loadDish, but through getCookbookDetail; an empty reply ends in showNetError,
     * as with every other call here.
     */
    @Override
    public void loadDishDetail(int id) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        model.getCookbookDetail(id, new BaseSubscriber<DishesInfo>() {

            @Override
            public void onEmpty() {
                showNetError();
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String errorMsg) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onError(e, errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(DishesInfo dishBean) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().showDishesInfo(dishBean);
                }
            }

        });
    }
    /**
     * The cookbook id is sent under the key cookId, not cookbookId, and remark is passed through
     * without checks.
     */
    @Override
    public void placeOrder(int cookbookId, String remark) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();

        Map<String, Object> map = new HashMap<>();
        // For example, cookbookId=5 and remark "ok" give {"cookId":5,"remark":"ok"}; field order
        // may vary.
        map.put("cookId", cookbookId);
        map.put("remark", remark);

        String bodyJson = new Gson().toJson(map);
        Log.e("TAG","bodyJson="+bodyJson);

        RequestBody body = RequestBody.create(MediaType.get("application/json;charset=utf-8"), bodyJson);

        // The order result arrives as a UserPlaceBean and is shown through showUserPlace; a
        // failure passes the error code and message to onError.
        model.placeOrder(body, new BaseSubscriber<UserPlaceBean>() {

            @Override
            public void onEmpty() {
                showNetError();
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String errorMsg) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onError(e, errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(UserPlaceBean result) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().showUserPlace(result);
                }
            }

        });
    }

    /**
     * Returns a new ContentService, which must therefore implement UserPlaceContract.Model.
     */
    @Override
    public UserPlaceContract.Model createModel() {
        return new ContentService();
    }

}
