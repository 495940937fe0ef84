// Stand-in for the Baichuan trade SDK's AlibcTaokeParams: the affiliate ids handed to the SDK.
package com.alibaba.baichuan.trade.biz.core.taoke;

import java.util.Map;

public class AlibcTaokeParams {

    public String pid;
    public String adzoneid;
    public Map<String, String> extraParams;

    /** Only pid is kept; the union and sub ids are not used here. */
    public AlibcTaokeParams(String pid, String unionId, String subPid) {
        this.pid = pid;
    }
}
