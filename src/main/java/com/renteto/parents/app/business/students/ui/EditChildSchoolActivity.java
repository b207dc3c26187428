/*
 * Edits a child's school name as free text in a plain EditText. With VALUE_ONLY it just returns
 * the text; with a CHILD extra it prefills the stored school name and saves a change through
 * EditSchoolPresenter. Either way it replies to request code 37 with result code 38 and only a
 * CHILD_SCHOOL extra.
 */
package com.renteto.parents.app.business.students.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.common.utils.IntentBuilder;
import com.renteto.parents.x.business.students.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;

public class EditChildSchoolActivity extends BaseMvpActivity implements EditSchoolView {
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Value-only start: no student is read, so child stays null and only the empty check and the
     * direct return are reached.
     */
    public static void start(Activity activity, boolean valueOnly) {
        Intent intent = new Intent(activity, EditChildSchoolActivity.class);
        intent.putExtra("VALUE_ONLY", valueOnly);
        activity.startActivityForResult(intent, 37);
    }

    public static void start(Activity activity, StudentsResponse.Student student) {
        Intent intent = new Intent(activity, EditChildSchoolActivity.class);
        new IntentBuilder()
                .put("CHILD", student)
                .applyTo(intent);
        activity.startActivityForResult(intent, 37);
    }


    protected EditSchoolPresenter newPresenter() {
        return new EditSchoolPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_childschool;
    }

    EditText schoolInput;


    @Override
    protected void initView() {
        schoolInput = (EditText) findViewById(R.id.childSchool);

        if (!getIntent().getBooleanExtra("VALUE_ONLY", false)) {
            this.child = getIntent().getParcelableExtra("CHILD");
            if (child == null) {
                showToast(R.string.toast_error_child);
                finish();
                return;
            }
            schoolInput.setText(child.student_school_name);
        }

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces are stripped only to test for emptiness; the saved or returned name keeps
                // them, and an unchanged name compared with child.student_school_name only shows a
                // toast.
                if (TextUtils.isEmpty(schoolInput.getText().toString().replace(" ", ""))) {
                    showToast(R.string.toast_empty_child_school);
                } else if (getIntent().getBooleanExtra("VALUE_ONLY", false)) {
                    Intent intent = new Intent();
                    intent.putExtra("CHILD_SCHOOL", schoolInput.getText().toString());
                    setResult(38, intent);
                    finish();
                } else if (schoolInput.getText().toString().equals(child.student_school_name)) {
                    showToast(R.string.toast_nothing_changed);
                } else {
                    ((EditSchoolPresenter) presenter).updateSchoolName(child.id, schoolInput.getText().toString());
                }
            }
        });
    }

    private StudentsResponse.Student child;

    /**
     * EditSchoolView callback: returns the field's current text as CHILD_SCHOOL with result 38 and
     * closes.
     */
    @Override
    public void onSchoolUpdated() {
        Intent intent = new Intent();
        intent.putExtra("CHILD_SCHOOL", schoolInput.getText().toString());
        setResult(38, intent);
        finish();
    }
}
