/*
 * Holds shared keys, storage paths, web page URLs, lookup tables for search tabs, sort options and
 * price ranges, banner and cover drawables, colors and the default city. Several tables
 * (defaultPages, priceRanges, sortOptionsMap) are anonymous collection subclasses that compute
 * their elements in get and size instead of storing them, and they throw on add or put. Two static
 * blocks fill sortOptionsByType and defaultSortKeys when the class loads. The external storage
 * path is read once at class load, so every path built from it is fixed for the life of the
 * process.
 */
package com.renteto.parents.jerryschool.utils;

import android.graphics.Color;
import android.os.Environment;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.jerryschool.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用常量定义
 */
public class AppConstants {
    /**
     * LocationHelper compares this value with the current process name and creates a location
     * client only when they are equal.
     */
    public static String packageName = "com.renteto.parents.jerryschool";
    /**
     * These keys are mutable public statics. Code that writes an extra or preference and code that
     * reads it back must use the same field so the two stay matched.
     */
    public static String preserveCategoryKey = "preserve_category_class";
    public static String messageKey = "message";
    public static String typeKey = "type";
    public static String cityKey = "city";
    public static String cityNameKey = "cityName";
    public static String cityIdKey = "cityId";
    public static String cityChangeKey = "city_change";
    public static String merchantIdKey = "merchantId";
    public static String merchantNameKey = "merchantName";
    public static String branchCampusKey = "branch_campus";
    public static String currentSearchCityIdKey = "current_search_city_id";
    public static String merchantMapKey = "merchant_map";

    //SD卡路径
    public static final String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * imageDir and fileDir add a second parentRenteto level, giving paths such as
     * <root>/parentRenteto/parentRenteto/images/.
     */
    public static final String appRootDir = externalStoragePath + "/parentRenteto/";
    public static final String imageDir = appRootDir + "parentRenteto/images/";
    public static final String fileDir = appRootDir + "parentRenteto/file/";
    /**
     * Ids are appended directly after "id:", with no separator.
     */
    public static final String discountPlanDetailUrl = ApiConfig.mobileWebUrl + "Guides/discountPlanDetail/id:";
    /**
     * Holds the same string as discountPlanDetailUrl, so a change to either page path must be made
     * there.
     */
    public static final String discountPlanUrl = discountPlanDetailUrl;
    /**
     * The discount rule id is appended directly after "id:".
     */
    public static final String DISCOUNT_RULES_URL = ApiConfig.mobileWebUrl + "Guides/discountRules/id:";
    /**
     * The app id and "/type:N" are appended.
     */
    public static final String agreementUrl = ApiConfig.mobileWebUrl + "Guides/agreement/app_id:";

    /**
     * Pay types sent with an order payment: 1 Alipay, 2 WeChat Pay.
     */
    public static final String typeOne = "1";
    public static final String typeTwo = "2";

    /**
     * Search types by index: 0 course, 1 campus.
     */
    public static final List<String> campusCategoryList = Arrays.asList("课程", "校区");

    /**
     * Search types by index: 0 course, 1 teacher, 2 campus, 3 one-to-one.
     */
    public static final List<String> filterTabs = Arrays.asList("课程", "老师", "校区", "一对一");

    /**
     * Home banner pages of each edition.
     */
    public static final List<Integer> defaultBannerIds = Arrays.asList(R.mipmap.home_banner_jiayi_1, R.mipmap.home_banner_jiayi_2);
    /**
     * Each of these two editions has a single banner page; defaultBannerIds has two.
     */
    public static final List<Integer> jerryBannerIds = Arrays.asList(R.mipmap.home_banner_jerry);
    public static final List<Integer> tengfeiBannerIds = Arrays.asList(R.mipmap.home_banner_tengfei);

    /**
     * The backing ArrayList never holds anything, because every add throws and only the capacity
     * is set, so elements are reached only through get and size. Index 0 gives 课程, and every other
     * index, including negative ones and ones past 1, gives 校区.
     */
    public static final ArrayList<String> defaultPages = new ArrayList<String>(2) {
        @Override
        public String get(int index) {
            if (index == 0) return "课程";
            else return "校区";
        }

        @Override
        public boolean add(String object) {
            // The overrides throw IllegalArgumentException rather than
            // UnsupportedOperationException, so a caller catching the latter will not catch this.
            throw new IllegalArgumentException("final list can't be added.");
        }

        @Override
        public boolean addAll(Collection<? extends String> collection) {
            throw new IllegalArgumentException("final list can't be added.");
        }

        @Override
        public boolean addAll(int location, Collection<? extends String> collection) {
            throw new IllegalArgumentException("final list can't be added.");
        }

        @Override
        public void add(int location, String object) {
            throw new IllegalArgumentException("final list can't be added.");
        }

        @Override
        public int size() {
            return 2;
        }
    };


    /**
     * Each row pairs a sort code with its label. Code 3 here is 报名最多, but code 3 in
     * priceSortOptions is 人气最高, so a code means something only together with the table it came
     * from.
     */
    public static final String[][] courseSortOptions = new String[][]{
            {"1", "智能排序"},
            {"2", "离我最近"},
            {"3", "报名最多"},
            {"4", "老师最多"},
            {"5", "人气最高"}};

    public static final String[][] priceSortOptions = new String[][]{
            {"1", "智能排序"},
            {"2", "离我最近"},
            {"3", "人气最高"},
            {"4", "老师好评"},
            {"5", "价格最高"},
            {"6", "价格最低"}};

