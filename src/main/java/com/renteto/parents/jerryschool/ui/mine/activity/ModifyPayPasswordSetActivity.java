/*
 * Screen for setting or changing the pay password. The heading text depends on
 * UserSession.hasPayPassword(). A NumberPopupWindow keypad opens once automatically and again
 * whenever the panel is touched. The keypad is attached to the SixPasswordPanel. When its listener
 * receives a number, the popup is dismissed and the number goes to
 * PayPasswordPresenter.modifyPayPassword. The popup is created lazily, reused, and dismissed in
 * onDestroy.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.Gravity;
import android.widget.TextView;

import butterknife.Bind;

import cn.aft.framework.mvp.BasePresenter;

import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.ui.base.BaseActivity;
import com.renteto.parents.jerryschool.ui.mine.presenter.PayPasswordPresenter;
import com.renteto.parents.jerryschool.ui.mine.view.MineNoticeView;
import com.renteto.parents.x.widget.NumberPanel;
import com.renteto.parents.x.widget.NumberPopupWindow;
import com.renteto.parents.jerryschool.widget.SixPasswordPanel;

public class ModifyPayPasswordSetActivity extends BaseActivity implements MineNoticeView {

    @Bind(R.id.modifyType)
    TextView modifyType;
    @Bind(R.id.sixPasswordPanel)
    SixPasswordPanel sixPasswordPanel;
    /**
     * Null until the first showPasswordPanel call creates it; onDestroy checks for that null.
     */
    private NumberPopupWindow numberPopupWindow;

    @Override
    protected BasePresenter createPresenterInstance() {
        return createModifyPresenter();
    }

    protected PayPasswordPresenter createModifyPresenter() {
        return new PayPasswordPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pay_password_set;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Only the heading differs between the two cases; both go through the same
        // modifyPayPassword call.
        if (UserSession.hasPayPassword()) {
            modifyType.setText("修改支付密码");
        } else {
            modifyType.setText("设置支付密码");
        }
        // Every touch on the panel reopens the keypad, so the user can bring it back after
        // dismissing it.
        sixPasswordPanel.setPanelTouchedDelegate(new SixPasswordPanel.PanelTouchListener() {
            @Override
            public void onPanelTouched() {
                showPasswordPanel();
            }
        });
        // post queues the first show on the panel's message queue, so it runs after onViewCreated
        // returns rather than inside it.
        sixPasswordPanel.post(new Runnable() {
            @Override
            public void run() {
                showPasswordPanel();
            }
        });
    }

    private void showPasswordPanel() {
        // The listener and attachPasswordPanel run only on first creation; later calls just show
        // the existing popup again.
        if (numberPopupWindow == null) {
            numberPopupWindow = new NumberPopupWindow(getActivity(), new NumberPanel.NumberInputListener() {

                @Override
                public void onNumberInput(String number) {
                    // Dismisses the keypad before handing the number to the presenter.
                    numberPopupWindow.dismiss();
                    ((PayPasswordPresenter) _presenter).modifyPayPassword(number);
                }
            });
            numberPopupWindow.attachPasswordPanel(sixPasswordPanel);
        }
        // rootView comes from BaseActivity. Gravity.BOTTOM with zero offsets places the keypad at
        // the bottom of the window.
        numberPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed before super.onDestroy, so one left showing does not outlive the
        // activity.
        if (numberPopupWindow != null) {
            numberPopupWindow.dismiss();
        }
        super.onDestroy();
    }
}
