/*
 * Shows a single-column list of model names that fills two thirds of the screen height. The
 * selected row is marked with a visible indicator and a highlight text color. initView creates the
 * adapter, so setModels must not be called before initView has run, or modelAdapter is still null.
 * A row click records the position, refreshes the list and, when a listener is set, dismisses the
 * popup and reports the position and name. selectedPosition lives in the outer class, so it
 * survives later setModels calls until resetSelection sets it back to 0.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.common.utils.DisplayUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.app.ui.homepage.adapter.BaseHomeViewHolder;
import com.renteto.parents.x.widget.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class SearchOtoModelPopupWindow extends BasePopupWindow {
    public SearchOtoModelPopupWindow(Activity activity) {
        super(activity);
    }


    @Override
    protected int getPopupWidth() {
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the popup is full width.
        return -1;
    }

    @Override
    protected int getPopupHeight() {
        // Screen height times two, then divided by three: 1920 px gives 1280 px.
        return DisplayUtils.getScreenHeight(activity) * 2 / 3;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popupwindow_oto_model;
    }

    public void setModels(List<String> models) {
        // The adapter stores the given list reference and refreshes. A null list keeps the current
        // models.
        modelAdapter.setModels(models);
    }

    private OnModelSelectedListener listener;

    public void setOnModelSelectedListener(OnModelSelectedListener listener) {
        this.listener = listener;
    }

    public RecyclerView recycler;

    @Override
    protected void initView(View view) {
        recycler = (RecyclerView) view.findViewById(R.id.otoModelRecycle);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setHasFixedSize(true);
        modelAdapter = new OtoModelAdapter(activity);
        recycler.setAdapter(modelAdapter);
    }

    /**
     * Shared by every row binding. It starts at 0, so the first model is highlighted until another
     * row is clicked.
     */
    private int selectedPosition = 0;

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    public void resetSelection() {
        // No refresh is triggered here, so the highlight moves only when rows are next bound, for
        // example after setModels or a click.
        selectedPosition = 0;
    }

    OtoModelAdapter modelAdapter;

    class OtoModelAdapter extends RecyclerView.Adapter {
        List<String> models = new ArrayList<>();
        Context context;

        public OtoModelAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createModelViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindModelViewHolder((OtoModelViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return models.size();
        }

        public OtoModelViewHolder createModelViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_oto_model, parent, false);
            OtoModelViewHolder holder = new OtoModelViewHolder(view);
            return holder;
        }

        public void bindModelViewHolder(final OtoModelViewHolder holder, final int position) {
            // The indicator visibility and title color are set in both branches, because recycled
            // holders may still carry the other row's state.
            holder.model = models.get(position);
            holder.bindContext(context);
            if (selectedPosition == position) {
                holder.oto_right.setVisibility(View.VISIBLE);
                holder.oto_title.setTextColor(ContextCompat.getColor(activity, R.color.colorf84848));

            } else {
                holder.oto_right.setVisibility(View.GONE);
                holder.oto_title.setTextColor(ContextCompat.getColor(activity, R.color.color666666));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Refresh so the highlight moves to the selected row.
                    selectedPosition = position;
                    notifyDataSetChanged();
                    // Without a listener the highlight still moves, but the popup stays open and
                    // nothing is reported.
                    if (listener != null) {
                        dismiss();
                        // Reports the index at bind time and the model string held by that holder.
                        listener.onModelSelected(position, holder.model);
                    }
                }
            });
        }

        public void setModels(List<String> models) {
            if (models != null) {
                this.models = models;
            }
            notifyDataSetChanged();
        }
    }

    class OtoModelViewHolder extends BaseHomeViewHolder {
        String model;
        @Bind(R.id.oto_title)
        TextView oto_title;
        @Bind(R.id.oto_right)
        View oto_right;

        public OtoModelViewHolder(View itemView) {
            super(itemView);
        }

        public void bindContext(Context context) {
            // The context argument is not used. Only the title text is set from model.
            this.oto_title.setText(model);
        }
    }

    public interface OnModelSelectedListener {
        /**
         * position is the index in the list last passed to setModels.
         */
        void onModelSelected(int position, String model);
    }
}
