/*
 * Shows a fixed "about" screen with a hard-coded title and version label; the base class takes the
 * layout from getLayoutId and then calls initWidgets to fill it and wire the back button, which is
 * the only interaction.
 */
package com.jalsatix.activity;

import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mz.smartpaw.R;
import com.mz.smartpaw.struct.ActivityBase;

/**
 * 关于我们
 */
public class AboutActivity extends ActivityBase {
	
	private static final String TAG = AboutActivity.class.getSimpleName();
	
	@Override
    protected int getLayoutId() 
    {
    	// Set before the layout id is returned, so the flag is already false whenever the base
    	// class reads it.
    	isAddTitleBar = false;
        return R.layout.activity_about;
    }
    
    @Override
    protected void initWidgets() 
    {
    	((TextView)findViewById(R.id.tv_title)).setText("关于我们");
    	((TextView)findViewById(R.id.tv_version)).setText("1.0.190926");
    	
    	((RelativeLayout)findViewById(R.id.back_close)).setOnClickListener(this);
    }
        
    @Override
    protected void initListens() 
    {
    }
    
    @Override
    protected void offLineListens() 
    {
    }

	@Override
	public boolean handleMessage(Message msg) {
		
		return false;
	}

	@Override
	public void onClick(View v) {
		// Only back_close is given this listener, so any other id falls through to the empty
		// default.
		switch (v.getId()) 
		{
		case R.id.back_close:
			this.finish();
			break;

		default:
			break;
		}
	}
}
