/*
 * Describes one emoticon set: its name, grid size, tab icon, whether a delete button shows,
 * padding and spacing, and its emoticons. name, line, row, iconName and horizontalSpacing have no
 * setters, so they stay as constructed. The three-argument constructor leaves every other field at
 * its Java default: null, false or 0.
 */
package com.yf.smart.smartpawkeyboard.bean;

import java.util.List;

/**
 * 表情集: a named page grid of line x row emoticons.
 */
public class EmoticonSetBean {
    private String name;
    private int line;
    private int row;
    private String iconUri;
    private String iconName;
    private boolean isShowDelBtn;
    private int itemPadding;
    private int horizontalSpacing;
    private int verticalSpacing;
    private List<EmoticonBean> emoticonList;

    public EmoticonSetBean(String name, int line, int row) {
        this.name = name;
        this.line = line;
        this.row = row;
    }

    public EmoticonSetBean(String name, int line, int row, String iconUri, String iconName, boolean isShowDelBtn,
                           int itemPadding, int horizontalSpacing, int verticalSpacing, List<EmoticonBean> emoticonList) {
        // Chains to the short constructor so name, line and row are assigned in one place.
        this(name, line, row);
        this.iconUri = iconUri;
        this.iconName = iconName;
        this.isShowDelBtn = isShowDelBtn;
        this.itemPadding = itemPadding;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        // The list is kept by reference, so later changes to the caller's list show through
        // getEmoticonList.
        this.emoticonList = emoticonList;
    }

    public String getName() {
        return name;
    }

    public int getLine() {
        return line;
    }

    public int getRow() {
        return row;
    }

    public String getIconUri() {
        return iconUri;
    }

    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }

    public String getIconName() {
        return iconName;
    }

    public boolean isShowDelBtn() {
        return isShowDelBtn;
    }

    public void setShowDelBtn(boolean isShowDelBtn) {
        this.isShowDelBtn = isShowDelBtn;
    }

    public int getItemPadding() {
        return itemPadding;
    }

    public void setItemPadding(int itemPadding) {
        this.itemPadding = itemPadding;
    }

    public int getHorizontalSpacing() {
        return horizontalSpacing;
    }

    public int getVerticalSpacing() {
        return verticalSpacing;
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    /**
     * Null when the short constructor was used and setEmoticonList has not been called.
     */
    public List<EmoticonBean> getEmoticonList() {
        return emoticonList;
    }

    public void setEmoticonList(List<EmoticonBean> emoticonList) {
        this.emoticonList = emoticonList;
    }
}
