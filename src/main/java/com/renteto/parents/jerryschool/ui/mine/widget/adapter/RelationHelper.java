/*
 * Maps between numeric relation codes, their labels and child titles. getRelations builds the
 * seven list entries in display order, with code 0 last. getRelation and parseRelation make a
 * single item from a code or from text, and getRelationByName turns a label back into an item.
 * Codes 1 and 2 carry different labels in the list than in getRelation, so lookups by label try
 * both sets.
 */
package com.renteto.parents.jerryschool.ui.mine.widget.adapter;

import com.renteto.parents.app.business.students.ui.SexSelectorPopup;

import java.util.ArrayList;
import java.util.List;

public class RelationHelper {
    public static List<RelationItem> getRelations(){
        List<RelationItem> relations = new ArrayList<>();
        relations.add(new RelationItem("母亲", 1));
        relations.add(new RelationItem("父亲", 2));
        relations.add(new RelationItem("奶奶", 3));
        relations.add(new RelationItem("爷爷", 4));
        relations.add(new RelationItem("姥姥", 5));
        relations.add(new RelationItem("姥爷", 6));
        relations.add(new RelationItem("其他", 0));
        return relations;
    }

    public static RelationItem parseRelation(String relation) {
        RelationItem relations;
        try {
            // Integer.valueOf throws NumberFormatException for null or non-numeric text, which
            // falls back to code 0: "3" gives code 3, while "abc" gives code 0.
            int num = Integer.valueOf(relation);
            relations = getRelation(num);
        } catch (NumberFormatException e) {
            relations = getRelation(0);
        }
        return relations;
    }

    public static RelationItem getRelation(int num) {
        RelationItem relations;
        switch (num) {
            case 1:
                relations = new RelationItem("妈妈", 1);
                break;
            case 2:
                relations = new RelationItem("爸爸", 2);
                break;
            case 3:
                relations = new RelationItem("奶奶", 3);
                break;
            case 4:
                relations= new RelationItem("爷爷", 4);
                break;
            case 5:
                relations= new RelationItem("姥姥", 5);
                break;
            case 6:
                relations= new RelationItem("姥爷", 6);
                break;
            // Every code outside 1 to 6, including negative ones, maps to the code 0 item; each
            // call returns a new instance.
            default:
                relations = new RelationItem("其他", 0);
                break;
        }
        return relations;
    }

    public static String getRelationTitle(int relation, int sex) {
        // Each case returns the child's title for the relation. Only the Female value picks the
        // first term, so any other sex value gets the second.
        switch (relation) {
            case 1:
                return sex == SexSelectorPopup.Sex.Female.getValue() ? "女儿" : "儿子";
            case 2:
                return sex == SexSelectorPopup.Sex.Female.getValue() ? "女儿" : "儿子";
            case 3:
                return sex == SexSelectorPopup.Sex.Female.getValue() ? "孙女" : "孙子";
            case 4:
                return sex == SexSelectorPopup.Sex.Female.getValue() ? "孙女" : "孙子";
            case 5:
                return sex == SexSelectorPopup.Sex.Female.getValue() ? "外孙女" : "外孙";
            case 6:
                return sex == SexSelectorPopup.Sex.Female.getValue() ? "外孙女" : "外孙";
            default:
                return "其他";
        }
    }

    /**
     * The label of getRelation for the code.
     */
    public static String getRelationName(int num) {
        return getRelation(num).getName();
    }

    /**
     * The item whose label is the given text; any other text is read as a code by parseRelation.
     */
    public static RelationItem getRelationByName(String name) {
        for (RelationItem item : getRelations()) {
            if (item.getName().equals(name)) {
                return item;
            }
        }
        // This loop covers getRelation's labels for codes 1 and 2, which differ from the list, so
        // "妈妈" reaches code 1 here. Text that matches no label, such as "5", goes on to
        // parseRelation.
        for (int code = 0; code <= 6; code++) {
            if (getRelationName(code).equals(name)) {
                return getRelation(code);
            }
        }
        return parseRelation(name);
    }
}
