package com.renteto.parents.jerryschool.api;

/**
 * Reply of an RPC call, on a background thread: onSuccess with the parsed reply (which may still
 * say success=false), onError with a message when no reply could be had.
 */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(String message);
}
