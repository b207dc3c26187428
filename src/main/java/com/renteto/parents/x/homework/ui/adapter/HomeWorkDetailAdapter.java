/*
 * Shows a list of image URLs as homework detail pictures, one row per URL. setImages hands the
 * list to the base adapter's setData. Each row then loads its URL into its ImageView with Glide,
 * using the application instance so loads follow the application lifecycle.
 */
package com.renteto.parents.x.homework.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.adapter.BaseAdapter2;
import com.bumptech.glide.Glide;

import java.util.List;

public class HomeWorkDetailAdapter extends BaseAdapter2<String> {
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View childWorkView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_workdetails_item, parent, false);
        HomeWorkViewHolder homeWorkViewHolder = new HomeWorkViewHolder(childWorkView);

        return homeWorkViewHolder;
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position, String itemEntity) {
        HomeWorkViewHolder homeWorkViewHolder = (HomeWorkViewHolder) holder;
        Glide.with(ParentApplication.getInstance())
                .load(itemEntity)
                .placeholder(R.mipmap.homework_default)
                .error(R.mipmap.homework_default)
                .into(homeWorkViewHolder.ivWorkPhoto);
    }

    public void setImages(List<String> images) {
        setData(images);
    }

    /**
     * Holder with the single picture view. ButterKnife fills it in the constructor, so the row
     * layout must contain ivWorkPhoto.
     */
    class HomeWorkViewHolder extends ItemHolder {
        @Bind(R.id.ivWorkPhoto)
        ImageView ivWorkPhoto;


        public HomeWorkViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
