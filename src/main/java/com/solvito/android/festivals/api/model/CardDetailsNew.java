/*
 * Keeps at most one card object in a static field shared by the whole process. getInstance creates
 * it on first use, getCard returns it or null without creating it, and clearStoredDetails drops it
 * so the next getInstance starts empty. The static accessors are synchronized on the class, while
 * the instance setters are not. Start and expiry dates are held as month and year ints, where 0
 * means unset, and are formatted only when read.
 */
package com.solvito.android.festivals.api.model;

import com.solvito.android.festivals.api.ticketpurchase.model.SavedCardInfo;

import java.util.Locale;

/**
 * The new payment card the user entered, held in memory only (one at a time) until the purchase
 * or the session ends. Among saved cards it goes by the token NEW_CARD_IDENTIFIER.
 */
public final class CardDetailsNew extends SavedCardInfo {

    private static CardDetailsNew card;

    private String nameOnCard;
    private String cardNumber;
    private int startMonth;
    private int startYear;
    private int expiryMonth;
    private int expiryYear;
    private String issueNumber;
    private String securityCode;
    private boolean saveDetails;

    private CardDetailsNew() {
        setToken("NEW_CARD_IDENTIFIER");
    }

    public static synchronized CardDetailsNew getInstance() {
        if (card == null) {
            card = new CardDetailsNew();
        }
        return card;
    }

    public static synchronized boolean hasCard() {
        // A created but unfilled instance counts as no card; only a set card number makes this
        // true.
        return card != null && card.cardNumber != null;
    }

    public static synchronized CardDetailsNew getCard() {
        return card;
    }

    public static synchronized void clearStoredDetails() {
        card = null;
    }

    public void setNameOnCard(String nameOnCard) {
        this.nameOnCard = nameOnCard;
        // The inherited title is set too, so code reading the title sees the holder's name.
        setTitle(nameOnCard);
    }

    public String getNameOnCard() { return nameOnCard; }

    public void setCardNumber(CharSequence cardNumber) {
        // toString copies the current text out of the given sequence; a null argument throws
        // NullPointerException.
        this.cardNumber = cardNumber.toString();
    }

    public String getCardNumber() { return cardNumber; }

    public void setStartMonth(int startMonth) { this.startMonth = startMonth; }
    public void setStartYear(int startYear) { this.startYear = startYear; }
    public void setExpiryMonth(int expiryMonth) { this.expiryMonth = expiryMonth; }
    public void setExpiryYear(int expiryYear) { this.expiryYear = expiryYear; }

    /** MM/YY, or "" when not given. */
    public String getStartDate() {
        return monthYear(startMonth, startYear);
    }

    @Override
    public String getExpiryDate() {
        return monthYear(expiryMonth, expiryYear);
    }

    public void setIssueNumber(String issueNumber) { this.issueNumber = issueNumber; }
    public boolean hasIssueNumber() { return issueNumber != null; }
    public String getIssueNumber() { return issueNumber; }
    public void setSecurityCode(String securityCode) { this.securityCode = securityCode; }
    public String getSecurityCode() { return securityCode; }
    public void setSaveDetails(boolean saveDetails) { this.saveDetails = saveDetails; }
    public boolean isSaveDetails() { return saveDetails; }

    private static String monthYear(int month, int year) {
        // Either part 0 gives "". Otherwise, month 7 and year 2031 give "07/31", and year 5 gives
        // "07/05"; Locale.UK keeps the digits ASCII.
        return month == 0 || year == 0 ? "" : String.format(Locale.UK, "%02d/%02d", month, year % 100);
    }
}
