package config;

/**
 * What the pending WeChat authorisation is for: "login_weChat" when a login dialog sent it;
 * any other value binds WeChat to the tourist account.
 */
public class LoginState {
    public static String state = "";
}
