// Stand-in for SwipeMenuListView's SwipeMenuCreator: fills the menu shown behind a swiped row.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
