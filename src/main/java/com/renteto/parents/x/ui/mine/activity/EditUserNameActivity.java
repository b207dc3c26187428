/*
 * Lets the user edit their name: it fills an input box with the session's stored name and, on a
 * tap of save, hands the box's text and that stored name to UserNamePresenter. The screen is
 * opened for a result with request code 17, and once the presenter reports success through
 * onSaveSuccess it answers with result code 18 and closes.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;

import com.jakewharton.rxbinding.view.RxView;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.mine.presenter.UserNamePresenter;
import com.renteto.parents.x.ui.mine.view.EmptyStateView;
import com.renteto.parents.x.widget.XEditText;

import rx.functions.Action1;

public class EditUserNameActivity extends BaseMvpActivity implements EmptyStateView{
    XEditText nameEdit ;
    private String userName;

    @Override
    protected BasePresenter createPresenter() {
        return createEditUserNamePresenter();
    }

    public static void start(Activity context) {
        Intent intent = new Intent(context, EditUserNameActivity.class);
        context.startActivityForResult(intent,17);
    }

    protected UserNamePresenter createEditUserNamePresenter() {
        return new UserNamePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_username;
    }

    @Override
    protected boolean shouldBindViews() {
        // Returns false; initView looks up both of its views with findViewById instead.
        return false;
    }

    @Override
    protected void initView() {
        nameEdit   = (XEditText)findViewById(R.id.userName);
        // Save taps pass through RxHelper.throttle before the presenter call. userName is read
        // when a tap arrives, so the assignment below is already in place, and the value may be
        // null.
        addSubscription(RxView.clicks(findViewById(R.id.save)).compose(RxHelper.<Void>throttle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ((UserNamePresenter) mPresenter).saveUserName(nameEdit.getText().toString(),userName);
            }
        }));

        userName = UserSession.getUserName();
        // The stored name may stay null; only the displayed text falls back to empty.
        String name = userName;
        if (name == null){
            name ="";
        }

        // Input is capped at 10 characters unless the stored name is longer. A 12-character name
        // raises the cap to 12, so the setText call, which runs after the filter is set, does not
        // cut it.
        int maxLenth = 10;
       if (name.length()>maxLenth){
           maxLenth = name.length();
       }
        nameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLenth)});

        nameEdit.setText(name);
    }

    @Override
    public  void onSaveSuccess(){
        setResult(18);
        finish();
    }
}
