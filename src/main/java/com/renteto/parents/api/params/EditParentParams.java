/*
 * Gathers a parent's profile fields for an edit: address, industry, name, phone, username, sex,
 * birthday and avatar, keyed by parent_id. The Builder creates one params object up front, each
 * chained setter writes one field, and build or buildWithMerchantId returns that object. Any field
 * left unset keeps Java's default of null.
 */
package com.renteto.parents.api.params;

public class EditParentParams extends BaseParams {

    private String address;
    private String industry;
    private String name;
    private String parent_id;
    private String phone;
    private String username;
    private String sex;
    /**
     * Birthday is a free string; its format is neither checked nor converted here.
     */
    private String birthday;
    private String avatar;

    public static class Builder implements BaseBuilder<EditParentParams> {
        /**
         * The one object every setter writes to; build() returns it uncopied, so a Builder should
         * not be reused for a second edit.
         */
        private final EditParentParams params;

        public Builder() {
            params = new EditParentParams();
        }

        public Builder address(String address) {
            params.address = address;
            return this;
        }

        public Builder industry(String industry) {
            params.industry = industry;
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

        public Builder phone(String phone) {
            params.phone = phone;
            return this;
        }

        /**
         * Stored in the username field, whose spelling differs from the method name only in letter
         * case.
         */
        public Builder userName(String userName) {
            params.username = userName;
            return this;
        }

        public Builder sex(String sex) {
            params.sex = sex;
            return this;
        }

        public Builder birthday(String birthday) {
            params.birthday = birthday;
            return this;
        }

        public Builder avatar(String avatar) {
            params.avatar = avatar;
            return this;
        }

        public EditParentParams build() {
            return params;
        }

        @Override
        public EditParentParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
