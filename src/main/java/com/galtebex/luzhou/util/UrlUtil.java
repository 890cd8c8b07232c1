package com.galtebex.luzhou.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the picture addresses in an article's HTML content.
 */
public class UrlUtil {
    private static final Pattern IMAGE_SRC =
            Pattern.compile("<img[^>]*?\\ssrc\\s*=\\s*[\"']?([^\"'\\s>]+)", Pattern.CASE_INSENSITIVE);

    /**
     * The src of every img tag in content, in order of appearance; empty when there is none.
     */
    public static List<String> regMatch(String content) {
        List<String> urls = new ArrayList<>();
        if (content == null) {
            return urls;
        }
        Matcher matcher = IMAGE_SRC.matcher(content);
        while (matcher.find()) {
            urls.add(matcher.group(1));
        }
        return urls;
    }
}
