/*
 * Callback that signals a finished refresh; SearchMainFragment hides its spinner in it.
 */
package com.ixmerex.norrerix.ui.main.listener;

public interface RefreshFinishedListener {
    void onRefreshFinishedListener();
}
