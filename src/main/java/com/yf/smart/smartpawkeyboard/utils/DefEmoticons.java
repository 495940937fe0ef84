/*
 * Supplies the built-in emoji set as a fixed array of strings, built once when the class is first
 * loaded. Each element joins an image file name and the emoji's text with a comma. Code points
 * above 0xFFFF go through EmoticonBean.fromCodePoint. The few that fit in 16 bits go through
 * EmoticonBean.fromChar with a char cast.
 */
package com.yf.smart.smartpawkeyboard.utils;

import com.yf.smart.smartpawkeyboard.bean.EmoticonBean;

/**
 * Has no constructor or methods of its own, so the class is only a home for the static array
 * below.
 */
public class DefEmoticons {

    /**
     * Each element has the form "file name,emoji text". For example, the first element is
     * "emoji_0x1f604.png," followed by whatever EmoticonBean.fromCodePoint(0x1f604) returns. None
     * of the file names contain a comma, so the first comma in an element always ends the file
     * name. The hex value inside each file name is the same number that is passed to the helper,
     * so a new entry has to keep the two in step. A value must go through fromChar only when it
     * fits in 16 bits, because casting anything above 0xFFFF to char drops its high bits. For
     * example, (char) 0x1f604 becomes 0xf604. The array keeps its entries in the order written
     * here, in pairs per source line, and callers that index into it depend on that order.
     */
    public static final String[] emojiArray = new String[]{
            "emoji_0x1f604.png,"+EmoticonBean.fromCodePoint(0x1f604), "emoji_0x1f603.png,"+EmoticonBean.fromCodePoint(0x1f603),
            "emoji_0x1f60a.png,"+EmoticonBean.fromCodePoint(0x1f60a), "emoji_0x1f609.png,"+EmoticonBean.fromCodePoint(0x1f609),
            "emoji_0x1f60d.png,"+EmoticonBean.fromCodePoint(0x1f60d), "emoji_0x1f618.png,"+EmoticonBean.fromCodePoint(0x1f618),
            "emoji_0x1f61a.png,"+EmoticonBean.fromCodePoint(0x1f61a), "emoji_0x1f61c.png,"+EmoticonBean.fromCodePoint(0x1f61c),

            "emoji_0x1f61d.png,"+EmoticonBean.fromCodePoint(0x1f61d), "emoji_0x1f633.png,"+EmoticonBean.fromCodePoint(0x1f633),
            "emoji_0x1f601.png,"+EmoticonBean.fromCodePoint(0x1f601), "emoji_0x1f614.png,"+EmoticonBean.fromCodePoint(0x1f614),
            "emoji_0x1f60c.png,"+EmoticonBean.fromCodePoint(0x1f60c), "emoji_0x1f612.png,"+EmoticonBean.fromCodePoint(0x1f612),
            "emoji_0x1f61e.png,"+EmoticonBean.fromCodePoint(0x1f61e), "emoji_0x1f623.png,"+EmoticonBean.fromCodePoint(0x1f623),

            "emoji_0x1f622.png,"+EmoticonBean.fromCodePoint(0x1f622), "emoji_0x1f602.png,"+EmoticonBean.fromCodePoint(0x1f602),
            "emoji_0x1f62d.png,"+EmoticonBean.fromCodePoint(0x1f62d), "emoji_0x1f62a.png,"+EmoticonBean.fromCodePoint(0x1f62a),

            "emoji_0x1f625.png,"+EmoticonBean.fromCodePoint(0x1f625), "emoji_0x1f630.png,"+EmoticonBean.fromCodePoint(0x1f630),
            "emoji_0x1f613.png,"+EmoticonBean.fromCodePoint(0x1f613), "emoji_0x1f628.png,"+EmoticonBean.fromCodePoint(0x1f628),

            "emoji_0x1f631.png,"+EmoticonBean.fromCodePoint(0x1f631), "emoji_0x1f620.png,"+EmoticonBean.fromCodePoint(0x1f620),
            "emoji_0x1f621.png,"+EmoticonBean.fromCodePoint(0x1f621), "emoji_0x1f616.png,"+EmoticonBean.fromCodePoint(0x1f616),

            "emoji_0x1f637.png,"+EmoticonBean.fromCodePoint(0x1f637), "emoji_0x1f632.png,"+EmoticonBean.fromCodePoint(0x1f632),
            "emoji_0x1f47f.png,"+EmoticonBean.fromCodePoint(0x1f47f), "emoji_0x1f60f.png,"+EmoticonBean.fromCodePoint(0x1f60f),
            "emoji_0x1f466.png,"+EmoticonBean.fromCodePoint(0x1f466), "emoji_0x1f467.png,"+EmoticonBean.fromCodePoint(0x1f467),
            "emoji_0x1f468.png,"+EmoticonBean.fromCodePoint(0x1f468), "emoji_0x1f469.png,"+EmoticonBean.fromCodePoint(0x1f469),
            "emoji_0x1f31f.png,"+EmoticonBean.fromCodePoint(0x1f31f), "emoji_0x1f444.png,"+EmoticonBean.fromCodePoint(0x1f444),

            "emoji_0x1f44d.png,"+EmoticonBean.fromCodePoint(0x1f44d), "emoji_0x1f44e.png,"+EmoticonBean.fromCodePoint(0x1f44e),
            "emoji_0x1f44c.png,"+EmoticonBean.fromCodePoint(0x1f44c), "emoji_0x1f44a.png,"+EmoticonBean.fromCodePoint(0x1f44a),
            "emoji_0x270a.png,"+EmoticonBean.fromChar((char) 0x270a), "emoji_0x270c.png,"+EmoticonBean.fromChar((char) 0x270c),
            "emoji_0x1f446.png,"+EmoticonBean.fromCodePoint(0x1f446), "emoji_0x1f447.png,"+EmoticonBean.fromCodePoint(0x1f447),

            "emoji_0x1f449.png,"+EmoticonBean.fromCodePoint(0x1f449), "emoji_0x1f448.png,"+EmoticonBean.fromCodePoint(0x1f448),
            "emoji_0x1f64f.png,"+EmoticonBean.fromCodePoint(0x1f64f), "emoji_0x1f44f.png,"+EmoticonBean.fromCodePoint(0x1f44f),
            "emoji_0x1f4aa.png,"+EmoticonBean.fromCodePoint(0x1f4aa), "emoji_0x1f457.png,"+EmoticonBean.fromCodePoint(0x1f457),
            "emoji_0x1f380.png,"+EmoticonBean.fromCodePoint(0x1f380), "emoji_0x2764.png,"+EmoticonBean.fromChar((char) 0x2764),

            "emoji_0x1f494.png,"+EmoticonBean.fromCodePoint(0x1f494), "emoji_0x1f48e.png,"+EmoticonBean.fromCodePoint(0x1f48e),
            "emoji_0x1f436.png,"+EmoticonBean.fromCodePoint(0x1f436), "emoji_0x1f431.png,"+EmoticonBean.fromCodePoint(0x1f431),
            "emoji_0x1f339.png,"+EmoticonBean.fromCodePoint(0x1f339), "emoji_0x1f33b.png,"+EmoticonBean.fromCodePoint(0x1f33b),
            "emoji_0x1f341.png,"+EmoticonBean.fromCodePoint(0x1f341), "emoji_0x1f343.png,"+EmoticonBean.fromCodePoint(0x1f343),
            "emoji_0x1f319.png,"+EmoticonBean.fromCodePoint(0x1f319), "emoji_0x2600.png,"+EmoticonBean.fromChar((char) 0x2600),
            "emoji_0x2601.png,"+EmoticonBean.fromChar((char) 0x2601), "emoji_0x26a1.png,"+EmoticonBean.fromChar((char) 0x26a1),
            "emoji_0x2614.png,"+EmoticonBean.fromChar((char) 0x2614), "emoji_0x1f47b.png,"+EmoticonBean.fromCodePoint(0x1f47b),
            "emoji_0x1f385.png,"+EmoticonBean.fromCodePoint(0x1f385), "emoji_0x1f381.png,"+EmoticonBean.fromCodePoint(0x1f381),
            "emoji_0x1f4f1.png,"+EmoticonBean.fromCodePoint(0x1f4f1), "emoji_0x1f50d.png,"+EmoticonBean.fromCodePoint(0x1f50d),
            "emoji_0x1f4a3.png,"+EmoticonBean.fromCodePoint(0x1f4a3), "emoji_0x26bd.png,"+EmoticonBean.fromChar((char) 0x26bd),
            "emoji_0x2615.png,"+EmoticonBean.fromChar((char) 0x2615), "emoji_0x1f37a.png,"+EmoticonBean.fromCodePoint(0x1f37a),
            "emoji_0x1f382.png,"+EmoticonBean.fromCodePoint(0x1f382), "emoji_0x1f3e0.png,"+EmoticonBean.fromCodePoint(0x1f3e0),
            "emoji_0x1f697.png,"+EmoticonBean.fromCodePoint(0x1f697), "emoji_0x1f559.png,"+EmoticonBean.fromCodePoint(0x1f559)};
}
