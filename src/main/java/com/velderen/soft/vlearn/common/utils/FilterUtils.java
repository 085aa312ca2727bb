/*
 * Holds an InputFilter that caps text length and tells the subclass when input was cut.
 */
package com.velderen.soft.vlearn.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入过滤器
 */
public class FilterUtils {

    /**
     * 限制输入长度，超出部分被截掉并回调overInput()
     */
    public abstract static class TextLenghtFilter implements InputFilter {
        private int mMax;

        public TextLenghtFilter(int max) {
            mMax = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // keep is how many new characters fit: max minus the text that stays after removing
            // the replaced range. Example: max 10 with 8 chars, typing 5 gives keep 2.
            int keep = mMax - (dest.length() - (dend - dstart));
            if (keep >= end - start) {
                return null;
            }
            overInput();
            // Returns an empty string when nothing fits, otherwise only the first keep characters
            // of the new input.
            return keep <= 0 ? "" : source.subSequence(start, start + keep);
        }

        /**
         * 输入超出长度限制
         */
        public abstract void overInput();
    }
}
