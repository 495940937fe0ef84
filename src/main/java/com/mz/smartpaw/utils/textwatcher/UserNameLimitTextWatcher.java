/*
 * Cleans and limits a user name typed into an EditText and passes each accepted edit to a
 * listener. onTextChanged trims the text and removes double quotes, tabs and newlines; if that
 * changes anything, the cleaned text is written back, and that setText runs this watcher again on
 * it. A clean text longer than mCharLimit keeps as much of the inserted chunk as fits, and a toast
 * shows the limit. Any result that differs from mBeforeText is then sent to the listener.
 */
package com.mz.smartpaw.utils.textwatcher;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.mz.smartpaw.R;
import com.mz.smartpaw.utils.ToastUtil;

import java.lang.ref.SoftReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 随机字符代表长度的匹配，用户修改昵称
 */

public class UserNameLimitTextWatcher implements TextWatcher {

    private int mCharLimit = Integer.MAX_VALUE;
    private SoftReference<EditText> mEditTextRef;
    private String mBeforeText;
    private Context context;
    private onTextChangedListener mTextChangedListener;

    /**
     * context only loads the toast string; textChangedListener must not be null because
     * onTextChanged calls it without a check.
     */
    public UserNameLimitTextWatcher(Context context, EditText editText, int charLimit, onTextChangedListener textChangedListener) {
        this.context=context;
        mCharLimit = charLimit;
        mEditTextRef = new SoftReference<>(editText);
        mTextChangedListener=textChangedListener;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        EditText editText=mEditTextRef.get();
        String sourceString = s.toString();
        // trim only strips leading and trailing spaces and control chars; spaces in the middle of
        // a name are kept.
        String afterString=sourceString.trim();
        afterString=stringFilter(afterString);
        if (!sourceString.equals(afterString)) {//若输入有空格或制表符或换行回车（开始有空格或中间有空格或制表符或换行回车）或非法字符
            // The nested pass that this setText starts sees clean text, so it goes to the else
            // branch and runs the length check and listener.
            editText.setText(afterString);
            int paceLength=sourceString.length()-afterString.length();//去掉首尾空格或制表符或换行回车
            boolean isHeadPace=sourceString.startsWith(" ");
            if(isHeadPace){
                // A leading ' ' moves the caret back by the removed count from the inserted
                // length, stopping at 0; typing " ab" at the start (count 3, one char removed)
                // puts it at 2.
                editText.setSelection(Math.max(count-paceLength, 0));
            }else{
                editText.setSelection(afterString.length());
            }

        }else{
            if (afterString.length()> mCharLimit) {//字符长度超过限制
                if(editText!=null){
                    // Example: limit 4, old text "abc", "XY" inserted at start 0 gives "XYabc";
                    // this is 0 + (4 - 3) = 1, so "X" is kept.
                    int partSubStartPos=start+(mCharLimit-mBeforeText.length());//对于输入一部分减法剩余的位置开始截取
                    String substringDst=afterString.substring(0,partSubStartPos);
                    // In that example this is 4 - 1 = 3, so the tail "abc" is kept and the name
                    // becomes "Xabc" with the caret at 1.
                    int lastSubStartPostLength=mCharLimit-partSubStartPos;//当前截止下标剩余的长度进行截取字段
                    String lastString="";
                    if(lastSubStartPostLength>0){
                        lastString=afterString.substring(afterString.length()-lastSubStartPostLength,afterString.length());
                    }
                    editText.setText(substringDst+lastString);
                    editText.setSelection(partSubStartPos);
                    // The namecharlimit string is formatted with mCharLimit as its number.
                    ToastUtil.showShort(editText.getContext(),String.format(context.getResources().getString(R.string.namecharlimit),mCharLimit));//最多允许的命名个数

                }

            }
            // When setText ran above, the nested beforeTextChanged has already set mBeforeText to
            // the text before truncation, so the cut text differs from it and is reported.
            if (!editText.getText().toString().equals(mBeforeText)) {//在没有系统输入法（如拼音）未完成输入的时候，实时更改文字内容
                mTextChangedListener.onTextChanged(editText.getText().toString());
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The text before the edit; onTextChanged uses its length to work out how much of the
        // inserted chunk fits.
        mBeforeText=s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 返回用手机输入文字时触发onTextChanged的文本改变
     */
    public interface onTextChangedListener{
        /**
         * Receives the full text now in the EditText after each accepted change.
         */
        void onTextChanged(String text);
    }

    /**
     * 过滤制表符,换行符，双引号
     * @param str
     * @return
     * @throws PatternSyntaxException
     */
    public static String stringFilter(String str)throws PatternSyntaxException {
        // Matches a double quote, newline or tab; spaces and carriage returns are kept.
        String regEx = "[\"\n\t]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("");
    }

}
