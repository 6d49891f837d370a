/*
 * Binds a scale to the account by posting its name, Bluetooth address and app id through the
 * PaymentService model. Separately, it turns a Bluetooth LE advertisement into a signed weight.
 * The weight conversion makes no network call and does not touch the view or the model.
 */
package app.presenter;

import android.bluetooth.le.ScanResult;

import com.google.gson.Gson;
import com.ixrivio.kitchen.util.NetUtil;
import com.ixrivio.kitchen.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import app.bluetooth.BluetoothScanner;
import app.contract.ResetContract;
import app.net.core.BaseSubscriber;
import app.network.service.PaymentService;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ScaleDataPresenter extends BasePresenter<ResetContract.View2, ResetContract.Model> implements ResetContract.Presenter {
    @Override
    public ResetContract.Model createModel() {
        return new PaymentService();
    }

    @Override
    public void bindDevice(String deviceName, String deviceMac) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("deviceName", deviceName);
        // The MAC address is sent under the key productBleAddress.
        params.put("productBleAddress", deviceMac);
        params.put("appId", "YOUR_APP_ID");
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        model.bindDevice(body, new BaseSubscriber<String>() {
            @Override
            public void onEmpty() {
                showNetError();
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String message) {
                dismissLoading();
                if (isViewAttached())
                    getView().onError(e, errorCode, message);
            }

            @Override
            public void onSuccess(String data) {
                dismissLoading();
                if (isViewAttached())
                    getView().onSaveSuccess(data);
            }
        });
    }

    /**
     * 取广播数据第11~13字节为重量值，按系数换算；标志位非0时取负值
     *
     * @param record ScanResult
     */
    public double calculateWeight(ScanResult record) {
        // The advertisement must be at least 14 bytes long, because indices 11 to 13 are read
        // below and a shorter record throws.
        byte[] scanRecord = record.getScanRecord().getBytes();
        int stable = BluetoothScanner.getInstance().getStableFlag(scanRecord);
        double gain = BluetoothScanner.getInstance().getScaleFactor(scanRecord);
        String weightHex = StringUtil.bytes2HexString(new byte[]
                {scanRecord[11], scanRecord[12], scanRecord[13]});
        // Spaces are stripped so that parseInt sees bare hex digits.
        weightHex = weightHex.replace(" ", "");
        // Three bytes give at most 0xFFFFFF, which is 16777215, so the int cannot overflow. For
        // example, bytes 00 01 F4 parse to 500.
        int weight = Integer.parseInt(weightHex, 16);
        // gain is a double, so the division is done in floating point. 500 with a gain of 10 gives
        // 50.0, or -50.0 when the flag is nonzero, and a zero gain yields infinity instead of
        // throwing.
        return stable == 0 ? weight / gain : 0 - weight / gain;
    }
}
