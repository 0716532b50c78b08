/*
 * Small string helpers for filling TextViews. One inserts a line break at an index. One wraps a
 * relationship in full-width brackets after a name. Others prefix non-empty text with a separator
 * and turn null or empty input into an empty string.
 */
package com.welriren.myapreg.views.activity.mine.course.detail.util;

import android.text.TextUtils;

/**
 * TextView控件填充辅助类
 */
public class TextAdder {

    /**
     * 向指定字符串插入换行
     *
     * @param source 待插入对象
     * @param index  在index处插入换行
     * @return 返回拼接好的的字符
     */
    public static String addWrapBefore(String source, int index) {
        // Inserts only when index is strictly below the length, e.g. ("abcd", 2) gives "ab\ncd"
        // but ("ab", 2) returns "ab" unchanged; a null source or a negative index throws.
        return source.length() > index
                ? new StringBuffer().append(source.substring(0, index)).append("\n").append(source.substring(index, source.length())).toString()
                : source;
    }

    /**
     * TextView中关系的表现形式
     *
     * @param name 姓名
     * @param type 关系
     * @return 返回拼接好的的字符
     */
    public static String relationFormer(String name, String type) {
        // Null arguments are appended as the text "null".
        return name + "（" + type + "）";
    }

    public static String addWithoutNull(String prefix) {
        return TextUtils.isEmpty(prefix) ? "" : prefix;
    }

    public static String addWithVerticalLine(String prefix) {
        if (TextUtils.isEmpty(prefix)) {
            return "";
        } else return " | " + prefix;

    }

    public static String addWithBlank(String prefix) {
        if (TextUtils.isEmpty(prefix)) {
            return "";
        } else return "\u3000" + prefix;

    }
}
