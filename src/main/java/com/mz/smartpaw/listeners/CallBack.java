/*
 * A generic callback that receives a typed result on success or an error message on failure.
 */
package com.mz.smartpaw.listeners;

/**
 * 回调接口
 */
public interface CallBack<T> {
  void onSuccess(T result);

  void onError(String result);
}
