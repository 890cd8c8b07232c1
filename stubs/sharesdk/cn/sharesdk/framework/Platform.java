/*
 * Stand-in for ShareSDK (Mob) in this project: the real SDK is not served by any registry here.
 * A share platform that accepts a share request and does nothing with it: nothing is sent and
 * nothing is kept.
 */
package cn.sharesdk.framework;

import android.graphics.Bitmap;

/**
 * One share target (QQ, WeChat, ...). {@link #share} accepts the request and does nothing.
 */
public abstract class Platform {

    /** Share type for a web page link (the app also passes the literal 4). */
    public static final int SHARE_WEBPAGE = 4;

    /** Accepts the request; nothing is shared. */
    public void share(ShareParams params) {
    }

    /**
     * What to share. The setters accept the values the app sets and keep none, since the
     * stand-in shares nothing.
     */
    public static class ShareParams {

        public void setShareType(int shareType) {
        }

        public void setTitle(String title) {
        }

        public void setTitleUrl(String titleUrl) {
        }

        public void setText(String text) {
        }

        public void setUrl(String url) {
        }

        public void setSiteUrl(String siteUrl) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setImageData(Bitmap imageData) {
        }
    }
}
