/*
 * Collects what an invoice request needs (a child, the courses to bill, a header, the account
 * phone and a receiving email) and submits them through InvoiceSubmitPresenter. The child and the
 * courses come back from MyChildrenActivity and InvoiceCoursesActivity through onActivityResult.
 * The showLastInfo callback pre-fills child, email and header from the last invoice. Picking a
 * different child clears the chosen courses, because the course screen is opened with that child's
 * id. Missing fields are reported by validateForm on tap, a confirm dialog comes before the
 * request, and after one request a 600-tick countdown blocks another until it runs out.
 */
package com.renteto.parents.x.business.invoice.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.jerryschool.utils.ActivityStack;
import com.renteto.parents.jerryschool.utils.NumberFormatter;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.business.invoice.R;
import com.renteto.parents.x.business.invoice.ui.api.InvoiceCoursesResponse;
import com.renteto.parents.x.business.invoice.ui.api.LastInvoicedInformationResponse;
import com.renteto.parents.app.business.students.ui.MyChildrenActivity;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.widget.TipDialog;
import com.renteto.parents.x.widget.XEditText;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 开票
 */
public class InvoiceActivity extends BaseMvpActivity implements LastInvoicedInfoView {
    /**
     * 学生信息
     */
    private TextView childNameView;
    /**
     * 选择的学生
     */
    private StudentsResponse.Student student;
    /**
     * 接收电话号码
     */
    private TextView invoicePhoneView;
    /**
     * 个人
     */
    private RadioButton personalRadio;
    /**
     * 课程名称
     */
    private TextView coursesNameView;
    /**
     * 选中的课程
     */
    private ArrayList<InvoiceCoursesResponse.Result.InvoiceCourse> invoiceCourses;
    /**
     * 合计金额
     */
    private TextView totalCoinsView;
    /**
     * 抬头
     */
    private TextView invoiceHeaderView;
    /**
     * 接收邮箱
     */
    private XEditText emailEdit;
    /**
     * 确认
     */
    private Button okButton;

    @Override
    protected BasePresenter createPresenter() {
        return createInvoicePresenter();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, InvoiceActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice;
    }

    protected InvoiceSubmitPresenter createInvoicePresenter() {
        return new InvoiceSubmitPresenter();
    }

    @Override
    protected void initContent() {
        childNameView = (TextView) findViewById(R.id.childName);
        invoicePhoneView = (TextView) findViewById(R.id.invoicePhone);
        personalRadio = (RadioButton) findViewById(R.id.personal);
        coursesNameView = (TextView) findViewById(R.id.coursesName);
        totalCoinsView = (TextView) findViewById(R.id.totalCoins);
        invoiceHeaderView = (TextView) findViewById(R.id.invoiceHeader);
        emailEdit = (XEditText) findViewById(R.id.email);
        okButton = (Button) findViewById(R.id.invoiceOk);
        // Passes the current student, possibly null, so the picker can show it. The answer arrives
        // in onActivityResult and is handled by handleStudentResult.
        findViewById(R.id.childSelector).setOnClickListener(vc -> {
            MyChildrenActivity.start(getActivity(), true, student);
        });
        // Courses are listed per student id, so a child must be chosen first; the result comes
        // back under request 4097 and result 4098.
        findViewById(R.id.courseSelector).setOnClickListener(vc -> {
            if (hasStudent()) {
                InvoiceCoursesActivity.start(getActivity(), student.id);
            } else {
                showToast(R.string.toast_invoice_child_empty);
            }
        });
        // Recomputes the button state on every edit, although the current rule depends only on the
        // chosen courses.
        emailEdit.setOnTextChangeListener(editable -> {
            updateSubmitButton();
        });
        okButton.setOnClickListener(vc -> {
            submit();
        });
        // The phone is not editable here; it is taken from the logged-in session and sent as is
        // with the request.
        invoicePhoneView.setText(UserSession.getUserPhone());
        // Runs before any course is chosen, so the button starts enabled: hasCourses() is false.
        updateSubmitButton();
        ((InvoiceSubmitPresenter) presenter).loadLastInvoicedInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 4097 and 4098 match the request code in InvoiceCoursesActivity.start and its setResult
        // call; the other pair is read as a child pick from the "SELECTED_CHILD" extra.
        if (requestCode == 33 && resultCode == 34) {
            handleStudentResult(data);

        } else if (requestCode == 4097 && resultCode == 4098) {
            handleCoursesResult(data);
        }
    }

