package app.net.core;

import com.ixrivio.kitchen.api.bean.BaseResponse;
import com.ixrivio.kitchen.util.SharePreferenceUtil;
import com.ixrivio.kitchen.util.StringUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Transformers every service applies: the request runs on the io thread, its reply is read on the
 * main thread.
 */
public class RxUtils {

    /**
     * 服务器成功码
     */
    public static final int SUCCESS = 200;

    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Stores a token the reply brings, then emits the data on success or an ApiException with the
     * reply's code and message.
     */
    public static <T> Observable.Transformer<BaseResponse<T>, T> handleResponse() {
        return observable -> observable.flatMap(response -> {
            if (!StringUtil.isEmpty(response.getToken())) {
                SharePreferenceUtil.put("token", response.getToken());
            }
            if (response.getCode() == SUCCESS) {
                return Observable.just(response.getData());
            }
            return Observable.error(new ApiException(response.getCode(), response.getMsg(), response.getData()));
        });
    }
}
