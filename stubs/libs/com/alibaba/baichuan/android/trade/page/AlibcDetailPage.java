// Stand-in for the Baichuan trade SDK's AlibcDetailPage: the shop's page of one item, by item id.
package com.alibaba.baichuan.android.trade.page;

import android.net.Uri;

public class AlibcDetailPage extends AlibcBasePage {

    private final String mItemId;

    public AlibcDetailPage(String itemId) {
        mItemId = itemId;
    }

    @Override
    public String getUrl() {
        return "https://item.taobao.com/item.htm?id=" + Uri.encode(mItemId);
    }
}
