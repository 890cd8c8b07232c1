package com.galtebex.luzhou.util;

/**
 * Cleans text typed by the user before it is sent: emoji and other pictographs, private-use and
 * unpaired surrogate characters, and control characters other than line breaks and tabs are
 * dropped, so text made only of such characters becomes empty.
 */
public class MyStringUtil {

    public static String filterCharToNormal(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            int codePoint = text.codePointAt(i);
            if (isNormal(codePoint)) {
                builder.appendCodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        return builder.toString();
    }

    private static boolean isNormal(int codePoint) {
        if (codePoint == '\n' || codePoint == '\r' || codePoint == '\t') {
            return true;
        }
        // Emoji and most pictographs lie outside the basic plane.
        if (Character.isSupplementaryCodePoint(codePoint)) {
            return false;
        }
        // Variation selectors and the zero-width joiner glue emoji sequences together.
        if ((codePoint >= 0xFE00 && codePoint <= 0xFE0F) || codePoint == 0x200D) {
            return false;
        }
        switch (Character.getType(codePoint)) {
            case Character.CONTROL:
            case Character.SURROGATE:
            case Character.PRIVATE_USE:
            case Character.UNASSIGNED:
            case Character.OTHER_SYMBOL:
                return false;
            default:
                return true;
        }
    }
}
