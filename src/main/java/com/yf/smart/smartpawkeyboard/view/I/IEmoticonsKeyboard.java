/*
 * Contract for emoticon keyboards that are configured from an EmoticonsKeyboardBuilder.
 */
package com.yf.smart.smartpawkeyboard.view.I;

import com.yf.smart.smartpawkeyboard.utils.EmoticonsKeyboardBuilder;

/**
 * 表情键盘接口
 */
public interface IEmoticonsKeyboard {
    void setBuilder(EmoticonsKeyboardBuilder builder);
}
