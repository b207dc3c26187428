/*
 * Builds the fixed option lists for the distance and sort filters anew on each call, so each
 * caller gets its own lists. Distance options are ChildData items holding an id and a label. Sort
 * options are maps with "sortName" and "id" keys, built by pairing two parallel arrays index by
 * index.
 */
package com.renteto.parents.jerryschool.utils;

import com.renteto.parents.jerryschool.api.result.ChildData;

import java.util.ArrayList;
import java.util.HashMap;

public class FilterOptions {
    /**
     * Returns five items in display order. Each id matches the kilometre number in its label, and
     * "0" goes with the whole-city label.
     */
    public static ArrayList<ChildData> getDistanceOptions() {
        ArrayList<ChildData> distanceData = new ArrayList<>();
        // One variable is reused, but each option gets a new ChildData, so the list entries are
        // separate objects.
        ChildData distanceChildData;

        distanceChildData = new ChildData();
        distanceChildData.setId("0");
        distanceChildData.setName("全城");
        distanceData.add(distanceChildData);

        distanceChildData = new ChildData();
        distanceChildData.setId("1");
        distanceChildData.setName("1公里");
        distanceData.add(distanceChildData);

        distanceChildData = new ChildData();
        distanceChildData.setId("2");
        distanceChildData.setName("2公里");
        distanceData.add(distanceChildData);

        distanceChildData = new ChildData();
        distanceChildData.setId("5");
        distanceChildData.setName("5公里");
        distanceData.add(distanceChildData);

        distanceChildData = new ChildData();
        distanceChildData.setId("10");
        distanceChildData.setName("10公里");
        distanceData.add(distanceChildData);
        return distanceData;
    }

    public static ArrayList<HashMap<String, String>> getSortOptions() {
        ArrayList<HashMap<String, String>> groupsOfOptions = new ArrayList<>();
        // ids and options are paired by index, so both arrays must keep the same length and order.
        // The first option sends an empty id.
        String[] ids = new String[]{"", "10", "2", "12", "4", "3"};
        String[] options = new String[]{"智能排序", "离我最近", "人气最高",
                "老师好评", "价格最高", "价格最低"};
        // The loop runs over options.length, so an extra id is ignored and a missing one throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < options.length; i++) {
            HashMap<String, String> group = new HashMap<>();
            group.put("sortName", options[i]);
            group.put("id", ids[i]);
            groupsOfOptions.add(group);
        }
        return groupsOfOptions;
    }
    public static ArrayList<HashMap<String, String>> getSignupSortOptions() {
        ArrayList<HashMap<String, String>> groupsOfOptions = new ArrayList<>();
        // Pairs its labels with ids by index, as getSortOptions does, but with its own ids: labels
        // the two lists share, such as the first, get different ids here.
        String[] ids = new String[]{"1", "15", "17", "11", "16"};
        String[] options = new String[]{"智能排序", "离我最近", "报名最多",
                "好评最多", "人气最高"};
        for (int i = 0; i < options.length; i++) {
            HashMap<String, String> group = new HashMap<>();
            group.put("sortName", options[i]);
            group.put("id", ids[i]);
            groupsOfOptions.add(group);
        }
        return groupsOfOptions;
    }
}
