// Stand-in for the Baichuan trade SDK's AlibcBasePage: a shop page that AlibcTrade.show opens.
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {

    public abstract String getUrl();
}
