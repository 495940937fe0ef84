/*
 * Event carrying one code string in a public field, set by the constructor.
 */
package com.mz.smartpaw.models.event;

public class TaobaoAuthEvent {
    public String code;

    public TaobaoAuthEvent(String code) {
        this.code = code;
    }
}
