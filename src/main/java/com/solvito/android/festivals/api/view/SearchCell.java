/*
 * Wraps the search EditText and forwards each edit to a SearchViewListener after the text changes.
 * The text is trimmed first. A non-empty query goes to setSearchText, and an empty or
 * whitespace-only box calls clearSearch. The other methods let the screen set the hint, focus the
 * box, clear it, check it, and hide the keyboard.
 */
package com.solvito.android.festivals.api.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.LayoutIds;

/**
 * The search box: each change of its text goes to the listener, an emptied box clears the search.
 */
public class SearchCell extends LinearLayout implements TextWatcher {

    private final EditText text;
    private SearchViewListener listener;

    public SearchCell(Context context) {
        this(context, null);
    }

    public SearchCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutIds.search_cell, this, true);
        text = (EditText) findViewById(FestivalViewIds.search_cell_text);
        // The cell registers itself, so every change, including programmatic ones, reaches
        // afterTextChanged.
        text.addTextChangedListener(this);
    }

    public void setSearchListener(SearchViewListener listener) {
        this.listener = listener;
    }

    public void setHint(String hint) {
        text.setHint(hint);
    }

    public void setHint(int hintId) {
        text.setHint(hintId);
    }

    public boolean hasQuery() {
        // Whitespace alone does not count as a query, which matches the trimming in
        // afterTextChanged.
        return text.getText().toString().trim().length() > 0;
    }

    public void clearText() {
        // Clearing fires afterTextChanged, so a set listener also gets clearSearch.
        text.setText("");
    }

    public void requestSearchFocus() {
        text.requestFocus();
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the text field's window token, so the keyboard shown for this field is the one
        // dismissed.
        imm.hideSoftInputFromWindow(text.getWindowToken(), 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Edits made before a listener is set are dropped.
        if (listener == null) {
            return;
        }
        // "  jazz " is sent as "jazz", and "   " trims to empty and clears the search.
        String query = s.toString().trim();
        if (query.length() == 0) {
            listener.clearSearch();
        } else {
            listener.setSearchText(query);
        }
    }

    /**
     * Only the completed text matters; the other two TextWatcher callbacks are deliberately empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
