/*
 * Checks CommonUtils' commission, coupon-price, config-refresh and URL rules against the
 * application context. saveConfig writes a ConfigMode through SharedPreferencesUtil, so later
 * calls read the stored user rate and relation id. Each test starts with no config saved, and the
 * first assertion of two tests relies on that.
 */
package com.jalsatix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.jalsatix.bean.ConfigMode;
import com.mz.smartpaw.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The commission and price rules the product rows, the detail and the share page show. */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Writes relation_id and special_id from one argument, so an empty string leaves the user
     * without authorisation for the refresh check and a non-empty one supplies it.
     */
    private void saveConfig(String userRate, String relationId) {
        ConfigMode config = new ConfigMode();
        config.user_rate = userRate;
        config.relation_id = relationId;
        config.special_id = relationId;
        SharedPreferencesUtil.saveConfig(context, config);
    }

    @Test
    public void commissionIsPriceTimesRateTimesUserShareRoundedDown() {
        // With no config saved there is no user share, so the commission is 0 whatever the price.
        assertEquals(0f, CommonUtils.getCommission(context, 99f, "2000"), 0f);
        saveConfig("0.5", "");
        // A rate of 2000 is read as 20%, so 99 x 20% = 19.8, and 19.8 x 0.5 = 9.9.
        assertEquals(9.9f, CommonUtils.getCommission(context, 99f, "2000"), 0f);
        // 29.9 x 15% x 0.5 = 2.2425
        assertEquals(2.24f, CommonUtils.getCommission(context, 29.9f, "1500"), 0f);
        // A null rate gives 0 instead of throwing.
        assertEquals(0f, CommonUtils.getCommission(context, 99f, null), 0f);
    }

    @Test
    public void priceAfterCoupon() {
        // The coupon is subtracted and the result is formatted with two decimals: 129.00 - 30 =
        // 99.00.
        assertEquals("99.00", CommonUtils.getFloalPrice("129.00", "30"));
        assertEquals("129.90", CommonUtils.getFloalPrice("169.9", "40"));
        // A null coupon leaves the price unchanged, but it is still reformatted to two decimals.
        assertEquals("39.90", CommonUtils.getFloalPrice("39.9", null));
        // A price that is not a number comes back unchanged instead of failing.
        assertEquals("abc", CommonUtils.getFloalPrice("abc", "5"));
    }

    @Test
    public void configIsFetchedAgainWhileRatesOrAuthorisationAreMissing() {
        // Config must be fetched while no user rate is saved.
        assertTrue(CommonUtils.isShouldUpdateConfig(context));
        saveConfig("0.5", "");
        // With a rate saved and no uid, the empty relation id does not force a refetch.
        assertFalse(CommonUtils.isShouldUpdateConfig(context));
        // Once a uid is stored in meizhi_preferences, the empty relation id counts as missing
        // authorisation.
        context.getSharedPreferences("meizhi_preferences", Context.MODE_PRIVATE).edit().putInt("uid", 1).commit();
        assertTrue(CommonUtils.isShouldUpdateConfig(context));
        saveConfig("0.5", "2100001");
        assertFalse(CommonUtils.isShouldUpdateConfig(context));
    }

    @Test
    public void composeUrl() {
        // A bare path gets the local server base prepended.
        assertEquals("http://127.0.0.1:18090/files/a.png", CommonUtils.composeUrl("files/a.png"));
        // A protocol-relative URL gains the https: scheme.
        assertEquals("https://img.example/a.png", CommonUtils.composeUrl("//img.example/a.png"));
        // An absolute URL passes through untouched.
        assertEquals("http://x/a.png", CommonUtils.composeUrl("http://x/a.png"));
    }
}
