/*
 * Shows a list of auditions as rows built from widget_audition through AuditionViewHolder, using
 * BaseListAdapter's create and bind hooks. On each bind, the holder fills the row first. The
 * adapter then reads the holder's action and wires the holder's cancel view so that a tap reports
 * either a redo or a cancel to the AuditionActionListener. updateAuditionStatus and removeAudition
 * find an item in the shared items list by id, change that item or the list in place, and call
 * notifyDataSetChanged so the rows are rebuilt.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.api.response.ParentAuditionsResponse;
import com.renteto.parents.common.adapter.BaseListAdapter;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.mine.adapter.viewholder.AuditionViewHolder;

import java.util.Iterator;
import java.util.List;

public class AuditionAdapter extends BaseListAdapter {

    /**
     * Callbacks for the single action view of a row; which callback fires depends on the holder's
     * action at the moment of the tap.
     */
    public interface AuditionActionListener {
        void onAuditionRedo(ParentAuditionsResponse.Result.Audition audition);

        void onAuditionCancel(ParentAuditionsResponse.Result.Audition audition);
    }

    private AuditionActionListener listener;

    @Override
    protected BaseViewHolder2 createViewHolder(LayoutInflater inflater, int itemViewType) {
        return createAuditionViewHolder(inflater, itemViewType);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder2 baseViewHolder, int position) {
        // The cast holds because createViewHolder only returns AuditionViewHolder instances.
        bindAuditionViewHolder((AuditionViewHolder) baseViewHolder, position);
    }

    public AuditionAdapter(List<ParentAuditionsResponse.Result.Audition> auditions, AuditionActionListener listener) {
        super(auditions);
        this.listener = listener;
    }

    protected AuditionViewHolder createAuditionViewHolder(LayoutInflater inflater, int itemViewType) {
        View root = inflater.inflate(R.layout.widget_audition, null);
        return new AuditionViewHolder(root);
    }

    protected void bindAuditionViewHolder(final AuditionViewHolder holder, final int position) {
        final ParentAuditionsResponse.Result.Audition audition = (ParentAuditionsResponse.Result.Audition) getItem(position);
        // The action checks below read holder.action, so they must run after this call.
        holder.bindAudition(audition, position);
        // This method sets no click listener on rows whose action is NONE.
        if (holder.action != AuditionViewHolder.ActionType.NONE) {
            holder.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // holder.action and the item are both read at click time, so the callback
                        // gets the action and the audition at that position when it is tapped, not
                        // when it was bound.
                        if (holder.action == AuditionViewHolder.ActionType.REDO) {
                            listener.onAuditionRedo((ParentAuditionsResponse.Result.Audition) getItem(position));
                        } else {
                            listener.onAuditionCancel((ParentAuditionsResponse.Result.Audition) getItem(position));
                        }
                    }
                }
            });
        }
    }


    /**
     * Copies only status onto the first item with the same id; the other fields of newAudition are
     * ignored. If no id matches, nothing changes and no refresh is sent.
     */
    public void updateAuditionStatus(ParentAuditionsResponse.Result.Audition newAudition) {
        if (newAudition == null || items == null) {
            return;
        }
        Iterator<ParentAuditionsResponse.Result.Audition> iterator = items.iterator();
        while (iterator.hasNext()) {
            ParentAuditionsResponse.Result.Audition audition = iterator.next();
            if (newAudition.id.equals(audition.id)) {
                audition.status = newAudition.status;
                notifyDataSetChanged();
                return;
            }
        }
    }


    public void removeAudition(ParentAuditionsResponse.Result.Audition deletedAudition) {
        if (deletedAudition == null || items == null) {
            return;
        }
        Iterator<ParentAuditionsResponse.Result.Audition> iterator = items.iterator();
        while (iterator.hasNext()) {
            ParentAuditionsResponse.Result.Audition audition = iterator.next();
            if (deletedAudition.id.equals(audition.id)) {
                // The item is removed through the list, not through the iterator. The return right
                // after means the iterator is never advanced again, which for standard java.util
                // lists would otherwise throw ConcurrentModificationException.
                items.remove(audition);
                notifyDataSetChanged();
                return;
            }
        }
    }

}
