/*
 * Models the filter options response: lists of campus, season and year choices, each an id and
 * name pair, plus one default pick of each kind. The adapters in the filter package take these
 * lists and show each choice's name in a row.
 */
package com.renteto.parents.x.business.invoice.ui.api;

import android.text.TextUtils;

import com.renteto.parents.api.response.BaseResponse;

import java.util.List;

/**
 * 开票列表筛选数据
 */
public class InvoiceCourseFilterResponse extends BaseResponse {

    public Result result;
    public static class Result {
        public CampusFactor default_campus;
        public SeasonFactor default_season;
        public YearFactor default_year;
        public List<CampusFactor> campus_factors;
        public List<SeasonFactor> season_factors;
        public List<YearFactor> year_factors;

        public static class YearFactor implements Cloneable {
            public String id;
            public String name;

            /**
             * Returns the name, or an empty string when the name is null or has no characters, so
             * a factor without a name prints as "" rather than "null"; the campus and season
             * factors behave the same way.
             */
            @Override
            public String toString() {
                return TextUtils.isEmpty(name) ? "" : name;
            }
        }

        public static class CampusFactor implements Cloneable {
            public String id;
            public String name;

            @Override
            public String toString() {
                return TextUtils.isEmpty(name) ? "" : name;
            }
        }

        public static class SeasonFactor implements Cloneable {
            public String id;
            public String name;

            @Override
            public String toString() {
                return TextUtils.isEmpty(name) ? "" : name;
            }
        }
    }
}
