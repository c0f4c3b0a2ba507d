/*
 * Lists one operator's drive packages in a RecyclerView. Each row shows title, subtitle and net
 * price, and a tap reports the row's position so the owner can look the package up in the same
 * list it passed in. Rows are inflated from the drive item layout, and their views are found once
 * per holder.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanribex.topup.R;
import com.lanribex.topup.models.DriveModel;

import java.util.ArrayList;

/**
 * Drive (internet) packages of one operator. A tap on a row hands its position to the listener.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

    public final Context context;
    public final ArrayList<DriveModel> items;
    public final OnItemClickListener clickListener;

    /**
     * The list is kept by reference; the operator's fragment fills it and notifies the adapter.
     */
    public ItemAdapter(Context context, ArrayList<DriveModel> items, OnItemClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView adds the row to its parent
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.drive_item_recyclerview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DriveModel item = items.get(position);
        holder.titleView.setText(item.title);
        holder.subtitleView.setText(item.subtitle);
        // The price shown is what the package costs after its discount.
        holder.priceView.setText((item.price - item.discount) + " BDT");
        // A new listener per bind carries this row's position.
        holder.itemView.setOnClickListener(v -> clickListener.onItemClick(position));
    }

    @Override
    public final int getItemCount() {
        // Reads the shared list's current size, so the count follows whatever the fragment has put
        // into it since.
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once when the holder is made, then reused on every rebind of a recycled row.
         */
        public final TextView titleView, subtitleView, priceView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.name);
            subtitleView = itemView.findViewById(R.id.detail);
            priceView = itemView.findViewById(R.id.amount);
        }
    }

    /**
     * Told the adapter position of the package row that was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
