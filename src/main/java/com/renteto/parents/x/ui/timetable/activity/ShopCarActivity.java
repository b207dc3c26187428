/*
 * Shows the logged-in user's shopping cart as an expandable list: one group per campus holding its
 * course goods, plus one trailing group that collects expired goods. onResume calls loadShopCar,
 * which resets the lists and asks ShopCartPresenter to fetch the cart; the ShopCarView methods
 * then rebuild the lists, show errors or handle verification results. ShopCarAdapter events arrive
 * through the shopCarCallback object, which triggers deletions, order verification and navigation
 * to other screens. parentItems and childItems are rebuilt on each load and handed to the adapter
 * with setData, and any edit result reloads the whole cart.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.EditShopCarStateResponse;
import com.renteto.parents.api.response.OrderVerificationResponse;
import com.renteto.parents.api.response.ShopCarDetailResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.enter.activity.PwdLoginActivity;
import com.renteto.parents.x.ui.homepage.activity.CampusDetailActivity;
import com.renteto.parents.x.ui.homepage.activity.CourseSearchListTempletFitstActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.timetable.adapter.ShopCarAdapter;
import com.renteto.parents.x.ui.timetable.entity.CourseSelection;
import com.renteto.parents.x.ui.timetable.entity.TimeTableItem;
import com.renteto.parents.x.ui.timetable.presenter.ShopCartPresenter;
import com.renteto.parents.x.ui.timetable.view.TimetableView;
import com.renteto.parents.x.ui.timetable.view.ShopCarView;
import com.renteto.parents.jerryschool.utils.AppConstants;
import com.renteto.parents.jerryschool.utils.CacheUtils;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.widget.TipDialog;
import com.renteto.parents.x.widget.adapter.SingleChoiceAdapter;
import com.renteto.parents.x.widget.dialog.DefaultDialogStyle;
import com.renteto.parents.x.widget.dialog.DialogStyle;
import com.renteto.parents.x.widget.dialog.SheetDialog;
import com.renteto.parents.x.widget.dialog.SheetItemListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter comes from newPresenter and is cast to ShopCartPresenter at each use.
 */
public class ShopCarActivity extends BaseMvpActivity implements ShopCarView {
    /**
     * Created once in initAdapter; loads refresh it with setData instead of replacing it.
     */
    private ShopCarAdapter shopCarAdapter;

    /**
     * Delegates to newPresenter so the presenter type is chosen in one place.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Opens the cart only when a session is logged in; otherwise it starts a login screen instead
     * of the cart.
     */
    public static void launch(Activity activity, SearchFilter searchFilter) {
        if (UserSession.isLoggedIn()) {
            Intent intent = new Intent(activity, ShopCarActivity.class);
            ActivityNavigator.INSTANCE.startActivity(activity, intent);
        } else {
            // The JiaYi environment opens the password login with no target. Every other branch
            // builds a LoginActivity.Target whose activityClass is this activity and passes it to
            // the login screen.
            switch (AppConfig.environment) {
                case JiaYi:
                    PwdLoginActivity.start(activity, null);
                    break;
                case Jerry:
                case TengFei:
                    LoginActivity.Target target = new LoginActivity.Target<>();
                    target.activityClass = ShopCarActivity.class;
                    LoginActivity.start(activity, target);
                    break;
                default:
                    LoginActivity.Target target1 = new LoginActivity.Target<>();
                    target1.activityClass = ShopCarActivity.class;
                    LoginActivity.start(activity, target1);
            }
        }
    }

    /**
     * The adapter must exist before setListeners registers the callback on it, which is why
     * initAdapter runs first.
     */
    @Override
    protected void initView() {
        initAdapter();
        setListeners();
    }

