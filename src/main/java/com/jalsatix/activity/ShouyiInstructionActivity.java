/*
 * Shows a static earnings-explanation screen; initWidgets sets the title, initListens attaches
 * this activity as the back button's click listener, and onClick closes the screen.
 */
package com.jalsatix.activity;

import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mz.smartpaw.R;
import com.mz.smartpaw.struct.ActivityBase;

/**
 * 收益说明页
 */
public class ShouyiInstructionActivity extends ActivityBase {
	
	private static final String TAG = ShouyiInstructionActivity.class.getSimpleName();
	
	@Override
    protected int getLayoutId() 
    {
    	// Set before the layout id is returned, so the flag is already false when the base class
    	// gets the id.
    	isAddTitleBar = false;
        return R.layout.activity_shouyi_instruction;
    }
    
    @Override
    protected void initWidgets() 
    {
    	((TextView)findViewById(R.id.tv_title)).setText("收益说明");
    }
        
    @Override
    protected void initListens() 
    {
    	((RelativeLayout)findViewById(R.id.back_close)).setOnClickListener(this);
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
		// back_close is the only view given this listener, so all other ids reach the empty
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
