/*
 * Builds a screen for sharing one product: a main picture passed in by path, up to four extra
 * product pictures, and editable text lines for price, coupon price, extra savings and invite
 * code. initWidgets reads the two intent extras, fills the texts, and calls setImagesList to build
 * the picture list and show one frame per extra picture. It then wires every click handler.
 * Per-picture boolean flags and the selected state of five check icons record which pictures are
 * chosen; the save and share buttons turn those flags into a path list for ShareManager or the
 * share popup. Progress and result of those jobs come back as EventBus events handled on the main
 * thread.
 */
package com.jalsatix.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.jalsatix.bean.OrdersBean;
import com.jalsatix.bean.UserDetailsModel;
import com.jalsatix.modle.IOrderManager;
import com.jalsatix.shareimages.ShareManager;
import com.jalsatix.utils.CommonUtils;
import com.mz.smartpaw.R;
import com.mz.smartpaw.models.event.ShareMultiplePicEvent;
import com.mz.smartpaw.struct.ActivityBase;
import com.mz.smartpaw.utils.DialogUtils;
import com.mz.smartpaw.utils.ImageLoaderUtil;
import com.mz.smartpaw.utils.MyLog;
import com.mz.smartpaw.utils.SharedPreferencesUtil;
import com.mz.smartpaw.utils.statebar.Eyes;
import com.mz.smartpaw.utils.statebar.StatusBarUtils;
import com.mz.smartpaw.widgets.PetCircleDetailImagePopWin;
import com.mz.smartpaw.widgets.SharePhotoPopupWindow;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareActivity extends ActivityBase implements View.OnClickListener {

    private static final String TAG = ShareActivity.class.getSimpleName();

    /**
     * Intent extra keys: the first holds the main picture's path or URL as a String, the second a
     * Serializable OrdersBean with the product data.
     */
    public static final String SHEREBIGFIlEPATH               = "sharebigpath";
    public static final String SHEREPRODUCTDETAILMODE         = "ProductDetailMode";

    private ImageView                share_big_img,
                                     share_show_shouyi_img,
                                     imgLeft,
                                     share_small_img_1,
                                     share_small_img_2,
                                     share_small_img_3,
                                     share_small_img_4,
                                     share_show_invitecode_img,
                                     share_big_img_check,
                                     share_small_img_1_check,
                                     share_small_img_2_check,
                                     share_small_img_3_check,
                                     share_small_img_4_check;
    private TextView                 share_txt_select_num,
                                     zhucema_txt_line;
    private String                   sharebigpath       = "";
    private EditText                 title_txt,
                                     shoujia_txt,
                                     quanhoujia_txt,
                                     jiesheng_txt,
                                     share_copy_this_txt,
                                     zhucema_txt;
    private LinearLayout             ll_share_show_shouyi,ll_share_show_invitecode;
    private RelativeLayout           rl_share_big_img_check,rl_share_small_img_1_check,rl_share_small_img_2_check,
                                     rl_share_small_img_3_check,rl_share_small_img_4_check;
    /**
     * Product read from the intent in initWidgets; every text line and the extra pictures come
     * from it.
     */
    public OrdersBean                productDetailMode  = null;
    /**
     * Holds the five check icons in picture order (main, then extras 1 to 4), so getSelectedNum
     * can count them by their selected state.
     */
    private ImageView[]              stateArray;
    private FrameLayout              first_image_FrameLayout,
                                     second_image_FrameLayout,
                                     third_image_FrameLayout,
                                     forth_img_FrameLayout;
    private UserDetailsModel         userDetailsModel;
    /**
     * All viewable pictures in display order: index 0 is the main picture and index k is
     * small_images[k-1], so openPhotoView positions and the images.get(k) calls in the save and
     * share handlers share one numbering.
     */
    private ArrayList<String>        images             = new ArrayList<>();
    /**
     * Paths of the currently ticked pictures, rebuilt from scratch on each save or share click.
     */
    private ArrayList<String>        shareimags         = new ArrayList<>();
    private PetCircleDetailImagePopWin petCircleDetailImagePopWin;
    private SharePhotoPopupWindow sharePhotoPopupWindow;
    private ShareManager shareManager;
    /**
     * Tick flags for each picture. The main picture's flag is set true in setImagesList; an extra
     * picture's flag can only turn true while its frame is visible.
     */
    private boolean                  share_big_img_check_status         = false,
                                     share_small_img_1_check_status     = false,
                                     share_small_img_2_check_status     = false,
                                     share_small_img_3_check_status     = false,
                                     share_small_img_4_check_status     = false;
    private Context                 mContext;
    /**
     * Pieces of the copied command text keyed 1 to 8; the LinkedHashMap keeps insertion order, so
     * removing keys drops lines without reordering the rest.
     */
    LinkedHashMap<Integer,String>   strList;
    @Autowired
    protected IOrderManager orderManager;
    private String                  mCopyContent = "";
    /**
     * Set by oneKeySave so that the next HIDDENDILOAG event shows the "saved" toast once and then
     * clears it; share results do not set it, so they do not trigger that toast.
     */
    boolean isOneKeySave = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so ShareMultiplePicEvent posts reach only
        // a live activity; removing either half breaks that pairing.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        // Clears the inherited isAddTitleBar flag as a side effect of supplying the layout, since
        // this screen uses its own title row with imgLeft and txtTitle.
        isAddTitleBar = false;
        return R.layout.activity_share;
    }

    @Override
    protected void initWidgets() {
        mContext = this;
        //传递过来的数据
        sharebigpath = getIntent().getStringExtra(SHEREBIGFIlEPATH);
        // Both extras are read before any view is filled. productDetailMode may be null here,
        // which the text block below checks.
        productDetailMode = (OrdersBean)getIntent().getSerializableExtra(SHEREPRODUCTDETAILMODE);
        //绑定Layout里面的控件
        share_big_img = (ImageView)findViewById(R.id.share_big_img);
        imgLeft = (ImageView)findViewById(R.id.imgLeft);
        ((TextView)findViewById(R.id.txtTitle)).setText(getString(R.string.createsharestr));

        share_small_img_1 = (ImageView)findViewById(R.id.share_small_img_1);
        share_small_img_2 = (ImageView)findViewById(R.id.share_small_img_2);
        share_small_img_3 = (ImageView)findViewById(R.id.share_small_img_3);
        share_small_img_4 = (ImageView)findViewById(R.id.share_small_img_4);

        rl_share_big_img_check = (RelativeLayout)findViewById(R.id.rl_share_big_img_check);
        rl_share_small_img_1_check = (RelativeLayout)findViewById(R.id.rl_share_small_img_check_1);
        rl_share_small_img_2_check = (RelativeLayout)findViewById(R.id.rl_share_small_img_check_2);
        rl_share_small_img_3_check = (RelativeLayout)findViewById(R.id.rl_share_small_img_check_3);
        rl_share_small_img_4_check = (RelativeLayout)findViewById(R.id.rl_share_small_img_check_4);

        share_big_img_check = (ImageView)findViewById(R.id.share_big_img_check);
        share_small_img_1_check = (ImageView)findViewById(R.id.share_small_img_check_1);
        share_small_img_2_check = (ImageView)findViewById(R.id.share_small_img_check_2);
        share_small_img_3_check = (ImageView)findViewById(R.id.share_small_img_check_3);
        share_small_img_4_check = (ImageView)findViewById(R.id.share_small_img_check_4);
        share_txt_select_num = (TextView)findViewById(R.id.share_txt_select_num);
        // Order matters: index 0 is the main picture's check and 1 to 4 the extras, matching the
        // images list numbering.
        stateArray = new ImageView[5];
        stateArray[0]=share_big_img_check;
        stateArray[1]=share_small_img_1_check;
        stateArray[2]=share_small_img_2_check;
        stateArray[3]=share_small_img_3_check;
        stateArray[4]=share_small_img_4_check;

        share_show_shouyi_img = (ImageView)findViewById(R.id.share_show_shouyi_img);
        jiesheng_txt = (EditText)findViewById(R.id.jiesheng_txt);
        // This id comes from the R class of the com.hys.utils package, not from this app's R.
        title_txt = (EditText)findViewById(com.hys.utils.R.id.title);
        shoujia_txt = (EditText)findViewById(R.id.shoujia);
        quanhoujia_txt = (EditText)findViewById(R.id.quanhoujia_txt);
        share_copy_this_txt = (EditText)findViewById(R.id.share_copy_this_txt);

        first_image_FrameLayout = (FrameLayout)findViewById(R.id.first_image_FrameLayout);
        second_image_FrameLayout = (FrameLayout)findViewById(R.id.second_image_FrameLayout);
        third_image_FrameLayout = (FrameLayout)findViewById(R.id.third_image_FrameLayout);
        forth_img_FrameLayout = (FrameLayout)findViewById(R.id.forth_img_FrameLayout);

        ll_share_show_shouyi = (LinearLayout)findViewById(R.id.ll_share_show_shouyi);

        ll_share_show_invitecode = (LinearLayout)findViewById(R.id.ll_share_show_invitecode);
        share_show_invitecode_img = (ImageView)findViewById(R.id.share_show_invitecode_img);
        zhucema_txt = (EditText)findViewById(R.id.zhucema_txt);
        zhucema_txt_line = (TextView)findViewById(R.id.zhucema_txt_line);
        strList = new LinkedHashMap<>();

        userDetailsModel = SharedPreferencesUtil.getUserInfo(this);

        // Marks the main check icon selected before the first count, so the label starts at one
        // picture, matching the true flag setImagesList sets for the main picture.
        share_big_img_check.setSelected(true);
        showSelectedNum();
        if (productDetailMode != null) {
            // Commission is first computed on the sale price alone. This parse is not inside the
            // try below, so a non-numeric zk_final_price throws here.
            float yongjin = CommonUtils.getCommission(this, Float.parseFloat(productDetailMode.zk_final_price),
                    productDetailMode.commission_rate);
            // With a coupon, commission is recomputed on the price after the coupon, e.g. price
            // "100" and coupon "20" give getCommission on 80. If either parse fails the exception
            // is printed and the price-only value is kept.
            if(!TextUtils.isEmpty(productDetailMode.coupon_amount)){
                try{
                    yongjin = CommonUtils.getCommission(this, Float.parseFloat(productDetailMode.zk_final_price)- Float.parseFloat(productDetailMode.coupon_amount),
                            productDetailMode.commission_rate);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // A zero commission hides the reward view entirely instead of showing a zero amount.
            if(yongjin == 0F){
                findViewById(R.id.jiangli).setVisibility(View.GONE);
            }else{
                findViewById(R.id.jiangli).setVisibility(View.VISIBLE);
            }
            title_txt.setText(productDetailMode.title);

            shoujia_txt.setText("【在售价】 "+productDetailMode.zk_final_price+"元");
            quanhoujia_txt.setText("【券后价】 "+CommonUtils.getFloalPrice(productDetailMode.zk_final_price,productDetailMode.coupon_amount)+"元");
            // DecimalFormat "0.00" always prints two decimals, e.g. 3.5 becomes "3.50" and 0.125
            // becomes "0.12" under the default half-even rounding.
            jiesheng_txt.setText("【用美值再省】 " + new DecimalFormat("0.00").format(yongjin) + "元");

            // Without stored user info the invite code line keeps its layout text.
            if(userDetailsModel != null){
                zhucema_txt.setText("【注册邀请码】"+userDetailsModel.code);
            }

            // The share_copy_this_tips_str resource is a format string whose single placeholder
            // receives the product's model text.
            share_copy_this_txt.setText(String.format(mContext.getString(R.string.share_copy_this_tips_str),productDetailMode.model));
        }
        //设置数据源
        setImagesList();

        TextView btn_copy_command = (TextView)findViewById(R.id.btn_copy_command);
        TextView btn_share_imag = (TextView)findViewById(R.id.btn_share_imag);
        TextView share_save = (TextView)findViewById(R.id.share_save);

        TextView share_copy_kouling_title = (TextView)findViewById(R.id.share_copy_kouling_title);
        // Save collects ticked paths in picture order and hands them to oneKeySave; with nothing
        // ticked the click does nothing and shows no message.
        share_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(shareimags.size() >0){
                    shareimags.clear();
                }
                if(share_big_img_check_status){
                    shareimags.add(sharebigpath);
                }
                if(share_small_img_1_check_status){
                    // Safe to index because this flag can only be true if frame 1 was visible,
                    // which setImagesList does only when small_images has at least one entry,
                    // giving images at least two elements.
                    shareimags.add(images.get(1));
                }
                if(share_small_img_2_check_status){
                    shareimags.add(images.get(2));
                }
                if(share_small_img_3_check_status){
                    shareimags.add(images.get(3));
                }
                if(share_small_img_4_check_status){
                    shareimags.add(images.get(4));
                }
                if(shareimags.size() >0 ){
                    oneKeySave(shareimags);
                }
            }
        });
        share_copy_kouling_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //复制素材
                CommonUtils.copyTextToClipboard(getBaseContext(),share_copy_this_txt.getText().toString());
            }
        });


        share_big_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position passed is the index into images: 0 for the main picture and 1 to 4
                // for the extras.
                openPhotoView(view,0);
            }
        });
        share_small_img_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPhotoView(view,1);
            }
        });
        share_small_img_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPhotoView(view,2);
            }
        });
        share_small_img_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPhotoView(view,3);
            }
        });
        share_small_img_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPhotoView(view,4);
            }
        });
        rl_share_big_img_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the flag, swaps the icon and mirrors the flag into the selected state,
                // which is what showSelectedNum counts; the main picture needs no visibility check
                // because it is always present.
                if(share_big_img_check_status){
                    share_big_img_check_status = false;
                    share_big_img_check.setImageResource(R.drawable.icon_check_small);
                }else{
                    share_big_img_check_status = true;
                    share_big_img_check.setImageResource(R.drawable.icon_checked_small);
                }
                share_big_img_check.setSelected(share_big_img_check_status);
                showSelectedNum();

            }
        });
        rl_share_small_img_1_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click on a hidden frame changes nothing, so a missing extra picture can never
                // be ticked; the selected state and label are still refreshed from the unchanged
                // flag.
                if(first_image_FrameLayout.getVisibility() == View.VISIBLE){
                    if(share_small_img_1_check_status){
                        share_small_img_1_check_status = false;
                        share_small_img_1_check.setImageResource(R.drawable.icon_check_small);
                    }else{
                        share_small_img_1_check_status = true;
                        share_small_img_1_check.setImageResource(R.drawable.icon_checked_small);
                    }
                }
                share_small_img_1_check.setSelected(share_small_img_1_check_status);
                showSelectedNum();

            }
        });
        rl_share_small_img_2_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(second_image_FrameLayout.getVisibility() == View.VISIBLE){
                    if(share_small_img_2_check_status){
                        share_small_img_2_check_status = false;
                        share_small_img_2_check.setImageResource(R.drawable.icon_check_small);
                    }else{
                        share_small_img_2_check_status = true;
                        share_small_img_2_check.setImageResource(R.drawable.icon_checked_small);
                    }
                }
                share_small_img_2_check.setSelected(share_small_img_2_check_status);
                showSelectedNum();

            }
        });
        rl_share_small_img_3_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(third_image_FrameLayout.getVisibility() == View.VISIBLE){
                    if(share_small_img_3_check_status){
                        share_small_img_3_check_status = false;
                        share_small_img_3_check.setImageResource(R.drawable.icon_check_small);
                    }else{
                        share_small_img_3_check_status = true;
                        share_small_img_3_check.setImageResource(R.drawable.icon_checked_small);
                    }
                }
                share_small_img_3_check.setSelected(share_small_img_3_check_status);
                showSelectedNum();

            }
        });
        rl_share_small_img_4_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(forth_img_FrameLayout.getVisibility() == View.VISIBLE){
                    if(share_small_img_4_check_status){
                        share_small_img_4_check_status = false;
                        share_small_img_4_check.setImageResource(R.drawable.icon_check_small);
                    }else{
                        share_small_img_4_check_status = true;
                        share_small_img_4_check.setImageResource(R.drawable.icon_checked_small);
                    }
                }
                share_small_img_4_check.setSelected(share_small_img_4_check_status);
                showSelectedNum();

            }
        });
        ll_share_show_shouyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Visibility of the savings line is the state itself: the copy button below
                // includes this line only while it is visible.
                if(jiesheng_txt.getVisibility() == View.VISIBLE){
                    share_show_shouyi_img.setImageResource(R.drawable.icon_check_small);
                    jiesheng_txt.setVisibility(View.GONE);
                }else{
                    share_show_shouyi_img.setImageResource(R.drawable.icon_checked_small);
                    jiesheng_txt.setVisibility(View.VISIBLE);
                }
            }
        });

        ll_share_show_invitecode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The invite code and its separator line are shown or hidden together; the copy
                // button reads zhucema_txt's visibility to decide whether keys 5 and 6 go into the
                // text.
                if(zhucema_txt.getVisibility() == View.VISIBLE){
                    share_show_invitecode_img.setImageResource(R.drawable.icon_check_small);
                    zhucema_txt_line.setVisibility(View.GONE);
                    zhucema_txt.setVisibility(View.GONE);
                }else{
                    share_show_invitecode_img.setImageResource(R.drawable.icon_checked_small);
                    zhucema_txt_line.setVisibility(View.VISIBLE);
                    zhucema_txt.setVisibility(View.VISIBLE);
                }
            }
        });


        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btn_copy_command.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click rebuilds the map, so edits made in the text fields since the last
                // click are picked up.
                if(strList.size() >0 ){
                    strList.clear();
                }

                // Keys 1 to 8 fix the output order: title, sale price, coupon price, savings,
                // separator, invite code, separator, material text. Every line except the last
                // ends with a newline.
                strList.put(1,title_txt.getText().toString()+"\n");
                strList.put(2,shoujia_txt.getText().toString()+"\n");
                strList.put(3,quanhoujia_txt.getText().toString()+"\n");
                strList.put(4,jiesheng_txt.getText().toString()+"\n");
                strList.put(5,"-----------------------------------------\n");
                strList.put(6,zhucema_txt.getText().toString()+"\n");
                strList.put(7,"-----------------------------------------\n");
                strList.put(8,""+share_copy_this_txt.getText().toString());
                String copyText = "";
                StringBuilder stringBuilder = new StringBuilder();
                // Hidden lines are removed by key after all are inserted. For example, with both
                // optional lines hidden, keys 1, 2, 3, 7 and 8 remain, and the second separator
                // still appears.
                if(jiesheng_txt.getVisibility() != View.VISIBLE){
                    strList.remove(4);
                }
                if(zhucema_txt.getVisibility() != View.VISIBLE){
                    strList.remove(6);
                    strList.remove(5);
                }

                //遍历LinkedHashMap
                for (int i : strList.keySet()) {
                    copyText = stringBuilder.append(strList.get(i)).toString();
                }

                //复制素材
                CommonUtils.copyTextToClipboard(getBaseContext(),copyText);

            }
        });
        btn_share_imag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same collection as the save button, but an empty selection shows a toast asking
                // the user to choose pictures instead of doing nothing.
                if(shareimags.size() >0){
                    shareimags.clear();
                }
                if(share_big_img_check_status){
                    shareimags.add(sharebigpath);
                }
                if(share_small_img_1_check_status){
                    shareimags.add(images.get(1));
                }
                if(share_small_img_2_check_status){
                    shareimags.add(images.get(2));
                }
                if(share_small_img_3_check_status){
                    shareimags.add(images.get(3));
                }
                if(share_small_img_4_check_status){
                    shareimags.add(images.get(4));
                }
                if(shareimags.size() >0 ){
                    // The popup is created lazily on the first share and reused afterwards; only
                    // the path list changes between calls.
                    initSharePicPopupWindow();
                    sharePhotoPopupWindow.showPopupWindow(v,shareimags);
                }else{
                    Toast.makeText(mContext, "请选择需要分享的图片", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //图片显示
        ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(sharebigpath),share_big_img, ImageLoaderUtil.createImageOptions(R.drawable.chat_choose_image_normal));
        // Extra thumbnails load only for indexes that exist, so a product with two small images
        // leaves slots 3 and 4 empty. Their frames stay hidden because setImagesList reveals
        // frames with the same limit.
        if(productDetailMode != null && productDetailMode.small_images != null){
        if(productDetailMode.small_images.length >= 1){
            ImageLoader.getInstance().displayImage(productDetailMode.small_images[0],share_small_img_1, ImageLoaderUtil.createImageOptions(R.drawable.chat_choose_image_normal));
        }
        if(productDetailMode.small_images.length >= 2){
            ImageLoader.getInstance().displayImage(productDetailMode.small_images[1],share_small_img_2, ImageLoaderUtil.createImageOptions(R.drawable.chat_choose_image_normal));
        }
        if(productDetailMode.small_images.length >= 3){
            ImageLoader.getInstance().displayImage(productDetailMode.small_images[2],share_small_img_3, ImageLoaderUtil.createImageOptions(R.drawable.chat_choose_image_normal));
        }
        if(productDetailMode.small_images.length >= 4){
            ImageLoader.getInstance().displayImage(productDetailMode.small_images[3],share_small_img_4, ImageLoaderUtil.createImageOptions(R.drawable.chat_choose_image_normal));
        }
        }
    }
    /**
     * Counts the selected state of the five check icons, not the boolean flags; the click handlers
     * keep both in step by calling setSelected after each toggle.
     */
    private int getSelectedNum() {
        int selectNum = 0;
        for (int i = 0; i < stateArray.length; i++) {
            if (stateArray[i].isSelected()) {
                selectNum++;
            }
        }
        return selectNum;
    }
    private void showSelectedNum(){
        // The count fills the %s placeholder of the "selected N pictures" label, e.g. one ticked
        // picture shows 1.
        share_txt_select_num.setText(String.format("已选中%s张图片",getSelectedNum()));
    }

    /**
     * Builds images as the main path followed by every small image, pre-ticks the main picture,
     * and reveals one frame per small image up to four. Entries past the fourth go into images but
     * get no frame or check, so they can be viewed in the popup but not ticked.
     */
    private void setImagesList() {

            if(productDetailMode != null){
                images.add(sharebigpath);
                // The main path is also placed in shareimags here, although the save and share
                // clicks clear and rebuild that list before use.
                shareimags.add(sharebigpath);
                share_big_img_check_status = true;
                for (int i = 0;productDetailMode.small_images != null && i<productDetailMode.small_images.length;i++) {
                    images.add(productDetailMode.small_images[i]);
                    if(i==0){
                        MyLog.e(TAG,"first_image_FrameLayout");
                        first_image_FrameLayout.setVisibility(View.VISIBLE);
                    }else if(i==1){
                        second_image_FrameLayout.setVisibility(View.VISIBLE);
                        MyLog.e(TAG,"second_image_FrameLayout");
                    }else if(i==2){
                        third_image_FrameLayout.setVisibility(View.VISIBLE);
                        MyLog.e(TAG,"third_image_FrameLayout");
                    }else if(i==3){
                        forth_img_FrameLayout.setVisibility(View.VISIBLE);
                        MyLog.e(TAG,"forth_img_FrameLayout");
                    }
                }
            }


        // Sets extra 1's icon from the main flag, then the checks below reset every unticked extra
        // to the empty icon. Since all extra flags are false at this point, all four end up
        // unticked.
        if(share_big_img_check_status){
            share_small_img_1_check.setImageResource(R.drawable.icon_checked_small);
        }
        if(!share_small_img_1_check_status){
            share_small_img_1_check.setImageResource(R.drawable.icon_check_small);
        }
        if(!share_small_img_2_check_status){
            share_small_img_2_check.setImageResource(R.drawable.icon_check_small);
        }
        if(!share_small_img_3_check_status){
            share_small_img_3_check.setImageResource(R.drawable.icon_check_small);
        }
        if(!share_small_img_4_check_status){
            share_small_img_4_check.setImageResource(R.drawable.icon_check_small);
        }
    }
    /**
     * Runs on the main thread because it touches dialogs and toasts. START shows the loading view;
     * HIDDENDILOAG hides it and confirms a one-key save; SUCCESS hides it and opens the
     * multi-picture dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareMultiplePicEvent(ShareMultiplePicEvent event){
        if (event.getStatus() == ShareMultiplePicEvent.START){
            showLoading();
        } else if (event.getStatus() == ShareMultiplePicEvent.HIDDENDILOAG){
            hideLoading();
            if(isOneKeySave){
                isOneKeySave = false;
                Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
            }
        } else if( event.getStatus() == ShareMultiplePicEvent.SUCCESS){
            hideLoading();
            // The first button of the dialog does nothing beyond what DialogUtils does; the second
            // starts the LauncherUI activity of the package named in the ComponentName as its
            // launcher entry point.
            DialogUtils.showWechatShareMultipleDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // NEW_TASK starts the other app in its own task instead of this activity's
                    // task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void initListens() {

    }

    @Override
    protected void offLineListens() {

    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the base teardown so no further events arrive once the activity is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Handles only clicks routed to the activity itself; imgLeft finishes the screen here just
        // as its own listener does.
        switch (v.getId()) {
            case R.id.imgLeft:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Creates the share popup once. Its dismiss listener sets the window alpha back to 1, so the
     * activity returns to full opacity when the popup closes.
     */
    private void initSharePicPopupWindow(){
        if(sharePhotoPopupWindow == null){
            sharePhotoPopupWindow = new SharePhotoPopupWindow(this);
            sharePhotoPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            });
        }
    }
    private void share(ArrayList<String> lists,String description,String mType) {
        shareManager = new ShareManager(this);
        shareManager.setShareImage(lists, description,mType);
    }
    /**
     * Sets the flag before starting the save so the HIDDENDILOAG event from ShareManager is
     * recognised as a save and gets the confirmation toast. The false argument is passed through
     * to oneKeySaveImageToSdCard unchanged.
     */
    private void oneKeySave(ArrayList<String> lists) {
        isOneKeySave = true;
        shareManager = new ShareManager(this);
        shareManager.oneKeySaveImageToSdCard(lists,false);
    }
    /**
     * Opens a new viewer popup on each call, starting at pos within images and anchored at the
     * tapped view's screen position. The status bar is turned black while it is open and set back
     * to light mode with the app colour on dismiss; with an empty images list nothing opens.
     */
    private void openPhotoView(View view,int pos){
        if (images.size() > 0) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            petCircleDetailImagePopWin =  new PetCircleDetailImagePopWin(this, pos, images);
            petCircleDetailImagePopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    StatusBarUtils.setStatusBarLightMode(ShareActivity.this,R.color.app_status_bar_color);
                }
            });
            petCircleDetailImagePopWin.showPopupWindow(view, location[0], location[1]);
            Eyes.setStatusBarColor(this, ContextCompat.getColor(this,R.color.black));
        }

    }
}
