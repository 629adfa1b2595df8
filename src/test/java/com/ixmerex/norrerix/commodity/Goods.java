package com.ixmerex.norrerix.commodity;

import android.support.v7.widget.RecyclerView;

import com.ixmerex.norrerix.TestSupport;
import com.norrerix.ixmerex.baselib.App;
import com.norrerix.ixmerex.baselib.common.BaseConstant;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.TreeMap;

/** Shared steps: the server's answers for the stored user, and reading a paged list to its end. */
final class Goods {
    private Goods() {
    }

    /** Posts an appapi action with the stored user's token and returns the raw answer. */
    static String post(String action, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(BaseConstant.baseUrl + "appapi").openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(("action=" + action + "&token=" + App.getUserToken() + "&" + form)
                    .getBytes(StandardCharsets.UTF_8));
            return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Scrolls the list down, as a user reaches its end, until the load-more footer says that there is
     * no more, and returns the texts of every row seen, in order.
     */
    static List<String> readToEnd(RecyclerView list) {
        TreeMap<Integer, List<String>> rows = new TreeMap<>();
        TestSupport.idleMainUntil("end of list", 10_000, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                rows.put(list.getChildAdapterPosition(list.getChildAt(i)), TestSupport.texts(list.getChildAt(i)));
            }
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
        TestSupport.idleMainUntil("row " + position, 10_000, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
