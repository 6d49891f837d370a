/*
 * Changes the account's phone by verification code. sendCode has the model fetch a code and hands
 * the VerifyCodeBean to the view. verifyCode posts phone, code, a fixed appId and fromType 1 to
 * changePhone. On a 7033 or 7038 failure, the reply data is kept in boundUser so showTip can open
 * ModifyConfirmActivity with that account.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.contract.CodeContract;
import app.dialog.MessageDialog;
import app.net.core.ApiException;
import app.net.core.BaseSubscriber;
import app.network.service.CodeService;
import com.google.gson.Gson;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.activity.set.ModifyConfirmActivity;
import com.ixrivio.kitchen.api.bean.UserBean;
import com.ixrivio.kitchen.api.bean.VerifyCodeBean;
import com.ixrivio.kitchen.util.NetUtil;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter2 extends BasePresenter<CodeContract.View2, CodeContract.Model>
        implements CodeContract.Presenter {

    /**
     * The account that already holds the new phone, from the data of a 7033/7038 reply.
     */
    private UserBean boundUser;

    @Override
    public CodeContract.Model createModel() {
        return new CodeService();
    }

    @Override
    public void verifyCode(String phone, String verifyCode) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", "10002");
        params.put("username", phone);
        params.put("captcha", verifyCode);
        params.put("fromType", 1);
        // The body is built by hand with Gson and a UTF-8 JSON media type. fromType is put as the
        // Integer 1, so it serialises as a number, not a string.
        String bodyStr = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), bodyStr);
        model.changePhone(body, new BaseSubscriber<String>() {
            @Override
            public void onSuccess(String data) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onVerifySuccess(data);
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String msg) {
                dismissLoading();
                // The cast needs an ApiException. Its data is written back to JSON and read as a
                // UserBean, so whatever form the data arrives in becomes the type showTip passes
                // on.
                if ((code == 7033 || code == 7038) && e instanceof ApiException) {
                    boundUser = new Gson().fromJson(new Gson().toJson(((ApiException) e).data), UserBean.class);
                }
                // boundUser is stored before the view hears of the error, so a view that reacts by
                // calling showTip already has the account.
                if (isViewAttached()) {
                    getView().onError(e, code, msg);
                }
            }

            @Override
            public void onEmpty() {
                showNetError();
            }
        });
    }

    /**
     * 手机号已绑定其他账号：提示后转到确认换绑页面，带上那个账号
     */
    public void showTip(Context context, String msg) {
        // Call this only after a 7033 or 7038 failure; otherwise boundUser is null, or left from
        // an earlier failure, and the extra carries that. context must be a FragmentActivity, or
        // the casts throw ClassCastException.
        MessageDialog dialog = new MessageDialog();
        dialog.setContent(msg);
        dialog.setConfirmListener(() -> {
            Intent intent = new Intent(context, ModifyConfirmActivity.class);
            intent.putExtra("userBean", boundUser);
            // The current screen is finished after the confirm screen starts, so going back does
            // not return to it.
            context.startActivity(intent);
            ((FragmentActivity) context).finish();
        });
        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), context.getString(R.string.words_bound_fail));
    }

    @Override
    public void sendCode(String phone, int type) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        model.getVerifyCode(phone, type, new BaseSubscriber<VerifyCodeBean>() {
            @Override
            public void onSuccess(VerifyCodeBean data) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().showVerifyCode(data);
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
                showNetError();
            }
        });
    }
}
