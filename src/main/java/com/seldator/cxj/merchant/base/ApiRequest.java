package com.seldator.cxj.merchant.base;

import com.seldator.cxj.merchant.data.bean.BaseResp;

import observer.RespObserver;

/**
 * Observer of a BaseResp request that forwards the reply to a ResponseCallback. Screens implement
 * the callback as onSuccess/onFailure, onSuccess/onError or onResponse/onError; each pair is
 * reached from the other through the defaults below.
 */
public class ApiRequest extends RespObserver {

    public interface ResponseCallback extends RespObserver.ResultCallback {
        @Override
        default void onSuccess(BaseResp resp) {
            onResponse(resp);
        }

        @Override
        default void onFailure(String e) {
            onError(e);
        }

        default void onResponse(BaseResp resp) {
        }

        default void onError(String e) {
        }
    }
}
