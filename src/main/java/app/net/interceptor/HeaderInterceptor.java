/*
 * Reads the stored token on each request. When the token is not empty, the interceptor sets it as
 * the token header on a rebuilt copy of the request. The request then goes down the OkHttp chain,
 * unchanged when there is no token.
 */
package app.net.interceptor;

import com.ixrivio.kitchen.util.SharePreferenceUtil;
import com.ixrivio.kitchen.util.StringUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the stored login token with every request, in the "token" header.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = SharePreferenceUtil.getString("token");
        Request request = chain.request();
        if (!StringUtil.isEmpty(token)) {
            // header replaces any token header already on the request instead of adding a second
            // one.
            request = request.newBuilder().header("token", token).build();
        }
        return chain.proceed(request);
    }
}
