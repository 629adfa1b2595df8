package com.ixmerex.norrerix.event;

/**
 * class explain：订单状态变化
 */

public class OrderChangedEvent {
}
