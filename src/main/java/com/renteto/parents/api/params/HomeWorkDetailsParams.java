/*
 * Holds a homework id, a student id and a status for one homework's details. The Builder creates
 * one params object, and its snake_case setters fill fields and chain before build or
 * buildWithMerchantId returns that object.
 */
package com.renteto.parents.api.params;

public class HomeWorkDetailsParams extends BaseParams {

    private String homework_id;
    private String student_id;
    private String status;

    public static class Builder implements BaseBuilder<HomeWorkDetailsParams> {
        private final HomeWorkDetailsParams params;

        public Builder() {
            params = new HomeWorkDetailsParams();
        }

        /**
         * Builder method names here keep the snake_case of the fields they write, unlike most
         * Builders in the package.
         */
        public Builder homework_id(String homework_id) {
            params.homework_id = homework_id;
            return this;
        }

        public Builder student_id(String student_id) {
            params.student_id = student_id;
            return this;
        }

        public Builder status(String status) {
            params.status = status;
            return this;
        }

        public HomeWorkDetailsParams build() {
            return params;
        }

        @Override
        public HomeWorkDetailsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
