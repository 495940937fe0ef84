/*
 * Lets a layout be dismissed by dragging a handle view upward, which scrolls the parent's content
 * with the finger. Releasing after an upward drag, tapping the handle, or tapping the background
 * animates the scroll to the layout's full height; slideIn animates it back to 0. Drag fields are
 * reset on each touch down. animSet also acts as a guard so that only one animation runs at a
 * time. The optional listener hears when each animation ends.
 */
package com.mz.smartpaw.listeners;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 界面侧滑的管理类
 */
public class SlideDrawerHelper {

  /**
   * Duration in milliseconds for the full height; slideAnimation scales it down for shorter
   * distances.
   */
  private int animationTime = 500;
  private AnimatorSet animSet;
  private ViewGroup slideParentLayout;
  /**
   * Drag state for one gesture, reset on ACTION_DOWN; -1 in mLastY means no move has been seen
   * yet.
   */
  float mLastY = -1;
  float mTotalMoveHeight = 0;
  float mLastMoveHeight = 0;
  float mDownX = -1;
  float mDownY = -1;
  private OnSlideAnimationListener slideAnimationListener;
  private View backgroundView;

  public SlideDrawerHelper(View dragView, ViewGroup slideParentLayout) {
    this.slideParentLayout = slideParentLayout;
    // handleSlide consumes every touch event, so the click listener is reached only through its
    // performClick call on a short tap.
    dragView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return handleSlide(v, event);
      }
    });
    dragView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        slideOut();
      }
    });
  }

  private boolean handleSlide(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        mTotalMoveHeight = 0;
        mLastY = -1;
        mLastMoveHeight = 0;
        mDownX = event.getX();
        mDownY = event.getY();
        break;
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        if (event.getAction() == MotionEvent.ACTION_UP) {
          // A release within 10 px of the down point on both axes counts as a tap. The click then
          // slides the layout out, and the break skips the drag check.
          if (Math.abs(mDownX - event.getX()) < 10 && Math.abs(mDownY - event.getY()) < 10) {
            v.performClick();
            break;
          }
        }

        // Any net upward drag, however small, slides the layout out fully; ACTION_CANCEL also
        // takes this path.
        if (mTotalMoveHeight > 0) {
          slideAnimation(true);
        }
        break;
      case MotionEvent.ACTION_MOVE:
        float y = event.getY();
        if (mLastY != -1) {
          // This equals mLastY - y + mLastMoveHeight. For example, mLastY 500 and y 480 give 20
          // (total 20); then y 470 with mLastY 480 gives 30 (total 50).
          float moveHeight = -(y - mLastMoveHeight - mLastY);
          mLastMoveHeight = moveHeight;
          mTotalMoveHeight += moveHeight;
          // The layout scrolls only while the total is positive, so dragging below the start point
          // leaves it in place.
          if (mTotalMoveHeight > 0) {
            slideParentLayout.scrollTo(0, (int) mTotalMoveHeight);
            changeBackgroundAlpha();
          }
        }
        mLastY = y;
        break;
    }
    // Returning true keeps the rest of the gesture coming to this view.
    return true;
  }

  /**
   * @param isSlideOut true表示上滑关闭 false反之
   */
  private synchronized void slideAnimation(final boolean isSlideOut) {
    // A non-null animSet means an animation is running, so calls made meanwhile are ignored until
    // onAnimationEnd clears it.
    if (animSet == null) {
      animSet = new AnimatorSet();
      // Cubic ease-in when sliding out and ease-out when sliding in; at half time they cover 0.125
      // and 0.875 of the distance.
      animSet.setInterpolator(new TimeInterpolator() {
        @Override
        public float getInterpolation(float pPercentage) {
          if (isSlideOut) {
            return pPercentage * pPercentage * pPercentage;
          } else {
            pPercentage = pPercentage - 1;
            return pPercentage * pPercentage * pPercentage + 1;
          }
        }
      });

      float beginPosition, endPosition;

      if (isSlideOut) {
        beginPosition = slideParentLayout.getScrollY();
        endPosition = slideParentLayout.getMeasuredHeight();
      } else {
        beginPosition = slideParentLayout.getScrollY();
        endPosition = 0;
      }

      // If the layout is already at the target, the animation restarts from the opposite end so it
      // still plays. It uses half the screen height when the layout is unmeasured.
      if (beginPosition == endPosition) {
        if (isSlideOut) {
          beginPosition = 0;
          endPosition = slideParentLayout.getMeasuredHeight();
          slideParentLayout.setScrollY((int) beginPosition);
        } else {
          beginPosition = slideParentLayout.getMeasuredHeight();
          if (beginPosition == 0) {
            beginPosition = getCurScreenHeight() / 2f;
          }
          endPosition = 0;
          slideParentLayout.setScrollY((int) beginPosition);
        }
      }

      int finalSize =
          (slideParentLayout.getMeasuredHeight() == 0) ? getCurScreenHeight() / 2 : slideParentLayout
              .getMeasuredHeight();
      // Duration scales with distance. For example, height 1000 and scrollY 400 sliding out give
      // 600 / 1000 = 0.6, so 300 ms.
      float percent = Math.abs(beginPosition - endPosition) / finalSize;
      animSet.setDuration((int) (animationTime * percent));
      final ValueAnimator animator = ValueAnimator.ofFloat(beginPosition, endPosition);
      animator.setTarget(beginPosition);
      animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          int scrollY = ((Float) animation.getAnimatedValue()).intValue();
          slideParentLayout.scrollTo(0, scrollY);
          changeBackgroundAlpha();
        }
      });

      animator.addListener(new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
          if (slideAnimationListener != null) {
            if (isSlideOut) {
              slideAnimationListener.onSlideOutEnd();
            } else {
              slideAnimationListener.onSlideInEnd();
            }
          }
          animSet = null;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
      });
      animSet.play(animator);
      animSet.start();
    }
  }

  private void changeBackgroundAlpha() {
    if (backgroundView != null) {
      // The background fades as the layout scrolls away; for example, scrollY 250 of height 1000
      // gives alpha 0.75.
      float alpha = 1 - slideParentLayout.getScrollY() * 1f / slideParentLayout.getMeasuredHeight();
      backgroundView.setAlpha(alpha);
    }
  }

  public void setOnSlideAnimationListener(OnSlideAnimationListener slideAnimationListener) {
    this.slideAnimationListener = slideAnimationListener;
  }

  public void slideOut() {
    slideAnimation(true);
  }

  public void slideIn() {
    slideAnimation(false);
  }

  public void setBackgroundView(View view) {
    // The view must be non-null, and tapping it also slides the layout out.
    this.backgroundView = view;
    backgroundView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        slideOut();
      }
    });
  }

  public interface OnSlideAnimationListener {
    void onSlideInEnd();

    void onSlideOutEnd();
  }

  /**
   * Get curScreen metrics
   */
  public static DisplayMetrics getDisplayMetrics() {
    // Uses system-level resources, so the values describe the default display rather than any
    // app-specific configuration.
    return Resources.getSystem().getDisplayMetrics();
  }

  /**
   * 获取当前屏幕的宽度 px
   */
  public static int getCurScreenWidth() {
    return getDisplayMetrics().widthPixels;
  }

  /**
   * 获取当前屏幕的高度 px
   */
  public static int getCurScreenHeight() {
    return getDisplayMetrics().heightPixels;
  }
}
