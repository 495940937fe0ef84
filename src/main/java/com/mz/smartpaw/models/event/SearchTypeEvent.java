/*
 * Event carrying one int, searchType, which is stored with no range check.
 */
package com.mz.smartpaw.models.event;

public class SearchTypeEvent {
    public int searchType;

    public SearchTypeEvent(int type) {
        searchType = type;
    }
}
