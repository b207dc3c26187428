/*
 * Shows a list of coupons and, when asked, a header counting those that end within 15 days.
 * onAttach reads the coupon data from the arguments. onCreateViewLazy finds the views, adds the
 * optional header, sets the empty indicator and sets the adapter, in that order.
 * countOverdueCoupons fills the shared outOfDate list, which the header's click handler later
 * passes on to OverdueSoonCouponsActivity. The presenter is attached when the view is built and
 * detached when it is destroyed.
 */
package com.renteto.parents.jerryschool.ui.mine.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.aft.framework.listener.OnOnceItemClickListener;
import cn.aft.tools.Data;
import cn.aft.tools.LauncherManager;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.api.result.CouponResult;
import com.renteto.parents.jerryschool.ui.mine.activity.OverdueSoonCouponsActivity;
import com.renteto.parents.jerryschool.ui.mine.adapter.CouponAdapter;
import com.renteto.parents.jerryschool.ui.mine.presenter.EmptyPresenter;
import com.renteto.parents.jerryschool.ui.mine.view.MineMessageView;
import com.renteto.parents.jerryschool.utils.DateUtils;
import com.shizhefei.fragment.LazyFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CouponsFragment extends LazyFragment implements MineMessageView {
    ListView listView;
    LinearLayout noCouponsLayout;
    private EmptyPresenter presenter;
    private CouponResult.CouponData coupons;
    private ArrayList<CouponResult.CouponData.Coupon> outOfDate=new ArrayList<>();


    /**
     * Gives the presenter the hosting activity; it is null while the fragment is detached.
     */
    @Override
    public Activity visitActivity() {
        return getActivity();
    }

    @Override
    public void showToastMsg(String string) {

    }

    @Override
    public void showToastMsg(int resourceId) {

    }

    @Override
    public void showProgressingDialog() {

    }

    @Override
    public void showProgressingDialog(String msg) {

    }

    /**
     * Resolves the resource to text and hands it to the String overload, so both routes end in the
     * same place.
     */
    @Override
    public void showProgressingDialog(int resourceId) {
        showProgressingDialog(getResources().getString(resourceId));
    }

    @Override
    public void dismissProgressDialog() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Takes a ready CouponData under "coupons". Otherwise it wraps the plain "couponsList" in
        // a new CouponData whose total is the list size and whose page count is 1, so later code
        // can always read getTotal and getCoupons.
        if (getArguments() != null) {
            coupons = (CouponResult.CouponData)getArguments().getSerializable("coupons");
            if (coupons==null){
                ArrayList<CouponResult.CouponData.Coupon> couponList=(ArrayList<CouponResult.CouponData.Coupon>) getArguments().getSerializable("couponsList");
                coupons = new CouponResult.CouponData();
                coupons.setCoupons(couponList);
                coupons.setTotal(Data.getSize(couponList));
                coupons.setTotalPage(1);
            }
        }
        // A new presenter is made on each attach; it is tied to the view only in onCreateViewLazy.
        presenter = new EmptyPresenter();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // initViews must run before addOverdueHeader, which adds to listView. The header is also
        // added before setAdapter, since older Android versions reject addHeaderView once an
        // adapter is set.
        setContentView( R.layout.fragment_coupons);
        initViews();
        addOverdueHeader();


        // The empty indicator follows the stored total, not the list's size; for a list built in
        // onAttach the two are equal.
        if (coupons.getTotal()==0){
            noCouponsLayout.setVisibility(View.VISIBLE);
        }else{
            noCouponsLayout.setVisibility(View.GONE);
        }

        CouponAdapter adapter=new CouponAdapter(coupons.getCoupons());
        listView.setAdapter(adapter);
        presenter.attachView(this);
    }


    private void initViews() {
        listView=(ListView) findViewById(R.id.swipe_target);
        noCouponsLayout=(LinearLayout)findViewById(R.id.noCouponsIndicator);
        listView.setOnItemClickListener(new OnOnceItemClickListener() {
            @Override
            public void onOnceItemClick(AdapterView<?> parent, View view, int position, long id) {
                System.out.println("");
                // When a header is present, parent.getAdapter() is the ListView's header-wrapping
                // adapter, so getItem(position) already allows for the header row.
                CouponResult.CouponData.Coupon coupon=(CouponResult.CouponData.Coupon)parent.getAdapter().getItem(position);
                if(isCouponUsable(coupon)){
                    System.out.println("");
                }
            }
        });
    }

    private boolean isCouponUsable(CouponResult.CouponData.Coupon coupon) {
        // A status of 1 or 3 counts as unusable; every other status counts as usable.
        return coupon.getStatus()!=3&&coupon.getStatus()!=1;
    }

    private void addOverdueHeader() {
        // The header appears only if the caller passed "ownHeader" as true and at least one coupon
        // qualifies.
        if(getArguments().getBoolean("ownHeader",false)){
            int overdue=countOverdueCoupons();
            if(overdue!=0){
                LinearLayout header=(LinearLayout)LayoutInflater.from(getActivity())
                        .inflate(R.layout.widget_coupons_header,null);
                TextView overdueIndicator=(TextView)header.findViewById(R.id.outOfDateTip);
                overdueIndicator.setText(""+overdue+"张优惠券即将到期");
                header.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LauncherManager.getLauncher().launch(getActivity(),OverdueSoonCouponsActivity.class,"outOfDate",outOfDate);
                    }
                });
                listView.addHeaderView(header);
            }
        }
    }

    /**
     * Collects coupons whose end date minus 15 days is already past. For example, a coupon ending
     * in 10 days has a threshold 5 days ago and is counted. One ending in 20 days has a threshold
     * 5 days ahead and is not. Coupons that have already ended are counted too. A null parsed end
     * date is skipped.
     */
    private int countOverdueCoupons() {
        List<CouponResult.CouponData.Coupon> cps= coupons.getCoupons();
        // A recreated view counts again from the start.
        outOfDate.clear();
        long now=new Date().getTime();
        // One Calendar is reused for every coupon; setTime resets it before each subtraction.
        Calendar calendar= Calendar.getInstance();
        for (CouponResult.CouponData.Coupon coupon:cps) {
            Date endDate=DateUtils.parseDate(coupon.getEndDate(), DateUtils.DateFormatType.yyyy_MM_dd__HH___mm___ss);
            if (endDate!=null){
                calendar.setTime(endDate);
                // 15 days before the end date
                calendar.add(Calendar.DAY_OF_MONTH,-15);
                long result=calendar.getTimeInMillis();
                if(result<now){
                    outOfDate.add(coupon);
                }
            }
        }
        return outOfDate.size();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        presenter.detachView();
    }


}
