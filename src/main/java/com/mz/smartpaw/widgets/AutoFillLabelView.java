/*
 * Fills the view with randomly placed text labels that shrink as the area fills, keeping clear of
 * any excluded rectangles. Setters record options and mark the layout dirty. The next onDraw
 * rebuilds the placement once through makeLabelLayouts, and every frame then draws the cached
 * LabelLayout list. A rebuild starts from the whole view and cuts out the excluded rectangles. It
 * then keeps taking the largest free rectangle, placing one label in it and splitting the leftover
 * space into up to four free rectangles, until no free rectangle can hold the shortest label at
 * the minimum size.
 */
package com.mz.smartpaw.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.mz.smartpaw.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

public class AutoFillLabelView extends View {
    private static final String TAG = AutoFillLabelView.class.getSimpleName();
    private boolean customLabelColorEnabled = true;//是否自定义标签颜色,大部分情况为true
    /**
     * Colour pool for labels larger than customLabelColorMinTextSize; an empty list sends those
     * labels down the non-custom colour path.
     */
    private List<Integer> customLabelColors = new ArrayList<>();
    /**
     * Colours not yet used in the current cycle; it is refilled from customLabelColors when empty,
     * so a colour repeats only after all have been used once.
     */
    private List<Integer> tempLabelColors = new ArrayList<>();
    /**
     * Set by every setter; onDraw rebuilds layouts only while it is true and then clears it. No
     * setter here invalidates the view, so a change shows on the next draw.
     */
    private boolean isDirty = false;
    private int horizontalPadding;//每个标签的上下及左右间隔
    private int verticalPadding;
    private int minTextSize;//标签最小文字大小
    private int maxTextSize;//标签最大文字大小
    private int defaultMaxTextSize;//默认大号文字大小
    private float maxLabelAlpha;//最大标签透明度0-1
    private float minLabelAlpha;//最小标签透明度0-1
    private int customLabelColorMinTextColor;//字号不大于customLabelColorMinTextSize的标签颜色
    private int customLabelColorMinTextSize;//大于此大小才设置彩色，小于此大小为普通深灰色
    private boolean horizontalEnabled;
    private boolean verticalEnabled;
    private boolean verticalDisabledWhenEnglish;//英文默认不能竖向显示

    /**
     * Stored as passed to setLabels; the per-rebuild working copy and the shortest-label test both
     * read from it.
     */
    private List<String> labels = new ArrayList<>();
    /**
     * Result of the last rebuild, drawn in list order; its size also drives the starting text size
     * of the next label.
     */
    private List<LabelLayout> labelLayouts = new ArrayList<>();
    /**
     * Seeded from uptime, so each rebuild gives a different arrangement.
     */
    private Random random = new Random(SystemClock.uptimeMillis());
    /**
     * Entries only accumulate through addExcludeRect; every rebuild subtracts all of them from the
     * view rectangle first.
     */
    private List<Rect> excludeRectangles = new ArrayList<>();

    private Paint paint = new Paint();

    /**
     * Keeps free rectangles sorted largest first, so the next label goes into the biggest
     * remaining space.
     */
    private Comparator rectComparator = new Comparator<Rect>() {
        @Override
        public int compare(Rect rect1, Rect rect2) {
            // Orders by descending area; equal areas compare as equal.
            return Integer.compare(rect2.width() * rect2.height(), rect1.width() * rect1.height());
        }
    };

    public AutoFillLabelView(Context context) {
        this(context, null);
    }

    public AutoFillLabelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFillLabelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Without attrs the attribute defaults apply.
        initView(context, attrs, defStyleAttr);
        paint.setColor(Color.MAGENTA);

    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Defaults when an attribute is absent: both orientations on, no padding, text from 20 to
        // 120 px, alpha from 0.5 to 1, custom colours only above 80 px, and a TRANSPARENT minimum
        // colour that means none is set.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AutoFillLabelView, defStyleAttr, 0);
        horizontalEnabled = array.getBoolean(R.styleable.AutoFillLabelView_horizontal_enabled, true);
        verticalEnabled = array.getBoolean(R.styleable.AutoFillLabelView_vertical_enabled, true);
        horizontalPadding = array.getDimensionPixelSize(R.styleable.AutoFillLabelView_horizontal_padding, 0);
        verticalPadding = array.getDimensionPixelSize(R.styleable.AutoFillLabelView_vertical_padding, 0);
        minTextSize = array.getDimensionPixelSize(R.styleable.AutoFillLabelView_min_text_size, 20);
        defaultMaxTextSize = array.getDimensionPixelSize(R.styleable.AutoFillLabelView_max_text_size, 120);
        customLabelColorMinTextColor = array.getColor(R.styleable.AutoFillLabelView_custom_label_color_min_text_color, Color.TRANSPARENT);
        // -1 marks that no colour array resource was given.
        int customLabelColorsArrayId = array.getResourceId(R.styleable.AutoFillLabelView_custom_label_colors, -1);

