// Stand-in for TinyPinyin's Pinyin, backed by pinyin4j: each Chinese character as upper-case pinyin, other characters as they are.
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.Locale;

public class Pinyin {

    public static String toPinyin(String str, String separator) {
        if (str == null || str.length() == 0) {
            return str;
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            if (i > 0) {
                result.append(separator);
            }
            char c = str.charAt(i);
            String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c);
            if (pinyins == null || pinyins.length == 0) {
                result.append(c);
            } else {
                // pinyin4j gives e.g. "lu:4": drop the tone number, write u: as V.
                result.append(pinyins[0].replaceAll("[0-9]", "").replace("u:", "v").toUpperCase(Locale.ROOT));
            }
        }
        return result.toString();
    }
}
