/*
 * Renders teacher search results as RecyclerView rows through BaseAdapter2. createItemViewHolder
 * inflates widget_teacher_templete into a holder whose nine views ButterKnife binds.
 * bindViewHolder fills the photo, name, seniority, course labels, introduction, up to two tags, a
 * sex icon and the campus name for each position. Every view gets either new content or a hidden
 * state on each bind, so recycled holders show nothing from earlier teachers.
 */
package com.renteto.parents.app.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.utils.ResourceUtils;
import com.renteto.parents.x.widget.adapter.BaseAdapter2;
import com.bumptech.glide.Glide;

public class SearchTeacherTempleteAdapter extends BaseAdapter2<TeachersResponse.Result.Teacher> {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        return new TeacherTempleteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_teacher_templete,parent,false));

    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, TeachersResponse.Result.Teacher data) {
        TeacherTempleteViewHolder templeteViewHolder= (TeacherTempleteViewHolder) holder;
        // Glide loads the photo without an animation and shows ic_default_teacher_comment while
        // loading and when loading fails.
        Glide.with(ParentApplication.getContext()).load(data.photo).dontAnimate()
                .placeholder(R.mipmap.ic_default_teacher_comment).error(R.mipmap.ic_default_teacher_comment).into(templeteViewHolder.head);

        // A null or empty realname falls back to the text_teacher_name_placeholder resource.
        if (TextUtils.isEmpty(data.realname)) {
            templeteViewHolder.name.setText(R.string.text_teacher_name_placeholder);
        } else {
            templeteViewHolder.name.setText(data.realname);
        }

        // Seniority is shown only when present. It becomes the format argument of
        // text_teacher_teaching_years.
        if (TextUtils.isEmpty(data.seniority)) {
            templeteViewHolder.teachingYear.setVisibility(View.GONE);
        } else {
            templeteViewHolder.teachingYear.setVisibility(View.VISIBLE);
            templeteViewHolder.teachingYear.setText(ResourceUtils.getString(templeteViewHolder.teachingYear.getContext(), R.string.text_teacher_teaching_years, data.seniority));
        }
        // Each course label is followed by two spaces, so ["A","B"] becomes "A  B  " with a
        // trailing pair. A null or empty list shows text_teacher_no_classes instead.
        if(data.goods_label==null||data.goods_label.size()==0){
            templeteViewHolder.courses.setText(R.string.text_teacher_no_classes);
        }else{
            StringBuilder coursesBuilder=new StringBuilder();
            for (String course:data.goods_label){
                coursesBuilder.append(course).append("  ");
            }
            templeteViewHolder.courses.setText(coursesBuilder.toString());
        }


        // A null or empty intro shows the literal "无".
        templeteViewHolder.introduce.setText(TextUtils.isEmpty(data.intro)?"无":data.intro);

        // At most two tags are shown. No labels hides both, one label shows only teacherTag1, and
        // two or more fill both from the first two entries while the rest are dropped. Each tag
        // passes through abbreviate.
        if (data.label == null || data.label.size() == 0) {
            templeteViewHolder.teacherTag1.setVisibility(View.GONE);
            templeteViewHolder.teacherTag2.setVisibility(View.GONE);
        } else {
            if (data.label.size() == 1) {
                templeteViewHolder.teacherTag1.setVisibility(View.VISIBLE);
                templeteViewHolder.teacherTag1.setText(abbreviate(data.label.get(0)));
                templeteViewHolder.teacherTag2.setVisibility(View.GONE);
            } else {
                templeteViewHolder.teacherTag1.setVisibility(View.VISIBLE);
                templeteViewHolder.teacherTag2.setVisibility(View.VISIBLE);
                templeteViewHolder.teacherTag1.setText(abbreviate(data.label.get(0)));
                templeteViewHolder.teacherTag2.setText(abbreviate(data.label.get(1)));
            }
        }

        // sex "1" selects ic_sex_male_blue and "2" selects ic_sex_female_red. Null or any other
        // value hides the icon, and equals on the literal keeps a null from throwing.
        if ("1".equals(data.sex)) {
            templeteViewHolder.sex.setVisibility(View.VISIBLE);
            templeteViewHolder.sex.setImageResource(R.mipmap.ic_sex_male_blue);
        } else if ("2".equals(data.sex)) {
            templeteViewHolder.sex.setVisibility(View.VISIBLE);
            templeteViewHolder.sex.setImageResource(R.mipmap.ic_sex_female_red);
        } else {
            templeteViewHolder.sex.setVisibility(View.GONE);
        }
        templeteViewHolder.belongCampuses.setText(data.campus_name);


    }

    /**
     * Cuts tag text to its first six chars plus "...", so "ABCDEFGH" becomes "ABCDEF...". Strings
     * of six or fewer chars come back unchanged, and null or empty gives "".
     */
    static String abbreviate(String str){
        if(TextUtils.isEmpty(str)){
            return "";
        }else if(str.length()>6) {
            return str.substring(0, 6) + "...";
        }
        return str;
    }

    /**
     * Holds the nine views that ButterKnife binds in the constructor. bindViewHolder casts the
     * RecyclerView holder back to this type before writing to them.
     */
    class TeacherTempleteViewHolder extends BaseViewHolder{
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
        @Bind(R.id.introduce)
        TextView introduce;
        @Bind(R.id.belongCampuses)
        TextView belongCampuses;


        public TeacherTempleteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
