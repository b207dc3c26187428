/*
 * Verifies the pay password before a phone change. A number popup is attached to the six-digit
 * panel. It opens as soon as the panel's queued work runs after creation, and again on every panel
 * touch. When the popup delivers its input, the screen dismisses the popup, shows a "verifying"
 * progress dialog and posts a VerifyPayPasswordEvent on the app EventBus. The event carries the
 * input, the session token and this screen's presenter token. The popup is built once and reused
 * for every later showing.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.Gravity;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import cn.aft.framework.mvp.BasePresenter;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.api.bus.event.VerifyPayPasswordEvent;
import com.renteto.parents.jerryschool.ui.base.BaseActivity;
import com.renteto.parents.jerryschool.ui.mine.presenter.PasswordVerifyPresenter;
import com.renteto.parents.jerryschool.ui.mine.view.PresenterTokenView;
import com.renteto.parents.jerryschool.utils.EventBus;
import com.renteto.parents.x.widget.NumberPopupWindow;
import com.renteto.parents.jerryschool.widget.SixPasswordPanel;

public class ModifyPhoneVerifyByPayPasswordActivity extends BaseActivity implements PresenterTokenView {


    @Override
    protected BasePresenter createPresenterInstance() {
        return createPresenter();
    }

    /**
     * The token is this instance's toString, which the event carries so the reply can be tied to
     * this screen.
     */
    @Override
    public Object getPresenterToken() {
        return toString();
    }

    protected PasswordVerifyPresenter createPresenter() {
        return new PasswordVerifyPresenter();
    }

    @Bind(R.id.sixPasswordPanel)
    SixPasswordPanel sixPasswordPanel;

    @OnClick(R.id.bt_submit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                break;
        }
    }

    // PopupWindow
    private NumberPopupWindow passwordPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone_paypassword_verify;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Touching the panel re-shows the popup after it has been dismissed.
        sixPasswordPanel.setPanelTouchedDelegate(this::showPasswordPopup);
        // Posting defers the first showing until the panel's queued work runs, after the view is
        // set up, instead of showing during creation.
        sixPasswordPanel.post(this::showPasswordPopup);
    }


    private void showPasswordPopup() {
        // The popup is built on first use only; later calls just show the existing one again.
        if (passwordPopup == null) {
            // The callback can reference passwordPopup because the field is assigned before any
            // input can arrive.
            passwordPopup = new NumberPopupWindow(getActivity(), s -> {
                passwordPopup.dismiss();
                showProgressingDialog("验证中...");
                EventBus.getInstance().post(new VerifyPayPasswordEvent(s, UserSession.getToken(), getPresenterToken()));
            });
            // Linking the popup to the panel happens once, together with creating the popup.
            passwordPopup.attachTo(sixPasswordPanel);
        }
        // The popup is anchored to the bottom of rootView with no offset.
        passwordPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }
}
