// Stand-in for the Baichuan trade SDK's OpenType: how a trade page opens.
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    // The page opens in an app on the device (AlibcTrade.show).
    Native
}
