/*
 * Keeps the push message rows of a RecyclerView in a list of its own. setItems replaces the rows,
 * addItems appends to them, and removeItem drops one and notifies only that position. Rows are
 * MessageVH views inflated from item_notification. Binding puts the row's message on the holder
 * and then calls bindData with the activity.
 */
package com.renteto.parents.app.ui.homepage.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.renteto.parents.api.response.GetMessageListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.MessageVH;
import com.renteto.parents.x.ui.homepage.presenter.MessageListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Push message rows; each row opens the screen its message links to.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageVH> {
    private final Activity activity;
    /**
     * The adapter owns this list: incoming messages are copied into it with addAll. removeItem
     * therefore changes only this list, never the caller's.
     */
    private final List<GetMessageListResponse.Result.PushCourse> items = new ArrayList<>();

    public MessageAdapter(Activity activity, MessageListPresenter presenter) {
        this.activity = activity;
    }

    public void setItems(List<GetMessageListResponse.Result.PushCourse> messages) {
        // Clearing first means a null argument leaves the adapter empty. addItems then sends one
        // notifyDataSetChanged for the whole change.
        items.clear();
        addItems(messages);
    }

    public void addItems(List<GetMessageListResponse.Result.PushCourse> messages) {
        if (messages != null) {
            items.addAll(messages);
        }
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // ArrayList.remove throws IndexOutOfBoundsException for a position outside the list.
        // notifyItemRemoved lets RecyclerView shift the later rows without rebinding every row.
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public MessageVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageVH holder, int position) {
        // Holders are reused across rows, so pushCourse is overwritten on every bind before
        // bindData runs.
        holder.pushCourse = items.get(position);
        holder.bindData(activity);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
