package util;

/**
 * Text helpers of the YSDK user module.
 */
public class TextUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
