package event;

/**
 * Bus event posted after a login attempt: 1 on success, 2 on failure.
 */
public class LoginEvent {
    public int messageCode;

    public LoginEvent(int messageCode) {
        this.messageCode = messageCode;
    }
}
