/*
 * Shows a post's media either as one resized image or as a grid of square thumbnails. setData
 * reads the first item's type: a video shows its cover with a play icon, a single photo shows its
 * cover alone, and several photos fill a GridView whose columns and size are computed from the
 * screen width. Single images are loaded through Universal Image Loader and resized once the
 * bitmap arrives, while grid cells are loaded by Glide through the inner adapter. The view hides
 * itself when given no media.
 */
package com.mz.smartpaw.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.mz.smartpaw.R;
import com.mz.smartpaw.models.MediaModel;
import com.mz.smartpaw.utils.MetricsUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class BlogPhotoView extends LinearLayout{
    private static final String TAG = BlogPhotoView.class.getSimpleName();

    private Context context;

    private RelativeLayout relOnePic;
    private ImageView imgOnePic, imgPlay;
    private GridView gvPhotos;

    public BlogPhotoView(Context context) {
        super(context);
        init(context);
    }

    public BlogPhotoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BlogPhotoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.view_blog_photo, this, true);

        relOnePic = (RelativeLayout) this.findViewById(R.id.relOnePic);
        imgOnePic = (ImageView) this.findViewById(R.id.imgOnePic);
        imgPlay = (ImageView) this.findViewById(R.id.imgPlay);
        gvPhotos = (GridView) this.findViewById(R.id.gvPhotos);
    }

    public void setData(final MediaModel[] mediaModels) {
        // A null or empty array hides the whole view; otherwise the first item decides the layout
        // for all items.
        if(mediaModels != null && mediaModels.length > 0) {
            this.setVisibility(VISIBLE);

            // Only the first item's type is read, and any type other than 1 or 3 makes the view
            // visible but leaves its child views as they were.
            int type = mediaModels[0].type;

            if(type == 3) { // 视频
                final MediaModel mediaModel = mediaModels[0];

                if(mediaModel != null) {
                    gvPhotos.setVisibility(GONE);
                    relOnePic.setVisibility(VISIBLE);
                    imgPlay.setVisibility(VISIBLE);

                    // Loads the cover into the single image; when the bitmap arrives its size is
                    // recomputed by adaptVideo before the bitmap is set.
                    ImageLoader.getInstance().displayImage(mediaModel.getCover_url(), imgOnePic,
                            createDisplayImageOptions(), new ImageLoadingListener() {
                                @Override
                                public void onLoadingStarted(String imageUri, View view) {

                                }

                                @Override
                                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                                }

                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    // A null bitmap leaves the placeholder and its current size
                                    // untouched.
                                    if (loadedImage == null) {
                                        return;
                                    }
                                    ViewGroup.LayoutParams params = imgOnePic.getLayoutParams();
                                    int[] size = adaptVideo(loadedImage.getWidth(), loadedImage.getHeight());
                                    params.width = size[0];
                                    params.height = size[1];

                                    // Assigning the edited params back is what applies the new
                                    // width and height.
                                    imgOnePic.setLayoutParams(params);
                                    imgOnePic.setImageBitmap(loadedImage);
                                }

                                @Override
                                public void onLoadingCancelled(String imageUri, View view) {

                                }
                    });

                    View.OnClickListener playAudioListener = new OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    };
                    // The same listener serves both the cover image and the play icon.
                    imgOnePic.setOnClickListener(playAudioListener);
                    imgPlay.setOnClickListener(playAudioListener);
                }
            } else if(type == 1) { // 照片
                if(mediaModels.length == 1) { // 1张照片
                    final MediaModel mediaModel = mediaModels[0];

                    gvPhotos.setVisibility(GONE);
                    relOnePic.setVisibility(VISIBLE);
                    imgPlay.setVisibility(GONE);

                    // Same loading path as the video cover, but sized with adapt and without the
                    // play icon.
                    ImageLoader.getInstance().displayImage(mediaModel.getCover_url(), imgOnePic,
                            createDisplayImageOptions(), new ImageLoadingListener() {
                                @Override
                                public void onLoadingStarted(String imageUri, View view) {

                                }

                                @Override
                                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                                }

                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    ViewGroup.LayoutParams params = imgOnePic.getLayoutParams();
                                    if (loadedImage != null) {
                                        int[] size = adapt(loadedImage.getWidth(),
                                                loadedImage.getHeight());
                                        params.width = size[0];
                                        params.height = size[1];

                                        imgOnePic.setLayoutParams(params);
                                        imgOnePic.setImageBitmap(loadedImage);
                                    }
                                }

                                @Override
                                public void onLoadingCancelled(String imageUri, View view) {

                                }
                            });

                    imgOnePic.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                } else { // 多于1张照片
                    // Cell width in pixels: the screen width less a fixed 135 dp, split into
                    // three; every grid cell is a square of this size.
                    int width = (MetricsUtil.getWidth(context)
                            - MetricsUtil.dip2px(context, 15 + 60 + 25 + 35)) / 3;

                    gvPhotos.setVisibility(VISIBLE);
                    relOnePic.setVisibility(GONE);

                    // Four photos get a 2 by 2 grid: two cells wide plus 4 dp, and two cells high
                    // plus 10 dp.
                    if(mediaModels.length == 4) { // 4张照片
                        gvPhotos.setLayoutParams(new LayoutParams(
                                width * 2 + MetricsUtil.dip2px(context, 2 * 2),
                                width * 2 + MetricsUtil.dip2px(context, 2 * 5)));
                        gvPhotos.setNumColumns(2);
                    } else { // 其他
                        // Row count rounds up, e.g. 5 photos give 5 / 3 = 1 plus 1 for the
                        // remainder, so 2 rows.
                        int line = mediaModels.length / 3;
                        if(mediaModels.length % 3 != 0) {
                            line++;
                        }

                        // Height is rows times the cell width plus 4 dp for each gap between rows;
                        // with 2 rows that is two cells plus 4 dp.
                        gvPhotos.setLayoutParams(new LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                width * line + MetricsUtil.dip2px(context, 2 * 2) * (line - 1)));
                        gvPhotos.setNumColumns(3);
                    }

                    // A new adapter is built on every call, so the grid always shows the latest
                    // array.
                    gvPhotos.setAdapter(new BlogPhotoAdapter(mediaModels, width));
                    gvPhotos.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                                int position, long id) {

                        }
                    });
                }
            }
        } else {
            this.setVisibility(GONE);
        }
    }

    /**
     * Fixes the width at 300 pixels and scales the height by the same ratio, e.g. 600 x 400 gives
     * factor 2, so 300 x 200.
     */
    private static int[] adaptVideo(int width, int height) {
        int[] size = new int[] { width, height };
        size[0] = 300;
        double factor = width * 1.0 / 300;
        size[1] = (int) (height / factor);
        return size;
    }

    /**
     * Caps width at 580 and then height at 540, keeping the aspect ratio, then lifts each side to
     * at least 100. For example 1160 x 1000 becomes 580 x 500, 400 x 1080 becomes 200 x 540, and
     * 2000 x 100 becomes 580 x 29 and then 580 x 100, so very wide images lose their ratio at the
     * floor.
     */
    private static int[] adapt(int width, int height) {
        int[] size = new int[] { width, height };

        if (size[0] > 580) {
            double factorWidth = size[0] * 1.0 / 580;

            size[0] = 580;
            size[1] = (int) (size[1] / factorWidth);
        }

        // Height is checked after the width step, so it sees the already scaled height.
        if (size[1] > 540) {
            double factorHeight = size[1] * 1.0 / 540;

            size[1] = 540;
            size[0] = (int) (size[0] / factorHeight);
        }

        if (size[0] < 100) {
            size[0] = 100;
        }

        if (size[1] < 100) {
            size[1] = 100;
        }

        return size;
    }

    /**
     * White placeholder while loading or for an empty URI, memory and disk caching, EXIF
     * orientation applied, and RGB_565 decoding at two bytes per pixel without alpha.
     */
    private DisplayImageOptions createDisplayImageOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.color.white)
                .showImageForEmptyUri(R.color.white).cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY).cacheOnDisk(true)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Feeds the grid from the same array given to setData, with every cell a square of the given
     * width.
     */
    private class BlogPhotoAdapter extends BaseAdapter {
        private MediaModel[] mediaModels;
        private int width;

        public BlogPhotoAdapter(MediaModel[] mediaModels, int width) {
            this.mediaModels = mediaModels;
            this.width = width;
        }

        @Override
        public int getCount() {
            return mediaModels.length;
        }

        @Override
        public Object getItem(int position) {
            return mediaModels[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call builds a new square ImageView, center-cropped, and lets Glide fetch the
            // cover URL into it.
            ImageView iv = new ImageView(context);
            iv.setLayoutParams(new AbsListView.LayoutParams(width, width));
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(mediaModels[position].getCover_url()).into(iv);

            return iv;
        }
    }
}
