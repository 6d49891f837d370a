/*
 * Builds JSON requests for the device list and for unbinding a device by its Bluetooth address. It
 * sends them through the model from createModel and reports results to the attached DeviceContract
 * view. Both paths check connectivity first. Both dismiss the loading indicator before calling
 * back.
 */
package app.presenter;

import com.google.gson.Gson;
import com.ixrivio.kitchen.api.bean.DeviceBean;
import com.ixrivio.kitchen.util.NetUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.contract.DeviceContract;
import app.net.core.BaseSubscriber;
import app.network.service.CommentService;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Handles listing and unbinding devices. Its model is a CommentService.
 */
public class DevicePresenter extends BasePresenter<DeviceContract.View2, DeviceContract.Model> implements DeviceContract.Presenter{

    @Override
    public DeviceContract.Model createModel() {
        // Every request below calls the model that this returns.
        return new CommentService();
    }

    @Override
    public void loadDevices(int page, boolean noLoading) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        // When noLoading is true, the list is fetched without showing the loading indicator.
        if (!noLoading) {
            showLoading();
        }
        Map<String,Object> map = new HashMap<>();
        map.put("page",page);
        // The page size is fixed at 40 whatever the caller wants. For example, page 3 sends a body
        // carrying page 3, size 40 and the appId.
        map.put("size",40);
        map.put("appId","10002");
        String jsonStr = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonStr);
        model.getDevices(body, new BaseSubscriber<List<DeviceBean>>() {
            @Override
            public void onEmpty() {
                showNetError();
            }
            @Override
            public void onFailure(Throwable e, int errCode, String errMsg) {
                dismissLoading();
                // The view is only called while attached, because the reply can come after
                // detachView.
                if (isViewAttached()) {
                    getView().onError(e, errCode, errMsg);
                }
            }

            @Override
            public void onSuccess(List<DeviceBean> devices) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onDevicesLoaded(devices);
                }
            }
        });
    }

    @Override
    public void unbindDevice(String macAddr) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        Map<String,Object> map = new HashMap<>();
        // The address string is sent as given under productBleAddress; no format or null check
        // happens here.
        map.put("productBleAddress",macAddr);
        String jsonStr = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonStr);
        model.unbindDevice(body, new BaseSubscriber<String>() {
            @Override
            public void onEmpty() {
                showNetError();
            }
            @Override
            public void onFailure(Throwable e, int errCode, String errMsg) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onError(e, errCode, errMsg);
                }
            }

            @Override
            public void onSuccess(String str) {
                dismissLoading();
                if (isViewAttached()) {
                    // The server's reply string is passed to the view's onDeviceAdded callback.
                    getView().onDeviceAdded(str);
                }
            }
        });
    }
}
