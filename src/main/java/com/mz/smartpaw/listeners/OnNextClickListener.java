/*
 * Hands a name and a weight, both as strings, to the listener.
 */
package com.mz.smartpaw.listeners;

public interface OnNextClickListener {
  void onNextClick(String name, String weight);
}