    public static final Map<String, String[][]> sortOptionsMap = new HashMap<String, String[][]>() {

        @Override
        public String[][] get(Object key) {
            // No stored entries are read. Any key whose toString is "0", such as the String "0" or
            // the Integer 0, yields priceSortOptions; every other key, for example 1, yields
            // courseSortOptions. A null key throws NullPointerException from toString.
            return "0".equals(key.toString()) ? priceSortOptions : courseSortOptions;
        }

        @Override
        public String[][] put(String key, String[][] value) {
            throw new IllegalArgumentException("Final map can't do put operation.");
        }
    };

    /**
     * Like defaultPages, this list stores nothing and answers only through get and size. size
     * reports 6, matching indices 0 to 5.
     */
    public static final List<String> priceRanges = new ArrayList<String>(6) {

        @Override
        public String get(int location) {
            String price;
            switch (location) {
                case 0:
                    price = "0~1000";
                    break;
                case 1:
                    price = "1000~3000";
                    break;
                case 2:
                    price = "3000~5000";
                    break;
                case 3:
                    price = "5000~7000";
                    break;
                case 4:
                    price = "7000~9000";
                    break;
                // Index 5 lands here, and so does any other index outside 0 to 4, including
                // negative ones. For example, get(9) returns 9000以上 instead of throwing.
                default:
                    price = "9000以上";
                    break;
            }
            return price;
        }

        @Override
        public boolean add(String object) {
            throw new IllegalArgumentException("final list can't be added.");
        }

        @Override
        public boolean addAll(Collection<? extends String> collection) {
            throw new IllegalArgumentException("final list can't be added.");
        }

        @Override
        public boolean addAll(int location, Collection<? extends String> collection) {
            throw new IllegalArgumentException("final list can't be added.");
        }

        @Override
        public void add(int location, String object) {
            throw new IllegalArgumentException("final list can't be added.");
        }

        @Override
        public int size() {
            return 6;
        }
    };

    /**
     * Four rows of four cover drawables. Both indices must stay within 0 to 3, or the lookup
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int[][] gridCoverIcons = new int[][]{
            new int[]{R.mipmap.math01, R.mipmap.math02, R.mipmap.english01, R.mipmap.english02},
            new int[]{R.mipmap.art03, R.mipmap.art04, R.mipmap.art05, R.mipmap.art06},
            new int[]{R.mipmap.language03, R.mipmap.language04, R.mipmap.language05, R.mipmap.language06},
            new int[]{R.mipmap.practice03, R.mipmap.practice04, R.mipmap.practice05, R.mipmap.practice06}
    };

    /**
     * Four rows of two drawables, so the column index must be 0 or 1.
     */
    public static final int[][] listCoverIcons = new int[][]{
            new int[]{R.mipmap.junior01, R.mipmap.junior02},
            new int[]{R.mipmap.art01, R.mipmap.art02},
            new int[]{R.mipmap.language01, R.mipmap.language02},
            new int[]{R.mipmap.practice01, R.mipmap.practice02}
    };

    /**
     * Sort options by search type: courses and one-to-one sort by price, teachers and campuses by
     * the campus rules.
     */
    public static final Map<Integer, String[][]> sortOptionsByType = new HashMap<>();

    static {
        // Types 1 and 2 map to courseSortOptions, and types 0 and 3 map to priceSortOptions. Any
        // other type gets null from get, whereas sortOptionsMap never returns null.
        sortOptionsByType.put(0, priceSortOptions);
        sortOptionsByType.put(1, courseSortOptions);
        sortOptionsByType.put(2, courseSortOptions);
        sortOptionsByType.put(3, priceSortOptions);
    }

    /**
     * Each color is parsed once when the class loads. A six-digit hex string gives an opaque ARGB
     * int.
     */
    public static final int primaryColor = Color.parseColor("#ca2729");
    public static final int backgroundColor = Color.parseColor("#f5f5f5");

    /**
     * Five fallback logos, so any index into this array must stay within 0 to 4.
     */
    public static final int[] defaultCampusLogos = new int[]{
            R.mipmap.ic_campus_logo_default0,
            R.mipmap.ic_campus_logo_default1,
            R.mipmap.ic_campus_logo_default2,
            R.mipmap.ic_campus_logo_default3,
            R.mipmap.ic_campus_logo_default4};

    /**
     * The city taken while none has been picked.
     */
    public enum SelectionOption {
        /**
         * The two constructors take their arguments in opposite orders: CityCode takes (name,
         * code) and SelectionOption takes (value, label). DEFAULT therefore gets BEIJING's code as
         * its value and BEIJING's name as its label.
         */
        DEFAULT(CityCode.BEIJING.getCode(), CityCode.BEIJING.getName());

        private String value;
        private String label;

        SelectionOption(String value, String label) {
            this.value = value;
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }
    }

    public enum CityCode {
        /**
         * The constructor order is name then code. SelectionOption.DEFAULT reads the code as its
         * value.
         */
        BEIJING("北京市", "35");

        private String name;
        private String code;

        CityCode(String name, String code) {
            this.name = name;
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }


    public static List<String> defaultSortKeys = new ArrayList<>();

    static {
        // Both inserts go to index 0, so the later one ends up first and the list reads ["5",
        // "1"]. Because the list is a mutable public field, other code can change it after class
        // load.
        defaultSortKeys.add(0, "1");
        defaultSortKeys.add(0, "5");
    }
}
