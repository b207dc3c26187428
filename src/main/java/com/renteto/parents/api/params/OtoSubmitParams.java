/*
 * Gathers the fields of an order: parent, oto and oto_son ids, teaching mode, class hours, student
 * id and name, amount and campus. Each Builder setter writes one field on a params object made in
 * the constructor and returns the Builder, and build or buildWithMerchantId returns that object.
 */
package com.renteto.parents.api.params;

/**
 * Places an order of a one-to-one course (the chosen price option, class hours and amount) for a
 * child at a campus.
 */
public class OtoSubmitParams extends BaseParams {
    /**
     * All fields are public, so a built object can still be changed directly, bypassing the
     * Builder.
     */
    public String parent_id;
    public String oto_id;
    public String oto_son_id;
    public String teaching_mode;
    /**
     * Class hour count kept as a string; nothing here parses it or checks that it is positive.
     */
    public String class_hour;
    public String student_id;
    /**
     * The amount is a string, so no rounding or decimal handling takes place here; the text passed
     * in is stored exactly as given.
     */
    public String real_amount;
    /**
     * Name and id of the student are set separately, and the Builder does not check that they
     * match.
     */
    public String student_name;
    public String campus_id;

    public static class Builder implements BaseBuilder<OtoSubmitParams> {
        private final OtoSubmitParams params;

        public Builder() {
            params = new OtoSubmitParams();
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder otoId(String otoId) {
            params.oto_id = otoId;
            return this;
        }

        public Builder otoSonId(String otoSonId) {
            params.oto_son_id = otoSonId;
            return this;
        }

        public Builder teachingMode(String teachingMode) {
            params.teaching_mode = teachingMode;
            return this;
        }

        public Builder classHour(String classHour) {
            params.class_hour = classHour;
            return this;
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        public Builder realAmount(String realAmount) {
            params.real_amount = realAmount;
            return this;
        }

        public Builder studentName(String studentName) {
            params.student_name = studentName;
            return this;
        }

        public Builder campusId(String campusId) {
            params.campus_id = campusId;
            return this;
        }

        public OtoSubmitParams build() {
            return params;
        }

        @Override
        public OtoSubmitParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
