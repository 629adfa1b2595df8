package com.ixmerex.norrerix.event;

/**
 * class explain：搜索成功
 */

public class SearchHistoryEvent {
}
