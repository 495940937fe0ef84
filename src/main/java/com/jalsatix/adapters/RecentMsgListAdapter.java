/*
 * Lists recent chat conversations from the NIM SDK's RecentContact records, one row each with
 * avatar, nickname, preview text, unread dot and time. For each row, getView derives the preview
 * from the attachment and message type. It looks up the contact's name and avatar in the local
 * user-info database first, then in the system-friends database. The list is held by reference:
 * updateList replaces it and getRecentContactItem searches it by contact id.
 */
package com.jalsatix.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsatix.bean.UserDetailsModel;
import com.mz.smartpaw.R;
import com.mz.smartpaw.models.SystemFriendModel;
import com.mz.smartpaw.models.location.MyLocationAttachment2;
import com.mz.smartpaw.sqlite.FriendsDBUtil;
import com.mz.smartpaw.sqlite.UserInfoDBUtil;
import com.mz.smartpaw.utils.DateUtil;
import com.mz.smartpaw.utils.ImageLoaderUtil;
import com.mz.smartpaw.widgets.circleimageview.CircleImageView;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class RecentMsgListAdapter extends BaseAdapter {
    private Context context;
    private List<RecentContact> list;

    public RecentMsgListAdapter(Context context, List<RecentContact> list){
        this.context = context;
        this.list = list;
    }
    /**
     * Null is ignored, so the adapter keeps showing its previous list.
     */
    public void updateList(List<RecentContact> list){
        if (null != list) {
            this.list = list;
            notifyDataSetChanged();
        }
    }
    /**
     * Returns the held list itself, so changes made through it show on screen only after
     * notifyDataSetChanged.
     */
    public List<RecentContact> getList(){
        return list;
    }
    /**
     * Scans the whole list against the decimal text of fid, and when several match, the last one
     * wins; null means no match. E.g. fid 42 matches contact id "42" but not "042". The list must
     * not be null.
     */
    public RecentContact getRecentContactItem(int fid){
        RecentContact retrunRecentContact = null;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getContactId().equals(String.valueOf(fid))) {
                retrunRecentContact = list.get(i);
            }
        }
        return retrunRecentContact;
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
        // The position doubles as the row id; 0 when no list is held.
        return list != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            viewHolder = new ViewHolder();
            // Inflating with a null parent drops the root's layout_* attributes from the item
            // layout.
            View v = LayoutInflater.from(context).inflate(R.layout.recent_msg_list_item, null);
            viewHolder.imgIcon = (CircleImageView) v.findViewById(R.id.imgIcon);
            viewHolder.imgRedDot = (ImageView) v.findViewById(R.id.imgRedDot);
            viewHolder.txtContent = (TextView) v.findViewById(R.id.txtContent);
            viewHolder.txtNick = (TextView) v.findViewById(R.id.txtNick);
            viewHolder.txtTime = (TextView) v.findViewById(R.id.txtTime);
            v.setTag(viewHolder);
            convertView = v;
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null entry leaves a recycled row showing the previous conversation.
        RecentContact entity = list.get(position);
        if (null != entity) {
            MsgAttachment attachment = entity.getAttachment();
            // Location attachments win over any content. Audio, image and video get fixed labels
            // only when their content is not empty, and other types show their content as it is.
            if (null != attachment && attachment instanceof MyLocationAttachment2) {
                viewHolder.txtContent.setText(context.getString(R.string.msg_location));
            } else if (!TextUtils.isEmpty(entity.getContent())) {
                if (entity.getMsgType() == MsgTypeEnum.audio) {
                    viewHolder.txtContent.setText(context.getString(R.string.me_there_messagetype_voice));
                } else if (entity.getMsgType() == MsgTypeEnum.image) {
                    viewHolder.txtContent.setText(context.getString(R.string.me_there_messagetype_image));
                } else  if (entity.getMsgType() == MsgTypeEnum.video) {
                    viewHolder.txtContent.setText(context.getString(R.string.me_there_messagetype_video));
                } else{
                    viewHolder.txtContent.setText(entity.getContent());
                }
            } else {
                // Clearing the text stops a recycled row from showing another conversation's
                // preview.
                viewHolder.txtContent.setText("");
            }
            // A recycled row starts from the default avatar; a contact found below replaces it.
            ImageLoader.getInstance().displayImage(null, viewHolder.imgIcon,
                    ImageLoaderUtil.createImageOptions(R.drawable.me_avatar));
            // Every branch below sets the nickname, even to empty text, so recycled rows never
            // keep a stale name.
            if (!TextUtils.isEmpty(entity.getContactId())) {
                // The system-friends table is consulted only when the user-info table has no
                // record for this id.
                UserDetailsModel userDetailsModel = UserInfoDBUtil.getInstance().getUserInfo(context,entity.getContactId());
                if (null != userDetailsModel) {
                    if(!TextUtils.isEmpty(userDetailsModel.username)){
                        viewHolder.txtNick.setText(userDetailsModel.username);
                    }else{
                        viewHolder.txtNick.setText("");
                    }
                    ImageLoader.getInstance().displayImage(userDetailsModel.avatar, viewHolder.imgIcon,
                            ImageLoaderUtil.createImageOptions(R.drawable.me_avatar));
                } else {
                    SystemFriendModel model = FriendsDBUtil.getInstance().getSystemFriend(context, entity.getContactId());
                    if(null != model){
                        if(!TextUtils.isEmpty(model.username)){
                            viewHolder.txtNick.setText(model.username);
                        }else{
                            viewHolder.txtNick.setText("");
                        }
                        ImageLoader.getInstance().displayImage(model.icon, viewHolder.imgIcon,
                                ImageLoaderUtil.createImageOptions(R.drawable.me_avatar));
                    }else{
                        viewHolder.txtNick.setText("");
                    }
                }
            }else{
                viewHolder.txtNick.setText("");
            }
            // Only whether unread messages exist is shown, not how many.
            if(entity.getUnreadCount() > 0){
                viewHolder.imgRedDot.setVisibility(View.VISIBLE);
            }else{
                viewHolder.imgRedDot.setVisibility(View.GONE);
            }
            // The time is divided by 1000 with truncation to give DateUtil whole seconds, e.g.
            // 90500 becomes 90.
            viewHolder.txtTime.setText(DateUtil.getTimeForUnixTime(context,entity.getTime() / 1000));
        }
        return convertView;
    }
    /**
     * Cached child views of one row, stored as the row view's tag so recycled rows skip
     * findViewById.
     */
    private class ViewHolder{
        public CircleImageView imgIcon;
        public ImageView imgRedDot;
        public TextView txtContent;
        public TextView txtNick;
        public TextView txtTime;
    }
}
