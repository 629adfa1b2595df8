package com.ixmerex.norrerix.event;

/**
 * class explain：购物车状态
 */

public class ShoppingCartEvent {
    /**
     * 购物车列表,true 编辑
     */
    public boolean isEdit;

    /**
     * 数据类型
     */
    public int type;

    /**
     * 事件传递
     * <p>
     * 加入购物车,数据的类型
     *
     * @param type
     */
    public ShoppingCartEvent(int type) {
        // This constructor leaves isEdit false, so an add-to-cart event never switches the list
        // into edit mode.
        this.type = type;
    }

    /**
     * 购物车列表切换编辑状态
     *
     * @param isEdit
     * @param type
     */
    public ShoppingCartEvent(boolean isEdit, int type) {
        // Carries the new edit state along with the type, so subscribers can toggle the cart list
        // without keeping their own flag.
        this.isEdit = isEdit;
        this.type = type;
    }
}
