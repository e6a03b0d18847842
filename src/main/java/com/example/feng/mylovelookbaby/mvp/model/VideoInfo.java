package com.example.feng.mylovelookbaby.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * One class serves two lists: a camera channel of the school (channel fields) and a video of the
 * video square (square fields).
 */
public class VideoInfo implements Serializable {

    private int id;//id
    // Channel fields
    private String channelId;//通道id
    private String channelName;//通道名称
    private String serviceCode;//服务编码
    private String deviceCode;//设备编码
    /**
     * 1 is on and 2 is off. 0 means the field was not sent.
     */
    private int status;//开关状态 1开启 2关闭
    /**
     * Independent of status, so a channel can be switched on and still be offline.
     */
    private int type;//在线状态 1在线
    /**
     * The channel's last screenshot, or the square video's cover.
     */
    private String frameAddress;//截图地址
    private long frameAddressTime;//截图时间
    private List<VideoManagerSwitch> videoManagerSwitch;//播放时间段
    // Square fields
    private String address;//视频地址
    private String content;//视频标题
    private long createTime;//上传时间
    private int pointsNumber;//点赞数
    private int watchNumber;//观看数
    /**
     * Each entry is the square's CommentInfo, not ClassNewsInfo.CommentInfo.
     */
    private List<CommentInfo> videoComments;//评论列表

    public boolean isSelected = false;//是否选中

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getId() {
        return id;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public String getFrameAddress() {
        return frameAddress;
    }

    public long getFrameAddressTime() {
        return frameAddressTime;
    }

    public List<VideoManagerSwitch> getVideoManagerSwitch() {
        return videoManagerSwitch;
    }

    public void setVideoManagerSwitch(List<VideoManagerSwitch> videoManagerSwitch) {
        this.videoManagerSwitch = videoManagerSwitch;
    }

    public String getAddress() {
        return address;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getPointsNumber() {
        return pointsNumber;
    }

    /**
     * Changes the count held on the device only.
     */
    public void setPointsNumber(int pointsNumber) {
        this.pointsNumber = pointsNumber;
    }

    public int getWatchNumber() {
        return watchNumber;
    }

    public List<CommentInfo> getVideoComments() {
        return videoComments;
    }
}
