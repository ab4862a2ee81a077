/*
 * Holds one event record that LitePal can save and load, with its text, frequency, frequency flag,
 * flag and icon. It adds no logic of its own beyond field access, and Serializable lets the whole
 * record be written out as one object.
 */
package com.rest.my.life.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class MyLifeEventModel extends LitePalSupport implements Serializable {
    /**
     * LitePal treats a field named id as the row's primary key, so it is filled in on save or load
     * and can also be set directly.
     */
    private long id;
    private String event;
    private int frequency;
    /**
     * Kept separate from frequency and not interpreted anywhere in this class.
     */
    private int frequencyFlag;
    private int flag;
    private String icon;

    public String getEvent() {
        return event;
    }

    public int getFlag() {
        return flag;
    }

    public int getFrequency() {
        return frequency;
    }

    public int getFrequencyFlag() {
        return frequencyFlag;
    }

    public String getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setFrequencyFlag(int frequencyFlag) {
        this.frequencyFlag = frequencyFlag;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }
}
