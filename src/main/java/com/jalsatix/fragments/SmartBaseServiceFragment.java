/*
 * Base for service pages: subclasses must supply autoRefresh(delay), and searchRefresh(date) does
 * nothing unless overridden.
 */
package com.jalsatix.fragments;

import com.mz.smartpaw.struct.FragmentBase;

import java.util.Date;

public abstract class SmartBaseServiceFragment extends FragmentBase {
    public abstract void autoRefresh(int delay);
    public void searchRefresh(Date date){}
}
