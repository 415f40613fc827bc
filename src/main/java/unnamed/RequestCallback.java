package unnamed;

import com.solvito.android.festivals.api.ticketpurchase.ValueCallback;

/**
 * Hands one box office answer, or its error message, to the request's callback on the thread
 * that sent it.
 */
final class RequestCallback implements Runnable {

	private final ValueCallback callback;
	private final Object result;
	private final String error;

	RequestCallback(ValueCallback callback, Object result, String error)
	{
		this.callback = callback;
		this.result = result;
		this.error = error;
	}

	@Override
	public final void run()
	{
		if(error != null)
		{
			callback.onError(error);
		}
		else
		{
			callback.onResult(result);
		}
	}
}
