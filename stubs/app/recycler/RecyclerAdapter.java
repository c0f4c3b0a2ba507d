// Bridge: androidx.recyclerview.widget.RecyclerView.Adapter with app.recycler.ItemHolder rows, under the name the code uses.
package app.recycler;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class RecyclerAdapter extends recycler.RecyclerAdapter<ItemHolder> {

    /** Copies the holder's view type into the field the code reads, then binds as usual. */
    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position, @NonNull List<Object> payloads) {
        holder.itemViewType = holder.getItemViewType();
        super.onBindViewHolder(holder, position, payloads);
    }
}
