/*
 * Shows the app version and contact details, and copies the wx text to the clipboard when the user
 * taps it. createPresenter supplies an UpgradePresenter and getLayoutId names the layout.
 * initViews fills in the version label and registers the wx click stream through addSubscription,
 * so the stream lasts as long as the activity's other subscriptions.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.renteto.parents.common.utils.DisplayUtils;
import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.jerryschool.ui.base.upgrade.CommentSuccessView;
import com.renteto.parents.jerryschool.ui.base.upgrade.UpgradePresenter;
import com.renteto.parents.jerryschool.utils.RxHelper;

import rx.functions.Action1;

public class AboutUsActivity extends BaseMvpActivity implements CommentSuccessView {

    @Bind(R.id.versionName)
    TextView versionName;
    @Bind(R.id.tel)
    TextView tel;

    @Override
    protected BasePresenter2 createPresenter() {
        return createUpgradePresenter();
    }

    protected UpgradePresenter<CommentSuccessView> createUpgradePresenter() {
        // An empty anonymous subclass, so the presenter carries the CommentSuccessView type
        // argument without adding any behaviour.
        return new UpgradePresenter<CommentSuccessView>() {
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.wx)
    TextView wx;

    @Override
    protected void initViews() {
        // The version name gets a V prefix, so a version name of 2.1.0 is shown as V2.1.0.
        versionName.setText("V" + DisplayUtils.getVersionName());
        // Clicks pass through RxHelper.clickTransformer before the handler runs, and the copy
        // happens before the toast, so the toast only follows a finished copy.
        addSubscription(RxView.clicks(wx)
                .compose(RxHelper.<Void>clickTransformer())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        copyWechatToClipboard();
                        toastMessage(R.string.toast_content_2_clipboard_done);
                    }
                }));
    }

    //复制到剪切板
    private void copyWechatToClipboard() {
        // Copies whatever wx is showing at the moment of the tap, labelled wx, and replaces the
        // current primary clip.
        ClipData clipData = ClipData.newPlainText("wx", wx.getText().toString());
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(clipData);
    }


}
