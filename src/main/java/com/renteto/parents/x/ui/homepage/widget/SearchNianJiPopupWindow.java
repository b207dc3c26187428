/*
 * Shows a two-column grade picker that fills two thirds of the screen height. The constructor
 * inserts a synthetic "全部" top-level grade and gives every grade's sub list a leading "全部" child,
 * so each column always has an "all" row. The left adapter owns the selected top-level position
 * and pushes that grade's sub list, together with the grade itself, into the right adapter. A
 * click in the right column dismisses the popup and reports a newly built Grade through
 * OnGradeSelectedListener. initView must run before showAsDropDown, because showAsDropDown fills
 * the left column through level0Adapter, which initView creates.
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

import com.renteto.parents.api.response.GetOtoBaseDataResponse;
import com.renteto.parents.common.utils.DisplayUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.app.ui.homepage.adapter.BaseHomeViewHolder;
import com.renteto.parents.x.widget.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 年级PopupWindow
 */

public class SearchNianJiPopupWindow extends BasePopupWindow {
    Level0Adapter level0Adapter;
    Level1Adapter level1Adapter;
    private RecyclerView level0Recycler;
    private RecyclerView level1Recycler;
    private List<GetOtoBaseDataResponse.Result.Grade> grades;

    public SearchNianJiPopupWindow(Activity activity ,List<GetOtoBaseDataResponse.Result.Grade> grades) {
        super(activity);
        // prepareGrades changes the list passed in and returns that same list.
        this.grades=prepareGrades(grades);
    }

    /**
     * Edits in place: it adds the synthetic entries to the given list and to each grade's sub
     * list. A null list throws on the first add. Null elements are skipped. Example: [A(id "3",
     * sub null)] becomes [全部(id null, sub [全部(id null)]), A(sub [全部(id "3", pid "3")])].
     */
    private List<GetOtoBaseDataResponse.Result.Grade> prepareGrades(List<GetOtoBaseDataResponse.Result.Grade>grades) {
        GetOtoBaseDataResponse.Result.Grade allgrades = new GetOtoBaseDataResponse.Result.Grade();
        allgrades.grade_name = "全部";
        allgrades.id = null;
        allgrades.sub = new ArrayList<>();

        grades.add(0, allgrades);
        //防止出现一级年级sub==null,给没有sublist的grade填充sublist
        for (int i = 0; i < grades.size(); i++) {
            GetOtoBaseDataResponse.Result.Grade grade = grades.get(i);
            if (grade != null) {
                List<GetOtoBaseDataResponse.Result.Grade> sub = grade.sub;
                if (sub == null) {
                    grade.sub = new ArrayList<>();
                }
                //给sublist添加全部
                GetOtoBaseDataResponse.Result.Grade grade1 = new GetOtoBaseDataResponse.Result.Grade();
                grade1.grade_name = "全部";
                // The child copies its parent's id as both id and pid, so picking it reports the
                // parent id (see bindLevel1ViewHolder).
                grade1.id = grade.id;
                grade1.pid = grade.id;
                grade.sub.add(0, grade1);
            }
        }
        return grades;
    }

    @Override
    protected int getPopupWidth() {
        // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, so the popup spans the full
        // width.
        return -1;
    }

    @Override
    protected int getPopupHeight() {
        // Multiplication comes first, so a 1920 px screen gives 1280 px.
        return DisplayUtils.getScreenHeight(activity) * 2 / 3;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popupwindow_search_nianji;
    }

    private OnGradeSelectedListener listener;

    public void setOnGradeSelectedListener(OnGradeSelectedListener listener) {
        this.listener = listener;
    }


    @Override
    protected void initView(View view) {
        //level 0
        level0Recycler = (RecyclerView) view.findViewById(R.id.level0);
        level0Recycler.setLayoutManager(new LinearLayoutManager(activity));
        level0Recycler.setHasFixedSize(true);
        level0Adapter = new Level0Adapter(activity);
        level0Recycler.setAdapter(level0Adapter);
        //level 1
        level1Recycler = (RecyclerView) view.findViewById(R.id.level1);
        level1Recycler.setLayoutManager(new LinearLayoutManager(activity));
        level1Recycler.setHasFixedSize(true);
        level1Adapter = new Level1Adapter(activity);
        level1Recycler.setAdapter(level1Adapter);
    }


    @Override
    public void showAsDropDown(View anchor) {
        // The left column is refilled on every show, and binding the selected row refills the
        // right column from it.
        populateLevel0();
        super.showAsDropDown(anchor);
    }

    private void populateLevel0() {
        level0Adapter.setItems(grades);
    }

    class Level0Adapter extends RecyclerView.Adapter {
        List<GetOtoBaseDataResponse.Result.Grade> items = new ArrayList<>();
        Context context;

        public Level0Adapter(Context context) {
            this.context = context;
        }

        /**
         * Index of the highlighted top-level row. It starts at 0, the synthetic "全部" grade, and is
         * kept between shows.
         */
        private int selectedPosition = 0;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return onCreateLevel0ViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindLevel0ViewHolder((Level0VH) holder, position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public Level0VH onCreateLevel0ViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_nianji_level0, parent, false);
            Level0VH holder = new Level0VH(view);
            return holder;
        }

