/*
 * Keeps an EditText within mCharLimit characters. beforeTextChanged saves the old text, and
 * onTextChanged, when the new text is too long, keeps only as much of the inserted chunk as fits,
 * writes the result back, puts the caret after the kept part and shows a toast with the limit. The
 * EditText is held through a SoftReference, and nothing is changed once it has been cleared.
 */
package com.mz.smartpaw.utils.textwatcher;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.mz.smartpaw.R;
import com.mz.smartpaw.utils.ToastUtil;

import java.lang.ref.SoftReference;

/**
 * 随机字符代表长度的匹配
 */

public class CharLimitTextWatcher implements TextWatcher {

    private int mCharLimit = Integer.MAX_VALUE;
    private SoftReference<EditText> mEditTextRef;
    /**
     * Set on every change by beforeTextChanged, which runs before onTextChanged for the same edit.
     */
    private String mBeforeText;
    private Context context;

    public CharLimitTextWatcher(Context context, EditText editText, int charLimit) {
        this.context=context;
        mCharLimit = charLimit;
        mEditTextRef = new SoftReference<>(editText);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(s.toString().length()> mCharLimit){
            String srcString=s.toString();
            EditText editText=mEditTextRef.get();
            if(editText!=null){
                // Example: limit 5, old text "abc", "XYZ" inserted at start 1 gives "aXYZbc"; this
                // is 1 + (5 - 3) = 3, so "aXY" is kept.
                int partSubStartPos=start+(mCharLimit-mBeforeText.length());//对于输入一部分减法剩余的位置开始截取
                String substringDst=srcString.substring(0,partSubStartPos);
                // In the same example this is 5 - 3 = 2, so the last two chars "bc" are kept and
                // the text becomes "aXYbc".
                int lastSubStartPostLength=mCharLimit-partSubStartPos;//当前截止下标剩余的长度进行截取字段
                String lastString="";
                if(lastSubStartPostLength>0){
                    lastString=srcString.substring(srcString.length()-lastSubStartPostLength,srcString.length());
                }

                // setText runs this watcher again, but the new text is exactly mCharLimit long, so
                // that nested pass changes nothing.
                editText.setText(substringDst+lastString);
                editText.setSelection(partSubStartPos);
                ToastUtil.showShort(editText.getContext(),String.format(context.getResources().getString(R.string.commentcharlimit),mCharLimit));//最多允许%d个字
            }


        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        mBeforeText=s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
