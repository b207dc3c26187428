/*
 * Shows a two-level category browser: a list of top-level categories, a header row for the
 * selected one, and a list of its subcategories. onViewCreated wires throttled clicks for the
 * toolbar search button, the header and the top-level list, then asks the CategoryPresenter to
 * load data. The data comes back through showCategories, which stores the list and selects its
 * first entry. selectLevel0 keeps the header text, the highlighted row and the subcategory list in
 * step with the chosen entry. Tapping a subcategory or the header goes through one shared listener
 * that opens a search list filtered by that category.
 */
package com.renteto.parents.x.ui.category.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.common.framework.MvpPresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.ui.callback.ActionListener;
import com.renteto.parents.x.ui.category.adapter.Level1CategoryAdapter;
import com.renteto.parents.x.ui.category.adapter.OnCategoryClickListener;
import com.renteto.parents.x.ui.category.adapter.TopCategoryAdapter;
import com.renteto.parents.x.ui.category.presenter.CategoryPresenter;
import com.renteto.parents.x.ui.category.view.CategoryView;
import com.renteto.parents.x.ui.homepage.activity.CourseSearchListTempletFitstActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.jerryschool.utils.AppConstants;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.x.widget.ToolbarWrapper;

import java.util.List;

import rx.functions.Action1;

public class CategoryFragment extends BaseMvpFragment implements
        ActionListener, CategoryView {

    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;
    @Bind(R.id.level0Categories)
    ListView level0Categories;
    @Bind(R.id.level1Categories)
    ListView level1Categories;

    @Bind(R.id.level0Category)
    TextView level0Category;

    /**
     * Last list passed to showCategories; positions from the top-level ListView index straight
     * into it.
     */
    private List<CategoryResponse.Result.Level0Category> categories;
    /**
     * Null until the first showCategories call, so header taps before data arrives do nothing.
     */
    private CategoryResponse.Result.Level0Category selectedLevel0;
    @Bind(R.id.statusBarPlaceHolder)
    View statusBarPlaceHolder;

    /**
     * Shared by the header click and the subcategory adapter, so both open the same search screen
     * for a category.
     */
    private OnCategoryClickListener listener = new OnCategoryClickListener() {
        @Override
        public void onCategoryClick(Category category) {
            SearchFilter filter = new SearchFilter.SearchFilterBuilder().setCategory(category).build();
            // Under templet001 the result opens in CourseSearchListTempletFitstActivity; any other
            // template starts SearchListActivity from this fragment.
            switch (AppConfig.templet){
                case templet001:
                    CourseSearchListTempletFitstActivity.start(getHostActivity(),filter,null);
                    break;
                default:
                    SearchListActivity.startFromFragment(CategoryFragment.this,filter);
                    break;
            }
        }
    };

    /**
     * Each call builds a fresh presenter through createPresenter, which subclasses can override;
     * the casts below require the presenter to be a CategoryPresenter.
     */
    @Override
    protected MvpPresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category;
    }

    protected CategoryPresenter createPresenter(){
        return new CategoryPresenter();
    }

    @Override
    public void onAction() {
        // The bound view can be null when the action fires outside the fragment's view lifetime,
        // so the tint is skipped then.
        if(statusBarPlaceHolder != null){
            statusBarPlaceHolder.setBackgroundColor(AppConstants.primaryColor);
        }
    }

    /**
     * The click subscriptions are added before loadCategories, so rows can be handled as soon as
     * they appear; each stream goes through RxHelper's throttle to damp repeated taps.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //搜索
        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(toolbar.getRightImageButton())
                .compose(RxHelper.<Void>throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SearchActivity.startFromFragment(CategoryFragment.this, null);
                    }
                }));

        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(level0Category)
                .compose(RxHelper.<Void>throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The header passes the selected top-level entry itself as the category,
                        // so the search covers the whole top-level category.
                        if (selectedLevel0 != null) {
                            listener.onCategoryClick(selectedLevel0);
                        }
                    }
                }));

        addSubscription(RxAdapterView.itemClickEvents(level0Categories)
                .compose(RxHelper.<com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent>throttle())
                .subscribe(new Action1<com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent>() {
                    @Override
                    public void call(com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent event) {
                        selectLevel0(event.position());
                    }
                }));
        ((CategoryPresenter) presenter).loadCategories();
    }


    /**
     * Expects at least one entry, since position 0 is selected at once and read with
     * categories.get(0). Each call replaces the top-level adapter, so a reload resets the
     * selection to the first row.
     */
    @Override
    public void showCategories(List<CategoryResponse.Result.Level0Category> level0s) {
        categories = level0s;
        level0Categories.setAdapter(new TopCategoryAdapter(level0s));
        selectLevel0(0);
    }

    /**
     * Requires showCategories to have set both categories and the TopCategoryAdapter; position
     * must lie inside the list.
     */
    private void selectLevel0(int position) {
        level0Category.setVisibility(View.VISIBLE);
        ((TopCategoryAdapter) level0Categories.getAdapter()).setSelectedPosition(position);
        selectedLevel0 = categories.get(position);
        level0Category.setText("全部" + selectedLevel0.getName() + "课程");
        // The subcategory adapter is built once with the shared listener and afterwards only has
        // its items swapped, e.g. picking row 2 after row 0 reuses the adapter with
        // categories.get(2).child.
        if (level1Categories.getAdapter() == null) {
            level1Categories.setAdapter(new Level1CategoryAdapter(categories.get(position).child, listener));
        } else {
            ((Level1CategoryAdapter) level1Categories.getAdapter()).setItems(categories.get(position).child);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists, so visibility and reloading only happen once
        // getView() is non-null; each time the page becomes visible the categories are fetched
        // again.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            if (isVisibleToUser) {
                ((CategoryPresenter) presenter).loadCategories();
            }
        }
    }
}
