/*
 * A two-level category picker: a list of top-level categories, and an expandable list of the
 * chosen category's children. onViewCreated reads cached category JSON stored under
 * preserveCategoryKey and, if it parses, shows it with an extra "全部" entry at the top. Tapping a
 * top-level item rebuilds the expandable side. A top-level item without children is reported at
 * once through the host activity's PairActionView, and the expandable side is emptied. Group taps
 * on the expandable side either report a childless entry or toggle expansion, so that at most one
 * group is open. expandedGroupPosition tracks which group that is.
 */
package com.renteto.parents.jerryschool.ui.homepage.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import butterknife.Bind;

import cn.aft.framework.mvp.BasePresenter;
import cn.aft.tools.Predictor;

import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.result.OrgClassResult;
import com.renteto.parents.jerryschool.ui.base.BaseFrameworkFragment;
import com.renteto.parents.jerryschool.ui.homepage.adapter.CategoryExpandableAdapter;
import com.renteto.parents.jerryschool.ui.homepage.adapter.SearchResultAdapter;
import com.renteto.parents.jerryschool.ui.homepage.presenter.HomeSectionIPresenter;
import com.renteto.parents.jerryschool.ui.homepage.view.PairActionView;
import com.renteto.parents.jerryschool.ui.homepage.view.PlainHomepageView;
import com.renteto.parents.jerryschool.utils.AppConstants;
import com.renteto.parents.jerryschool.utils.FileCache;
import com.renteto.parents.jerryschool.utils.GsonUtils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ClassesChooseFragment extends BaseFrameworkFragment implements PlainHomepageView {
    @Bind(R.id.class_listview)
    ListView classListview;
    @Bind(R.id.expand_gridview)
    ExpandableListView expandGridview;
    private SearchResultAdapter classListAdapter;
    /**
     * One list is reused for every top-level tap and is cleared and refilled each time. The
     * current adapter and the group click listener both hold this same instance.
     */
    ArrayList<OrgClassResult.CategoryChild> gridItems = new ArrayList<>();
    private PairActionView classSelectListener;
    /**
     * -1 means no group is expanded. It is reset whenever a new adapter is set, because a new
     * adapter starts fully collapsed.
     */
    private int expandedGroupPosition = -1;

    public ClassesChooseFragment() {
    }

    @Override
    protected BasePresenter createPresenterInstance() {
        return createPresenter();
    }

    protected HomeSectionIPresenter createPresenter() {
        return new HomeSectionIPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classes_choose;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host activity that does not implement PairActionView fails here with a
        // ClassCastException.
        classSelectListener = (PairActionView) activity;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Categories come from the file cache rather than from the presenter. When parsing yields
        // null, neither list is filled.
        ArrayList<OrgClassResult> preserve = (ArrayList<OrgClassResult>) GsonUtils.fromJsonList(FileCache.get(
                ParentApplication.getContext()).getAsString(AppConstants.preserveCategoryKey),
                new TypeToken<ArrayList<OrgClassResult>>() {
                }.getType());
        if (Predictor.isNotNull(preserve)) {
            showClassGroups(preserve);
        }
    }

    /**
     * The "全部" entry is inserted into the caller's own list, so adapter positions and
     * groups.get(position) refer to the same items.
     */
    public void showClassGroups(final ArrayList<OrgClassResult> groups) {
        //添加“全部”option
        OrgClassResult fristResult = new OrgClassResult();
        fristResult.setName("全部");
        // An empty id and an empty child list make this entry take the childless branch when it is
        // tapped.
        fristResult.setId("");
        fristResult.setChildren(new ArrayList<OrgClassResult.CategoryChild>());
        groups.add(0, fristResult);

        classListAdapter = new SearchResultAdapter(getActivity(), groups);
        //默认选中第一项
        classListAdapter.setSelectedPosition(0);
        classListview.setAdapter(classListAdapter);
        classListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                classListAdapter.setSelectedPosition(position);
                classListAdapter.notifyDataSetInvalidated();
                // The position indexes groups directly. That is valid because the adapter was
                // built on this same list.
                ArrayList<OrgClassResult.CategoryChild> children = groups.get(position).getChildren();
                gridItems.clear();
                OrgClassResult.CategoryChild result = new OrgClassResult.CategoryChild();
                // Example: a parent with children c1, c2, c3 ends up as four groups: a synthetic
                // "全部", c1, c2 and c3. A childless parent leaves the expandable side empty.
                if (children != null && children.size() != 0){
                    // 当前不是最底层类别，添加“全部”选项
                    result.setLevel(classListAdapter.getResultAt(position).getId());
                    result.setName("全部");
                    result.setRemark(classListAdapter.getResultAt(position).getName());
                    result.setId(classListAdapter.getResultAt(position).getId());
                    result.setChildren(new ArrayList<OrgClassResult.CategoryChild.CategorySecondChild>());
                }else {
                    // A null result tells showGridItems to clear the list; the childless parent
                    // itself is reported immediately.
                    result=null;
                 classSelectListener.onSecondAction(classListAdapter.getResultAt(position).getLevel(), classListAdapter.getResultAt(position).getName());
                }
                showGridItems(result,children,classListAdapter.getResultAt(position).getId(),classListAdapter.getResultAt(position).getName());
            }
        });
    }

    protected void showGridItems(OrgClassResult.CategoryChild result,ArrayList<OrgClassResult.CategoryChild> children, String id, String name) {
        // The null entry is added first and then wiped by clear() below. The childless path
        // therefore leaves gridItems empty, not holding a single null.
        gridItems.add(0,result);
        if (children != null) {
            gridItems.addAll(children);
        }
        if (result==null){
            gridItems.clear();
        }
        // A new adapter is built for every tap, carrying the current parent's id.
        CategoryExpandableAdapter categoryExpandableAdapter = new CategoryExpandableAdapter(getActivity(), classSelectListener, gridItems, id);
        expandGridview.setAdapter(categoryExpandableAdapter);
        expandedGroupPosition = -1;
        setGroupClickListener(gridItems);
    }

    private void setGroupClickListener(final ArrayList<OrgClassResult.CategoryChild> items){
        expandGridview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // A group with no children is reported as a selection using its level and remark,
                // not its name.
                if (Predictor.isEmpty(items.get(groupPosition).getChildren())) {

                    OrgClassResult.CategoryChild second = items.get(groupPosition);

                    classSelectListener.onSecondAction(second.getLevel(), second.getRemark());
                } else if (expandedGroupPosition == -1) {
                    // No group is open, so the tapped one is expanded and scrolled to.
                    expandGridview.expandGroup(groupPosition);
                    expandGridview.setSelectedGroup(groupPosition);
                    expandedGroupPosition = groupPosition;
                } else if (expandedGroupPosition == groupPosition) {
                    // Tapping the open group closes it, leaving none open.
                    expandGridview.collapseGroup(expandedGroupPosition);
                    expandedGroupPosition = -1;
                } else {

                    // Another group is open, so it is collapsed first, which keeps at most one
                    // group expanded.
                    expandGridview.collapseGroup(expandedGroupPosition);
                    expandGridview.expandGroup(groupPosition);
                    expandGridview.setSelectedGroup(groupPosition);
                    expandedGroupPosition = groupPosition;
                }
                // Returning true marks the click as handled, so ExpandableListView does not also
                // run its own expand or collapse toggle.
                return true;
            }
        });
    }
}
