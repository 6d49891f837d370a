package app.network.core;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.ixrivio.kitchen.api.bean.BaseResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.net.core.RxUtils;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads every reply as a BaseResponse. A reply with another code than success keeps its code, message
 * and token, and its data is not converted, so a business error never turns into a parse error.
 */
public class ResponseConverterFactory extends Converter.Factory {
    private final Gson gson;

    private ResponseConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static ResponseConverterFactory createDefault() {
        return new ResponseConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return body -> {
            try {
                JsonObject json = JsonParser.parseString(body.string()).getAsJsonObject();
                if (json.has("code") && json.get("code").getAsInt() == RxUtils.SUCCESS) {
                    return gson.fromJson(json, type);
                }
                BaseResponse<Object> response = new BaseResponse<>();
                response.setCode(json.has("code") ? json.get("code").getAsInt() : 0);
                response.setMsg(json.has("msg") && !json.get("msg").isJsonNull() ? json.get("msg").getAsString() : null);
                response.setToken(json.has("token") && !json.get("token").isJsonNull() ? json.get("token").getAsString() : null);
                response.setData(json.get("data"));
                return response;
            } finally {
                body.close();
            }
        };
    }
}
