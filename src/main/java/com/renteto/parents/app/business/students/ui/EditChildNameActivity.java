/*
 * Edits a child's name, either returning the typed text when started with EDIT_NAME_ONLY or, when
 * given a CHILD extra, prefilling the stored name and saving a changed one through
 * EditNamePresenter. Both paths reply to request code 7 with result code 8 and a CHILD_NAME extra,
 * which EditChildActivity accepts without checking the result code.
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

public class EditChildNameActivity extends BaseMvpActivity implements EditNameView {
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * With the flag set, no student is read and no length filter is applied; the save handler then
     * returns the text directly.
     */
    public static void start(Activity activity, boolean nameOnly) {
        Intent intent = new Intent(activity, EditChildNameActivity.class);
        intent.putExtra("EDIT_NAME_ONLY", nameOnly);
        activity.startActivityForResult(intent, 7);
    }

    public static void start(Activity activity, StudentsResponse.Student child) {
        Intent intent = new Intent(activity, EditChildNameActivity.class);
        new IntentBuilder()
                .put("CHILD", child)
                .applyTo(intent);
        activity.startActivityForResult(intent, 7);
    }


    protected EditNamePresenter newPresenter() {
        return new EditNamePresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_childname;
    }

    XEditText nameInput;


    @Override
    protected void initView() {
        nameInput = (XEditText) findViewById(R.id.childName);

        if (!getIntent().getBooleanExtra("EDIT_NAME_ONLY", false)) {
            this.child = getIntent().getParcelableExtra("CHILD");
            if (child == null) {
                showToast(R.string.toast_error_child);
                finish();
                return;
            }
            String value = child.name;
            if (value == null) value = "";
            // 名字只能10个字
            int inputFilter = 10;
            // The 10-character cap grows to the stored name's length when that is longer, so an
            // existing 15-character name loads whole with a cap of 15.
            if (value.length() > 10) inputFilter = value.length();
            nameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputFilter)});
            nameInput.setText(value);
        }

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An input of only spaces counts as empty; otherwise the text is kept as typed. In
                // child mode, an input equal to child.name shows a toast instead of sending a
                // request.
                if (TextUtils.isEmpty(nameInput.getNonSeparatorText().replace(" ", ""))) {
                    showToast(R.string.toast_empty_child_name);
                } else if (getIntent().getBooleanExtra("EDIT_NAME_ONLY", false)) {
                    Intent intent = new Intent();
                    intent.putExtra("CHILD_NAME", nameInput.getNonSeparatorText());
                    setResult(8, intent);
                    finish();
                } else if (nameInput.getNonSeparatorText().equals(child.name)) {
                    showToast(R.string.toast_nothing_changed);
                } else {
                    ((EditNamePresenter) presenter).updateName(child.id, nameInput.getNonSeparatorText());
                }
            }
        });
    }

    private StudentsResponse.Student child;

    /**
     * EditNameView callback: returns the current input as CHILD_NAME with result 8 and closes the
     * screen.
     */
    @Override
    public void onNameUpdated() {
        Intent intent = new Intent();
        intent.putExtra("CHILD_NAME", nameInput.getNonSeparatorText());
        setResult(8, intent);
        finish();
    }
}
