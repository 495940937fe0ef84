/*
 * A vertical container with a header area and a collapsible content area, each filled from a
 * layout resource named in XML attributes. The content starts collapsed at height 0. toggle
 * switches it between 0 and wrap-content, flips the expanded flag and reports the new state to an
 * optional listener. The header and content frames are only set up when the view is built with an
 * attribute set, so toggle relies on the view coming from XML.
 */
package com.mz.smartpaw.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mz.smartpaw.R;

public class ExpandLinearLayout extends LinearLayout {
    //是否展开
    private   boolean isExpand;
    private FrameLayout headerView;
    private FrameLayout contentView;
    private OnToggleChangeListener mToggleChangeListener;

    /**
     * Receives the expanded state after each change; true means the content is shown.
     */
    public interface OnToggleChangeListener {
        void onToggle(boolean isExpand);
    }

    public ExpandLinearLayout(Context context) {
        this(context, null);
    }

    public ExpandLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null)
            initView(context, attrs, defStyleAttr);

    }


    public void setOnToggleChangeListener(OnToggleChangeListener toggleChangeListener) {
        mToggleChangeListener = toggleChangeListener;
    }


    /**
     * Inflates the fixed shell layout first so the two frames can be found. It then inflates the
     * layouts named by the headerLayout and contentLayout attributes into those frames. The styled
     * attributes are recycled once both ids have been read.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        setOrientation(VERTICAL);
        inflate(context, R.layout.layout_expand_linear, this);
        headerView = (FrameLayout) findViewById(R.id.id_layout_header);
        contentView = (FrameLayout) findViewById(R.id.id_layout_content);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandLinearLayout, defStyleAttr, 0);

        int headerLayoutId = typedArray.getResourceId(R.styleable.ExpandLinearLayout_headerLayout, -1);
        int contentLayoutId = typedArray.getResourceId(R.styleable.ExpandLinearLayout_contentLayout, -1);
        inflate(getContext(), headerLayoutId, headerView);
        inflate(getContext(), contentLayoutId, contentView);
        typedArray.recycle();
        isExpand = false;
        setContentViewHeight(0);
        if(mToggleChangeListener!=null)
            mToggleChangeListener.onToggle(isExpand);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    /**
     * Resizes the content before flipping the flag, so the listener is told the state the view has
     * just moved to.
     */
    public void toggle() {
        if (isExpand) {
            setContentViewHeight(0);
        } else {
            setContentViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        isExpand = !isExpand;
        if(mToggleChangeListener!=null)
            mToggleChangeListener.onToggle(isExpand);


    }



    /**
     * Changes the existing layout params in place. requestLayout is needed so the new height is
     * measured and shown.
     */
    private void setContentViewHeight(int h) {
        ViewGroup.LayoutParams p = contentView.getLayoutParams();
        p.height = h;
        contentView.requestLayout();
    }

    public boolean isExpand() {
        return isExpand;
    }


}
