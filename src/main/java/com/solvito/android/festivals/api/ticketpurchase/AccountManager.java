/*
 * Keeps one user's session for the ticket-purchase service: the logged-in user id, the cached
 * account details and saved cards, and flags for cancellation and load state. Each request method
 * builds a SOAP request with its own listener and starts it through the inherited addRequest. That
 * listener later reports back as a numbered message through the inherited dispatcher.
 * fetchAccountDetails and fetchSavedCards answer from the cache instead when it is filled. login
 * first resets the mediator's managers, this one included, then posts a login request whose
 * handler stores the new user id.
 */
package com.solvito.android.festivals.api.ticketpurchase;

import com.solvito.android.festivals.api.configurator.Configurator;
import com.solvito.android.festivals.api.ticketpurchase.model.AccountInfo;
import com.solvito.util.Logger;

import java.util.List;

import unnamed.CountryListRequest;
import unnamed.CustomerProfileRequest;
import unnamed.GetCustomerDetailsRequest;
import unnamed.GetCustomerSavedCardsRequest;
import unnamed.OrderSummaryRequest;
import unnamed.RefreshAccountRequest;
import unnamed.SoapRequest;
import unnamed.UpdateAccountDetailsRequest;

public class AccountManager extends RequestDispatcher {
   static final String LOG_TAG = Logger.makeTag("AccountManager", AccountManager.class);
   /**
    * -1 means nobody is logged in; isLoggedIn tests for it and reset restores it.
    */
   int userId;
   /**
    * Set by reset and cleared by login; LoginResultHandler reads it to drop a login answer that
    * arrives after a reset, reporting message 4 instead.
    */
   boolean cancelled;
   /**
    * While non-null, fetchAccountDetails answers with message 5 and sends no request; it is filled
    * by AccountDetailsListener or setAccountInfo.
    */
   AccountInfo accountInfo;
   boolean accountLoaded;
   /**
    * While non-null, fetchSavedCards answers from it with message 7 and sends no request.
    */
   List savedCards;
   private FringeService service;
   /**
    * Read once from the service at construction and passed to every request built here.
    */
   private boolean serviceActive;
   private FringeServiceMediator mediator;

   AccountManager(FringeServiceMediator mediator) {
      super(mediator);
      this.userId = -1;
      this.cancelled = false;
      this.accountLoaded = false;
      this.service = mediator.getFringeService();
      this.serviceActive = this.service.isActive();
      this.mediator = mediator;
   }

   public final int getUserId() {
      return this.userId;
   }

   public final boolean isLoggedIn() {
      return this.userId != -1;
   }

   public final boolean isAccountLoaded() {
      return this.accountLoaded;
   }

   public final void reset() {
      this.userId = -1;
      this.accountInfo = null;
      if(this.savedCards != null) {
         this.savedCards.clear();
      }

      this.savedCards = null;
      this.cancelled = true;
      this.accountLoaded = false;
   }

   public final void login(String username, String password) {
      // resetManagers calls reset on this manager, which sets cancelled, so the next line must
      // come after it or this login's own answer would be dropped.
      this.mediator.resetManagers();
      this.cancelled = false;
      Configurator configuration = Configurator.getInstance();
      String authUsername = configuration.getString("configuration.fringe_login_end_point_auth_username");
      String authPassword = configuration.getString("configuration.fringe_login_end_point_auth_password");
      String endPoint = configuration.getString("configuration.fringe_login_end_point");
      // The login goes through its own HTTP client and runner, not addRequest, so it is not held
      // in pendingRequests and hasWork does not see it.
      HttpClientFactory clientFactory = new HttpClientFactory(authUsername, authPassword);
      LoginRequest request = new LoginRequest(username, password, clientFactory.createClient(endPoint));
      request.setListener(new LoginResultHandler(this));
      request.setExecutor(new AsyncTaskRunner());
      request.post(endPoint);
   }

   public final void setAccountInfo(AccountInfo info) {
      this.accountInfo = info;
      this.accountLoaded = true;
   }

   public final SoapRequest fetchOrder(String orderId) {
      OrderSummaryRequest request = new OrderSummaryRequest(this.service, this.serviceActive, new OrderSummaryListener(this), orderId);
      return this.addRequest(request);
   }

   public final SoapRequest updateAccountDetails(String firstName, String lastName, String addressLine, String postcode, String phone) {
      UpdateAccountDetailsRequest request = new UpdateAccountDetailsRequest(this.service, this.serviceActive, new AccountUpdateListener(this));
      request.setForename(firstName);
      request.setSurname(lastName);
      request.setAddress1(addressLine);
      request.setPostcode(postcode);
      request.setPhone(phone);
      return this.addRequest(request);
   }

   public final SoapRequest refreshAccount() {
      // On success AccountRefreshListener sends message 6 with the account number and the
      // accountInfo held at that time.
      RefreshAccountRequest request = new RefreshAccountRequest(this.service, this.serviceActive, new AccountRefreshListener(this), this.userId, this.accountInfo);
      return this.addRequest(request);
   }

   public final SoapRequest fetchAccountDetails() {
      SoapRequest request = null;
      // When cached, message 5 goes out at once and null is returned, so callers must accept a
      // null request.
      if(this.accountInfo != null) {
         this.sendMessageWithObject(5, this.accountInfo);
      } else {
         GetCustomerDetailsRequest detailsRequest = new GetCustomerDetailsRequest(this.service, this.serviceActive, new AccountDetailsListener(this), this.userId);
         request = this.addRequest(detailsRequest);
      }

      return request;
   }

   public final SoapRequest fetchSavedCards() {
      SoapRequest request = null;
      // Same pattern as fetchAccountDetails: cached cards give message 7 at once and a null
      // return.
      if(this.savedCards != null) {
         this.sendMessageWithObject(7, this.savedCards);
      } else {
         GetCustomerSavedCardsRequest cardsRequest = new GetCustomerSavedCardsRequest(this.service, this.serviceActive, new AccountSavedCardsListener(this), this.userId);
         request = this.addRequest(cardsRequest);
      }

      return request;
   }

   public final SoapRequest fetchCountries() {
      // CountryListRequest takes the listener before the active flag, unlike the other requests
      // here.
      CountryListRequest request = new CountryListRequest(this.service, new CountriesListener(this), this.serviceActive);
      return this.addRequest(request);
   }

   public final SoapRequest fetchOrders() {
      CustomerProfileRequest request = new CustomerProfileRequest(this.service, this.serviceActive, new PurchasedTicketsListener(this), this.userId);
      return this.addRequest(request);
   }
}
