/*
 * Passes an asynchronous availability HTTP result to TicketAvailabilityRequest.handleResponse, and
 * reports a failed fetch as unavailable with a fixed message.
 */
package unnamed;

final class AvailabilityHttpCallback implements HttpCallback {

	final TicketAvailabilityRequest request;

	AvailabilityHttpCallback(final TicketAvailabilityRequest request)
	{
		this.request = request;
	}

	@Override
	public final void onResponse(String result) {
		TicketAvailabilityRequest.handleResponse(result, request.listener);
	}

	@Override
	public final void onFailure() {
		this.request.listener.onAvailabilityResult(false, "Unable to check at this time");
	}
}
