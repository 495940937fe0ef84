/*
 * Hook that adjusts one RecyclerView child according to its place in the parent.
 */
package me.melnoto.library.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface ItemViewMode {

    void applyToView(View item, RecyclerView parent);
}
