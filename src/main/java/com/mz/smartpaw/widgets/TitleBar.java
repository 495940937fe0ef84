/*
 * Provides a title bar that inflates title_bar_view into itself. Getters expose its main layout,
 * title text, left and right images and right text button, so callers set text, icons and
 * listeners directly on those children.
 */
package com.mz.smartpaw.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mz.smartpaw.R;

/*******************************************************************
 * 标题栏 View
 ********************************************************************/

public class TitleBar extends LinearLayout {

    private Context context;
    private RelativeLayout relMain;

    private ImageView imgLeft;
    private TextView btnRight;
    private TextView txtTitle;
    private ImageView imgRight;

    public TitleBar(Context context) {
        super(context);
        init(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Shared by both constructors. The children are looked up once here, so each getter returns
     * the same view instance for the bar's whole lifetime.
     */
    private void init(Context c) {
        context = c;

        LayoutInflater.from(c).inflate(R.layout.title_bar_view, this, true);

        relMain = (RelativeLayout) findViewById(R.id.relMain);
        imgLeft = (ImageView) findViewById(R.id.imgLeft);
        btnRight = (TextView) findViewById(R.id.btnRight);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        imgRight = (ImageView) findViewById(R.id.imgRight);
    }

    public TextView getTitleView() {
        return txtTitle;
    }

    public RelativeLayout getMainLayout() {
        return relMain;
    }

    public ImageView getLeftImage() {
        return imgLeft;
    }

    public TextView getRightButton() {
        return btnRight;
    }

    public ImageView getRightImage() {
        return imgRight;
    }
}
