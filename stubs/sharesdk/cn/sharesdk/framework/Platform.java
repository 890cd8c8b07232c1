/*
 * Stand-in for ShareSDK (Mob) in this project: the real SDK is not served by any registry here.
 * A share platform that accepts a share request, keeps the last ShareParams so it can be seen,
 * and sends nothing anywhere.
 */
package cn.sharesdk.framework;

import android.graphics.Bitmap;

/**
 * One share target (QQ, WeChat, ...). {@link #share} only records the request.
 */
public abstract class Platform {

    /** Share type for a web page link (the app also passes the literal 4). */
    public static final int SHARE_WEBPAGE = 4;

    private ShareParams lastShareParams;

    /** The platform name, as used with {@link ShareSDK#getPlatform(String)}. */
    public abstract String getName();

    /** Accepts the request and keeps it; nothing is shared. */
    public void share(ShareParams params) {
        lastShareParams = params;
    }

    /** The params of the last {@link #share} call, or null. */
    public ShareParams getLastShareParams() {
        return lastShareParams;
    }

    /**
     * What to share: a plain holder of the values the app sets.
     */
    public static class ShareParams {
        private int shareType;
        private String title;
        private String titleUrl;
        private String text;
        private String url;
        private String siteUrl;
        private String imageUrl;
        private Bitmap imageData;

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSiteUrl() {
            return siteUrl;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public Bitmap getImageData() {
            return imageData;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }
    }
}
