// Stand-in for the Baidu Mobstat SDK's DisplayUtil: dp to px with the context's display density.
package com.baidu.mobstat.autotrace;

import android.content.Context;

public class DisplayUtil {

    public static int dip2px(Context context, int dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
