/*
 * Shows how much of a life is left, as text fields plus one of five progress styles, and keeps
 * them current from EventBus messages. initView sizes the text row, opens the "MyLife" preference
 * store and shows the style the user saved. doEventMessage writes the remaining years, months,
 * weeks, hours and minutes into the text views and pushes one rounded percentage into every style
 * view; a style-change message swaps which one is visible. Views are looked up once through
 * findCachedView, and that cache is emptied when the view hierarchy is destroyed.
 */
package com.rest.my.life.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.rest.my.life.R;
import com.rest.my.life.entity.MessageEvent;
import com.rest.my.life.entity.MyLifeModel;
import com.rest.my.life.page.BasePageFragment;
import com.rest.my.life.utils.ScreenUtils;
import com.rest.my.life.utils.SpUtils;
import com.rest.my.life.view.style.BatteryVerticalView;
import com.rest.my.life.view.style.BatteryView;
import com.rest.my.life.view.style.CircleProgressView;
import com.rest.my.life.view.style.HourglassView;
import com.rest.my.life.view.style.SignalView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * First main page, shows the life battery.
 */
public final class BatteryFragment extends BasePageFragment {
    /**
     * Created in initView before updateBatteryStyle first runs, because that method reads the
     * saved style from it.
     */
    private SpUtils spUtils;
    /**
     * The style view currently visible; initView seeds it with the bar battery so
     * updateBatteryStyle always has a previous view to hide.
     */
    private View batteryView;

    /**
     * Dynamically determine the width of TextView based on the screen
     */
    private void adjustItemWidths() {
        // Screen width minus a 30 dp margin, e.g. a 1080 px screen with the margin converting to
        // 90 px leaves 990 px.
        int availableWidth = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dip2px(getContext(), 30.0F);
        // Integer division drops any remainder: 990 / 3 gives 330 px each for year, month and
        // week, and 990 / 2 below gives 495 px each for hour and minute.
        int itemThirdWidth = availableWidth / 3;
        TextView tvItem2_2 = (TextView) findCachedView(R.id.tv_main1_item2_2);
        tvItem2_2.setWidth(itemThirdWidth);
        TextView tvItem2_3 = (TextView) findCachedView(R.id.tv_main1_item2_3);
        tvItem2_3.setWidth(itemThirdWidth);
        TextView tvItem2_4 = (TextView) findCachedView(R.id.tv_main1_item2_4);
        tvItem2_4.setWidth(itemThirdWidth);
        int itemHalfWidth = availableWidth / 2;
        TextView tvItem2_5 = (TextView) findCachedView(R.id.tv_main1_item2_5);
        tvItem2_5.setWidth(itemHalfWidth);
        TextView tvItem2_6 = (TextView) findCachedView(R.id.tv_main1_item2_6);
        tvItem2_6.setWidth(itemHalfWidth);
    }

    /**
     * Show the battery style chosen by the user and hide the previous one
     */
    private void updateBatteryStyle() {
        // Read user preference for current style
        int style = spUtils.getInt("battery_style", 1);

        // Style 1 is the horizontal battery, 2 the signal bars, 3 the vertical battery, 4 the
        // circle and 5 the hourglass.
        switch (style) {
            case 1:
                // The cache hands back the same instance for an id, so equality here means the
                // chosen style is already showing.
                if (!Objects.equals(batteryView, findCachedView(R.id.battery_main1_item2))) {
                    batteryView.setVisibility(View.GONE);
                    batteryView = findCachedView(R.id.battery_main1_item2);
                } else {
                    // Nothing to swap, so the visibility calls are skipped entirely.
                    return;
                }
                break;
            case 2:
                if (!Objects.equals(batteryView, findCachedView(R.id.signal_main1_item2))) {
                    batteryView.setVisibility(View.GONE);
                    batteryView = findCachedView(R.id.signal_main1_item2);
                } else {
                    return;
                }
                break;
            case 3:
                if (!Objects.equals(batteryView, findCachedView(R.id.battery_vertical_main1_item2))) {
                    batteryView.setVisibility(View.GONE);
                    batteryView = findCachedView(R.id.battery_vertical_main1_item2);
                } else {
                    return;
                }
                break;
            case 4:
                if (!Objects.equals(batteryView, findCachedView(R.id.circle_progress_main1_item2))) {
                    batteryView.setVisibility(View.GONE);
                    batteryView = findCachedView(R.id.circle_progress_main1_item2);
                } else {
                    return;
                }
                break;
            case 5:
                if (!Objects.equals(batteryView, findCachedView(R.id.hourglass_main1_item2))) {
                    batteryView.setVisibility(View.GONE);
                    batteryView = findCachedView(R.id.hourglass_main1_item2);
                } else {
                    return;
                }
                break;
            default:
                // Unknown style: keep the current view
                return;
        }
        // Reached only after a swap, once the old view has been set to GONE and the field points
        // at the new one.
        batteryView.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main1_item2;
    }

