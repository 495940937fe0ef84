/*
 * Binds community posts to rows of a list. Each row shows the poster's avatar, name, time, share
 * count and HTML content, then either an image grid or a goods grid, chosen by how many goods the
 * post carries. Row views are inflated once, and their child views are cached in a ViewHolder kept
 * as the view's tag and reset when the row is recycled. Taps on images, goods and the share area
 * go to listeners the host sets. The copy-code button instead asks the IOrderManager for share
 * info and copies the result to the clipboard. So setIOrderManager must be called before that
 * button is used, and the context must be an Activity.
 */
package com.jalsatix.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsatix.bean.CommunityBean;
import com.jalsatix.bean.OrdersBean;
import com.jalsatix.bean.ProductShareInfoMode;
import com.jalsatix.http.RetrofitManger;
import com.jalsatix.modle.IOrderManager;
import com.jalsatix.utils.CommonUtils;
import com.mz.smartpaw.R;
import com.mz.smartpaw.utils.DateUtil;
import com.mz.smartpaw.utils.DialogUtils;
import com.mz.smartpaw.utils.ImageLoaderUtil;
import com.mz.smartpaw.widgets.ShareShotView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class CommunityListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Backing list, which may be null, in which case no rows are shown. updateList replaces the
     * reference while addList appends to it in place, so after construction it must be a mutable
     * list.
     */
    private List<CommunityBean> list;
    private OnItemImagesClickListener onItemImagesClickListener;
    private OnItemGoodsClickListener onItemGoodsClickListener;
    /**
     * Used only by the copy-code button, and null until setIOrderManager is called.
     */
    protected IOrderManager orderManager;

    public void setIOrderManager(IOrderManager orderManager) {
        this.orderManager = orderManager;
    }

    public void setOnItemGoodsClickListener(OnItemGoodsClickListener onItemGoodsClickListener) {
        this.onItemGoodsClickListener = onItemGoodsClickListener;
    }

    public void setOnItemImagesClickListener(OnItemImagesClickListener onItemImagesClickListener) {
        this.onItemImagesClickListener = onItemImagesClickListener;
    }

    public CommunityListAdapter(List<CommunityBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    /**
     * A null argument is ignored and the rows already shown stay.
     */
    public void updateList(List<CommunityBean> lists) {
        if (lists != null) {
            this.list = lists;
            this.notifyDataSetChanged();
        }
    }

    /**
     * Drops from the incoming list every item equal, by CommunityBean's equals, to one already
     * shown, which changes the caller's list too. It then appends the rest, so the current list
     * must be non-null and mutable.
     */
    public void addList(List<CommunityBean> lists) {
        if (lists != null) {
            lists.removeAll(list);
            this.list.addAll(lists);
            this.notifyDataSetChanged();
        }
    }


    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        int imageAdapterFlag = 0;
        int goodsAdapterFlag = 0;
        // A new row is inflated and its child views looked up once. Listeners set in this branch
        // live as long as the view, so they must find the current post through the tag or the
        // holder rather than a captured position.
        if (convertView == null) {
            holder = new ViewHolder(convertView);
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_community_view, null);
            holder.heard_icon = (ImageView) convertView.findViewById(R.id.heard_icon);
            holder.nickname = (TextView) convertView.findViewById(R.id.nickname);
            holder.createtime = (TextView) convertView.findViewById(R.id.createtime);
            holder.share = (TextView) convertView.findViewById(R.id.share);
            holder.content = (HtmlTextView) convertView.findViewById(R.id.content);
            holder.rl_community_item_danping = (LinearLayout) convertView.findViewById(R.id.rl_community_item_danping);
            holder.txt_community_item_youhui = (TextView) convertView.findViewById(R.id.txt_community_item_youhui);
            holder.txt_community_item_share = (TextView) convertView.findViewById(R.id.txt_community_item_share);
            holder.txt_community_danping_kouling = (TextView) convertView.findViewById(R.id.txt_community_danping_kouling);
            holder.btn_community_copy_kouling = (TextView) convertView.findViewById(R.id.btn_community_copy_kouling);
            holder.btn_community_copy_kouling.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (list != null) {
                        // The tag is the position set on every bind below, so this reads the post
                        // the row shows now. Only posts with exactly one good fetch a code.
                        CommunityBean bean = list.get((Integer) view.getTag());
                        if (bean.goods.size() == 1) {
                            getProductInfoByID(String.valueOf(bean.goods.get(0).item_id));
                        }
                    }
                }
            });

            final ViewHolder finalHolder = holder;
            holder.content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    CommonUtils.copyTextToClipboard(mContext, finalHolder.content.getText().toString());
                    return true;
                }
            });

            holder.shouyi = (TextView) convertView.findViewById(R.id.shouyi);
            holder.heard_icon = (ImageView) convertView.findViewById(R.id.heard_icon);
            holder.recyclerview = (RecyclerView) convertView.findViewById(R.id.recyclerview);
            holder.share_ll = (RelativeLayout) convertView.findViewById(R.id.share_ll);
            holder.pinglun = (TextView) convertView.findViewById(R.id.pinglun);
            holder.rl_pinglun = (RelativeLayout) convertView.findViewById(R.id.rl_pinglun);
            holder.copy_rl = (TextView) convertView.findViewById(R.id.copy_rl);
            holder.copy_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //复制评论内容
                    CommonUtils.copyTextToClipboard(mContext, holder.pinglun.getText().toString());
                }
            });
            // Stored so that a recycled convertView returns its holder in the else branch.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A recycled row may have hidden these sections, filled these labels or set the share
            // listener for an earlier post, so they are reset before this post decides what to
            // show.
            holder.rl_pinglun.setVisibility(View.VISIBLE);
            holder.rl_community_item_danping.setVisibility(View.VISIBLE);
            holder.recyclerview.setVisibility(View.VISIBLE);
            holder.pinglun.setText("");
            holder.shouyi.setText("");
            holder.txt_community_item_share.setText("");
            holder.txt_community_item_youhui.setText("");
            holder.share_ll.setOnClickListener(null);
        }
        // the copy button's listener is created once per view, so it reads the current row from the tag
        holder.btn_community_copy_kouling.setTag(position);
        if (list != null) {
            final CommunityBean bean = list.get(position);
            // Avatars starting with "https:" are loaded as given. Anything else, such as a
            // relative path, is appended to the base URL from RetrofitManger.
            if (bean.avatar != null && bean.avatar.startsWith("https:")) {
                ImageLoader.getInstance().displayImage(bean.avatar, holder.heard_icon, ImageLoaderUtil.createImageOptions(R.mipmap.jiazai07));
            } else {
                ImageLoader.getInstance().displayImage(RetrofitManger.getInstance().getURL() + bean.avatar, holder.heard_icon, ImageLoaderUtil.createImageOptions(R.mipmap.jiazai07));
            }
            holder.nickname.setText(bean.nickname);
            holder.createtime.setText(DateUtil.getTimeForUnixTime(mContext, bean.createtime));
            holder.share.setText(bean.share + "");
            // HtmlHttpImageGetter fetches images referenced in the HTML and draws them into the
            // same view.
            holder.content.setHtml(bean.content, new HtmlHttpImageGetter(holder.content));
            //处理评论内容是否为空
            if (bean.goods.size() != 0) {
                if (!TextUtils.isEmpty(bean.copy)) {
                    //有商品优惠券 显示复制口令
                    if (bean.goods.size() == 1) {
                        holder.rl_pinglun.setVisibility(View.GONE);
                        holder.txt_community_danping_kouling.setText("复製口令，启动【Tao宝】即可选购");
                    } else {
                        holder.rl_community_item_danping.setVisibility(View.GONE);
                        holder.pinglun.setText(bean.copy);
                    }
                }
            } else {
                holder.rl_community_item_danping.setVisibility(View.GONE);
                holder.rl_pinglun.setVisibility(View.GONE);
            }

            // The grid shows the post's images when it has no goods, and its goods otherwise. Both
            // cases share one RecyclerView, so an adapter and a layout manager are set again on
            // every bind.
            if (bean.goods.size() == 0) {
                if (bean.images != null && bean.images.length > 0) {
                    CommunityImageRecyAdapter adapter;
                    if (imageAdapterFlag == 0) {
                        adapter = new CommunityImageRecyAdapter(mContext, new String[]{});
                    } else {
                        adapter = ((CommunityImageRecyAdapter) holder.recyclerview.getAdapter());
                    }
                    // One column, so each image takes a full row.
                    holder.recyclerview.setLayoutManager(new GridLayoutManager(mContext, 1));
                    holder.recyclerview.setHasFixedSize(true);
                    holder.recyclerview.setAdapter(adapter);
                    adapter.updateData(bean.images);
                    adapter.setOnItemClickListener(new CommunityImageRecyAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(ArrayList<String> arrayList, View view, int position) {
                            if (onItemImagesClickListener != null) {
                                onItemImagesClickListener.onItemImageClick(arrayList, view, position);
                            }
                        }
                    });
                    // In this branch the post has no goods, so a tap reports only the images
                    // share, with pic_flag false.
                    holder.share_ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onItemImagesClickListener != null) {
                                if (bean.goods.size() > 0) {
                                    onItemImagesClickListener.onSharePhotoClick(bean, view, true);
                                }

                                if (bean.images.length > 0) {
                                    onItemImagesClickListener.onSharePhotoClick(bean, view, false);
                                }
                            }
                        }
                    });
                } else {
                    holder.recyclerview.setVisibility(View.GONE);
                }
            } else {
                if (bean.goods.size() > 0) {
                    CommunityGoodsImageRecyAdapter adapter;
                    if (goodsAdapterFlag == 0) {
                        adapter = new CommunityGoodsImageRecyAdapter(mContext, new ArrayList<OrdersBean>());
                    } else {
                        adapter = ((CommunityGoodsImageRecyAdapter) holder.recyclerview.getAdapter());
                    }
                    // One good gets a single column plus the commission and coupon labels. Several
                    // goods get three columns, so five goods fill one row of three and one of two.
                    if (bean.goods.size() == 1) {
                        try {
                            // The commission is worked out on the price after the coupon. For
                            // example, a final price of "30.5" with a coupon of "10" gives 20.5. A
                            // string that is null or not a number throws here, and the catch
                            // leaves the commission and coupon labels empty for this row.
                            float price = Float.parseFloat(bean.goods.get(0).zk_final_price) - Float.parseFloat(bean.goods.get(0).coupon_amount);
                            float shouyi = CommonUtils.getCommission(mContext, price, bean.goods.get(0).commission_rate);
                            // The labels are written only for a positive commission. Otherwise
                            // they stay empty.
                            if (shouyi > 0) {
                                holder.shouyi.setText("预估佣金:" + "¥" + shouyi);
                                holder.txt_community_item_share.setText("分享赚:" + "¥" + shouyi);
                                Float coupon_amount = Float.parseFloat(bean.goods.get(0).coupon_amount);
                                // The "0" pattern prints the coupon with no decimals, so 10.0
                                // shows as "10元券".
                                holder.txt_community_item_youhui.setText(String.format("%s元券", new DecimalFormat("0").format(coupon_amount)));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        holder.recyclerview.setLayoutManager(new GridLayoutManager(mContext, 1));
                    } else {
                        holder.recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
                    }
                    holder.recyclerview.setHasFixedSize(true);
                    holder.recyclerview.setAdapter(adapter);
                    // The data is handed over after setAdapter, so the new adapter gets this
                    // post's goods rather than the empty list it was built with.
                    adapter.updateData(bean.goods);
                    adapter.setOnItemClickListener(new CommunityGoodsImageRecyAdapter.OnItemGoodsClickListener() {
                        @Override
                        public void onItemClick(View view, OrdersBean goodsBean) {
                            if (onItemGoodsClickListener != null) {
                                onItemGoodsClickListener.onItemGoodsClick(view, goodsBean);
                            }
                        }

                        @Override
                        public void onSingleGoodItemImageClick(ArrayList<String> arrayList, View view, int position) {
                            if (onItemGoodsClickListener != null) {
                                onItemGoodsClickListener.onSingleImgClick(arrayList, view, position);
                            }
                        }
                    });

                    // Calls the listener once with pic_flag true for the goods and, if the post
                    // also has images, a second time with false.
                    holder.share_ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onItemImagesClickListener != null) {
                                if (bean.goods != null && bean.goods.size() > 0) {
                                    onItemImagesClickListener.onSharePhotoClick(bean, view, true);
                                }

                                if (bean.images != null && bean.images.length > 0) {
                                    onItemImagesClickListener.onSharePhotoClick(bean, view, false);
                                }
                            }

                        }
                    });

                } else {
                    holder.recyclerview.setVisibility(View.GONE);
                }
            }
        }


        return convertView;
    }

    /**
     * Shows a loading dialog, which needs mContext to be an Activity, then asks orderManager for
     * the product's share info. Each callback dismisses the dialog. On success the returned model
     * is put into the share-copy string resource and copied to the clipboard, and on failure a
     * short toast is shown.
     */
    private void getProductInfoByID(String ID) {
        final Dialog shareDialog = DialogUtils.showLoading((Activity) mContext, null);
        orderManager.getShareInfo(ID, new IOrderManager.IGetShareInfoListener() {
            @Override
            public void onGetShareInfoSuccess(ProductShareInfoMode shareInfo) {
                shareDialog.dismiss();
                CommonUtils.copyTextToClipboard(mContext, String.format(mContext.getString(R.string.share_copy_this_tips_str), shareInfo.model));
            }

            @Override
            public void onFailed() {
                shareDialog.dismiss();
                Toast.makeText(mContext, "口令获取失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Copies pics in order into a new ArrayList. An empty array gives an empty list, and a null
     * array throws on pics.length.
     */
    public ArrayList<String> toArraryList(String[] pics) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (pics.length > 0) {
            for (int i = 0; i < pics.length; i++) {
                arrayList.add(pics[i]);
            }
        }
        return arrayList;
    }

    /**
     * Prefixes goods picture URLs that do not start with "http", which changes the beans in
     * place. Each file path is added only when its image finishes loading, so the list returned
     * may still be empty or partly filled when the method returns.
     */
    public ArrayList<String> getGoodsArraylist(CommunityBean bean) {
        final ArrayList<String> arrayList = new ArrayList<>();
        if (bean.goods.size() > 0) {
            for (int i = 0; i < bean.goods.size(); i++) {
                if (!bean.goods.get(i).pict_url.startsWith("http")) {
                    bean.goods.get(i).pict_url = RetrofitManger.getInstance().getURL() + bean.goods.get(i).pict_url;
                }
                // One ShareShotView per good. Its file path is added from the load callback, so
                // paths arrive in the order the images finish loading.
                final ShareShotView shareShotView = new ShareShotView(mContext);
                shareShotView.setDate(bean.goods.get(i));
                shareShotView.setOnImageLoadFinishListener(new ShareShotView.OnImageLoadFinishListener() {
                    @Override
                    public void onImageLoadFinish() {
                        String path = shareShotView.createShareFile();
                        arrayList.add(path);
                    }
                });
            }
        }
        return arrayList;
    }

    /**
     * Host callbacks for the image grid and the share area. onSharePhotoClick gets pic_flag true
     * for the goods share and false for the images share.
     */
    public interface OnItemImagesClickListener {
        void onItemImageClick(ArrayList<String> arrayList, View view, int position);

        void onSharePhotoClick(CommunityBean bean, View view, boolean pic_flag);
    }

    /**
     * Host callbacks for the goods grid: a tap on a good, or on an image inside a single-good row.
     */
    public interface OnItemGoodsClickListener {
        void onItemGoodsClick(View view, OrdersBean goodsBean);

        void onSingleImgClick(ArrayList<String> arrayList, View view, int position);
    }

    /**
     * Caches a row's child views. getView creates it with the row and keeps it as the row's tag.
     */
    private class ViewHolder {
        ImageView heard_icon;
        TextView nickname;
        TextView createtime;
        TextView share;
        HtmlTextView content;
        RecyclerView recyclerview;
        RelativeLayout share_ll;
        TextView shouyi;
        TextView pinglun;
        RelativeLayout rl_pinglun;
        LinearLayout rl_community_item_danping;
        TextView txt_community_item_youhui;
        TextView txt_community_item_share;
        TextView txt_community_danping_kouling;
        TextView btn_community_copy_kouling;
        TextView copy_rl;

        ViewHolder(View itemView) {
        }
    }


}
