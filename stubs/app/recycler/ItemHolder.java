// Bridge: androidx.recyclerview.widget.RecyclerView.ViewHolder, under the name the code uses (itemViewType = mItemViewType, filled in by app.recycler.RecyclerAdapter before each bind).
package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemHolder extends RecyclerView.ViewHolder {

    /** mItemViewType (getItemViewType()), as the code reads it. */
    public int itemViewType;

    public ItemHolder(View itemView) {
        super(itemView);
    }
}
