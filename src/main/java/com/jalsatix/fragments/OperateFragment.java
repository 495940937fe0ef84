/*
 * Fragment page with no logic of its own: onCreateView inflates fragment_operate using container's
 * layout params without attaching it, and the FragmentManager attaches it.
 */
package com.jalsatix.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mz.smartpaw.R;

/**
 * 未完成任务的一页
 */
public class OperateFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_operate, container, false);
    }
}
