/*
 * Holds only the Scheme enum. toUri is plain concatenation, so a null path gives the prefix
 * followed by "null".
 */
package com.yf.smart.smartpawkeyboard.utils.imageloader;

public interface ImageBase {

    /**
     * 表情图片来源, e.g. ASSETS.toUri("Expression_1.png") gives "assets://Expression_1.png".
     */
    enum Scheme {
        ASSETS("assets"), DRAWABLE("drawable");

        private String prefix;

        Scheme(String scheme) {
            this.prefix = scheme + "://";
        }

        public String toUri(String path) {
            return prefix + path;
        }
    }
}
