package com.galtebex.luzhou.circle.utils;

import android.text.SpannableStringBuilder;
import android.text.util.Linkify;

/**
 * Turns the web addresses in a moment's text into links.
 */
public class UrlUtils {

    public static SpannableStringBuilder formatUrlString(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Linkify.addLinks(builder, Linkify.WEB_URLS);
        return builder;
    }
}
