// Stand-in for BaseRecyclerViewAdapterHelper 2.x's entity.MultiItemEntity: only the members this app calls.
package com.chad.library.adapter.base.entity;

/**
 * A list item that names its own view type; BaseMultiItemQuickAdapter picks the row layout by it.
 */
public interface MultiItemEntity {

    /**
     * The view type registered with BaseMultiItemQuickAdapter.addItemType.
     */
    int getItemType();
}
