/*
 * Does two jobs. It decodes a signed weight from a Bluetooth LE scan advertisement. It also sends
 * server requests for nutrient lookup, collecting ingredients, search, cookbook categories and
 * lists, and the device list. The network methods share one order: return with a network error
 * when offline, usually show a loading indicator, and send a JSON body or an id through the model
 * from createModel. On reply, they dismiss loading where they showed it and call the view only
 * while it is attached. parseScanWeight runs locally, with no network or view access, and relies
 * on BluetoothScanner for the stable flag and the scale factor.
 */
package app.presenter;

import android.bluetooth.le.ScanResult;

import com.google.gson.Gson;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.api.bean.CookbookCategoryBean;
import com.ixrivio.kitchen.api.bean.DeviceBean;
import com.ixrivio.kitchen.api.bean.IngredientInfo;
import com.ixrivio.kitchen.api.bean.IngredientsBean;
import com.ixrivio.kitchen.util.NetUtil;
import com.ixrivio.kitchen.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.bluetooth.BluetoothScanner;
import app.contract.IngredientContract;
import app.net.core.BaseSubscriber;
import app.network.service.ConfigService;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class IngredientPresenter extends BasePresenter<IngredientContract.View2, IngredientContract.Model> implements IngredientContract.Presenter {

    /**
     * Returns the raw weight divided by the scanner's scale factor, negated when the stable-flag
     * value is not 0. The record must hold at least 14 bytes; otherwise reading offset 13 throws
     * ArrayIndexOutOfBoundsException.
     */
    public double parseScanWeight(ScanResult scanResult) {
        byte[] scanRecord = scanResult.getScanRecord().getBytes();
        // Both the flag and the factor come from the singleton scanner and are read from the same
        // record bytes as the weight.
        int sign = BluetoothScanner.getInstance().getStableFlag(scanRecord);
        double factor = BluetoothScanner.getInstance().getScaleFactor(scanRecord);

        // Raw weight is a big-endian 3-byte value at offsets 11..13 of the advertisement record
        byte[] weightBytes = new byte[3];
        weightBytes[0] = scanRecord[11];
        weightBytes[1] = scanRecord[12];
        weightBytes[2] = scanRecord[13];

        // For example, bytes 0x00 0x01 0xF4 give "0001F4", which parses to 500. With a factor of
        // 10 the result is 50.0, or -50.0 when the flag is not 0.
        String weightHex = StringUtil.bytes2HexString(weightBytes);
        // Spaces are removed so that parseInt sees only hex digits. Three bytes give at most
        // 0xFFFFFF (16777215), which fits in an int, so the value is never negative before the
        // sign is applied.
        weightHex = weightHex.replace(" ", "");
        int weight = Integer.parseInt(weightHex, 16);

        if (sign == 0) {
            // The weight is an int and the factor a double, so the division is floating point. A
            // factor of 0 gives infinity, or NaN when the weight is also 0, rather than an
            // exception.
            return weight / factor;
        }else {
            return 0 - weight / factor;
        }
    }
    @Override
    public void loadFoodInfo(String name, String weight) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        Map<String,Object> map = new HashMap<>();
        map.put("name", name);
        // The weight is put in as a String, so it reaches the server as a JSON string, not a
        // number.
        map.put("weight", weight);
        String requestString = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestString);
        model.getFoodNutrients(body, new BaseSubscriber<IngredientInfo>() {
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
            public void onSuccess(IngredientInfo ret) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onIngredientInfo(ret);
                }
            }
        });
    }

    @Override
    public void collect(int ingredientId) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        // The id goes to model.checkCollected, and the Boolean reply goes to onCollectSuccess.
        // cancelCollect below mirrors this with onUncollectSuccess.
        model.checkCollected(ingredientId, new BaseSubscriber<Boolean>() {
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
            public void onSuccess(Boolean ret) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onCollectSuccess(ret);
                }
            }
        });
    }

    @Override
    public void searchCookbooks(String keyword, int page, int size) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        Map<String,Object> map = new HashMap<>();
        // The keyword is sent under name along with page and size. For example, "egg", page 1 and
        // size 10 give {"name":"egg","page":1,"size":10}. The reply is a single IngredientsBean
        // for showSearchResult.
        map.put("name", keyword);
        map.put("page", page);
        map.put("size", size);
        String requestString = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestString);
        model.searchIngredientsByName(body, new BaseSubscriber<IngredientsBean>() {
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
            public void onSuccess(IngredientsBean data) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().showSearchResult(data);
                }
            }
        });

    }

    @Override
    public void loadCategories() {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        // Unlike the other requests here, this one never shows or dismisses the loading indicator.
        model.getCookbookCategories(new BaseSubscriber<List<CookbookCategoryBean>>() {
            @Override
            public void onEmpty() {
                showNetError();
            }
            @Override
            public void onFailure(Throwable e, int errCode, String errMsg) {
                if (isViewAttached()) {
                    getView().onError(e, errCode, errMsg);
                }
            }

            @Override
            public void onSuccess(List<CookbookCategoryBean> data) {
                if (isViewAttached()) {
                    getView().showCategories(data);
                }
            }
        });
    }

    @Override
    public void cancelCollect(int ingredientId) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        model.cancelCollect(ingredientId, new BaseSubscriber<Boolean>() {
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
            public void onSuccess(Boolean ret) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onUncollectSuccess(ret);
                }
            }
        });
    }

    @Override
    public void loadCookbooks(int page, int pageLimit, boolean noLoading) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        // When noLoading is true, the cookbook page loads without the loading indicator.
        if (!noLoading) {
            showLoading();
        }
        Map<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("size",pageLimit);
        String requestString = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestString);
        // Uses the same getHotCookbooks call and page/size body as the other cookbook lists, and
        // delivers the list to showCookbooks.
        model.getHotCookbooks(body, new BaseSubscriber<List<CookbookBean>>() {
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
            public void onSuccess(List<CookbookBean> books) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().showCookbooks(books);
                }
            }
        });
    }

    @Override
    public IngredientContract.Model createModel() {
        // Every network method in this class calls this ConfigService instance.
        return new ConfigService();
    }

    @Override
    public void loadDevices() {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        // The device list is always page 1 with size 40 plus the appId, whatever the caller; no
        // loading indicator is shown before the call.
        Map<String,Object> map = new HashMap<>();
        map.put("page",1);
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
                // Errors are passed on only while a view is attached.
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
}
