/*
 * Shows one child's profile and lets the parent change each field, keeping two copies of the
 * student: child holds the last confirmed values and is the baseline every picker compares
 * against, while editedChild takes each pending change. Avatar, sex, birthday, relation, grade and
 * default status go to EditStudentPresenter straight from the pickers here. Name, school, phone
 * and guardian are edited on separate screens whose results come back through onActivityResult.
 * Either way, onStudentUpdated ends the round: it redraws from editedChild, copies it back into
 * child, and sets result code 16 for the screen that opened this one.
 */
package com.renteto.parents.app.business.students.ui;

import com.renteto.parents.jerryschool.utils.DateUtils;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.uitl.CropOptionFactory;
import com.renteto.parents.common.utils.IntentBuilder;
import com.renteto.parents.jerryschool.utils.LogUtils.Logger;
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

public class EditChildActivity extends TakePhotoAboutActivity implements EditStudentView {
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Passes the student as the CHILD extra and opens with request code 9, so the caller's
     * onActivityResult gets code 16 once any change has gone through onStudentUpdated.
     */
    public static void start(Activity activity, StudentsResponse.Student child) {
        Intent intent = new Intent(activity, EditChildActivity.class);
        new IntentBuilder()
                .put("CHILD", child)
                .applyTo(intent);
        activity.startActivityForResult(intent, 9);
    }

    /**
     * Factory hook used by createPresenter; every cast of presenter to EditStudentPresenter in
     * this class depends on this returning that type.
     */
    protected EditStudentPresenter newPresenter() {
        return new EditStudentPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_child;
    }

    CircleImageView avatarView;
    TextView nameView;
    TextView sexView;
    TextView birthdayView;
    TextView relationView;
    TextView schoolView;
    TextView gradeView;
    TextView phoneView;
    TextView guardianView;

