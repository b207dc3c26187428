/*
 * Collects the fields for a new child on one form and submits them through AddStudentPresenter.
 * Each row either opens an in-place picker or popup, or starts another screen whose answer comes
 * back through onActivityResult. Either way the value is written into the shared paramsBuilder and
 * mirrored into the row's TextView. The Add button hands that builder to the presenter. When the
 * presenter reports success through onAddSuccess, the screen returns result code 6 to its caller
 * and closes.
 */
package com.renteto.parents.app.business.students.ui;

import com.renteto.parents.jerryschool.utils.DateUtils;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.params.AddStudentParams;
import com.renteto.parents.common.framework.BasePresenter;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.uitl.CropOptionFactory;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.business.students.R;
import com.renteto.parents.jerryschool.ui.base.upgrade.TakePhotoAboutActivity;
import com.renteto.parents.jerryschool.ui.mine.widget.adapter.RelationHelper;
import com.renteto.parents.jerryschool.ui.mine.widget.adapter.RelationItem;
import com.renteto.parents.x.ui.mine.view.PhotoSelectorPopupWindow;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.Date;

public class AddChildActivity extends TakePhotoAboutActivity implements AddStudentView {

    CircleImageView headImage;
    TextView nameText;
    TextView sexText;
    TextView birthdayText;
    TextView relationText;
    TextView schoolText;
    TextView gradeText;
    TextView phoneText;
    TextView guardianText;

    /**
     * Holds every value picked so far and is the only state sent on submit. It is created in the
     * constructor, so it already exists before any picker or result callback can write to it.
     */
    private AddStudentParams.Builder paramsBuilder;

    private TimePickerView birthdayPicker;
    private SexSelectorPopup sexPicker;
    private RelationSelectorPopup relationPicker;
    private PhotoSelectorPopupWindow avatarPicker;
    private OptionsPickerView<String> gradePicker;

