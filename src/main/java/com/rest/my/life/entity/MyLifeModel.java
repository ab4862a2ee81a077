/*
 * Plain holder for a birthday string and two sets of counts in years, months, weeks, days, hours
 * and minutes, the life set and the surplus set. Nothing here computes or links the values:
 * callers fill each field, and LifeItemFragment reads the birthday and the life set to fill its
 * text views. Changing one count never updates another, so a caller that changes the birthday must
 * set every count again.
 */
package com.rest.my.life.entity;

public class MyLifeModel {
    /**
     * Stored and shown as given; no date format is parsed or checked here, and it stays null until
     * set.
     */
    private String birthday;
    /**
     * Each long defaults to 0, so a count that was never set is displayed as "0" rather than left
     * blank.
     */
    private long lifeYear;
    private long lifeMonth;
    private long lifeWeek;
    private long lifeDay;
    private long lifeHour;
    private long lifeMinute;
    /**
     * The surplus counts are stored the same way, but LifeItemFragment does not read any of them.
     */
    private long surplusYear;
    private long surplusMonth;
    private long surplusWeek;
    private long surplusDay;
    private long surplusHour;
    private long surplusMinute;

    public String getBirthday() {
        return birthday;
    }

    public long getLifeDay() {
        return lifeDay;
    }

    public long getLifeHour() {
        return lifeHour;
    }

    public long getLifeMinute() {
        return lifeMinute;
    }

    public long getLifeMonth() {
        return lifeMonth;
    }

    public long getLifeWeek() {
        return lifeWeek;
    }

    public long getLifeYear() {
        return lifeYear;
    }

    public long getSurplusDay() {
        return surplusDay;
    }

    public long getSurplusHour() {
        return surplusHour;
    }

    public long getSurplusMinute() {
        return surplusMinute;
    }

    public long getSurplusMonth() {
        return surplusMonth;
    }

    public long getSurplusWeek() {
        return surplusWeek;
    }

    public long getSurplusYear() {
        return surplusYear;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setLifeDay(long lifeDay) {
        this.lifeDay = lifeDay;
    }

    public void setLifeHour(long lifeHour) {
        this.lifeHour = lifeHour;
    }

    public void setLifeMinute(long lifeMinute) {
        this.lifeMinute = lifeMinute;
    }

    public void setLifeMonth(long lifeMonth) {
        this.lifeMonth = lifeMonth;
    }

    public void setLifeWeek(long lifeWeek) {
        this.lifeWeek = lifeWeek;
    }

    public void setLifeYear(long lifeYear) {
        this.lifeYear = lifeYear;
    }

    public void setSurplusDay(long surplusDay) {
        this.surplusDay = surplusDay;
    }

    public void setSurplusHour(long surplusHour) {
        this.surplusHour = surplusHour;
    }

    public void setSurplusMinute(long surplusMinute) {
        this.surplusMinute = surplusMinute;
    }

    public void setSurplusMonth(long surplusMonth) {
        this.surplusMonth = surplusMonth;
    }

    public void setSurplusWeek(long surplusWeek) {
        this.surplusWeek = surplusWeek;
    }

    public void setSurplusYear(long surplusYear) {
        this.surplusYear = surplusYear;
    }
}
