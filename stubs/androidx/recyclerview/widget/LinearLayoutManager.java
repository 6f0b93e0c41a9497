package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for the support library's vertical list layout, which the framework list view already is.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Does nothing: setLayoutManager ignores it, and rows always stack vertically as in a
     * ListView.
     */
    public LinearLayoutManager(Context context) {
    }
}
