package com.example.feng.mylovelookbaby.mvp.model;

import java.io.Serializable;

/**
 * What the attendance screen needs from the server: where the school is, and its working hours and
 * clock-in range.
 */
public class SignInNeedInfo implements Serializable {

    private School school;//学校
    private SchoolConfig schoolConfig;//学校考勤配置

    public School getSchool() {
        return school;
    }

    public SchoolConfig getSchoolConfig() {
        return schoolConfig;
    }

    /**
     * The school's position and address.
     */
    public static class School implements Serializable {

        private double latitude;//纬度
        private double longitude;//经度
        private String address;//地址

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * Working hours as "HH:mm", the clock-in range in metres, and the device's distance from the
     * school in metres, computed by the server from the position the request sends.
     */
    public static class SchoolConfig implements Serializable {

        /**
         * Text as "HH:mm", for example "08:30". Comparing two such strings as text only orders
         * them correctly while both hours have two digits.
         */
        private String workTime;//上班时间
        private String offWorkTime;//下班时间
        /**
         * Uses the same unit as distance (metres), so the two compare directly. For example, a
         * distance of 80.5 falls within a range of 100.
         */
        private int workScope;//考勤范围（米）
        /**
         * Computed by the server from the position the request sent, so it is out of date once the
         * device moves, until it is fetched again.
         */
        private double distance;//当前距离（米）

        public String getWorkTime() {
            return workTime;
        }

        public String getOffWorkTime() {
            return offWorkTime;
        }

        public int getWorkScope() {
            return workScope;
        }

        public double getDistance() {
            return distance;
        }
    }
}