    @Override
    protected void initView() {
        // Dynamically calculate TextView width
        adjustItemWidths();

        // instantiation SpUtils
        spUtils = new SpUtils(getContext(), "MyLife");

        // Set up the first style (default)
        batteryView = findCachedView(R.id.battery_main1_item2);
        // When the saved style is 1 this returns early and the bar battery keeps the visibility
        // the layout gives it; any other known style hides it and shows the saved one.
        updateBatteryStyle();
    }

    /**
     * Update UI on MessageEvent of refresh countdown data
     *
     * @param event MessageEvent
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEventMessage(MessageEvent event) {
        if (event == null) {
            return;
        }

        // A refresh message with no model returns here, so a style change carried in the same
        // message is skipped as well.
        if (event.isRefresh()) {
            MyLifeModel model = event.model;
            if (model == null) {
                return;
            }

            // refresh TextView number
            TextView tvItem2_1 = (TextView) findCachedView(R.id.tv_main1_item2_1);
            // The remaining days are embedded in a sentence, while the other fields get the bare
            // number.
            tvItem2_1.setText("还有" + model.getSurplusDay() + "天");
            TextView tvItem2_2 = (TextView) findCachedView(R.id.tv_main1_item2_2);
            tvItem2_2.setText(String.valueOf(model.getSurplusYear()));
            TextView tvItem2_3 = (TextView) findCachedView(R.id.tv_main1_item2_3);
            tvItem2_3.setText(String.valueOf(model.getSurplusMonth()));
            TextView tvItem2_4 = (TextView) findCachedView(R.id.tv_main1_item2_4);
            tvItem2_4.setText(String.valueOf(model.getSurplusWeek()));
            TextView tvItem2_5 = (TextView) findCachedView(R.id.tv_main1_item2_5);
            tvItem2_5.setText(String.valueOf(model.getSurplusHour()));
            TextView tvItem2_6 = (TextView) findCachedView(R.id.tv_main1_item2_6);
            tvItem2_6.setText(String.valueOf(model.getSurplusMinute()));

            // Remaining percentage used to display
            double percent = (double) model.getSurplusDay()
                    / (model.getLifeDay() + model.getSurplusDay());
            // Rounds half up to a whole percent: 0.25 gives 25, and 0.2450 gives 24.5, which
            // becomes 25.
            double roundedPercent = new BigDecimal(percent * 100).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
            int percentToInt = (int) roundedPercent;

            // Update display progress for all styles
            BatteryView batteryView = (BatteryView) findCachedView(R.id.battery_main1_item2);
            batteryView.setPower(percentToInt);
            SignalView signalView = (SignalView) findCachedView(R.id.signal_main1_item2);
            // Tenths of the percentage rounded half up: 25 gives 2.5 + 0.5 = 3.0, so level 3; 34
            // gives 3.9, so level 3; 100 gives level 10.
            signalView.setSignalLevel((int) (roundedPercent / 10 + 0.5));
            BatteryVerticalView batteryVerticalView = (BatteryVerticalView) findCachedView(R.id.battery_vertical_main1_item2);
            batteryVerticalView.setProgress(percentToInt);
            CircleProgressView circleProgressView = (CircleProgressView) findCachedView(R.id.circle_progress_main1_item2);
            circleProgressView.setProgress(percentToInt);
            HourglassView hourglassView = (HourglassView) findCachedView(R.id.hourglass_main1_item2);
            hourglassView.setProgress(percentToInt);
        }

        if (event.isUpdateStyle()) {
            updateBatteryStyle();
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Subscription starts only on lazy load, so messages posted before then are not delivered
        // to doEventMessage.
        registerEventBus();
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Maps a boxed resource id to the view found for it; created on first lookup and emptied in
     * onDestroyView.
     */
    private HashMap viewCache;

    /**
     * Returns null while the fragment has no view, before creation or after destruction, without
     * caching anything.
     */
    public View findCachedView(int resId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View v = (View) viewCache.get(resId);
        if (v == null) {
            View view = getView();
            if (view == null) {
                return null;
            }
            v = view.findViewById(resId);
            // An id that is not found stores null, so the next call searches the hierarchy again.
            viewCache.put(resId, v);
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied after the view hierarchy is torn down so a re-created one is never served views
        // from the old one.
        clearViewCache();
    }
}
