/*
 * Stores and loads emoticon sets, each a named grid layout together with its emoticons, through
 * the same content provider EmoticonsDBUtil uses. insertEmoticonSet writes the set's layout row
 * and then passes each emoticon to EmoticonsDBUtil.insertEmoticonBean under the set's name. The
 * two query methods read set rows and, for each non-empty name, fetch the member emoticons with
 * EmoticonsDBUtil.queryEmoticonBeanList. The set name is the only link between a set row and its
 * emoticons, so it must be identical at insert and at query time.
 */
package com.mz.smartpaw.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.yf.smart.smartpawkeyboard.bean.EmoticonBean;
import com.yf.smart.smartpawkeyboard.bean.EmoticonSetBean;

import java.util.ArrayList;
import java.util.List;

public class EmoticonsSetDBUtil {
    private final static String TAG = EmoticonsSetDBUtil.class.getSimpleName();

    /**
     * The add and get paths sit under the same provider authority as EmoticonsDBUtil's URIs.
     */
    private static final String ADD_EMOTICON_SET_URL="content://com.android.smartpaw.datacontentprovider/add_emoticon_set";
    private static final String GET_EMOTICON_SET_URL="content://com.android.smartpaw.datacontentprovider/get_emoticon_set";

    private static EmoticonsSetDBUtil mEmoticonsSetDBUtil;


    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static EmoticonsSetDBUtil getInstance(){
        if(null==mEmoticonsSetDBUtil){
            synchronized (EmoticonsSetDBUtil.class) {
                mEmoticonsSetDBUtil=new EmoticonsSetDBUtil();
            }
        }
        return mEmoticonsSetDBUtil;
    }

    private EmoticonsSetDBUtil() {
    }


    /**
     * Builds the same four columns EmoticonsDBUtil.insertEmoticonBean writes, so the results can
     * be gathered into an array for insertEmoticonBeans. A null bean yields null, while setName is
     * stored as given, null included.
     */
    public ContentValues createEmoticonSetContentValues(EmoticonBean bean,String setName){
        if(bean==null){
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(DBConstant.EVENTTYPE, bean.getEventType());
        values.put(DBConstant.CONTENT, bean.getContent());
        values.put(DBConstant.ICONURI, bean.getIconUri());
        values.put(DBConstant.EMOTICONSET_NAME,setName);

        return values;
    }

    /**
     * 插入表情集
     * @param mContext
     * @param bean
     */
    public void insertEmoticonSet(Context mContext,EmoticonSetBean bean){
        if(null==bean||null==mContext){
            return;
        }
        // An empty name is rejected because the name is what links the set row to its emoticons,
        // and both query methods skip loading emoticons for an empty name.
        if(TextUtils.isEmpty(bean.getName())){

            return;
        }
        ContentValues values=new ContentValues();
        values.put(DBConstant.NAME, bean.getName());
        values.put(DBConstant.LINE,bean.getLine());
        values.put(DBConstant.ROW,bean.getRow());
        values.put(DBConstant.ICONURI, bean.getIconUri());
        values.put(DBConstant.ICONNAME, bean.getIconName());
        // The flag is stored as 1 or 0, and the query methods turn only 1 back into true.
        values.put(DBConstant.ISSHOWDELBTN, bean.isShowDelBtn()==true?1:0);
        values.put(DBConstant.ITEMPADDING, bean.getItemPadding());
        values.put(DBConstant.HORIZONTALSPACING, bean.getHorizontalSpacing());
        values.put(DBConstant.VERTICALSPACING, bean.getVerticalSpacing());
        // The set row is written first, then each emoticon with its own provider insert, so a set
        // of 20 emoticons costs 21 inserts.
        mContext.getContentResolver().insert(Uri.parse(ADD_EMOTICON_SET_URL), values);

        List<EmoticonBean> list=bean.getEmoticonList();
        // A null emoticon list still leaves the set row written, with no emoticons under its name.
        if(list!=null){
            String emoticonset_name=bean.getName();
            for(int i=0;i<list.size();i++){
                EmoticonsDBUtil.getInstance().insertEmoticonBean(mContext, list.get(i), emoticonset_name);
            }
        }


    }



    /**
     * Reads every set row in cursor order and makes one more provider query per set for its
     * emoticons, so n sets cost n+1 queries. Returns an empty list, never null.
     */
    public List<EmoticonSetBean> queryAllEmoticonSet(Context mContext){
        List<EmoticonSetBean> emoticonSetlist=new ArrayList<EmoticonSetBean>();
        if (null == mContext) {
            return emoticonSetlist;
        }
        Cursor cursor = mContext.getContentResolver().query(Uri.parse(GET_EMOTICON_SET_URL), null, null,
                null, null);
        if (null != cursor && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String name=cursor.getString(cursor.getColumnIndex(DBConstant.NAME));
                int line=cursor.getInt(cursor.getColumnIndex(DBConstant.LINE));
                int row=cursor.getInt(cursor.getColumnIndex(DBConstant.ROW));
                String iconUri=cursor.getString(cursor.getColumnIndex(DBConstant.ICONURI));
                String iconName=cursor.getString(cursor.getColumnIndex(DBConstant.ICONNAME));
                int itemPadding=cursor.getInt(cursor.getColumnIndex(DBConstant.ITEMPADDING));
                int horizontalSpacing=cursor.getInt(cursor.getColumnIndex(DBConstant.HORIZONTALSPACING));
                int verticalSpacing=cursor.getInt(cursor.getColumnIndex(DBConstant.VERTICALSPACING));
                int isshow=cursor.getInt(cursor.getColumnIndex(DBConstant.ISSHOWDELBTN));
                // Only a stored 1 means true; 0 or any other number means false.
                boolean isShowDelBtn=isshow==1?true:false;

                List<EmoticonBean> emoticonlist=null;
                // An empty name leaves the set with a null emoticon list. A non-empty name always
                // gets a non-null list, which may be empty.
                if(!TextUtils.isEmpty(name)){
                    emoticonlist=EmoticonsDBUtil.getInstance().queryEmoticonBeanList(mContext, name);
                }
                if(emoticonlist!=null){
                    int everyPageMaxSum = line*row -(isShowDelBtn?1:0);	// 每页显示的最多数目
                    int pageSum = (int) Math.ceil((double) emoticonlist.size() / everyPageMaxSum);	// 总页数
                }
                // The constructor arguments follow this order: name, line, row, icon URI, icon
                // name, flag, padding, horizontal spacing, vertical spacing, emoticons. It differs
                // from the order the columns were read, so keep to it when adding fields.
                EmoticonSetBean emoticonSet=new EmoticonSetBean(name, line, row, iconUri, iconName, isShowDelBtn, itemPadding, horizontalSpacing, verticalSpacing, emoticonlist);
                emoticonSetlist.add(emoticonSet);
            }
        }
        if (null != cursor) {
            cursor.close();
        }
        return emoticonSetlist;
    }


