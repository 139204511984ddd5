/*
 * RecyclerCallback whose handleLayout ignores the recycler and state entirely.
 */
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public class NoOpRecyclerCallback implements RecyclerCallback {

    @Override
    public void handleLayout(RecyclerView.Recycler recycler, RecyclerView.State state) {

    }
}
