/*
 * Help screen: the user enters feedback text and a phone or QQ number, sees a live count out of
 * 260, and can open the question list or call a service line. Clicks from all six bound views
 * arrive in onClick, which handles only the submit, question and service-number ids. Submission
 * first checks that both fields are non-empty. It then checks that the contact passes
 * StringValidator's phone or QQ test, and a toast names each rejected case.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.aft.framework.mvp.BasePresenter;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.base.BaseActivity;
import com.renteto.parents.jerryschool.ui.mine.presenter.MinePresenter3;
import com.renteto.parents.jerryschool.ui.mine.view.MineErrorView;
import com.renteto.parents.jerryschool.utils.StringValidator;
import com.renteto.parents.jerryschool.utils.ToastUtils;

public class HelpActivity extends BaseActivity implements MineErrorView {

    @Bind(R.id.et_help)
    EditText etHelp;
    @Bind(R.id.tv_text_number)
    TextView tvTextNumber;
    @Bind(R.id.et_phone_qq)
    EditText etPhoneQq;
    @Bind(R.id.bt_submit_help)
    Button btSubmitHelp;
    @Bind(R.id.tv_question)
    TextView tvQuestion;
    @Bind(R.id.tv_service_number)
    TextView tvServiceNumber;


    /**
     * Holds the latest length of etHelp, recomputed in afterTextChanged before the counter is
     * updated.
     */
    private int inputLength = 0;


    @Override
    protected BasePresenter createPresenterInstance() {
        return createHelpPresenter();
    }

    /**
     * A subclass can override this to supply a MinePresenter3; this class itself returns none.
     */
    protected MinePresenter3 createHelpPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }


    @OnClick({R.id.et_help, R.id.tv_text_number, R.id.et_phone_qq, R.id.bt_submit_help, R.id.tv_question, R.id.tv_service_number})
    public void onClick(View view) {
        // Ids without a case (the two inputs and the counter) fall through the switch and do
        // nothing.
        switch (view.getId()) {
            case R.id.bt_submit_help:
                String feedBackInfo = etHelp.getText().toString();
                String phoneQqNumber = etPhoneQq.getText().toString();
                // The checks run in order, so only the first problem is reported: empty feedback,
                // then an empty contact, then a contact that is neither a valid phone nor a valid
                // QQ number.
                if (StringValidator.isEmpty(feedBackInfo)) {
                    ToastUtils.showToast(getActivity(), "请输入反馈信息");
                } else if (StringValidator.isEmpty(phoneQqNumber)) {
                    ToastUtils.showToast(getActivity(), "请输入电话号码或QQ号");
                } else if (StringValidator.isValidPhone(phoneQqNumber) || StringValidator.isValidQq(phoneQqNumber)) {

                } else {
                    ToastUtils.showToast(getActivity(), "请输入正确的电话号码或QQ号");
                }
                break;
            case R.id.tv_question:
                // QuestionActivity is started with a plain Intent here, unlike the LauncherManager
                // call on the feedback form.
                startActivity(new Intent(this, QuestionActivity.class));
                break;
            case R.id.tv_service_number:
                // ACTION_CALL places the call directly rather than opening the dialer. Android
                // requires the CALL_PHONE permission for this.
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4000000000")));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated HelpActivity$$ViewBinder to fill the @Bind fields and wire the
        // @OnClick ids. It comes after super.onCreate, because findRequiredView needs the content
        // view to exist already.
        ButterKnife.bind(this);
    }

    @Override
    protected void onViewCreated() {
        etHelp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the length from etHelp rather than from s; both hold the same text at this
                // point.
                inputLength = etHelp.getText().toString().length();
                // For example, 120 characters show "120/260", while 300 show "260/260" plus a
                // toast about the 260 limit. The toast repeats on each edit while the text stays
                // over the limit. This watcher changes only the counter and never shortens the
                // text.
                if (inputLength <= 260) {
                    tvTextNumber.setText(inputLength + "" + "/" + "260");
                } else {
                    tvTextNumber.setText("260/260");
                    ToastUtils.showToast(getActivity(), "不能超过260个字哟");
                }

            }
        });
    }
}
