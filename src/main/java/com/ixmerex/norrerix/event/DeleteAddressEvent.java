package com.ixmerex.norrerix.event;

/**
 * class explain：删除地址成功
 */

public class DeleteAddressEvent {
}