    @Override
    protected void initView() {
        avatarView = (CircleImageView) findViewById(R.id.childHead);
        nameView = (TextView) findViewById(R.id.childName);
        sexView = (TextView) findViewById(R.id.childSex);
        birthdayView = (TextView) findViewById(R.id.personBirthday);
        relationView = (TextView) findViewById(R.id.childRelation);
        schoolView = (TextView) findViewById(R.id.childSchool);
        gradeView = (TextView) findViewById(R.id.childGrade);
        phoneView = (TextView) findViewById(R.id.phone);
        guardianView = (TextView) findViewById(R.id.guardian);

        // Without a CHILD extra there is nothing to edit, so the screen closes before any picker
        // or listener is built; the return also keeps refreshViews from running against a null
        // child.
        this.child = getIntent().getParcelableExtra("CHILD");
        if (child == null) {
            showToast(R.string.toast_error_child);
            finish();
            return;
        }

        // editedChild starts as a copy so pending edits never touch child; if cloning throws, a
        // blank student is used instead and the fields below show its empty values.
        try {
            editedChild = child.clone();
        } catch (Exception e) {
            editedChild = new StudentsResponse.Student();
        }
        // The birthday picker is built once and reused. In year Y its selectable years run from
        // Y-30 to Y, and it opens on the stored birthday parsed with the yyyy_MM_dd pattern.
        birthdayPicker = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        birthdayPicker.setCyclic(false);
        // 控制时间范围
        birthdayPicker.setRange(Calendar.getInstance().get(Calendar.YEAR) - 30, Calendar.getInstance().get(Calendar.YEAR));
        birthdayPicker.setTime(DateUtils.parseDate(child.birthday, DateUtils.DateFormatPattern.yyyy_MM_dd));
        birthdayPicker.setTitle("选择生日");
        birthdayPicker.setCancelable(true);
        birthdayPicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The picked date is formatted with the same pattern used to parse child.birthday,
                // so choosing the stored day again gives an equal string and no request is sent; a
                // new value waits in editedChild until onStudentUpdated copies it into child.
                final String birthday = DateUtils.formatDate(date, DateUtils.DateFormatPattern.yyyy_MM_dd);
                if (!birthday.equals(EditChildActivity.this.child.birthday)) {
                    editedChild.birthday = birthday;
                    ((EditStudentPresenter) presenter).updateBirthday(EditChildActivity.this.child.id, birthday);
                }
            }
        });

        refreshViews();

        findViewById(R.id.childHeadContainer).setOnClickListener(clickListener);
        findViewById(R.id.childNameContainer).setOnClickListener(clickListener);
        findViewById(R.id.childSexContainer).setOnClickListener(clickListener);
        findViewById(R.id.childBirthdayContainer).setOnClickListener(clickListener);
        findViewById(R.id.childRelationContainer).setOnClickListener(clickListener);
        findViewById(R.id.addDefaultChild).setOnClickListener(clickListener);
        findViewById(R.id.childSchoolContainer).setOnClickListener(clickListener);
        findViewById(R.id.childGradeContainer).setOnClickListener(clickListener);
        findViewById(R.id.phoneContainer).setOnClickListener(clickListener);
        findViewById(R.id.guardianContainer).setOnClickListener(clickListener);
    }

    private void refreshViews() {
        // The default child image serves as both placeholder and error image, so a missing or
        // unloadable avatar still shows that image.
        Glide.with(ParentApplication.getInstance())
                .load(editedChild.avatar)
                .placeholder(R.mipmap.ic_default_child)
                .error(R.mipmap.ic_default_child)
                .into(avatarView);
        nameView.setText(editedChild.name);
        // Only the string "1" displays as male; any other value, null included, displays as
        // female.
        sexView.setText("1".equals(editedChild.sex) ? "男" : "女");
        birthdayView.setText(editedChild.birthday);
        // relation is stored as a numeric string; a non-numeric or null value makes
        // Integer.valueOf throw NumberFormatException, which falls back to the 其他 label.
        try {
            relationView.setText(RelationHelper.getRelationName(Integer.valueOf(editedChild.relation)));
        } catch (NumberFormatException e) {
            relationView.setText("其他");
        }
        // Copies the shown state back into child so the pickers and the sub-screens opened from
        // clickListener see the confirmed values; if cloning fails, child keeps its previous
        // values.
        try {
            child = editedChild.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        schoolView.setText(editedChild.student_school_name);
        phoneView.setText(editedChild.telephone);
        gradeView.setText(editedChild.grade);
        guardianView.setText(editedChild.contacter);
    }


    /**
     * Last confirmed values: handed to the sub-screens and used as the baseline that decides
     * whether a picker choice is sent.
     */
    private StudentsResponse.Student child;
    /**
     * Working copy that receives each pending change before a presenter call and is the source
     * refreshViews draws from.
     */
    private StudentsResponse.Student editedChild;

    private RelationSelectorPopup relationPicker;

    private void showRelationPicker(View anchor) {
        // The popup is created once, with its initial selection taken from child.relation at that
        // moment; later openings reuse it without resetting the selection. A choice whose value
        // string equals the stored relation sends nothing.
        if (relationPicker == null) {
            relationPicker = new RelationSelectorPopup(getActivity(),
                    new RelationSelectorPopup.SelectionListener() {
                        @Override
                        public void onRelationSelected(RelationItem relationItem) {
                            if (!(relationItem.getValue() + "").equals(child.relation)) {
                                editedChild.relation = relationItem.getValue() + "";
                                ((EditStudentPresenter) presenter).updateRelation(child.id, relationItem.getValue() + "");
                            }
                        }
                    }, RelationHelper.getRelationByName(child.relation));
        }
        // The isShowing check keeps a second tap from calling showAtLocation on a popup that is
        // already open.
        if (!relationPicker.isShowing()) {
            relationPicker.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        }
    }

    private PhotoSelectorPopupWindow headPicker;

    private void showHeadPicker(View anchor) {
        if (headPicker == null) {
            // Both sources crop the image into the file at getImageUri(); the outcome comes back
            // through takeSuccess, takeCancel or takeFail.
            headPicker = new PhotoSelectorPopupWindow(getActivity(), new PhotoSelectorPopupWindow.PhotoSourceListener() {
                @Override
                public void onTakePhoto() {
                    getTakePhoto().onPickFromCaptureWithCrop(getImageUri(), CropOptionFactory.captureCropOption());
                }


                @Override
                public void onPickFromAlbum() {
                    getTakePhoto().onPickFromGalleryWithCrop(getImageUri(), CropOptionFactory.galleryCropOption());
                }
            });
        }
        if (!headPicker.isShowing()) {
            headPicker.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    private SexSelectorPopup sexPicker;

    private void showSexPicker(View anchor) {
        if (sexPicker == null) {
            sexPicker = new SexSelectorPopup(getActivity(),
                    "1".equals(child.sex) ? SexSelectorPopup.Sex.Male : SexSelectorPopup.Sex.Female,
                    new SexSelectorPopup.SexSelectedListener() {
                        @Override
                        public void onSexSelected(SexSelectorPopup.Sex sex) {
                            // Sex is compared as the string built from Sex.getValue(), so picking
                            // the stored value sends no request.
                            if (!(sex.getValue() + "").equals(child.sex)) {
                                editedChild.sex = sex.getValue() + "";
                                ((EditStudentPresenter) presenter).updateSex(child.id, sex.getValue() + "");
                            }
                        }
                    });
        }

        if (!sexPicker.isShowing()) {
            // Unlike the relation popup, the reused sex popup is re-seeded from child.sex before
            // every show, so it reflects changes confirmed since it was built.
            sexPicker.setSelectedSex("1".equals(child.sex) ? SexSelectorPopup.Sex.Male : SexSelectorPopup.Sex.Female);
            sexPicker.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        }
    }

    private OptionsPickerView<String> gradePicker;

    private TimePickerView birthdayPicker;

    private void showBirthdayPicker() {
        birthdayPicker.show();
    }

    /**
     * An empty or null path is ignored, so a crop result with no file leaves the avatar and server
     * untouched.
     */
    private void updateAvatar(String avatar) {
        if (!TextUtils.isEmpty(avatar)) {
            editedChild.avatar = avatar;
            ((EditStudentPresenter) presenter).updateAvatar(child.id, avatar);
        }
    }


    private void showGradePicker() {
        if (gradePicker == null) {
            gradePicker = new OptionsPickerView<>(this);
            // Built on first use, with stage names in the first column and the grade lists in the
            // second; GradeData.getGradeName maps the two chosen indexes back to the stored grade
            // text.
            gradePicker.setPicker(GradeData.getStages(), GradeData.getGrades(), true);
            gradePicker.setCyclic(false);//设置是否循环滚动
            gradePicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // Unlike the other pickers, a grade choice is sent even when it matches the
                    // current grade.
                    String grade = GradeData.getGradeName(options1, option2);
                    editedChild.grade = grade;
                    ((EditStudentPresenter) presenter).updateGrade(child.id, grade);
                }
            });
        }
        gradePicker.show();
    }


    /**
     * One listener serves every row through separate id checks; a view has a single id, so only
     * one branch runs per click.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.childHeadContainer) {
                showHeadPicker(v);
            }
            if (v.getId() == R.id.childNameContainer) {
                // Name, phone and guardian each open their own screen with the confirmed child;
                // the values those screens return are applied in onActivityResult.
                EditChildNameActivity.start(getActivity(), child);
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
            if (v.getId() == R.id.addDefaultChild) {
                // A child that is already default returns early, so the request is not repeated;
                // otherwise the flag is staged in editedChild before setDefault2 is called.
                if ("1".equals(child.is_default)) {
                    return;
                }
                editedChild.is_default = "1";
                ((EditStudentPresenter) presenter).setDefault2(child.id);
            }
            if (v.getId() == R.id.childSchoolContainer) {
                ChildSchoolsActivity.startWithChild(getActivity(), child);
            }

            if (v.getId() == R.id.childGradeContainer) {
                showGradePicker();
            }

            if (v.getId() == R.id.phoneContainer) {
                EditChildPhoneActivity.start(getActivity(), child);
            }
            if (v.getId() == R.id.guardianContainer) {
                EditChildGuardianActivity.start(getActivity(), child);
            }
        }
    };

    @Override
    public void takeSuccess(TResult result) {
        Logger.DEFAULT.log("EditChildActivity", "success");
        // The local path of the cropped image becomes the avatar value that updateAvatar stages
        // and sends.
        updateAvatar(result.getImage().getPath());
    }


    @Override
    public void takeCancel() {
        // Cancel and failure only run the base handling and log, leaving the avatar as it was.
        super.takeCancel();
        Logger.DEFAULT.log("EditChildActivity", "cancel");
    }


    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        Logger.DEFAULT.log("EditChildActivity", "Result: %s  Fail: %s", result, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The name, phone and guardian screens opened here save through their own presenters
        // before replying. Here each reply only copies the returned text into its view and
        // editedChild, then calls onStudentUpdated to resync child and set result 16.
        switch (requestCode) {
            case 7:
                // Request 7 checks for data but not the result code; a screen closed without
                // setResult delivers null data, so a back press is skipped.
                if (data != null) {
                    final String childName = data.getStringExtra("CHILD_NAME");
                    nameView.setText(childName);
                    editedChild.name = childName;
                    onStudentUpdated();
                }
                break;
            case 37:
                // Requests 37, 39 and 41 also need a matching result code. Codes 40 and 48 are the
                // ones EditChildPhoneActivity and EditChildGuardianActivity pass to setResult.
                if (resultCode == 38 && data != null) {
                    final String childSchool = data.getStringExtra("CHILD_SCHOOL");
                    final String schoolId = data.getStringExtra("CHILD_SCHOOL_ID");
                    schoolView.setText(childSchool);
                    editedChild.student_school_id = schoolId;
                    editedChild.student_school_name = childSchool;
                    onStudentUpdated();
                }
                break;
            case 39:
                if (resultCode == 40 && data != null) {
                    final String childPhone = data.getStringExtra("CHILD_PHONE");
                    phoneView.setText(childPhone);
                    editedChild.telephone = childPhone;
                    onStudentUpdated();
                }
                break;
            case 41:
                if (resultCode == 48 && data != null) {
                    final String guardianName = data.getStringExtra("CHILD_GUARDIAN_NAME");
                    guardianView.setText(guardianName);
                    editedChild.contacter = guardianName;
                    onStudentUpdated();
                }
                break;
        }
    }


    /**
     * Also the EditStudentView callback. Each call redraws, resyncs child, and sets result 16
     * again, so repeated updates leave the same result for the opener.
     */
    @Override
    public void onStudentUpdated() {
        refreshViews();
        setResult(16);
    }
}
