/*
 * Keeps the selection as one token, not a row position, so it survives a new card list.
 * getCheckedItems rescans the cards on every call. Every card whose non-null token equals
 * selectedToken counts as checked, so two cards sharing a token would both be marked. A card with
 * a null token is never marked. A row tap stores that card's token and redraws the whole list.
 */
package com.solvito.android.festivals.api.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.LayoutIds;
import com.solvito.android.festivals.api.ticketpurchase.model.SavedCardInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * MyCardActivity's cards, one row each (title and expiry date) with a mark on the checked one. A
 * tap on a row checks that card; the card is known by its token.
 */
final class SavedCardAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Starts empty so getCount is 0 before any cards arrive.
     */
    private List<SavedCardInfo> cards = new ArrayList<SavedCardInfo>();
    private String selectedToken;

    SavedCardAdapter(Context context) {
        this.context = context;
    }

    /**
     * The caller's list is held, not copied, and the list is not redrawn here; the caller has to
     * refresh it.
     */
    void setCards(List<SavedCardInfo> cards) {
        this.cards = cards;
    }

    /**
     * Redraws every row so the mark moves from the old card to the new one.
     */
    void setSelectedToken(String token) {
        this.selectedToken = token;
        notifyDataSetChanged();
    }

    /**
     * An unknown or null selectedToken gives an empty list; a token shared by two cards gives
     * both.
     */
    List<SavedCardInfo> getCheckedItems() {
        List<SavedCardInfo> checked = new ArrayList<SavedCardInfo>();
        for (SavedCardInfo card : cards) {
            if (card.getToken() != null && card.getToken().equals(selectedToken)) {
                checked.add(card);
            }
        }
        return checked;
    }

    int getCheckedCount() {
        return getCheckedItems().size();
    }

    /**
     * Empties the adapter without notifying, so a list still showing it keeps its old rows until
     * its next redraw.
     */
    void release() {
        cards = new ArrayList<SavedCardInfo>();
        selectedToken = null;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public SavedCardInfo getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when the card list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(LayoutIds.ticket_purchase_saved_card_cell, parent, false);
        final SavedCardInfo card = getItem(position);
        String expiry = card.getExpiryDate();
        ((TextView) view.findViewById(FestivalViewIds.ticket_purchase_card_info)).setText(
                expiry == null || expiry.length() == 0 ? card.getTitle() : card.getTitle() + "  " + expiry);
        // Each row rescans all cards, so drawing n rows costs about n squared comparisons.
        view.findViewById(FestivalViewIds.ticket_purchase_card_cell_image).setVisibility(
                getCheckedItems().contains(card) ? View.VISIBLE : View.INVISIBLE);
        // The listener is set on every bind, so a recycled row always selects the card it
        // currently shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedToken(card.getToken());
            }
        });
        return view;
    }
}
