/*
 * Holds one campus media tile in a RecyclerView. The constructor sizes the item view from the
 * screen width according to the adapter's layout type and looks up the thumbnail and play views.
 * bindData then loads a picture into the thumbnail.
 */
package com.renteto.parents.jerryschool.ui.homepage.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.common.utils.DisplayUtils;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.homepage.adapter.CampusMediaAdapter;
import com.bumptech.glide.Glide;

public class CampusMediaVH extends RecyclerView.ViewHolder {
    private ImageView thumbView;
    private ImageView playView;
    public View mediaView;

    public CampusMediaVH(View itemView, CampusMediaAdapter.MediaLayoutType type) {
        super(itemView);
        // Horizontal strips are a quarter of the screen width wide, fill the parent's height and
        // get a 20-pixel right margin; a width of 1080 gives 270-wide items.
        if (type == CampusMediaAdapter.MediaLayoutType.HORIZONTAL) {
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(DisplayUtils.getScreenWidth(itemView.getContext())/4, RecyclerView.LayoutParams.MATCH_PARENT);
            lp.rightMargin = 20;
            itemView.setLayoutParams(lp);
        } else {
            // Any other type gets a square a third of the screen width on each side, e.g. 360 by
            // 360 for a width of 1080.
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(DisplayUtils.getScreenWidth(itemView.getContext())/3, DisplayUtils.getScreenWidth(itemView.getContext())/3);
            itemView.setLayoutParams(lp);
        }
        thumbView = (ImageView) itemView.findViewById(R.id.thumb);
        playView = (ImageView) itemView.findViewById(R.id.play);
        mediaView = itemView;
    }

    public void bindData(CampusDetailResponse.Result.Media media, int position) {
        // Only type 1 loads anything, and other types leave thumbView as it is; Glide shows the
        // default campus logo if the load fails.
        switch (media.type) {
            case 1: //图片
                Glide.with(ParentApplication.getContext())
                        .load(media.url)
                        .error(R.mipmap.ic_default_campus_logo)
                        .into(thumbView);
                break;
        }
    }
}
