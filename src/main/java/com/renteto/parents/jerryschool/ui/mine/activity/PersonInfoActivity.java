/*
 * Shows the signed-in parent's profile and routes each edit. Name, real name, address and trade
 * rows open their own screens, while sex, birthday and avatar are chosen here and sent to the
 * ParentInfoEditPresenter. The shown values are read back from UserSession on each onResume and
 * whenever showRefresh is called, so a change appears only once the session holds it. The birthday
 * picker is built in initViews; the sex and photo popups are built on first tap and then reused. A
 * picked avatar arrives in takeSuccess and is uploaded from there.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.aft.tools.Predictor;

import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.jerryschool.ui.base.upgrade.TakePhotoAboutActivity;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.jerryschool.ui.mine.presenter.ParentInfoEditPresenter;
import com.renteto.parents.jerryschool.ui.mine.view.PhotoSelectorPopupWindow;
import com.renteto.parents.jerryschool.ui.mine.view.RefreshableView;
import com.renteto.parents.jerryschool.utils.DateUtils;
import com.renteto.parents.jerryschool.widget.SexSelectorPopupWindow;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.uitl.CropOptionFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.Date;

public class PersonInfoActivity extends TakePhotoAboutActivity implements RefreshableView {
    @Bind(R.id.personHead)
    CircleImageView personHead;
    @Bind(R.id.personName)
    TextView personName;
    @Bind(R.id.personRealName)
    TextView personRealName;
    @Bind(R.id.personSex)
    TextView personSex;
    @Bind(R.id.personBirthday)
    TextView personBirthday;
    @Bind(R.id.personAddress)
    TextView personAddress;
    @Bind(R.id.personTrade)
    TextView personTrade;
    @Bind(R.id.mobilePhone)
    TextView mobilePhone;
    /**
     * Both popups start null and are created on the first tap of their row, then kept for the life
     * of the activity.
     */
    private PhotoSelectorPopupWindow photoSelectorPopup;
    private SexSelectorPopupWindow sexSelectorPopup;
    private TimePickerView timePicker;

    @Override
    protected BasePresenter2 createPresenter() {
        return createPersonInfoPresenter();
    }

    /**
     * 启动
     */
    public static void launch(Activity activity) {
        // A logged-out user is sent to login instead. The target records the caller's class name
        // and this activity's class, and LoginActivity.start is given that target.
        if (UserSession.isLoggedIn()) {
            activity.startActivity(new Intent(activity, PersonInfoActivity.class));
        } else {
            LoginActivity.Target target = new LoginActivity.Target();
            target.extra = activity.getClass().getName();
            target.activityClass = PersonInfoActivity.class;
            LoginActivity.start(activity, target);
        }
    }

    protected ParentInfoEditPresenter createPersonInfoPresenter() {
        return new ParentInfoEditPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void initViews() {
        timePicker = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        timePicker.setCyclic(false);
        // Years run from 1900 to the current year, taken when the views are set up. With cycling
        // off, the wheels stop at those ends instead of wrapping around.
        timePicker.setRange(1900, Calendar.getInstance().get(Calendar.YEAR));
        //取时间
        try {
            // If reading the stored birthday or parsing it in the yyyy_MM_dd format throws, the
            // picker starts on today's date instead.
            String orderDateStr = UserSession.getBirthday();
            Date date = DateUtils.parseDate(orderDateStr, DateUtils.DateFormatType.yyyy_MM_dd);
            timePicker.setTime(date);
        } catch (Exception e) {
            timePicker.setTime(new Date());
        }
        timePicker.setTitle("选择生日");
        timePicker.setCancelable(true);
        // A chosen date goes to the presenter's updateBirthday. The birthday text view changes
        // only when refreshUserInfo next runs.
        timePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                ((ParentInfoEditPresenter) presenter).updateBirthday(date);
            }
        });

        // The phone number is set only here, not in refreshUserInfo, so it is not re-read on
        // resume or refresh.
        mobilePhone.setText(UserSession.getPhone());
    }

    private void refreshUserInfo() {
        // Glide gets the application context, so the load follows the application's lifecycle
        // rather than this activity's. The default avatar shows while loading and on failure, and
        // dontAnimate skips the fade-in.
        Glide.with(ParentApplication.getContext()).load(UserSession.getAvatar()).placeholder(R.mipmap.user_avatar).dontAnimate().error(R.mipmap.user_avatar).into(personHead);
        personName.setText(UserSession.getUsername());
        personRealName.setText(UserSession.getName());
        // A stored sex of 1 shows 男 and any other value shows 女; the sex popup uses the same rule
        // to pick its preset.
        personSex.setText(UserSession.getSex() == 1 ? "男" : "女");
        personBirthday.setText(UserSession.getBirthday());
        personAddress.setText(UserSession.getAddress());
        personTrade.setText(UserSession.getIndustry());
    }

    @Override
    protected void onResume() {
        // Refreshing here picks up changes made on the editing screens opened from onClick once
        // the user returns.
        super.onResume();
        refreshUserInfo();
    }

    @OnClick({R.id.personHeadContainer, R.id.personNameContainer, R.id.personRealNameContainer, R.id.personSexContainer, R.id.personBirthdayContainer, R.id.personAddressContainer, R.id.personTradeContainer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.personHeadContainer:
                showPhotoSelector(view);
                break;
            case R.id.personNameContainer:
                EditUserNameActivity.start(this);
                break;
            case R.id.personRealNameContainer:
                EditRealNameActivity.start(this);
                break;
            case R.id.personSexContainer:
                showSexSelector(view);
                break;
            case R.id.personBirthdayContainer:
                showBirthdayPicker();
                break;
            case R.id.personAddressContainer:
                ProvinceSelectorActivity.launch(this);
                break;
            case R.id.personTradeContainer:
                TradesActivity.start(this);
                break;
        }
    }

    private void showBirthdayPicker() {
        timePicker.show();
    }

    private void showSexSelector(View view) {
        if (sexSelectorPopup == null) {
            sexSelectorPopup = new SexSelectorPopupWindow(getActivity(), UserSession.getSex() == 1 ? SexSelectorPopupWindow.Sex.Male : SexSelectorPopupWindow.Sex.Female, new SexSelectorPopupWindow.OnSexSelectListener() {
                @Override
                public void onSexSelected(SexSelectorPopupWindow.Sex sex) {
                    ((ParentInfoEditPresenter) presenter).updateSex(sex);
                }
            });
        }
        // Before each show, the popup is reset to the session's current sex, because the value
        // given at construction goes stale after an update. The isShowing check keeps it from
        // being shown twice.
        if (!sexSelectorPopup.isShowing()) {
            sexSelectorPopup.setSex(UserSession.getSex() == 1 ? SexSelectorPopupWindow.Sex.Male : SexSelectorPopupWindow.Sex.Female);
            sexSelectorPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    private void showPhotoSelector(View view) {
        if (photoSelectorPopup == null) {
            // Both choices crop the image and write it to getOutputUri, and the outcome comes back
            // through takeSuccess.
            photoSelectorPopup = new PhotoSelectorPopupWindow(getActivity(), new PhotoSelectorPopupWindow.PhotoSelectorCallback() {
                @Override
                public void onTakePhoto() {
                    getTakePhoto().onPickFromCaptureWithCrop(getOutputUri(), CropOptionFactory.captureCropOption());
                }

                @Override
                public void onPickPhoto() {
                    getTakePhoto().onPickFromGalleryWithCrop(getOutputUri(), CropOptionFactory.galleryCropOption());
                }
            });
        }
        if (!photoSelectorPopup.isShowing()) {
            photoSelectorPopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    private void uploadAvatar(String path) {
        // Paths that Predictor.isNotEmpty rejects are dropped without calling the presenter.
        if (Predictor.isNotEmpty(path)) {
            ((ParentInfoEditPresenter) presenter).updateAvatar(path);
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        uploadAvatar(result.getImage().getPath());
    }

    @Override
    public void showRefresh() {
        refreshUserInfo();
    }
}
