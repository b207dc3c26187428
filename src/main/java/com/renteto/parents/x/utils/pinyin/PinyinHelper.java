package com.renteto.parents.x.utils.pinyin;

import android.icu.text.Transliterator;

/**
 * Writes Chinese text in pinyin without tone marks, for example "王芳" gives "wang fang".
 */
public class PinyinHelper {
    private static PinyinHelper instance;

    private final Transliterator transliterator;

    private PinyinHelper() {
        transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
    }

    public static synchronized PinyinHelper getInstance() {
        if (instance == null) {
            instance = new PinyinHelper();
        }
        return instance;
    }

    public String toPinyin(String text) {
        return text == null ? "" : transliterator.transliterate(text);
    }
}
