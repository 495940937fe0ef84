package com.jalsatix.http;

import com.mz.smartpaw.listeners.CallBack;
import com.mz.smartpaw.models.net.NetResultBaseModel;

/**
 * Subclass that forwards results to a CallBack; a null listener drops them.
 */
public class SimpleCallBack<T extends NetResultBaseModel> extends BaseCallBack<T> {
	private CallBack<T> listener;

	public SimpleCallBack(CallBack<T> cb) {
		this.listener = cb;
	}

	@Override
	protected void onSuccess(T result) {
		if (listener != null)
			listener.onSuccess(result);
	}

	@Override
	protected void onFail(String errCode) {
		// errCode is empty except for "1035".
		if (listener != null)
			listener.onError(errCode);
	}
}
