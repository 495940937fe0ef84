// Stand-in for Android-PickerView 4.x CustomListener: handed the inflated custom picker layout to wire up.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
