/*
 * A mutable bean for a stored card: a display title, the token a payment uses, the expiry date as
 * text, and whether the CV2 must be entered. Each field has a plain getter and setter, and stays
 * null or false until it is set.
 */
package com.solvito.android.festivals.api.ticketpurchase.model;

import java.io.Serializable;

/**
 * A payment card the box office keeps for the customer, paid with by its token.
 */
public class SavedCardInfo implements Serializable {

    private String title;
    private String token;
    private String expiryDate;
    private boolean cv2Required;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getExpiryDate() { return expiryDate; }
    public void setExpiryDate(String expiryDate) { this.expiryDate = expiryDate; }
    public boolean isCv2Required() { return cv2Required; }
    public void setCv2Required(boolean cv2Required) { this.cv2Required = cv2Required; }
}
