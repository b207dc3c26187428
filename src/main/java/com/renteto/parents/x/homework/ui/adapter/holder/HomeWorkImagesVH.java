/*
 * Binds one cell of a homework image grid. An ADD item shows the add layout over a plain color.
 * Any other item hides the add layout, shows the delete icon only when the item is deletable, and
 * loads its picture with Glide. Selected items load from their path string with a default image as
 * placeholder and on error. Others load the path as a local File.
 */
package com.renteto.parents.x.homework.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.ui.adapter.HomeWorkImagesAdapter;
import com.bumptech.glide.Glide;

import java.io.File;

public class HomeWorkImagesVH extends BaseViewHolder {


    @Bind(R.id.homeWorkDelete)
    public ImageView homeWorkDelete;
    @Bind(R.id.homeWorkImage)
    ImageView homeWorkImage;
    @Bind(R.id.homeworkAdd)
    public LinearLayout homeworkAdd;

    /**
     * Must be assigned before bind is called, since bind reads it without a null check.
     */
    public HomeWorkImagesAdapter.ImageItem item;


    public HomeWorkImagesVH(View itemView) {
        super(itemView);
    }

    public void bind(Context context) {
        if (item.getType() == HomeWorkImagesAdapter.ImageType.ADD) {
            homeworkAdd.setVisibility(View.VISIBLE);
            homeWorkDelete.setVisibility(View.GONE);
            // Replaces any picture left from an earlier bind with a plain color, so the add tile
            // never shows a stale image.
            homeWorkImage.setImageResource(R.color.homework_image);
        } else {
            homeworkAdd.setVisibility(View.GONE);
            if (item.isDeletable()) {
                homeWorkDelete.setVisibility(View.VISIBLE);
            } else {
                homeWorkDelete.setVisibility(View.GONE);
            }
            // The selected flag decides how the path reaches Glide: as a string with fallback
            // images, or wrapped in a File with none.
            if (item.isSelected()) {
                // Uses the application context rather than the passed-in context, so the request
                // follows the application's lifecycle.
                Glide.with(ParentApplication.getContext())
                        .load(item.getPath())
                        .placeholder(R.mipmap.ic_default_teacher_comment)
                        .error(R.mipmap.ic_default_teacher_comment)
                        .into(homeWorkImage);
            } else {
                // otherwise the path points to a local file
                File file = new File(item.getPath());
                Glide.with(ParentApplication.getContext())
                        .load(file)
                        .into(homeWorkImage);
            }

        }
    }
}
