/*
 * Process-wide static holder for a user id and a string map.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

public class ParamStore {
    public static String lastUserId = "";
    public static Map<String, String> params = new HashMap<>();

}
