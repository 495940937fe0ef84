/*
 * Runs EmoticonsUtils.initEmoticonsDB twice on a fresh app and checks the default set, including
 * that every icon exists in the assets. initAndWait polls the init flag in SharedPreferencesUtil
 * and treats it as still loading until it clears.
 */
package com.mz.smartpaw.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.mz.smartpaw.sqlite.EmoticonsDBUtil;
import com.yf.smart.smartpawkeyboard.bean.EmoticonBean;

import org.junit.Before;
import com.jalsatix.TestServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The built-in emoticons go once into the database through DataContentProvider. */
@RunWith(RobolectricTestRunner.class)
public class EmoticonsUtilsTest {

    @Before
    public void setUp() throws Exception {
        TestServer.freshApp();
    }

    private static void initAndWait(Context app) throws InterruptedException {
        EmoticonsUtils.initEmoticonsDB(app);
        // Polls up to 500 times at 20 ms each, about 10 seconds, then asserts that the flag has
        // cleared.
        for (int i = 0; i < 500 && SharedPreferencesUtil.isInitEmoticons(app); i++) {
            Thread.sleep(20);
        }
        assertFalse(SharedPreferencesUtil.isInitEmoticons(app));
    }

    @Test
    public void emoticonsLoadOnceIntoTheDatabase() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        initAndWait(app);
        // The second init must not add the emoticons again, so the count stays at 105.
        initAndWait(app);

        List<EmoticonBean> set = EmoticonsDBUtil.getInstance().queryEmoticonBeanList(app, "default");
        assertEquals(105, set.size());
        assertEquals("[微笑]", set.get(0).getContent());
        assertEquals("assets://Expression_1.png", set.get(0).getIconUri());
        assertEquals("assets://Expression_90.png", EmoticonsDBUtil.getInstance().queryEmoticonBean(app, "[OK]").getIconUri());
        for (EmoticonBean bean : set) {
            app.getAssets().open(bean.getIconUri().substring("assets://".length())).close();
        }
    }
}
