/*
 * Confirmation screen shown after feedback. It displays a phone number that opens the dialer when
 * tapped, and it finishes when onRightTextClick is called. Its presenter is a plain BasePresenter2
 * typed to AccountSafetyView, and this class adds no presenter calls.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.aft.framework.mvp.BasePresenter;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.base.AccountSafetyView;
import com.renteto.parents.jerryschool.ui.base.BaseActivity;
import com.renteto.parents.jerryschool.ui.base.BasePresenter2;

public class FeedBackSuccessActivity extends BaseActivity implements AccountSafetyView {


    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.workTime)
    TextView workTime;

    @Override
    protected BasePresenter createPresenterInstance() {
        return createSuccessPresenter();
    }

    /**
     * A generic BasePresenter2 typed to AccountSafetyView, the interface this activity implements.
     */
    protected BasePresenter2<AccountSafetyView> createSuccessPresenter() {
        return new BasePresenter2<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_success;
    }

    @OnClick(R.id.phone)
    public void onClick() {
        // Uses the same dial pattern as the feedback form: a tel: URI from the phone view's
        // current text. ACTION_DIAL opens the dialer without placing the call.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phone.getText().toString()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * finish() closes this activity, which returns the user to whatever sits below it in the back
     * stack.
     */
    @Override
    public void onRightTextClick(View rightText) {
        finish();
    }
}
