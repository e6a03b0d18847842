/*
 * Holds one switch setting for one teacher: the videoManagerId, the teacher's id and name, start
 * and end strings, and a settingTime long. It can be passed both as Serializable and as an Android
 * Parcelable. writeToParcel and the Parcel constructor must write and read the same seven fields
 * in the same order, because a Parcel stores no field names. CREATOR is the static field Android
 * uses to rebuild instances.
 */
package com.example.feng.mylovelookbaby.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class VideoManagerSwitch implements Serializable, Parcelable{

    private int id;
    private int videoManagerId;
    private String startDate;
    private String endtDate;
    private int teacherId;
    private String teacherName;
    private long settingTime;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setVideoManagerId(int videoManagerId) {
        this.videoManagerId = videoManagerId;
    }

    public int getVideoManagerId() {
        return videoManagerId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setEndtDate(String endtDate) {
        this.endtDate = endtDate;
    }

    public String getEndtDate() {
        return endtDate;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public long getSettingTime() {
        return settingTime;
    }

    public void setSettingTime(long settingTime) {
        this.settingTime = settingTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.videoManagerId);
        dest.writeString(this.startDate);
        dest.writeString(this.endtDate);
        dest.writeInt(this.teacherId);
        dest.writeString(this.teacherName);
        dest.writeLong(this.settingTime);
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-argument one.
     */
    public VideoManagerSwitch() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. A mismatch would put values into the wrong
     * fields or fail partway through.
     */
    protected VideoManagerSwitch(Parcel in) {
        this.id = in.readInt();
        this.videoManagerId = in.readInt();
        this.startDate = in.readString();
        this.endtDate = in.readString();
        this.teacherId = in.readInt();
        this.teacherName = in.readString();
        this.settingTime = in.readLong();
    }

    public static final Parcelable.Creator<VideoManagerSwitch> CREATOR = new Parcelable.Creator<VideoManagerSwitch>() {
        @Override
        public VideoManagerSwitch createFromParcel(Parcel source) {
            return new VideoManagerSwitch(source);
        }

        @Override
        public VideoManagerSwitch[] newArray(int size) {
            return new VideoManagerSwitch[size];
        }
    };
}