        public void bindLevel0ViewHolder(final Level0VH holder, final int position) {
            holder.grade = items.get(position);
            holder.bindContext(context);
            holder.setSelectedState(selectedPosition == position);
            // Binding the selected row is what fills the right column, so on first show the right
            // column gets the synthetic "全部" grade's single child without any click.
            if (selectedPosition == position) {
                level1Adapter.setItemsWithParent(holder.grade.sub, holder.grade);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click captures the position from bind time. notifyDataSetChanged rebinds
                    // every row, which moves the highlight and rebinds the selected row.
                    selectedPosition = position;
                    notifyDataSetChanged();
                    // After prepareGrades every non-null grade has a non-null sub list, so this
                    // check only matters for lists that did not go through it.
                    if (holder.grade.sub != null)
                        level1Adapter.setItemsWithParent(holder.grade.sub, holder.grade);
                }
            });
        }

        public void setItems(List<GetOtoBaseDataResponse.Result.Grade> items) {
            // A null list keeps the current items, but the adapter is still refreshed.
            if (items != null) {
                this.items = items;
            }
            notifyDataSetChanged();
        }
    }

    class Level1Adapter extends RecyclerView.Adapter {
        List<GetOtoBaseDataResponse.Result.Grade> items = new ArrayList<>();
        Context context;
        private int selectedPosition = 0;

        public Level1Adapter(Context context) {
            this.context = context;
        }

        /**
         * The top-level grade whose children are shown. A "全部" click uses its name, since the
         * child row's own name is just "全部".
         */
        GetOtoBaseDataResponse.Result.Grade selectedParent = null;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return onCreateLevel1ViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindLevel1ViewHolder((Level1VH) holder, position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public Level1VH onCreateLevel1ViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_nianji_level1, parent, false);
            Level1VH holder = new Level1VH(view);
            return holder;
        }

        public void bindLevel1ViewHolder(final Level1VH holder, final int position) {
            holder.grade = items.get(position);
            holder.bindContext(context);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPosition = position;
                    // With no listener the click changes nothing visible: the popup stays open and
                    // nothing is reported.
                    if (listener != null) {
                        dismiss();
                        // Matched by label, so any real sub-grade named "全部" would also take this
                        // branch.
                        if (holder.grade.grade_name.equals("全部")) {
                            //说明是全部
                            if (selectedParent != null) {
                                // Example: picking "全部" under grade A (id "3") reports name "A",
                                // id "3", pid "3". Under the synthetic top-level grade it reports
                                // name "全部", id null, pid null.
                                GetOtoBaseDataResponse.Result.Grade grade = new GetOtoBaseDataResponse.Result.Grade();
                                grade.grade_name = selectedParent.grade_name;
                                grade.id = holder.grade.id;
                                grade.pid = holder.grade.pid;
                                listener.onGradeSelected(grade);
                            }
                        } else {
                            GetOtoBaseDataResponse.Result.Grade grade = new GetOtoBaseDataResponse.Result.Grade();
                            // A concrete sub-grade is reported with a composite id. For pid "3"
                            // and id "7" the listener gets id "3-7", pid "3" and the sub-grade's
                            // own name.
                            grade.id = holder.grade.pid + "-" + holder.grade.id;
                            grade.pid = holder.grade.pid;
                            grade.grade_name = holder.grade.grade_name;
                            listener.onGradeSelected(grade);
                        }
                    }
                }
            });

        }

        public void setItems(List<GetOtoBaseDataResponse.Result.Grade> items) {
            if (items != null) {
                this.items = items;
            }
            notifyDataSetChanged();
        }

        /**
         * The parent is stored before setItems refreshes the list, so click handlers bound
         * afterwards see the matching parent.
         */
        public void setItemsWithParent(List<GetOtoBaseDataResponse.Result.Grade> items, GetOtoBaseDataResponse.Result.Grade parent) {
            selectedParent = parent;
            setItems(items);
        }
    }

    class Level0VH extends BaseHomeViewHolder {
        Context context;
        @Bind(R.id.leftZ)
        View leftZ;
        @Bind(R.id.levelText)
        TextView levelText;
        @Bind(R.id.levelLayout)
        View levelLayout;

        public Level0VH(View itemView) {
            super(itemView);
        }

        GetOtoBaseDataResponse.Result.Grade grade;

        /**
         * Sets the label as well as the context, so grade must be assigned before this call, as
         * bindLevel0ViewHolder does.
         */
        public void bindContext(Context context) {
            this.context = context;
            levelText.setText(grade.grade_name);
        }

        /**
         * Needs a context, so bindContext has to run first. The selected row gets a white
         * background and a visible left marker. Other rows are transparent with the marker hidden.
         */
        public void setSelectedState(boolean isSelected) {
            if (isSelected) {
                levelLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                leftZ.setVisibility(View.VISIBLE);
            } else {
                levelLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                leftZ.setVisibility(View.GONE);
            }
        }
    }

    class Level1VH extends BaseHomeViewHolder {
        Context context;
        GetOtoBaseDataResponse.Result.Grade grade;
        @Bind(R.id.levelText)
        TextView levelText;
        @Bind(R.id.levelLayout)
        View levelLayout;

        public Level1VH(View itemView) {
            super(itemView);
        }

        public void bindContext(Context context) {
            this.context = context;
            // Only sets the label. Right-column rows have no selected styling.
            levelText.setText(grade.grade_name);
        }
    }

    public interface OnGradeSelectedListener {
        /**
         * Receives a new Grade built at click time, never one of the list's own entries.
         */
        void onGradeSelected(GetOtoBaseDataResponse.Result.Grade grade);
    }
}
