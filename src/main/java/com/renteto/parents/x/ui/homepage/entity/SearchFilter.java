/*
 * Holds every search condition as one Parcelable value that list screens pass on and compare.
 * Filters come from the nested Builder or SearchFilterBuilder and are adjusted through setters.
 * copy yields a separate filter whose fields can change without touching the original, though both
 * share one Category. writeToParcel and the Parcel constructor move every field through a Parcel
 * in one fixed order. equals and hashCode judge filters by type, keyword, category id, location,
 * sort, teacher and class date only.
 */
package com.renteto.parents.x.ui.homepage.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.renteto.parents.api.dao.Category;
import com.renteto.parents.jerryschool.utils.CacheUtils;

/**
 * What a search list shows: the result type (0 course, 1 teacher, 2 campus, 3 one-to-one), the
 * keyword, the category and the location, sort and teacher filters chosen on the list screens.
 */
public class SearchFilter implements Parcelable {
    /**
     * These are the values the builders put in type; setType accepts any int without checking it
     * against them.
     */
    public static final int TYPE_COURSE = 0;
    public static final int TYPE_TEACHER = 1;
    public static final int TYPE_CAMPUS = 2;
    public static final int TYPE_ONE_TO_ONE = 3;

    private int type;
    private String typeName;
    private boolean typeFixed;
    private int goodType;
    private String goodTypeName;
    private boolean goodTypeFixed;
    private String keyword;
    /**
     * Only the category's id takes part in getCategoryId, equals and toString; its name and pid
     * travel only through the Parcel.
     */
    private Category category;
    private boolean showCategory;
    /**
     * Kept as a string; getCityId parses it on demand and falls back to the cached city when it is
     * null or empty.
     */
    private String cityId;
    private String campusId;
    private String districtId;
    private String distanceId;
    private String sort;
    private String sortOrder;
    private String sortType;
    private String teacherId;
    private String teachingMode;
    private String gradeId;
    private String classDate;
    private String discountPlanId;
    private boolean discount;
    private boolean fromShopCar;
    private int locationType;

    public SearchFilter() {
    }

    /**
     * Copies field by field, and category ends up as the same Category object in both filters. A
     * field added to the class must also be added here, to writeToParcel and to the Parcel
     * constructor, or copies and parcelled filters lose it.
     */
    public SearchFilter(SearchFilter filter) {
        type = filter.type;
        typeName = filter.typeName;
        typeFixed = filter.typeFixed;
        goodType = filter.goodType;
        goodTypeName = filter.goodTypeName;
        goodTypeFixed = filter.goodTypeFixed;
        keyword = filter.keyword;
        category = filter.category;
        showCategory = filter.showCategory;
        cityId = filter.cityId;
        campusId = filter.campusId;
        districtId = filter.districtId;
        distanceId = filter.distanceId;
        sort = filter.sort;
        sortOrder = filter.sortOrder;
        sortType = filter.sortType;
        teacherId = filter.teacherId;
        teachingMode = filter.teachingMode;
        gradeId = filter.gradeId;
        classDate = filter.classDate;
        discountPlanId = filter.discountPlanId;
        discount = filter.discount;
        fromShopCar = filter.fromShopCar;
        locationType = filter.locationType;
    }

