/*
 * Keeps a private list of parent comments and draws each one through ParentCommentViewHolder,
 * handing the holder the EditClickListener so the edit link can report its comment. setData
 * replaces the list, appendData adds to its end, and both redraw every row.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.renteto.parents.api.response.ParentCommentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.ParentCommentViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The parent's comments; a comment the server still lets the parent change shows its edit link,
 * which goes to the listener.
 */
public class CommentActionCallbacks extends RecyclerView.Adapter<ParentCommentViewHolder> {

    public interface EditClickListener {
        void onEditClick(ParentCommentsResponse.Result.ParentComment data);
    }

    /**
     * Filled only by copying, so the caller's list is neither changed nor read after the call.
     */
    private final List<ParentCommentsResponse.Result.ParentComment> comments = new ArrayList<>();
    private final EditClickListener listener;

    public CommentActionCallbacks(List<ParentCommentsResponse.Result.ParentComment> comments, EditClickListener listener) {
        this.listener = listener;
        if (comments != null) {
            this.comments.addAll(comments);
        }
    }

    public void setData(List<ParentCommentsResponse.Result.ParentComment> data) {
        comments.clear();
        if (data != null) {
            comments.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * A null argument adds nothing but still notifies. With 10 rows shown and 5 appended,
     * positions 10 to 14 hold the new comments.
     */
    public void appendData(List<ParentCommentsResponse.Result.ParentComment> data) {
        if (data != null) {
            comments.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ParentCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ParentCommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_parent_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(ParentCommentViewHolder holder, int position) {
        // The listener is passed to the holder on each bind rather than once in
        // onCreateViewHolder.
        holder.bindWithEditListener(comments.get(position), listener, position);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }
}
