/*
 * Checks the text watchers on real EditTexts, the comparators' ordering of breeds, foods, brands
 * and friend requests, and the fast-click listeners' time windows. Each watcher is attached before
 * the edit under test, and the resulting text, cursor and latest toast are read back. The click
 * test calls the listeners directly, with sleeps in between.
 */
package com.mz.smartpaw.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.mz.smartpaw.R;
import com.mz.smartpaw.models.BreedModel;
import com.mz.smartpaw.models.FriendRequestMsgModel;
import com.mz.smartpaw.models.PetFoodBrandModel;
import com.mz.smartpaw.models.PetFoodModel;
import com.mz.smartpaw.utils.comparator.BreedComparator;
import com.mz.smartpaw.utils.comparator.FoodBrandComparator;
import com.mz.smartpaw.utils.comparator.FoodComparator;
import com.mz.smartpaw.utils.comparator.NewFriendComparator;
import com.mz.smartpaw.utils.fastclicklistener.DialogFastClickLimitListener;
import com.mz.smartpaw.utils.fastclicklistener.FastClickLimitListener;
import com.mz.smartpaw.utils.textwatcher.CharLimitTextWatcher;
import com.mz.smartpaw.utils.textwatcher.ReminderLimitTextWatcher;
import com.mz.smartpaw.utils.textwatcher.UserNameLimitTextWatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Text watchers' limits and filters, the comparators' order and the fast-click windows. */
@RunWith(RobolectricTestRunner.class)
public class TextRulesTest {

    @Test
    public void textWatchersKeepTheLimitAndStripQuotesTabsAndNewlines() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText comment = new EditText(activity);
        // The text is set before the watcher is attached, so only later edits are limited.
        comment.setText("12345678");
        comment.addTextChangedListener(new CharLimitTextWatcher(activity, comment, 10));
        // Inserting 5 characters at index 3 into 8 would give 13 against a limit of 10. Only ab is
        // kept, giving 123ab45678, with the cursor after it at 5 and a toast naming the limit.
        comment.getText().insert(3, "abcde");
        assertEquals("123ab45678", comment.getText().toString());
        assertEquals(5, comment.getSelectionStart());
        assertEquals(String.format(activity.getString(R.string.commentcharlimit), 10), ShadowToast.getTextOfLatestToast());

        final List<String> names = new ArrayList<>();
        EditText name = new EditText(activity);
        name.addTextChangedListener(new UserNameLimitTextWatcher(activity, name, 8, new UserNameLimitTextWatcher.onTextChangedListener() {
            @Override
            public void onTextChanged(String text) {
                names.add(text);
            }
        }));
        // The quotes, the tab and the newline are all removed from the set text.
        name.setText("\"小白\"\t\n");
        assertEquals("小白", name.getText().toString());
        // 小白 plus 1234567 would be 9 characters against a limit of 8, so only 123456 is kept, each
        // Chinese character counting as one.
        name.getText().append("1234567");
        assertEquals("小白123456", name.getText().toString());
        // The listener receives the text after limiting.
        assertEquals("小白123456", names.get(names.size() - 1));

        EditText reminder = new EditText(activity);
        reminder.addTextChangedListener(new ReminderLimitTextWatcher(activity, reminder, 8, new ReminderLimitTextWatcher.onTextChangedListener() {
            @Override
            public void onTextChanged(String text) {
            }
        }));
        // For both watchers, setting a b and deleting its first character must leave just b with
        // the cursor at 0.
        for (EditText text : new EditText[]{name, reminder}) {
            text.setText("a b");
            text.getText().delete(0, 1);
            assertEquals("b", text.getText().toString());
            assertEquals(0, text.getSelectionStart());
        }
    }

    @Test
    public void comparatorsSortSpecialAbbrsToTheEndsAndNewestFriendsFirst() {
        List<BreedModel> breeds = new ArrayList<>();
        for (String abbr : new String[]{"#", "b", "@", "a"}) {
            // Models come from their CREATOR with an empty parcel; only abbr is set for the
            // comparator.
            BreedModel breed = BreedModel.CREATOR.createFromParcel(android.os.Parcel.obtain());
            breed.abbr = abbr;
            breeds.add(breed);
        }
        Collections.sort(breeds, new BreedComparator());
        List<String> abbrs = new ArrayList<>();
        for (BreedModel breed : breeds) {
            abbrs.add(breed.abbr);
        }
        // @ sorts first and # sorts last, with letters between in alphabetical order.
        assertEquals(Arrays.asList("@", "a", "b", "#"), abbrs);
        // A special abbr compared with itself must give 0 in all three comparators.
        for (String abbr : new String[]{"#", "@"}) {
            BreedModel breed = BreedModel.CREATOR.createFromParcel(android.os.Parcel.obtain());
            PetFoodModel food = PetFoodModel.CREATOR.createFromParcel(android.os.Parcel.obtain());
            PetFoodBrandModel brand = PetFoodBrandModel.CREATOR.createFromParcel(android.os.Parcel.obtain());
            breed.abbr = food.abbr = brand.abbr = abbr;
            assertEquals(0, new BreedComparator().compare(breed, breed));
            assertEquals(0, new FoodComparator().compare(food, food));
            assertEquals(0, new FoodBrandComparator().compare(brand, brand));
        }

        List<FriendRequestMsgModel> requests = new ArrayList<>();
        for (long at : new long[]{100, 300, 200}) {
            FriendRequestMsgModel request = new FriendRequestMsgModel();
            request.created_at = at;
            requests.add(request);
        }
        // Newest first by created_at, so 300, 200, 100.
        Collections.sort(requests, new NewFriendComparator());
        assertEquals(300, requests.get(0).created_at);
        assertEquals(100, requests.get(2).created_at);
    }

    @Test
    public void fastClickListenersDropRepeatsWithinTheirWindow() throws InterruptedException {
        final int[] clicks = new int[2];
        View.OnClickListener view = new FastClickLimitListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks[0]++;
            }
        });
        DialogInterface.OnClickListener dialog = new DialogFastClickLimitListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                clicks[1]++;
            }
        });
        // Of two back-to-back calls, each listener forwards only the first.
        view.onClick(null);
        view.onClick(null);
        dialog.onClick(null, 0);
        dialog.onClick(null, 0);
        // After 600 ms each listener forwards one more call, so both windows are shorter than
        // that.
        Thread.sleep(600);
        view.onClick(null);
        dialog.onClick(null, 0);
        Thread.sleep(1000);
        view.onClick(null);
        assertEquals(2, clicks[0]);
        assertEquals(2, clicks[1]);
    }
}
