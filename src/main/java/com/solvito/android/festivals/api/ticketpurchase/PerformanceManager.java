/*
 * Issues SOAP requests about a Performance: its tickets, reported as message 101, and its ticket
 * types or availability, both reported as message 102 through PerformanceStatusListener. Every
 * request goes through addRequest, so it counts as work until it stops waiting.
 */
package com.solvito.android.festivals.api.ticketpurchase;

import com.solvito.android.festivals.api.model.Performance;

import unnamed.PerformanceTicketsRequest;
import unnamed.SoapRequest;
import unnamed.TicketAvailabilityRequest;
import unnamed.TicketTypesRequest;

public final class PerformanceManager extends RequestDispatcher {
   private FringeServiceMediator mediator;
   private boolean serviceActive;

   protected PerformanceManager(FringeServiceMediator mediator) {
      super(mediator);
      this.mediator = mediator;
      // Read once here and passed to every request.
      this.serviceActive = this.mediator.getFringeService().isActive();
   }

   public final SoapRequest fetchPerformance(Performance performance) {
      PerformanceTicketsRequest request = new PerformanceTicketsRequest(this.mediator.getFringeService(), this.serviceActive, performance, new PerformanceListener(this));
      return this.addRequest(request);
   }

   public final SoapRequest fetchTicketTypes(Performance performance) {
      // Ticket types and availability share one listener type and message 102, so a handler cannot
      // tell from the message which request answered.
      TicketTypesRequest request = new TicketTypesRequest(this.mediator.getFringeService(), performance, new PerformanceStatusListener(this), this.serviceActive);
      return this.addRequest(request);
   }

   public final SoapRequest fetchPerformanceSummary(Performance performance) {
      TicketAvailabilityRequest request = new TicketAvailabilityRequest(this.mediator.getFringeService(), performance, new PerformanceStatusListener(this), this.serviceActive);
      return this.addRequest(request);
   }
}
