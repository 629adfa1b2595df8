// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseViewHolder: only the members this app calls.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * A RecyclerView holder that finds the row's views by id. Apps subclass it with a {@code (View)}
 * constructor; {@link BaseQuickAdapter} then builds that subclass for its rows.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    /**
     * Sets the text of the TextView with this id; returns this holder for chaining.
     */
    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /**
     * The view with this id inside the row, typed as the caller expects.
     */
    public <V extends View> V getView(int viewId) {
        // Looks the view up on every call, whereas the library caches views by id.
        return itemView.findViewById(viewId);
    }
}
