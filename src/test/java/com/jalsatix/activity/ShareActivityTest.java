/*
 * Builds ShareActivity from product 611001's detail fetched through TestServer. The detail's share
 * text is replaced by a fixed string and a 40×40 bitmap is saved as the main picture. Gallery is a
 * ContentProvider under the MediaStore authority; its inserts add Uris to the static gallery list,
 * which setUp clears so each test counts only its own saves. setUp also registers output streams
 * for the first two image Uris and ticks the second picture, so two pictures start selected.
 * shareTo installs a package with a chosen version, then opens the share popup and taps a target.
 */
package com.jalsatix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsatix.TestServer;
import com.jalsatix.bean.ConfigMode;
import com.jalsatix.bean.OrdersBean;
import com.jalsatix.modle.IOrderManager;
import com.mz.smartpaw.R;
import com.mz.smartpaw.utils.ImgUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The share page with the stand-in's product: tick, copy, save and share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {

    private ShareActivity activity;
    /**
     * Static so the provider instance that Robolectric creates can write to it. setUp clears it
     * before each test.
     */
    private static final List<Uri> gallery = new ArrayList<>();

    /** The device's gallery, as far as MediaStore.Images.Media.insertImage uses it. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Ids count up from 1 in insertion order, matching the two Uris whose output streams
            // setUp registers.
            Uri item = ContentUris.withAppendedId(uri, gallery.size() + 1);
            gallery.add(item);
            return item;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Reports one changed row and stores nothing.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Removes the Uri, so the size of gallery reflects deletes too.
            gallery.remove(uri);
            return 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }
    }

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        gallery.clear();
        // Registered under MediaStore.AUTHORITY, so MediaStore.Images.Media.insertImage inserts
        // through Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        IOrderManager orderManager = ARouter.getInstance().navigation(IOrderManager.class);
        // got[0] receives the config and got[1] the product detail. setUp goes on only when both
        // are set, though only the detail is passed to the page.
        final Object[] got = new Object[2];
        orderManager.getConfig(new IOrderManager.IGetConfigListLister() {
            @Override
            public void onGetConfigListSuccess(ConfigMode mode) {
                got[0] = mode;
            }

            @Override
            public void onFailed() {
            }
        });
        orderManager.getProductDetail("611001", new IOrderManager.IGetProductDetailLister() {
            @Override
            public void onGetProductDetaiSuccess(OrdersBean data) {
                got[1] = data;
            }

            @Override
            public void onFailed() {
            }
        });
        assertTrue(TestServer.await(() -> got[0] != null && got[1] != null));
        OrdersBean bean = (OrdersBean) got[1];
        // A fixed share text gives a known token at the end of the copied text.
        bean.model = "商品口令";
        // The path returned for the blank 40×40 bitmap is passed as the main picture.
        // mainPictureShowsTheSharePicture checks that width.
        String big = ImgUtils.saveImageToLocal(RuntimeEnvironment.getApplication().getCacheDir().getPath(),
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class);
        intent.putExtra(ShareActivity.SHEREBIGFIlEPATH, big);
        intent.putExtra(ShareActivity.SHEREPRODUCTDETAILMODE, bean);
        activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        // Inserting an image writes its bytes through the inserted Uri. Suppliers for ids 1 and 2
        // give the two saves a test makes a stream to write to.
        for (int i = 1; i <= 2; i++) {
            shadowOf(activity.getContentResolver()).registerOutputStreamSupplier(
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, i), ByteArrayOutputStream::new);
        }
        // the main picture is ticked; tick the second one too
        activity.findViewById(R.id.rl_share_small_img_check_1).performClick();
        assertEquals("已选中2张图片", ((TextView) activity.findViewById(R.id.share_txt_select_num)).getText().toString());
    }

    /**
     * Installs a package under that name with the given versionCode, opens the share popup from
     * btn_share_imag and taps target in the popup's content view.
     */
    private void shareTo(int target, int versionCode) {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.versionCode = versionCode;
        shadowOf(activity.getPackageManager()).installPackage(wechat);
        activity.findViewById(R.id.btn_share_imag).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(target).performClick();
    }

    private Intent nextStarted() throws Exception {
        final Intent[] next = new Intent[1];
        // Polls like ProductDetailTest's helper, but on the activity's own shadow, because the
        // share page starts activities from itself.
        TestServer.await(() -> next[0] != null || (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void mainPictureShowsTheSharePicture() throws Exception {
        ImageView big = activity.findViewById(R.id.share_big_img);
        assertTrue(TestServer.await(() -> big.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) big.getDrawable()).getBitmap().getWidth() == 40));
    }

    @Test
    public void copiesTheTextAndSavesTheTickedPictures() throws Exception {
        activity.findViewById(R.id.btn_copy_command).performClick();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = cm.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text opens with the title and then the prices with two decimals: 129.00,
        // 99.00 and 9.90.
        assertTrue(copied.startsWith("碎花雪纺连衣裙夏季新款收腰显瘦\n【在售价】 129.00元\n【券后价】 99.00元\n【用美值再省】 9.90元\n"));
        assertTrue(copied.endsWith("复制这条信息商品口令，打开【手机淘宝】即可领券购买"));

        activity.findViewById(R.id.share_save).performClick();
        // Saving ends with the success toast. gallery then holds two entries, one for each ticked
        // picture.
        assertTrue(TestServer.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(2, gallery.size());
    }

    @Test
    public void aPictureThatFailsToDownloadStillEndsTheSave() throws Exception {
        OrdersBean bean = activity.productDetailMode;
        // Appending ".missing" to the first small image URL makes its download fail. A new page is
        // built from the changed detail.
        bean.small_images[0] = bean.small_images[0] + ".missing";
        Intent intent = new Intent(activity.getIntent()).putExtra(ShareActivity.SHEREPRODUCTDETAILMODE, bean);
        ShareActivity page = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        // The new page starts with only the main picture ticked, so the second picture is ticked
        // again.
        page.findViewById(R.id.rl_share_small_img_check_1).performClick();
        page.findViewById(R.id.share_save).performClick();
        assertTrue(TestServer.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));
        // Only one picture reaches the gallery, yet the success toast still appears.
        assertEquals(1, gallery.size());
    }

    @Test
    public void opensWithTheMainPictureAloneWithoutAProduct() {
        // With a null product, the page shows only the main picture as selected.
        Intent intent = new Intent(activity.getIntent()).putExtra(ShareActivity.SHEREPRODUCTDETAILMODE, (OrdersBean) null);
        ShareActivity page = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        assertEquals("已选中1张图片", ((TextView) page.findViewById(R.id.share_txt_select_num)).getText().toString());
    }

    @Test
    public void sharesTheTickedPicturesToTheChosenApp() throws Exception {
        // Installs the package at versionCode 1400 and shares to the chat target.
        shareTo(R.id.share_wchat, 1400);
        Intent intent = nextStarted();
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", intent.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEND_MULTIPLE, intent.getAction());
        assertEquals(2, gallery.size());
        // EXTRA_STREAM must equal the gallery Uris in insertion order, so the pictures are saved
        // before they are sent.
        assertEquals(gallery, intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void severalPicturesToMomentsOfferToOpenWechat() throws Exception {
        // Sharing two pictures to moments shows a dialog. Its button starts the package's
        // LauncherUI.
        shareTo(R.id.share_wchat_moment, 1400);
        assertTrue(TestServer.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.button) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
        Intent intent = nextStarted();
        assertEquals("com.tencent.mm.ui.LauncherUI", intent.getComponent().getClassName());
    }
}
