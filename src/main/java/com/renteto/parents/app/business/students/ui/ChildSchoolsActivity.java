/*
 * Lists schools for a child and lets the user pick one, in one of two modes chosen by the
 * VALUE_ONLY extra. In value-only mode a tapped school's name and id go straight back to the
 * caller with result 38. Otherwise the CHILD extra is required, and a pick is sent to the server
 * through SearchSchoolPresenter.updateSchool. onSchoolUpdated returns that same result once the
 * update succeeds. The toolbar add button opens EditChildSchoolActivity in the matching mode, and
 * its answer is relayed upward.
 */
package com.renteto.parents.app.business.students.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.renteto.parents.api.response.ChildSchoolsResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.common.utils.IntentBuilder;
import com.renteto.parents.x.business.students.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpStatusActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import java.util.List;

import rx.functions.Action1;

/**
 * 选择学校
 */
public class ChildSchoolsActivity extends BaseMvpStatusActivity implements SearchSchoolView {

    ListView schoolList;

    
    /**
     * Created by the first showSchools call and refilled with updateData on later calls.
     */
    private SchoolAdapter adapter;

    /**
     * Set only in edit mode, where it supplies the id to update and the current school to compare
     * against.
     */
    private StudentsResponse.Student child;
    /**
     * Kept from the tap so onSchoolUpdated can return it after the asynchronous update.
     */
    private ChildSchoolsResponse.Result.School selectedSchool;

    @Override
    protected BasePresenter createPresenter() {
        return newSchoolsPresenter();
    }

    /**
     * Value-only mode: the pick is returned to the caller without a server call.
     */
    public static void start(Activity activity, boolean isValueOnly) {
        Intent intent = new Intent(activity, ChildSchoolsActivity.class);
        intent.putExtra("VALUE_ONLY", isValueOnly);
        activity.startActivityForResult(intent, 37);
    }

    /**
     * Edit mode: VALUE_ONLY is absent and so reads as false, which makes the CHILD extra required.
     */
    public static void startWithChild(Activity activity, StudentsResponse.Student child) {
        Intent intent = new Intent(activity, ChildSchoolsActivity.class);
        new IntentBuilder()
                .put("CHILD", child)
                .applyTo(intent);
        activity.startActivityForResult(intent, 37);
    }


    @Override
    protected void initViews() {
        setToolbarTitle("选择生源校");
        getRightImageButton().setVisibility(View.VISIBLE);
        getRightImageButton().setImageResource(R.mipmap.ic_add_red);
    }

    @Override
    protected void initView() {
        showLoading();
        ((SearchSchoolPresenter) presenter).loadSchools();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_child_schools;
    }

    protected SearchSchoolPresenter newSchoolsPresenter() {
        return new SearchSchoolPresenter();
    }

    @Override
    protected void onViewReady() {
        initViews();
        schoolList = (ListView) findViewById(R.id.swipe_target);
        // In edit mode a missing CHILD extra shows a toast and finishes the screen.
        if (!getIntent().getBooleanExtra("VALUE_ONLY", false)) {
            child = getIntent().getParcelableExtra("CHILD");
            if (child == null) {
                toast(R.string.toast_error_child);
                finish();
            }
        }

        // Opens the editor in the same mode; its answer returns on request 37 and is handled in
        // onActivityResult.
        addSubscription(RxView.clicks(toolbar.getRightImageButton()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (getIntent().getBooleanExtra("VALUE_ONLY", false)) {
                    EditChildSchoolActivity.start(getActivity(), true);
                } else {
                    EditChildSchoolActivity.start(getActivity(), child);
                }
            }
        }));

        addSubscription(RxAdapterView.itemClickEvents(schoolList).subscribe(new Action1<AdapterViewItemClickEvent>() {
            @Override
            public void call(AdapterViewItemClickEvent itemClickEvent) {
                selectedSchool = (ChildSchoolsResponse.Result.School) adapter.getItem(itemClickEvent.position());
                if (getIntent().getBooleanExtra("VALUE_ONLY", false)) {
                    Intent intent = new Intent();
                    intent.putExtra("CHILD_SCHOOL", selectedSchool.name);
                    intent.putExtra("CHILD_SCHOOL_ID", selectedSchool.id);
                    setResult(38, intent);
                    finish();
                } else {
                    // A pick that matches the child's current name or id is rejected as unchanged.
                    // If a compared field is null, the exception is swallowed and the update below
                    // still runs.
                    try {
                        if (selectedSchool.name.equals(child.student_school_name) || selectedSchool.id.equals(child.student_school_id)) {
                            toast(R.string.toast_nothing_changed);
                            return;
                        }
                    } catch (Exception e) {

                    }
                    ((SearchSchoolPresenter) presenter).updateSchool(child.id, selectedSchool.id, selectedSchool.name);
                }
            }
        }));

        ((SearchSchoolPresenter) presenter).loadSchools();
    }

    @Override
    public void hideUpdateDialog() {
    }

    /**
     * The presenter's update-dialog callback drives the status layout's empty view, and
     * showDownloadProgress drives its error view.
     */
    @Override
    public void showUpdateDialog() {
        statusLayout.showEmpty();
    }

    @Override
    public void showDownloadProgress() {
        statusLayout.showError();
    }

    @Override
    public void installPackage() {

    }

    @Override
    public void showSchools(List<ChildSchoolsResponse.Result.School> schools) {
        statusLayout.showContent();
        schoolList.setVisibility(View.VISIBLE);
        if (adapter == null) {
            adapter = new SchoolAdapter(schools);
            schoolList.setAdapter(adapter);
        } else {
            adapter.updateData(schools);
        }

    }

    /**
     * Relays a school created in the editor to this screen's caller with the same extras and
     * result 38, so the caller handles it like a list pick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 37:
                if (resultCode == 38 && data != null) {
                    String newSchool = data.getStringExtra("CHILD_SCHOOL");
                    String newSchoolId = data.getStringExtra("CHILD_SCHOOL_ID");
                    Intent intent = new Intent();
                    intent.putExtra("CHILD_SCHOOL", newSchool);
                    intent.putExtra("CHILD_SCHOOL_ID", newSchoolId);
                    setResult(38, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onSchoolUpdated() {
        if (selectedSchool != null) {
            Intent intent = new Intent();
            intent.putExtra("CHILD_SCHOOL", selectedSchool.name);
            intent.putExtra("CHILD_SCHOOL_ID", selectedSchool.id);
            setResult(38, intent);
            finish();
        }
    }
}
