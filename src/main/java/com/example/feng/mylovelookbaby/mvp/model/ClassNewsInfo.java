package com.example.feng.mylovelookbaby.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * A post of the class or school news: its text and pictures, who liked it, and the comments with
 * their nested replies.
 */
public class ClassNewsInfo implements Serializable {

    private int id;//动态id
    private int userId;//发布人id
    private String userName;//发布人名称
    private String userIcon;//发布人头像
    private String phone;//发布人手机号
    /**
     * 0 when a parent posted it, otherwise a teacher; it chooses the folder of the head image.
     */
    private int type;//发布人类型
    private String info;//动态内容
    private long createTime;//发布时间
    private List<PointInfo> points;//点赞列表
    private List<CommentInfo> comments;//评论列表
    private List<ImageInfo> images;//图片列表
    /**
     * Set on the device when the current user is among the likers; the server does not send it.
     */
    private boolean point;//当前用户是否已点赞

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getPhone() {
        return phone;
    }

    public int getType() {
        return type;
    }

    public String getInfo() {
        return info;
    }

    public long getCreateTime() {
        return createTime;
    }

    public List<PointInfo> getPoints() {
        return points;
    }

    public void setPoints(List<PointInfo> points) {
        this.points = points;
    }

    public List<CommentInfo> getComments() {
        return comments;
    }

    public void setComments(List<CommentInfo> comments) {
        this.comments = comments;
    }

    public List<ImageInfo> getImages() {
        return images;
    }

    public boolean isPoint() {
        return point;
    }

    public void setPoint(boolean point) {
        this.point = point;
    }

    /**
     * One like of the post. An inner class: callers create it with
     * new ClassNewsInfo().new PointInfo(...).
     */
    public class PointInfo implements Serializable {

        private int userId;//点赞人id
        private String userName;//点赞人名称

        public PointInfo(int userId, String userName) {
            this.userId = userId;
            this.userName = userName;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }

    /**
     * A comment of the post; replies to it are nested in comments. The list shows them flat, so
     * each reply is cloned and given parentId and replyName on the device.
     */
    public class CommentInfo implements Serializable, Cloneable {

        private int id;//评论id
        private int userId;//评论人id
        private String userName;//评论人名称
        private String info;//评论内容
        private int parentId;//被回复评论的id
        /**
         * Filled on the device: the name of the person this reply answers.
         */
        private String replyName;//被回复人名称
        private List<CommentInfo> comments;//回复列表

        /**
         * A comment just sent from this device. It has no server id yet, so its id is -1 and it
         * offers no reply until the list is loaded again.
         */
        public CommentInfo(String userName, String info, String replyName) {
            this.id = -1;
            this.userName = userName;
            this.info = info;
            this.replyName = replyName;
        }

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getInfo() {
            return info;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public String getReplyName() {
            return replyName;
        }

        public void setReplyName(String replyName) {
            this.replyName = replyName;
        }

        public List<CommentInfo> getComments() {
            return comments;
        }

        @Override
        public CommentInfo clone() throws CloneNotSupportedException {
            return (CommentInfo) super.clone();
        }
    }

    /**
     * A picture of the post, or the cover of a video when souceType is 1.
     */
    public static class ImageInfo implements Serializable {

        private int souceType;//资源类型 1视频
        private String imageAddress;//图片地址
        private String videoAddress;//视频地址

        public int getSouceType() {
            return souceType;
        }

        public String getImageAddress() {
            return imageAddress;
        }

        public String getVideoAddress() {
            return videoAddress;
        }
    }
}
