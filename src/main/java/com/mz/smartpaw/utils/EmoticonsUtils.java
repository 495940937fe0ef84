/*
 * Seeds and reads the emoticon sets that feed the chat keyboard. initEmoticonsDB turns the
 * built-in defaultArray into EmoticonBean entries through ParseData, wraps them in a set named
 * "default" and stores it through EmoticonsSetDBUtil. A SharedPreferencesUtil flag guards that
 * insert so it runs once. getSimpleBuilder and getBuilder later query the stored sets back and
 * hand them to an EmoticonsKeyboardBuilder. getSimpleBuilder loads only the "default" set, while
 * getBuilder loads every set. The builders see the default set only after the background insert
 * from initEmoticonsDB has finished.
 */
package com.mz.smartpaw.utils;

import android.content.Context;
import android.text.TextUtils;

import com.mz.smartpaw.R;
import com.mz.smartpaw.sqlite.EmoticonsSetDBUtil;
import com.yf.smart.smartpawkeyboard.bean.AppBean;
import com.yf.smart.smartpawkeyboard.bean.EmoticonBean;
import com.yf.smart.smartpawkeyboard.bean.EmoticonSetBean;
import com.yf.smart.smartpawkeyboard.utils.EmoticonsKeyboardBuilder;
import com.yf.smart.smartpawkeyboard.utils.imageloader.ImageBase;

import java.util.ArrayList;
import java.util.List;

public class EmoticonsUtils {
    /**
     * Each entry is an asset file name and its bracketed text label, joined by a single comma.
     * ParseData drops any entry that does not split into exactly two parts, so a label must not
     * contain a comma followed by more text.
     */
    public static String[] defaultArray = {
            "Expression_1.png,[微笑]",
            "Expression_2.png,[撇嘴]",
            "Expression_3.png,[色]",
            "Expression_4.png,[发呆]",
            "Expression_5.png,[得意]",
            "Expression_6.png,[流泪]",
            "Expression_7.png,[害羞]",
            "Expression_8.png,[闭嘴]",
            "Expression_9.png,[睡]",
            "Expression_10.png,[大哭]",
            "Expression_11.png,[尴尬]",
            "Expression_12.png,[发怒]",
            "Expression_13.png,[调皮]",
            "Expression_14.png,[呲牙]",
            "Expression_15.png,[惊讶]",
            "Expression_16.png,[难过]",
            "Expression_17.png,[酷]",
            "Expression_18.png,[冷汗]",
            "Expression_19.png,[抓狂]",
            "Expression_20.png,[吐]",
            "Expression_21.png,[偷笑]",
            "Expression_22.png,[可爱]",
            "Expression_23.png,[白眼]",
            "Expression_24.png,[傲慢]",
            "Expression_25.png,[饥饿]",
            "Expression_26.png,[困]",
            "Expression_27.png,[惊恐]",
            "Expression_28.png,[流汗]",
            "Expression_29.png,[憨笑]",
            "Expression_30.png,[大兵]",
            "Expression_31.png,[奋斗]",
            "Expression_32.png,[咒骂]",
            "Expression_33.png,[疑问]",
            "Expression_34.png,[嘘]",
            "Expression_35.png,[晕]",
            "Expression_36.png,[折磨]",
            "Expression_37.png,[衰]",
            "Expression_38.png,[骷髅]",
            "Expression_39.png,[敲打]",
            "Expression_40.png,[再见]",
            "Expression_41.png,[擦汗]",
            "Expression_42.png,[抠鼻]",
            "Expression_43.png,[鼓掌]",
            "Expression_44.png,[糗大了]",
            "Expression_45.png,[坏笑]",
            "Expression_46.png,[左哼哼]",
            "Expression_47.png,[右哼哼]",
            "Expression_48.png,[哈欠]",
            "Expression_49.png,[鄙视]",
            "Expression_50.png,[委屈]",
            "Expression_51.png,[快哭了]",
            "Expression_52.png,[阴险]",
            "Expression_53.png,[亲亲]",
            "Expression_54.png,[吓]",
            "Expression_55.png,[可怜]",
            "Expression_56.png,[菜刀]",
            "Expression_57.png,[西瓜]",
            "Expression_58.png,[啤酒]",
            "Expression_59.png,[篮球]",
            "Expression_60.png,[乒乓球]",
            "Expression_61.png,[咖啡]",
            "Expression_62.png,[饭]",
            "Expression_63.png,[猪头]",
            "Expression_64.png,[玫瑰]",
            "Expression_65.png,[凋谢]",
            "Expression_66.png,[示爱]",
            "Expression_67.png,[爱心]",
            "Expression_68.png,[心碎]",
            "Expression_69.png,[蛋糕]",
            "Expression_70.png,[闪电]",
            "Expression_71.png,[炸弹]",
            "Expression_72.png,[刀]",
            "Expression_73.png,[足球]",
            "Expression_74.png,[瓢虫]",
            "Expression_75.png,[便便]",
            "Expression_76.png,[月亮]",
            "Expression_77.png,[太阳]",
            "Expression_78.png,[礼物]",
            "Expression_79.png,[拥抱]",
            "Expression_80.png,[强]",
            "Expression_81.png,[弱]",
            "Expression_82.png,[握手]",
            "Expression_83.png,[胜利]",
            "Expression_84.png,[抱拳]",
            "Expression_85.png,[勾引]",
            "Expression_86.png,[拳头]",
            "Expression_87.png,[差劲]",
            "Expression_88.png,[爱你]",
            "Expression_89.png,[NO]",
            "Expression_90.png,[OK]",
            "Expression_91.png,[爱情]",
            "Expression_92.png,[飞吻]",
            "Expression_93.png,[跳跳]",
            "Expression_94.png,[发抖]",
            "Expression_95.png,[怄火]",
            "Expression_96.png,[转圈]",
            "Expression_97.png,[磕头]",
            "Expression_98.png,[回头]",
            "Expression_99.png,[跳绳]",
            "Expression_100.png,[挥手]",
            "Expression_101.png,[激动]",
            "Expression_102.png,[街舞]",
            "Expression_103.png,[献吻]",
            "Expression_104.png,[左太极]",
            "Expression_105.png,[右太极]"
    };