    /**
     * Returns a new filter, never this, so setters on the result leave the receiver unchanged.
     */
    public SearchFilter copy() {
        return new SearchFilter(this);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isTypeFixed() {
        return typeFixed;
    }

    public int getGoodType() {
        return goodType;
    }

    public void setGoodType(int goodType) {
        this.goodType = goodType;
    }

    public String getGoodTypeName() {
        return goodTypeName;
    }

    public void setGoodTypeName(String goodTypeName) {
        this.goodTypeName = goodTypeName;
    }

    public boolean isGoodTypeFixed() {
        return goodTypeFixed;
    }

    public String getGoodTypes() {
        return typeName;
    }

    public String getGoodsTypes() {
        return typeName;
    }

    public String getGoodsType() {
        return typeName;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getName() {
        return keyword;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    /**
     * A filter without a category yields null, and TextUtils.equals in equals matches that only
     * with another null.
     */
    public String getCategoryId() {
        return category == null ? null : category.getId();
    }

    public String getSubjectId() {
        return getCategoryId();
    }

    public String getCourseId() {
        return getCategoryId();
    }

    public boolean isShowCategory() {
        return showCategory;
    }

    /**
     * The city of the search, the last chosen city unless one was set; null when unknown.
     */
    public Integer getCityId() {
        // A null or empty cityId defers to CacheUtils.getLastCityId with an empty default, and
        // whichever string results is then parsed. Example: cityId "21" gives 21 without
        // consulting the cache.
        String id = TextUtils.isEmpty(cityId) ? CacheUtils.getLastCityId("") : cityId;
        try {
            // Integer.valueOf throws NumberFormatException for null as well as for non-numeric
            // text, so both cases return null; callers must handle a null city.
            return Integer.valueOf(id);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public String getCampusId() {
        return campusId;
    }

    public void setCampusId(String campusId) {
        this.campusId = campusId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getAreaId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getNearby() {
        return distanceId;
    }

    public void setDistanceId(String distanceId) {
        this.distanceId = distanceId;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSortRule(String sort) {
        this.sort = sort;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeachingMode() {
        return teachingMode;
    }

    public void setTeachingMode(String teachingMode) {
        this.teachingMode = teachingMode;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getClassDate() {
        return classDate;
    }

    public void setClassDate(String classDate) {
        this.classDate = classDate;
    }

    public void setDate(String classDate) {
        this.classDate = classDate;
    }

    public String getDiscountPlanId() {
        return discountPlanId;
    }

    public boolean isDiscount() {
        return discount;
    }

    public boolean isFromShopCar() {
        return fromShopCar;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SearchFilter)) return false;
        SearchFilter f = (SearchFilter) o;
        return type == f.type && TextUtils.equals(keyword, f.keyword)
                && TextUtils.equals(getCategoryId(), f.getCategoryId())
                && TextUtils.equals(campusId, f.campusId) && TextUtils.equals(districtId, f.districtId)
                && TextUtils.equals(distanceId, f.distanceId) && TextUtils.equals(sort, f.sort)
                && TextUtils.equals(teacherId, f.teacherId) && TextUtils.equals(classDate, f.classDate);
    }

    @Override
    public int hashCode() {
        // Uses only type and keyword, both of which equals compares, so equal filters always hash
        // alike. Example: type 1 with a null keyword gives 31; type 0 with keyword "a" gives 97.
        return type * 31 + (keyword == null ? 0 : keyword.hashCode());
    }

    @Override
    public String toString() {
        // Shows type, keyword, category id, location and sort; teacherId and classDate do not
        // appear, though equals compares them.
        return "SearchFilter{type=" + type + ", keyword=" + keyword + ", category=" + getCategoryId()
                + ", campusId=" + campusId + ", districtId=" + districtId + ", distanceId=" + distanceId
                + ", sort=" + sort + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the format. The Parcel constructor must read the same fields in the
        // same order with the same int or string call, or every later field is read out of place.
        dest.writeInt(type);
        dest.writeString(typeName);
        // Booleans go out as the ints 1 or 0, and the reader treats only 1 as true.
        dest.writeInt(typeFixed ? 1 : 0);
        dest.writeInt(goodType);
        dest.writeString(goodTypeName);
        dest.writeInt(goodTypeFixed ? 1 : 0);
        dest.writeString(keyword);
        // A presence flag comes before the category, so a null category writes nothing more. When
        // the flag is set, exactly three strings follow: id, name and pid.
        dest.writeInt(category == null ? 0 : 1);
        if (category != null) {
            dest.writeString(category.getId());
            dest.writeString(category.getName());
            dest.writeString(category.getPid());
        }
        dest.writeInt(showCategory ? 1 : 0);
        dest.writeString(cityId);
        dest.writeString(campusId);
        dest.writeString(districtId);
        dest.writeString(distanceId);
        dest.writeString(sort);
        dest.writeString(sortOrder);
        dest.writeString(sortType);
        dest.writeString(teacherId);
        dest.writeString(teachingMode);
        dest.writeString(gradeId);
        dest.writeString(classDate);
        dest.writeString(discountPlanId);
        dest.writeInt(discount ? 1 : 0);
        dest.writeInt(fromShopCar ? 1 : 0);
        dest.writeInt(locationType);
    }

    protected SearchFilter(Parcel in) {
        type = in.readInt();
        typeName = in.readString();
        typeFixed = in.readInt() == 1;
        goodType = in.readInt();
        goodTypeName = in.readString();
        goodTypeFixed = in.readInt() == 1;
        keyword = in.readString();
        // Reads the category only when the flag is 1, taking the three strings in the order
        // written and passing them straight to the Category constructor. With flag 0, category
        // stays null and the next read is showCategory.
        if (in.readInt() == 1) {
            category = new Category(in.readString(), in.readString(), in.readString());
        }
        showCategory = in.readInt() == 1;
        cityId = in.readString();
        campusId = in.readString();
        districtId = in.readString();
        distanceId = in.readString();
        sort = in.readString();
        sortOrder = in.readString();
        sortType = in.readString();
        teacherId = in.readString();
        teachingMode = in.readString();
        gradeId = in.readString();
        classDate = in.readString();
        discountPlanId = in.readString();
        discount = in.readInt() == 1;
        fromShopCar = in.readInt() == 1;
        locationType = in.readInt();
    }

    /**
     * Parcelable needs this static CREATOR. createFromParcel goes through the protected
     * constructor, and newArray only allocates the array.
     */
    public static final Creator<SearchFilter> CREATOR = new Creator<SearchFilter>() {
        @Override
        public SearchFilter createFromParcel(Parcel in) {
            return new SearchFilter(in);
        }

        @Override
        public SearchFilter[] newArray(int size) {
            return new SearchFilter[size];
        }
    };

    /**
     * Builds the filters the home and list screens open the results with.
     */
    public static class Builder {
        /**
         * Each builder holds one filter. Every call changes it and every build-style method
         * returns this same instance, so calling more methods after building changes the filter
         * already handed out.
         */
        private final SearchFilter filter = new SearchFilter();

        public Builder keyword(String keyword) {
            filter.keyword = keyword;
            return this;
        }

        public Builder category(Category category) {
            filter.category = category;
            return this;
        }

        public Builder fromShopCar(boolean fromShopCar) {
            filter.fromShopCar = fromShopCar;
            return this;
        }

        /**
         * Leaves type at its default of 0, which is TYPE_COURSE, the same value defaultFilter
         * sets.
         */
        public SearchFilter build() {
            return filter;
        }

        /**
         * defaultFilter, campusFilter, teacherFilter and otoFilter set type only and leave
         * typeName null.
         */
        public SearchFilter defaultFilter() {
            filter.type = TYPE_COURSE;
            return filter;
        }

        public SearchFilter campusFilter() {
            filter.type = TYPE_CAMPUS;
            return filter;
        }

        public SearchFilter buildCampusFilter() {
            return campusFilter();
        }

        public SearchFilter teacherFilter() {
            filter.type = TYPE_TEACHER;
            return filter;
        }

        public SearchFilter otoFilter() {
            filter.type = TYPE_ONE_TO_ONE;
            return filter;
        }
    }

    /**
     * Same job as Builder, under the names the detail and benefit screens use.
     */
    public static class SearchFilterBuilder {
        /**
         * Also holds one filter and returns it from every build method, so the same reuse rule as
         * in Builder applies.
         */
        private final SearchFilter filter = new SearchFilter();

        public SearchFilterBuilder category(Category category) {
            filter.category = category;
            return this;
        }

        public SearchFilterBuilder setCategory(Category category) {
            return category(category);
        }

        public SearchFilterBuilder setCategoryId(String categoryId) {
            // Builds a Category from the id alone, passing null for the other two constructor
            // arguments; equals compares only category ids.
            filter.category = new Category(categoryId, null, null);
            return this;
        }

        public SearchFilterBuilder setShowCategory(boolean showCategory) {
            filter.showCategory = showCategory;
            return this;
        }

        public SearchFilterBuilder setCampusId(String campusId) {
            filter.campusId = campusId;
            return this;
        }

        /**
         * discountId and setDiscountId write discountPlanId, while setDiscount and fromDiscount
         * write the discount flag.
         */
        public SearchFilterBuilder discountId(String discountId) {
            filter.discountPlanId = discountId;
            return this;
        }

        public SearchFilterBuilder setDiscountId(String discountId) {
            return discountId(discountId);
        }

        public SearchFilterBuilder setDiscount(boolean discount) {
            filter.discount = discount;
            return this;
        }

        public SearchFilterBuilder fromDiscount(boolean discount) {
            return setDiscount(discount);
        }

        public SearchFilter build() {
            return filter;
        }

        public SearchFilter buildDefault() {
            filter.type = TYPE_COURSE;
            return filter;
        }

        /**
         * The buildCourse, buildTeacher, buildCampus and buildOneToOne methods set both type and a
         * display typeName. buildDefault, teacher, campus and oneToOne set type only and leave
         * typeName null.
         */
        public SearchFilter buildCourse() {
            filter.type = TYPE_COURSE;
            filter.typeName = "课程";
            return filter;
        }

        public SearchFilter buildTeacher() {
            filter.type = TYPE_TEACHER;
            filter.typeName = "老师";
            return filter;
        }

        public SearchFilter buildCampus() {
            filter.type = TYPE_CAMPUS;
            filter.typeName = "校区";
            return filter;
        }

        public SearchFilter buildOneToOne() {
            filter.type = TYPE_ONE_TO_ONE;
            filter.typeName = "一对一";
            return filter;
        }

        public SearchFilter teacher() {
            filter.type = TYPE_TEACHER;
            return filter;
        }

        public SearchFilter campus() {
            filter.type = TYPE_CAMPUS;
            return filter;
        }

        public SearchFilter oneToOne() {
            filter.type = TYPE_ONE_TO_ONE;
            return filter;
        }
    }
}
