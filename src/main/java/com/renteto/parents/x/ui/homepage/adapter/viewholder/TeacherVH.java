/*
 * Shows one teacher card. bindData loads the photo and fills the name, teaching years, taught
 * courses, introduction, up to two shortened labels, a sex icon and the campuses, using
 * placeholder text or hiding views when fields are empty. truncateLabel shortens each label it
 * shows. bindDataWithIntro calls bindData and then decides which of introduce and belongCampuses
 * stay visible.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.common.base.BaseViewHolder;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.utils.ResourceUtils;
import com.bumptech.glide.Glide;

public class TeacherVH extends BaseViewHolder<TeachersResponse.Result.Teacher> {
    @Bind(R.id.head)
    ImageView head;
    @Bind(R.id.sex)
    ImageView sex;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.teachingYear)
    TextView teachingYear;
    @Bind(R.id.teacherTag1)
    TextView teacherTag1;
    @Bind(R.id.teacherTag2)
    TextView teacherTag2;
    @Bind(R.id.courses)
    TextView courses;
    @Bind(R.id.belongCampuses)
    TextView belongCampuses;
    @Bind(R.id.introduce)
    TextView introduce;

    public TeacherVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bindData(TeachersResponse.Result.Teacher data, int position) {
        // dontAnimate turns off the transition between the default image and the loaded photo. The
        // default teacher image shows while loading and when loading fails.
        Glide.with(ParentApplication.getContext())
                .load(data.photo)
                .dontAnimate()
                .placeholder(R.mipmap.ic_default_teacher_comment)
                .error(R.mipmap.ic_default_teacher_comment)
                .into(head);
        if (TextUtils.isEmpty(data.realname)) {
            name.setText(R.string.text_teacher_name_placeholder);
        } else {
            name.setText(data.realname);
        }
        if (TextUtils.isEmpty(data.seniority)) {
            teachingYear.setVisibility(View.GONE);
        } else {
            teachingYear.setVisibility(View.VISIBLE);
            // The seniority string is passed as the format argument of the teaching-years string
            // resource. An empty value hides the view instead.
            teachingYear.setText(ResourceUtils.getString(teachingYear.getContext(), R.string.text_teacher_teaching_years, data.seniority));
        }

        if (data.goods_label == null || data.goods_label.size() == 0) {
            courses.setText(R.string.text_teacher_no_classes);
        } else {
            // Each course label is followed by two spaces, so the joined text ends with two
            // trailing spaces; for example, [A, B] becomes "A  B  ".
            StringBuilder builder = new StringBuilder();
            for (String label : data.goods_label) {
                builder.append(label).append("  ");
            }
            courses.setText(builder.toString());
        }

        introduce.setText(TextUtils.isEmpty(data.intro) ? "无" : data.intro);

        // At most two labels are shown, and a third or later label is ignored. A single label
        // hides the second tag.
        if (data.label == null || data.label.size() == 0) {
            teacherTag1.setVisibility(View.GONE);
            teacherTag2.setVisibility(View.GONE);
        } else {
            if (data.label.size() == 1) {
                teacherTag1.setVisibility(View.VISIBLE);
                teacherTag1.setText(truncateLabel(data.label.get(0)));
                teacherTag2.setVisibility(View.GONE);

            } else {
                teacherTag1.setVisibility(View.VISIBLE);
                teacherTag2.setVisibility(View.VISIBLE);
                teacherTag1.setText(truncateLabel(data.label.get(0)));
                teacherTag2.setText(truncateLabel(data.label.get(1)));
            }
        }

        // Sex "1" shows the male icon and "2" the female icon; anything else, including null,
        // hides the icon.
        if ("1".equals(data.sex)) {
            sex.setVisibility(View.VISIBLE);
            sex.setImageResource(R.mipmap.ic_sex_male_blue);
        } else if ("2".equals(data.sex)) {
            sex.setVisibility(View.VISIBLE);
            sex.setImageResource(R.mipmap.ic_sex_female_red);
        } else {
            sex.setVisibility(View.GONE);
        }


        belongCampuses.setText(data.campus_name);
    }

    /**
     * Null or empty gives "". More than 6 characters keeps the first 6 and appends "...", so
     * "abcdefgh" becomes "abcdef...". Six or fewer characters are returned unchanged, counting
     * length in UTF-16 units.
     */
    static String truncateLabel(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        } else if (s.length() > 6) {
            return s.substring(0, 6) + "...";
        }
        return s;
    }

    /**
     * introduce ends up hidden in both branches. showTeachingCourse only decides whether
     * belongCampuses stays visible (false) or is hidden (true).
     */
    public void bindDataWithIntro(TeachersResponse.Result.Teacher data, int position, boolean showTeachingCourse) {
        bindData(data, position);
        if (showTeachingCourse) {
            introduce.setVisibility(View.GONE);
            belongCampuses.setVisibility(View.GONE);
        } else {
            introduce.setVisibility(View.GONE);
            belongCampuses.setVisibility(View.VISIBLE);
        }
    }
}
