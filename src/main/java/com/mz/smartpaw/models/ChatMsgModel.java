/*
 * Chat message record holding ids, sender and receiver uids, type, content, delivery and read
 * state, and location, with int constants that name the codes for each state field. It moves
 * between components as a Parcelable: writeToParcel and CREATOR.createFromParcel walk the same 23
 * fields in the same order, and that order is the only thing that tells one int apart from the
 * next in the Parcel.
 */
package com.mz.smartpaw.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalsatix.bean.UserDetailsModel;
import com.jalsatix.bean.UserModel;

public class ChatMsgModel implements Parcelable {


    /**********
     * 发送者属性
     **********/
    public final static int SEND_TYPE_MY = 0;
    /**
     * Together with SEND_TYPE_MY, forms the 0/1 sender code pair named for the sendType field.
     */
    public final static int SEND_TYPE_FRIEND = 1;

    /**********
     * 状态属性
     **********/
    /**已读/未读**/
    public final static int READ_STATE_NO_READ = 0;
    /**
     * Together with READ_STATE_NO_READ, forms the 0/1 pair named for readState.
     */
    public final static int READ_STATE_READ = 1;

    /**
     * The 0/1 pair named for the groupAt field.
     */
    public final static int GROUP_AT_NO = 0;
    public final static int GROUP_AT_OK = 1;

    /**消息接收者/消息发送者**/
    public final static int MSG_STATE_RECEIVER = 0;
    /**
     * Codes 0 to 4 named for msgState; 0 marks the receiving side, and 1 to 4 follow an outgoing
     * message from sending to read.
     */
    public final static int MSG_STATE_SENDING = 1;
    public final static int MSG_STATE_NO_SEND = 2;
    public final static int MSG_STATE_DELIVERY_NO_READ = 3; //已投递未读
    public final static int MSG_STATE_DELIVERY_READ = 4; //已读


    /**********
     * 消息类型
     **********/
    public final static int MSG_TYPE_CHARACTER = 0; //文本
    /**
     * msgType codes run from 0 to 14, each distinct, so a new type needs an unused number such as
     * 15.
     */
    public final static int MSG_TYPE_AUDIO = 1; //语音
    public final static int MSG_TYPE_PHOTO = 2; //图片
    public final static int MSG_TYPE_VIDEO = 3; //视频
    public final static int MSG_TYPE_FRIEND_REQUEST = 4; //好友请求
    public final static int MSG_TYPE_FRIEND_RESULT = 5; //好友请求结果
    public final static int MSG_TYPE_GROUP_REQUEST = 6; //组请求
    public final static int MSG_TYPE_GROUP_RESULT = 7; //组邀请请求结果
    public final static int MSG_TYPE_PARTY_INVITE = 8; //party邀请
    public final static int MSG_TYPE_ADD_PARTY = 9; //party

    public final static int MSG_TYPE_GIFT = 10; //送礼物
    public final static int MSG_TYPE_GIFT_RESULT = 11; //送礼物结果

    public final static int MSG_TYPE_FRIEND_CIRCLE_LIKE = 12; //朋友圈点赞
    public final static int MSG_TYPE_FRIEND_CIRCLE_COMMENT = 13; //朋友圈评论

    /**
     * The highest msgType code here, and the only one without a label.
     */
    public final static int MSG_TYPE_ORDER = 14;


    /**********
     * 消息结果
     **********/
    public final static int MSG_OPERATION_RESULT_NO = 0;
    /**
     * Codes named for msgOperationResult: 0 none, 1 refuse, 2 consent.
     */
    public final static int MSG_OPERATION_RESULT_REFUSE = 1;
    public final static int MSG_OPERATION_RESULT_CONSENT = 2;


    /**********
     * 消息处理
     **********/
    public final static int MSG_OPERATION_STATE_NO = 0;
    /**
     * Codes named for msgOperationState: 0 none, 1 in progress, 2 done.
     */
    public final static int MSG_OPERATION_STATE_OPERATIONING = 1;
    public final static int MSG_OPERATION_STATE_OK = 2;

    /**********
     * 消息对象
     **********/
    public final static int OBJECT_SINGLE = 0;
    /**
     * Codes named for msgObject: 0 single, 1 group, 2 OBJECT_HI_CHAT.
     */
    public final static int OBJECT_GROUP = 1;
    public final static int OBJECT_HI_CHAT = 2;


