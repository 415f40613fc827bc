/*
 * Drives the plist-backed info menu from an intent that names info.plist, checks its list titles,
 * follows a tap into InfoDetailPlistActivity and reads the HTML its WebView was given. The second
 * test reaches the private static mapToList by reflection to pin how a map keyed by decimal
 * strings becomes a list.
 */
package com.solvito.android.festivals.api.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.solvito.android.festivals.api.FestivalViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InfoMenuPlistActivityTest {

    @Test
    public void listsThePlistTitlesAndOpensTheTappedContent() {
        // The asset name travels in INFO_PLIST_FILENAME_EXTRA, and the three titles asserted below
        // come from that file.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoMenuPlistActivity.class)
                .putExtra("INFO_PLIST_FILENAME_EXTRA", "info.plist");
        InfoMenuPlistActivity menu = Robolectric.buildActivity(InfoMenuPlistActivity.class, intent).setup().get();
        ListView list = (ListView) menu.findViewById(android.R.id.list);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Getting around", list.getAdapter().getItem(0));
        assertEquals("Lost property", list.getAdapter().getItem(2));

        // Row 1 is "Accessibility", and its title is forwarded to the detail screen in
        // TITLE_EXTRA.
        shadowOf(list).performItemClick(1);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(InfoDetailPlistActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Accessibility", next.getStringExtra("TITLE_EXTRA"));

        // The detail activity is built from the very intent the menu started, so it reads exactly
        // the extras the menu put in.
        InfoDetailPlistActivity detail = Robolectric.buildActivity(InfoDetailPlistActivity.class, next).setup().get();
        assertEquals("Accessibility", detail.getSupportActionBar().getTitle());
        // getLastLoadDataWithBaseURL captures the markup handed to loadDataWithBaseURL. The page
        // must open the section with an h2 of the title followed by its paragraph.
        String page = shadowOf((WebView) detail.findViewById(FestivalViewIds.info_detail_webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("<h2>Accessibility</h2><p>Each venue lists its access facilities"));
    }

    @Test
    public void mapToListReadsKeysZeroToSizeAndLeavesGapsNull() throws Exception {
        // Reflection is needed because mapToList is private, and invoking it with a null target
        // works only because it is static.
        Method mapToList = InfoMenuPlistActivity.class.getDeclaredMethod("mapToList", Map.class);
        mapToList.setAccessible(true);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("1", "b");
        map.put("0", "a");
        // Insertion order does not matter: keys "0" and "1" give [a, b] because positions come
        // from the keys.
        assertEquals(Arrays.asList("a", "b"), mapToList.invoke(null, map));

        map.remove("1");
        map.put("2", "c");
        // With keys "0" and "2" the size is 2, so only "0" and "1" are looked up. The missing "1"
        // becomes null, and "c" under "2" lies past the size and is dropped.
        assertEquals(Arrays.asList("a", null), (List<?>) mapToList.invoke(null, map));
    }
}
