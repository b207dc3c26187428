/*
 * Plain data holder for one selectable course: its name, code, tags and price.
 */
package com.renteto.parents.x.ui.timetable.entity;

import java.util.List;

public class CourseSelection {
    public String courseName;
    public String courseCode;
    public List<String> tags;
    public double price;
}
