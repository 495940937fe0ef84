/*
 * Robolectric tests that give breed models, parsed from JSON with Gson, to the breed list adapter
 * inside a pinned-section list view. They check the letter sections it builds, where each section
 * sits, the breed it preselects through the shared InfoEditUtil instance, and the static search by
 * full pinyin or by character. A second test checks that updateData rebuilds the sections.
 */
package com.jalsatix.adapters;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.Gson;
import com.mz.smartpaw.models.BreedModel;
import com.mz.smartpaw.utils.InfoEditUtil;
import com.mz.smartpaw.widgets.PinnedSectionListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Breeds grouped under pinned pinyin-letter sections; the first one is preselected. */
@RunWith(RobolectricTestRunner.class)
public class BreedListAdapterTest {

    private static BreedModel breed(String name) {
        // Only vname is filled in, and the name is spliced into the JSON unescaped, so it must not
        // contain quotes.
        return new Gson().fromJson("{\"vname\":\"" + name + "\"}", BreedModel.class);
    }

    @Test
    public void breedsGroupedByLetterAndSearchedByPinyin() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The list is copied into an ArrayList so the adapter gets a list it can change.
        List<BreedModel> breeds = new ArrayList<>(Arrays.asList(breed("柯基"), breed("金毛"), breed("哈士奇"), breed("京巴")));
        BreedListAdapter adapter = new BreedListAdapter(activity, 0, 0, breeds, true);
        PinnedSectionListView listView = new PinnedSectionListView(activity, null);
        listView.setAdapter(adapter);
        activity.setContentView(listView);

        // There is one letter per distinct pinyin initial, sorted: both J breeds share a single
        // section.
        assertEquals(Arrays.asList("H", "J", "K"), adapter.getLetters());
        assertEquals(7, adapter.getCount()); // 3 sections, 4 breeds
        // Each section takes one row before its breeds: H sits at 0 with its breed at 1, J at 2
        // with breeds at 3 and 4, so section index 2 (K) is at 5.
        assertEquals(5, adapter.getSectionPosition(2)); // H(1)+1, J(2)+1
        // The preselected breed is the first in sorted order, not the first in the input list.
        assertEquals("哈士奇", InfoEditUtil.getInstance().getBreedModel().vname);
        assertEquals(Arrays.asList("金毛"), names(BreedListAdapter.getSearchModels("jinmao", breeds)));
        assertEquals(Arrays.asList("京巴"), names(BreedListAdapter.getSearchModels("京", breeds)));
    }

    @Test
    public void sectionsFollowNewData() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BreedListAdapter adapter = new BreedListAdapter(activity, 0, 0, new ArrayList<>(Arrays.asList(breed("哈士奇"), breed("柯基"))), false);
        adapter.updateData(new ArrayList<>(Arrays.asList(breed("金毛"), breed("京巴"), breed("柯基"))), false);
        // The new data gives J at 0 with breeds at 1 and 2, so K (section 1) starts at 3; a
        // leftover H section would push it further down.
        assertEquals(3, adapter.getSectionPosition(1)); // J(2)+1
    }

    private static List<String> names(List<BreedModel> models) {
        List<String> names = new ArrayList<>();
        for (BreedModel model : models) {
            names.add(model.vname);
        }
        return names;
    }
}
