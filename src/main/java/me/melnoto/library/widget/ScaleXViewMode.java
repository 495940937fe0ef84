/*
 * Scales each RecyclerView child evenly on both axes; the scale shrinks in a straight line as the
 * child's center moves away from the parent's center.
 */
package me.melnoto.library.widget;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import me.melnoto.library.R;

public class ScaleXViewMode implements ItemViewMode {

    private float mScaleRatio = 0.001f;

    public ScaleXViewMode() {
    }

    public ScaleXViewMode(float scaleRatio) {
        mScaleRatio = scaleRatio;
    }

    @Override
    public void applyToView(View item, RecyclerView parent) {
        float itemCenter = item.getWidth() * 0.5f;
        float parentCenter = parent.getWidth() * 0.5f;
        float itemX = item.getX();
        // For example, with a parent 1000 wide and a child 200 wide at x 0, the distance is 400,
        // so the default ratio gives a scale of 0.6.
        float distance = Math.abs(parentCenter - itemCenter - itemX);
        float scaleX = 1 - distance * mScaleRatio;
        ((Boolean) item.getTag(R.string.tag_is_center)).booleanValue();

        ViewCompat.setScaleX(item, scaleX);
        ViewCompat.setScaleY(item, scaleX);
    }
}