    /**
     * 根据名称查询一个表情集
     * @return
     */
    public List<EmoticonSetBean> queryEmoticonSet(Context mContext,String name){
        List<EmoticonSetBean> emoticonSetlist=new ArrayList<EmoticonSetBean>();
        if (null == mContext||TextUtils.isEmpty(name)) {
            return emoticonSetlist;
        }
        // Uses the same URI as queryAllEmoticonSet but passes the name as the only selection
        // argument with a null selection string, so narrowing the rows to one name depends on the
        // provider using that argument.
        Cursor cursor = mContext.getContentResolver().query(Uri.parse(GET_EMOTICON_SET_URL), null, null,
                new String[]{name}, null);
        if (null != cursor && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String emoticonset_name=cursor.getString(cursor.getColumnIndex(DBConstant.NAME));
                int line=cursor.getInt(cursor.getColumnIndex(DBConstant.LINE));
                int row=cursor.getInt(cursor.getColumnIndex(DBConstant.ROW));
                String iconUri=cursor.getString(cursor.getColumnIndex(DBConstant.ICONURI));
                String iconName=cursor.getString(cursor.getColumnIndex(DBConstant.ICONNAME));
                int isshow=cursor.getInt(cursor.getColumnIndex(DBConstant.ISSHOWDELBTN));
                boolean isShowDelBtn=isshow==1?true:false;
                int itemPadding=cursor.getInt(cursor.getColumnIndex(DBConstant.ITEMPADDING));
                int horizontalSpacing=cursor.getInt(cursor.getColumnIndex(DBConstant.HORIZONTALSPACING));
                int verticalSpacing=cursor.getInt(cursor.getColumnIndex(DBConstant.VERTICALSPACING));


                List<EmoticonBean> emoticonlist=null;
                if(!TextUtils.isEmpty(emoticonset_name)){
                    // Emoticons are looked up by the name read from the row, not by the name
                    // argument, so they always match the set row they are attached to.
                    emoticonlist=EmoticonsDBUtil.getInstance().queryEmoticonBeanList(mContext, emoticonset_name);
                }
                if(emoticonlist!=null){
                    int everyPageMaxSum = line*row -(isShowDelBtn?1:0);	// 每页显示的最多数目
                    int pageSum = (int) Math.ceil((double) emoticonlist.size() / everyPageMaxSum);	// 总页数
                }

                EmoticonSetBean emoticonSet=new EmoticonSetBean(emoticonset_name, line, row, iconUri, iconName, isShowDelBtn, itemPadding, horizontalSpacing, verticalSpacing, emoticonlist);
                emoticonSetlist.add(emoticonSet);
            }
        }
        // The cursor is closed on every path once the sets are built, including when it returned
        // no rows.
        if (null != cursor) {
            cursor.close();
        }
        return emoticonSetlist;
    }

}
