/*
 * Backs the Twitter feed list. FeedLoadTask appends Tweet objects to items, and getView binds each
 * position to a tweet cell using the fragment's text, link and date helpers.
 */
package com.solvito.android.festivals.api.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.LayoutIds;
import com.solvito.android.festivals.api.util.Tweet;

import java.util.ArrayList;
import java.util.List;

    final class TweetAdapter extends BaseAdapter {
       TweetAdapter(TwitterFeedFragment fragment) {
          this.fragment = fragment;
      }

          /* (non-Javadoc)
        * @see android.widget.Adapter#getItem(int)
        */
       public final Object getItem(int position) {
           return getTweet(position);
       }

       /* (non-Javadoc)
        * @see android.widget.Adapter#getCount()
        */
       public final int getCount() {
           return items.size();
       }

       /**
        * Raw list filled from outside by FeedLoadTask. Every element must be a Tweet, because
        * getTweet casts.
        */
       List items = new ArrayList();

           private Tweet getTweet(int position) {
               // Positions outside 0 to size minus one throw IndexOutOfBoundsException from the
               // list.
               return (Tweet) items.get(position);
           }

           /* (non-Javadoc)
        * @see android.widget.Adapter#getItemId(int)
        */
       public final long getItemId(int position) {
           // The position serves as the row id.
           return position;
       }

       /* (non-Javadoc)
        * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
        */
       public final View getView(int position, View convertView, ViewGroup parent) {

           View view;
           // Reuses a recycled row when the list offers one and inflates tweet_cell only for a new
           // row. All three text views are rewritten below, so no earlier tweet's text remains.
           if (convertView == null) {
               view = View.inflate(fragment.getActivity(), LayoutIds.tweet_cell, null);
           }
           else {
               view = convertView;
           }

           TextView userTextView = (TextView) view.findViewById(FestivalViewIds.user);
           TextView messageTextView = (TextView) view.findViewById(FestivalViewIds.message);
           TextView timeTextView = (TextView) view.findViewById(FestivalViewIds.time);

           Tweet item = getTweet(position);

           // The user name gets a leading @, so the user festival shows as @festival.
           fragment.setTweetText("@" + item.getUser(), userTextView);
           userTextView.setVisibility(View.VISIBLE);
           TwitterFeedFragment.setLinkedText(item.getText(), messageTextView);
           timeTextView.setText(TwitterFeedFragment.formatDate(item.getCreatedAt()));

           return view;
       }

           final TwitterFeedFragment fragment;
    }
