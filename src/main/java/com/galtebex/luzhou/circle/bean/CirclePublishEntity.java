package com.galtebex.luzhou.circle.bean;

import java.util.List;

/**
 * Request body that publishes a moment: its text and the urls of its uploaded pictures.
 */
public class CirclePublishEntity {
    private String content;
    private List<String> images;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
