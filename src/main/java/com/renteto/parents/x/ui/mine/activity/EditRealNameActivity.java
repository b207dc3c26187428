/*
 * Screen for editing the user's real name. initView looks up the input by hand, because
 * useButterKnife returns false, and pre-fills it from UserSession. It also wires a throttled save
 * button to RealNamePresenter.saveRealName. finishWithResult returns result code 20 to the caller
 * that used request code 19.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;

import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.mine.presenter.RealNamePresenter;
import com.renteto.parents.x.ui.mine.view.FailureView;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.x.widget.XEditText;
import com.jakewharton.rxbinding.view.RxView;

import rx.functions.Action1;

public class EditRealNameActivity extends BaseMvpActivity implements FailureView {
    XEditText nameInput;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, EditRealNameActivity.class);
        activity.startActivityForResult(intent, 19);
    }

    protected RealNamePresenter newPresenter() {
        return new RealNamePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_realname;
    }

    @Override
    protected boolean useButterKnife() {
        return false;
    }

    @Override
    protected void initView() {
        // Found with findViewById because ButterKnife binding is switched off below.
        nameInput = (XEditText) findViewById(R.id.realName);
        addSubscription(RxView.clicks(findViewById(R.id.save))
                .compose(RxHelper.<Void>throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onSaveClicked(aVoid);
                    }

                    public void onSaveClicked(Void aVoid) {
                        ((RealNamePresenter) presenter).saveRealName(nameInput.getText().toString());
                    }
                }));
        String realName = UserSession.getRealName();
        // A null stored name is treated as empty, so the length check and setText below do not
        // fail.
        realName = realName == null ? "" : realName;
        // Input is capped at 10 characters, but the cap rises to the current name's length when
        // that is longer. For example, an existing 12-character name gets a limit of 12: it is
        // kept whole and cannot grow.
        int maxLength = 10;
        if (realName.length() > maxLength) {
            maxLength = realName.length();
        }
        // The filter is set before setText, so the pre-filled name is checked against the limit
        // chosen above.
        nameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        nameInput.setText(realName);
    }

    @Override
    public void finishWithResult() {
        setResult(20);
        finish();
    }
}