    private void handleStudentResult(Intent data) {
        if (data != null) {
            StudentsResponse.Student selectedChild = data.getParcelableExtra("SELECTED_CHILD");
            if (selectedChild != null) {
                // Picking the same child again does nothing, so courses already chosen for that
                // child are kept.
                if (student == null || !selectedChild.id.equals(student.id)) {
                    try {
                        student = selectedChild.clone();
                        showStudentInfo();
                        // Clears courses chosen for the previous child, since the totals and the
                        // submission must belong to the new student.
                        resetCourses();
                        updateSubmitButton();
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void showStudentInfo() {
        if (student != null) {
            // The header is overwritten with the child's name on every new pick, replacing a title
            // filled in by showLastInfo.
            invoiceHeaderView.setText(student.name);
            childNameView.setText(student.name);
        }
    }

    private void resetCourses() {
        coursesNameView.setText("");
        if (invoiceCourses != null) {
            invoiceCourses.clear();
        }
        updateTotalCoins();
    }

    private void updateTotalCoins() {
        // An empty or null list shows no total at all rather than a zero amount.
        if (invoiceCourses == null || invoiceCourses.size() == 0) {
            totalCoinsView.setText("");
        } else {
            String totalCoins = calculateTotalCoins();
            String text = getString(R.string.text_invoice_coins, totalCoins);
            totalCoinsView.setText(text);
        }
    }

    /**
     * Adds the decimal value of each amount and prints it as plain text. For example, amounts
     * that convert to 10.5 and 20 give "30.5", with no fixed decimals.
     */
    private String calculateTotalCoins() {
        BigDecimal amount = BigDecimal.ZERO;
        for (InvoiceCoursesResponse.Result.InvoiceCourse invoiceCourse : invoiceCourses) {
            // Going through String.valueOf keeps the float's short decimal form: 0.1f becomes 0.1,
            // not the long binary expansion that new BigDecimal(double) would give.
            amount = amount.add(new BigDecimal(String.valueOf(NumberFormatter.toFloat(invoiceCourse.amount))));
        }
        return amount.toPlainString();
    }

    private void handleCoursesResult(Intent data) {
        if (data != null) {
            invoiceCourses = data.getParcelableArrayListExtra("INVOICE_COURSES");
            showCoursesName();
            updateTotalCoins();
            updateSubmitButton();
        }
    }

    private void showCoursesName() {
        if (invoiceCourses != null && invoiceCourses.size() != 0) {
            StringBuilder builder = new StringBuilder();
            for (InvoiceCoursesResponse.Result.InvoiceCourse invoiceCourse : invoiceCourses) {
                builder.append(invoiceCourse.goods_name).append("、");
            }
            // Drops the trailing separator, so courses "A" and "B" display as "A、B".
            if (builder.length() > 0 && builder.toString().endsWith("、")) {
                builder.deleteCharAt(builder.length() - 1);
            }
            coursesNameView.setText(builder.toString());
        }
    }

    //更新提交按钮
    private void updateSubmitButton() {
        // Missing fields are told by validateForm on tap; only courses with a zero total disable it.
        boolean enable = !hasCourses() || hasPositiveAmount();
        // Example: two courses of "0" and "0" give enable false; with no courses at all, enable is
        // true.
        okButton.setEnabled(enable);
    }

    private boolean hasStudent() {
        return student != null;
    }

    private boolean isValidEmail(String email) {
        return InvoiceHelper.isValidEmail(email);
    }

    private boolean hasCourses() {
        return invoiceCourses != null && invoiceCourses.size() != 0;
    }

    private boolean hasPositiveAmount() {
        boolean valid = false;
        if (invoiceCourses != null && invoiceCourses.size() != 0) {
            float coins = 0;
            for (InvoiceCoursesResponse.Result.InvoiceCourse invoiceCourse : invoiceCourses) {
                coins += NumberFormatter.toFloat(invoiceCourse.amount);
            }
            // The cast truncates to whole hundredths, so a sum of 0.005 gives 0 and counts as not
            // positive, while 0.01 gives 1.
            int totalFen = (int) (coins * 100);
            valid = totalFen > 0;
        }
        return valid;
    }

    private void submit() {
        String validateMsg = validateForm();
        if (validateMsg != null) {
            showToast(validateMsg);
        } else {
            showConfirmDialog();
        }
    }

    private String validateForm() {
        if (!hasStudent()) {
            return getString(R.string.toast_empty_invoice_student);
        }

        if (!hasInvoiceHeader()) {
            return getString(R.string.toast_empty_invoice_header);
        }
        // The email is read without separators, both for the checks here and for the request in
        // showConfirmDialog.
        if (TextUtils.isEmpty(emailEdit.getNonSeparatorText())) {
            return getString(R.string.toast_empty_invoice_email);
        }    // 验证email的有效性
        if (!isValidEmail(emailEdit.getNonSeparatorText())) {
            return getString(R.string.toast_error_format_email);
        }

        // Checks run in a fixed order and only the first failure is returned, so a missing student
        // is reported before anything else.
        if (!hasCourses()) {
            return getString(R.string.toast_empty_invoice_courses);
        }

        return null;
    }

    private boolean hasInvoiceHeader() {
        // Whitespace-only headers count as empty.
        return !TextUtils.isEmpty(invoiceHeaderView.getText().toString().trim());
    }

    private void showConfirmDialog() {
        InvoiceHelper.showConfirmDialog(getActivity(), new TipDialog.AbstractAutoDismissListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                dialog.dismiss();
                // Only the first confirmation in a countdown window sends a request; later ones
                // fall through to the toast below.
                if(canRequest){
                    canRequest = false;
                    timer = new Timer();
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            countdownSeconds--;
                            Message message = new Message();
                            message.what = 1;
                            countdownHandler.sendMessage(message);
                        }
                    };
                    // First tick after one second, then once per second, so the 600-tick window is
                    // roughly ten minutes.
                    timer.schedule(timerTask, 1000, 1000);
                    ((InvoiceSubmitPresenter) presenter).submitInvoice(
                            "2",
                            student.id,
                            invoiceHeaderView.getText().toString(),
                            invoicePhoneView.getText().toString(),
                            emailEdit.getNonSeparatorText(),
                            invoiceCourses);
                }else {
                    showToast("发票正在打印，请10分钟后到【开票记录】查看或重新开票");
                }
            }
        }, getString(R.string.dialog_content_msg_confirm_email, emailEdit.getNonSeparatorText()));
    }

    /**
     * Cleared when a request is sent and set again by countdownHandler once countdownSeconds drops
     * below 1.
     */
    private boolean canRequest = true;
    Timer timer ;
    TimerTask timerTask;
    /**
     * Decremented on the Timer's background thread, then checked by countdownHandler on the thread
     * that created it, and restored to 600 when the window ends.
     */
    private int countdownSeconds = 600;
    /**
     * Created in a field initializer with no Looper argument, so it is bound to the looper of the
     * thread that builds the activity; each tick's message with what == 1 is handled here.
     */
    Handler countdownHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    // Fires once the count reaches 0 after 600 ticks: the request gate reopens,
                    // the timer stops and the counter is rearmed for the next request.
                    if(countdownSeconds < 1){
                        canRequest = true;
                        if(timer != null){
                            timer.cancel();
                        }
                        if(timerTask != null){
                            timerTask.cancel();
                        }
                        countdownSeconds = 600;
                    }
                    break;
            }
        }
    };
    @Override
    public void showLastInfo(LastInvoicedInformationResponse result) {
        // Builds a student holding only id and name, enough for the course picker and the submit
        // call; a later child pick with the same id is ignored by handleStudentResult.
        student = new StudentsResponse.Student();
        student.id = result.result.student_id;
        student.name = result.result.student_name;
        emailEdit.setText(result.result.email);
        childNameView.setText(student.name);
        // An empty saved title falls back to the student's name, matching what a fresh child pick
        // would show.
        String invoiceTitle = TextUtils.isEmpty(result.result.invoice_title) ? result.result.student_name : result.result.invoice_title;
        invoiceHeaderView.setText(invoiceTitle);
    }

    @Override
    public void showSubmitted(String courseName, String amount) {
        // The success screen gets the amount and course names, and this form is closed so Back
        // does not return to a submitted request.
        InvoiceSuccessActivity.start(getActivity(), amount, courseName);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().remove(this);
        ButterKnife.unbind(this);
        // Stops the ticks once the screen is gone; a request already sent is not affected.
        if(timer != null){
            timer.cancel();
        }
    }
}
