/*
 * Orders friend requests by created_at, newest first.
 */
package com.mz.smartpaw.utils.comparator;

import com.mz.smartpaw.models.FriendRequestMsgModel;

import java.util.Comparator;

public class NewFriendComparator implements Comparator<FriendRequestMsgModel> {
    @Override
    public int compare(FriendRequestMsgModel lhs, FriendRequestMsgModel rhs) {
        // Never returns 0: equal created_at values give 1, the same as an older lhs.
        return lhs.created_at - rhs.created_at > 0 ? -1 : 1;
    }
}
