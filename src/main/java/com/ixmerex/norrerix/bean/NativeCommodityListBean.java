package com.ixmerex.norrerix.bean;

/**
 * One product of the shop's own catalogue in a list. It has the same keys as a favourite, and
 * NativeCommodityAdapter reads it as a CollectListBean in edit mode, so it extends that class.
 */
public class NativeCommodityListBean extends CollectListBean {
}
