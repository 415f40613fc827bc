/*
 * Checks the news screen reached from the home list: one article tab and two tweet feed tabs. The
 * default zone is set before data loads so the tweet time text is fixed, and tearDown restores it.
 * AsyncTask work runs inline, and the main looper is idled after each tab switch so the shown
 * fragment has loaded. Fragments are found by tab tag, and tweet rows are read by binding each
 * adapter position.
 */
package com.solvito.android.festivals.api.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.SampleData;
import com.solvito.android.festivals.api.StandIns;
import com.solvito.android.festivals.api.activity.HomeActivity;
import com.solvito.android.festivals.api.activity.NewsParentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class TwitterFeedFragmentTest {

    /**
     * The zone in force before the test is kept here so tearDown can restore it after the test
     * sets its own.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
        TimeZone.setDefault(zone);
    }

    @Test
    public void newsShowsArticlesAndATabPerFeedListingTheStandInsTweetsLinkedAndDated() throws Exception {
        // The time text asserted later depends on this zone, so it is set before data loads or
        // screens start.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"));
        SampleData.load();
        StandIns.connectServices();
        // The override comes after connecting services but before any screen starts, so each
        // screen's loads run inline. tearDown undoes it.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView entries = (ListView) home.findViewById(android.R.id.list);
        // Every home entry whose text is "News" is clicked, and the intent started last is used.
        for (int i = 0; i < entries.getCount(); i++) {
            if ("News".equals(entries.getItemAtPosition(i))) entries.performItemClick(null, i, i);
        }
        Intent news = shadowOf(home).getNextStartedActivity();
        NewsParentActivity screen = Robolectric.buildActivity(NewsParentActivity.class, news).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabHost tabs = (TabHost) screen.findViewById(android.R.id.tabhost);
        List<String> titles = new ArrayList<String>();
        for (String tag : new String[] {"news", "Twitter", "#Festival"}) {
            // Each tab's indicator view is taken from its spec, and its label is the text in
            // tabs_text.
            View indicator = shadowOf(shadowOf(tabs).getSpecByTag(tag)).getIndicatorAsView();
            titles.add(((TextView) indicator.findViewById(FestivalViewIds.tabs_text)).getText().toString());
        }
        assertEquals(Arrays.asList("News", "Twitter", "#Festival"), titles);

        screen.setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        TwitterFeedFragment feed = (TwitterFeedFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(screen.getCurrentTabTag());
        // A fragment tagged "dialog" would mean the feed load showed one. None is expected after a
        // normal load.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("dialog"));
        assertEquals(2, feed.adapter.getCount());
        View row = feed.adapter.getView(0, null, feed.getList());
        assertEquals("@festival", ((TextView) row.findViewById(FestivalViewIds.user)).getText().toString());
        TextView message = (TextView) row.findViewById(FestivalViewIds.message);
        assertEquals("Tonight's picks with @castlerock #comedy", message.getText().toString());
        List<String> links = new ArrayList<String>();
        // Hashtags and @mentions in the tweet text become URLSpans. The link for each is read from
        // its span.
        for (URLSpan link : ((Spanned) message.getText()).getSpans(0, message.length(), URLSpan.class)) {
            links.add(link.getURL());
        }
        assertEquals(Arrays.asList("http://mobile.twitter.com/search?q=%23comedy", "http://mobile.twitter.com/castlerock"),
                links);
        // The tweet time is shown in the default zone set above, with two spaces between date and
        // time.
        assertEquals("4 Aug 2030  21:05", ((TextView) row.findViewById(FestivalViewIds.time)).getText().toString());
        assertEquals(Arrays.asList("@festival", "@festival"), users(feed));

        screen.setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The "#Festival" feed lists three tweets from three users.
        assertEquals(Arrays.asList("@annreid", "@tomgray", "@festival"),
                users((TwitterFeedFragment) screen.getSupportFragmentManager().findFragmentByTag("#Festival")));

        screen.setCurrentTab(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The "news" tab uses a SearchFragment to list the two articles.
        SearchFragment articles = (SearchFragment) screen.getSupportFragmentManager().findFragmentByTag("news");
        assertEquals(2, articles.adapter.getCount());

        // Back on a feed tab, its list is loaded again.
        screen.setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("@festival", "@festival"),
                users((TwitterFeedFragment) screen.getSupportFragmentManager().findFragmentByTag("Twitter")));
    }

    /**
     * Each row is bound with no recycled view, so getView inflates it, and the user name is read
     * from the bound row.
     */
    private static List<String> users(TwitterFeedFragment feed) {
        List<String> users = new ArrayList<String>();
        for (int i = 0; i < feed.adapter.getCount(); i++) {
            View row = feed.adapter.getView(i, null, feed.getList());
            users.add(((TextView) row.findViewById(FestivalViewIds.user)).getText().toString());
        }
        return users;
    }
}
