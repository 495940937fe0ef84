package com.jalsatix.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mz.smartpaw.R;
import com.mz.smartpaw.struct.FragmentActivityBase;

/**
 * 首页
 */
@Route(path = "/activity/main")
public class MainActivity extends FragmentActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
