package com.renteto.parents.app.business.students.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * School stages and the grades of each, for the linked grade picker; a picked pair gives one grade
 * name such as "小学四年级".
 */
public class GradeData {
    private static final String[] STAGES = {"学前", "小学", "初中", "高中"};
    private static final String[][] GRADES = {
            {"小班", "中班", "大班"},
            {"一年级", "二年级", "三年级", "四年级", "五年级", "六年级"},
            {"初一", "初二", "初三"},
            {"高一", "高二", "高三"}
    };

    public static List<String> getStages() {
        return new ArrayList<>(Arrays.asList(STAGES));
    }

    public static List<List<String>> getGrades() {
        List<List<String>> grades = new ArrayList<>();
        for (String[] stage : GRADES) {
            grades.add(new ArrayList<>(Arrays.asList(stage)));
        }
        return grades;
    }

    /**
     * The stage's name before the grade's for primary school ("小学" + "四年级"); the other
     * stages' grade names stand alone.
     */
    public static String getGradeName(int stage, int grade) {
        return stage == 1 ? STAGES[stage] + GRADES[stage][grade] : GRADES[stage][grade];
    }
}
