/*
 * Shrinks pages of a ViewPager vertically and fades them by their distance from the centre. The
 * centred page (position 0) is full height and opaque. Pages a whole slot or more away get 0.8
 * height and 0.8 alpha. Positions in between blend linearly, so position -0.5 gives 0.9 for both.
 */
package com.mz.smartpaw.widgets.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class GallyPageTransformer implements ViewPager.PageTransformer {
  private static final float MIN_SCALE = 0.8f;
  private static final float MIN_ALPHA = 0.8f;

  @Override
  public void transformPage(View page, float position) {
    if (position < -1) {
      page.setScaleY(MIN_SCALE);
      page.setAlpha(MIN_ALPHA);
    } else if (position <= 0) {
      float scaleFactor =
          MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
      float alphaFactor =
          MIN_ALPHA + (1 - MIN_ALPHA) * (1 - Math.abs(position));
      page.setScaleY(scaleFactor);
      page.setAlpha(alphaFactor);
    } else if (position <= 1) {
      float scaleFactor =
          MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
      float alphaFactor =
          MIN_ALPHA + (1 - MIN_ALPHA) * (1 - Math.abs(position));
      page.setScaleY(scaleFactor);
      page.setAlpha(alphaFactor);
    } else {
      page.setScaleY(MIN_SCALE);
      page.setAlpha(MIN_ALPHA);
    }
  }
}
