/*
 * Fires a request's timeout by reporting the timed-out message through onError and then
 * cancelling; cancelling first would make onError ignore the call.
 */
package unnamed;

final class TimeoutRunnable implements Runnable {
	final SoapRequest request;

	TimeoutRunnable(final SoapRequest request)
	{
		this.request = request;
	}

	@Override
	public final void run()
	{
		request.onError(request.timedOutMessage);
		request.cancel();
	}
}
