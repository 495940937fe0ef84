/*
 * Shows breeds as an alphabetical list split into sections, with pinned letter headers and a
 * single selected breed. updateData gives each breed a first-letter abbr, sorts the list with
 * BreedComparator and then builds flat Item rows: one SECTION header for each distinct letter,
 * followed by that letter's ITEM rows. letters and listPosition keep the section order and sizes
 * for index navigation. The selection is kept in three places, the checked flag, the index field
 * and breedModelByIndex, and each selection is also pushed to InfoEditUtil. A row tap updates all
 * of these, then notifies the listener and redraws.
 */
package com.jalsatix.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.mz.smartpaw.R;
import com.mz.smartpaw.models.BreedModel;
import com.mz.smartpaw.utils.InfoEditUtil;
import com.mz.smartpaw.utils.comparator.BreedComparator;
import com.mz.smartpaw.widgets.PinnedSectionListView;
import com.yf.language.lib.LanguageUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;

public class BreedListAdapter extends ArrayAdapter<BreedListAdapter.Item> implements PinnedSectionListView.PinnedSectionListAdapter {

    private final static String TAG = BreedListAdapter.class.getName();
    /**
     * Distinct section letters in order of first appearance in the sorted list. They are rebuilt
     * by every updateData call.
     */
    private List<String> letters;
    private Context context;
    /**
     * The check icon made visible most recently. A tap hides it before showing the tapped row's
     * icon, so only one tick appears on screen.
     */
    private ImageView lastChecked;
    private List<BreedModel> list;
    private OnItemClickListener onItemClickListener;
    /**
     * Number of breeds in each section, in the same order as letters.
     */
    private List<Integer> listPosition = new ArrayList<Integer>();
    /**
     * Maps each breed's position in the sorted list to the breed. It is filled by updateData and
     * searched by getBreedModelIndex.
     */
    private HashMap<Integer, BreedModel> breedModelByIndex = new HashMap<>();
    /**
     * Sorted-list position of the checked breed. It starts at 0 and is moved only by updateData
     * (when checkitem is true) and by row taps.
     */
    private int index = 0;

