// Stand-in for Alibaba Baichuan's AlibcTaokeParams: only the members this app calls.
package com.alibaba.baichuan.trade.biz.core.taoke;

/**
 * The affiliate ids that trade pages are opened with.
 */
public class AlibcTaokeParams {

    public String pid;
    public String adzoneid;
}
