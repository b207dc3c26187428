package com.renteto.parents.x.utils.pinyin;

import com.renteto.parents.api.response.GoodsTeacherListResponse;

import java.util.Comparator;

/**
 * Orders teachers by the first letter of their name's pinyin, A to Z, with "#" (names that start
 * with no letter) last.
 */
public class PinyinComparator implements Comparator<GoodsTeacherListResponse.ResultBean.DataBean> {

    @Override
    public int compare(GoodsTeacherListResponse.ResultBean.DataBean left, GoodsTeacherListResponse.ResultBean.DataBean right) {
        if ("#".equals(left.character) && !"#".equals(right.character)) {
            return 1;
        }
        if (!"#".equals(left.character) && "#".equals(right.character)) {
            return -1;
        }
        return String.valueOf(left.character).compareTo(String.valueOf(right.character));
    }
}