    /**
     * id, 数据库主键
     **/
    public int id;
    /**
     * 消息唯一id
     **/
    public long seq;
    /**
     * rongx的消息id
     **/
    public int msgId;
    /**
     * 消息时间
     **/
    public long msgTime;
    /**
     * 消息对象
     **/
    public int msgObject;
    /**
     * 发送者ID
     **/
    public int fuid;
    /**
     * 接收者ID
     **/
    public int muid;

    /**
     * json消息中的from uid
     */
    public UserDetailsModel userInfo;
    /**
     * 消息类型
     **/
    public int msgType;
    /**
     * 消息内容
     **/
    public String msgContent;
    /**
     * 语音时长
     ***/
    public int msgLength;

    /**
     * Named to pair with the SEND_TYPE_* constants; nothing in this class checks its range.
     */
    public int sendType;

    /**
     * 消息操作状态
     **/
    public int msgOperationState;
    /**
     * 消息操作结果
     **/
    public int msgOperationResult;

    /**
     * Named to pair with the MSG_STATE_* codes 0 to 4, with no range check.
     */
    public int msgState;

    /**
     * Latitude and longitude kept as doubles and parcelled as full 8-byte values.
     */
    public double lat;
    public double lng;
    /**
     * 两个个人距离
     **/
    public long fdistanceTime;

    /**
     * readState pairs with the READ_STATE_* codes, while noReadCount is a separate counter.
     */
    public int readState;
    public int noReadCount;

    public long happenDate;
    public int groupAt;
    public int coor_type;//百度地人 1     聊天定位 0

    /**
     * Empty constructor used by CREATOR, which then fills every field straight from the Parcel.
     */
    public ChatMsgModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the layout: createFromParcel must read the same types in the
        // same sequence, or every later field shifts and gets the wrong value.
        dest.writeInt(this.id);
        dest.writeLong(this.seq);
        dest.writeInt(this.msgId);
        dest.writeLong(this.msgTime);
        dest.writeInt(this.msgObject);
        dest.writeInt(this.fuid);
        dest.writeInt(this.muid);
        // userInfo may be null; writeParcelable records that, and readParcelable returns null for
        // it.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeInt(this.msgType);
        dest.writeString(this.msgContent);
        dest.writeInt(this.msgLength);
        dest.writeInt(this.sendType);
        dest.writeInt(this.msgOperationState);
        dest.writeInt(this.msgOperationResult);
        dest.writeInt(this.msgState);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeLong(this.fdistanceTime);
        dest.writeInt(this.readState);
        dest.writeInt(this.noReadCount);
        dest.writeLong(this.happenDate);
        dest.writeInt(this.groupAt);
        dest.writeInt(this.coor_type);
    }

    public static final Creator<ChatMsgModel> CREATOR = new Creator<ChatMsgModel>() {


        @Override
        public ChatMsgModel createFromParcel(Parcel source) {
            // Reads mirror writeToParcel one for one, so moving, adding or removing a field needs
            // the same change on both sides.
            ChatMsgModel app = new ChatMsgModel();
            app.id = source.readInt();
            app.seq = source.readLong();
            app.msgId = source.readInt();
            app.msgTime = source.readLong();
            app.msgObject = source.readInt();
            app.fuid = source.readInt();
            app.muid = source.readInt();
            app.userInfo = source.readParcelable(UserModel.class.getClassLoader());
            app.msgType = source.readInt();
            app.msgContent = source.readString();
            app.msgLength = source.readInt();
            app.sendType = source.readInt();
            app.msgOperationState = source.readInt();
            app.msgOperationResult = source.readInt();
            app.msgState = source.readInt();
            app.lat = source.readDouble();
            app.lng = source.readDouble();
            app.fdistanceTime = source.readLong();
            app.readState = source.readInt();
            app.noReadCount = source.readInt();
            app.happenDate = source.readLong();
            app.groupAt = source.readInt();
            app.coor_type = source.readInt();
            return app;
        }

        @Override
        public ChatMsgModel[] newArray(int size) {
            return new ChatMsgModel[size];
        }
    };
}
