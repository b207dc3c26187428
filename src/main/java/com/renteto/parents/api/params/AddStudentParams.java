/*
 * Holds a child's profile fields for a request that adds a student under a parent, set through
 * Builder. Unlike the other params here it has getters for most fields (not parent_id or
 * is_default) and a setter for avatar, so code holding a built instance can read the values and
 * replace the avatar afterwards. Builder writes into the one instance it created and returns it
 * from build or buildWithMerchantId.
 */
package com.renteto.parents.api.params;

public class AddStudentParams extends BaseParams {

    private String avatar;
    private String birthday;
    private String contacter;
    private String grade;
    private String name;
    private String parent_id;
    private String relation;
    private String is_default;
    private String sex;
    private String student_school_id;
    private String student_school_name;
    private String telephone;

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getContacter() {
        return contacter;
    }

    public String getGrade() {
        return grade;
    }

    public String getName() {
        return name;
    }

    public String getRelation() {
        return relation;
    }

    public String getSex() {
        return sex;
    }

    public String getStudent_school_id() {
        return student_school_id;
    }

    public String getStudent_school_name() {
        return student_school_name;
    }

    public String getTelephone() {
        return telephone;
    }

    /**
     * Avatar is the only field that can change outside Builder once the object exists.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public static class Builder implements BaseBuilder<AddStudentParams> {
        private final AddStudentParams params;

        public Builder() {
            params = new AddStudentParams();
        }

        public Builder avatar(String avatar) {
            params.avatar = avatar;
            return this;
        }

        public Builder birthday(String birthday) {
            params.birthday = birthday;
            return this;
        }

        public Builder contacter(String contacter) {
            params.contacter = contacter;
            return this;
        }

        public Builder grade(String grade) {
            params.grade = grade;
            return this;
        }

        public Builder name(String name) {
            params.name = name;
            return this;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder relation(String relation) {
            params.relation = relation;
            return this;
        }

        /**
         * This method's name differs from the field it sets: it writes is_default and, like the
         * other builder methods, returns the builder, not the params.
         */
        public Builder setDefault(String setDefault) {
            params.is_default = setDefault;
            return this;
        }

        public Builder sex(String sex) {
            params.sex = sex;
            return this;
        }

        public Builder studentSchoolId(String studentSchoolId) {
            params.student_school_id = studentSchoolId;
            return this;
        }

        public Builder studentSchoolName(String studentSchoolName) {
            params.student_school_name = studentSchoolName;
            return this;
        }

        public Builder telephone(String telephone) {
            params.telephone = telephone;
            return this;
        }

        /**
         * Returns the same object the setters wrote to, with merchant_id left null.
         */
        public AddStudentParams build() {
            return params;
        }

        @Override
        public AddStudentParams buildWithMerchantId(String merchantId) {
            // Sets merchant_id on that same object, so a later build() call returns it with the id
            // still present.
            params.merchant_id = merchantId;
            return params;
        }
    }
}
