/*
 * Carries one of two kinds of bus message: a refresh that brings a MyLifeModel to display, or a
 * style update with no data. Callers build events only through the two factories and tell them
 * apart with isRefresh or isUpdateStyle.
 */
package com.rest.my.life.entity;

public class MessageEvent {

    private static final String flagRefresh = "refresh";
    private static final String flagUpdateStyle = "updateStyle";

    public MyLifeModel model;
    public String flag;

    private MessageEvent(MyLifeModel model, String flag) {
        this.model = model;
        this.flag = flag;
    }

    private MessageEvent(String flag) {
        this.flag = flag;
    }

    /**
     * The model is passed through unchecked, so a refresh event can carry null.
     */
    public static MessageEvent refreshEvent(MyLifeModel model) {
        return new MessageEvent(model, flagRefresh);
    }

    public static MessageEvent updateStyleEvent() {
        return new MessageEvent(flagUpdateStyle);
    }

    public boolean isRefresh() {
        return flag.equals(flagRefresh);
    }

    public boolean isUpdateStyle() {
        return flag.equals(flagUpdateStyle);
    }
}