        // 未设置颜色数组时使用默认颜色
        int[] colors = customLabelColorsArrayId != -1 ? getResources().getIntArray(customLabelColorsArrayId) : null;
        if (colors == null || colors.length == 0) {
            customLabelColors.add(0xffffbf90);
            customLabelColors.add(0xff90c8ff);
            customLabelColors.add(0xffffd490);
            customLabelColors.add(0xff9890ff);
            customLabelColors.add(0xffaad4ff);
            customLabelColors.add(0xffe890ff);
            customLabelColors.add(0xffffb290);
            customLabelColors.add(0xffff90a0);
        } else {
            for (int color : colors) {
                customLabelColors.add(color);
            }
        }
        minLabelAlpha = array.getFloat(R.styleable.AutoFillLabelView_min_label_alpha, 0.5f);
        maxLabelAlpha = array.getFloat(R.styleable.AutoFillLabelView_max_label_alpha, 1f);
        verticalDisabledWhenEnglish = array.getBoolean(R.styleable.AutoFillLabelView_vertical_disabled_when_chinese, true);
        customLabelColorMinTextSize = array.getDimensionPixelSize(R.styleable.AutoFillLabelView_custom_label_color_min_text_size, 80);
        array.recycle();
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
        // Only the maximum size depends on the labels here. With a default of 120 px and every
        // label at most 5 characters long, the maximum becomes 130 px; any label of 6 or more
        // characters keeps it at 120.
        if (hasLabelMoreThan(5)) {
            maxTextSize = defaultMaxTextSize;
        } else {
            maxTextSize = defaultMaxTextSize + 10;
        }
        isDirty = true;
    }

    /**
     * 是否自定义标签颜色
     *
     * @param enabled 大多数情况为true
     */
    public void setCustomLabelColorEnabled(boolean enabled) {
        this.customLabelColorEnabled = enabled;
        isDirty = true;
    }

    /**
     * 添加不要显示的矩形。如有详情按钮时。则需要添加按钮矩形到这个方法
     */
    public void addExcludeRect(Rect excludeRect) {
        excludeRectangles.add(excludeRect);
        isDirty = true;
    }

    public void setVerticalEnabled(boolean verticalEnabled) {
        this.verticalEnabled = verticalEnabled;
        isDirty = true;
    }

    public void setHorizontalEnabled(boolean horizontalEnabled) {
        this.horizontalEnabled = horizontalEnabled;
        isDirty = true;
    }

    /**
     * 上下之间的间隔
     */
    public void setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
        isDirty = true;
    }

    /**
     * 大于一定字号的标签才显示彩色，这个颜色表示小于这个字号的标签颜色
     */
    public void setCustomLabelColorMinTextColor(int customLabelColorMinTextColor) {
        this.customLabelColorMinTextColor = customLabelColorMinTextColor;
        isDirty = true;
    }

    /**
     * 自定义显示标签时的彩色组合
     */
    public void setCustomLabelColors(int resId) {
        int[] colors = getResources().getIntArray(resId);
        customLabelColors.clear();
        // Clearing the working set as well makes the next coloured label draw from the new colours
        // and not from leftovers. An empty array leaves the pool empty, so no label gets a custom
        // colour.
        tempLabelColors.clear();
        for (int color : colors) {
            customLabelColors.add(color);
        }
        isDirty = true;
    }

    /**
     * 左右之间的间隔
     */
    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
        isDirty = true;
    }

    /**
     * Returns true as soon as one label is longer than length characters; an empty list gives
     * false.
     */
    private boolean hasLabelMoreThan(int length) {
        for (String label : labels) {
            if (label.length() > length) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With an empty label list nothing is rebuilt and the flag stays set, so the layouts built
        // earlier keep being drawn.
        if (isDirty && !labels.isEmpty()) {
            makeLabelLayouts();
            isDirty = false;
        }
        drawLabelLayouts(canvas);
    }

    private void drawLabelLayouts(Canvas canvas) {
        for (LabelLayout layout : labelLayouts) {
            layout.draw(canvas);
        }
    }

    private synchronized void makeLabelLayouts() {
        long begin = System.currentTimeMillis();

        labelLayouts.clear();

        List<Rect> unusedRectangles = new ArrayList<>();
        // The view's full area is the single starting free rectangle.
        Rect viewRect = new Rect(0, 0, getWidth(), getHeight());
        unusedRectangles.add(viewRect);

        if (excludeRectangles.size() > 0) {
            // Each excluded rectangle replaces every free rectangle it touches with that
            // rectangle's surrounding pieces; free rectangles it misses pass through unchanged.
            for (Rect rectangle : excludeRectangles) {
                List<Rect> tempUnusedRectangles = new ArrayList<>();
                for (Rect unusedRectangle : unusedRectangles) {
                    if (isRectIntersect(unusedRectangle, rectangle)) {
                        tempUnusedRectangles.addAll(getAroundRectanglesInRect(unusedRectangle, rectangle));
                    } else {
                        tempUnusedRectangles.add(unusedRectangle);
                    }
                }
                unusedRectangles.clear();
                unusedRectangles.addAll(tempUnusedRectangles);
            }
        }

        // Working copy of the labels not yet used in the current round; makeRandomLabelLayout
        // removes from it and refills it, so every label is used before any repeats.
        List<String> tempLabels = new ArrayList<>();
        tempLabels.addAll(labels);

        // Stops once no free rectangle can hold the shortest of all labels at minTextSize in any
        // allowed orientation. Each pass removes one rectangle and adds back its leftovers around
        // a placed label, the rectangle itself, or nothing.
        while (hasUnusedRectanglesCanPlaceMinLabel(unusedRectangles, getMinLengthLabelFromList(labels))) {
            // After the first pass the sort makes index 0 the largest free rectangle; on the first
            // pass it is whichever piece the exclusion step produced first.
            Rect currentRectangle = unusedRectangles.remove(0);
            List<Rect> newUnusedRectangles = makeRandomLabelLayout(currentRectangle, tempLabels);
            unusedRectangles.addAll(newUnusedRectangles);
            Collections.sort(unusedRectangles, rectComparator);
        }

        Log.i(TAG, "COST:" + (System.currentTimeMillis() - begin) + " MS");
    }

    /**
     * 随机生成一个标签
     *
     * @param currentRectangle 当前矩形框
     * @param tempLabels       可选标签（排除已经被选的标签）
     * @return 当前矩形框在生成标签后剩余的矩形列表
     */
    private List<Rect> makeRandomLabelLayout(Rect currentRectangle, List<String> tempLabels) {
        List<Rect> newUnusedRectangles = new ArrayList<>();

        // Random choice among the labels still unused this round.
        String currentLabel = tempLabels.get(random.nextInt(tempLabels.size()));
        float textSize = getLabelTextSize();

        List<LabelLayout> layouts;
        // Shrinks by 1 px per attempt down to minTextSize inclusive. For example, a start of 22
        // with a minimum of 20 tries 22, 21 and 20.
        do {
            layouts = getLabelLayoutInRect(currentRectangle, currentLabel, textSize);
            textSize--;
        } while (layouts.size() == 0 && textSize >= minTextSize);

        if (layouts.size() > 0) {
            // When both orientations fit, one of them is picked at random.
            LabelLayout layout = layouts.get(random.nextInt(layouts.size()));

            int freeWidth = currentRectangle.width() - layout.getWidth();
            int freeHeight = currentRectangle.height() - layout.getHeight();

            // Puts the label's top-left corner in the middle half of the free space, so labels
            // lean toward the rectangle's centre. For example, a 300 px wide rectangle with a 200
            // px label has freeWidth 100, which gives a left offset from 25 to 75 px.
            int x = random.nextInt(freeWidth / 2 + 1) + freeWidth / 4 + currentRectangle.left;
            int y = random.nextInt(freeHeight / 2 + 1) + freeHeight / 4 + currentRectangle.top;

            layout.setPosition(x, y);
            labelLayouts.add(layout);
            setLabelLayoutParams(layout);

            // The rest of this rectangle becomes new free rectangles, and the label's own padded
            // box is never offered again.
            newUnusedRectangles.addAll(layout.getAroundRectangles(currentRectangle));

            // remove(Object) drops one occurrence of the label; once every label has been used,
            // the round restarts with all of them.
            tempLabels.remove(currentLabel);
            if (tempLabels.size() == 0) {
                tempLabels.addAll(labels);
            }
        } else {
            // No size fits the chosen label here. The rectangle is kept for another try if the
            // shortest label left in this round fits at minTextSize. Failing that, it is kept and
            // the round restarts if the shortest of all labels fits; otherwise it is discarded.
            String minLengthLabel = getMinLengthLabelFromList(tempLabels);
            if (hasLabelLayoutInRect(currentRectangle, minLengthLabel, minTextSize)) {
                newUnusedRectangles.add(currentRectangle);
            } else {
                minLengthLabel = getMinLengthLabelFromList(labels);
                if (hasLabelLayoutInRect(currentRectangle, minLengthLabel, minTextSize)) {
                    newUnusedRectangles.add(currentRectangle);
                    tempLabels.clear();
                    tempLabels.addAll(labels);
                }
            }
        }
        return newUnusedRectangles;
    }

    private void setLabelLayoutParams(LabelLayout layout) {
        if (tempLabelColors.size() == 0) {
            tempLabelColors.addAll(customLabelColors);
        }

        // Only labels larger than customLabelColorMinTextSize get a custom colour; smaller ones
        // use the fixed minimum colour, or keep the grey from construction when none is set. An
        // empty colour list also keeps them on that path.
        if (layout.getTextSize() > customLabelColorMinTextSize && customLabelColorEnabled && !tempLabelColors.isEmpty()) {
            int colorIndex = random.nextInt(tempLabelColors.size());
            int currentLabelColor = tempLabelColors.get(colorIndex);
            layout.setTextColor(currentLabelColor);
            // The Integer cast makes this remove the colour value rather than the element at that
            // index.
            tempLabelColors.remove((Integer) currentLabelColor);
        } else if (customLabelColorMinTextColor != Color.TRANSPARENT) {
            layout.setTextColor(customLabelColorMinTextColor);
        }
    }

    private boolean hasLabelLayoutInRect(Rect rectangle, String label, float textSize) {
        return getLabelLayoutInRect(rectangle, label, textSize).size() > 0;
    }

    /**
     * Returns the orientations in which label fits rectangle at textSize, horizontal first and
     * then vertical; an empty list means it fits in neither.
     */
    private List<LabelLayout> getLabelLayoutInRect(Rect rectangle, String label, float textSize) {
        List<LabelLayout> tempLayouts = new ArrayList<>();

        // Vertical is tried for labels made only of CJK ideographs in U+4E00 to U+9FA5, or for any
        // label when verticalDisabledWhenEnglish is false; other labels get only the horizontal
        // check. Each orientation also needs its enabled flag.
        if (isAllChineseCharacters(label) || !verticalDisabledWhenEnglish) {
            LabelLayout horizontalLayout = new LabelLayout(label, ORIENTATION.HORIZONTAL, textSize);
            if (horizontalEnabled && isLabelCanPlaceInRect(rectangle, horizontalLayout)) {
                tempLayouts.add(horizontalLayout);
            }

            LabelLayout verticalLayout = new LabelLayout(label, ORIENTATION.VERTICAL, textSize);
            if (verticalEnabled && isLabelCanPlaceInRect(rectangle, verticalLayout)) {
                tempLayouts.add(verticalLayout);
            }
        } else {
            LabelLayout horizontalLayout = new LabelLayout(label, ORIENTATION.HORIZONTAL, textSize);
            if (horizontalEnabled && isLabelCanPlaceInRect(rectangle, horizontalLayout)) {
                tempLayouts.add(horizontalLayout);
            }
        }
        return tempLayouts;
    }

    private boolean isLabelCanPlaceInRect(Rect rectangle, LabelLayout layout) {
        // Both padded dimensions must be no larger than the rectangle's.
        return rectangle.width() >= layout.getWidth() && rectangle.height() >= layout.getHeight();
    }

    /**
     * 两个矩形是否相交
     *
     * @param rectangle         rectangle
     * @param excludeRectangle  excludeRectangle
     * @return 是否相交
     */
    boolean isRectIntersect(Rect rectangle, Rect excludeRectangle) {
        // Each clause reduces to one edge comparison when left ≤ right and top ≤ bottom, so this
        // is an inclusive overlap test in which shared edges count as intersecting. A touching
        // rectangle still triggers a split, and that split yields pieces covering the whole free
        // rectangle.
        return (excludeRectangle.left >= rectangle.left || excludeRectangle.right >= rectangle.left) &&
            (excludeRectangle.top >= rectangle.top || excludeRectangle.bottom >= rectangle.top) &&
            (excludeRectangle.left <= rectangle.right || excludeRectangle.right <= rectangle.right) &&
            (excludeRectangle.top <= rectangle.bottom || excludeRectangle.bottom <= rectangle.bottom);
    }

    private float getLabelTextSize() {
        // Each placed label lowers the starting size by 2 px, floored at minTextSize. For example,
        // a maximum of 120 with 30 labels placed starts at 60.
        float textSize = maxTextSize - labelLayouts.size() * 2;
        if (textSize < minTextSize) {
            textSize = minTextSize;
        }
        return textSize;
    }


    /**
     * Checking stops at the first rectangle that fits.
     */
    private boolean hasUnusedRectanglesCanPlaceMinLabel(List<Rect> unusedRectangles, String minLengthLabel) {
        for (Rect rect : unusedRectangles) {
            if (hasLabelLayoutInRect(rect, minLengthLabel, minTextSize)) {
                return true;
            }
        }
        return false;
    }

    private String getMinLengthLabelFromList(List<String> labels) {
        String shortestLabel = "";
        for (String label : labels) {
            // Strict comparison means ties keep the earliest label.
            if (TextUtils.isEmpty(shortestLabel) || shortestLabel.length() > label.length()) {
                shortestLabel = label;
            }
        }
        return shortestLabel;
    }

    private boolean isAllChineseCharacters(String label) {
        String regex = "[\\u4e00-\\u9fa5]+";
        // The whole label must match, so an empty label or any other character gives false.
        return label.matches(regex);
    }

    /**
     * 储存一个标签的布局信息
     */
    private class LabelLayout {
        private String text;
        /**
         * Height of the whole label's text bounds, which is also the row step for vertical
         * drawing.
         */
        private int textHeight;
        private ORIENTATION orientation;
        private int width;
        private int height;
        private TextPaint textPaint;
        private int x;
        private int y;
        /**
         * Half of the extra height that the font's top-to-bottom extent has over
         * ascent-to-descent. It is kept for horizontal ideograph labels and vertical labels, and
         * zeroed for other horizontal labels.
         */
        private float offsetY;

        public LabelLayout(String label, ORIENTATION orientation, float textSize) {
            this.text = label;
            this.orientation = orientation;

            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextSize(textSize);
            textPaint.setTextAlign(Paint.Align.LEFT);

            // Places textSize between minTextSize (0) and maxTextSize (1); alpha rises and the
            // grey darkens as it grows. With sizes 20 to 120 and alphas 0.5 to 1, size 70 gives
            // percent 0.5, alpha about 191 and grey level about 76.
            float percent = (textSize - minTextSize) * 1f / (maxTextSize - minTextSize);

            int alphaValue = (int) ((minLabelAlpha + (maxLabelAlpha - minLabelAlpha) * percent) * 255f);
            int rgbValue = (int) ((0.6f - 0.6f * percent) * 255f);
            int color = Color.argb(alphaValue, rgbValue, rgbValue, rgbValue);

            textPaint.setColor(color);
            textPaint.setTypeface(Typeface.DEFAULT);

            Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
            int fontHeight = fontMetrics.descent - fontMetrics.ascent;
            // Integer division happens before the float assignment, so an odd difference rounds
            // toward zero.
            offsetY = (fontMetrics.bottom - fontMetrics.top - fontHeight) / 2;

            Rect rect = new Rect();
            textPaint.getTextBounds(label, 0, label.length(), rect);
            textHeight = rect.height();

            if (orientation == ORIENTATION.HORIZONTAL) {
                if (isAllChineseCharacters(label)) {
                    // Horizontal ideograph labels add offsetY to the width only. Other horizontal
                    // labels also add it above and below, then zero it so drawing applies no
                    // baseline shift.
                    width = rect.width() + (int) offsetY + horizontalPadding;
                    height = rect.height() + verticalPadding;
                } else {
                    width = rect.width() + (int) offsetY + horizontalPadding;
                    height = rect.height() + (int) offsetY * 2 + verticalPadding;
                    offsetY = 0;
                }
            } else {
                // One character per row: the width is the average character width, and the height
                // is textHeight times the character count. A 4-character label with 200×50 bounds
                // becomes 50 + horizontalPadding wide and 200 + verticalPadding tall.
                width = rect.width() / label.length() + horizontalPadding;
                height = textHeight * label.length() + verticalPadding;
            }

        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public void setPosition(int x, int y) {
            this.x = x;
            this.y = y;
        }

        public float getTextSize() {
            return textPaint.getTextSize();
        }

        public void setTextColor(int color) {
            textPaint.setColor(color);
        }

        public List<Rect> getAroundRectangles(Rect parentRect) {
            // Relies on setPosition having been called, since the box is built from x and y.
            Rect rect = new Rect(x, y, x + getWidth(), y + getHeight());
            return getAroundRectanglesInRect(parentRect, rect);
        }

        public void draw(Canvas canvas) {
            // Half of each padding sits on each side of the text inside the layout box.
            float horizontalPaddingHalf = horizontalPadding / 2f;
            float verticalPaddingHalf = verticalPadding / 2f;
            if (orientation == ORIENTATION.HORIZONTAL) {
                float startX = x + horizontalPaddingHalf;
                // The baseline is the box top plus textHeight, moved up by offsetY.
                float startY = y + textHeight - offsetY + verticalPaddingHalf;
                canvas.drawText(text, startX, startY, textPaint);
            } else {
                for (int i = 0; i < text.length(); i++) {
                    float startX = x + horizontalPaddingHalf;
                    float startY = y + textHeight - offsetY + verticalPaddingHalf;
                    // Each character is drawn textHeight below the previous one.
                    canvas.drawText(text, i, i + 1, startX, startY + textHeight * i, textPaint);
                }
            }
        }
    }

    /**
     * 获取由一个矩形框剪除一部分后未被剪除的矩形框集合
     *
     * @param parent parent
     * @param child  child
     * @return List<Rect>
     */
    private List<Rect> getAroundRectanglesInRect(Rect parent, Rect child) {
        List<Rect> rectangles = new ArrayList<>();

        // Clamps child to parent. It then randomly splits the rest either into full-width top and
        // bottom bands with side pieces limited to the child's rows, or into full-height side
        // bands with top and bottom pieces limited to the child's columns. The pieces overlap
        // neither each other nor the child. For parent (0,0,100,100) and child (20,30,50,60), the
        // first split gives (0,0,100,30), (0,60,100,100), (0,30,20,60) and (50,30,100,60).
        int intersectLeft = child.left > parent.left ? child.left : parent.left;
        int intersectTop = child.top > parent.top ? child.top : parent.top;
        int intersectRight = child.right < parent.right ? child.right : parent.right;
        int intersectBottom = child.bottom < parent.bottom ? child.bottom : parent.bottom;
        Rect middleRect = new Rect(intersectLeft, intersectTop, intersectRight, intersectBottom);
        if (random.nextBoolean()) {
            Rect topRect = new Rect(parent.left, parent.top, parent.right, middleRect.top);
            checkRectAndAdd(rectangles, topRect);

            Rect bottomRect = new Rect(parent.left, middleRect.bottom, parent.right, parent.bottom);
            checkRectAndAdd(rectangles, bottomRect);

            Rect leftRect = new Rect(parent.left, middleRect.top, middleRect.left, middleRect.bottom);
            checkRectAndAdd(rectangles, leftRect);

            Rect rightRect = new Rect(middleRect.right, middleRect.top, parent.right, middleRect.bottom);
            checkRectAndAdd(rectangles, rightRect);

        } else {
            Rect topRect = new Rect(middleRect.left, parent.top, middleRect.right, middleRect.top);
            checkRectAndAdd(rectangles, topRect);

            Rect bottomRect = new Rect(middleRect.left, middleRect.bottom, middleRect.right, parent.bottom);
            checkRectAndAdd(rectangles, bottomRect);

            Rect leftRect = new Rect(parent.left, parent.top, middleRect.left, parent.bottom);
            checkRectAndAdd(rectangles, leftRect);

            Rect rightRect = new Rect(middleRect.right, parent.top, parent.right, parent.bottom);
            checkRectAndAdd(rectangles, rightRect);
        }

        return rectangles;
    }

    private void checkRectAndAdd(List<Rect> rectangles, Rect newRect) {
        // Zero-size or inverted pieces, such as the one on a side where the child meets the
        // parent's edge, are dropped.
        if (newRect.width() > 0 && newRect.height() > 0) {

            rectangles.add(newRect);
        }
    }

    private enum ORIENTATION {
        VERTICAL, HORIZONTAL
    }
}
