/*
 * Screen for confirming and submitting a course order. It gets the order summary as a Parcelable
 * extra, shows it, and asks the presenter for the parent's children and then for the campuses of
 * the chosen child. Presenter callbacks (onStudentsLoaded, onCampusLoaded, onOrderSuccess,
 * onOrderError) fill the shared fields selectedStudent, campusList and selectedCampus, which
 * submitOrder and the resubmit buttons in the dialogs read. Campus requests need orderInfo, so
 * bindOrderInfo has to run before them. Child and campus pickers return their choices through
 * onActivityResult, and the no-campus dialog can place a phone call after a runtime permission
 * check.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.ApiInitializer;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.OtoCampusResponse;
import com.renteto.parents.api.response.OtoSubmitResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.jerryschool.utils.AppConstants;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.app.business.students.ui.AddChildActivity;
import com.renteto.parents.app.business.students.ui.MyChildrenActivity;
import com.renteto.parents.jerryschool.ui.mine.widget.adapter.RelationHelper;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.mine.presenter.OtoOrderPresenter;
import com.renteto.parents.x.ui.mine.activity.CampusSelectActivity;
import com.renteto.parents.jerryschool.ui.mine.activity.MyOrdersActivity;
import com.renteto.parents.x.ui.mine.view.OtoCampusView;
import com.renteto.parents.x.widget.TipDialog;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import rx.functions.Action1;

public class OtoSubOrderActivity extends BaseMvpStatusActivity implements OtoCampusView {
    @Bind(R.id.tvSubOrder)
    TextView tvSubOrder;
    @Bind(R.id.realCost)
    TextView realCost;
    @Bind(R.id.ll_sub_order_bottom)
    RelativeLayout ll_sub_order_bottom;
    @Bind(R.id.tv_nick_name)
    TextView tv_nick_name;
    @Bind(R.id.rl_head)
    RelativeLayout rl_head;
    @Bind(R.id.iv_default)
    ImageView iv_default;
    @Bind(R.id.iv_student_status)
    ImageView iv_student_status;
    @Bind(R.id.civ_head)
    CircleImageView civ_head;
    @Bind(R.id.tv_relation)
    TextView tv_relation;
    @Bind(R.id.courseName)
    TextView courseName;
    @Bind(R.id.courseModel)
    TextView courseModel;
    @Bind(R.id.courseHour)
    TextView courseHour;
    @Bind(R.id.coursePrice)
    TextView coursePrice;
    @Bind(R.id.courseOtoImg)
    ImageView courseOtoImg;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    @Bind(R.id.chooseCampus)
    RelativeLayout chooseCampus;
    @Bind(R.id.textCampus)
    TextView textCampus;
    @Bind(R.id.textCampusDetails)
    TextView textCampusDetails;
    @Bind(R.id.checkboxLayout)
    LinearLayout checkboxLayout;
    @Bind(R.id.agreement)
    TextView agreement;

    /**
     * Order summary read from the "OTOSUBMITBEAN" extra; it stays null if the extra is missing.
     * Its ids feed every campus load and every order submission.
     */
    private OtoSubmitResponse.ResultBean orderInfo;
    /**
     * Either the first child from the latest load or the one returned by the child picker. While
     * it is null, tapping the header opens the add-child screen and submitting is refused.
     */
    private StudentsResponse.Student selectedStudent;
    /**
     * Set to the first campus by onCampusLoaded when the type is "1" and the list is non-empty, or
     * to the picker's result; cleared to null in every other campus case.
     */
    private OtoCampusResponse.ResultBean.Campus selectedCampus;
    /**
     * The latest campus list from the presenter, stored before any checks. A null or empty list
     * disables the campus picker and makes submitOrder show the no-campus dialog.
     */
    private List<OtoCampusResponse.ResultBean.Campus> campusList;
    /**
     * Built lazily on first use and reused afterwards, so its message keeps the service phone
     * number read at build time.
     */
    private TipDialog noCampusDialog;


    /**
     * The casts to OtoOrderPresenter throughout this class rely on this returning the instance
     * built by newPresenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The extra key "OTOSUBMITBEAN" must match the one read in bindOrderInfo. The bean travels as
     * a Parcelable.
     */
    public static void start(Activity activity, OtoSubmitResponse.ResultBean bean) {
        Intent intent = new Intent(activity, OtoSubOrderActivity.class);
        intent.putExtra("OTOSUBMITBEAN", bean);
        ActivityNavigator.INSTANCE.startActivity(activity, intent);
    }

    /**
     * The order summary is read before the clicks are bound, and bindOrderInfo also starts the
     * student load through refreshData.
     */
    @Override
    protected void onViewReady() {
        bindOrderInfo();
        bindClicks();
    }

    @Override
    protected void initViews() {
        setToolbarTitle("提交订单");
    }

    /**
     * Asks for the children list; bindOrderInfo makes the same request through refreshData.
     */
    @Override
    protected void initData() {
        ((OtoOrderPresenter) presenter).loadStudents();
    }

    public void bindClicks() {
        // Every click stream passes through RxHelper.throttle and is registered with
        // addSubscription.
        addSubscription(RxView.clicks(chooseCampus)
                .compose(RxHelper.<Void>throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // With no campuses loaded, the tap does nothing and the picker never
                        // opens.
                        if (campusList != null && !campusList.isEmpty())
                            CampusSelectActivity.start(getContext(), campusList);
                    }

                }));

        addSubscription(RxView.clicks(tvSubOrder)
                .compose(RxHelper.<Void>throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The agreement checkbox gates submission; without the tick, only a
                        // reminder toast is shown.
                        if (checkbox.isChecked()) {
                            submitOrder();
                        } else {
                            showToast("请先查看并勾选购买协议哦~");
                        }
                    }
                }));


        addSubscription(RxView.clicks(rl_head)
                .compose(RxHelper.<Void>throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // With no child yet, the tap leads to adding one; otherwise the children
                        // list opens with true and the current child. Its result comes back
                        // through the last branch of onActivityResult.
                        if (selectedStudent == null) {
                            AddChildActivity.start(getContext());
                        } else {
                            MyChildrenActivity.start(getActivity(), true, selectedStudent);
                        }
                    }
                }));

        addSubscription(RxView.clicks(agreement)
                .compose(RxHelper.<Void>throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The agreement page URL is AppConstants.agreementUrl, followed by the app
                        // id and then "/type:1".
                        WebClientActivity.startFromActivity(getContext(), "购买协议", AppConstants.agreementUrl + ApiInitializer.getAppId() + "/type:1", false);
                    }
                }));
    }

    /**
     * Shows the default badge only when is_default is "1". The status icon is set for "1" (new)
     * and "2" (older); any other value leaves the icon from the previously shown child. The
     * relation line is written only when relation, sex and birthday are all non-empty, and
     * Integer.valueOf throws NumberFormatException if relation or sex is not numeric. For example,
     * relation "1" and sex "2" give RelationHelper's title, two spaces, then the birthday text.
     */
    public void showStudent(StudentsResponse.Student selectedStudent) {
        if ("1".equals(selectedStudent.is_default)) {
            iv_default.setVisibility(View.VISIBLE);
        } else {
            iv_default.setVisibility(View.GONE);
        }
        if ("1".equals(selectedStudent.is_new_old_student)) {
            Glide.with(ParentApplication.getAppContext()).load(R.mipmap.new_student).into(iv_student_status);
        } else if ("2".equals(selectedStudent.is_new_old_student)) {
            Glide.with(ParentApplication.getAppContext()).load(R.mipmap.older_student).into(iv_student_status);
        }
        Glide.with(ParentApplication.getAppContext())
                .load(selectedStudent.avatar)
                .dontAnimate()
                .placeholder(R.mipmap.ic_default_child)
                .into(civ_head);
        tv_nick_name.setText(selectedStudent.name);
        if (!TextUtils.isEmpty(selectedStudent.relation) && !TextUtils.isEmpty(selectedStudent.sex) && !TextUtils.isEmpty(selectedStudent.birthday))
            tv_relation.setText(RelationHelper.getRelationTitle(Integer.valueOf(selectedStudent.relation), Integer.valueOf(selectedStudent.sex)) + "  " + selectedStudent.birthday);

    }


    /**
     * A result code of 0 returns at once, so no branch reads data in that case. The pair 5/6
     * reloads the children and 36/37 takes the picked campus. Any other non-zero pair is read as a
     * child selection under "SELECTED_CHILD"; a null child is ignored, and a non-null one replaces
     * the current child, requests its campuses with orderInfo.oto_id and redraws the header.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 0) return;
        if (requestCode == 5 && resultCode == 6) {
            refreshData();
        } else if (requestCode == 36 && resultCode == 37) {
            Bundle bundle = data.getExtras();
            selectedCampus = (OtoCampusResponse.ResultBean.Campus) bundle.get("CAMPUS_ADDRESS");
            textCampus.setText(selectedCampus.name);
            textCampusDetails.setText(selectedCampus.address);
        } else {
            Bundle bundle = data.getExtras();
            StudentsResponse.Student student = (StudentsResponse.Student) bundle.get("SELECTED_CHILD");
            if (student != null) {
                selectedStudent = student;
                ((OtoOrderPresenter) presenter).loadOtoCampus(orderInfo.oto_id, selectedStudent.id);
                showStudent(selectedStudent);
            }
        }
    }

    /**
     * Fills the course card only when the extra is present; the price fields use the mall_cost
     * format with unit_price and real_amount. The student load below runs even when orderInfo is
     * null.
     */
    public void bindOrderInfo() {
        orderInfo = getIntent().getParcelableExtra("OTOSUBMITBEAN");
        if (orderInfo != null) {
            Glide.with(ParentApplication.getAppContext()).load(orderInfo.small_photo).error(R.mipmap.oto_default).into(courseOtoImg);
            courseName.setText(orderInfo.oto_name);
            courseModel.setText("授课模式：" + orderInfo.oto_teaching_mode);
            courseHour.setText("购买课时：" + orderInfo.class_hour);
            coursePrice.setText(getString(R.string.mall_cost, orderInfo.unit_price));
            realCost.setText(getString(R.string.mall_cost, orderInfo.real_amount));
        }
        refreshData();

    }

    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Checks run in order: a child, then a loaded campus list, then a chosen campus. A null or
     * empty list shows the no-campus dialog. A loaded list with nothing selected only asks the
     * user to pick.
     * Without orderInfo nothing is sent.
     */
    public void submitOrder() {
        if (selectedStudent == null) {
            showToast("请先添加您的孩子");
        } else if (campusList == null || campusList.isEmpty()) {
            showNoCampusDialog();
        } else {
            if (selectedCampus == null) {
                showToast("您尚未给孩子选择合适的校区，请选择校区");
            } else if (orderInfo != null) {
                ((OtoOrderPresenter) presenter).submitOtoOrder(orderInfo.oto_id, orderInfo.oto_son_id, orderInfo.teaching_mode, orderInfo.class_hour, selectedStudent.id, orderInfo.real_amount, selectedStudent.name, selectedCampus.campus_id);
            }
        }
    }

    /**
     * Reloading the children resets selectedStudent to the first child of the new list and,
     * through onStudentsLoaded, requests that child's campuses again.
     */
    public void refreshData() {
        ((OtoOrderPresenter) presenter).loadStudents();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_order_onetomany;
    }

    /**
     * Shows the content state for any result. An empty or null list only changes the header label
     * and leaves selectedStudent as it was, which is null on the first load. Otherwise the first
     * child is selected, and its campuses are requested only when orderInfo exists.
     */
    @Override
    public void onStudentsLoaded(List<StudentsResponse.Student> studentsList) {
        statusLayout.showContent();
        if (studentsList == null || studentsList.isEmpty()) {
            showToast("您还没有绑定孩子");
            tv_nick_name.setText("添加孩子");
        } else {
            selectedStudent = studentsList.get(0);
            if (orderInfo != null)
                ((OtoOrderPresenter) presenter).loadOtoCampus(orderInfo.oto_id, selectedStudent.id);
            showStudent(selectedStudent);
        }
    }

    /**
     * campusList is replaced before the type check, so the picker and submitOrder see the new list
     * whatever the branch. The details line is made visible first to undo a GONE from an earlier
     * empty result. For type "1", body.data is dereferenced directly: an empty list clears the
     * selection and hides the details, and a non-empty one preselects the first campus. Any other
     * type clears the selection and prompts the user to pick.
     */
    @Override
    public void onCampusLoaded(OtoCampusResponse.ResultBean body) {
        campusList = body.data;
        textCampusDetails.setVisibility(View.VISIBLE);
        if (TextUtils.equals("1", body.type)) {
            if (body.data.isEmpty()) {
                selectedCampus = null;
                textCampus.setText("当前孩子暂未绑定校区");
                textCampusDetails.setVisibility(View.GONE);
            } else {
                selectedCampus = body.data.get(0);
                textCampus.setText(selectedCampus.name);
                textCampusDetails.setText(selectedCampus.address);
            }
        } else {
            selectedCampus = null;
            textCampus.setText("校区选择");
            textCampusDetails.setText("请选择方便您孩子上课的校区");
        }
    }

    /**
     * Shows the error state and hides the bottom bar that holds the submit button, so no order can
     * be sent from this state.
     */
    @Override
    public void onLoadFinished() {
        statusLayout.showError();
        ll_sub_order_bottom.setVisibility(View.GONE);
    }

    /**
     * Returns this activity, for calls that need an Activity rather than a generic context.
     */
    public Activity getActivity() {
        return this;
    }

    protected OtoOrderPresenter newPresenter() {
        return new OtoOrderPresenter();
    }

    /**
     * Maps each server error code to a reaction. 431 lists the overdue course names, and 432 lists
     * the courses the child already has, each name formatted through course_name. 430 quotes
     * max_number. 417 and 420 show result.msg. 418 offers the pay dialog and 406 the retry dialog.
     * 606 offers a call to result.telephone. 419 is only a toast, and any other code shows
     * code_user_msg in a dialog.
     */
    @Override
    public void onOrderError(String errCode, AddOrderResponse errBody) {
        if ("API_GOODS_431".equals(errCode)) {
            List<String> list = errBody.result.overdue_goods;
            StringBuilder msg = new StringBuilder();
            // overdue_goods is iterated directly, so an empty list yields only the trailing
            // sentence.
            for (String tip : list) {
                msg.append(String.format(getString(R.string.course_name), tip));
            }
            msg.append("已失效，暂不能报名，请重新选择");
            showMessageDialog(msg.toString());
        } else if ("API_GOODS_432".equals(errCode)) {
            StringBuilder msg = new StringBuilder();
            msg.append(errBody.result.student_name + "已报过");
            for (String tip : errBody.result.goods_ids) {
                msg.append(String.format(getString(R.string.course_name), tip));
            }
            msg.append("无需重新报名,请返回重新选择");
            showMessageDialog(msg.toString());
        } else if ("API_GOODS_430".equals(errCode)) {
            showMessageDialog("亲爱的家长，孩子精力有限，一次性最多可给孩子报" + errBody.result.max_number + "门课程");
        } else if ("API_ORDER_417".equals(errCode) || "API_ORDER_420".equals(errCode)) {
            showMessageDialog(errBody.result.msg);
        } else if ("API_ORDER_418".equals(errCode)) {
            showPayDialog(errBody);
        } else if ("API_ORDER_406".equals(errCode)) {
            showRetryDialog(errBody.result.msg);
        } else if ("API_GOODS_606".equals(errCode)) {
            showCallDialog(errBody.result.msg, errBody.result.telephone);
        } else if ("API_ORDER_419".equals(errCode)) {
            showToast(errBody.code_user_msg);
        } else {
            showMessageDialog(errBody.code_user_msg);
        }
    }

    /**
     * Moves on only when status is true, passing "2" to the payment screen. finish keeps the user
     * from returning to this form; a false status leaves the screen unchanged.
     */
    @Override
    public void onOrderSuccess(AddOrderResponse data) {
        if (data.status) {
            PayOrderConfirmActivity.startWithPayment(getActivity(), data, true, "2");
            finish();
        }
    }


    /**
     * The right button opens the dialer with the given number rather than calling, so it needs no
     * call permission. It uses FLAG_ACTIVITY_NEW_TASK, and the dialog closes after the dialer
     * starts.
     */
    public void showCallDialog(String msg, final String phone) {
        new TipDialog.Builder()
                .setContext(getContext())
                .setMessage(msg)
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
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                }).build().show();
    }

    /**
     * The left button closes this screen. The right button sends the same order again from the
     * current fields, which the first submission found non-null.
     */
    public void showRetryDialog(String msg) {
        new TipDialog.Builder()
                .setContext(getContext())
                .setMessage(msg)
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
                        ((OtoOrderPresenter) presenter).submitOtoOrder(orderInfo.oto_id, orderInfo.oto_son_id, orderInfo.teaching_mode, orderInfo.class_hour, selectedStudent.id, orderInfo.real_amount, selectedStudent.name, selectedCampus.campus_id);
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                }).build().show();
    }

    /**
     * Built once and shown on every call. The right button goes through checkCallPermission before
     * it closes the dialog.
     */
    public void showNoCampusDialog() {
        if (noCampusDialog == null) {
            noCampusDialog = new TipDialog.Builder()
                    .setContext(getContext())
                    .setMessage("当前孩子未绑定校区，请求与机构确定校区后再来办理购买业务。客服电话：" + AppConfig.getServicePhone())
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
                            checkCallPermission();
                            dialog.dismiss();
                        }

                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    })
                    .build();
        }
        noCampusDialog.show();
    }


    /**
     * The left button opens the orders list with 0 and 0. The right button resubmits the current
     * order as it stands.
     */
    public void showPayDialog(final AddOrderResponse errBody) {
        new TipDialog.Builder()
                .setContext(getContext())
                .setMessage(errBody.result.msg)
                .setTitle("提示")
                .setLeftButtonText("支付原单")
                .setRightButtonText("继续支付")
                .setCanceledOnTouchOutside(false)
                .setListener(new TipDialog.DialogActionListener() {
                    @Override
                    public void onNegativeClick(DialogInterface dialog) {
                        MyOrdersActivity.start(getContext(), 0, 0);
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick(DialogInterface dialog) {
                        ((OtoOrderPresenter) presenter).submitOtoOrder(orderInfo.oto_id, orderInfo.oto_son_id, orderInfo.teaching_mode, orderInfo.class_hour, selectedStudent.id, orderInfo.real_amount, selectedStudent.name, selectedCampus.campus_id);
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                }).build().show();
    }

    /**
     * A single right button both dismisses the dialog and is the only way out, since touches
     * outside the dialog are ignored.
     */
    public void showMessageDialog(String msg) {
        new TipDialog.Builder()
                .setContext(getContext())
                .setMessage(msg)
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
                }).build().show();
    }

    /**
     * Fixed page name returned for this screen.
     */
    @Override
    public String getPageName() {
        return "OtoSubOrderActivity";
    }


    /**
     * From API 23 on, CALL_PHONE must be granted at run time. If it is missing, a request goes out
     * with code 100 and the call waits for onRequestPermissionsResult. Below API 23 the permission
     * is granted at install, so the call goes ahead directly.
     */
    private void checkCallPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getContext(), new String[]{Manifest.permission.CALL_PHONE}, 100);
            } else {
                callCustomerService();
            }
        } else {
            callCustomerService();
        }
    }

    /**
     * Code 100 matches the request in checkCallPermission. A denial or an empty result does
     * nothing, and other codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case 100:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callCustomerService();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * ACTION_CALL starts the call directly, so it must be reached only after CALL_PHONE is
     * granted. The number is read from AppConfig at call time.
     */
    private void callCustomerService() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + AppConfig.getServicePhone()));
        startActivity(intent);
    }
}
