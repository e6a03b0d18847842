package com.example.uilibrary.date.bizs.calendars;

import java.util.Collections;
import java.util.List;

/**
 * Shared store of the dates ("yyyy-M-d") each DatePicker decorates. The lists are kept by
 * reference, so dates added to them later show when the picker redraws.
 */
public class DPCManager {
    /**
     * Made lazily in getInstance; synchronized, so concurrent first calls share one instance.
     */
    private static DPCManager instance;

    private List<String> decorT = Collections.emptyList();
    private List<String> decorTL = Collections.emptyList();
    private List<String> decorTR = Collections.emptyList();

    private DPCManager() {
    }

    public static synchronized DPCManager getInstance() {
        if (instance == null) {
            instance = new DPCManager();
        }
        return instance;
    }

    /**
     * Forgets the lists handed in before (the lists themselves are left as they are).
     */
    public void cleanCache() {
        decorT = Collections.emptyList();
        decorTL = Collections.emptyList();
        decorTR = Collections.emptyList();
    }

    public void setDecorT(List<String> dates) {
        // null becomes an empty list, so the isDecor checks never meet null. A given list is kept,
        // not copied, so later changes to it show.
        decorT = dates == null ? Collections.<String>emptyList() : dates;
    }

    public void setDecorTL(List<String> dates) {
        decorTL = dates == null ? Collections.<String>emptyList() : dates;
    }

    public void setDecorTR(List<String> dates) {
        decorTR = dates == null ? Collections.<String>emptyList() : dates;
    }

    public boolean isDecorT(String date) {
        // This is an exact string match. "2018-07-05" does not match the picker's "2018-7-5";
        // DealDataUtil.toDate converts it.
        return decorT.contains(date);
    }

    public boolean isDecorTL(String date) {
        return decorTL.contains(date);
    }

    public boolean isDecorTR(String date) {
        return decorTR.contains(date);
    }
}
