/*
 * Shows an order-confirmation screen for shopping-cart items and submits the order. initViews
 * reads the launch extras and calls loadData, and the presenter reports students to
 * onChildrenLoaded, which picks a child and calls loadOrder. onSubOrderListLoaded then flattens
 * the priced order into typed rows for SubOrderAdapter. That load also fills goodsIds and
 * actualPrice, which every later submission sends, so a submission reflects the most recent list.
 * Presenter error callbacks map server codes to alert, choice or dial dialogs, and a successful
 * submission moves on to payment and closes this screen.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.api.response.SubOrderListResponse;
import com.renteto.parents.app.business.students.ui.AddChildActivity;
import com.renteto.parents.app.business.students.ui.MyChildrenActivity;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.jerryschool.utils.NumberFormatter;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.jerryschool.ui.mine.activity.MyOrdersActivity;
import com.renteto.parents.x.ui.mine.presenter.SubOrderPresenter;
import com.renteto.parents.x.ui.mine.view.SubOrderView;
import com.renteto.parents.jerryschool.ui.timetable.adapter.SubOrderAdapter;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.widget.TipDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Relies on presenter being a SubOrderPresenter, as created by buildPresenter, because every
 * presenter call here casts to that type.
 */
public class SubOrderActivity extends BaseMvpActivity implements SubOrderView {
    @Bind(R.id.rcv_sub_order)
    RecyclerView rcv_sub_order;
    @Bind(R.id.tv_sub_order)
    TextView tv_sub_order;
    @Bind(R.id.tv_real_cost)
    TextView tv_real_cost;
    @Bind(R.id.ll_sub_order_bottom)
    RelativeLayout ll_sub_order_bottom;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    /**
     * Compared with "2" while goodsIds is built: with "2" the package_id and goods_id values are
     * collected, otherwise the id values. It is also sent with each submission.
     */
    private String subOrderType;
    private String parentId;
    /**
     * Order total from the last successful list load, sent unchanged on submission; it is null
     * until then.
     */
    private String actualPrice;
    private SubOrderAdapter adapter;
    /**
     * Cart item ids from the launch intent, passed to each order-list request.
     */
    private List<String> shopCartIds;
    /**
     * Child the order is for. It is null when no student was loaded, which makes submitOrder only
     * show a toast and makes the list show an add-child row.
     */
    private StudentsResponse.Student selectedChild;
    /**
     * Rows handed to the adapter. After a successful load, index 0 is always the child row, which
     * onActivityResult relies on.
     */
    private List<SubOrderListResponse.ResultBean.DataBean.SubGoodsBean> subOrderItems = new ArrayList<>();
    /**
     * Ids sent on submission, cleared and rebuilt together with subOrderItems on each successful
     * load.
     */
    private List<String> goodsIds = new ArrayList<>();


    /**
     * Launches the screen; the extra keys must match the ones read in initViews. The cart id list
     * is cast to Serializable, so it must be a serializable implementation such as ArrayList, or
     * the cast throws ClassCastException.
     */
    public static void start(Activity activity, String parentId, List<String> shopCartIds, String subOrderType) {
        Intent intent = new Intent(activity, SubOrderActivity.class);
        intent.putExtra("subOrderType", subOrderType);
        intent.putExtra("parentID", parentId);
        intent.putExtra("SHOPCARIDS", (Serializable) shopCartIds);
        ActivityNavigator.launcher.startActivity(activity, intent);
    }

    @Override
    protected void initView() {
        // initViews must run first because it creates the adapter that initListeners attaches its
        // listener to; swapping the two calls would dereference a null adapter.
        initViews();
        initListeners();
    }

