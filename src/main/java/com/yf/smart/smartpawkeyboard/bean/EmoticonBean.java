/*
 * Immutable triple of event type, icon URI and content text, plus two helpers that turn a code
 * point or a char into a String.
 */
package com.yf.smart.smartpawkeyboard.bean;

/**
 * 表情: content is the text put into a message, iconUri the picture shown for it.
 */
public class EmoticonBean {
    private long eventType;
    private String iconUri;
    private String content;

    public EmoticonBean(long eventType, String iconUri, String content) {
        this.eventType = eventType;
        this.iconUri = iconUri;
        this.content = content;
    }

    public long getEventType() {
        return eventType;
    }

    public String getIconUri() {
        return iconUri;
    }

    public String getContent() {
        return content;
    }

    public static String fromCodePoint(int codePoint) {
        // Character.toChars makes a code point above 0xFFFF, such as many emoji, into a surrogate
        // pair of two chars.
        return new String(Character.toChars(codePoint));
    }

    public static String fromChar(char ch) {
        return Character.toString(ch);
    }
}
