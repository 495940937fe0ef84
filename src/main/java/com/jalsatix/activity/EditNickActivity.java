/*
 * Lets the user edit a nickname passed in through the NICK extra and returns the edited text to
 * the caller. initWidgets fills the field, and a text watcher enables the finish button only while
 * the field is non-empty. initListens wires back, which closes with no result, and finish, which
 * sends the text back under the same NICK key with the EDIT_NAME_SUCCESS result code.
 */
package com.jalsatix.activity;

import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mz.smartpaw.R;
import com.mz.smartpaw.struct.ActivityBase;
import com.mz.smartpaw.utils.MyLog;
import com.mz.smartpaw.widgets.EditTextField;

/**
 * 修改账户昵称
 */
public class EditNickActivity extends ActivityBase {
    
    private static final String TAG = EditNickActivity.class.getSimpleName();

    /**
     * Key used both for the incoming extra and for the returned result extra, so the caller reads
     * the answer with the same key it sent.
     */
    public static final String NICK = "nick";
    private RelativeLayout imgLeft;
    private EditTextField edtnick;
    private Button btnFinish;
    public String nick;

    //修改昵称成功
    public static final int EDIT_NAME_SUCCESS = 2003;

    @Override
    protected int getLayoutId() {
    	isAddTitleBar = false;
        return R.layout.activity_edit_nick;
    }

    @Override
    protected void initWidgets() {
        // Null when the caller omits the extra, which leaves the field empty.
        nick = getIntent().getStringExtra(NICK);
        ((TextView) findViewById(R.id.tv_title)).setText("修改昵称");
        imgLeft = (RelativeLayout) findViewById(R.id.back_close);
        btnFinish = (Button) findViewById(R.id.btnFinish);
        edtnick = (EditTextField) findViewById(R.id.edtnick);
        edtnick.setText(nick);
        edtnick.setOnTouchListener(new View.OnTouchListener() {
			@SuppressWarnings("deprecation")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Every touch turns on the clear button while editing; returning false lets the
				// field still take the touch for focus and cursor placement.
				edtnick.setClearButtonMode (EditTextField.ClearButtonMode.WHILEEDITING);
				return false;
			}
        });
        
        // Added after setText, so the prefilled nick never runs checkNext and the finish button
        // keeps its layout-defined state until the first edit.
        edtnick.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            	MyLog.e(TAG, "addTextChangedListener");
            	
            	checkNext();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {            	
            	
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
    protected void initListens() {
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	finish();
            }
        });
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	nick = edtnick.getText().toString();
            	Intent intent = new Intent();
            	intent.putExtra(NICK, nick);
            	// The result code is 2003 rather than RESULT_OK, so the caller's onActivityResult
            	// must test for EDIT_NAME_SUCCESS; any text, even whitespace only, is returned as
            	// typed.
            	EditNickActivity.this.setResult(EDIT_NAME_SUCCESS, intent);
            	finish();
            }
        });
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
    public void onClick(View view) {
        
    }
    
    private void checkNext() {

        String mobile = edtnick.getText().toString();

        // Whitespace-only text has a length above zero and so still enables the button.
        if (mobile.length() > 0) {
            btnFinish.setEnabled(true);
        } else {
        	btnFinish.setEnabled(false);
        }
    }
}
