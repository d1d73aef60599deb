package core;

import com.tencent.ysdk.framework.common.ePlatform;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import module.BaseModule;

/**
 * The started YSDK modules by name (the user module is "user"), the listeners told of login
 * results, and the session: the platform the user is signed in with.
 */
public class ModuleRegistry {
    private static final Map<String, BaseModule> modules = new ConcurrentHashMap<>();
    private static final List<LoginNotifyListener> loginNotifyListeners = new CopyOnWriteArrayList<>();
    private static final Session session = new Session();

    /** Starts a module once: it is initialised and kept under its name. */
    public static synchronized void register(BaseModule module) {
        if (!modules.containsKey(module.name)) {
            module.init();
            modules.put(module.name, module);
        }
    }

    /** The started user module, or null before the start. */
    public static UserApi getUserApi() {
        return (UserApi) modules.get("user");
    }

    public static List<LoginNotifyListener> getLoginNotifyListeners() {
        return loginNotifyListeners;
    }

    public static Session getSession() {
        return session;
    }

    /** The signed-in platform, as the user module holds it (None before the start). */
    public static class Session {
        public ePlatform getPlatform() {
            UserApi user = getUserApi();
            return user == null ? ePlatform.None : user.getLoginPlatform();
        }
    }
}
