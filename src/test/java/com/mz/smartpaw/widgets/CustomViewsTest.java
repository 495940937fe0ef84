/*
 * Robolectric tests that build the app's custom widgets and several library views, put them into
 * one vertical LinearLayout in an activity, then measure, lay out and draw that layout into a
 * bitmap using native graphics, so the test can check real pixels. The first test configures views
 * through AttributeSets made by attrs and drives their setters and clicks before measuring. It
 * then checks view state, and checks that chosen views left non-transparent pixels in their own
 * rectangle, counted by painted. The second test runs at xhdpi. It checks sp-to-pixel sizes,
 * construction without attributes, tab reordering on deselect, the date arrows near the current
 * month and the arc colour of the progress drawable.
 */
package com.mz.smartpaw.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanterel.androidinfiniteloopviewpager.InfiniteLoopViewPager;
import com.lanterel.androidinfiniteloopviewpager.ViewPagerLoopAdapter;
import com.lanterel.androidinfiniteloopviewpager.ViewPagerLoopIndicator;
import com.mz.smartpaw.R;
import com.mz.smartpaw.models.MediaModel;
import com.mz.smartpaw.widgets.chart.CircularProgressDrawable;
import com.mz.smartpaw.widgets.chart.SmoothCircularProgressBar;
import com.mz.smartpaw.widgets.heightandweight.HeightRluer;
import com.mz.smartpaw.widgets.heightandweight.Rluer;
import com.mz.smartpaw.widgets.tabbar.TabbarView;
import com.yf.suitlinelib.ChartBuilder;
import com.yf.suitlinelib.ChartUnit;
import com.yf.suitlinelib.PointUnit;
import com.yf.suitlinelib.SuitChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Calendar;

import me.melnoto.library.widget.ScaleXViewMode;

