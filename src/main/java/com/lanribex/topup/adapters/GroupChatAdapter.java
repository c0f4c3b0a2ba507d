/*
 * Shows group chat messages in a RecyclerView and picks a layout per message. getItemViewType
 * compares each message's userId with the current user's id: type 1 inflates the sender layout and
 * type 2 the receiver layout. onBindViewHolder then writes either the bare text or a header line
 * with the name and date.
 */
package com.lanribex.topup.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanribex.topup.R;
import com.lanribex.topup.activities.group_chat.GroupActivity;
import com.lanribex.topup.models.GroupChat;

import java.util.ArrayList;

/**
 * Group chat messages: the user's own on the sender side, everyone else's on the receiver side with
 * the writer's name and the date.
 */
public class GroupChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final GroupActivity activity;
    public final ArrayList<GroupChat> messages;
    public final int userId;

    public static class MessageHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public MessageHolder(@NonNull View itemView) {
            super(itemView);
            // Both layouts are read through R.id.sender, so the receiver layout must also contain
            // a TextView with that id.
            textView = itemView.findViewById(R.id.sender);
        }
    }

    public GroupChatAdapter(GroupActivity activity, ArrayList<GroupChat> messages, int userId) {
        this.activity = activity;
        this.messages = messages;
        this.userId = userId;
    }

    @Override
    public final int getItemCount() {
        return messages.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return messages.get(position).userId == userId ? 1 : 2;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.sender_recyclerview : R.layout.receiver_recyclerview;
        return new MessageHolder(LayoutInflater.from(activity).inflate(layout, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GroupChat message = messages.get(position);
        MessageHolder messageHolder = (MessageHolder) holder;
        // Own messages, and other people's messages that have no name, show only the text.
        if (holder.getItemViewType() == 1 || message.name == null) {
            messageHolder.textView.setText(message.message);
        } else {
            // A missing date gives "", so the header is just the name: name "A", date null and
            // message "hi" show "A\nhi". With a date, two spaces separate it from the name.
            String date = message.date == null ? "" : "  " + message.date;
            messageHolder.textView.setText(message.name + date + "\n" + message.message);
        }
    }
}
