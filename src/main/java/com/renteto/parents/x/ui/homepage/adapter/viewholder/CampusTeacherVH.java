/*
 * Fills one teacher card in a list: the photo is loaded with Glide into the round avatar, then the
 * name, star score, teaching years with comment count, course labels and introduction are written
 * into views that ButterKnife bound in the constructor. bind only forwards to bindTeacher, and
 * each text falls back to a fixed value when its field is empty or unusable.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.utils.ResourceUtils;
import com.renteto.parents.x.widget.StarLevelBar;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

public class CampusTeacherVH extends RecyclerView.ViewHolder{
    @Bind(R.id.head)
    CircleImageView head;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.starLevelBar)
    StarLevelBar starLevelBar;
    @Bind(R.id.teachYearAndCommentCounter)
    TextView teachYearAndCommentCounter;
    @Bind(R.id.courses)
    TextView courses;
    @Bind(R.id.introduce)
    TextView introduce;
    public CampusTeacherVH(View view) {
        super(view);
        // Giving the row full-width, wrap-content RecyclerView params makes it span the list and
        // size to its content however the view was inflated.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT));
        // Must run before any bind call, because every widget field stays null until ButterKnife
        // fills it.
        ButterKnife.bind(this, view);
    }

    public void bind(TeachersResponse.Result.Teacher teacher, int position) {
        bindTeacher(teacher, position);
    }

    public void bindTeacher(final TeachersResponse.Result.Teacher teacher, int positon){
        // If the photo fails to load, the default teacher image shows; dontAnimate stops a fade
        // when a recycled row gets a new image.
        Glide.with(ParentApplication.getContext())
                .load(teacher.photo)
                .dontAnimate()
                .error(R.mipmap.ic_default_teacher)
                .into(head);
        if(TextUtils.isEmpty(teacher.realname)){
            name.setText(R.string.text_teacher_name_placeholder);
        }else{
            name.setText(teacher.realname);
        }
        // A score that does not parse as a number, such as "abc", throws NumberFormatException and
        // the bar is set to zero stars instead.
        try{
            starLevelBar.setScore(Double.valueOf(teacher.comment_score));
        }catch (NumberFormatException e){
            starLevelBar.setStarLevel(0);
        }
        teachYearAndCommentCounter.setText(ResourceUtils.getString(itemView.getContext(), R.string.text_campus_teacher_teaching_years_comment_counter,teacher.seniority,teacher.comment_sum));
        // A null or empty label list puts a fixed placeholder text into the courses format string.
        if(teacher.goods_label == null || teacher.goods_label.size() == 0){
            courses.setText(ResourceUtils.getString(itemView.getContext(), R.string.text_campus_teacher_teaching_courses,"暂未排课"));
        }else{
            // Each label is followed by two spaces, so ["Math", "Art"] becomes "Math  Art  ",
            // trailing spaces included.
            StringBuilder builder = new StringBuilder();
            for(String lab:teacher.goods_label){
                builder.append(lab).append("  ");
            }
            courses.setText(ResourceUtils.getString(itemView.getContext(), R.string.text_campus_teacher_teaching_courses,builder.toString()));
        }
        // An empty or null intro is replaced by a fixed text before it is formatted.
        introduce.setText(ResourceUtils.getString(itemView.getContext(),R.string.text_campus_teacher_indroduce, TextUtils.isEmpty(teacher.intro)?"无":teacher.intro));
    }

}
