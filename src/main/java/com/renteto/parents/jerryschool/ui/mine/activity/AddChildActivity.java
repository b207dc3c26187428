/*
 * Form for registering a new child. Each row opens a picker (photo, name editor, sex, birthday or
 * relation), and the picker's callback writes the chosen value into one shared
 * AddStudentParams.Builder and shows it in the matching label. Tapping addChild hands that builder
 * to AddStudentPresenter. showRefresh, the ExtraInfoView callback, sets result code 6 and
 * finishes, which reaches the caller that started this screen with request code 5. The popups are
 * built on first use and reused afterwards, while the birthday picker is built in initViews, so
 * initViews must run before the first birthday tap.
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

import com.renteto.parents.api.params.AddStudentParams;
import com.renteto.parents.common.framework.BasePresenter2;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.base.upgrade.TakePhotoAboutActivity;
import com.renteto.parents.jerryschool.ui.mine.presenter.AddStudentPresenter;
import com.renteto.parents.jerryschool.ui.mine.view.ExtraInfoView;
import com.renteto.parents.jerryschool.ui.mine.view.PhotoSelectorPopupWindow;
import com.renteto.parents.jerryschool.ui.mine.widget.RelationSelectorPopupWindow;
import com.renteto.parents.jerryschool.ui.mine.widget.adapter.RelationHelper;
import com.renteto.parents.jerryschool.ui.mine.widget.adapter.RelationItem;
import com.renteto.parents.jerryschool.utils.DateUtils;
import com.renteto.parents.jerryschool.widget.SexSelectorPopupWindow;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.uitl.CropOptionFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.Date;

public class AddChildActivity extends TakePhotoAboutActivity implements ExtraInfoView {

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

    /**
     * Holds the form's values as the user picks them. Nothing is checked here, so a field the user
     * never set stays as the builder left it when addStudent sends it.
     */
    private AddStudentParams.Builder studentBuilder = new AddStudentParams.Builder();

    private RelationSelectorPopupWindow relationPopup;
    private PhotoSelectorPopupWindow photoPopup;
    private SexSelectorPopupWindow sexPopup;
    private TimePickerView birthdayPicker;

    @Override
    protected BasePresenter2 createPresenter() {
        return createAddChildPresenter();
    }

    /**
     * Callers must get their result through this method's startActivityForResult, because result
     * code 6 from showRefresh only comes back to them under request code 5.
     */
    public static void start(Activity from) {
        Intent starter = new Intent(from, AddChildActivity.class);
        // 请求码 5
        from.startActivityForResult(starter, 5);
    }

    protected AddStudentPresenter createAddChildPresenter() {
        return new AddStudentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_child;
    }

    @Override
    protected void initViews() {
        birthdayPicker = new TimePickerView(getActivityContext(), TimePickerView.Type.YEAR_MONTH_DAY);
        //控制时间范围
        birthdayPicker.setCyclic(false);
        // Allows only the thirty years up to and including the current year, so a birthday from 31
        // years ago cannot be picked.
        birthdayPicker.setRange(Calendar.getInstance().get(Calendar.YEAR) - 30, Calendar.getInstance().get(Calendar.YEAR));
        // Opens on today, which is the top of the allowed range.
        birthdayPicker.setTime(new Date());
        birthdayPicker.setTitle("选择生日");
        birthdayPicker.setCancelable(true);
        birthdayPicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The same yyyy_MM_dd string goes into the builder and onto the label, so what the
                // user sees matches what is sent.
                studentBuilder.birthday(DateUtils.format2(date, DateUtils.DateFormatType.yyyy_MM_dd));
                personBirthday.setText(DateUtils.format2(date, DateUtils.DateFormatType.yyyy_MM_dd));
            }
        });
    }

    @OnClick({R.id.childNameContainer, R.id.childSexContainer, R.id.childBirthdayContainer, R.id.childRelationContainer, R.id.addChild, R.id.childHeadContainer})
    public void onClick(View view) {
        switch (view.getId()) {
            // Sends the builder as it stands at this moment. The cast holds because
            // createPresenter returns an AddStudentPresenter.
            case R.id.addChild:
                ((AddStudentPresenter) presenter).addStudent(studentBuilder);
                break;
            case R.id.childHeadContainer:
                showPhotoPopup(view);
                break;
            case R.id.childNameContainer:
                // The edited name comes back through onActivityResult, not through a callback
                // here.
                EditChildNameActivity.startEditNameOnly(AddChildActivity.this, true);
                break;
            case R.id.childSexContainer:
                showSexPopup(view);
                break;
            case R.id.childBirthdayContainer:
                showBirthdayPicker();
                break;
            case R.id.childRelationContainer:
                showRelationPopup(view);
                break;
        }
    }

    private void showRelationPopup(View view) {
        // Built once, with the list from RelationHelper.getRelation(1), and reused on every later
        // tap.
        if (relationPopup == null) {
            relationPopup = new RelationSelectorPopupWindow(getActivityContext(), new RelationSelectorPopupWindow.OnRelationSelectListener() {
                @Override
                public void onRelationSelected(RelationItem item) {
                    // The relation code is sent as text (a code of 3 becomes "3"), while the label
                    // shows the item's name.
                    studentBuilder.relation(item.getCode() + "");
                    childRelation.setText(item.getName());
                }
            }, RelationHelper.getRelation(1));
        }
        // The isShowing check stops a repeated tap from showing the same popup a second time.
        if (!relationPopup.isShowing()) {
            relationPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    private void showPhotoPopup(View view) {
        if (photoPopup == null) {
            photoPopup = new PhotoSelectorPopupWindow(getActivityContext(), new PhotoSelectorPopupWindow.PhotoSelectorCallback() {
                @Override
                public void onCaptureSelected() {
                    // Capture and gallery both crop into the same getImageUri target with the same
                    // crop option, and the result arrives in takeSuccess.
                    getTakePhoto().onPickFromCaptureWithCrop(getImageUri(), CropOptionFactory.captureCropOption());
                }

                @Override
                public void onGallerySelected() {
                    getTakePhoto().onPickFromGalleryWithCrop(getImageUri(), CropOptionFactory.captureCropOption());
                }
            });
        }
        if (!photoPopup.isShowing()) {
            photoPopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    private void showSexPopup(View view) {
        if (sexPopup == null) {
            sexPopup = new SexSelectorPopupWindow(getActivityContext(), SexSelectorPopupWindow.Sex.Male, new SexSelectorPopupWindow.OnSexSelectListener() {
                @Override
                public void onSexSelected(SexSelectorPopupWindow.Sex sex) {
                    // The sex is sent as its numeric value in text form, while the label shows its
                    // readable name.
                    studentBuilder.sex(sex.getValue() + "");
                    childSex.setText(sex.getLabel());
                }
            });
        }
        if (!sexPopup.isShowing()) {
            // The preselection is reset to Male every time the popup opens, so a choice made
            // earlier is not shown as selected.
            sexPopup.setSelectedSex(SexSelectorPopupWindow.Sex.Male);
            sexPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    private void showBirthdayPicker() {
        birthdayPicker.show();
    }

    private void setAvatar(final String avatar) {
        // When Predictor.isNotEmpty rejects the path, neither the builder nor the image changes.
        if (Predictor.isNotEmpty(avatar)) {
            // The builder update and the Glide load are posted to the UI thread together, because
            // Glide's into(view) has to run on the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    studentBuilder.avatar(avatar);
                    Glide.with(ParentApplication.getContext()).load("file://" + avatar).error(R.mipmap.ic_default_child).into(childHead);
                }
            });
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        setAvatar(result.getImage().getPath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 编辑姓名返回：请求码 7，结果码 8
            case 7:
                // Only result code 8 with data carries a name, so a cancel leaves the name alone.
                // If the CHILD_NAME extra is missing, both the builder name and the label get
                // null, which leaves the label empty.
                if (resultCode == 8 && data != null) {
                    String child_name = data.getStringExtra("CHILD_NAME");
                    studentBuilder.name(child_name);
                    childName.setText(child_name);
                }
                break;
        }
    }

    @Override
    public void showRefresh() {
        // Result code 6 is what the opener receives when this screen closes here.
        setResult(6);
        finish();
    }
}
