/*
 * Enumerates four blog list kinds, and each constant's own comment labels its kind.
 */
package com.mz.smartpaw.models;

public enum BlogType {

    /**
     * 主页精选
     */
    ZH,

    /**
     * 榜单-原创历史贡献榜
     */
    YLH,

    /**
     * 榜单-原创贡献榜
     */
    YHL,

    /**
     * 榜单-三毫升贡献榜
     */
    SHL

}
