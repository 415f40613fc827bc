/*
 * Holds a customer's details as plain mutable strings, each with a getter and a setter that do no
 * checking. Every field is null until set, and a setter accepts null or empty text. Being
 * Serializable with no serialVersionUID declared, the class gets an identifier computed from its
 * shape, so adding, removing or retyping a field changes it, and objects serialized before the
 * change then fail to deserialize.
 */
package com.solvito.android.festivals.api.ticketpurchase.model;

import java.io.Serializable;

/**
 * A box office customer's contact and billing details.
 */
public final class AccountInfo implements Serializable {

    private String title;
    private String forename;
    private String surname;
    private String initial;
    private String addressLine1;
    private String addressLine2;
    private String street3;
    private String city;
    private String county;
    /**
     * Country and countryCode are stored independently; setting one never updates the other, so
     * callers keep them consistent.
     */
    private String country;
    private String countryCode;
    private String poBox;
    private String postcode;
    /**
     * The e-mail is stored as given, with no format check or trimming.
     */
    private String email;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getForename() { return forename; }
    public void setForename(String forename) { this.forename = forename; }
    public String getSurname() { return surname; }
    public void setSurname(String surname) { this.surname = surname; }
    public String getInitial() { return initial; }
    public void setInitial(String initial) { this.initial = initial; }
    public String getAddressLine1() { return addressLine1; }
    public void setAddressLine1(String addressLine1) { this.addressLine1 = addressLine1; }
    public String getAddressLine2() { return addressLine2; }
    public void setAddressLine2(String addressLine2) { this.addressLine2 = addressLine2; }
    public String getStreet3() { return street3; }
    public void setStreet3(String street3) { this.street3 = street3; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getCounty() { return county; }
    public void setCounty(String county) { this.county = county; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getCountryCode() { return countryCode; }
    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }
    public String getPoBox() { return poBox; }
    public void setPoBox(String poBox) { this.poBox = poBox; }
    public String getPostcode() { return postcode; }
    public void setPostcode(String postcode) { this.postcode = postcode; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
}
