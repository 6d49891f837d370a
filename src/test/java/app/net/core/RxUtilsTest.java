/*
 * Checks RxUtils.handleResponse by wrapping one BaseResponse in Observable.just and subscribing a
 * BaseSubscriber. The subscriber records each callback as a string in seen, so each test asserts
 * the exact callbacks received. Two tests also check the token left in preferences.
 */
package app.net.core;

import static org.junit.Assert.assertEquals;

import com.ixrivio.kitchen.api.bean.BaseResponse;
import com.ixrivio.kitchen.util.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * handleResponse: success, business error and the token, as a presenter's subscriber sees them.
 */
@RunWith(RobolectricTestRunner.class)
public class RxUtilsTest {

    /**
     * JUnit creates a new instance for each test method, so every test starts with an empty list.
     */
    private final List<String> seen = new ArrayList<>();

    private BaseSubscriber<String> subscriber() {
        return new BaseSubscriber<String>() {
            @Override
            public void onSuccess(String data) {
                seen.add("success " + data);
            }

            @Override
            public void onFailure(Throwable e, int code, String msg) {
                seen.add("failure " + code + " " + msg);
            }

            @Override
            public void onEmpty() {
                seen.add("empty");
            }
        };
    }

    private static BaseResponse<String> response(int code, String msg, String data, String token) {
        BaseResponse<String> response = new BaseResponse<>();
        response.setCode(code);
        response.setMsg(msg);
        response.setData(data);
        response.setToken(token);
        return response;
    }

    private void deliver(BaseResponse<String> response) {
        Observable.just(response).compose(RxUtils.<String>handleResponse()).subscribe(subscriber());
    }

    @Test
    public void successDeliversDataAndStoresTheToken() {
        // A success with data reaches onSuccess exactly once, and the response's token is saved
        // under "token".
        deliver(response(RxUtils.SUCCESS, "ok", "data", "t-1"));
        assertEquals("[success data]", seen.toString());
        assertEquals("t-1", SharePreferenceUtil.getString("token"));
    }

    @Test
    public void businessErrorReachesOnFailureWithItsCodeAndMessage() {
        // A non-success code reaches onFailure with code and msg unchanged, and no token is
        // written.
        deliver(response(400, "密码错误", null, null));
        assertEquals("[failure 400 密码错误]", seen.toString());
        assertEquals("", SharePreferenceUtil.getString("token"));
    }

    @Test
    public void successWithoutDataIsEmpty() {
        // A success with null data goes to onEmpty rather than onSuccess.
        deliver(response(RxUtils.SUCCESS, "ok", null, ""));
        assertEquals("[empty]", seen.toString());
    }
}
