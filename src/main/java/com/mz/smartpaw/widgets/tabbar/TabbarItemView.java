/*
 * A tab bar button built from an inflated layout with a background image, an icon, a label and a
 * red-dot badge. setDrawableResAndText must run before show, hide or setPress, because all three
 * read the stored pair of icon ids (index 0 unselected, index 1 selected). show grows the
 * background from its centre on an overshooting cubic-bezier curve and switches to the selected
 * icon and press colour. hide shrinks and fades the background and restores the normal look, while
 * setPress jumps to the selected state with no animation.
 */
package com.mz.smartpaw.widgets.tabbar;

import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mz.smartpaw.R;

public class TabbarItemView extends LinearLayout {
    private TabbarItemViewBg imgBg;
    private ImageView imgIcon;
    private TextView txtName;
    private ImageView redDot;

    /**
     * Icon resource pair, [0] unselected and [1] selected; stays null until setDrawableResAndText
     * is called.
     */
    private int[] drawableRes;

    public TabbarItemView(Context context) {
        super(context);
        init(context);
    }

    public TabbarItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TabbarItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.tabbar_item_view, this, true);
        imgBg = (TabbarItemViewBg) findViewById(R.id.imgBg);
        imgIcon = (ImageView) findViewById(R.id.imgIcon);
        redDot = (ImageView) findViewById(R.id.redDot);
        txtName = (TextView) findViewById(R.id.txtName);

        // Items start unselected: the background stays hidden until show or setPress makes it
        // visible.
        imgBg.setVisibility(GONE);
        txtName.setTextColor(ContextCompat.getColor(getContext(), R.color.tabbar_text_normal));
    }

    /**
     * 设置图片资源和文本
     *
     * @param res    图片资源[0为未选中的资源 1为选中的资源]
     * @param textId 文本资源
     */
    public void setDrawableResAndText(int[] res, int textId) {
        drawableRes = res;
        imgIcon.setImageResource(res[0]);
        txtName.setText(textId);
    }

    public void hide() {
        // Passing true makes the set's interpolator apply to both child animations, so the scale
        // and the fade decelerate together.
        AnimationSet asHide = new AnimationSet(true);
        ScaleAnimation hideScaleAnimation = new ScaleAnimation(1, 0, 1, 0,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        asHide.addAnimation(hideScaleAnimation);
        asHide.addAnimation(alphaAnimation);
        asHide.setInterpolator(new DecelerateInterpolator());
        asHide.setDuration(300);
        // Keeps the zero-scale, transparent end frame in place after the animation instead of
        // snapping back to full size.
        asHide.setFillAfter(true);

        asHide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The icon and text colour revert when the shrink starts, not when it ends.
                imgIcon.setImageResource(drawableRes[0]);
                txtName.setTextColor(ContextCompat.getColor(getContext(), R.color.tabbar_text_normal));
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once the shrink has finished, the background is removed from layout as well as
                // being invisible.
                imgBg.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        imgBg.startAnimation(asHide);
    }

    public void setRedDotVisibility(int visibility) {
        redDot.setVisibility(visibility);
    }

    public void show() {
        // The background must be visible before its animation starts, or nothing would be drawn.
        imgBg.setVisibility(VISIBLE);
        AnimationSet asShow = new AnimationSet(true);
        ScaleAnimation showScaleAnimation = new ScaleAnimation(0, 1, 0, 1,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // A control-point y of 2.09 pushes the curve above 1, so the background overshoots full
        // size before settling back.
        asShow.setInterpolator(new EaseCubicInterpolator(0.39f, 2.09f, 0.51f, 0.72f));
        asShow.addAnimation(showScaleAnimation);
        asShow.setDuration(350);
        asShow.setFillAfter(true);

        asShow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                imgIcon.setImageResource(drawableRes[1]);
                txtName.setTextColor(ContextCompat.getColor(getContext(), R.color.tabbar_text_press));
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        imgBg.startAnimation(asShow);
    }

    public void setPress() {
        // Cancels any show or hide still running and drops its fill-after transform, so the
        // background appears at full size straight away.
        imgBg.clearAnimation();
        imgBg.setVisibility(VISIBLE);
        imgIcon.setImageResource(drawableRes[1]);
        txtName.setTextColor(ContextCompat.getColor(getContext(), R.color.tabbar_text_press));
    }

    /**
     * 仿CSS cubic-bezier曲线插值器
     */
    public class EaseCubicInterpolator implements Interpolator {
        /**
         * The curve parameter t is sampled in steps of 1/4096.
         */
        private static final int ACCURACY = 4096;
        private final PointF mControlPoint1 = new PointF();
        private final PointF mControlPoint2 = new PointF();
        /**
         * Sample index where the last search stopped. Each show call builds a new interpolator, so
         * this starts at 0 for every run and only moves forward as the input time grows.
         */
        private int mLastI = 0;

        public EaseCubicInterpolator(float x1, float y1, float x2, float y2) {
            mControlPoint1.x = x1;
            mControlPoint1.y = y1;
            mControlPoint2.x = x2;
            mControlPoint2.y = y2;
        }

        @Override
        public float getInterpolation(float input) {
            // Find corresponding x value
            float t = input;
            // Linear search for the first sampled t whose curve x reaches the input time. If no
            // sample reaches it, t is left at the last sample, 4095/4096.
            for (int i = mLastI; i < ACCURACY; i++) {
                t = 1.f * i / ACCURACY;
                double x = cubicCurves(t, 0.0,
                        mControlPoint1.x, mControlPoint2.x, 1.0f);
                if (x >= input) {
                    mLastI = i;
                    break;
                }
            }
            // Now find y value corresponding to the x value.
            double value = cubicCurves(t, 0.0,
                    mControlPoint1.y, mControlPoint2.y, 1.0f);
            // For example, input 0 stops at i = 0 with t = 0 and returns y = 0.
            return (float) value;
        }


        /**
         * Evaluates one coordinate of a cubic Bezier in Bernstein form. At t = 0.5 every weight
         * pair gives 0.125·(v0 + 3v1 + 3v2 + v3). For the show curve's y values this is 0.125·(0 +
         * 6.27 + 1.53 + 1) = 1.1, which is the overshoot.
         */
        public double cubicCurves(double t, double value0,
                                  double value1, double value2, double value3) {
            double u = 1.0 - t;
            double tt = t * t;
            double uu = u * u;
            double uuu = uu * u;
            double ttt = tt * t;
            // cubic curves
            double value = uuu * value0;
            value += 3 * uu * t * value1;
            value += 3 * u * tt * value2;
            value += ttt * value3;
            return value;
        }
    }
}
