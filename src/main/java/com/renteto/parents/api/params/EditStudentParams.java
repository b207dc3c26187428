/*
 * Collects a student's details for an edit, from name, sex, birthday and avatar to school, grade,
 * contact person and the student's relation to a parent. The Builder makes one params object in
 * its constructor; each chained setter writes one field and returns the Builder. build() returns
 * the object as is, while buildWithMerchantId first sets the inherited merchant_id. Fields never
 * set stay null.
 */
package com.renteto.parents.api.params;

public class EditStudentParams extends BaseParams {

    private String avatar;
    private String birthday;
    private String name;
    private String parent_id;
    private String relation;
    /**
     * Flag kept as a string, so callers choose its text form; nothing here limits the values.
     */
    private String is_default;
    private String sex;
    private String student_id;
    private String student_school_id;
    private String student_school_name;
    private String contacter;
    private String telephone;
    private String grade;

    public static class Builder implements BaseBuilder<EditStudentParams> {
        /**
         * Shared by every setter and returned uncopied by both build methods, so changing the
         * Builder after building also changes the built object.
         */
        private final EditStudentParams params;

        public Builder() {
            params = new EditStudentParams();
        }

        public Builder avatar(String avatar) {
            params.avatar = avatar;
            return this;
        }

        public Builder birthday(String birthday) {
            params.birthday = birthday;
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
         * Writes the is_default field; despite its name, this method only sets the value it is
         * given and does not itself mark anything as the default.
         */
        public Builder setDefault(String setDefault) {
            params.is_default = setDefault;
            return this;
        }

        public Builder sex(String sex) {
            params.sex = sex;
            return this;
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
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

        /**
         * Contacter and telephone are separate fields; setting one does not fill in the other.
         */
        public Builder contacter(String contacter) {
            params.contacter = contacter;
            return this;
        }

        public Builder telephone(String telephone) {
            params.telephone = telephone;
            return this;
        }

        public Builder grade(String grade) {
            params.grade = grade;
            return this;
        }

        public EditStudentParams build() {
            return params;
        }

        @Override
        public EditStudentParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
