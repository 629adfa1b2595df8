package com.ixmerex.norrerix.commodity;

import android.support.v7.widget.RecyclerView;

import com.ixmerex.norrerix.TestSupport;
import com.norrerix.ixmerex.baselib.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

/** Shared steps: the server's answers for the stored user, and reading a paged list to its end. */
final class Goods {
    private Goods() {
    }

    /** Posts an appapi action with the stored user's token and returns the raw answer. */
    static String post(String action, String form) {
        List<String> kv = new ArrayList<>(Arrays.asList("action", action));
        // An empty form adds no pairs. Split limit 2 keeps any '=' inside a value. Each pair must
        // contain '=', or the keys and values fall out of step.
        for (String pair : form.split("&")) {
            if (!pair.isEmpty()) {
                kv.addAll(Arrays.asList(pair.split("=", 2)));
            }
        }
        return TestSupport.call(App.getUserToken(), kv.toArray(new String[0])).toString();
    }

    /**
     * Scrolls the list down, as a user reaches its end, until the load-more footer says that there is
     * no more, and returns the texts of every row seen, in order.
     */
    static List<String> readToEnd(RecyclerView list) {
        // Rows are keyed by adapter position, so a row seen on several polls counts once and the
        // rows come out in list order.
        TreeMap<Integer, List<String>> rows = new TreeMap<>();
        TestSupport.idleMainUntil("end of list", 10_000, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                rows.put(list.getChildAdapterPosition(list.getChildAt(i)), TestSupport.texts(list.getChildAt(i)));
            }
            // Each poll jumps to the last item so that load-more can fire. The wait ends once the
            // highest position seen shows the no-more footer.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return !rows.isEmpty() && rows.lastEntry().getValue().contains("没有更多了");
        });
        List<String> out = new ArrayList<>();
        rows.values().forEach(out::addAll);
        return out;
    }

    /** Scrolls back to the row at that adapter position and taps it. */
    static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Right after scrolling the holder may not be laid out yet, so the test waits for it
        // before clicking.
        TestSupport.idleMainUntil("row " + position, 10_000, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
