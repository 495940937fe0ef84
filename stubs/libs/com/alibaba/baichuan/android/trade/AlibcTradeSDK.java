// Stand-in for the Baichuan trade SDK's AlibcTradeSDK: keeps the affiliate ids the app hands it.
package com.alibaba.baichuan.android.trade;

import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

public class AlibcTradeSDK {

    private static AlibcTaokeParams sTaokeParams;

    public static void setTaokeParams(AlibcTaokeParams taokeParams) {
        sTaokeParams = taokeParams;
    }
}
