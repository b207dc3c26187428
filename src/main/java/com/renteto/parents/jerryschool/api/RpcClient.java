package com.renteto.parents.jerryschool.api;

import com.renteto.parents.api.ApiClient;
import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.network.JsonUtils;
import com.renteto.parents.jerryschool.api.result.BaseResult;

import java.io.IOException;
import java.util.LinkedHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts an RPC body (RequestBuilder.buildParams) as JSON to its address (ApiUrlBuilder.buildUrl)
 * and parses the reply into the given BaseResult class.
 */
public class RpcClient {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * A reply with an HTTP error status counts as an error.
     */
    public static <T extends BaseResult> void invokeWithStatus(String rpcMethod, String url, LinkedHashMap params, Class<T> cls, ResultCallback<T> callback) {
        invoke(url, params, cls, callback, true);
    }

    /**
     * The reply body is parsed whatever the HTTP status, so a failure's payload can be read.
     */
    public static <T extends BaseResult> void invokeDirect(String rpcMethod, String url, LinkedHashMap params, Class<T> cls, ResultCallback<T> callback) {
        invoke(url, params, cls, callback, false);
    }

    private static <T extends BaseResult> void invoke(String url, LinkedHashMap params, final Class<T> cls, final ResultCallback<T> callback, final boolean checkStatus) {
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, JsonUtils.toJson(params))).build();
        ApiClient.httpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                T result;
                try {
                    if (checkStatus && !response.isSuccessful()) {
                        callback.onError(response.code() + " " + response.message());
                        return;
                    }
                    result = ApiClient.gson.fromJson(response.body().charStream(), cls);
                } catch (Exception e) {
                    callback.onError(e.getMessage());
                    return;
                } finally {
                    response.close();
                }
                if (result == null) {
                    callback.onError("Empty response body");
                    return;
                }
                // A session taken on another device leads to the notice only, as on the REST stack.
                if (!result.isSuccess() && ApiConfig.CODE_SESSION_TAKEN.equals(result.getMessage())) {
                    ApiClient.postSessionTaken();
                    return;
                }
                callback.onSuccess(result);
            }
        });
    }
}
