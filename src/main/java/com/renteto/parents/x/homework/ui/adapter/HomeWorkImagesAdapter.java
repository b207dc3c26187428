/*
 * Shows picked homework photos in a RecyclerView with an add cell at the end of the list, and at
 * most nine cells on screen. The add cell opens a dialog that either asks the hosting context to
 * open the camera or starts an image picker limited to the remaining slots. New photos arrive
 * through addImage or addImages, which insert before the add cell. Delete buttons remove items in
 * place, and tapping a photo opens a preview of all real photos. The context must be an Activity,
 * since the picker, dialog and preview all cast it.
 */
package com.renteto.parents.x.homework.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.ui.adapter.holder.HomeWorkImagesVH;
import com.renteto.parents.x.homework.view.TakePhotoView;
import com.renteto.parents.x.widget.selectdialog.SelectDialog;
import com.renteto.parents.x.widget.selectdialog.SelectDialogCallbacks;
import com.renteto.parents.x.widget.selectdialog.bean.SelectDialogItem;

import java.util.ArrayList;
import java.util.List;

import qzy.knowledge.com.photopicker.PreviewActivity;
import qzy.knowledge.com.photopicker.entry.Image;
import qzy.knowledge.com.photopicker.utils.ImageSelector;

public class HomeWorkImagesAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Real images followed by the single ADD item. The insert methods and the picker limit depend
     * on ADD being last.
     */
    List<ImageItem> images = new ArrayList<>();
    /**
     * When false, tapping a photo does nothing instead of opening the preview.
     */
    boolean previewEnabled = true;
    /**
     * Ids 0 and 1 are the values onItemSelected checks to tell camera from album.
     */
    List<SelectDialogItem> dialogItems = new ArrayList<>();


    /**
     * Returns the live list, ADD item included. Callers must skip ADD entries, and changes made
     * through this list bypass the adapter's notifications.
     */
    public List<ImageItem> getImages() {
        return images;
    }

    public HomeWorkImagesAdapter(Context context) {
        this(context, true);
    }

    public HomeWorkImagesAdapter(Context context, boolean previewEnabled) {
        this.context = context;
        // The "add" placeholder always stays as the last item
        images.add(new ImageItem(null, ImageType.ADD));
        this.previewEnabled = previewEnabled;

        SelectDialogItem item0 = new SelectDialogItem(0, "相机");
        SelectDialogItem item1 = new SelectDialogItem(1, "从相册选择");
        dialogItems.add(item0);
        dialogItems.add(item1);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return createImageViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindImage((HomeWorkImagesVH) holder, position);
    }

    public HomeWorkImagesVH createImageViewHolder(final ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homework_image, parent, false);
        return new HomeWorkImagesVH(rootView);
    }

    /**
     * The listeners capture position at bind time, so after a removal the later rows have to be
     * rebound to refresh it. The delete handler does this with notifyItemRangeChanged.
     */
    public void bindImage(HomeWorkImagesVH holder, final int position) {
        holder.item = images.get(position);
        holder.bind(context);


        holder.homeworkAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectDialog dialog = new SelectDialog.Builder<>(context)
                        .setItems(dialogItems)
                        .setTitleColor(ContextCompat.getColor(context, R.color.themeColor_blue))
                        .setTitleSize(14)
                        .setItemSize(14)
                        .setTitle("图片选择")
                        .build();
                dialog.setOnItemClickListener(new SelectDialogCallbacks.OnItemClickListener() {
                    @Override
                    public void onViewClicked(View view) {

                    }

                    @Override
                    public void onItemSelected(View view, SelectDialogItem dialogItem) {
                        if (dialogItem.getId() == 0) {
                            // Only a context that implements TakePhotoView gets the camera. With
                            // any other context, choosing the camera does nothing.
                            if (context instanceof TakePhotoView) {
                                ((TakePhotoView) context).openCamera();
                            }
                        }
                        // With three photos the list size is 4, so up to 6 more may be picked,
                        // reaching the nine cells the grid can show.
                        if (dialogItem.getId() == 1) {
                            // One slot of the list is taken by the "add" placeholder
                            ImageSelector.selectImages((Activity) context, 17, false, 10 - images.size());
                        }


                    }

                    @Override
                    public void onPositionSelected(View view, int postion) {

                    }
                });
                dialog.show(((Activity) context).getWindow().getDecorView());
            }
        });
        holder.homeWorkDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time. It is current only because each removal
                // rebinds the rows after it.
                images.remove(position);

                HomeWorkImagesAdapter.this.notifyItemRemoved(position);
                // Nine images and ADD showed only the nine; now the add cell shows again, last.
                if (images.size() == 9) {
                    notifyItemInserted(8);
                }

                // Rebinds rows from the removed position onward so their click handlers capture
                // their new positions.
                notifyItemRangeChanged(position, images.size());


            }
        });

        // Clearing the listener matters for recycled holders: a holder reused for the ADD cell or
        // with preview off would otherwise keep a preview listener from an earlier photo.
        if (holder.item.getType() == ImageType.ADD) {
            holder.itemView.setOnClickListener(null);
        } else if (previewEnabled) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<Image> previewImages = new ArrayList<>();
                    // Only NOMERA items go into the preview. Because ADD is last, a photo's
                    // adapter position equals its index in this list, so position opens the tapped
                    // photo.
                    for (ImageItem image : images) {
                        if (image.getType() == ImageType.NOMERA)
                            previewImages.add(new Image(image.getPath(), 0L, "", image.isSelected()));
                    }
                    if (previewImages != null && !previewImages.isEmpty())
                        PreviewActivity.start((Activity) context, previewImages, position);
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the shown rows at nine. With nine photos and ADD (size 10), the ADD cell falls
        // outside the shown range, so no more can be added from the grid.
        if (images.size() <= 9)
            return images.size();

        return 9;
    }

    public enum ImageType {
        ADD, NOMERA
    }

    public static class ImageItem {
        String path;
        /**
         * The default is overwritten by the constructor, so type is always whatever the caller
         * passes.
         */
        ImageType type = ImageType.NOMERA;
        boolean selected = false;
        boolean deletable = true;

        public ImageItem(String path, ImageType type) {
            this.path = path;
            this.type = type;
        }


        public boolean isDeletable() {
            return deletable;
        }

        public boolean isSelected() {
            return selected;

        }

        public String getPath() {
            return path;
        }

        public ImageType getType() {
            return type;
        }
    }

    /**
     * Inserts before ADD so it stays last. Nothing here limits the count, so items past the ninth
     * stay in the list but fall outside getItemCount. notifyDataSetChanged rebinds every row,
     * refreshing the captured positions.
     */
    public void addImages(List<ImageItem> imageItems) {
        images.addAll(images.size() - 1, imageItems);
        notifyDataSetChanged();
    }

    /**
     * Same insertion rule for a single photo: [A, ADD] becomes [A, new, ADD].
     */
    public void addImage(ImageItem imageItem) {
        images.add(images.size() - 1, imageItem);
        notifyDataSetChanged();
    }
}
