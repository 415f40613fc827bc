/*
 * Shows a Twitter feed in a list. The feed type comes from the fragment arguments, or else from
 * the activity's intent extras. It picks a feed, search or hashtag action, which is appended to
 * the configured feed URL and signed. A FeedLoadTask then loads that URL into a TweetAdapter.
 * Static helpers turn tweet HTML into linked text and reformat publish dates for the rows.
 */
package com.solvito.android.festivals.api.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvito.android.festivals.api.LayoutIds;
import com.solvito.android.festivals.api.configurator.Configurator;
import com.solvito.android.keystone.UrlSigner;
import com.solvito.android.ui.activity.BaseListFragment;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class TwitterFeedFragment extends BaseListFragment {
	
	/**
	 * Locale.US lets English day and month names parse whatever the device locale is, while the
	 * display format uses the default locale.
	 */
	private static final DateFormat RFC_DATE_FORMAT = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.US);
	private static final DateFormat DISPLAY_DATE_FORMAT = new SimpleDateFormat("d MMM yyyy  HH:mm");
	
    static final Pattern HASHTAG_PATTERN = Pattern.compile("#\\w+");
    static final Pattern MENTION_PATTERN = Pattern.compile("@\\w+");
    
    /**
     * WordBoundaryMatchFilter accepts a match only at the start of the text or after a space, so a
     * # or @ inside a word is not linked.
     */
    public static final Linkify.MatchFilter WORD_MATCH_FILTER = new WordBoundaryMatchFilter();
    /**
     * The hashtag transform replaces the leading # with %23 so the tag becomes a search query. The
     * mention transform strips the @, leaving the user name as the path.
     */
    static final Linkify.TransformFilter hashtagTransform = new HashtagTransformFilter();
    static final Linkify.TransformFilter mentionTransform = new MentionTransformFilter();
    
	TweetAdapter adapter;

    private int feedType;
    
    Pattern filterPattern = null;
    
    /**
     * An AsyncTask can be executed only once, so createView makes a new one for each load.
     */
    private AsyncTask loadTask = new FeedLoadTask(this);

    /**
     * Shows HTML text with web links, hashtags and mentions linked
     */
    static void setLinkedText(String html, TextView view) {
    	view.setText(Html.fromHtml(html));
    	Linkify.addLinks(view, Linkify.WEB_URLS);
    	Linkify.addLinks(view, HASHTAG_PATTERN, "http://mobile.twitter.com/search?q=", WORD_MATCH_FILTER, hashtagTransform);
    	Linkify.addLinks(view, MENTION_PATTERN, "http://mobile.twitter.com/", WORD_MATCH_FILTER, mentionTransform);
    }

	@Override
	protected final int getLayoutId() {
		return LayoutIds.twitter_feed;
	}

	@Override
	protected final void initialize(Bundle state) {
		super.initialize(state);
		
		// read extra params
		final Bundle args = this.getArguments(); 
		if (args != null) {
			readArguments(args);
		}  else {
			Intent intent = getActivity().getIntent();			
			if (intent != null) {
				Bundle intentParams = intent.getExtras();
				if (intentParams != null) {
					readArguments(intentParams);
				}
			}
		}
	}

	private void readArguments(Bundle args) {
		// Bundle.getInt returns 0 when the key is absent, and 0 matches no feed type, so no load
		// starts.
		this.feedType = args.getInt("TWITTER_SEARCH_TYPE_EXTRA"); 
		
		if (args.containsKey("TWITTER_FILTER_EXTRA")) {
			// Set only when the extra is present; otherwise the pattern stays null.
			this.filterPattern = Pattern.compile(args.getString("TWITTER_FILTER_EXTRA"));
		}
	}

    @Override
    protected final View createView(final LayoutInflater inflater, final ViewGroup container) {
    	// create standard view
    	View result = super.createView(inflater, container);

    	// Notify listener that the feed is starting.
        if (this.getActivity() instanceof FeedListener) 
        {
            ((FeedListener) this.getActivity()).onFeedStarted();
        }
        
        adapter = new TweetAdapter(this);
        
        getList().setAdapter(adapter);
        adapter.notifyDataSetChanged();
        
        loadTask = new FeedLoadTask(this);
        // Types 2, 3 and 1 select the feed, search and hashtag actions. Any other value leaves the
        // new task unexecuted and the list empty.
        if (feedType == 2) {
    		loadTask.execute(new String[]{buildFeedUrl("feed")});
    	} else if (feedType == 3) {
    		loadTask.execute(new String[]{buildFeedUrl("search")});
    	} else if (feedType == 1) {
    		loadTask.execute(new String[]{buildFeedUrl("hashtag")});
    	}
        
    	return result;
    }

    private static String buildFeedUrl(String action) {
    	UrlSigner signer = new UrlSigner("YOUR_KEYSTONE_KEY");
    	// The action name is appended directly to the configured base value, with no separator
    	// added.
    	String feedUrl = Configurator.getInstance().getString("configuration.twitter_feed_url") + action;
		try {
			// If signing throws com.solvito.android.database.Exception, the unsigned url is
			// returned.
			feedUrl = signer.sign(feedUrl).toString();
		} catch (com.solvito.android.database.Exception e) {
			// keep the unsigned url
		}
    	return feedUrl;
    }
    
    /**
     * Sets the given name, linked to its mobile Twitter page unless this is a feed
     */
	public final void setTweetText(String text, TextView view)
	{
		// For feed type 2 the name is plain text. For other types the whole text links to that
		// mobile Twitter page; for example, the text news links to the page path news.
		if (feedType == 2) {
			view.setText(text);
		}
		else
		{
			SpannableString tweet = new SpannableString(text);
			tweet.setSpan(new URLSpan("http://mobile.twitter.com/" + text), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			view.setText(tweet);
			view.setMovementMethod(LinkMovementMethod.getInstance());
		}
	}

    /**
     * Converts an RFC 822 date to the display format, or returns it unchanged if it can't be parsed
     */
	static String formatDate(String publishDate)
	{
		String result = publishDate; 
		try {
			// An unparseable date is returned as given after its trace is printed, so the row
			// still shows the original text.
			Date date = RFC_DATE_FORMAT.parse(publishDate);
			result = DISPLAY_DATE_FORMAT.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public final void cancelLoad() {
		// Passing false lets a running background load finish without interruption. AsyncTask then
		// calls onCancelled instead of onPostExecute.
		loadTask.cancel(false);
	}
	
}
