// Bridge: androidx.recyclerview.widget.RecyclerView.OnScrollListener, under the name the code uses.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollCallback extends RecyclerView.OnScrollListener {
}
