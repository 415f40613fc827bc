/*
 * Lets the user pick one saved payment card from a checkable list and returns its token to the
 * caller. onCreate fills the adapter with the cards passed in the intent plus any card held by
 * CardDetailsNew, and marks the token the caller says is current. It also adds a footer for adding
 * or changing a card. Continuing or pressing back stores the checked card's token through
 * CardSelectionStore and finishes with result code 6. A card created through
 * CardDetailsCreationActivity with result 5 is passed straight back to the caller instead.
 */
package com.solvito.android.festivals.api.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.LayoutIds;
import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.festivals.api.configurator.Analytics;
import com.solvito.android.festivals.api.model.CardDetailsNew;
import com.solvito.android.festivals.api.model.CardSelectionStore;
import com.solvito.android.festivals.api.ticketpurchase.model.SavedCardInfo;
import com.solvito.android.ui.activity.CheckableListActivity;
import com.solvito.util.Logger;
import com.solvito.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCardActivity extends CheckableListActivity {

   private static final String LOG_TAG = Logger.makeTag("festivals-lib", MyCardActivity.class);

   /**
    * Created in onCreate and released in onDestroy.
    */
   private SavedCardAdapter cardAdapter;

   @Override
   protected final int getLayoutResId() {
      return LayoutIds.activity_my_card;
   }

   @Override
   protected final String getActionBarTitle() {
      return getString(StringIds.my_card_screen_title);
   }

   @Override
   protected void onCreate(final Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // set up the list view and buttons;
      cardAdapter = new SavedCardAdapter(this);
      final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
      final LinearLayout footer = (LinearLayout) inflater
            .inflate(LayoutIds.ticket_purchase_saved_card_add_footer, null);
      // When a card already exists, the footer label reads as changing the card rather than adding
      // a new one.
      if (CardDetailsNew.hasCard()) {
         final TextView footerLabel = (TextView) footer.findViewById(FestivalViewIds.my_card_add_new_card);
         footerLabel.setText(StringIds.my_card_change_card_text);
      }
      getCheckableListView().addFooterView(footer);
      setCheckableAdapter(cardAdapter);

      // Set the saved card currently selected.
      cardAdapter.setSelectedToken(getIntent().getStringExtra("EXTRA_CARD_CURRENTLY_SELECTED_TOKEN"));

      // Cards are added in a fixed order: first the cards from the intent, then the CardDetailsNew
      // card. For example, two passed cards plus a stored one give a three-entry list with the
      // stored card last.
      final List<SavedCardInfo> cards = new ArrayList<SavedCardInfo>();
      // Add cards added during this purchase flow.
      final List<SavedCardInfo> externalList = (List<SavedCardInfo>) getIntent().getSerializableExtra(
            "EXTRA_SAVED_CARD_LIST");
      if (externalList != null) {
         cards.addAll(externalList);
      }

      // Add changes cards if they exist.
      if (CardDetailsNew.hasCard()) {
         cards.add(CardDetailsNew.getCard());
      }
      cardAdapter.setCards(cards);

      cardAdapter.notifyDataSetChanged();
   }

   @Override
   public void onStart() {
      super.onStart();
      Analytics.startSession(this);
   }

   @Override
   public void onStop() {
      super.onStop();
      Analytics.endSession(this);
   }

   @Override
   protected void onDestroy() {
      cardAdapter.release();
      super.onDestroy();
   }

   @Override
   public void onBackPressed() {
      // Back goes through the same path as the continue button, so a checked card is saved and
      // returned. With nothing checked, nothing happens and the screen stays open.
      buttonClickContinue(null);
   }

   public void buttonClickContinue(final View view) {
      if (cardAdapter.getCheckedCount() != 0) {
         final List<SavedCardInfo> items = cardAdapter.getCheckedItems();
         if (items.size() == 0) {
            Toast.makeText(this, "no items selected", Toast.LENGTH_SHORT).show();
         }

         // Only the first checked item is used.
         final SavedCardInfo selectedItem = items.get(0);
         // save card selection
         final CardSelectionStore cardSelectionStore = new CardSelectionStore(this);
         cardSelectionStore.saveSelectedCardToken(selectedItem.getToken());
         // The analytics event fires only when the chosen token differs from the one the caller
         // passed in.
         if (!StringUtil.areEqual(getIntent().getStringExtra("EXTRA_CARD_CURRENTLY_SELECTED_TOKEN"),
               selectedItem.getToken())) {
            Analytics.logEvent("BOMyCardsSelectionChanged");
         }

         final Intent returnIntent = new Intent();
         returnIntent.putExtra("EXTRA_CARD_IDENTIFIER", selectedItem.getToken());

         // Result code 6 returns the chosen token under EXTRA_CARD_IDENTIFIER.
         setResult(6, returnIntent);
         finish();
      }
   }

   public void addNewCardClicked(final View view) {
      final Intent details = new Intent(this, CardDetailsCreationActivity.class);
      // onActivityResult matches on request code 128.
      startActivityForResult(details, 128);

   }

   @Override
   public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
      switch (requestCode) {
      case 128:
         // Finish now we have a new card and saved the details.
         if (resultCode == 5) {
            setResult(resultCode, data);
            finish();
         }
         break;
      default:
         break;
      }
   }
}
