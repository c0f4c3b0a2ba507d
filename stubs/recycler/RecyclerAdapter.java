// Bridge: androidx.recyclerview.widget.RecyclerView.Adapter, under the name the code uses (observers = mObservable: observers.notifyInserted(i) = notifyItemInserted(i)).
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** mObservable, as the code reaches it. */
    public final Observers observers = new Observers();

    /** notifyDataSetChanged(), under the name the code calls. */
    public final void d() {
        notifyDataSetChanged();
    }

    /** The adapter's observers (AdapterDataObservable). */
    public final class Observers {

        /** notifyItemRangeInserted(position, 1) */
        public void notifyInserted(int position) {
            notifyItemInserted(position);
        }
    }
}
