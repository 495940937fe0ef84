/*
 * Header for an area picker that offers a located position and a country entry, each with a check
 * mark. setBdLocation fills in the located text. setLocation marks the country entry for a choice
 * that is not a located one. setData installs the row click handlers; until it runs, taps on the
 * rows do nothing here.
 */
package com.mz.smartpaw.widgets;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mz.smartpaw.R;
import com.mz.smartpaw.models.AreaModel;
import com.mz.smartpaw.utils.ToastUtil;

public class EditAreaHeaderView extends LinearLayout {

    private Context context;
    private TextView txtLocation;
    private LinearLayout lilChina;
    private LinearLayout lilLocation;
    private ImageView imgCheck;
    private TextView txtName;
    private ImageView imgLocationCheck;
    private String location;

    public EditAreaHeaderView(Context context) {
        super(context);
        init(context);
    }

    public EditAreaHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EditAreaHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.edit_area_header_view, this, true);
        txtLocation = (TextView) findViewById(R.id.txtLocation);
        lilChina = (LinearLayout) findViewById(R.id.lilChina);
        lilLocation = (LinearLayout) findViewById(R.id.lilLocation);
        imgCheck = (ImageView) findViewById(R.id.imgCheck);
        txtName = (TextView) findViewById(R.id.txtName);
        imgLocationCheck = (ImageView) findViewById(R.id.imgLocationCheck);
    }

    public void setData(AreaModel china) {
        lilChina.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        lilLocation.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When there is text, the check mark moves to this row, and a broadcast with
                // action com.mz.smartpaw.action_edit_area_complete carries that text under "area"
                // with "isBdLocation" set to true. When the text is empty, a toast is shown and
                // the checks stay unchanged.
                if (!TextUtils.isEmpty(txtLocation.getText())) {
                    imgLocationCheck.setVisibility(VISIBLE);
                    imgCheck.setVisibility(GONE);
                    Intent intent = new Intent("com.mz.smartpaw.action_edit_area_complete");
                    intent.putExtra("area", txtLocation.getText().toString());
                    intent.putExtra("isBdLocation", true);
                    context.sendBroadcast(intent);
                } else {
                    ToastUtil.showShort(context, context.getString(R.string.location_fail_opengps));
                }
            }
        });
    }

    public void setBdLocation(String location) {
        // A value that is empty or contains the substring "null" anywhere is replaced by the
        // location_fail message.
        if (!TextUtils.isEmpty(location) && !location.contains("null")) {
            txtLocation.setText(location);
        } else {
            txtLocation.setText(context.getString(R.string.location_fail));
        }
    }

    public void setLocation(String location, boolean isBdLocation) {
        // Does nothing for located values or empty strings. A location containing the country
        // title gets the check mark and is shown as the name. Otherwise the name falls back to the
        // country title, and imgCheck keeps its visibility. In both cases the location check mark
        // is hidden.
        if (!isBdLocation) {
            if (!TextUtils.isEmpty(location)) {
                if (location.contains(getResources().getString(R.string.me_two_userinfo_area_countrytitle))) {
                    imgCheck.setVisibility(VISIBLE);
                    txtName.setText(location);
                } else {
                    txtName.setText(R.string.me_two_userinfo_area_countrytitle);
                }
                imgLocationCheck.setVisibility(GONE);
                this.location = location;
            }
        }
    }

}
