package io.dcloud.common.util;

/** Stand-in for the host framework's string and size helpers. */
public class PdrUtil {
    public static boolean isEmpty(Object o) {
        return o == null || o.toString().length() == 0;
    }

    /** "50%" of realValue, "300px" or "300" logical px times scale; defValue when unreadable. */
    public static int convertToScreenInt(String value, int realValue, int defValue, float scale) {
        try {
            if (value.endsWith("%")) {
                return (int) (realValue * Float.parseFloat(value.substring(0, value.length() - 1)) / 100);
            }
            return (int) (Float.parseFloat(value.replace("px", "")) * scale);
        } catch (RuntimeException e) {
            return defValue;
        }
    }
}
