/*
 * Edits a child's phone number, either returning the typed number when started with
 * EDIT_PHONE_ONLY or, given a CHILD extra, prefilling the stored number and saving a change
 * through EditPhonePresenter. The save handler runs its checks in order, so the comparison with
 * the session phone applies in both modes. A successful reply goes to request code 39 with result
 * code 40 and a CHILD_PHONE extra.
 */
package com.renteto.parents.app.business.students.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.common.utils.IntentBuilder;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.business.students.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.widget.XEditText;

public class EditChildPhoneActivity extends BaseMvpActivity implements EditPhoneView {
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Flag-only start: child stays null, and the branches that read it are reached only when the
     * flag is false.
     */
    public static void start(Activity activity, boolean PhoneOnly) {
        Intent intent = new Intent(activity, EditChildPhoneActivity.class);
        intent.putExtra("EDIT_PHONE_ONLY", PhoneOnly);
        activity.startActivityForResult(intent, 39);
    }

    public static void start(Activity activity, StudentsResponse.Student child) {
        Intent intent = new Intent(activity, EditChildPhoneActivity.class);
        new IntentBuilder()
                .put("CHILD", child)
                .applyTo(intent);
        activity.startActivityForResult(intent, 39);
    }


    protected EditPhonePresenter newPresenter() {
        return new EditPhonePresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_childphone;
    }

    XEditText phoneInput;
    @Override
    protected void initView() {
        phoneInput = (XEditText) findViewById(R.id.childPhone);

        if (!getIntent().getBooleanExtra("EDIT_PHONE_ONLY", false)) {
            this.child = getIntent().getParcelableExtra("CHILD");
            if (child == null) {
                showToast(R.string.toast_error_child);
                finish();
                return;
            }
            // No length filter is set here, unlike the name and guardian screens; the field takes
            // the stored number as is.
            phoneInput.setText(child.telephone);
        }

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A number equal to UserSession.getPhone() is rejected before the mode check, so
                // it is refused even when the screen only returns a value.
                if (TextUtils.isEmpty(phoneInput.getNonSeparatorText().replace(" ", ""))) {
                    showToast(R.string.toast_empty_child_phone);
                } else if (phoneInput.getNonSeparatorText().equals(UserSession.getPhone())) {
                    showToast(R.string.toast_telephone_error);
                } else if (getIntent().getBooleanExtra("EDIT_PHONE_ONLY", false)) {
                    Intent intent = new Intent();
                    intent.putExtra("CHILD_PHONE", phoneInput.getNonSeparatorText());
                    setResult(40, intent);
                    finish();
                } else if (phoneInput.getNonSeparatorText().equals(child.telephone)) {
                    showToast(R.string.toast_nothing_changed);
                } else {
                    ((EditPhonePresenter) presenter).updatePhone(child.id, phoneInput.getNonSeparatorText());
                }
            }
        });
    }

    private StudentsResponse.Student child;

    /**
     * EditPhoneView callback: returns the input's current number as CHILD_PHONE with result 40 and
     * closes.
     */
    @Override
    public void onPhoneUpdated() {
        Intent intent = new Intent();
        intent.putExtra("CHILD_PHONE", phoneInput.getNonSeparatorText());
        setResult(40, intent);
        finish();
    }
}
