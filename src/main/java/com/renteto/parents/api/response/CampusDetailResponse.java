/*
 * Reply with one campus's details: contact data, intro, coordinates as text, counts and a list of
 * Banner image urls. Media implements Parcelable so it can be passed between Android components.
 */
package com.renteto.parents.api.response;

public class CampusDetailResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public String id;
        public String name;
        public String address;
        public String telephone;
        public String intro;
        public String lng;
        public String lat;
        public String goods_number;
        public String student_number;
        public java.util.List<Banner> campus_imgs;

        public static class Banner {
            public String url;
        }

        /**
         * A campus photo (type 1) or video (type 2).
         */
        public static class Media implements android.os.Parcelable {
            public int type;
            public String url;

            public Media() {
            }

            /**
             * Reads in the exact order writeToParcel writes, int type then url; changing one side
             * without the other shifts the values into the wrong fields.
             */
            protected Media(android.os.Parcel in) {
                type = in.readInt();
                url = in.readString();
            }

            @Override
            public void writeToParcel(android.os.Parcel dest, int flags) {
                dest.writeInt(type);
                dest.writeString(url);
            }

            /**
             * No file descriptors are written, so the flags are 0.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android's Parcelable mechanism looks up this static CREATOR to rebuild Media objects
             * and arrays of them.
             */
            public static final Creator<Media> CREATOR = new Creator<Media>() {
                @Override
                public Media createFromParcel(android.os.Parcel in) {
                    return new Media(in);
                }

                @Override
                public Media[] newArray(int size) {
                    return new Media[size];
                }
            };
        }
    }
}
