package unnamed;

/**
 * Posted on EventBus when the user signs in (document = the profile, success = true) or signs out.
 */
public class LoginEvent {
    private final Document document;
    private final boolean success;

    public LoginEvent(Document document, boolean success) {
        this.document = document;
        this.success = success;
    }

    public Document getDocument() {
        return document;
    }

    public Document document() {
        return document;
    }

    public Document getUser() {
        return document;
    }

    public Document getLoginRequest() {
        return document;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isLogin() {
        return success;
    }

    public boolean isLoginSuccess() {
        return success;
    }

    public boolean isLoggedIn() {
        return success;
    }
}
