/*
 * Shows the stored system messages as a plain text list and marks them read whenever the screen
 * comes to the front. onCreate turns each message from the injected manager into one row, and
 * onResume calls readedMsg. Both methods need systemMessageManager to be set before they run.
 */
package com.jalsatix.user.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.jalsatix.user.bean.SystemMsg;
import com.jalsatix.user.module.ISystemMessageManager;
import com.mz.smartpaw.R;
import com.mz.smartpaw.struct.FragmentActivityBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息：列出保存的消息，打开即为已读
 */
public class SystemMsgActivity extends FragmentActivityBase {

    @Autowired
    protected ISystemMessageManager systemMessageManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_msg);
        List<String> rows = new ArrayList<>();
        // Each row is the message content, a line break, then its time text. The list is built
        // only here, so messages that arrive while the screen is open do not show until the
        // activity is created again.
        for (SystemMsg msg : systemMessageManager.listMessages()) {
            rows.add(msg.getContent() + "\n" + msg.getTimeStr(this));
        }
        ListView listView = (ListView) findViewById(R.id.system_msg_list);
        // With no rows, the ListView hides itself and shows the empty view instead.
        listView.setEmptyView(findViewById(R.id.system_msg_empty));
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so the listed
        // messages are marked read once they are on screen.
        systemMessageManager.readedMsg();
    }
}
