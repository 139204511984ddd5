/*
 * Single-method callback handed a RecyclerView recycler and state during layout.
 */
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerCallback {
    void handleLayout(RecyclerView.Recycler recycler, RecyclerView.State state);
}
