/*
 * Shows the about screen: a contact number and a banner image chosen by the build environment, the
 * app version, and an address the presenter supplies later through showAddress. The base activity
 * takes the presenter from createPresenter and the layout from getLayoutId. initView writes
 * straight into the bound view fields, so it relies on binding having already happened.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.common.utils.DisplayUtils;
import com.renteto.parents.common.framework.MvpPresenter;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.mine.presenter.MineAddressPresenter;
import com.renteto.parents.x.ui.mine.view.MessageView;
import com.bumptech.glide.Glide;
import com.tencent.bugly.beta.Beta;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseMvpActivity implements MessageView {

    @Bind(R.id.versionName)
    TextView versionName;

    @Bind(R.id.tel)
    TextView tel;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.ivAboutUs)
    ImageView ivAboutUs;

    @Override
    protected MvpPresenter createPresenter() {
        return createAboutUsPresenter();
    }

    /**
     * Protected, so a subclass can override it to return another MineAddressPresenter; initView
     * casts the presenter to that type, so it must stay one.
     */
    protected MineAddressPresenter createAboutUsPresenter() {
        return new MineAddressPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override
    protected void initView() {
        // An environment value outside these three cases leaves the phone text and the image as
        // the layout sets them.
        switch (AppConfig.environment) {
            case Jerry:
                tel.setText("400-000-0002");
                Glide.with(ParentApplication.getContext()).load(R.mipmap.ic_about_up).into(ivAboutUs);
                break;
            case TengFei:
                tel.setText("0000-00000000");
                Glide.with(ParentApplication.getContext()).load(R.mipmap.ic_about_up).into(ivAboutUs);
                break;
            case JiaYi:
                tel.setText("400-000-0001");
                Glide.with(ParentApplication.getContext()).load(R.mipmap.ic_about_us).into(ivAboutUs);
                break;
        }
        ((MineAddressPresenter) presenter).loadDefaultAddress();
        versionName.setText("V" + DisplayUtils.getVersionName());
        // Starts the upgrade library's version check each time this screen is built.
        Beta.checkUpgrade(false, false);
    }

    @Override
    public void showAddress(String text) {
        address.setText(text);
    }

}
