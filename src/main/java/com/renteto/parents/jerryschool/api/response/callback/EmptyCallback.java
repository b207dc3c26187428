/*
 * Callback whose success, failure and error handlers all ignore their arguments, so a request made
 * with it produces no reaction in those three cases.
 */
package com.renteto.parents.jerryschool.api.response.callback;

import com.renteto.parents.api.callback.ApiCallback;

public class EmptyCallback<T> extends ApiCallback<T> {
	@Override
	public void onFailure(String message) {

	}


	@Override
	public void onSuccess(T result) {

	}

	@Override
	public void onError(String errorCode, String errorMessage) {

	}
}
