/*
 * Wraps a list of ShoppingCartListBean items in a SectionEntity, handing the list unchanged to the
 * superclass constructor.
 */
package com.ixmerex.norrerix.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class ShoppingCartBean extends SectionEntity<List<ShoppingCartListBean>> {
    public ShoppingCartBean(List<ShoppingCartListBean> shoppingCartListBeen) {
        super(shoppingCartListBeen);
    }
}
