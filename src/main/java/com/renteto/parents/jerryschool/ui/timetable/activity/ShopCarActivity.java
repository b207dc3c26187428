/*
 * Shows the shopping cart as an expandable list of course packages and discount plans, each with
 * its sub-goods, and drives editing, deletion and checkout. Every resume, pull-to-refresh or
 * empty-page retry calls loadData, which empties the shared groupData and childData lists and asks
 * the ShopCarPresenter for the cart. The presenter answers through the ShopCarView callbacks,
 * chiefly showCartItems, which refills those lists and switches between the list, the footer and
 * the empty views. Adapter actions come back through cartListener, which updates the totals,
 * blocks checkout of invalid courses and passes settle and delete requests to the presenter.
 * initAdapter must run before setListeners.
 */
package com.renteto.parents.jerryschool.ui.timetable.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.EditShopCarStateResponse;
import com.renteto.parents.api.response.ShopCarDetailResponse;
import com.renteto.parents.api.response.SubOrderListResponse;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.jerryschool.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.jerryschool.ui.timetable.listener.ShopCarListener;
import com.renteto.parents.jerryschool.ui.timetable.adapter.ShopCarAdapter;
import com.renteto.parents.jerryschool.ui.timetable.entity.ShopCarCourseItem;
import com.renteto.parents.jerryschool.ui.timetable.view.ShopCarView;
import com.renteto.parents.jerryschool.ui.timetable.payment.ShopCarPresenter;
import com.renteto.parents.jerryschool.utils.AppConstants;
import com.renteto.parents.jerryschool.utils.CacheUtils;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.jerryschool.widget.SimpleTipDialog2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves both as the click handler for the header and footer controls and as the view the
 * presenter reports to.
 */
public class ShopCarActivity extends BaseMvpActivity implements View.OnClickListener, ShopCarView {

    @Bind(R.id.swipe_target)
    ExpandableListView swipe_target;
    //编辑
    @Bind(R.id.tv_shop_car_edit)
    TextView tv_shop_car_edit;
    @Bind(R.id.id_cb_select_all)
    CheckBox id_cb_select_all;
    @Bind(R.id.id_tv_delete_all)
    TextView id_tv_delete_all;

    @Bind(R.id.id_ll_normal_all_state)
    LinearLayout id_ll_normal_all_state;
    @Bind(R.id.id_ll_editing_all_state)
    LinearLayout id_ll_editing_all_state;
    @Bind(R.id.id_tv_totalCount_jiesuan)
    TextView id_tv_totalCount_jiesuan;
    //合计
    @Bind(R.id.id_tv_totalPrice)
    TextView id_tv_totalPrice;

    @Bind(R.id.id_rl_foot)
    RelativeLayout id_rl_foot;
    @Bind(R.id.id_rl_cart_is_empty)
    RelativeLayout id_rl_cart_is_empty;
    @Bind(R.id.id_rl_normal_all_state)
    RelativeLayout id_rl_normal_all_state;
    @Bind(R.id.tv_course_select_count)
    TextView tv_course_select_count;
    @Bind(R.id.tv_course_detail)
    TextView tv_course_detail;

