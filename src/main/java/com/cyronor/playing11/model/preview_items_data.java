/*
 * Holds one match as ten strings, fixed at construction and read back through getters. Nothing is
 * parsed or checked, so empty or badly formatted values pass through unchanged to whatever
 * displays them.
 */
package com.cyronor.playing11.model;

/**
 * One match of a list: short and full team names, the logo file names, the match date
 * (yyyy-MM-dd) and start time (HH:mm:ss), and the views count.
 */
public class preview_items_data {

    private String id, t1_name, t2_name, ful_name1, ful_name2, icon1, icon2, datee, time, views;

    /**
     * The parameter order is id, two short names, two full names, two logo names, date, time and
     * views. Callers pass plain strings by position, so a swapped pair still compiles.
     */
    public preview_items_data(String id, String t1_name, String t2_name, String ful_name1, String ful_name2,
                              String icon1, String icon2, String datee, String time, String views) {
        this.id = id;
        this.t1_name = t1_name;
        this.t2_name = t2_name;
        this.ful_name1 = ful_name1;
        this.ful_name2 = ful_name2;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.datee = datee;
        this.time = time;
        this.views = views;
    }

    public String getId() {
        return id;
    }

    public String getT1_name() {
        return t1_name;
    }

    public String getT2_name() {
        return t2_name;
    }

    public String getFul_name1() {
        return ful_name1;
    }

    public String getFul_name2() {
        return ful_name2;
    }

    public String getIcon1() {
        return icon1;
    }

    public String getIcon2() {
        return icon2;
    }

    public String getDatee() {
        return datee;
    }

    public String getTime() {
        return time;
    }

    /**
     * The views count stays a string and is returned exactly as stored.
     */
    public String getViews() {
        return views;
    }
}