    public void initListeners() {
        // Submit clicks pass through RxHelper's click transformer before they reach submitOrder,
        // and the subscription is registered through addSubscription.
        addSubscription(RxView.clicks(tv_sub_order)
                .compose(RxHelper.<Void>clickTransformer())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void avoid) {
                        submitOrder();
                    }
                }));

        // Tapping the child row opens the add-child screen when no child is selected, or the
        // children list with the current selection otherwise.
        adapter.setOnSubOrderClickListener(new SubOrderAdapter.OnSubOrderClickListener() {
            @Override
            public void onHeadClick() {
                if (selectedChild == null) {
                    AddChildActivity.start(getCurrentActivity());
                } else {
                    MyChildrenActivity.start(getActivity(), true, selectedChild);
                }
            }
        });
        // Retrying from the empty page restarts the whole chain from loading students.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.EmptyPageRefreshListener() {
            @Override
            public void onRefresh() {
                ((SubOrderPresenter) presenter).loadStudents();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results with code 0, the cancelled result, are ignored. Request 5 with result 6 reloads
        // the students and so the whole order. Any other non-zero result is expected to carry a
        // SELECTED_CHILD extra, with non-null intent and extras.
        if (resultCode != 0) {
            if (requestCode == 5 && resultCode == 6) {
                loadData();
            } else {
                Bundle bundle = intent.getExtras();
                StudentsResponse.Student currentSubStu = (StudentsResponse.Student) bundle.get("SELECTED_CHILD");
                // A returned child is copied into the existing row 0 so the header updates, and
                // then the order is reloaded for that child id, which rebuilds every row.
                if (currentSubStu != null) {
                    selectedChild = currentSubStu;
                    subOrderItems.get(0).birthday = selectedChild.birthday;
                    subOrderItems.get(0).relation = selectedChild.relation;
                    subOrderItems.get(0).child_name = selectedChild.name;
                    subOrderItems.get(0).is_default = selectedChild.is_default;
                    subOrderItems.get(0).avatar = selectedChild.avatar;
                    subOrderItems.get(0).child_id = selectedChild.id;
                    subOrderItems.get(0).sex = selectedChild.sex;
                    subOrderItems.get(0).is_new_old_student = selectedChild.is_new_old_student;
                    loadOrder();
                }
            }

        }

    }


    public void initViews() {
        subOrderType = getIntent().getStringExtra("subOrderType");
        parentId = getIntent().getStringExtra("parentID");
        // Unchecked cast: the extra holds whatever list start put there.
        shopCartIds = (List<String>) getIntent().getSerializableExtra("SHOPCARIDS");
        //初始化RecyclerView,设置适配器
        rcv_sub_order.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SubOrderAdapter(this);
        rcv_sub_order.setAdapter(adapter);
        // Loading starts only after the adapter is attached, so the first rows always have an
        // adapter to go to.
        loadData();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Requests priced order rows for the cart. With no selected child a null child id is sent, and
     * the result still arrives in onSubOrderListLoaded.
     */
    public void loadOrder() {
        if (selectedChild != null) {
            ((SubOrderPresenter) presenter).loadGoodsOrders(shopCartIds, parentId, selectedChild.id);
        } else {
            ((SubOrderPresenter) presenter).loadGoodsOrders(shopCartIds, parentId, null);
        }
    }

    /**
     * Without a child only a toast is shown. Otherwise the current user id, the child, actualPrice
     * and goodsIds from the last list load are sent with flag "1"; the choice dialogs below resend
     * with "2" or "3".
     */
    public void submitOrder() {
        if (selectedChild == null) {
            showToast("请先添加您的孩子");
        } else {
            String userId = UserSession.getUserId();
            ((SubOrderPresenter) presenter).submitOrder(userId, selectedChild.id,
                    selectedChild.name, actualPrice, goodsIds, subOrderType, "1");
        }
    }

    public void loadData() {
        ((SubOrderPresenter) presenter).loadStudents();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_order;
    }

    @Override
    public void onSubOrderListError(String code, SubOrderListResponse result) {
        // Each code for a rejected list request builds its own message, and any other code shows
        // the server's code_user_msg. For 429 with repeat_course [A, B], the course_name format is
        // applied to A and then to B, and the fixed suffix follows.
        if ("API_GOODS_429".equals(code)) {
            //重复购买
            List<String> repeatIds = result.result.repeat_course;
            StringBuilder errorMsg = new StringBuilder();
            for (String repeatId : repeatIds) {
                errorMsg.append(String.format(getString(R.string.course_name), repeatId));
            }
            errorMsg.append("选择重复，请重新选择");
            showAlertDialog(errorMsg.toString());
        } else if ("API_GOODS_431".equals(code)) {
            // 过期商品
            List<String> overdueIds = result.result.overdue_goods;
            StringBuilder errorMsg = new StringBuilder();
            for (String overdueId : overdueIds) {
                errorMsg.append(String.format(getString(R.string.course_name), overdueId));
            }
            errorMsg
                    .append("已失效，暂不能报名，请重新选择");
            showAlertDialog(errorMsg.toString());
        } else if ("API_GOODS_430".equals(code)) {

            // Code 430 puts the server's max_number into the sentence as it arrives.
            showAlertDialog("亲爱的家长，孩子精力有限，一次性最多可给孩子报" + result.result.max_number
                    + "门课程");

        } else {
            showAlertDialog(result.code_user_msg);
        }
    }

    @Override
    public void onChildrenLoaded(List<StudentsResponse.Student> students) {
        // Hides the empty page but does not make the list visible; that happens in
        // onSubOrderListLoaded.
        emptyPage.setVisibility(View.GONE);
        // The first student becomes the selection. A null or empty list keeps the previous
        // selection, which is null on first load, and the order still loads.
        if (students != null && !students.isEmpty()) {
            selectedChild = students.get(0);
        }
        loadOrder();
    }

    /**
     * Hides the list and the bottom bar; only a successful list load shows them again.
     */
    @Override
    public void showEmptyPage() {
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showEmpty();
        rcv_sub_order.setVisibility(View.GONE);
        ll_sub_order_bottom.setVisibility(View.GONE);
    }


    public Activity getActivity() {
        return this;
    }

    /**
     * createPresenter delegates here, and the returned type is what every presenter cast in this
     * class expects.
     */
    protected SubOrderPresenter buildPresenter() {
        return new SubOrderPresenter();
    }

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }


    /**
     * Submission errors: 431 and 432 list course names from overdue_goods or goods_ids, with
     * student_name first for 432. 417 and 420 show result.msg, 418 and 406 offer a choice that can
     * resubmit, 606 offers a dial, 419 is only a toast, and anything else shows code_user_msg.
     */
    @Override
    public void onAddOrderError(String code, AddOrderResponse result) {
        if ("API_GOODS_431".equals(code)) {
            // 过期商品
            List<String> overdueIds = result.result.overdue_goods;
            StringBuilder errorMsg = new StringBuilder();
            for (String overdueId : overdueIds) {
                errorMsg.append(String.format(getString(R.string.course_name), overdueId));
            }
            errorMsg
                    .append("已失效，暂不能报名，请重新选择");
            showAlertDialog(errorMsg.toString());
        } else if ("API_GOODS_432".equals(code)) {
            StringBuilder errorMsg = new StringBuilder();
            errorMsg.append(result.result.student_name + "已报过");
            List<String> overdueIds = result.result.goods_ids;
            for (String overdueId : overdueIds) {
                errorMsg.append(String.format(getString(R.string.course_name), overdueId));
            }
            errorMsg
                    .append("无需重新报名,请返回重新选择");
            showAlertDialog(errorMsg.toString());
        } else if ("API_GOODS_430".equals(code)) {
            showAlertDialog("亲爱的家长，孩子精力有限，一次性最多可给孩子报" + result.result.max_number
                    + "门课程");
        } else if ("API_ORDER_417".equals(code) || "API_ORDER_420".equals(code)) {
            showAlertDialog(result.result.msg);
        } else if ("API_ORDER_418".equals(code)) {
            showOriginalOrderDialog(result);
        } else if ("API_ORDER_406".equals(code)) {
            showReselectDialog(result.result.msg);
        } else if ("API_GOODS_606".equals(code)) {
            showContactDialog(result.result.msg, result.result.telephone);
        } else if ("API_ORDER_419".equals(code)) {
            showToast(result.code_user_msg);
        } else {
            showAlertDialog(result.code_user_msg);
        }
    }

    @Override
    public void onAddOrderSuccess(AddOrderResponse response) {
        // A false status does nothing and leaves the user on this screen. On success the payment
        // screen opens and this one finishes, so back does not return to the submitted order.
        if (response.status) {
            PayOrderConfirmActivity.startWithPayment(getActivity(), response, true, "1");
            finish();
        }
    }


    @Override
    public void onSubOrderListLoaded(SubOrderListResponse response) {
        // When status is false nothing is rebuilt, yet setSubGoods below still hands over the
        // previous rows.
        if (response.status) {
            // A missing child does not stop the list: it still loads and shows an add-child row.
            if (selectedChild == null) showToast("您还没有绑定孩子");
            subOrderItems.clear();
            goodsIds.clear();
            rcv_sub_order.setVisibility(View.VISIBLE);
            ll_sub_order_bottom.setVisibility(View.VISIBLE);
            // actualPrice is kept for submission and shown with the server's formatting rules
            // through NumberFormatter.
            actualPrice = response.result.order_actual_price;
            // The total is shown through the mall_cost format with two-digit precision.
            tv_real_cost.setText(String.format(getString(R.string.mall_cost), NumberFormatter.format(actualPrice, NumberFormatter.Precision.BIT_2)));
            // 添加孩子信息
            SubOrderListResponse.ResultBean.DataBean.SubGoodsBean childInfo = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
            // Row 0 has item type 1. It is either a placeholder carrying only a name or a copy of
            // the selected child.
            if (selectedChild == null) {

                childInfo.itemType = 1;
                childInfo.child_name = "添加孩子";
            } else {
                childInfo.itemType = 1;
                childInfo.child_id = selectedChild.id;
                childInfo.avatar = selectedChild.avatar;
                childInfo.child_name = selectedChild.name;
                childInfo.is_default = selectedChild.is_default;
                childInfo.sex = selectedChild.sex;
                childInfo.birthday = selectedChild.birthday;
                childInfo.relation = selectedChild.relation;
                childInfo.is_new_old_student = selectedChild.is_new_old_student;
            }
            // Rows of item type 2 separate sections.
            SubOrderListResponse.ResultBean.DataBean.SubGoodsBean divider1 = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
            divider1.itemType = 2;
            subOrderItems.add(childInfo);
            subOrderItems.add(divider1);
            // Each entry adds rows by its type. Type "1" adds one id for the whole package and a
            // header with package_name, type "2" adds one id per course and a header with
            // discount_plans_name, and type "3" adds one id per course with no header or cost row.
            // Types 1 and 2 end with a type-5 cost row, every handled type ends with a divider,
            // and other types are skipped.
            for (SubOrderListResponse.ResultBean.DataBean dataBean : response.result.data) {
                if ("1".equals(dataBean.type)) {
                    if (subOrderType.equals("2")) {
                        goodsIds.add(dataBean.package_id);
                    } else {
                        goodsIds.add(dataBean.id);
                    }
                    SubOrderListResponse.ResultBean.DataBean.SubGoodsBean package2 = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
                    package2.itemType = 3;
                    package2.type = dataBean.type;
                    package2.package_name = dataBean.package_name;
                    subOrderItems.add(package2);
                    // The server's course objects are reused as rows, with itemType set to 4.
                    for (SubOrderListResponse.ResultBean.DataBean.SubGoodsBean course : dataBean.sub_goods) {
                        course.itemType = 4;
                        subOrderItems.add(course);
                    }
                    SubOrderListResponse.ResultBean.DataBean.SubGoodsBean cost = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
                    cost.itemType = 5;
                    cost.payment_price = dataBean.payment_price;
                    cost.discount_money = dataBean.discount_money;
                    subOrderItems.add(cost);
                    SubOrderListResponse.ResultBean.DataBean.SubGoodsBean divider2 = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
                    divider2.itemType = 2;
                    subOrderItems.add(divider2);
                } else if ("2".equals(dataBean.type)) {
                    SubOrderListResponse.ResultBean.DataBean.SubGoodsBean package2 = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
                    package2.itemType = 3;
                    package2.type = dataBean.type;
                    package2.discount_plans_name = dataBean.discount_plans_name;
                    subOrderItems.add(package2);
                    for (SubOrderListResponse.ResultBean.DataBean.SubGoodsBean course : dataBean.sub_goods) {
                        if (subOrderType.equals("2")) {
                            goodsIds.add(course.goods_id);
                        } else {
                            goodsIds.add(course.id);
                        }

                        course.itemType = 4;
                        subOrderItems.add(course);
                    }
                    SubOrderListResponse.ResultBean.DataBean.SubGoodsBean cost = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
                    cost.itemType = 5;
                    cost.discount_money = dataBean.discount_money;
                    cost.payment_price = dataBean.payment_price;
                    subOrderItems.add(cost);
                    SubOrderListResponse.ResultBean.DataBean.SubGoodsBean divider2 = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
                    divider2.itemType = 2;
                    subOrderItems.add(divider2);
                } else if ("3".equals(dataBean.type)) {
                    for (SubOrderListResponse.ResultBean.DataBean.SubGoodsBean course : dataBean.sub_goods) {
                        if (subOrderType.equals("2")) {
                            goodsIds.add(course.goods_id);
                        } else {
                            goodsIds.add(course.id);
                        }
                        course.itemType = 4;
                        subOrderItems.add(course);
                    }
                    SubOrderListResponse.ResultBean.DataBean.SubGoodsBean divider2 = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
                    divider2.itemType = 2;
                    subOrderItems.add(divider2);
                }
            }
            // Example: one type "1" entry with two courses plus one type "3" entry with one course
            // gives child, divider, header, course, course, cost, divider, course, divider and
            // this type-6 summary. That is ten rows and two goodsIds.
            SubOrderListResponse.ResultBean.DataBean.SubGoodsBean bottomInfo = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
            bottomInfo.itemType = 6;
            bottomInfo.order_original_price = response.result.order_original_price;
            bottomInfo.order_books_price = response.result.order_books_price;
            bottomInfo.order_discount_price = response.result.order_discount_price;
            bottomInfo.order_actual_price = response.result.order_actual_price;
            subOrderItems.add(bottomInfo);

        }
        adapter.setSubGoods(subOrderItems);
    }

    /**
     * The left button only dismisses. The right button opens the dialer with the server's
     * telephone number.
     */
    public void showContactDialog(String message, final String phone) {
        new TipDialog.Builder()
                .setContext(getCurrentActivity())
                .setMessage(message)
                .setTitle("提示")
                .setLeftButtonText("我知道了")
                .setRightButtonText("电话咨询")
                .setCanceledOnTouchOutside(false)
                .setListener(new TipDialog.DialogActionListener() {

                    @Override
                    public void onNegativeClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }


                    @Override
                    public void onPositiveClick(DialogInterface dialog) {
                        // ACTION_DIAL only opens the dialer with the number filled in; it places
                        // no call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        SubOrderActivity.this.startActivity(intent);
                        dialog.dismiss();
                    }


                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                })
                .build()
                .show();
    }


    /**
     * The left button closes the whole screen. The right button resubmits with parentId, the
     * selected child, actualPrice, goodsIds and flag "3", so it needs selectedChild to be
     * non-null.
     */
    public void showReselectDialog(String message) {
        new TipDialog.Builder()
                .setContext(getCurrentActivity())
                .setMessage(message)
                .setTitle("提示")
                .setLeftButtonText("返回重选")
                .setRightButtonText("继续支付")
                .setCanceledOnTouchOutside(false)
                .setListener(new TipDialog.DialogActionListener() {

                    @Override
                    public void onNegativeClick(DialogInterface dialog) {
                        dialog.dismiss();
                        finish();
                    }


                    @Override
                    public void onPositiveClick(DialogInterface dialog) {
                        ((SubOrderPresenter) presenter).submitOrder(parentId, selectedChild.id,
                                selectedChild.name, actualPrice, goodsIds, subOrderType, "3");
                        dialog.dismiss();
                    }


                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                })
                .build()
                .show();
    }

    /**
     * The left button opens MyOrdersActivity with arguments 0, 0 and leaves this screen open. The
     * right button resubmits the same order with flag "2".
     */
    public void showOriginalOrderDialog(AddOrderResponse result) {
        new TipDialog.Builder()
                .setContext(getCurrentActivity())
                .setMessage(result.result.msg)
                .setTitle("提示")
                .setLeftButtonText("支付原单")
                .setRightButtonText("继续支付")
                .setCanceledOnTouchOutside(false)
                .setListener(new TipDialog.DialogActionListener() {

                    @Override
                    public void onNegativeClick(DialogInterface dialog) {
                        MyOrdersActivity.start(getCurrentActivity(), 0, 0);
                        dialog.dismiss();
                    }


                    @Override
                    public void onPositiveClick(DialogInterface dialog) {
                        ((SubOrderPresenter) presenter).submitOrder(parentId, selectedChild.id, selectedChild.name, actualPrice, goodsIds, subOrderType, "2");
                        dialog.dismiss();
                    }


                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                })
                .build()
                .show();
    }

    /**
     * Single-button notice: only the right button is shown, so the negative callback has nothing
     * to do.
     */
    public void showAlertDialog(String message) {
        new TipDialog.Builder()
                .setContext(getCurrentActivity())
                .setMessage(message)
                .setTitle("提示")
                .setRightButtonText("我知道了")
                .setSingleButton(true)
                .setCanceledOnTouchOutside(false)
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
                .build()
                .show();
    }


    @Override
    public String getPageName() {
        return "SubOrderActivity";
    }

}
