/*
 * A callback that hands one integer result back to its caller.
 */
package com.mz.smartpaw.listeners;

public interface ViewCallBack {
  void onResult(int result);
}
