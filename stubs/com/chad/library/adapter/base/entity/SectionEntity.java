// Stand-in for BaseRecyclerViewAdapterHelper 2.x's entity.SectionEntity: only the members this app calls.
package com.chad.library.adapter.base.entity;

/**
 * A content row of a sectioned list, wrapping its value.
 */
public abstract class SectionEntity<T> {

    /**
     * The row's value.
     */
    public T t;

    public SectionEntity(T t) {
        this.t = t;
    }
}
