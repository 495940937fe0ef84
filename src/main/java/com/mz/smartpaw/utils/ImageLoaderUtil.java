/*
 * Builds Universal Image Loader display options that show defImgRes for an empty URI or a failed
 * load, cache in memory and on disk, honour EXIF data and scale to an exact size.
 */
package com.mz.smartpaw.utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ImageLoaderUtil {

    //加载固定图片尺寸的图片实例
    public static DisplayImageOptions createImageOptions(int defImgRes) {
        return new DisplayImageOptions.Builder()
                .showImageForEmptyUri(defImgRes)
                .showImageOnFail(defImgRes)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
    }
}
