package com.lanribex.topup.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanribex.topup.R;
import com.lanribex.topup.activities.live_chat.LiveChatActivity;
import com.lanribex.topup.models.Chats;

import java.util.ArrayList;

/**
 * Adapter for displaying chat messages in a RecyclerView.
 * Handles different view types for sender (user) and receiver messages.
 */
public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Reference to the host activity.
     */
    public final LiveChatActivity activity;

    /**
     * List of chat messages to display.
     */
    public final ArrayList<Chats> chats;

    /**
     * Current user ID to identify message alignment.
     */
    public final int userid;

    /**
     * ViewHolder for sender's chat messages.
     */
    public static class ViewHolderSender extends RecyclerView.ViewHolder {

        /**
         * TextView for showing the chat message content.
         */
        public TextView textView;

        /**
         * textView is assigned by senderLayout after construction, not in this constructor.
         */
        public ViewHolderSender(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * ViewHolder for receiver's chat messages.
     */
    public static class ViewHolderReceiver extends RecyclerView.ViewHolder {

        /**
         * TextView for showing the chat message content.
         */
        public TextView textView;

        /**
         * textView is assigned by receiverLayout after construction, not in this constructor.
         */
        public ViewHolderReceiver(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Constructor for ChatAdapter.
     *
     * @param activity  the context activity
     * @param chats     the list of chat messages
     * @param userid    the current user's ID
     */
    public ChatAdapter(LiveChatActivity activity, ArrayList<Chats> chats, int userid) {
        // The list is kept by reference, not copied. userid decides alignment for every row and
        // cannot change after construction.
        this.activity = activity;
        this.chats = chats;
        this.userid = userid;
    }

    /**
     * Returns the total number of chat items.
     *
     * @return size of chat list
     */
    @Override
    public final int getItemCount() {
        return chats.size();
    }

    /**
     * Determines which view type to use based on the sender.
     *
     * @param position position of the item in the list
     * @return view type (1 for sender, 2 for receiver)
     */
    @Override
    public final int getItemViewType(int position) {
        // Type 1 marks a message whose author id equals the current user's id. Every other id,
        // including another user's, gets type 2.
        return chats.get(position).userId == userid ? 1 : 2;
    }

    /**
     * Binds the chat data to the corresponding view holder.
     *
     * @param holder   the view holder of a message
     * @param position index in the list
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Chats message = chats.get(position);
        // The cast relies on the holder having been created for the same view type that
        // getItemViewType returns for this position.
        if (holder.getItemViewType() == 1) {
            ViewHolderSender senderHolder = (ViewHolderSender) holder;
            senderHolder.textView.setText(message.message);
        } else {
            ViewHolderReceiver receiverHolder = (ViewHolderReceiver) holder;
            receiverHolder.textView.setText(message.message);
        }
    }

    /**
     * Inflates the correct layout depending on the view type.
     *
     * @param parent   the parent ViewGroup
     * @param viewType type of view (1 for sender, 2 for receiver)
     * @return appropriate view holder instance
     */
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 1 gets the receiver layout. This matches getItemViewType, which only
        // returns 1 or 2.
        return (viewType == 1) ? senderLayout(parent) : receiverLayout(parent);
    }

    /**
     * Inflates layout for sender's messages.
     *
     * @param parent layout parent
     * @return ViewHolderSender instance
     */
    private ViewHolderSender senderLayout(ViewGroup parent) {
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.sender_recyclerview, parent, false);
        ViewHolderSender viewHolder = new ViewHolderSender(view);
        // The constructors leave textView null, so a holder is only usable when created through
        // this method or receiverLayout.
        viewHolder.textView = view.findViewById(R.id.sender);
        return viewHolder;
    }

    /**
     * Inflates layout for receiver's messages.
     *
     * @param parent layout parent
     * @return ViewHolderReceiver instance
     */
    private ViewHolderReceiver receiverLayout(ViewGroup parent) {
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.receiver_recyclerview, parent, false);
        ViewHolderReceiver viewHolder = new ViewHolderReceiver(view);
        // Both row layouts expose the message text under the same id, R.id.sender.
        viewHolder.textView = view.findViewById(R.id.sender);
        return viewHolder;
    }
}