    public void setListeners() {
        shopCarAdapter.setCallback(shopCarCallback);
        // Pull-to-refresh stops the refresh indicator at once, without waiting for the presenter,
        // and then reloads the cart.
        stl_load_more.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                stl_load_more.setRefreshing(false);
                loadShopCar();
            }
        });

        // The retry action on the error page reloads the cart in the same way.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.EmptyPageRefreshListener() {
            @Override
            public void onRefresh() {
                loadShopCar();
            }
        });
    }

    /**
     * Used together with the error page: hides the list, the empty-cart panel, the footer and the
     * edit button, so only emptyPage remains visible.
     */
    private void hideCartViews() {
        swipe_target.setVisibility(View.GONE);
        id_rl_cart_is_empty.setVisibility(View.GONE);
        id_rl_foot.setVisibility(View.GONE);
        tv_shop_car_edit.setVisibility(View.GONE);
    }

    /**
     * With true it shows the list, footer and edit button and hides the empty-cart panel; with
     * false it does the reverse, for example when the server returns no campuses.
     */
    private void showCartContent(boolean show) {
        if (show) {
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

    /**
     * Reloading on every resume means that coming back from checkout or search shows the cart's
     * current contents.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadShopCar();
    }

    /**
     * Does nothing when the user is logged out. Otherwise it clears the screen state first, then
     * sends the user id and the cached latitude and longitude to the presenter.
     */
    public void loadShopCar() {
        if (UserSession.isLoggedIn()) {
            clearCart();
            String lat = CacheUtils.getLocationLat();
            String lng = CacheUtils.getLocationLng();
            ((ShopCartPresenter) presenter).loadShopCart(UserSession.getUserId(), lat, lng);
        }
    }

    /**
     * Dismisses any open group-choice sheet, assigns new empty lists and resets select-all, the
     * count ("0") and the total ("0.00"). Because new list objects are assigned rather than
     * cleared, showShopCarList fills fresh lists and hands them over with setData.
     */
    public void clearCart() {
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
        parentItems = new ArrayList<>();
        childItems = new ArrayList<>();
        shopCarAdapter.notifyDataSetChanged();
        id_cb_select_all.setChecked(false);
        tv_course_select_count.setText(getString(R.string.course_select_count, "0"));
        id_tv_totalPrice.setText(getString(R.string.total, "0.00"));

    }

    /**
     * The adapter starts with the initial empty lists. The list's item click listener is empty, so
     * taps on rows do nothing at this level.
     */
    public void initAdapter() {
        shopCarAdapter = new ShopCarAdapter(this, parentItems, childItems);
        swipe_target.setAdapter(shopCarAdapter);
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

    /**
     * These fields are filled by ShopCarActivity$$ViewBinder. They are null before binding and
     * after unbind.
     */
    @Bind(R.id.swipe_target)
    ExpandableListView swipe_target;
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
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.stl_load_more)
    SwipeToLoadLayout stl_load_more;


    /**
     * One handler serves all five clickable views and dispatches on the view id.
     */
    @OnClick({R.id.tv_shop_car_edit, R.id.id_cb_select_all, R.id.id_tv_totalCount_jiesuan, R.id.id_tv_delete_all, R.id.tv_go_select})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_shop_car_edit:
                if (view instanceof TextView) {
                    TextView editTextView = (TextView) view;
                    // The edit button's own label acts as the mode flag. While it reads 编辑, a tap
                    // enters edit mode; any other text (完成, set by setEditing(true)) leaves it.
                    // The adapter and the layout are switched together so they stay in step.
                    if ("编辑".equals(editTextView.getText())) {
                        shopCarAdapter.setEditMode(true);
                        setEditing(true);
                    } else {
                        shopCarAdapter.setEditMode(false);
                        setEditing(false);
                    }
                }

                break;
            case R.id.tv_go_select:
                // templet001 opens the templated course search with an empty filter. Any other
                // template opens SearchListActivity with an empty keyword, flagged as coming from
                // the cart.
                switch (AppConfig.templet) {
                    case templet001:
                        CourseSearchListTempletFitstActivity.start(getActivity(), new SearchFilter.Builder().build(), null);
                        break;
                    default:
                        SearchFilter searchFilter=new SearchFilter.Builder().keyword("").fromShopCar(true).build();
                        SearchListActivity.launch(this,searchFilter);
                        break;

                }
                break;
            case R.id.id_cb_select_all:
                if (view instanceof CheckBox) {
                    CheckBox selectAll = (CheckBox) view;
                    // A CheckBox has already toggled when its click listener runs, so isChecked
                    // gives the state the user just chose.
                    shopCarAdapter.setAllChecked(selectAll.isChecked());
                }

                break;
            case R.id.id_tv_totalCount_jiesuan:
                // Settling and deleting are delegated to the adapter; the activity keeps no
                // selection of its own.
                shopCarAdapter.settle();
                break;
            case R.id.id_tv_delete_all:
                shopCarAdapter.deleteSelected();
                break;
        }
    }

    private boolean editing = false;

    /**
     * true swaps the normal footer row (INVISIBLE, so it keeps its space) for the editing row with
     * its delete button, and removes the totals section and the course detail text (GONE). false
     * restores the normal layout and the 编辑 label.
     */
    public void setEditing(boolean editing) {
        if (editing) {
            tv_shop_car_edit.setText("完成");
            id_ll_normal_all_state.setVisibility(View.INVISIBLE);
            id_ll_editing_all_state.setVisibility(View.VISIBLE);
            id_rl_normal_all_state.setVisibility(View.GONE);
            tv_course_detail.setVisibility(View.GONE);
        } else {
            tv_shop_car_edit.setText("编辑");
            id_ll_normal_all_state.setVisibility(View.VISIBLE);
            id_ll_editing_all_state.setVisibility(View.INVISIBLE);
            id_rl_normal_all_state.setVisibility(View.VISIBLE);
            tv_course_detail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each group map holds a TimeTableItem under "parentName". childItems holds the matching list
     * at the same index, where each map holds a goods bean under "childName". The two lists must
     * keep the same length and order.
     */
    List<Map<String, Object>> parentItems = new ArrayList<>();
    List<List<Map<String, Object>>> childItems = new ArrayList<>();
    /**
     * Tags of the only selection group, sent for verification when settling produces exactly one
     * group.
     */
    private List<String> selectedCourseIds = new ArrayList<>();
    /**
     * The groups currently offered in the choice sheet. onChoose reads tags by the tapped
     * position, so this list must match what the sheet displays.
     */
    private List<CourseSelection> choiceSelections = new ArrayList<>();
    /**
     * Built on first use and reused afterwards; clearCart dismisses it whenever the cart reloads.
     */
    private SheetDialog bottomDialog;
    private DialogStyle dialogStyle;
    private SingleChoiceAdapter choiceAdapter;

    /**
     * Receives adapter events. Each method below is described by what it does, which can differ
     * from its name.
     */
    private TimetableView shopCarCallback = new TimetableView() {

        // Sends the ids that showShopCarList marked as expired to the presenter for removal; an
        // empty list sends nothing.
        @Override
        public void showLoading() {
            // 清除已失效的课程
            if (!invalidCourseIds.isEmpty()) {
                ((ShopCartPresenter) presenter).editShopCart(invalidCourseIds);
            }
        }

        // Shows the cart list when true and the empty-cart panel when false.
        @Override
        public void setSubmitEnabled(boolean enable) {
            showCartContent(enable);
        }


        // Copies the value it receives onto the select-all checkbox.
        @Override
        public void setRefreshing(boolean refreshing) {
            id_cb_select_all.setChecked(refreshing);
        }

        // Opens the campus detail page for the given campus id.
        @Override
        public void showError(String campusId) {
            CampusDetailActivity.start(getHostActivity(), campusId);
        }

        // Expired names take precedence: if any are present, they are listed in an alert and
        // nothing is verified. For names [A, B], the text is course_name(A), then course_name(B),
        // then the expiry notice. Otherwise, zero groups show a toast, exactly one group is
        // verified directly, and two or more groups are offered in a bottom sheet where the chosen
        // one is verified.
        @Override
        public void showTimetable(final List<CourseSelection> selections, List<String> expiredNames) {
            if (!expiredNames.isEmpty()) {
                StringBuilder stringBuilder = new StringBuilder();
                for (String courseName : expiredNames) {
                    stringBuilder.append(getString(R.string.course_name, courseName));
                }
                stringBuilder.append("已失效，暂不能报名，请重新选择");
                showAlert(stringBuilder.toString());
            } else {
                if (selections.size() > 0) {
                    if (selections.size() == 1) {
                        CourseSelection selection = selections.get(0);
                        // 只有一组，直接校验订单
                        selectedCourseIds = selection.tags;
                        ((ShopCartPresenter) presenter).verifyOrder(UserSession.getUserId(), selectedCourseIds);
                    } else {
                        // 多组，显示选项
                        if (choiceAdapter == null || dialogStyle == null) {
                            // The dialog style and choice adapter are created once; later calls
                            // only replace the adapter's data.
                            dialogStyle = new DefaultDialogStyle();
                            choiceAdapter = new SingleChoiceAdapter(getActivity(), new SingleChoiceAdapter.SingleChoiceListener() {
                                @Override
                                public void onChoose(int position) {
                                    ((ShopCartPresenter) presenter).verifyOrder(UserSession.getUserId(), choiceSelections.get(position).tags);
                                }
                            });
                        }
                        // Stored before the sheet opens, so onChoose indexes the list that is now
                        // on screen.
                        choiceSelections = selections;
                        choiceAdapter.setData(selections);
                        showBottomDialog(dialogStyle, Gravity.BOTTOM, choiceAdapter, false);
                    }
                } else {
                    showToast("您还没有选择结算商品");
                }
            }
        }

        // The sheet is built only on the first call, so on later calls the style, gravity and
        // cancelable arguments have no effect. The same choiceAdapter is passed each time, so its
        // new data still appears.
        private void showBottomDialog(DialogStyle style, int gravity, BaseAdapter adapter, boolean canCancel) {
            if (bottomDialog == null) {
                View foot = View.inflate(getActivity(), R.layout.merchant_dialog_foot, null);
                bottomDialog = SheetDialog.newBuilder(getActivity())
                        .setStyle(style)
                        .setFooter(foot)
                        .setHeader(R.layout.merchant_dialog_head)
                        .setExpanded(false)
                        .setGravity(gravity)
                        .setAdapter(adapter)
                        .setOnItemClickListener(new SheetItemListener() {
                            @Override
                            public void onItemClick(SheetDialog dialog, Object item, View view, int position) {

                            }
                        })
                        .setCancelable(canCancel)
                        .create();
                // The footer's close view dismisses the sheet; the sheet was built with
                // setCancelable(canCancel), and the only caller passes false.
                foot.findViewById(R.id.tv_dialog_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomDialog.dismiss();
                    }
                });
            }
            // Shows the sheet whether it was just built or already existed.
            bottomDialog.show();

        }

        // Sends the given ids to the presenter for deletion, or shows a toast when the list is
        // empty. showEditResult then reloads the cart.
        @Override
        public void showOptions(List<String> courseIds) {
            if (!courseIds.isEmpty()) {
                ((ShopCartPresenter) presenter).editShopCart(courseIds);
            } else {
                showToast("请先选择删除的课程");
            }
        }

        // Opens the course detail page for the id.
        @Override
        public void showMessage(String id) {
            CourseDetailsActivity.start(getActivity(), id);
        }

        // Runs a search with the id as the keyword, flagged as coming from the cart.
        @Override
        public void showDate(String id) {
            SearchFilter searchFilter = new SearchFilter.Builder().keyword(id).fromShopCar(true).build();
            SearchListActivity.launch(ShopCarActivity.this, searchFilter);
        }

        // Writes the selected count into the count text. The total line is formatted from the
        // second argument, the string, not from the double.
        @Override
        public void showCourseInfo(int selectedCount, String selectedCourseIds, double selectedCoursePrice) {
            tv_course_select_count.setText(getString(R.string.course_select_count, selectedCount + ""));
            id_tv_totalPrice.setText(getString(R.string.total, selectedCourseIds));
        }

        // Opens the discount rules web page, with the id appended to the rules URL.
        @Override
        public void showTime(String id) {

            WebClientActivity.startFromActivity(getHostActivity(), "优惠规则", AppConstants.DISCOUNT_RULES_URL + id, false);
        }
    };

    /**
     * Factory used by createPresenter. The casts to ShopCartPresenter elsewhere depend on it
     * returning this type.
     */
    protected ShopCartPresenter newPresenter() {
        return new ShopCartPresenter();
    }

    /**
     * Any edit result, whether expired or selected courses were removed, triggers a full reload
     * rather than a local update.
     */
    @Override
    public void showEditResult(EditShopCarStateResponse response) {
        loadShopCar();
    }

    /**
     * Shows the error page with its retry action and hides every cart view.
     */
    @Override
    public void showEmpty() {
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showError();
        hideCartViews();
    }

    /**
     * Ids of expired goods found by the latest showShopCarList; a new list is created on each
     * rebuild.
     */
    private List<String> invalidCourseIds;

    /**
     * Rebuilds the list data from the response, always resetting to non-edit mode first. A null
     * response shows the empty-cart panel. Otherwise each campus becomes a group, expired goods
     * from all campuses move into one extra group at the end, and every group is expanded.
     */
    @Override
    public void showShopCarList(List<ShopCarDetailResponse.ResultBean> campuses) {
        emptyPage.setVisibility(View.GONE);
        id_rl_foot.setVisibility(View.VISIBLE);
        shopCarAdapter.setEditMode(false);
        setEditing(false);

        if (campuses == null) {
            showCartContent(false);
        } else {
            showCartContent(true);
            invalidCourseIds = new ArrayList<>();
            int index = 0;
            List<Map<String, Object>> expireList = new ArrayList<>();
            // Walks campuses, then merchant entries, then goods. A campus contributes a group only
            // if at least one of its goods has not expired.
            for (int i = 0; i < campuses.size(); i++) {
                TimeTableItem timeTableItem = new TimeTableItem();
                ShopCarDetailResponse.ResultBean campus = campuses.get(i);
                Map<String, Object> parentMap = new HashMap<>();
                // The group's TimeTableItem reuses existing fields: date holds the campus id and
                // time holds the campus name.
                timeTableItem.date = campus.campus_id;
                timeTableItem.setStatus(campus.campus_name);
                timeTableItem.time = campus.campus_name;
                parentMap.put("parentName", timeTableItem);
                List<Map<String, Object>> childList = new ArrayList<>();

                for (int j = 0; j < campus.campus_sub_goods.size(); j++) {
                    ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean subGoodsMerchantBean = campus.campus_sub_goods.get(j);
                    for (int k = 0; k < subGoodsMerchantBean.sub_goods.size(); k++) {
                        index++;
                        Map<String, Object> childMap = new HashMap<>();
                        ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean goodsBean = subGoodsMerchantBean.sub_goods.get(k);
                        // is_overdue "1" marks expired goods. Their maps go to expireList and
                        // their ids to invalidCourseIds instead of into the campus group.
                        if ("1".equals(goodsBean.is_overdue)) {
                            // 过期
                            invalidCourseIds.add(goodsBean.id);
                            childMap.put("childName", goodsBean);
                            expireList.add(childMap);
                        } else {
                            // 可用
                            if ("2".equals(subGoodsMerchantBean.type)) {
                                // 优惠方案
                                if (k == 0) {
                                    // The first goods (k == 0) of a type "2" or type "1" entry is
                                    // marked isHead, which marks the start of that entry's block.
                                    goodsBean.isHead = true;
                                }
                                // A type "2" entry carries a discount plan, and its id and name
                                // are copied onto each of its goods.
                                goodsBean.discount_plans_id = subGoodsMerchantBean.discount_plans_id;
                                goodsBean.discount_plans_name = subGoodsMerchantBean.discount_plans_name;
                            } else if ("1".equals(subGoodsMerchantBean.type)) {
                                // 套课
                                if (k == 0) {
                                    goodsBean.isHead = true;
                                }
                                // A type "1" entry carries package data. Its id, prices, package
                                // id, package name and overdue flag are copied onto each goods,
                                // overwriting the goods' own id.
                                goodsBean.id = subGoodsMerchantBean.id;
                                goodsBean.original_price = subGoodsMerchantBean.original_price;
                                goodsBean.package_price = subGoodsMerchantBean.package_price;
                                goodsBean.books_money_sum = subGoodsMerchantBean.books_money_sum;
                                goodsBean.discount_money = subGoodsMerchantBean.discount_money;
                                goodsBean.package_id = subGoodsMerchantBean.package_id;
                                goodsBean.is_overdue = subGoodsMerchantBean.is_overdue;
                                goodsBean.payment_price = subGoodsMerchantBean.payment_price;
                                goodsBean.package_name = subGoodsMerchantBean.package_name;
                            } else if ("3".equals(subGoodsMerchantBean.type)) {

                            } else if ("4".equals(subGoodsMerchantBean.type)) {

                            }
                            // Goods of entries with other types are added unchanged.
                            childMap.put("childName", goodsBean);
                            childList.add(childMap);
                        }
                    }
                }
                // Skipping empty groups keeps the two lists aligned and drops campuses whose goods
                // have all expired.
                if (!childList.isEmpty()) {
                    parentItems.add(parentMap);
                    childItems.add(childList);
                }
            }
            if (!expireList.isEmpty()) {
                // 失效的商品
                TimeTableItem timeTableItem = new TimeTableItem();
                // subtitle "1" marks this as the expired-goods group; it has no campus id or name.
                timeTableItem.subtitle = "1";
                Map<String, Object> map = new HashMap<>();
                map.put("parentName", timeTableItem);
                parentItems.add(map);
                childItems.add(expireList);
            }


            // Hands the newly built lists to the adapter; until this point, clearCart's empty
            // lists were only assigned on the activity.
            shopCarAdapter.setData(parentItems, childItems);

            // Groups are expanded after setData so the indices match the new data. For example,
            // two campuses plus an expired group expand indices 0, 1 and 2.
            for (int i = 0; i < parentItems.size(); i++) {
                swipe_target.expandGroup(i);// 默认展开所有分组
            }
        }

    }

    /**
     * Opens order submission with the code and course ids, passing "1" as the last argument.
     */
    @Override
    public void showSelectionResult(String code, List<String> courseIds) {
        SubOrderActivity.start(this, code, courseIds, "1");
    }

    /**
     * Maps each code to an alert. 429 lists the repeated course names, 431 lists the expired
     * goods, 430 shows the server's maximum number of courses, and 436 says the order contains
     * several merchants. Any other code shows nothing.
     */
    @Override
    public void showVerificationResult(String code, OrderVerificationResponse response) {

        if ("API_GOODS_429".equals(code)) {
            List<String> list = response.result.repeat_course;
            StringBuilder stringBuilder = new StringBuilder();
            for (String courseName : list) {
                stringBuilder.append(getString(R.string.course_name, courseName));
            }
            stringBuilder.append("选择重复，请重新选择");
            showAlert(stringBuilder.toString());

        } else if ("API_GOODS_431".equals(code)) {
            List<String> list = response.result.overdue_goods;
            StringBuilder stringBuilder = new StringBuilder();
            for (String courseName : list) {
                stringBuilder.append(getString(R.string.course_name, courseName));
            }
            stringBuilder.append("已失效，暂不能报名，请重新选择");
            showAlert(stringBuilder.toString());
        } else if ("API_GOODS_430".equals(code)) {
            showAlert("亲爱的家长，孩子精力有限，一次性最多可给孩子报" + response.result.max_number + "门课程");
        } else if ("API_GOODS_436".equals(code)) {
            showAlert("一个订单中有多个商家");
        }
    }

    /**
     * Shows a single-button dialog that the back key does not close; its right button dismisses
     * it.
     */
    public void showAlert(String message) {
        new TipDialog.Builder()
                .setContext(getHostActivity())
                .setMessage(message)
                .setTitle("提示")
                .setRightButtonText("我知道了")
                .setSingleButton(true)
                .setCancelableByBack(false)
                .setListener(new TipDialog.DialogActionListener() {
                    @Override
                    public void onNegativeClick(DialogInterface dialog) {

                    }

                    @Override
                    public void onPositiveClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .build().show();

    }

    @Override
    public String getPageName() {
        // Fixed page name returned to the base activity.
        return "ShopCarActivity";
    }

    /**
     * Returns this activity. Anonymous classes call it where they need the outer Activity, because
     * this inside them refers to the inner object.
     */
    public Activity getActivity() {
        return this;
    }
}
