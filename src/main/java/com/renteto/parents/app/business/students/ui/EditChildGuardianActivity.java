/*
 * Edits a child's guardian contact name in one of two modes chosen by the start method. With the
 * EDIT_GUARDIAN_NAME_ONLY flag it simply hands back the typed name. With a CHILD extra it prefills
 * the stored name and saves a changed value through EditContacterPresenter before replying. Both
 * modes answer request code 41 with result code 48 and the CHILD_GUARDIAN_NAME extra.
 */
package com.renteto.parents.app.business.students.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.common.utils.IntentBuilder;
import com.renteto.parents.x.business.students.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.widget.XEditText;

public class EditChildGuardianActivity extends BaseMvpActivity implements EditContacterView {
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Name-only mode carries no student, so child stays null; the save handler reaches the branch
     * that reads child only when this flag is false.
     */
    public static void start(Activity activity, boolean nameOnly) {
        Intent intent = new Intent(activity, EditChildGuardianActivity.class);
        intent.putExtra("EDIT_GUARDIAN_NAME_ONLY", nameOnly);
        activity.startActivityForResult(intent, 41);
    }

    public static void start(Activity activity, StudentsResponse.Student child) {
        Intent intent = new Intent(activity, EditChildGuardianActivity.class);
        new IntentBuilder()
                .put("CHILD", child)
                .applyTo(intent);
        activity.startActivityForResult(intent, 41);
    }


    protected EditContacterPresenter newPresenter() {
        return new EditContacterPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_guardian;
    }

    XEditText guardianInput;


    @Override
    protected void initView() {
        guardianInput = (XEditText) findViewById(R.id.childGuardian);

        if (!getIntent().getBooleanExtra("EDIT_GUARDIAN_NAME_ONLY", false)) {
            this.child = getIntent().getParcelableExtra("CHILD");
            if (child == null) {
                showToast(R.string.toast_error_child);
                finish();
                return;
            }
            String value = child.contacter;
            if (value == null) value = "";
            // 联系人只能10个字
            int inputFilter = 10;
            // The cap is 10 characters, raised to the stored name's length when that is longer so
            // setText does not cut it: a 12-character stored name gives a cap of 12.
            if (value.length() > 10) inputFilter = value.length();
            guardianInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputFilter)});
            guardianInput.setText(value);
        }

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces are removed only for the emptiness test; the value sent or returned keeps
                // them. The unchanged check compares with child.contacter, so a null stored value
                // never counts as unchanged.
                if (TextUtils.isEmpty(guardianInput.getNonSeparatorText().replace(" ", ""))) {
                    showToast(R.string.toast_empty_child_guardian);
                } else if (getIntent().getBooleanExtra("EDIT_GUARDIAN_NAME_ONLY", false)) {
                    Intent intent = new Intent();
                    intent.putExtra("CHILD_GUARDIAN_NAME", guardianInput.getNonSeparatorText());
                    setResult(48, intent);
                    finish();
                } else if (guardianInput.getNonSeparatorText().equals(child.contacter)) {
                    showToast(R.string.toast_nothing_changed);
                } else {
                    ((EditContacterPresenter) presenter).updateContacter(child.id, guardianInput.getNonSeparatorText());
                }
            }
        });
    }

    private StudentsResponse.Student child;

    /**
     * EditContacterView callback: reads the name from the input at this moment, returns it with
     * result 48 and closes.
     */
    @Override
    public void onContacterUpdated() {
        Intent intent = new Intent();
        intent.putExtra("CHILD_GUARDIAN_NAME", guardianInput.getNonSeparatorText());
        setResult(48, intent);
        finish();
    }
}
