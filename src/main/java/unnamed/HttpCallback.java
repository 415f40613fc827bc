package unnamed;

/**
 * Answer of HttpUtils.getAsync: the body of a successful GET, or a failure.
 */
public interface HttpCallback {
	void onResponse(String result);
	void onFailure();
}
