package com.jalsatix.http;

import com.mz.smartpaw.listeners.CallBack;
import com.mz.smartpaw.models.net.NetResultBaseModel;

/**
 * Raw subclass that forwards results to a CallBack; a null listener drops them.
 */
public class SimpleCallBack extends BaseCallBack {
	private CallBack listener;

	public SimpleCallBack(CallBack cb) {
		this.listener = cb;
	}

	@Override
	protected void onSuccess(NetResultBaseModel result) {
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
