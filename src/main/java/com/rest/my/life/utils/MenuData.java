package com.rest.my.life.utils;

import com.rest.my.life.entity.MyLifeEventModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.litepal.LitePal;

public final class MenuData {

    /**
     * The drawer items, in the order MainFragment handles them: 0 style, 1 background.
     */
    public static List<String> getMenuList() {
        return CollectionsKt.mutableListOf(new String[]{"更换样式", "更换背景"});
    }

    public static List<MyLifeEventModel> getEventList() {
        return LitePal.findAll(MyLifeEventModel.class);
    }
}
