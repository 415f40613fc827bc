/*
 * Base class for the box office SOAP calls. start builds the request through the subclass's
 * buildRequest, sends it and arms a timeout. The first reply, error or timeout then disarms the
 * timeout and calls onResponse or onRequestError. A request can be started only once, and after
 * cancel it ignores every later result.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.festivals.api.ticketpurchase.ValueCallback;

import org.ksoap2.serialization.SoapObject;

public abstract class SoapRequest implements ValueCallback {

	private String methodName;
	protected Context context;

	private RequestCallback callback;
	private boolean started = false;
	private boolean cancelled = false;
	private boolean waiting = false;

	final String timedOutMessage;

	protected boolean async = true;

	/**
	 * A Handler made with no arguments uses the Looper of the thread that constructs it, so the
	 * timeout runs on that thread.
	 */
	private Handler handler = new Handler();
	private Runnable timeoutTask = new TimeoutRunnable(this);

	public SoapRequest(Context context, String methodName, boolean async){
		this.async = async;
		this.context = context;
		this.methodName = methodName;

		timedOutMessage = context.getString(StringIds.boxoffice_response_timed_out);
	}

	public SoapRequest start(){
		// A second start throws. A cancelled request is neither sent nor marked started, so it
		// stays idle.
		if(started){
			throw new UnsupportedOperationException();
		}
		if(!cancelled){
			final SoapObject request = buildRequest();
			final RequestSender sender = new RequestSender(context);
			sender.send(request, this, async);
			handler.postDelayed(timeoutTask, getTimeoutMs());
			started = true;
			waiting = true;
		}
		return this;
	}

	protected SoapObject buildRequest(){
		final SoapObject request = new SoapObject(
				context.getResources().getString(StringIds.boxoffice_soap_namespace),
				methodName);
		return request;
	}

	public final void cancel(){
		cancelled = true;
		// Removing the pending timeout and clearing waiting makes isWaiting report false at once.
		handler.removeCallbacks(timeoutTask);
		waiting = false;
	}

	@Override
	public final void onResult(Object result)
	{
		if(!cancelled)
		{
			handler.removeCallbacks(timeoutTask);
			if(callback != null)
			{
				this.callback = null;
			}
			waiting = false;
			onResponse(result);
		}
	}

	@Override
	public final void onError(String message)
	{
		if(!cancelled)
		{
			handler.removeCallbacks(timeoutTask);
			if(callback != null)
			{
				this.callback = null;
			}
			waiting = false;
			onRequestError(message);
		}
	}

	protected int getTimeoutMs()
	{
		return 30000;
	}

	public final boolean isWaiting()
	{
		return waiting;
	}

	protected abstract void onResponse(Object response);
	protected abstract void onRequestError(String message);
}
