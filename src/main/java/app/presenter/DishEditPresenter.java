/*
 * Drives a dish editing screen for a DishesInfoContract view: it saves a new draft, loads one for
 * editing, updates it and uploads a file, all through the ShareService model. Each public request
 * method returns early with showNetError when NetUtil.isNet() is false; otherwise it shows the
 * loading indicator and starts one model call. The BaseSubscriber callbacks dismiss the indicator
 * and hand the result or error to the view only while isViewAttached() holds. The class keeps no
 * fields, so no order of calls is enforced here; loading before updating is left to the caller.
 */
package app.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.ixrivio.kitchen.api.bean.DishesInfo;
import com.ixrivio.kitchen.api.bean.FileBean;
import com.ixrivio.kitchen.util.NetUtil;

import java.io.File;

import app.net.core.BaseSubscriber;
import app.network.service.ShareService;
import app.contract.DishesInfoContract;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DishEditPresenter extends BasePresenter<DishesInfoContract.View2, DishesInfoContract.Model>
        implements DishesInfoContract.Presenter {

    /**
     * Gson serializes the whole DishesInfo as the JSON body for createDraft. The Integer delivered
     * on success is passed to showSaveResult unchanged and is named warehouseId here.
     */
    @Override
    public void saveDish(DishesInfo dishesInfo) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();

        String bodyJson = new Gson().toJson(dishesInfo);

        RequestBody bodyValue = RequestBody.create(MediaType.get("application/json;charset=utf-8"), bodyJson);


        model.createDraft(bodyValue, new BaseSubscriber<Integer>() {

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
            public void onSuccess(Integer warehouseId) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().showSaveResult(warehouseId);
                }
            }

        });
    }

    /**
     * Sends a multipart request with two parts: the file under the form field "file" with its own
     * file name, and versionType as a text part.
     */
    @Override
    public void uploadFile(String filePath, String versionType) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        // The path is not checked here. OkHttp reads the file's bytes only when the request body
        // is written, so a missing or unreadable file is not detected in this method.
        File file = new File(filePath);
        RequestBody fileBody = RequestBody.create(MediaType.get("application/octet-stream"), file);
        MultipartBody.Part fileBodyPart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);

        RequestBody typeBody = RequestBody.create(MediaType.get("multipart/form-data"), versionType);

        model.uploadFile(typeBody, fileBodyPart, new BaseSubscriber<FileBean>() {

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
            public void onSuccess(FileBean result) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().showFileUploaded(result);
                }
            }

        });
    }

    /**
     * Fetches a draft by id through getDraftDetail and hands the DishesInfo to showDishForEdit;
     * this is the same type that saveDish and updateDish serialize.
     */
    @Override
    public void loadDishForEdit(int id) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        model.getDraftDetail(id, new BaseSubscriber<DishesInfo>() {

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
            public void onSuccess(DishesInfo result) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().showDishForEdit(result);
                }
            }

        });
    }

    /**
     * Returns a new ShareService typed as DishesInfoContract.Model.
     */
    @Override
    public DishesInfoContract.Model createModel() {
        return new ShareService();
    }

    /**
     * Differs from saveDish in two ways: it uses the uploadCookbook model call, and its result is
     * a Boolean passed to showUpdateResult instead of an id.
     */
    @Override
    public void updateDish(DishesInfo dishesInfo) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        String bodyJson = new Gson().toJson(dishesInfo);
        Log.e("TAG","bodyJson="+bodyJson);
        RequestBody bodyValue = RequestBody.create(MediaType.get("application/json;charset=utf-8"), bodyJson);

        model.uploadCookbook(bodyValue, new BaseSubscriber<Boolean>() {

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
            public void onSuccess(Boolean success) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().showUpdateResult(success);
                }
            }

        });
    }

}
