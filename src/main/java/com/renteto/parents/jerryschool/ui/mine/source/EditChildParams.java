/*
 * Holds the fields for editing a child profile: photo, name, gender, birthday, relation, position
 * and several id strings. It is Parcelable so it can pass between screens. clone delegates to
 * copy, and the parcel constructor and writeToParcel must keep the same field order. toString
 * prints the fields for logging.
 */
package com.renteto.parents.jerryschool.ui.mine.source;

import android.os.Parcel;
import android.os.Parcelable;

public class EditChildParams implements Parcelable,Cloneable {
    private String head;
    private String name;
    private int gender;
    private String birthday;
    private int relation;
    private int position;
    private String parentStudentId;
    private String studentsId;
    private String studentId;
    /**
     * Starts as "0" unless set, and is kept through parceling and copying.
     */
    private String isDefaultChild = "0";

    /**
     * Delegates to copy. Since the class implements Cloneable, Object.clone inside copy does not
     * throw, even though the signature declares it.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public EditChildParams() {
    }

    /**
     * Must read in exactly the order writeToParcel writes. studentId comes before studentsId in
     * both, and swapping either side would mix up the two ids.
     */
    protected EditChildParams(Parcel in) {
        head = in.readString();
        name = in.readString();
        gender = in.readInt();
        birthday = in.readString();
        relation = in.readInt();
        position  = in.readInt();
        parentStudentId = in.readString();
        studentId = in.readString();
        studentsId = in.readString();
        isDefaultChild = in.readString();
    }

    public void setHead(String head) { this.head = head; }

    public void setName(String name) { this.name = name; }

    public void setGender(int gender) { this.gender = gender; }

    public void setBirthday(String birthday) { this.birthday = birthday; }

    public void setRelation(int relation) { this.relation = relation; }

    public void setPosition(int position) { this.position = position; }

    public void setParentStudentId(String parentStudentId) {
        this.parentStudentId = parentStudentId;
    }

    public void setStudentsId(String studentsId) {
        this.studentsId = studentsId;
    }

    public void setStudentId(String studentId) { this.studentId = studentId; }

    public void setIsDefaultChild(String isDefaultChild) {
        this.isDefaultChild = isDefaultChild;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(head);
        dest.writeString(name);
        dest.writeInt(gender);
        dest.writeString(birthday);
        dest.writeInt(relation);
        dest.writeInt(position);
        dest.writeString(parentStudentId);
        dest.writeString(studentId);
        dest.writeString(studentsId);
        dest.writeString(isDefaultChild);
    }

    public static final Creator<EditChildParams> CREATOR = new Creator<EditChildParams>() {
        public EditChildParams createFromParcel(Parcel in) {
            return new EditChildParams(in);
        }
        public EditChildParams[] newArray(int size) {
            return new EditChildParams[size];
        }
    };

    /**
     * Object.clone already copies every field. The setters assign the same values again, so the
     * copy matches the source field by field. All fields are ints or Strings, so nothing mutable
     * is shared.
     */
    public EditChildParams copy() throws CloneNotSupportedException {
        EditChildParams params =(EditChildParams) super.clone();
        params.setIsDefaultChild(isDefaultChild);
        params.setParentStudentId(parentStudentId);
        params.setRelation(relation);
        params.setBirthday(birthday);
        params.setHead(head);
        params.setName(name);
        params.setPosition(position);
        params.setGender(gender);
        params.setStudentsId(studentsId);
        params.setStudentId(studentId);
        return params;
    }


    @Override
    public String toString() {
        return "EditChildParams{" +
                "head='" + head + '\'' +
                ", name='" + name +
                gender +
                ", birthday='" + birthday + '\'' +
                ", relation=" + relation +
                ", position=" + position +
                ", parent_student_id='" + parentStudentId + '\'' +
                ", students_id='" + studentsId + '\'' +
                ", studentId='" + studentId + '\'' +
                ", isDefaultChild='" + isDefaultChild + '\'' +
                '}';
    }
}
