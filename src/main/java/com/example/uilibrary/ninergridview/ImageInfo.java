package com.example.uilibrary.ninergridview;

import java.io.Serializable;

/**
 * One image of a NineGridView: a small picture for the grid and a big one for the preview.
 */
public class ImageInfo implements Serializable {
    /**
     * ImageInfo is Serializable so that a list of them can travel in an Intent extra to
     * ImagePreviewActivity. Either URL may be left null.
     */
    private String thumbnailUrl;
    private String bigImageUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
