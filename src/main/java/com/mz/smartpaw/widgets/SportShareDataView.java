/*
 * Builds a shareable summary card for one pet's day or week of activity and renders it off-screen
 * into an image file. setData inflates the layout and fills the date line, the label cloud and the
 * pet details. The ImageLoadingListener callbacks record which views have finished loading, and
 * the caller's OnLoadDataFinishListener runs once both the big title image and the avatar are
 * recorded. createScreenShotFile then measures the whole view at the real display size, draws it
 * into a bitmap and passes it to ImgUtils for saving. setData must run before any load callback,
 * because it creates the list those callbacks append to.
 */
package com.mz.smartpaw.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsatix.MeiZhiApplication;
import com.mz.smartpaw.R;
import com.mz.smartpaw.models.LabelModel;
import com.mz.smartpaw.models.PetDetailsModel;
import com.mz.smartpaw.res.Resource;
import com.mz.smartpaw.utils.ImgUtils;
import com.mz.smartpaw.widgets.circleimageview.CircleImageView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.yf.language.lib.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

/*****************************************************************
 * 运动数据分享 View
 ******************************************************************/

public class SportShareDataView extends LinearLayout implements ImageLoadingListener {

    private final static String TAG = SportShareDataView.class.getName();

    /**
     * Directory for saved screenshots: an ".Image/" folder under the app's cache base path.
     */
    private String picBasePath = Resource.CACHE_BASE_PARH + ".Image/";

    private Context context;

    /**
     * Caller's callback, stored by setData and invoked from onLoadingComplete.
     */
    private OnLoadDataFinishListener mLoadDataFinishListener;

