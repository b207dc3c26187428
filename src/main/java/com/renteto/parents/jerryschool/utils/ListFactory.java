package com.renteto.parents.jerryschool.utils;

import java.util.ArrayList;
import java.util.List;

public class ListFactory {
    /**
     * A list of the given number of rows with no data of their own.
     */
    public static List<Object> createList(int size) {
        List<Object> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(new Object());
        }
        return list;
    }
}
