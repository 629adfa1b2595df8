// Stand-in for BaseRecyclerViewAdapterHelper 2.x's entity.IExpandable: only the members this app calls.
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * A list item with sub items that BaseQuickAdapter.expandAll() shows right after it.
 */
public interface IExpandable<T> {

    boolean isExpanded();

    void setExpanded(boolean expanded);

    /**
     * The sub items, or null when there are none.
     */
    List<T> getSubItems();
}
