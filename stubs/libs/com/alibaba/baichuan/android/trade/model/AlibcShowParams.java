// Stand-in for the Baichuan trade SDK's AlibcShowParams: display options of a trade page (none are needed here).
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {
}
