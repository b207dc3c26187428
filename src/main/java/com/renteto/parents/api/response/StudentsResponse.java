/*
 * Returns a list of students, each of which can cross Android component boundaries as a Parcelable
 * and be copied with clone. writeToParcel and the Parcel constructor must handle the thirteen
 * string fields in the same order. CREATOR is how the framework rebuilds students from a Parcel.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StudentsResponse extends BaseResponse {

    public List<Student> result;

    public static class Student implements Parcelable,Cloneable {
        /**
         * id : 93
         * avatar :
         * name : 测试
         * is_default : 0
         * sex : 0
         * birthday : 2010-06-14
         * relation : 儿子
         */

        public String id;
        public String avatar;
        public String name;
        public String is_default;
        public String sex;
        public String birthday;
        public String relation;
        public String is_new_old_student;
        public String grade;
        public String student_school_id;
        public String student_school_name;
        public String telephone;
        public String contacter;

        @Override
        public int describeContents() {
            // Zero declares that no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the parcel layout. The constructor below reads the same thirteen
            // strings in the same sequence, so a field added or moved in one place must be matched
            // in the other.
            dest.writeString(this.id);
            dest.writeString(this.avatar);
            dest.writeString(this.name);
            dest.writeString(this.is_default);
            dest.writeString(this.sex);
            dest.writeString(this.birthday);
            dest.writeString(this.relation);
            dest.writeString(this.is_new_old_student);
            dest.writeString(this.grade);
            dest.writeString(this.student_school_id);
            dest.writeString(this.student_school_name);
            dest.writeString(this.telephone);
            dest.writeString(this.contacter);
        }

        /**
         * Leaves every field null, for code that sets the fields itself.
         */
        public Student() {
        }

        protected Student(Parcel in) {
            this.id = in.readString();
            this.avatar = in.readString();
            this.name = in.readString();
            this.is_default = in.readString();
            this.sex = in.readString();
            this.birthday = in.readString();
            this.relation = in.readString();
            this.is_new_old_student = in.readString();
            this.grade = in.readString();
            this.student_school_id = in.readString();
            this.student_school_name = in.readString();
            this.telephone = in.readString();
            this.contacter = in.readString();
        }

        /**
         * The framework looks this field up by name when unparceling. newArray returns a typed
         * array of the given size, filled with nulls.
         */
        public static final Parcelable.Creator<Student> CREATOR = new Parcelable.Creator<Student>() {
            @Override
            public Student createFromParcel(Parcel source) {
                return new Student(source);
            }

            @Override
            public Student[] newArray(int size) {
                return new Student[size];
            }
        };

        @Override
        public Student clone() throws CloneNotSupportedException {
            // Implementing Cloneable lets Object.clone succeed and copy every field. Since all
            // fields are immutable Strings, the copy shares no mutable state with the original,
            // and the assignments below set the same values again.
            Student stu = (Student) super.clone();
            stu.birthday=this.birthday;
            stu.name=this.name;
            stu.id=this.id;
            stu.avatar=this.avatar;
            stu.is_default=this.is_default;
            stu.relation=this.relation;
            stu.sex=this.sex;
            stu.is_new_old_student=this.is_new_old_student;
            stu.grade=this.grade;
            stu.student_school_id=this.student_school_id;
            stu.student_school_name=this.student_school_name;
            stu.telephone=this.telephone;
            stu.contacter=this.contacter;
            return stu;
        }
    }

}