    /**
     * Uses request code 5; the caller gets result code 6 from onAddSuccess once the child is
     * saved.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AddChildActivity.class);
        activity.startActivityForResult(intent, 5);
    }


    public AddChildActivity() {
        paramsBuilder = new AddStudentParams.Builder();
    }

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to newPresenter, which a subclass can override, and the click handler casts
        // presenter back to AddStudentPresenter.
        return newPresenter();
    }

    protected AddStudentPresenter newPresenter() {
        return new AddStudentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_child;
    }


    @Override
    protected void initView() {
        headImage = (CircleImageView) findViewById(R.id.childHead);
        nameText = (TextView) findViewById(R.id.childName);
        sexText = (TextView) findViewById(R.id.childSex);
        birthdayText = (TextView) findViewById(R.id.personBirthday);
        relationText = (TextView) findViewById(R.id.childRelation);
        schoolText = (TextView) findViewById(R.id.childSchool);
        gradeText = (TextView) findViewById(R.id.childGrade);
        phoneText = (TextView) findViewById(R.id.phone);
        guardianText = (TextView) findViewById(R.id.guardian);
        // Built once and reused. The wheel offers the last 30 years: with a current year Y it
        // spans Y-30 to Y, and it opens on today.
        birthdayPicker = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        birthdayPicker.setCyclic(false);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        birthdayPicker.setRange(year - 30, year);
        birthdayPicker.setTime(new Date());
        birthdayPicker.setTitle("选择生日");
        birthdayPicker.setCancelable(true);
        birthdayPicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The same yyyy_MM_dd string goes to the request and to the label, so what is
                // shown is exactly what is sent.
                paramsBuilder.birthday(DateUtils.formatDate(date, DateUtils.DateFormatPattern.yyyy_MM_dd));
                birthdayText.setText(DateUtils.formatDate(date, DateUtils.DateFormatPattern.yyyy_MM_dd));
            }
        });


        // All rows share one listener that branches on the clicked view id.
        findViewById(R.id.childHeadContainer).setOnClickListener(clickListener);
        findViewById(R.id.childNameContainer).setOnClickListener(clickListener);
        findViewById(R.id.childSexContainer).setOnClickListener(clickListener);
        findViewById(R.id.childBirthdayContainer).setOnClickListener(clickListener);
        findViewById(R.id.childRelationContainer).setOnClickListener(clickListener);
        findViewById(R.id.addChild).setOnClickListener(clickListener);
        findViewById(R.id.childSchoolContainer).setOnClickListener(clickListener);
        findViewById(R.id.childGradeContainer).setOnClickListener(clickListener);
        findViewById(R.id.phoneContainer).setOnClickListener(clickListener);
        findViewById(R.id.guardianContainer).setOnClickListener(clickListener);
    }

    /**
     * Each branch tests a different id, so one click runs at most one action.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.childHeadContainer) {
                showAvatarPicker(v);
            }

            if (v.getId() == R.id.childNameContainer) {
                EditChildNameActivity.start(getActivity(), true);
            }

            if (v.getId() == R.id.childSexContainer) {

                showSexPicker(v);
            }

            if (v.getId() == R.id.childBirthdayContainer) {

                showBirthdayPicker();
            }

            if (v.getId() == R.id.childRelationContainer) {
                showRelationPicker(v);
            }

            // Submits the builder as it stands, carrying only the fields the user has set so far.
            if (v.getId() == R.id.addChild) {
                ((AddStudentPresenter) presenter).addStudent(paramsBuilder);
            }

            if (v.getId() == R.id.childSchoolContainer) {
                ChildSchoolsActivity.start(getActivity(), true);
            }

            if (v.getId() == R.id.childGradeContainer) {
                showGradePicker();
            }

            if (v.getId() == R.id.phoneContainer) {
                EditChildPhoneActivity.start(getActivity(), true);
            }

            if (v.getId() == R.id.guardianContainer) {
                EditChildGuardianActivity.start(getActivity(), true);
            }
        }
    };

    /**
     * Created on first use and kept; the isShowing check stops a repeated tap from showing it
     * twice. The relation id is stored as its decimal string, and the label shows the name.
     */
    private void showRelationPicker(View view) {
        if (relationPicker == null) {
            relationPicker = new RelationSelectorPopup(getActivity(), new RelationSelectorPopup.SelectionListener() {
                @Override
                public void onRelationSelected(RelationItem selectedRelation) {
                    paramsBuilder.relation(selectedRelation.getId() + "");
                    relationText.setText(selectedRelation.getName());
                }
            }, RelationHelper.getRelation(1));
        }
        if (!relationPicker.isShowing()) {
            relationPicker.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Camera and gallery both crop with the same options into getImageUri(); the finished image
     * arrives in takeSuccess.
     */
    private void showAvatarPicker(View v) {
        if (avatarPicker == null) {
            avatarPicker = new PhotoSelectorPopupWindow(getActivity(), new PhotoSelectorPopupWindow.PhotoSourceListener() {
                @Override
                public void onTakePhoto() {
                    getTakePhoto().onPickFromCaptureWithCrop(getImageUri(), CropOptionFactory.captureCropOption());
                }

                @Override
                public void onPickFromAlbum() {
                    getTakePhoto().onPickFromGalleryWithCrop(getImageUri(), CropOptionFactory.captureCropOption());
                }
            });
        }
        if (!avatarPicker.isShowing()) {
            avatarPicker.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * The popup's selection is reset to Male each time it opens. The builder and label change only
     * when the user confirms a choice, so merely reopening keeps an earlier pick. The enum's
     * numeric value is sent as a string.
     */
    private void showSexPicker(View view) {
        if (sexPicker == null) {
            sexPicker = new SexSelectorPopup(getActivity(), SexSelectorPopup.Sex.Male, new SexSelectorPopup.SexSelectedListener() {
                @Override
                public void onSexSelected(SexSelectorPopup.Sex selectedSex) {
                    paramsBuilder.sex(selectedSex.getValue() + "");
                    sexText.setText(selectedSex.getLabel());
                }
            });
        }
        if (!sexPicker.isShowing()) {
            sexPicker.setSelectedSex(SexSelectorPopup.Sex.Male);
            sexPicker.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    private void showBirthdayPicker() {
        birthdayPicker.show();
    }

    /**
     * The stage and grade wheels are linked by the true flag. Only the first two indexes choose
     * the grade, and its name rather than an index is stored.
     */
    private void showGradePicker() {
        if (gradePicker == null) {
            gradePicker = new OptionsPickerView<>(this);
            gradePicker.setPicker(GradeData.getStages(), GradeData.getGrades(), true);
            gradePicker.setCyclic(false);

            gradePicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    paramsBuilder.grade(GradeData.getGradeName(options1, option2));
                    gradeText.setText(GradeData.getGradeName(options1, option2));
                }
            });

        }

        gradePicker.show();
    }

    private void showAvatar(final String avatar) {
        if (!TextUtils.isEmpty(avatar)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    paramsBuilder.avatar(avatar);
                    Glide.with(ParentApplication.getInstance())
                            .load("file://" + avatar)
                            .error(R.mipmap.ic_default_child)
                            .into(headImage);
                }
            });
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        showAvatar(result.getImage().getPath());
    }

    /**
     * Each child screen answers on its own request code with a paired result code: 7 with 8, 37
     * with 38, 39 with 40, 41 with 48. Any other pair, or null data, leaves the form unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 7://修改学生姓名
                if (resultCode == 8 && data != null) {
                    String newName = data.getStringExtra("CHILD_NAME");
                    paramsBuilder.name(newName);
                    nameText.setText(newName);
                }
                break;
            case 37://修改学生学校
                if (resultCode == 38 && data != null) {
                    String newSchool = data.getStringExtra("CHILD_SCHOOL");
                    // Name and id are written together so the request keeps them consistent.
                    String newSchoolId = data.getStringExtra("CHILD_SCHOOL_ID");
                    paramsBuilder.studentSchoolName(newSchool);
                    paramsBuilder.studentSchoolId(newSchoolId);
                    schoolText.setText(newSchool);
                }
                break;
            case 39://修改学生电话
                if (resultCode == 40 && data != null) {
                    String newPhone = data.getStringExtra("CHILD_PHONE");
                    paramsBuilder.telephone(newPhone);
                    phoneText.setText(newPhone);
                }
                break;
            case 41://修改学生联系人
                if (resultCode == 48 && data != null) {
                    String newGuardian = data.getStringExtra("CHILD_GUARDIAN_NAME");
                    paramsBuilder.contacter(newGuardian);
                    guardianText.setText(newGuardian);
                }
                break;
        }
    }

    @Override
    public void onAddSuccess() {
        setResult(6);
        finish();
    }
}
