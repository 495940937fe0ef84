/*
 * Immutable holder for the emoticon set list, made through the nested Builder.
 * setEmoticonSetBeanList stores the list and returns the builder for chaining, and build copies
 * the reference into a public final field.
 */
package com.yf.smart.smartpawkeyboard.utils;

import com.yf.smart.smartpawkeyboard.bean.EmoticonSetBean;

import java.util.List;

/**
 * 表情键盘的配置, handed to an IEmoticonsKeyboard.
 */
public class EmoticonsKeyboardBuilder {
    public final List<EmoticonSetBean> emoticonSetBeanList;

    private EmoticonsKeyboardBuilder(Builder builder) {
        // Null if the builder's setter was never called.
        this.emoticonSetBeanList = builder.emoticonSetBeanList;
    }

    public static class Builder {
        private List<EmoticonSetBean> emoticonSetBeanList;

        public Builder setEmoticonSetBeanList(List<EmoticonSetBean> emoticonSetBeanList) {
            this.emoticonSetBeanList = emoticonSetBeanList;
            return this;
        }

        public EmoticonsKeyboardBuilder build() {
            return new EmoticonsKeyboardBuilder(this);
        }
    }
}