/** The reused custom views built with their attributes, laid out and drawn. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomViewsTest {

    private static AttributeSet attrs(Object... pairs) {
        org.robolectric.android.AttributeSetBuilder builder = Robolectric.buildAttributeSet();
        for (int i = 0; i < pairs.length; i += 2) {
            builder.addAttribute((Integer) pairs[i], (String) pairs[i + 1]);
        }
        return builder.build();
    }

    @Test
    public void viewsInflateWithAttributesAndDraw() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);

        DrawableTextView text = new DrawableTextView(activity, attrs(R.attr.content, "好", R.attr.iconSrc,
                "@mipmap/tab_home_select", R.attr.textColor, "#FF0000", R.attr.textSize, "14sp"));
        SmoothCircularProgressBar ring = new SmoothCircularProgressBar(activity, attrs(
                R.attr.scpb_circular_percent, "60", R.attr.scpb_big_circular_with, "6dp",
                R.attr.scpb_isolate_insidetext, "60%", R.attr.scpb_big_circular_color, "@array/scpb_progress_colors",
                R.attr.scpb_circular_bg_color, "@array/scpb_bg_colors"));
        HeightRluer ruler = new HeightRluer(activity, attrs(R.attr.orientation, "vertical", R.attr.mininum, "0",
                R.attr.maxinum, "200", R.attr.start, "50", R.attr.indicator, "10", R.attr.visibleCount, "40"));
        ExpandLinearLayout expand = new ExpandLinearLayout(activity, attrs(R.attr.headerLayout,
                "@layout/layout_date_select_view", R.attr.contentLayout, "@layout/battery_view"));
        AutoFillLayout fill = new AutoFillLayout(activity, attrs(R.attr.itemLayout, "@layout/tabbar_item_view",
                R.attr.dividerLayout, "@layout/layout_drawable_text", R.attr.itemCount, "3"));
        AutoFillLabelView labels = new AutoFillLabelView(activity, attrs(R.attr.min_text_size, "10sp",
                R.attr.max_text_size, "30sp", R.attr.horizontal_padding, "4dp"));
        labels.setLabels(Arrays.asList("金毛", "柯基", "Husky", "泰迪"));
        TabbarView tabbar = new TabbarView(activity);
        BatteryView battery = new BatteryView(activity);
        battery.setBattery(25);
        DateSelectView date = new DateSelectView(activity);
        BlogPhotoView photos = new BlogPhotoView(activity);
        MediaModel media = new MediaModel();
        media.type = 1;
        media.cover_url = "assets://Expression_1.png";
        photos.setData(new MediaModel[]{media, media, media});
        BlogUserInfoView user = new BlogUserInfoView(activity, null);
        user.setName("yunying");
        ChatImageView chat = new ChatImageView(activity);
        chat.setMaskId(R.drawable.rectangle_bg_green);
        chat.setImageResource(R.mipmap.tab_home_select);
        YHImageView masked = new YHImageView(activity);
        // A solid red 40 by 40 bitmap gives the masked image view opaque content to draw, which
        // the painted check on masked relies on.
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        masked.setImageBitmap(picture);
        SuitChart chart = new SuitChart(activity, null);
        new ChartBuilder()
                .add(new ChartUnit(Arrays.asList(new PointUnit(30, "一"), new PointUnit(80, "二")), new int[]{Color.BLUE}))
                .add(new ChartUnit(Arrays.asList(new PointUnit(10, "一"), new PointUnit(5, "二")), new int[]{Color.RED}))
                .build(chart, 1, false);
        InfiniteLoopViewPager pager = new InfiniteLoopViewPager(activity);
        ViewPagerLoopIndicator dots = new ViewPagerLoopIndicator(activity, null);
        pager.setAdapter(new ViewPagerLoopAdapter() {
            @Override
            public int getRealCount() {
                return 3;
            }

            @Override
            protected View getView(ViewGroup container, int realPosition) {
                TextView page = new TextView(container.getContext());
                page.setText("page" + realPosition);
                return page;
            }
        }, dots);
        View[] views = {text, ring, ruler, expand, fill, labels, tabbar, battery, date, photos, user, chat,
                masked, chart, pager, dots, new DashLineView(activity), new InvitationFriendShotView(activity)};
        for (View v : views) {
            // Each view is 480 px wide. ViewGroups get WRAP_CONTENT (-2) so their children set the
            // height, while plain views get a fixed 160 px to paint into.
            root.addView(v, new LinearLayout.LayoutParams(480, v instanceof ViewGroup ? -2 : 160));
        }
        activity.setContentView(root);

        // These calls run before measure and layout, so both the bitmap and the assertions see the
        // toggled, re-indexed and advanced state. The expanded content has a non-zero height only
        // because layout happens after toggle.
        expand.toggle();
        tabbar.setCurrentIndex(1);
        tabbar.setRedDotVisibility(R.id.item2, View.VISIBLE);
        // Read before the right arrow is clicked, so the check below can expect the following
        // month as (month + 1) % 12; for example, 11 before the click expects 0 after it.
        int month = date.getMonth();
        date.findViewById(R.id.rightIv).performClick();
        // An UNSPECIFIED height makes the root as tall as all its children together, and the
        // bitmap is made that tall, so painted never reads outside it.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, 480, root.getMeasuredHeight());
        // A new ARGB_8888 bitmap starts as all zero pixels, so any non-zero pixel was drawn by a
        // view.
        Bitmap shot = Bitmap.createBitmap(480, root.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));

        assertEquals("好", ((TextView) text.findViewById(R.id.content_tv)).getText().toString());
        assertEquals(Color.RED, ((TextView) text.findViewById(R.id.content_tv)).getCurrentTextColor());
        assertEquals(Rluer.VERTICAL, ruler.getOrientation());
        assertEquals(60f, ruler.getValue(), 0f);
        assertTrue(expand.isExpand() && expand.findViewById(R.id.id_layout_content).getHeight() > 0);
        // An itemCount of 3 with both an item and a divider layout is expected to give 5 children:
        // three items and two dividers. getItem counts items from 0, so index 3 is past the end
        // and returns null.
        assertEquals(5, fill.getChildCount());
        assertNotNull(fill.getItem(2));
        assertNull(fill.getItem(3));
        assertEquals(View.VISIBLE, tabbar.getItem(1).findViewById(R.id.redDot).getVisibility());
        assertEquals(2, ((ViewGroup) battery.findViewById(R.id.powers)).getChildCount());
        assertEquals((month + 1) % 12, date.getMonth());
        assertEquals(View.VISIBLE, photos.findViewById(R.id.gvPhotos).getVisibility());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, dots.getChildCount());
        // Each of these views must leave at least one non-transparent pixel inside its own
        // rectangle of the shot. The simple class name is the failure message, so a failure names
        // the view.
        for (View v : new View[]{ring, ruler, labels, chart, chat, masked}) {
            assertTrue(v.getClass().getSimpleName(), painted(shot, v) > 0);
        }

        // The RecyclerView is only laid out, never attached or given an adapter, so it just
        // supplies a 1000 by 100 parent for ScaleXViewMode. The item is 200 wide at the left edge
        // and tagged as the centre item.
        RecyclerView list = new RecyclerView(activity);
        list.layout(0, 0, 1000, 100);
        View item = new View(activity);
        item.layout(0, 0, 200, 100);
        item.setTag(me.melnoto.library.R.string.tag_is_center, true);
        new ScaleXViewMode().applyToView(item, list);
        assertEquals(0.6f, item.getScaleX(), 0.001f);
    }

    /**
     * At xhdpi the density is 2, so sizes in sp double in pixels: 14sp becomes 28 px for the text
     * view and 10sp becomes 20 px for the ring's centre text, as asserted below within 0.5 px.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void viewsBuiltInCodeSizedAndOrdered() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(root);
        DrawableTextView text = new DrawableTextView(activity, attrs(R.attr.textSize, "14sp"));
        SmoothCircularProgressBar ring = new SmoothCircularProgressBar(activity, attrs(
                R.attr.scpb_isolate_insidetext, "60%", R.attr.scpb_isolate_insidetext_size, "10sp"));
        // These views, like the attribute-less SmoothCircularProgressBar below, use their
        // defaults. The test fails if measuring or drawing any of them throws.
        AutoFillLabelView labels = new AutoFillLabelView(activity);
        labels.setLabels(Arrays.asList("金毛", "柯基"));
        AutoFillLayout fill = new AutoFillLayout(activity);
        fill.setItemCount(2);
        // This type 3 entry with an empty cover_url has no assertion of its own, so laying out and
        // drawing photos without an exception is the check.
        MediaModel video = new MediaModel();
        video.type = 3;
        video.cover_url = "";
        BlogPhotoView photos = new BlogPhotoView(activity);
        photos.setData(new MediaModel[]{video});
        for (View v : new View[]{text, ring, labels, new SmoothCircularProgressBar(activity), fill, photos}) {
            root.addView(v, new LinearLayout.LayoutParams(480, 160));
        }
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, 480, root.getMeasuredHeight());
        Bitmap shot = Bitmap.createBitmap(480, root.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        assertTrue(painted(shot, labels) > 0);

        // mAppendView is private and is read by reflection, so renaming it makes getDeclaredField
        // throw NoSuchFieldException.
        Field appended = SmoothCircularProgressBar.class.getDeclaredField("mAppendView");
        appended.setAccessible(true);
        View center = (View) appended.get(ring);
        assertEquals(0, center.getTop());
        assertEquals(20f, ((TextView) center.findViewById(R.id.firstTv)).getTextSize(), 0.5f);
        assertEquals(28f, ((TextView) text.findViewById(R.id.content_tv)).getTextSize(), 0.5f);
        // setItemCount(2) without an item layout leaves no children.
        assertEquals(0, fill.getChildCount());

        // A deselected tab ends lowest, below the two before it.
        LinearLayout row = new LinearLayout(activity);
        row.addView(new View(activity));
        row.addView(new View(activity));
        DrawableTextView tab = new DrawableTextView(activity, null);
        row.addView(tab);
        // The tab starts at index 2. setSelected(false) is expected to move it to index 0, the
        // child drawn first.
        tab.setSelected(false);
        assertEquals(0, row.indexOfChild(tab));

        // The month after this one may go back, the month before the last may go on.
        DateSelectView date = new DateSelectView(activity);
        // The calendar starts at the current time, so the first date is one month ahead and the
        // second is 23 months ahead (1 + 22).
        Calendar month = Calendar.getInstance();
        month.set(Calendar.MILLISECOND, 0);
        month.add(Calendar.MONTH, 1);
        date.setCurrentDate(month.getTime(), true);
        assertTrue(date.findViewById(R.id.leftIv).isEnabled());
        month.set(Calendar.MILLISECOND, 999);
        month.add(Calendar.MONTH, 22);
        date.setCurrentDate(month.getTime(), true);
        assertTrue(date.findViewById(R.id.rightIv).isEnabled());

        // The progress arc keeps its own colour over a gradient background.
        CircularProgressDrawable arc = new CircularProgressDrawable();
        arc.setColors(new int[]{Color.RED});
        arc.setBgColors(new int[]{Color.BLUE, Color.GREEN, Color.BLUE});
        arc.setBarWidth(10);
        arc.setBounds(0, 0, 200, 200);
        Bitmap arcShot = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        arc.draw(new Canvas(arcShot));
        // Only pixels exactly equal to opaque Color.RED (0xFFFF0000) are counted, so blended edge
        // pixels and the blue and green background never add to the count.
        int red = 0;
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                red += arcShot.getPixel(x, y) == Color.RED ? 1 : 0;
            }
        }
        assertTrue(red > 0);
    }

    /**
     * Counts non-zero pixels within v's left, top, right and bottom. These values are relative to
     * v's parent, so they match shot coordinates only because each checked view is a direct child
     * of root laid out at (0, 0).
     */
    private static int painted(Bitmap shot, View v) {
        int n = 0;
        for (int y = v.getTop(); y < v.getBottom(); y++) {
            for (int x = v.getLeft(); x < v.getRight(); x++) {
                n += shot.getPixel(x, y) != 0 ? 1 : 0;
            }
        }
        return n;
    }
}
