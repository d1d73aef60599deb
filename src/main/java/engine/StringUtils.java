package engine;

/**
 * String checks used by the SDK layer.
 */
public final class StringUtils {
    public static class Validator {
        public static boolean isEmpty(String s) {
            return s == null || s.isEmpty();
        }
    }
}
