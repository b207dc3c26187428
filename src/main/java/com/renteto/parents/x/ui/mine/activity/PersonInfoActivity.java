/*
 * Shows and edits the logged-in user's profile: avatar, nicknames, sex, birthday, address, trade
 * and phone. Every displayed value is read from UserSession in fillInfo, which runs on each resume
 * and again when the presenter calls refresh. That way, changes made here or in the edit screens
 * this one opens show up. Sex and birthday changes go to the presenter straight from a popup or
 * picker. A new avatar is taken or picked, then cropped and compressed by the TakePhoto library.
 * Its compressed path is uploaded through the presenter.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.app.business.students.ui.SexSelectorPopup;
import com.renteto.parents.app.business.students.ui.SexSelectorPopup.Sex;
import com.renteto.parents.x.homework.ui.activity.BaseTakePhotoAvtivity;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpPresenter;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.mine.presenter.ProfilePresenter;
import com.renteto.parents.x.ui.mine.view.LoadErrorView;
import com.renteto.parents.jerryschool.ui.mine.activity.TradesActivity;
import com.renteto.parents.x.ui.mine.view.PhotoSelectorPopupWindow;
import com.renteto.parents.x.ui.mine.view.PhotoSelectorPopupWindow.PhotoSourceListener;
import com.renteto.parents.jerryschool.utils.DateUtils;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

public class PersonInfoActivity extends BaseTakePhotoAvtivity implements LoadErrorView {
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
    @Bind(R.id.mobilePhone)
    TextView mobilePhone;
    @Bind(R.id.personTrade)
    TextView personTrade;

    /**
     * Created on first use in showPhotoPopup and reused after that.
     */
    private PhotoSelectorPopupWindow photoPopup;
    /**
     * Set from getTakePhoto() before each capture or album pick.
     */
    private TakePhoto takePhoto;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected ProfilePresenter newPresenter() {
        return new ProfilePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info;
    }


    /**
     * Gives the photo-taking base class its own ProfilePresenter instance, separate from the one
     * made by createPresenter.
     */
    @Override
    protected BaseMvpPresenter createTakePhotoPresenter() {
        return newPresenter();
    }

    /**
     * The phone number is set only once here, while the other fields are filled on every resume.
     */
    @Override
    protected void initView() {
        initDateTimePicker();
        mobilePhone.setText(UserSession.getPhone());

    }

    /**
     * Reads every value again from UserSession instead of caching it. The avatar shows the default
     * image while it loads and if it fails.
     */
    private void fillInfo() {
        Glide.with(ParentApplication.getContext()).load(UserSession.getAvatar()).
                placeholder(R.mipmap.user_avatar).dontAnimate().error(R.mipmap.user_avatar).into(personHead);
        personName.setText(UserSession.getUserName());
        personRealName.setText(UserSession.getRealName());
        // A sex value of 1 shows male, and any other value shows female.
        personSex.setText(UserSession.getSex() == 1 ? "男" : "女");
        personBirthday.setText(UserSession.getBirthday());
        personAddress.setText(UserSession.getAddress());
        personTrade.setText(UserSession.getTrade());
    }

    /**
     * Filling in the info on resume means edits made in the screens opened from onClick show up as
     * soon as the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        fillInfo();
    }

    //   点击事件
    @OnClick({R.id.personHeadContainer,
            R.id.personNameContainer,
            R.id.personRealNameContainer,
            R.id.personSexContainer,
            R.id.personBirthdayContainer,
            R.id.personAddressContainer,
            R.id.personTradeContainer})
    public void onClick(View view) {
        // Name, real name, address and trade open separate screens, while avatar, sex and birthday
        // are edited in place through popups.
        switch (view.getId()) {
            case R.id.personHeadContainer:
                showPhotoPopup(view);
                break;
            case R.id.personNameContainer:
                EditUserNameActivity.start(this);
                break;
            case R.id.personRealNameContainer:
                EditRealNameActivity.start(this);
                break;
            case R.id.personSexContainer:
                showSexPopup(view);
                break;
            case R.id.personBirthdayContainer:
                showBirthdayPicker();
                break;
            case R.id.personAddressContainer:
                ProvinceSelectorActivity.start(this);
                break;
            case R.id.personTradeContainer:
                TradesActivity.start(this);
                break;
        }
    }

    private TimePickerView birthdayPicker;

    /**
     * Builds the picker once, from the birthday stored when the view is set up. A later change to
     * the birthday does not move the picker's starting date.
     */
    private void initDateTimePicker() {
        //控制时间范围
        birthdayPicker = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        birthdayPicker.setCyclic(false);
        // Years can range from 1900 to the current year on the device clock.
        birthdayPicker.setRange(1900, Calendar.getInstance().get(Calendar.YEAR));
        // A missing or badly formatted stored birthday makes parsing throw, so the picker starts
        // at today instead.
        try {
            birthdayPicker.setTime(DateUtils.parse(UserSession.getBirthday(), DateUtils.DateFormatPattern.yyyy_MM_dd));
        } catch (Exception e) {
            birthdayPicker.setTime(new Date());
        }
        birthdayPicker.setTitle("选择生日");
        birthdayPicker.setCancelable(true);
        // The chosen date goes straight to the presenter. The screen shows it after fillInfo or
        // refresh reads the session again.
        birthdayPicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                ((ProfilePresenter) mPresenter).updateBirthday(date);
            }
        });
    }

    private void showBirthdayPicker() {
        birthdayPicker.show();
    }

    private SexSelectorPopup sexPopup;

    /**
     * The popup is created once, with the sex stored at that moment.
     */
    private void showSexPopup(View anchor) {
        if (sexPopup == null) {
            sexPopup = new SexSelectorPopup(getActivity(), UserSession.getSex() == 1 ? Sex.Male : Sex.Female, new SexSelectorPopup.SexSelectedListener() {
                @Override
                public void onSexSelected(Sex sex) {
                    ((ProfilePresenter) mPresenter).updateSex(sex);
                }
            });
        }
        // The selected sex is set again from the session before each show, because it may have
        // changed since the popup was built. A popup that is already showing is left as it is.
        if (!sexPopup.isShowing()) {
            sexPopup.setSelectedSex(UserSession.getSex() == 1 ? Sex.Male : Sex.Female);
            sexPopup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        }
    }

    //    展示头像选择
    private void showPhotoPopup(View anchor) {
        // The popup and its listener are built once, and both photo sources follow the same steps
        // before starting the library call.
        if (photoPopup == null) {
            photoPopup = new PhotoSelectorPopupWindow(getActivity(), new PhotoSourceListener() {
                @Override
                public void onTakePhoto() {

                    takePhoto = getTakePhoto();
                    // The output file is <external storage>/temp/<current millis>.jpg. Using the
                    // timestamp gives each capture a new file name.
                    File f = new File(Environment.getExternalStorageDirectory(),
                            "/temp/" + System.currentTimeMillis() + ".jpg");
                    // Creates the temp folder if it is missing, so the library can write the image
                    // into it.
                    if (!f.getParentFile().exists()) f.getParentFile().mkdirs();
                    Uri imageUri = Uri.fromFile(f);
                    // Compression and options have to be set on the TakePhoto instance before the
                    // capture call so they apply to this capture.
                    configCompress(takePhoto);
                    configTakePhoto(takePhoto);

                    // Captures a photo and then crops it with the options from buildCropOptions.
                    // The result arrives in takeSuccess.
                    getTakePhoto().onPickFromCaptureWithCrop(imageUri, buildCropOptions());
                }

                @Override
                public void onPickFromAlbum() {
                    // Same preparation as onTakePhoto, but the image comes from the gallery
                    // instead of the camera.
                    takePhoto = getTakePhoto();
                    File f = new File(Environment.getExternalStorageDirectory(),
                            "/temp/" + System.currentTimeMillis() + ".jpg");
                    if (!f.getParentFile().exists()) f.getParentFile().mkdirs();
                    Uri imageUri = Uri.fromFile(f);
                    configCompress(takePhoto);
                    configTakePhoto(takePhoto);
                    getTakePhoto().onPickFromGalleryWithCrop(imageUri, buildCropOptions());
                }
            });
        }
        if (!photoPopup.isShowing()) {
            photoPopup.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Crops to 800 by 800 pixels using the library's own crop screen.
     */
    private com.jph.takephoto.model.CropOptions buildCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setOutputX(800).setOutputY(800);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    /**
     * Tells the library to use its own gallery for album picks.
     */
    private void configTakePhoto(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }


    /**
     * Sets compression to a maximum size of 102400 and a maximum pixel side of 800.
     */
    private void configCompress(TakePhoto takePhoto) {
        int maxSize = Integer.parseInt("102400");
        int width = Integer.parseInt("800");
        int height = Integer.parseInt("800");
        CompressConfig.Builder builder = new CompressConfig.Builder();
        // Max pixel is the larger of width and height: with 800 and 800 it is 800.
        // enableReserveRaw(true) keeps the uncompressed file as well.
        builder.setMaxSize(maxSize).setMaxPixel(width >= height ? width : height).enableReserveRaw(true);
        CompressConfig compressConfig = builder.create();
        takePhoto.onEnableCompress(compressConfig, false);
    }

    /**
     * An empty or null path skips the upload.
     */
    private void uploadAvatar(String path) {
        if (!TextUtils.isEmpty(path)) {
            ((ProfilePresenter) mPresenter).uploadAvatar(path);
        }
    }

    /**
     * Uploads the compressed image path, not the original.
     */
    @Override
    public void takeSuccess(TResult result) {
        uploadAvatar(result.getImage().getCompressPath());
    }

    /**
     * A logged-in user opens the profile directly. Otherwise the login screen is started with a
     * target naming this activity and the caller's class name.
     */
    public static void start(Activity activity) {
        if (UserSession.isLoggedIn()) {
            activity.startActivity(new Intent(activity, PersonInfoActivity.class));
        } else {
            LoginActivity.Target target = new LoginActivity.Target<>();
            target.extra = activity.getClass().getName();
            target.activityClass = PersonInfoActivity.class;
            LoginActivity.start(activity, target);
        }
    }

    /**
     * Part of LoadErrorView; it re-reads the session so the screen shows values changed by the
     * presenter.
     */
    @Override
    public void refresh() {
        fillInfo();
    }
}
