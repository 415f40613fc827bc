/*
 * Callback giving either a session id or an error message.
 */
package unnamed;

public interface SessionIdListener {
    void onSessionId(String sessionId);
    void onSessionIdError(String message);
}