    /**
     * 初始化表情数据库
     */
    public static void initEmoticonsDB(final Context context) {
        // The flag stays true until the run below clears it, so later calls do nothing. The
        // database work runs on a new thread, and this method returns before the insert is done.
        if(SharedPreferencesUtil.isInitEmoticons(context)){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The event type is 0 and the scheme is ASSETS. Only the DRAWABLE scheme makes
                    // ParseData strip the extension, so each file name keeps its ".png" here.
                    final ArrayList<EmoticonBean> xhsfaceArray = ParseData(defaultArray, 0l, ImageBase.Scheme.ASSETS);
                    EmoticonSetBean xhsEmoticonSetBean = new EmoticonSetBean("default", 3, 7);
                    xhsEmoticonSetBean.setIconUri("assets://Expression_1.png");
                    xhsEmoticonSetBean.setItemPadding(20);
                    xhsEmoticonSetBean.setVerticalSpacing(10);
                    xhsEmoticonSetBean.setShowDelBtn(true);
                    xhsEmoticonSetBean.setEmoticonList(xhsfaceArray);
                    EmoticonsSetDBUtil.getInstance().insertEmoticonSet(context, xhsEmoticonSetBean);
                    // The flag is cleared only after insertEmoticonSet returns. If the insert
                    // throws, the thread ends with the flag still set, and the next call tries
                    // again.
                    SharedPreferencesUtil.setInitEmoticons(context, false);
                }
            }).start();
        }

    }

    /**
     * 通过EmoticonsKeyboardBuilder初始化表情键盘
     */
    public static EmoticonsKeyboardBuilder getSimpleBuilder(Context context) {
        // Only the set stored under the name "default" is loaded, which is the set initEmoticonsDB
        // inserts. Until that background insert completes, the set is not yet in the database.
        List<EmoticonSetBean> mEmoticonSetBeanList = EmoticonsSetDBUtil.getInstance().queryEmoticonSet(context, "default");
        final ArrayList<AppBean> mAppBeanList = new ArrayList<>();
        String[] mAppNameList = context.getResources().getStringArray(R.array.apps_single_chat_func);
        String[] mAppIconList = context.getResources().getStringArray(R.array.apps_single_chat_func_icon);
        // Names and icons are paired by index. The icon array must be at least as long as the name
        // array, or this loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < mAppNameList.length; i++) {
            AppBean appBean = new AppBean();
            appBean.setId(i);
            appBean.setIcon(mAppIconList[i]);
            appBean.setFuncName(mAppNameList[i]);
            mAppBeanList.add(appBean);
        }
        return new EmoticonsKeyboardBuilder.Builder()
                .setEmoticonSetBeanList(mEmoticonSetBeanList)
                .build();
    }


    /**
     * 通过EmoticonsKeyboardBuilder初始化表情键盘
     */
    public static EmoticonsKeyboardBuilder getBuilder(Context context) {
        List<EmoticonSetBean> mEmoticonSetBeanList = EmoticonsSetDBUtil.getInstance().queryAllEmoticonSet(context);

        final List<AppBean> mAppBeanList = new ArrayList<>();
        String[] mAppNameList = context.getResources().getStringArray(R.array.apps_single_chat_func);
        String[] mAppIconList = context.getResources().getStringArray(R.array.apps_single_chat_func_icon);
        // Same index pairing as in getSimpleBuilder: a shorter icon array makes this loop throw.
        for (int i = 0; i < mAppNameList.length; i++) {
            AppBean appBean = new AppBean();
            appBean.setId(i);
            appBean.setIcon(mAppIconList[i]);
            appBean.setFuncName(mAppNameList[i]);
            mAppBeanList.add(appBean);
        }
        return new EmoticonsKeyboardBuilder.Builder()
                .setEmoticonSetBeanList(mEmoticonSetBeanList)
                .build();
    }

    /**
     * Builds one EmoticonBean per valid entry, all sharing eventType, with the image URI from
     * scheme and the label as content. Null or empty entries are skipped. Any exception, such as a
     * null arry, makes the whole result null rather than a partial list, so callers must handle
     * null.
     */
    public static ArrayList<EmoticonBean> ParseData(String[] arry, long eventType, ImageBase.Scheme scheme) {
        ArrayList<EmoticonBean> emojis = null;
        try {

            emojis = new ArrayList<EmoticonBean>();
            for (int i = 0; i < arry.length; i++) {
                if (TextUtils.isEmpty(arry[i])) {
                    continue;
                }
                // Only the whole entry is trimmed, not each part, so "a.png, [x]" keeps a leading
                // space in its label. An entry without a comma gives one part and is dropped, and
                // so is "a.png,[x],y", which gives three parts.
                String[] text = arry[i].trim().toString().split(",");
                if (text != null && text.length == 2) {
                    String fileName;
                    // For DRAWABLE the text from the last dot on is cut, so "Expression_1.png"
                    // becomes "Expression_1" before toUri. A name with no dot, or any other
                    // scheme, takes the else branch unchanged.
                    if (scheme == ImageBase.Scheme.DRAWABLE && text[0].contains(".")) {
                        fileName = scheme.toUri(text[0].substring(0, text[0].lastIndexOf(".")));
                    } else {
                        fileName = scheme.toUri(text[0]);
                    }
                    String content = text[1];
                    EmoticonBean emojEntry = new EmoticonBean(eventType, fileName, content);
                    emojis.add(emojEntry);


                }

            }
        } catch (Exception e) {

            e.printStackTrace();
            emojis = null;
        }
        return emojis;
    }
}
