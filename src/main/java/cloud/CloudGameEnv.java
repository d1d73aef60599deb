package cloud;

/**
 * Whether the app runs inside the app-store's cloud-game host. The host sets cloudEnv; nothing
 * in this app does, so it runs as a normal install.
 */
public class CloudGameEnv {
    private static final CloudGameEnv INSTANCE = new CloudGameEnv();

    public boolean cloudEnv;

    public static CloudGameEnv getInstance() {
        return INSTANCE;
    }

    public boolean isCloudEnv() {
        return cloudEnv;
    }
}
