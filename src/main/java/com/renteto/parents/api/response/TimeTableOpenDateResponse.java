/*
 * Carries the timetable dates as a plain string list in result.
 */
package com.renteto.parents.api.response;

import java.util.List;

/**
 * 课表日期
 */

public class TimeTableOpenDateResponse extends BaseResponse {
    public List<String> result;
}
