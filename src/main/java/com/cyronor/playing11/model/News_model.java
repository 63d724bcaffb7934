/*
 * Holds one news entry's id, title, description and time strings as given at construction. It has
 * getters only, so an item does not change after parsing.
 */
package com.cyronor.playing11.model;

/**
 * One news item of the news list.
 */
public class News_model {

    private String id, tittle, des, time;

    public News_model(String id, String tittle, String des, String time) {
        this.id = id;
        this.tittle = tittle;
        this.des = des;
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public String getTittle() {
        return tittle;
    }

    public String getDes() {
        return des;
    }

    public String getTime() {
        return time;
    }
}
