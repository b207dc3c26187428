/*
 * Shows a child's avatar, name, sex, birthday and relation, and lets the parent change each one
 * through a popup, a date picker, a photo picker or a separate name screen. Two copies of the
 * child are kept. editChild receives each pending change, while child is the snapshot last drawn
 * and supplies the id and the values that decide whether a request is sent. Changes go through
 * StudentInfoPresenter. When showRefresh runs, the screen is redrawn from editChild, child is
 * re-cloned from it, and result code 16 is set for the caller.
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

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.utils.IntentBuilder;
import com.renteto.parents.jerryschool.utils.LogUtils;
import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.base.upgrade.TakePhotoAboutActivity;
import com.renteto.parents.jerryschool.ui.mine.presenter.StudentInfoPresenter;
import com.renteto.parents.jerryschool.ui.mine.view.PhotoSelectorPopupWindow;
import com.renteto.parents.jerryschool.ui.mine.view.RetractRefreshView;
import com.renteto.parents.jerryschool.ui.mine.widget.RelationSelectorPopupWindow;
import com.renteto.parents.jerryschool.ui.mine.widget.adapter.RelationHelper;
import com.renteto.parents.jerryschool.ui.mine.widget.adapter.RelationItem;
import com.renteto.parents.jerryschool.utils.DateUtils;
import com.renteto.parents.jerryschool.widget.ChildRelationFormatter;
import com.renteto.parents.jerryschool.widget.SexSelectorPopupWindow;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.uitl.CropOptionFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.Date;

/**
 * 孩子的信息
 */

public class EditChildActivity extends TakePhotoAboutActivity implements RetractRefreshView {

    private TimePickerView timePicker;
    /**
     * Snapshot of the last drawn state. Its id is used in every update request, and new selections
     * are compared against its values, so choosing the value already shown sends nothing.
     */
    private StudentsResponse.Student child;
    /**
     * Working copy that receives each selected value before its request is sent. It is drawn and
     * copied back into child only by refreshViews.
     */
    private StudentsResponse.Student editChild;
    private RelationSelectorPopupWindow relationPopup;
    private PhotoSelectorPopupWindow photoPopup;
    private SexSelectorPopupWindow sexPopup;

    @Override
    protected BasePresenter2 createPresenter() {
        return buildPresenter();
    }

    public static void start(Activity activity, StudentsResponse.Student data) {
        Intent intent = new Intent(activity, EditChildActivity.class);
        // The child travels under the key CHILD, which initViews reads back. Request code 9 lets
        // the caller match the result code 16 set by showRefresh.
        new IntentBuilder().put("CHILD", data).into(intent);
        activity.startActivityForResult(intent, 9);
    }

    protected StudentInfoPresenter buildPresenter() {
        return new StudentInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_child;
    }