    /**
     * Ids of views whose image has finished loading. Each setData call creates a new list, so
     * completions recorded before that call are dropped.
     */
    private List<Integer> mViewIdMask;

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }


    public SportShareDataView(Context context) {
        this(context, null);
    }

    public SportShareDataView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SportShareDataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Inflates view_share_layout and attaches it to this view before looking up its children.
     * isDayMode chooses a full year-month-day date line; otherwise only year and month are shown.
     */
    public void setData(boolean isDayMode, int year, int month, int day, PetDetailsModel mPetDetailsModel, OnLoadDataFinishListener listener) {

        this.mLoadDataFinishListener = listener;
        mViewIdMask = new ArrayList<>();

        LayoutInflater.from(context).inflate(R.layout.view_share_layout, this, true);
        TextView mDayTimeTv = findViewById(R.id.mDayTimeTv);
        if (isDayMode) {
            //日数据
            if (LanguageUtil.getLanguageType(context) == 0 || LanguageUtil.getLanguageType(context) == 1) {
                // Language types 0 and 1 use the localized year, month and day suffix strings.
                // Every other language gets a slash-separated numeric form with a zero-padded
                // month, so month 3 shows as "03".
                mDayTimeTv.setText(year + context.getString(R.string.data_one_switch_year_tip) + month + context.getString(R.string.data_one_switch_month_tip) + day + context.getString(R.string.data_one_switch_day_tip));
            } else {
                mDayTimeTv.setText(year + "/" + getMonth(month) + "/" + day);
            }
        } else {
            //周数据
            if (LanguageUtil.getLanguageType(context) == 0 || LanguageUtil.getLanguageType(context) == 1) {
                mDayTimeTv.setText(year + context.getString(R.string.data_one_switch_year_tip) + month + context.getString(R.string.data_one_switch_month_tip));
            } else {
                mDayTimeTv.setText(year + "/" + getMonth(month));
            }
        }

        AutoFillLabelView mAutoFillLabelView = findViewById(R.id.mAutoFillLabelView);
        CircleImageView imgIcon = findViewById(R.id.imgIcon);

        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        // Side of the square area kept free of labels: 170dp scaled by sqrt(3)/2, which is about
        // 147dp, converted to pixels.
        int trisize = (int) (DensityUtil.dp2px(170) * (Math.sqrt(3) / 2));
        // Centres that square horizontally across the full screen width and vertically within a
        // 215dp band, giving the rectangle later passed to addExcludeRect.
        int leftGap = (width - trisize) / 2;
        int topGap = (DensityUtil.dp2px(215) - trisize) / 2;
        List<LabelModel> labelList = new ArrayList<>();
        List<String> labelNames = new ArrayList<>();


        // When the pet has label ids, a label's name is added each time its lid equals an id
        // parsed with Integer.parseInt. A non-numeric id throws NumberFormatException, and a
        // repeated id adds the name twice. When the pet has no ids, labels with color_type 5 are
        // used instead.
        if (null != mPetDetailsModel.lids && mPetDetailsModel.lids.length > 0) {
            for (int ii = 0; ii < labelList.size(); ii++) {
                for (int i = 0; i < mPetDetailsModel.lids.length; i++) {
                    if (labelList.get(ii).lid == Integer.parseInt(mPetDetailsModel.lids[i])) {
                        labelNames.add(labelList.get(ii).name);
                    }
                }
            }
        } else {
            for (int i = 0; i < labelList.size(); i++) {
                if (labelList.get(i).color_type == 5) {
                    labelNames.add(labelList.get(i).name);
                }
            }
        }


        mAutoFillLabelView.setLabels(labelNames);
        mAutoFillLabelView.addExcludeRect(new Rect(leftGap, topGap, leftGap + trisize, topGap + trisize));
        // Requests a redraw of the label view after both the labels and the exclusion rectangle
        // have been set.
        mAutoFillLabelView.invalidate();


        TextView mPetNameTv = findViewById(R.id.mPetNameTv);
        mPetNameTv.setText(mPetDetailsModel.name);

        //体重
        TextView mWeightTv = findViewById(R.id.mWeightTv);
        // Weight and shoulder height show the localized prefix, then the raw model value, then a
        // fixed "kg" or "cm" unit.
        mWeightTv.setText(context.getString(R.string.weight_str) + mPetDetailsModel.weight + " kg");

        //肩高
        TextView mHeightTv = findViewById(R.id.mHeightTv);
        mHeightTv.setText(context.getString(R.string.shoulder_height_str) + mPetDetailsModel.height + " cm");

    }


    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {

        // Records the id of the finished view. Once both the big title image and the avatar ids
        // are present, the finish callback runs, and it runs again on every later completion.
        // Failed or cancelled loads record nothing.
        mViewIdMask.add(view.getId());
        if (mViewIdMask.contains(R.id.mBigTitleIv) && mViewIdMask.contains(R.id.imgIcon)) {
            if (null != mLoadDataFinishListener) {
                mLoadDataFinishListener.onLoadFinish();
            }
        }

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }


    /**
     * 将当前View绘制成图片并保存到本地
     *
     * @return 保存的图片路径
     */
    public String createScreenShotFile() {
        // createBitmap draws the view first; the result is then saved under picBasePath, with 95
        // passed as the image quality.
        return ImgUtils.saveImageToLocal(picBasePath, createBitmap(), 95);
    }


    /**
     * Returns {width, height} of the default display, read through the application instance's
     * window manager rather than this view's context.
     */
    private int[] getRealSize() {
        WindowManager windowManager = (WindowManager) MeiZhiApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 可能有虚拟按键的情况
            display.getRealSize(point);
        } else {
            // 不可能有虚拟按键
            display.getSize(point);
        }
        return new int[]{point.x, point.y};
    }

    /**
     * Forces a measure at exactly the display size, independent of any parent, so the whole card
     * is drawn even when it is not attached to a window. ARGB_4444 uses half the memory of
     * ARGB_8888 but stores less colour depth.
     */
    private Bitmap createBitmap() {
        int widthMeasureSpec;
        int heightMeasureSpec;
        int[] realSize = getRealSize();
        int height = realSize[1];
        int width = realSize[0];
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        measure(widthMeasureSpec, heightMeasureSpec);
        // layout must follow measure: until the view is laid out, getWidth and getHeight return
        // zero and draw has no bounds to work with.
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);// 根据需要生成相应的配置
        Canvas canvas = new Canvas(bitmap);// 这里可以设置画布背景色
        draw(canvas);
        return bitmap;
    }

    /**
     * Zero-pads values below 10: 7 becomes "07" and 11 stays "11". Zero also gets the prefix and
     * becomes "00".
     */
    private String getMonth(int tmpMonth) {
        String month;
        if ((tmpMonth) < 10) {
            month = "0" + String.valueOf(tmpMonth);
        } else {
            month = String.valueOf(tmpMonth);
        }
        return month;
    }

    /**
     * Notified from onLoadingComplete once both tracked images have loaded.
     */
    public interface OnLoadDataFinishListener {
        void onLoadFinish();
    }
}
