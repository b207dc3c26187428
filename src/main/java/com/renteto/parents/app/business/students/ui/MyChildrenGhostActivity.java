/*
 * Lists the parent's students like MyChildrenActivity, but is started from a Fragment and always
 * offers an "all children" choice. startFromFragment sets ALL_CHILDREN, so onViewReady shows the
 * all-children row, checks it when no child was preselected, and hides the toolbar's add button.
 * selectedChild is shared by the row, the list clicks and the adapter, and null in it stands for
 * all children. In select-only mode, confirming returns that value to the fragment with result
 * code 34. StudentsPresenter loads the list, and showStudents creates the adapter once and then
 * only replaces its data.
 */
package com.renteto.parents.app.business.students.ui;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.framework.MvpPresenter;
import com.renteto.parents.x.business.students.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.jerryschool.utils.ResourceUtils;
import com.renteto.parents.jerryschool.ui.mine.adapter.ChildAdapter;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;

import rx.functions.Action1;

public class MyChildrenGhostActivity extends BaseMvpStatusActivity implements StudentsView {


    ListView childrenList;
    Button selectOkButton;
    View childSelector;
    ImageView allChildrenChecker;

    private boolean selectChildOnly;
    private StudentsResponse.Student selectedChild;
    private ChildAdapter adapter;

    /**
     * The result goes to the given fragment, not its activity, and request code 33 is what that
     * fragment must match.
     */
    public static void startFromFragment(Fragment fragment,boolean selectChildOnly,@Nullable StudentsResponse.Student selectedChild) {
        Intent intent = new Intent(fragment.getActivity(), MyChildrenGhostActivity.class);
        intent.putExtra("SELECTED_CHILD", selectedChild);
        intent.putExtra("SELECT_CHILD_ONLY", selectChildOnly);
        // This flag is always true here, so the all-children row is shown on every launch through
        // this method.
        intent.putExtra("ALL_CHILDREN",true);
        fragment.startActivityForResult(intent, 33);
    }

    @Override
    protected MvpPresenter createPresenter() {
        // Delegates to createChildrenPresenter, which a subclass can override to supply another
        // StudentsPresenter.
        return createChildrenPresenter();
    }

    @Override
    protected boolean useButterKnife() {
        // Views are found with findViewById in onViewReady instead.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_children;
    }

    protected StudentsPresenter createChildrenPresenter() {
        return new StudentsPresenter();
    }

    @Override
    protected void initViews() {
        setToolbarTitle(ResourceUtils.getString(this,R.string.title_my_children));
        setToolbarRightText(ResourceUtils.getString(this,R.string.button_add));
    }

    @Override
    protected void initData() {
        ((StudentsPresenter) presenter).loadStudents();
    }

    @Override
    protected void onViewReady() {
        // The fields must be bound before the listeners and the checker updates below use them.
        childrenList = (ListView) findViewById(R.id.childrenList);
        selectOkButton = (Button) findViewById(R.id.selectOk);
        childSelector = findViewById(R.id.childSelector);
        allChildrenChecker = (ImageView) findViewById(R.id.allChildrenChecker);
        showStatusLayout(R.mipmap.icon_empty_child);
        showEmptyText(ResourceUtils.getString(getContext(),R.string.text_empty_child));
        selectedChild = getIntent().getParcelableExtra("SELECTED_CHILD");
        selectChildOnly = getIntent().getBooleanExtra("SELECT_CHILD_ONLY", false);
        if (getIntent().getBooleanExtra("ALL_CHILDREN",false)) {
            childSelector.setVisibility(View.VISIBLE);
            addSubscription(RxView.clicks(childSelector).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // Null selection stands for all children. The adapter may not exist before the
                    // first load, so only the checker icon changes then.
                    selectedChild = null;
                    if (adapter != null) {
                        adapter.updateSelectedStudent(selectedChild);
                    }
                    allChildrenChecker.setImageResource(R.mipmap.ic_selected);
                }
            }));
            // With no preselected child, the screen opens with all children already checked,
            // matching the null selection.
            if (selectedChild == null) {
                allChildrenChecker.setImageResource(R.mipmap.ic_selected);
            }
            // The add button is hidden in this mode, so the add-child listener set below cannot be
            // reached.
            toolbar.getRightTextButton().setVisibility(View.GONE);
        }
        if (selectChildOnly) {
            findViewById(R.id.selectOk).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Returns the current selection, null for all children, with result code 34,
                    // then closes.
                    intent.putExtra("SELECTED_CHILD",selectedChild);
                    setResult(34,intent);
                    finish();
                }
            });
        }
        toolbar.getRightTextButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddChildActivity.start(getContext());
            }
        });
        childrenList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (selectChildOnly) {
                    // Picking one child unchecks the all-children row so only one choice appears
                    // selected.
                    selectedChild = (StudentsResponse.Student) adapter.getItem(position);
                    adapter.updateSelectedStudent(selectedChild);
                    allChildrenChecker.setImageResource(R.mipmap.ic_unselected);
                } else {
                    EditChildActivity.start(getContext(), (StudentsResponse.Student) adapter.getItem(position));
                }
            }
        });
        ((StudentsPresenter) presenter).loadStudents();
    }

    @Override
    public void showStudents(List<StudentsResponse.Student> students) {
        // The confirm button becomes visible only in select-only mode, after students are shown.
        statusLayoutManager.showContent();
        if (selectChildOnly) {
            selectOkButton.setVisibility(View.VISIBLE);
        }
        if (adapter == null) {
            // Built once with the mode and the starting selection; its listener requests a new
            // default only for a student whose is_default is not "1".
            adapter = new ChildAdapter(students, selectChildOnly, selectedChild, new ChildAdapter.ChildSelectListener() {
                @Override
                public void onStudentSelected(StudentsResponse.Student student) {
                    if (!"1".equals(student.is_default)) {
                        ((StudentsPresenter) presenter).setDefaultStudent(student);
                    }
                }
            });
            childrenList.setAdapter(adapter);
        } else {
            adapter.setData(students);
        }

    }

    @Override
    public void hideUpdateDialog() {

    }

    @Override
    public void showUpdateDialog() {
        // Reused to show the empty-state layout.
        statusLayoutManager.showEmpty();
    }

    @Override
    public void showDownloadProgress() {
        // Reused to show the error-state layout.
        statusLayoutManager.showError();
    }

    @Override
    public void installPackage() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request and result pairs 9/16 and 5/6 cause a reload.
        if (requestCode == 9 &&
                resultCode == 16) {
            ((StudentsPresenter) presenter).loadStudents();
        } else if (requestCode == 5 &&
                resultCode == 6) {
            ((StudentsPresenter) presenter).loadStudents();
        }
    }

    @Override
    public void onDefaultStudentSet(StudentsResponse.Student student) {
        // Ignored until the adapter exists, that is, before the first list is shown.
        if (adapter != null) {
            adapter.setDefaultStudent(student);
        }
    }
}
