/*
 * Cleans and limits the reminder note typed into an EditText and reports each accepted edit to a
 * listener. onTextChanged first trims the text and removes double quotes, tabs and newlines; if
 * that changes anything, the cleaned text is written back, which runs this watcher again on it.
 * Otherwise text longer than mCharLimit is cut to fit around the inserted chunk, as
 * beforeTextChanged's saved text allows, with a toast. Last, the listener gets the current text
 * whenever it differs from mBeforeText.
 */
package com.mz.smartpaw.utils.textwatcher;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.mz.smartpaw.R;
import com.mz.smartpaw.utils.ToastUtil;
import com.mz.smartpaw.utils.Utils;

import java.lang.ref.SoftReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 用番茄钟的提醒备注的输入的限制文本
 */

public class ReminderLimitTextWatcher implements TextWatcher {

    private int mCharLimit = Integer.MAX_VALUE;
    private SoftReference<EditText> mEditTextRef;
    private String mBeforeText;
    private Context context;
    private onTextChangedListener mTextChangedListener;

    /**
     * context is used only to load the toast string; textChangedListener is called without a null
     * check, so it must be given.
     */
    public ReminderLimitTextWatcher(Context context, EditText editText, int charLimit, onTextChangedListener textChangedListener) {
        this.context=context;
        mCharLimit = charLimit;
        mEditTextRef = new SoftReference<>(editText);
        mTextChangedListener=textChangedListener;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {//在text改变后触发

        EditText editText=mEditTextRef.get();
        String sourceString = s.toString();
        // trim removes leading and trailing spaces and control chars; stringFilter then drops
        // double quotes, newlines and tabs anywhere in the text.
        String afterString=sourceString.trim();
        afterString=stringFilter(afterString);
        if (!sourceString.equals(afterString)) {//若输入有空格或制表符或换行回车（开始有空格或中间有空格或制表符或换行回车）或非法字符
            // This setText makes a nested beforeTextChanged and onTextChanged pass on the cleaned
            // text, and that pass runs the length check and listener below.
            editText.setText(afterString);
            int paceLength=sourceString.length()-afterString.length();//去掉首尾空格或制表符或换行回车
            // Only a leading space counts here; a leading tab or newline takes the else branch and
            // puts the caret at the end.
            boolean isHeadPace=sourceString.startsWith(" ");
            if(isHeadPace){
                // When the text had a leading space, the caret goes back by the number of removed
                // chars, counted from the inserted length, and no further back than the start.
                editText.setSelection(Math.max(count-paceLength, 0));
            }else{
                editText.setSelection(afterString.length());
            }

        }else{
            if (afterString.length()> mCharLimit) {//字符长度超过限制
                if(editText!=null){
                    // Example: limit 5, old text "abcde", "f" typed at start 5 gives "abcdef";
                    // this is 5 + (5 - 5) = 5, so "abcde" is kept and nothing comes from the tail.
                    int partSubStartPos=start+(mCharLimit-mBeforeText.length());//对于输入一部分减法剩余的位置开始截取
                    String substringDst=afterString.substring(0,partSubStartPos);
                    int lastSubStartPostLength=mCharLimit-partSubStartPos;//当前截止下标剩余的长度进行截取字段
                    String lastString="";
                    if(lastSubStartPostLength>0){
                        lastString=afterString.substring(afterString.length()-lastSubStartPostLength,afterString.length());
                    }
                    // The nested pass from this setText replaces mBeforeText with the overlong
                    // text before the check below runs.
                    editText.setText(substringDst+lastString);
                    editText.setSelection(partSubStartPos);
                    ToastUtil.showShort(editText.getContext(),context.getResources().getString(R.string.remider_matter_length));//提醒事项备注超过了长度限制

                }


            }
            // So after a truncation the cut text still differs from mBeforeText and reaches the
            // listener; an edit that leaves the text as it was does not.
            if (!editText.getText().toString().equals(mBeforeText)) {//在没有系统输入法（如拼音）未完成输入的时候，实时更改文字内容
                mTextChangedListener.onTextChanged(editText.getText().toString());
            }

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {//在text改变前触发
        mBeforeText=s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * This returns true if any character is Chinese.
     */
    private boolean containsChinese(String string){
        // Scans the whole string even after a match; empty or null input gives false.
        boolean isChinese=false;
        if(!TextUtils.isEmpty(string)){
            for (int i = 0; i < string.length()  ; i++) {
                char single = string.charAt(i);
                if(Utils.IsChinese(String.valueOf(single))){
                    isChinese=true;
                }
            }
        }

        return isChinese;

    }

    /**
     * 返回用手机输入文字时触发onTextChanged的文本改变
     */
    public interface onTextChangedListener{
        /**
         * Called with the whole current text of the EditText, not only the changed part.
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
        // The class matches a double quote, newline or tab; carriage returns and spaces are kept,
        // and the pattern is compiled again on each call.
        String regEx = "[\"\n\t]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("");
    }

}