    public BreedListAdapter(Context context, int resource,
                            int textViewResourceId, List<BreedModel> list,boolean checkitem) {
        super(context, resource, textViewResourceId);
        this.context = context;
        this.list = list;
        updateData(list,checkitem);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<String> getLetters() {
        return (letters != null) ? letters : new ArrayList<String>();
    }

    /**
     * Adds up the rows of each earlier section: its breed count plus one header row. Example: with
     * section sizes [3, 2, 4], section 2 starts at (3+1)+(2+1)=7 and section 0 starts at 0. Any
     * section number that is not below the number of sections returns 0.
     */
    public int getSectionPosition(int section) {
        int position = 0;
        if (section < listPosition.size()) {
            for (int i = 0; i < section; i++) {
                position += listPosition.get(i) + 1;
            }
        }
        return position;
    }

    /**
     * Linear search over letters. It returns the section number, or -1 when the letter has no
     * section.
     */
    public int getPositionForSection(String letter) {
        for (int i = 0; i < letters.size(); ++i) {
            if (letters.get(i).equals(letter)) {
                return i;
            }
        }

        return -1;
    }

    public void getSelection(int i) {
    }

    /**
     * The Matcher is built once from the key, so the same branch is chosen for every breed. A key
     * that is exactly one character in U+4E00 to U+9FA5 must appear in the breed's vname. Any
     * other key, including longer Chinese text, is converted to pinyin and upper-cased, and must
     * occur inside the pinyin of the breed's vname.
     */
    public static List<BreedModel> getSearchModels(String key, List<BreedModel> allModels) {
        List<BreedModel> models = new ArrayList<BreedModel>();
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(key);
        for (BreedModel model : allModels) {
            if (m.matches()) {
                if (!TextUtils.isEmpty(model.vname) && model.vname.contains(key)) {
                    models.add(model);
                }
            } else {
                String pinyin = Pinyin.toPinyin(model.vname, "");
                String keypinyin = Pinyin.toPinyin(key, "");
                if (!TextUtils.isEmpty(pinyin) && pinyin.contains(keypinyin.toUpperCase())) {
                    models.add(model);
                }
            }

        }
        return models;
    }


    /**
     * Takes the first character of vname. If pinyin4j returns readings for it, abbr is the first
     * letter of the first reading when that letter is A-Z. If no readings come back, abbr is the
     * character itself, upper-cased, when it is A-Z. Every other case, including an empty vname,
     * gets "#". Example: "Akita" gets "A" and a name starting with "3" gets "#".
     */
    private void setFirstLetter(List<BreedModel> list) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                BreedModel mBreedModel = list.get(i);
                if (mBreedModel != null) {
                    if (!TextUtils.isEmpty(mBreedModel.vname)) {
                        String[] pinyinArr = PinyinHelper.toHanyuPinyinStringArray(mBreedModel.vname.charAt(0));
                        if (pinyinArr != null && pinyinArr.length > 0) {
                            // Only the first reading is used, so a character with several readings
                            // is filed under its first listed one.
                            String pinyin = pinyinArr[0];
                            if (!TextUtils.isEmpty(pinyin)) {
                                String firstLetter = pinyin.substring(0, 1).toUpperCase();
                                if (firstLetter.matches("[A-Z]")) {
                                    mBreedModel.abbr = firstLetter;
                                } else {
                                    mBreedModel.abbr = "#";
                                }
                            } else {
                                mBreedModel.abbr = "#";
                            }
                        } else {
                            String firstLetter = mBreedModel.vname.substring(0, 1).toUpperCase();
                            if (firstLetter.matches("[A-Z]")) {
                                mBreedModel.abbr = firstLetter;
                            } else {
                                mBreedModel.abbr = "#";
                            }
                        }
                    } else {
                        mBreedModel.abbr = "#";
                    }
                }
            }
        }
    }

    /**
     * Sorts the given list in place, so the caller's list order changes too. When checkitem is
     * true, only the first breed is checked, and only if its vname is non-empty; that breed is
     * also stored in InfoEditUtil. When checkitem is false, every breed is unchecked.
     */
    public void updateData(List<BreedModel> list,boolean checkitem) {
        this.list = list;
        setFirstLetter(list);
        Collections.sort(list, new BreedComparator());
        List<Item> itemList = new ArrayList<>();
        letters = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            letters.add(list.get(i).abbr);
            if(checkitem){
                if(!TextUtils.isEmpty(list.get(0).vname) && i ==0){
                    list.get(i).checked =true;
                    index = i;
                    InfoEditUtil.getInstance().setBreedModel(list.get(0));
                }else{
                    list.get(i).checked =false;
                }
            }else{
                list.get(i).checked =false;
            }
            breedModelByIndex.put(i, list.get(i));
        }

        // The LinkedHashSet removes repeated letters and keeps their first-appearance order. For
        // example [A, A, B, A] becomes [A, B].
        letters = new ArrayList<>(new LinkedHashSet<String>(letters));

        listPosition.clear();
        // For each letter the whole list is scanned. The first match adds the SECTION header,
        // every match adds an ITEM row, and the match count goes into listPosition. Example: abbrs
        // [A, A, B] give rows [A, breed0, breed1, B, breed2] and listPosition [2, 1].
        for (int i = 0; i < letters.size(); i++) {
            int position = 0;
            boolean fristLetterIsAdd = true;
            for (int j = 0; j < list.size(); j++) {
                if (TextUtils.equals(letters.get(i), list.get(j).abbr)) {
                    if (fristLetterIsAdd) {
                        itemList.add(new BreedListAdapter.Item(BreedListAdapter.Item.SECTION, letters.get(i)));
                        fristLetterIsAdd= false;
                    }
                    itemList.add(new BreedListAdapter.Item(BreedListAdapter.Item.ITEM, list.get(j)));
                    position++;
                }
            }
            listPosition.add(position);
        }
        // Replaces the ArrayAdapter's current rows with the new ones.
        generateDataset(itemList, true);
    }

    public void generateDataset(List<BreedListAdapter.Item> list, boolean clear) {
        if (clear)
            clear();

        for (int i = 0; i < list.size(); i++)
            add(list.get(i));
    }

    /**
     * Header rows are inflated fresh every time and do not use convertView. Breed rows reuse
     * convertView through the ViewHolder stored in its tag, which depends on getItemViewType
     * keeping the two row types apart.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final BreedListAdapter.Item item = getItem(position);
        final ViewHolder holder;
        if (item != null) {
            if (item.type == BreedListAdapter.Item.SECTION) {
                String letter = (String) item.obj;
                convertView = LayoutInflater.from(context).inflate(R.layout.area_list_header, null);
                TextView txtLetter = (TextView) convertView.findViewById(R.id.txtLetter);
                if (!TextUtils.isEmpty(letter)) {
                    txtLetter.setText(letter);
                }
            } else if (item.type == BreedListAdapter.Item.ITEM) {
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.area_list_item, null);
                    // The arrow is hidden, and the check-icon view, held as imgArrow, is shown
                    // only on the checked breed.
                    convertView.findViewById(R.id.imgArrow).setVisibility(View.GONE);
                    holder.imgArrow = (ImageView) convertView.findViewById(R.id.imgCheck);
                    holder.imgArrow.setImageResource(R.drawable.icon_checked);
                    holder.imgArrow.setVisibility(View.GONE);
                    holder.lilMain = (LinearLayout) convertView.findViewById(R.id.lilMain);
                    holder.txtName = (TextView) convertView.findViewById(R.id.txtName);
                    holder.txtNameEn = (TextView) convertView.findViewById(R.id.txtNameEn);
                    convertView.setTag(holder);

                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                if (list != null) {
                    final BreedModel mBreedModel = (BreedModel) item.obj;
                    if (mBreedModel != null) {
                        if (!TextUtils.isEmpty(mBreedModel.vname)) {
                            holder.txtName.setText(mBreedModel.vname);
                        } else {
                            holder.txtName.setText("");
                        }

                        // The English name line shows only for language types 0 and 1, and only
                        // when vname_en is non-empty.
                        int type = LanguageUtil.getLanguageTypeToLabel(context);
                        if (type == 0 || type == 1) {
                            holder.txtNameEn.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(mBreedModel.vname_en)) {
                                holder.txtNameEn.setText(mBreedModel.vname_en);
                            } else {
                                holder.txtNameEn.setVisibility(View.GONE);
                            }
                        } else {
                            holder.txtNameEn.setVisibility(View.GONE);
                        }

                        // Binding a checked row also stores its icon as lastChecked and sends the
                        // breed to InfoEditUtil again, so the stored selection follows the row
                        // that is drawn.
                        if (mBreedModel.checked) {
                            holder.imgArrow.setVisibility(View.VISIBLE);
                            lastChecked = holder.imgArrow;
                            InfoEditUtil.getInstance().setBreedModel(mBreedModel);
                        } else {
                            holder.imgArrow.setVisibility(View.GONE);
                        }

                        // On tap, the breed at the old index is unchecked, and the tapped breed's
                        // sorted position is found and checked. The tick moves at once; then the
                        // listener gets the new index and notifyDataSetChanged redraws from the
                        // checked flags. setOnItemClickListener must have been called before any
                        // tap.
                        holder.lilMain.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                breedModelByIndex.get(index).checked = false;
                                index = getBreedModelIndex(mBreedModel);
                                breedModelByIndex.get(index).checked = true;
                                InfoEditUtil.getInstance().setBreedModel(mBreedModel);
                                if (lastChecked != null) {
                                    lastChecked.setVisibility(View.GONE);
                                }
                                holder.imgArrow.setVisibility(View.VISIBLE);
                                lastChecked = holder.imgArrow;
                                onItemClickListener.OnItemClick(index);
                                notifyDataSetChanged();
                            }
                        });
                    }
                }
            }
        }

        return convertView;
    }

    /**
     * One flat row. SECTION rows hold the letter String in obj and ITEM rows hold a BreedModel.
     */
    class Item {

        public static final int SECTION = 1;
        public static final int ITEM = 0;
        public final Object obj;
        public final int type;
        public int sectionPosition;
        public int listPosition;

        public Item(int type, Object obj) {
            this.type = type;
            this.obj = obj;
        }

        @Override
        public String toString() {
            return obj.toString();
        }

    }

    /**
     * Two view types, matching the Item type values 0 and 1; ListView needs each type to lie in 0
     * to getViewTypeCount() - 1.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).type;
    }

    /**
     * Only header rows are pinned while scrolling.
     */
    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == BreedListAdapter.Item.SECTION;
    }


    class ViewHolder {
        public LinearLayout lilMain;
        public TextView txtName;
        public TextView txtNameEn;
        public ImageView imgArrow;

        public ViewHolder() {

        }
    }

    public interface OnItemClickListener {
        public void OnItemClick(int index);
    }

    /**
     * Returns the key whose breed equals the given one according to BreedModel.equals. It returns
     * 0 when no breed matches.
     */
    private int getBreedModelIndex(BreedModel breedModel){
        int postion =0;
        for(Integer integer :breedModelByIndex.keySet()){
            if(breedModelByIndex.get(integer).equals(breedModel)){
                postion = integer;
                break;
            }
        }
        return postion;
    }
}
