package com.example.feng.mylovelookbaby.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * A school album: its name and its photos. The photo marked as cover comes first.
 */
public class AlbumInfo implements Serializable {

    private int id;//相册id
    private int parentsId;//创建人id
    private long createTime;//创建时间
    private String info;//相册名称
    /**
     * Null unless setImages is called or the data supplies it; the four-argument constructor
     * leaves it unset.
     */
    private List<ImageInfo> images;//相片列表

    public AlbumInfo() {
    }

    public AlbumInfo(int id, int parentsId, long createTime, String info) {
        this.id = id;
        this.parentsId = parentsId;
        this.createTime = createTime;
        this.info = info;
    }

    public int getId() {
        return id;
    }

    public int getParentsId() {
        return parentsId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<ImageInfo> getImages() {
        return images;
    }

    public void setImages(List<ImageInfo> images) {
        this.images = images;
    }

    /**
     * One photo of an album.
     */
    public static class ImageInfo implements Serializable {

        private String imageAddress;//相片地址

        /**
         * Public and mutable, and false for every new object.
         */
        public boolean isSelect = false;//是否选中

        public String getImageAddress() {
            return imageAddress;
        }
    }
}
