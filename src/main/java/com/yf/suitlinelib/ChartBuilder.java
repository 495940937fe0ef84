/*
 * Collects bar-chart units under sequential integer keys and gives each one its scaled maximum and
 * paint as it is added. build then passes the whole map to a SuitChart in a posted task, after
 * rounding the outer corners of the first and last unit.
 */
package com.yf.suitlinelib;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChartBuilder {
    private Map<Integer, ChartUnit> datas = new HashMap<>();
    private int curIndex;

    /**
     * Rejects a unit whose points are null or empty. Keys come from curIndex and start at 0, so
     * the map keeps the order of the add calls. The paint uses only the first colour.
     */
    public ChartBuilder add(ChartUnit pUnit) {
        if( pUnit.getPointUnits() == null || pUnit.getPointUnits().isEmpty() )
        {
            throw new IllegalArgumentException("无效参数data或color");
        }
        datas.put(curIndex, pUnit);

        int maxValue = getMaxValue(pUnit.getPointUnits());
        pUnit.setMaxValue(maxValue);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(pUnit.getColors()[0]);
        pUnit.setPaint(paint);

        curIndex++;
        return this;
    }

    /**
     * Sorts clones in ascending value order and rounds the largest value with Util.getCeil,
     * leaving the caller's list in its own order.
     */
    private int getMaxValue(List<PointUnit> data) {
        List<PointUnit> bakUnits = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            bakUnits.add(data.get(i).clone());
        }
        Collections.sort(bakUnits);
        PointUnit maxUnit = bakUnits.get(bakUnits.size() - 1);
        return Util.getCeil(maxUnit.getValue());
    }

    /**
     * Expands four corner radii, ordered top-left, top-right, bottom-right, bottom-left, into the
     * eight x,y values that Path.addRoundRect expects.
     */
    private float[] getRadius(float...cornerRadii) {
       return new float[] {cornerRadii[0], cornerRadii[0], cornerRadii[1], cornerRadii[1], cornerRadii[2],
               cornerRadii[2], cornerRadii[3], cornerRadii[3]};
    }

    public void build(final SuitChart suitLines, final int index, final boolean needAnim) {
        suitLines.postTask(new Runnable() {
            @Override
            public void run() {
                // Key 0 gets rounded bottom corners and the last key gets rounded top corners.
                // With a single unit the second call overwrites the first, so only its top corners
                // are rounded. At least one add must come before build.
                datas.get(0).setRadius(getRadius(0, 0, Util.dip2px(2.5f), Util.dip2px(2.5f)));
                datas.get(datas.size() - 1).setRadius(getRadius(Util.dip2px(2.5f), Util.dip2px(2.5f), 0, 0));
                suitLines.feedInternal(datas, index, needAnim);
            }
        });
    }
}
