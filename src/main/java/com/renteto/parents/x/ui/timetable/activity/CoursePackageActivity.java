/*
 * Shows a course's discount packages as one flat list for the adapter: each package becomes a head
 * row, then its courses, then a foot row with the price. The goods id arrives in the starting
 * intent, and the presenter's callbacks showPackages, showEmpty and showError switch between the
 * list and the empty page. The empty page's refresh reruns the same load. Signing up needs a
 * logged-in parent; otherwise the login screen opens.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.renteto.parents.api.response.GoodsPackagesListResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.ui.timetable.adapter.CoursePackageAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.timetable.presenter.CoursePackagesPresenter;
import com.renteto.parents.x.ui.timetable.view.GoodsPackagesView;
import com.renteto.parents.x.widget.EmptyPageLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠套餐: the packages a course belongs to, each with its courses and its price; a course opens
 * its detail page, sign-up orders the package.
 */
public class CoursePackageActivity extends BaseMvpActivity implements GoodsPackagesView {
    /**
     * Row kinds written into itemType: 1 for a package head, 2 for a course, 3 for a package foot.
     */
    private static final int HEAD = 1;
    private static final int ITEM = 2;
    private static final int FOOT = 3;

    @Bind(R.id.packages)
    RecyclerView packages;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    private String goodsId;
    private CoursePackageAdapter adapter;

    /**
     * Both starters put the goods id under the same GOODS_ID key that initView reads.
     */
    public static void start(Context context, String goodsId) {
        Intent intent = new Intent(context, CoursePackageActivity.class);
        intent.putExtra("GOODS_ID", goodsId);
        context.startActivity(intent);
    }

    public static void start(Fragment fragment, String goodsId) {
        Intent intent = new Intent(fragment.getActivity(), CoursePackageActivity.class);
        intent.putExtra("GOODS_ID", goodsId);
        fragment.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new CoursePackagesPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_package;
    }

    @Override
    protected void initView() {
        toolbar.setCenterTitle("优惠套餐");
        // Read before the first load, since every load sends this id; without the extra it is
        // null.
        goodsId = getIntent().getStringExtra("GOODS_ID");
        packages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new CoursePackageAdapter(this);
        adapter.setOnPackageClickListener(new CoursePackageAdapter.OnPackageClickListener() {
            @Override
            public void onGoodsDetailClick(String goodsId) {
                CourseDetailsActivity.start((Activity) CoursePackageActivity.this, goodsId);
            }

            @Override
            public void onSignUpClick(String packageId, int position) {
                if (UserSession.isLoggedIn()) {
                    List<String> ids = new ArrayList<>();
                    ids.add(packageId);
                    SubOrderActivity.start(CoursePackageActivity.this, UserSession.getParentId(), ids, "2");
                } else {
                    // When no one is logged in, only the login screen opens and no order is
                    // started.
                    LoginActivity.start(CoursePackageActivity.this, null);
                }
            }
        });
        packages.setAdapter(adapter);
        emptyPage.setOnRefreshListener(new EmptyPageLayout.EmptyPageRefreshListener() {
            @Override
            public void onRefresh() {
                load();
            }
        });
        // The first load starts only after the adapter and the refresh listener are in place.
        load();
    }

    /**
     * Each call, whether the first load or a refresh, sends the same arguments, so a refresh
     * repeats the request rather than moving to another page.
     */
    private void load() {
        ((CoursePackagesPresenter) presenter).loadPackages(goodsId, null, 1, 20, UserSession.getParentId(), "0");
    }

    @Override
    public void showPackages(GoodsPackagesListResponse response) {
        // The empty page is hidden and the list shown before the rows are rebuilt.
        emptyPage.setVisibility(View.GONE);
        packages.setVisibility(View.VISIBLE);
        // Flattening example: package 1 with courses A and B and package 2 with none give six
        // rows: head1, A, B, foot1, head2, foot2; a null sub_goods still yields a head and a foot.
        List<GoodsPackagesListResponse.ResultBean.DataBean.SubGoodsBean> rows = new ArrayList<>();
        for (GoodsPackagesListResponse.ResultBean.DataBean pack : response.result.data) {
            // Head and foot are new beans that carry only package fields; course rows are the
            // response's own objects, tagged in place.
            GoodsPackagesListResponse.ResultBean.DataBean.SubGoodsBean head = new GoodsPackagesListResponse.ResultBean.DataBean.SubGoodsBean();
            head.itemType = HEAD;
            head.package_id = pack.package_id;
            head.package_name = pack.package_name;
            head.start_date = pack.start_date;
            head.end_date = pack.end_date;
            rows.add(head);
            if (pack.sub_goods != null) {
                for (GoodsPackagesListResponse.ResultBean.DataBean.SubGoodsBean course : pack.sub_goods) {
                    course.itemType = ITEM;
                    rows.add(course);
                }
            }
            // The foot repeats the package id alongside the payment price, discount and purchase
            // flag.
            GoodsPackagesListResponse.ResultBean.DataBean.SubGoodsBean foot = new GoodsPackagesListResponse.ResultBean.DataBean.SubGoodsBean();
            foot.itemType = FOOT;
            foot.package_id = pack.package_id;
            foot.payment_price = pack.payment_price;
            foot.discount_money = pack.discount_money;
            foot.is_buy = pack.is_buy;
            rows.add(foot);
        }
        // The adapter gets the whole list anew on each successful load.
        adapter.setPackages(rows);
    }

    @Override
    public void showError(String msg) {
        // msg is not shown; the empty page's error state is used instead, and its refresh retries.
        packages.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showError();
    }

    @Override
    public void showEmpty() {
        packages.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showEmpty();
    }
}
