package com.rest.my.life;

/**
 * The view ids the fragments look up, each equal to its R.id value.
 */
public final class ViewIds {
    public static final int background_image = R.id.background_image;
    public static final int battery_main1_item2 = R.id.battery_main1_item2;
    public static final int battery_vertical_main1_item2 = R.id.battery_vertical_main1_item2;
    public static final int circle_progress_main1_item2 = R.id.circle_progress_main1_item2;
    public static final int clock1_main1_item1 = R.id.clock1_main1_item1;
    public static final int clock2_main1_item1 = R.id.clock2_main1_item1;
    public static final int clock3_main1_item1 = R.id.clock3_main1_item1;
    public static final int clock4_main1_item1 = R.id.clock4_main1_item1;
    public static final int clock_main1_item1 = R.id.clock_main1_item1;
    public static final int drawer_layout = R.id.drawer_layout;
    public static final int hourglass_main1_item2 = R.id.hourglass_main1_item2;
    public static final int layout_empty = R.id.layout_empty;
    public static final int menu_button = R.id.menu_button;
    public static final int recycler_main1_menu = R.id.recycler_main1_menu;
    public static final int recycler_main2 = R.id.recycler_main2;
    public static final int signal_main1_item2 = R.id.signal_main1_item2;
    public static final int tab_layout = R.id.tab_layout;
    public static final int top_bar_main2 = R.id.top_bar_main2;
    public static final int tv_main1_item1_1 = R.id.tv_main1_item1_1;
    public static final int tv_main1_item1_2 = R.id.tv_main1_item1_2;
    public static final int tv_main1_item1_3 = R.id.tv_main1_item1_3;
    public static final int tv_main1_item1_4 = R.id.tv_main1_item1_4;
    public static final int tv_main1_item1_5 = R.id.tv_main1_item1_5;
    public static final int tv_main1_item1_6 = R.id.tv_main1_item1_6;
    public static final int tv_main1_item1_7 = R.id.tv_main1_item1_7;
    public static final int tv_main1_item2_1 = R.id.tv_main1_item2_1;
    public static final int tv_main1_item2_2 = R.id.tv_main1_item2_2;
    public static final int tv_main1_item2_3 = R.id.tv_main1_item2_3;
    public static final int tv_main1_item2_4 = R.id.tv_main1_item2_4;
    public static final int tv_main1_item2_5 = R.id.tv_main1_item2_5;
    public static final int tv_main1_item2_6 = R.id.tv_main1_item2_6;
    public static final int vp_main1 = R.id.vp_main1;
}
