// Stand-in for the Baichuan trade SDK's AlibcTrade: opens a shop page by a VIEW intent (the shop's app if installed, else the browser).
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.baichuan.android.trade.page.AlibcBasePage;

public class AlibcTrade {

    /** Returns false when no app on the device can open the page. */
    public static boolean show(Activity activity, AlibcBasePage page) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(page.getUrl())));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
