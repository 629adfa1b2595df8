// Stand-in for BaseRecyclerViewAdapterHelper 2.x's entity.AbstractExpandableItem: only the members this app calls.
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the sub items and the expanded flag of an expandable list item. Both fields are transient,
 * so Gson neither reads nor writes them: a parsed item starts collapsed with no sub items.
 */
public abstract class AbstractExpandableItem<T> implements IExpandable<T> {

    private transient boolean mExpanded;
    private transient List<T> mSubItems;

    @Override
    public boolean isExpanded() {
        return mExpanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    @Override
    public List<T> getSubItems() {
        return mSubItems;
    }

    /**
     * Appends one sub item.
     */
    public void addSubItem(T subItem) {
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        mSubItems.add(subItem);
    }
}
