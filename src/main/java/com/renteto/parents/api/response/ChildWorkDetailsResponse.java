/*
 * Describes the result of a request for one child's homework item, wrapped in a result object that
 * holds a single WorkDetail. WorkDetail carries the assignment text, dates, lesson, student and
 * teacher details, the student's answer, score, comment and two image lists. It implements
 * Parcelable so it can be passed between Android components. Its writeToParcel and its Parcel
 * constructor must handle the fields in the same order, and CREATOR links the two.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChildWorkDetailsResponse extends BaseResponse {

    /**
     * Left null until something assigns it; the item itself is read as result.data.
     */
    public ResultBean result;

    public static class ResultBean {

        public WorkDetail data;

        public static class WorkDetail implements Parcelable {

            //作业ID
            public String id;
            //作业内容
            public String content;
            //截止时间
            public String deadline;
            //发布时间
            public String created;
            //对应课程
            public String lesson;
            //学生ID
            public String student_id;
            //学生姓名
            public String student_name;
            //老师名字
            public String teacher_name;
            //头像
            public String avatar;
            //学生回答内容
            public String answer_content;
            //分数
            public String score;
            //点评
            public String comment;
            //图片列表
            public List<String> imgs;
            //回答图片列表
            public List<String> answer_imgs;

            /**
             * Returns 0 because none of the fields hold file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Fields are written in a fixed order that the Parcel constructor reads back one
                // for one, so adding, removing or reordering a field here without the same change
                // there shifts every later value.
                dest.writeString(this.id);
                dest.writeString(this.content);
                dest.writeString(this.deadline);
                dest.writeString(this.created);
                dest.writeString(this.lesson);
                dest.writeString(this.student_id);
                dest.writeString(this.student_name);
                dest.writeString(this.teacher_name);
                dest.writeString(this.avatar);
                dest.writeString(this.answer_content);
                dest.writeString(this.score);
                dest.writeString(this.comment);
                // The two lists go last; a null list is written as a marker and comes back null,
                // not as an empty list.
                dest.writeStringList(this.imgs);
                dest.writeStringList(this.answer_imgs);
            }

            public WorkDetail() {
            }

            /**
             * Reads in exactly the order writeToParcel wrote, and createStringArrayList rebuilds
             * each list as a new ArrayList.
             */
            protected WorkDetail(Parcel in) {
                this.id = in.readString();
                this.content = in.readString();
                this.deadline = in.readString();
                this.created = in.readString();
                this.lesson = in.readString();
                this.student_id = in.readString();
                this.student_name = in.readString();
                this.teacher_name = in.readString();
                this.avatar = in.readString();
                this.answer_content = in.readString();
                this.score = in.readString();
                this.comment = in.readString();
                this.imgs = in.createStringArrayList();
                this.answer_imgs = in.createStringArrayList();
            }

            /**
             * Android looks up this public static CREATOR to rebuild WorkDetail from a Parcel, and
             * newArray sizes arrays of it.
             */
            public static final Parcelable.Creator<WorkDetail> CREATOR = new Parcelable.Creator<WorkDetail>() {
                @Override
                public WorkDetail createFromParcel(Parcel source) {
                    return new WorkDetail(source);
                }

                @Override
                public WorkDetail[] newArray(int size) {
                    return new WorkDetail[size];
                }
            };
        }
    }


}
