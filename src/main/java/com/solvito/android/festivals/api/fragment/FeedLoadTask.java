/*
 * Downloads a feed off the UI thread, keeps the entries that pass the owning fragment's filter,
 * and appends them to the fragment's adapter on the UI thread. doInBackground hands the URL to
 * fetchTweets, whose list then reaches onPostExecute. onPostExecute refreshes the list view and
 * tells an activity implementing FeedListener that loading is done. The fragment's adapter items
 * and filterPattern are shared state, read and written directly through the fragment field.
 */
package com.solvito.android.festivals.api.fragment;

import android.os.AsyncTask;

import com.solvito.android.festivals.api.util.FeedParser;
import com.solvito.android.festivals.api.util.Tweet;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

    final class FeedLoadTask extends AsyncTask<String, Integer, List<Tweet>> {
       FeedLoadTask(TwitterFeedFragment fragment) {
          this.fragment = fragment;
      }

       /* (non-Javadoc)
        * @see android.os.AsyncTask#doInBackground(Params[])
        */
       @Override
       protected final List<Tweet> doInBackground(String... params) {
           // params[0] must hold the feed URL. The returned list is never null: failure or
           // cancellation gives an empty one.
           return this.fetchTweets(params);
       }

       /* (non-Javadoc)
        * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
        */
       @Override
       protected final void onPostExecute(List<Tweet> tweets) {
           // Items are appended, not replaced, so each run adds to whatever earlier runs left in
           // the adapter.
           if (!isCancelled()) {
                   fragment.adapter.items.addAll(tweets);

                fragment.adapter.notifyDataSetChanged();

                   if (fragment.getActivity() instanceof FeedListener) {
                       ((FeedListener) fragment.getActivity()).onFeedLoaded();
                   }
           }
       }

           /**
            * Downloads the feed and keeps the tweets that match the fragment's filter.
            */
           private List fetchTweets(String... params) {
               List receivedItems = new ArrayList();

       try {
            FeedParser parser = new FeedParser();
            // Text that is not a valid URI raises URISyntaxException, and a scheme URL cannot
            // handle raises MalformedURLException, an IOException; both are caught below.
            URL url = new URI(params[0]).toURL();

            HttpClient httpClient = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet();
            httpGet.setURI(url.toURI());
            HttpResponse response = httpClient.execute(httpGet);
            InputStream is = response.getEntity().getContent();

            List<Tweet> result;
            try {
                result = parser.parse(is);
            } finally {
                // closing the content releases the connection
                is.close();
            }

               // If the task was cancelled while downloading, filtering is skipped and the empty
               // list is returned.
               if (!isCancelled()) {
                   for (Tweet s : result) {
                       if (fragment.filterPattern != null) {
                           // matches() needs the whole tweet text to fit the pattern: "festival"
                           // rejects "big festival", while ".*festival.*" accepts it.
                           if (fragment.filterPattern.matcher(s.getText()).matches()) {
                               receivedItems.add(s);
                           }
                       }
                       else {
                           receivedItems.add(s);
                       }
                   }
               }
       }
       catch (URISyntaxException e) {
           // Errors are only printed. The empty list still reaches onPostExecute, so the activity
           // still gets onFeedLoaded, with nothing added.
           e.printStackTrace();
       }
       catch (IOException e) {
           e.printStackTrace();
       }
               return receivedItems;
           }

           final TwitterFeedFragment fragment;
    }
