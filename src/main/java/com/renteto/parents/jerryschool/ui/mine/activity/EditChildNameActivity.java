/*
 * Edits a child's name and returns it under CHILD_NAME with result code 8. In EDIT_NAME_ONLY mode
 * there is no child: the input starts empty and the typed name is returned directly on save.
 * Otherwise the child is loaded from the CHILD extra, and a changed name is sent through
 * StudentNamePresenter, with showReload returning it. Both start methods use request code 7, which
 * EditChildActivity handles.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.utils.IntentBuilder;
import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.jerryschool.ui.mine.presenter.StudentNamePresenter;
import com.renteto.parents.jerryschool.ui.mine.view.ExchangeReloadView;

public class EditChildNameActivity extends BaseMvpActivity implements ExchangeReloadView {
    @Bind(R.id.childName)
    EditText childName;

    /**
     * Stays null in EDIT_NAME_ONLY mode. onClick checks that flag before reading this field, so
     * the null is never dereferenced there.
     */
    private StudentsResponse.Student child;

    @Override
    protected BasePresenter2 createPresenter() {
        return buildPresenter();
    }
    public static void startEditNameOnly(Activity activity,boolean editNameOnly){
        Intent intent = new Intent(activity,EditChildNameActivity.class);
        intent.putExtra("EDIT_NAME_ONLY",editNameOnly);
        activity.startActivityForResult(intent,7);
    }

    public static void startForChild(Activity activity, StudentsResponse.Student data) {
        Intent intent = new Intent(activity,EditChildNameActivity.class);
        new IntentBuilder().put("CHILD",data).into(intent);
        activity.startActivityForResult(intent, 7);
    }

    protected StudentNamePresenter buildPresenter() {
        return new StudentNamePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_childname;
    }

    @Override
    protected void initViews() {
        boolean editNameOnly =getIntent().getBooleanExtra("EDIT_NAME_ONLY",false);
        // A missing child only closes the screen outside EDIT_NAME_ONLY mode, where its id is
        // needed for the update request.
        if(!editNameOnly){
        child = getIntent().getParcelableExtra("CHILD");
        if(child == null) {
            showToast(R.string.toast_error_child);
            finish();
            return;
        }
        childName.setText(child.name);
        }
    }

    @OnClick(R.id.save)
    public void onClick() {
        // Spaces are stripped only for this check, so "  " counts as empty, while " ab " is
        // returned with its spaces. Tabs and other whitespace are not stripped.
        if(TextUtils.isEmpty(childName.getText().toString().replace(" ",""))) {
            showToast(R.string.toast_empty_child_name);
        }else if(getIntent().getBooleanExtra("EDIT_NAME_ONLY",false)){
            Intent intent = new Intent();
            intent.putExtra("CHILD_NAME",childName.getText().toString());
            setResult(8, intent);
            finish();
        }else {
            // An unchanged name shows a toast, sends nothing and keeps the screen open.
            if(childName.getText().toString().equals(child.name)) {
                showToast(R.string.toast_nothing_changed);
            }else {
                ((StudentNamePresenter) presenter).updateStudentName(child.id,childName.getText().toString());
            }
        }
    }

    @Override
    public void showReload() {

        Intent intent = new Intent();
        // This gives the same key and result code as the EDIT_NAME_ONLY path, so the caller
        // handles both modes alike.
        intent.putExtra("CHILD_NAME",childName.getText().toString());
        setResult(8, intent);
        finish();
    }
}
