/*
 * Shows a list of campus media in a RecyclerView and picks an image or video row layout for each
 * entry from the entry's type field. getItemViewType passes that type to onCreateViewHolder, which
 * inflates the layout and gives each holder the adapter's layout type. onBindViewHolder fills the
 * holder and sends clicks on its media view to the optional listener. The list can be replaced or
 * extended later, and either change refreshes every row.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.homepage.adapter.viewholder.CampusMediaVH;

import java.util.List;

public class CampusMediaAdapter extends RecyclerView.Adapter<CampusMediaVH> {
    /**
     * May be null until setMedias or addMedias supplies a list; getItemCount reports 0 in that
     * case.
     */
    private List<CampusDetailResponse.Result.Media> medias;
    private OnMediaClickListener listener;
    /**
     * Fixed at construction and handed unchanged to every view holder this adapter creates.
     */
    private MediaLayoutType layoutType;

    public enum MediaLayoutType {
        //横排
        HORIZONTAL,
        //九宫格
        GRID
    }

    public CampusMediaAdapter(List<CampusDetailResponse.Result.Media> medias) {
        this(medias, MediaLayoutType.HORIZONTAL);
    }

    public CampusMediaAdapter(List<CampusDetailResponse.Result.Media> medias, MediaLayoutType layoutType) {
        this.medias = medias;
        this.layoutType = layoutType;
    }

    @Override
    public CampusMediaVH onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Type 1 selects the image layout and any other value the video layout, so a media with
        // type 2 is shown with the video layout.
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType == 1 ? R.layout.widget_campus_media_img : R.layout.widget_campus_media_video, null);
        return new CampusMediaVH(itemView, layoutType);
    }

    @Override
    public void onBindViewHolder(CampusMediaVH holder, final int position) {
        holder.bindData(medias.get(position), position);
        holder.mediaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the click does nothing.
                if (listener != null)
                    listener.onMediaClick(medias.get(position), position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return medias.get(position).type;
    }

    @Override
    public int getItemCount() {
        return medias == null ? 0 : medias.size();
    }

    public void setOnMediaClickListener(OnMediaClickListener listener) {
        this.listener = listener;
    }

    public interface OnMediaClickListener {
        void onMediaClick(CampusDetailResponse.Result.Media media, int position);
    }

    /**
     * Returns null instead of throwing when the list is null or the index is out of range.
     */
    public CampusDetailResponse.Result.Media getMedia(int i) {
        CampusDetailResponse.Result.Media media = null;
        try {
            media = medias.get(i);
        } catch (Exception e) {

        }
        return media;
    }

    public void setMedias(List<CampusDetailResponse.Result.Media> medias) {
        this.medias = medias;
        notifyDataSetChanged();
    }

    /**
     * When no list is held yet, the given list itself becomes the backing list, so later additions
     * go into that same list.
     */
    public void addMedias(List<CampusDetailResponse.Result.Media> medias) {
        if (this.medias == null) {
            this.medias = medias;
        } else {
            this.medias.addAll(medias);
        }
        notifyDataSetChanged();
    }
}
