/*
 * Shows a campus's courses as a paged list that can be refreshed from the empty page and loads
 * more on swipe. initViews reads the campus id from the arguments and starts the first request,
 * while showGoods builds the adapter from the first batch and appends each later batch to it. The
 * list and the empty page swap visibility: data shows the list, and both the empty case and the
 * failed case hide it.
 */
package com.renteto.parents.jerryschool.ui.homepage.fragment;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.common.adapter.recycler.BaseRecyclerAdapter;
import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.base.upgrade.BaseFragment;
import com.renteto.parents.jerryschool.ui.homepage.adapter.CampusCourseAdapter;
import com.renteto.parents.jerryschool.ui.homepage.presenter.GoodsListPresenter;
import com.renteto.parents.jerryschool.ui.homepage.view.GoodsListView;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.x.widget.EmptyPageLayout;

import java.util.List;

/**
 * 校区课程-分页. GoodsListPresenter reports an empty first page through showLoading, a failed
 * first page through hideLoading, the end of the list through showEmpty and the start of a request
 * through showError.
 */
public class CampusCoursePageFragment extends BaseFragment implements GoodsListView {
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Null when the fragment has no arguments or no CAMPUS_ID entry; it is still passed as is to
     * every request.
     */
    private String campusId;
    private CampusCourseAdapter adapter;

    public CampusCoursePageFragment() {
    }

    @Override
    protected BasePresenter2 createPresenterInstance() {
        return new GoodsListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_campus_course_page;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (getArguments() != null) {
            campusId = getArguments().getString("CAMPUS_ID", null);
        }
        // Both listeners read campusId through the field, so they use its value at the time of the
        // call, not its value when they were registered.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.EmptyPageRefreshListener() {
            @Override
            public void onRefresh() {
                ((GoodsListPresenter) presenter).refreshGoods(campusId);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ((GoodsListPresenter) presenter).loadNextPage(campusId);
            }
        });
        // The first request goes out only after the listeners and the layout manager are set, so
        // its answer finds the list ready.
        swipeTarget.setLayoutManager(new LinearLayoutManager(getHostContext(), LinearLayoutManager.VERTICAL, false));
        ((GoodsListPresenter) presenter).refreshGoods(campusId);
    }

    @Override
    public void showGoods(List<GoodsResponse.Result.Goods> goods) {
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        // The adapter is created only once and later batches are appended to it, so showGoods
        // never clears the items it already shows.
        if (adapter == null) {
            adapter = new CampusCourseAdapter(goods, new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(Object item, int position) {
                    // The item is cast back to Goods, the type the adapter was built with, and its
                    // goods_id opens the course details.
                    CourseDetailsActivity.start(CampusCoursePageFragment.this, ((GoodsResponse.Result.Goods) item).goods_id);
                }
            });
            swipeTarget.setAdapter(adapter);
        } else {
            adapter.addData(goods);
        }
    }

    @Override
    public void showLoading() {
        // Hiding the list and showing the empty page is shared with hideLoading; only the state of
        // the page differs between the two.
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showEmpty();
    }

    @Override
    public void hideLoading() {
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showError();
    }

    @Override
    public void showEmpty() {
        // Stops the load-more indicator before the Snackbar says there are no more courses; the
        // rows already shown stay as they are.
        swipeToLoadLayout.setLoadingMore(false);
        Snackbar.make(swipeToLoadLayout, R.string.text_no_more_courses, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showError() {
        // Only stops the load-more indicator; no message is shown.
        swipeToLoadLayout.setLoadingMore(false);
    }
}