    @Override
    protected void initViews() {
        child = getIntent().getParcelableExtra("CHILD");
        // Without a child there is no id to update, so the screen shows an error toast and closes
        // before any view is filled.
        if (child == null) {
            showToast(R.string.toast_error_child);
            finish();
            return;
        }
        try {
            editChild = child.clone();
        } catch (Exception e) {
            // If cloning fails, editChild starts as an empty student, so the first refreshViews
            // draws empty text, sex 女 and relation 其他.
            editChild = new StudentsResponse.Student();
        }
        //时间选择器
        timePicker = new TimePickerView(getViewContext(), TimePickerView.Type.YEAR_MONTH_DAY);
        //控制时间范围
        timePicker.setCyclic(false);
        // Selectable years run from 30 years before the current year up to the current year; with
        // current year Y, the picker allows Y-30 through Y.
        timePicker.setRange(Calendar.getInstance().get(Calendar.YEAR) - 30, Calendar.getInstance().get(Calendar.YEAR));
        timePicker.setTime(DateUtils.parseDate(child.birthday, DateUtils.DateFormatType.yyyy_MM_dd));
        timePicker.setTitle("选择生日");
        timePicker.setCancelable(true);
        timePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                String birthday = DateUtils.format2(date, DateUtils.DateFormatType.yyyy_MM_dd);
                // The chosen date is compared as a formatted yyyy_MM_dd string against the
                // snapshot, so picking the date already shown sends no request.
                if (!birthday.equals(child.birthday)) {
                    editChild.birthday = birthday;
                    ((StudentInfoPresenter) presenter).updateBirthday(child.id, birthday);
                }
            }
        });
        refreshViews();
    }

    private void refreshViews() {
        // After a photo is taken, the avatar is the local file path set by uploadAvatar. The
        // placeholder shows while the image loads.
        Glide.with(ParentApplication.getContext()).load(editChild.avatar).placeholder(R.mipmap.ic_default_child).into(childHead);
        childName.setText(editChild.name);
        // Sex is a string code: "1" shows 男, and any other value, including null, shows 女.
        childSex.setText("1".equals(editChild.sex) ? "男" : "女");
        personBirthday.setText(editChild.birthday);
        try {
            // Integer.valueOf throws NumberFormatException for null as well as for non-numeric
            // text, so both cases fall through to 其他.
            int r = Integer.valueOf(editChild.relation);
            childRelation.setText(ChildRelationFormatter.getRelation(r));
        } catch (NumberFormatException e) {
            childRelation.setText("其他");
        }
        try {
            // Copying editChild into child makes the drawn values the baseline for later
            // comparisons. If the clone fails, child keeps its older values.
            child = editChild.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    @Bind(R.id.childHead)
    CircleImageView childHead;

    @Bind(R.id.childName)
    TextView childName;

    @Bind(R.id.childSex)
    TextView childSex;

    @Bind(R.id.personBirthday)
    TextView personBirthday;

    @Bind(R.id.childRelation)
    TextView childRelation;

    @OnClick({R.id.childHeadContainer, R.id.childNameContainer, R.id.childSexContainer,
            R.id.childBirthdayContainer, R.id.childRelationContainer, R.id.addDefaultChild})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.childHeadContainer:
                showPhotoPicker(view);
                break;
            case R.id.childNameContainer:
                // The name is edited on a separate screen started with request code 7. Its
                // returned name is handled in onActivityResult.
                EditChildNameActivity.startForChild(this, child);
                break;
            case R.id.childSexContainer:
                showSexPicker(view);
                break;
            case R.id.childBirthdayContainer:
                showBirthdayPicker();
                break;
            case R.id.childRelationContainer:
                showRelationPicker(view);
                break;
            case R.id.addDefaultChild:
                // The request is sent only when the snapshot is not already the default.
                // is_default is not drawn, but refreshViews copies it into child.
                if(!"1".equals(child.is_default)) { //设置默认孩子
                    editChild.is_default = "1";
                    ((StudentInfoPresenter) presenter).setDefaultStudent(child.id);
                }
                break;
        }
    }

    private void showRelationPicker(View view) {
        // The popup is built once, with its initial selection taken from child.relation at that
        // moment. Later openings reuse it without resetting that selection.
        if (relationPopup == null) {
            relationPopup = new RelationSelectorPopupWindow(getViewContext(), new RelationSelectorPopupWindow.OnRelationSelectListener() {
                @Override
                public void onRelationSelect(RelationItem selected) {
                    // The selected code is turned into a string to compare with the stored
                    // relation; for example, code 2 becomes "2", and an equal value sends nothing.
                    if (!(selected.getCode() + "").equals(child.relation)) {
                        editChild.relation = "" + selected.getCode();
                        ((StudentInfoPresenter) presenter).updateRelation(child.id, "" + selected.getCode());
                    }
                }
            }, RelationHelper.parseRelation(child.relation));
        }
        if (!relationPopup.isShowing()) {
            relationPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    private void showPhotoPicker(View view) {
        if (photoPopup == null) {
            photoPopup = new PhotoSelectorPopupWindow(getViewContext(), new PhotoSelectorPopupWindow.PhotoSelectorCallback() {
                @Override
                public void onTakePhoto() {
                    // Both options crop the picture into getImageUri. The outcome comes back
                    // through the takeSuccess, takeCancel and takeFail overrides below.
                    getTakePhoto().onPickFromCaptureWithCrop(getImageUri(), CropOptionFactory.captureCropOption());
                }

                @Override
                public void onChooseFromAlbum() {
                    getTakePhoto().onPickFromGalleryWithCrop(getImageUri(), CropOptionFactory.galleryCropOption());
                }
            });
        }
        if (!photoPopup.isShowing()) {
            photoPopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    private void showSexPicker(View view) {
        if (sexPopup == null) {
            sexPopup = new SexSelectorPopupWindow(getViewContext(),
                    "1".equals(child.sex) ? SexSelectorPopupWindow.Sex.Male : SexSelectorPopupWindow.Sex.Female,
                    new SexSelectorPopupWindow.OnSexSelectListener() {
                @Override
                public void onSexSelect(SexSelectorPopupWindow.Sex sex) {
                    if (!("" + sex.getValue()).equals(child.sex)) {
                        editChild.sex = "" + sex.getValue();
                        ((StudentInfoPresenter) presenter).updateSex(child.id, "" + sex.getValue());
                    }
                }
            });
        }
        if (!sexPopup.isShowing()) {
            // The sex popup is built only once, so it is re-synced to child.sex before every
            // showing.
            sexPopup.setSex("1".equals(child.sex) ? SexSelectorPopupWindow.Sex.Male : SexSelectorPopupWindow.Sex.Female);
            sexPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    private void showBirthdayPicker() {
        timePicker.show();
    }

    @Override
    public void takeSuccess(TResult result) {
        LogUtils.LogConfig.Logger.log("EditChildActivity", "success");
        uploadAvatar(result.getImage().getPath());
    }

    private void uploadAvatar(String path) {
        // An empty path sends nothing. Otherwise the local path is stored in editChild so the next
        // redraw shows the new picture, and the same path is sent with the child id.
        if (Predictor.isNotEmpty(path)) {
            editChild.avatar = path;
            ((StudentInfoPresenter) presenter).updateAvatar(child.id, path);
        }
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
        LogUtils.LogConfig.Logger.log("EditChildActivity", "cancel");
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        LogUtils.LogConfig.Logger.log("EditChildActivity", "Result: %s  Fail: %s", result, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 7 is handled, and resultCode is not checked. EditChildNameActivity
        // attaches an intent only when it returns a name, so a null intent means the name is
        // unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 7:  //修改姓名
                if (data != null) {
                    String editName = data.getStringExtra("CHILD_NAME");
                    childName.setText(editName);
                    editChild.name = editName;
                    // No request is sent from here. showRefresh redraws from editChild, which
                    // already holds the new name.
                    showRefresh();  //更新UI
                }
                break;
        }
    }

    @Override
    public void showRefresh() {
        refreshViews();
        // Result 16 tells the activity that started this screen with request code 9 that the
        // child's data changed.
        setResult(16);
    }
}