    @Bind(R.id.tv_go_select)
    TextView tv_go_select;
    //空页面
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.stl_load_more)
    SwipeToLoadLayout stl_load_more;
    /**
     * Created in initAdapter over groupData and childData, so the adapter and this activity share
     * the same list objects.
     */
    private ShopCarAdapter adapter;
    /**
     * Parent id read from UserSession once, in initAdapter. It is then sent with the cart, settle
     * and sub-order requests.
     */
    private String userId;


    @Override
    protected BasePresenter2 createPresenter() {
        return newPresenter();
    }

    /**
     * Opens the cart only for a logged-in user. Otherwise it opens LoginActivity with this class
     * set as the login target. The filter argument is not read.
     */
    public static void start(Activity activity, SearchFilter filter) {
        if (UserSession.isLoggedIn()) {
            Intent intent = new Intent(activity, ShopCarActivity.class);
            ActivityNavigator.IntentLauncher.start(activity, intent);
        } else {
            LoginActivity.Target target = new LoginActivity.Target();
            target.activityClass = ShopCarActivity.class;
            LoginActivity.start(activity, target);
        }
    }

    /**
     * Recomputed by showCartItems on each non-null response. It becomes true as soon as one group
     * is added, so an empty list leaves it false.
     */
    private boolean hasCartItems = false;

    @Override
    protected void initData() {
        // initAdapter goes first because setListeners calls adapter.setListener, which would hit a
        // null adapter in the other order.
        initAdapter();

        //设置监听器
        setListeners();
    }

    public void setListeners() {

        id_tv_delete_all.setOnClickListener(this);

        tv_shop_car_edit.setOnClickListener(this);

        id_cb_select_all.setOnClickListener(this);

        id_tv_totalCount_jiesuan.setOnClickListener(this);
        tv_go_select.setOnClickListener(this);

        /********如果选择状态发生变化，那么改变全选按钮状态，和合计价格*******/
        adapter.setListener(cartListener);

        stl_load_more.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner is stopped at once rather than when data arrives; loadData
                // then clears the cart and requests it again.
                stl_load_more.setRefreshing(false);

                loadData();
            }
        });


        //空页面按钮监听
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                loadData();
            }
        });

    }

    /**
     * Unlike updateCartVisibility(false), this also hides the empty-cart notice, so only emptyPage
     * stays visible; showEmptyCart shows emptyPage before calling this.
     */
    private void hideAllStates() {
        swipe_target.setVisibility(View.GONE);

        id_rl_cart_is_empty.setVisibility(View.GONE);
        id_rl_foot.setVisibility(View.GONE);

        tv_shop_car_edit.setVisibility(View.GONE);
    }

    /**
     * Switches between two states: the list with its footer and edit button, or the empty-cart
     * notice on its own.
     */
    private void updateCartVisibility(boolean hasCartItems) {

        if (hasCartItems) {
            swipe_target.setVisibility(View.VISIBLE);

            id_rl_cart_is_empty.setVisibility(View.GONE);
            id_rl_foot.setVisibility(View.VISIBLE);

            tv_shop_car_edit.setVisibility(View.VISIBLE);

            id_rl_foot.setVisibility(View.VISIBLE);

        } else {
            swipe_target.setVisibility(View.GONE);

            id_rl_cart_is_empty.setVisibility(View.VISIBLE);
            id_rl_foot.setVisibility(View.GONE);

            tv_shop_car_edit.setVisibility(View.GONE);

            id_rl_foot.setVisibility(View.GONE);
        }


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the cart after returning from course details, search
        // or a sub-order page.
        loadData();
    }

    public void loadData() {
        // Clearing first is required, because showCartItems only appends and would otherwise
        // duplicate every group on each reload.
        clearData();

        //获取坐标
        String latitude = CacheUtils.getLocationLat();
        // The cached coordinates are strings and are passed to loadCartItems along with userId.
        String longitude = CacheUtils.getLocationLng();

        ((ShopCarPresenter) presenter).loadCartItems(userId, latitude, longitude);
    }


    public void clearData() {
        // The lists are cleared in place rather than replaced, because the adapter holds these
        // same objects; notifyDataSetChanged then redraws it empty.
        groupData.clear();
        childData.clear();
        adapter.notifyDataSetChanged();

        // Resets select-all and the footer count and total to zero, so stale figures do not show
        // while the request is pending.
        id_cb_select_all.setChecked(false);
        tv_course_select_count.setText(String.format(getString(R.string.course_select_count), "0"));
        id_tv_totalPrice.setText(String.format(getString(R.string.total), "0.0"));
    }

    /**
     * groupData and childData are parallel lists. groupData[i] maps "parentName" to a
     * ShopCarCourseItem, and childData[i] holds maps from "childName" to that group's sub-goods.
     * For example, two packages with 3 and 0 sub-goods give groupData size 2 and childData [[3
     * maps], []].
     */
    List<Map<String, Object>> groupData = new ArrayList<>();
    List<List<Map<String, Object>>> childData = new ArrayList<>();

    public void initAdapter() {


        userId = UserSession.getParentId();
        adapter = new ShopCarAdapter(this, groupData, childData);
        swipe_target.setAdapter(adapter);

        swipe_target.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_car;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_shop_car_edit:
                if (v instanceof TextView) {
                    TextView view = (TextView) v;
                    CharSequence tv_shop_car_editText = view.getText();
                    // The button's own text is the edit-mode flag: "编辑" (edit) enters edit mode,
                    // and any other text, such as the "完成" written by setEditMode, leaves it.
                    if ("编辑".equals(tv_shop_car_editText)) {

                        adapter.setEditing(true);
                        setEditMode(true);
                    } else {

                        adapter.setEditing(false);
                        setEditMode(false);
                    }
                }
                break;

            case R.id.tv_go_select:

                // Opens search with an empty category id and the category list shown.
                SearchFilter filter = new SearchFilter.SearchFilterBuilder().setCategoryId("").setShowCategory(true).build();
                SearchListActivity.start(this, filter);
                break;
            case R.id.id_cb_select_all:
                if (v instanceof CheckBox) {

                    CheckBox checkBox = (CheckBox) v;

                    // By the time onClick runs, the CheckBox has already toggled itself, so
                    // isChecked is the new state to apply to every item.
                    adapter.selectAll(checkBox.isChecked());

                }
                break;


            // Checkout and delete only call the adapter. The adapter was given cartListener, whose
            // onCheckout and onDelete hold the checks and the presenter calls.
            case R.id.id_tv_totalCount_jiesuan:

                //调用下单
                adapter.checkout();
                break;

            case R.id.id_tv_delete_all:

                adapter.submitDelete();
                break;


        }
    }


    /**
     * INVISIBLE keeps the normal-state row's space in the footer while the editing row takes its
     * place. id_rl_normal_all_state and the course detail text are removed with GONE.
     */
    public void setEditMode(boolean isEidt) {

        if (isEidt) {


            // The label written here is what onClick reads back to choose the next mode.
            tv_shop_car_edit.setText("完成");

            id_ll_normal_all_state.setVisibility(View.INVISIBLE);

            id_ll_editing_all_state.setVisibility(View.VISIBLE);
            id_rl_normal_all_state.setVisibility(View.GONE);


            //课程介绍
            tv_course_detail.setVisibility(View.GONE);
        } else {

            tv_shop_car_edit.setText("编辑");

            id_ll_normal_all_state.setVisibility(View.VISIBLE);
            id_ll_editing_all_state.setVisibility(View.INVISIBLE);

            id_rl_normal_all_state.setVisibility(View.VISIBLE);

            //课程介绍
            tv_course_detail.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Holds the last ids sent to settle, so showSubOrders can forward them to SubOrderActivity.
     * Each checkout replaces the list rather than merging into it.
     */
    private List<String> selectedCourseIds = new ArrayList<>();

    //子类复写实例化自己的specificPresenter
    protected ShopCarPresenter newPresenter() {
        return new ShopCarPresenter();
    }

    @Override
    public void showEditState(EditShopCarStateResponse editShopCarStateResponse) {

        // A false result leaves the cart unchanged and shows no message.
        if (editShopCarStateResponse.result) {
            loadData();
        }

    }

    @Override
    public void showEmptyCart() {

        // emptyPage is the retry page; its retry listener, set in setListeners, calls loadData.
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showRetry();

        hideAllStates();

    }

    //显示不同套餐信息类型，课程包，试听课，优惠方案
    @Override
    public void showCartItems(List<ShopCarDetailResponse.ResultBean> resultBeanList) {


        // Every response turns edit mode off, so the footer shows totals rather than the delete
        // controls.
        emptyPage.setVisibility(View.GONE);

        id_rl_foot.setVisibility(View.VISIBLE);

        //默认非编辑状态
        adapter.setEditing(false);
        setEditMode(false);

        // A null list shows the empty-cart notice without touching the lists. An empty list still
        // reaches the loop, leaves hasCartItems false and ends in the same state.
        if (resultBeanList == null) {
            updateCartVisibility(false);
        } else {
            hasCartItems = false;
            for (int i = 0; i < resultBeanList.size(); i++) {

                hasCartItems = true;
                ShopCarCourseItem shopCarCourseItem = new ShopCarCourseItem();

                ShopCarDetailResponse.ResultBean resultBean = resultBeanList.get(i);
                Map<String, Object> parentMap = new HashMap<String, Object>();

                shopCarCourseItem.type = resultBean.type;

                // Type "1" packages copy price, books, discount, package id, overdue flag and
                // payment price. Type "2" discount plans keep only their plan id and name. Type
                // "3" and unknown types get only their type and no name.
                if ("1".equals(resultBean.type)) {//课程包
                    shopCarCourseItem.id = resultBean.id;
                    shopCarCourseItem.originalPrice = resultBean.original_price;
                    shopCarCourseItem.packagePrice = resultBean.package_price;
                    shopCarCourseItem.booksMoneySum = resultBean.books_money_sum;
                    shopCarCourseItem.discountMoney = resultBean.discount_money;
                    shopCarCourseItem.packageId = resultBean.package_id;
                    shopCarCourseItem.isOverdue = resultBean.is_overdue;

                    shopCarCourseItem.paymentPrice = resultBean.payment_price;


                    shopCarCourseItem.setName(resultBean.package_name);
                } else if ("2".equals(resultBean.type)) {//优惠方案
                    shopCarCourseItem.discountPlansId = resultBean.discount_plans_id;

                    shopCarCourseItem.setName(resultBean.discount_plans_name);
                } else if ("3".equals(resultBean.type)) {//试听课
                }


                parentMap.put("parentName", shopCarCourseItem);


                groupData.add(parentMap);


                List<Map<String, Object>> childList = new ArrayList<>();
                // sub_goods is iterated without a null check, so every bean must carry a list,
                // even an empty one.
                for (int j = 0; j < resultBean.sub_goods.size(); j++) {


                    Map<String, Object> childMap = new HashMap<String, Object>();


                    ShopCarDetailResponse.ResultBean.SubGoodsBean subGoodsBean = resultBean.sub_goods.get(j);

                    // Each sub-good is given its parent's type, which overwrites any value it
                    // arrived with.
                    subGoodsBean.type = resultBean.type;


                    childMap.put("childName", subGoodsBean);
                    childList.add(childMap);

                }

                // childData gets one list per group, even an empty one, so it always stays the
                // same length as groupData.
                childData.add(childList);
            }


            adapter.updateData(groupData, childData);
            // Groups in an ExpandableListView start collapsed, so each one is expanded to show
            // every sub-good at once.
            for (int k = 0; k < groupData.size(); k++) {
                swipe_target.expandGroup(k);
            }

            updateCartVisibility(hasCartItems);
        }


    }

    @Override
    public void showSubOrders(SubOrderListResponse subOrders) {
        // Only a true status opens SubOrderActivity, with userId, the ids saved at checkout and
        // "1" as the last argument.
        if (subOrders.status) {
            SubOrderActivity.start(this, userId, selectedCourseIds, "1");
        }
    }

    @Override
    public void showSubOrdersFor(String code, SubOrderListResponse errorResponse) {
        //API_GOODS_431  已失效，暂不能报名，请重新选择
        if ("API_GOODS_429".equals(code)) {
            // Code 429 lists the repeated courses, each formatted through R.string.course_name,
            // and adds the duplicate-selection notice. Code 431 builds the same list with the
            // expired notice, 430 reports max_number, and any other code shows nothing.
            List<String> repeat_course = errorResponse.result.repeat_course;
            StringBuilder builder = new StringBuilder();
            for (String courseName : repeat_course) {
                builder.append(String.format(getString(R.string.course_name), courseName));
            }
            showMessageDialog(builder.append("选择重复，请重新选择").toString());

        } else if ("API_GOODS_431".equals(code)) {
            List<String> repeat_course = errorResponse.result.repeat_course;
            StringBuilder builder = new StringBuilder();
            for (String courseName : repeat_course) {
                builder.append(String.format(getString(R.string.course_name), courseName));
            }
            showMessageDialog(builder.append("已失效，暂不能报名，请重新选择").toString());
        } else if ("API_GOODS_430".equals(code)) {
            showMessageDialog("亲爱的家长，孩子精力有限，一次性最多可给孩子报" + errorResponse.result.max_number + "门课程");
        }
    }

    public void showMessageDialog(String message) {
        // The dialog has one button and cannot be cancelled, so the user must press confirm, which
        // dismisses it.
        new SimpleTipDialog2.Builder()
                .setContext(getActivityContext())
                .setMessage(message)
                .setTitle("提示").setConfirmText("我知道了")
                .setSingleButton(true)
                .setCancelable(false)
                .setCallback(new SimpleTipDialog2.TipCallback() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }

                    @Override
                    public void onConfirm(DialogInterface dialog) {

                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                }).create().show();
    }


    @Override
    public String getPageName() {
        return "ShopCarActivity";
    }


    /**
     * Created together with the activity and handed to the adapter in setListeners. Each method
     * acts on this activity's views and presenter.
     */
    private ShopCarListener cartListener = new ShopCarListener() {

        @Override
        public void onSelectAllChanged(boolean isChecked) {
            //设置全选控制按钮
            id_cb_select_all.setChecked(isChecked);
        }

        @Override
        public void onCheckout(List<String> selectedCourseIds, List<String> invalidCourseNames) {

            // Invalid courses block the whole checkout, even when valid ones are also selected.
            // For example, one expired course among three selections shows the dialog and sends
            // nothing.
            if (!invalidCourseNames.isEmpty()) {
                StringBuilder stringBuilder = new StringBuilder();
                for (String name : invalidCourseNames) {
                    stringBuilder.append(String.format(getString(R.string.course_name), name));
                }
                showMessageDialog(stringBuilder.append("已失效，暂不能报名，请重新选择").toString());
                return;
            }

            if (selectedCourseIds.size() > 0) {
                // Saved before settle so that showSubOrders can reuse the same list.
                ShopCarActivity.this.selectedCourseIds = selectedCourseIds;

                ((ShopCarPresenter) presenter).settle(selectedCourseIds, userId);
            } else {
                showToast("您还没有选择结算商品");
            }
        }

        // An empty selection only shows a toast; otherwise the ids go to the presenter's
        // deleteCourses.
        @Override
        public void onDelete(List<String> selectedCourseIds) {
            //提交删除，根据返回结果刷新
            if (selectedCourseIds.isEmpty()) {
                showToast("请先选择删除的课程");
            } else {
                ((ShopCarPresenter) presenter).deleteCourses(selectedCourseIds);
            }
        }

        @Override
        public void onCourseClick(String goodsId) {
            // getActivity returns the outer activity, because this inside the listener would mean
            // the listener itself.
            CourseDetailsActivity.start(getActivity(), goodsId);
        }

        @Override
        public void onCategoryClick(String categoryId) {

            SearchFilter filter2 = new SearchFilter.SearchFilterBuilder()
                    .setCategoryId(categoryId)
                    .setShowCategory(true)
                    .build();
            SearchListActivity.start(ShopCarActivity.this, filter2);
        }

        @Override
        public void onEditModeChanged(boolean isEdit) {
            //改变编辑状态，改变合计和编辑
            setEditMode(isEdit);
        }

        // selectedCount is formatted into course_select_count, and totalPrice, already a string,
        // into total.
        @Override
        public void onSelectionChanged(int selectedCount, String totalPrice, double totalNames) {
            //改变选中结果
            tv_course_select_count.setText(String.format(ShopCarActivity.this.getString(R.string.course_select_count), selectedCount));

            id_tv_totalPrice.setText(String.format(ShopCarActivity.this.getString(R.string.total), totalPrice));
        }

        // The rule page URL is discountPlanDetailUrl with the plan id appended directly, with no
        // separator.
        @Override
        public void onPreferentialRuleClick(String discountPlansId) {
            //优惠规划服务协议
            WebClientActivity.startFromActivity(getActivityContext(), "优惠规则", AppConstants.discountPlanDetailUrl + discountPlansId, false);
        }

        @Override
        public void onCartVisibilityChanged(boolean isHasGoods) {

            // Lets the adapter switch between the list and the empty notice by the same rules as a
            // fresh load.
            updateCartVisibility(isHasGoods);
        }
    };

    /**
     * Returns this activity, for use inside cartListener where this would mean the listener.
     */
    public Activity getActivity() {
        return this;
    }
}
