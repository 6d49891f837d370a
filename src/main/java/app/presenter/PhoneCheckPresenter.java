/*
 * Asks the server to confirm a phone number for a change. After a connectivity check it shows
 * loading and sends the number as username to the model's confirmChangePhone. It then clears
 * loading and passes the String reply or the error to an attached view.
 */
package app.presenter;

import app.contract.PhoneContract;
import app.net.core.BaseSubscriber;
import app.network.service.ExportService;
import com.ixrivio.kitchen.util.NetUtil;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

public class PhoneCheckPresenter extends BasePresenter<PhoneContract.View2, PhoneContract.Model>
        implements PhoneContract.Presenter {

    @Override
    public PhoneContract.Model createModel() {
        return new ExportService();
    }

    @Override
    public void checkPhone(String phone) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("username", phone);
        // Unlike ChangePasswordPresenter, the JSON body comes from the inherited buildJsonBody
        // helper and carries no appId.
        RequestBody body = buildJsonBody(params);
        model.confirmChangePhone(body, new BaseSubscriber<String>() {
            @Override
            public void onSuccess(String data) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onCheckSuccess(data);
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String msg) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onError(e, code, msg);
                }
            }

            @Override
            public void onEmpty() {
                // An empty reply is reported through showNetError, the same way as a missing
                // connection.
                showNetError();
            }
        });
    }
}
