// Stand-in for appbox's com.appbox.retrofithttp.callback.SimpleCallBack: the answer callbacks of a request.
package com.appbox.retrofithttp.callback;

import com.appbox.retrofithttp.exception.ApiException;

/**
 * Receives a request's answer on the main thread: the body on success, the error otherwise.
 * Callers override both and call super, so the base methods do nothing.
 */
public abstract class SimpleCallBack<T> {
    public void onSuccess(T t) {
    }

    public void onError(ApiException e) {
    }
}
