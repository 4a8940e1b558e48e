// Stand-in for the support library's android.support.v7.widget.GridLayoutManager (no registry
// serves it): lays a RecyclerView's items out in rows of spanCount.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    final int mSpanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        // A spanCount below 1 is kept here; the library throws IllegalArgumentException.
        mSpanCount = spanCount;
    }
}
