/*
 * Lists the parent's children in one of two modes. In browse mode, started by start, tapping a
 * child opens EditChildActivity. In select mode, started by startForSelect with selectChildOnly
 * true, tapping marks the child, and the confirm button returns it with result 34. initViews reads
 * the extras, subscribes the click streams and asks StudentPresenter to load students. The
 * presenter answers through showStudents, showEmpty or showError, which switch between the list
 * and the empty page. The adapter is built on the first load and refilled afterwards. Setting a
 * default child goes through the presenter, and the new default comes back through showStudent.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Bind;

import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.framework.BaseMvpPresenter;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.jerryschool.ui.mine.adapter.ChildAdapter;
import com.renteto.parents.jerryschool.ui.mine.presenter.StudentPresenter;
import com.renteto.parents.jerryschool.ui.mine.view.StudentSelectView;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.widget.ToolbarWrapper;

import java.util.List;

public class MyChildrenActivity extends BaseMvpActivity
        implements StudentSelectView {
    @Bind(R.id.childrenList)
    ListView childrenList;

    /**
     * Null until the first showStudents; the list has no items to click before then.
     */
    private ChildAdapter adapter;
    //选中的孩子或默认的孩子
    private StudentsResponse.Student selectedChild;

    //背景空白布局
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    /**
     * False whenever the extra is absent, as with start, so that path is always browse mode.
     */
    private boolean selectChildOnly;

    //选中确定按钮
    @Bind(R.id.selectOk)
    Button selectOk;

    @Override
    protected BaseMvpPresenter createPresenterInstance() {
        return createPresenter();
    }

    /**
     * Unlike MyAuditionsActivity, the login target's extra here is the caller's class name.
     */
    public static void start(Activity activity) {
        if (UserSession.isLoggedIn()) {
            Intent intent = new Intent(activity, MyChildrenActivity.class);
            activity.startActivity(intent);
        } else {
            LoginActivity.Target target = new LoginActivity.Target();
            target.extra = activity.getClass().getName();
            target.activityClass = MyChildrenActivity.class;
            LoginActivity.start(activity, target);
        }
    }

    /**
     * 进入页面做选择用
     *
     * @param activity
     * @param children      默认选中的用户
     * @param selectChildOnly 为false 表示不选择孩子
     */
    public static void startForSelect(Activity activity, boolean selectChildOnly, @Nullable StudentsResponse.Student children) {
        // The child may be null; it is then read back as null in initViews.
        Intent intent = new Intent(activity, MyChildrenActivity.class);
        intent.putExtra("SELECTED_CHILD", children);
        intent.putExtra("SELECT_CHILD_ONLY", selectChildOnly);
        // Request code 33 with result code 34, set in initViews, lets the caller recognize a
        // returned selection.
        activity.startActivityForResult(intent, 33);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_children;
    }

    protected StudentPresenter createPresenter() {
        return new StudentPresenter();
    }

    @Override
    protected void initViews() {
        // Starts as the child passed by the caller, or null when none was passed.
        selectedChild = getIntent().getParcelableExtra("SELECTED_CHILD");
        selectChildOnly = getIntent().getBooleanExtra("SELECT_CHILD_ONLY", false);
        if (selectChildOnly) {
            // The confirm button is wired only in select mode. It returns whatever selectedChild
            // holds at that moment, which is null if nothing was passed or tapped.
            addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(selectOk).compose(RxHelper.transformer())
                    .subscribe((Void v) -> {
                        Intent intent = new Intent();
                        intent.putExtra("SELECTED_CHILD", selectedChild);
                        setResult(34, intent);
                        finish();
                    }));
        }
        // The toolbar's right text button opens AddChildActivity; the cast assumes the toolbar is
        // a ToolbarWrapper.
        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(((ToolbarWrapper) toolbar).getRightTextButton())
                .compose(RxHelper.transformer())
                .subscribe((Void v) -> {
                    AddChildActivity.start(getActivity());
                }));
        addSubscription(RxAdapterView.itemClickEvents(childrenList).compose(RxHelper.transformer())
                .subscribe((com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent event) -> {
                    // In select mode a tap only records the child and updates the adapter's
                    // highlight; nothing is returned until confirm is pressed.
                    if (selectChildOnly) {    //选择孩子模式
                        selectedChild = (StudentsResponse.Student) adapter.getItem(event.position());
                        adapter.updateSelectedStudent(selectedChild);
                    } else
                        EditChildActivity.start(getActivity(), (StudentsResponse.Student) adapter.getItem(event.position()));
                }));
        //刷新
        emptyPage.setOnRefreshListener(() -> ((StudentPresenter) _presenter).loadStudents());
        ((StudentPresenter) _presenter).loadStudents();
    }

    /*  以下是业务回调  */
    @Override
    public void showStudents(List<StudentsResponse.Student> students) {
        // A successful load hides the empty page and shows the list.
        emptyPage.setVisibility(View.GONE);
        childrenList.setVisibility(View.VISIBLE);
        // The confirm button appears only in select mode.
        if (selectChildOnly)
            selectOk.setVisibility(View.VISIBLE);
        if (adapter == null) {
            // The callback asks the presenter to make a child the default only when its is_default
            // is not "1", so tapping the current default sends no request.
            adapter = new ChildAdapter(students, selectChildOnly, selectedChild, (student) -> {
                if (!"1".equals(student.is_default)) {
                    ((StudentPresenter) _presenter).setDefaultStudent(student);
                }
            });
            childrenList.setAdapter(adapter);
        } else {
            adapter.setData(students);
        }
    }

    @Override
    public void showStudent(StudentsResponse.Student student) {
        // Guarded because a default-child reply could arrive when the list has no adapter.
        if (adapter != null) {
            adapter.setDefaultStudent(student);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showEmpty() {
        // An empty result hides both the list and the confirm button, so no selection can be
        // returned.
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showEmpty();
        childrenList.setVisibility(View.GONE);
        selectOk.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        // Same layout as the empty state, but the empty page shows its error view; its refresh
        // listener calls loadStudents again.
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.showError();
        childrenList.setVisibility(View.GONE);
        selectOk.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either code pair, 9 with 16 or 5 with 6, reloads the list; any other result is ignored.
        if (requestCode == 9 && resultCode == 16) {
            ((StudentPresenter) _presenter).loadStudents();
        } else if (requestCode == 5 && resultCode == 6) {
            ((StudentPresenter) _presenter).loadStudents();
        }
    }


}
