/*
 * Shows the life counts from a MyLifeModel as text, plus one of five clock views picked by the
 * "clock_style" preference. Updates arrive as MessageEvents delivered on the main thread: a
 * refresh fills the birthday and six counts, while a style update swaps which clock is visible.
 * initView must run before any style update, because it creates spUtils and sets clockView, both
 * of which updateClockStyle reads. Views are looked up once by id, kept in viewCache and dropped
 * when the view is destroyed.
 */
package com.rest.my.life.fragment;

import android.view.View;
import android.widget.TextView;

import com.rest.my.life.R;
import com.rest.my.life.entity.MessageEvent;
import com.rest.my.life.entity.MyLifeModel;
import com.rest.my.life.page.BasePageFragment;
import com.rest.my.life.utils.ScreenUtils;
import com.rest.my.life.utils.SpUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class LifeItemFragment extends BasePageFragment {

    private SpUtils spUtils;
    /**
     * Maps a layout id to its view; it is filled on demand by findViewCached.
     */
    private HashMap viewCache;
    /**
     * The clock currently shown; updateClockStyle hides it before pointing this field at another
     * clock.
     */
    private View clockView;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void doEventMessage(MessageEvent event) {
        if (event == null) {
            return;
        }
        // Both checks run, but an event holds one flag and the two constants differ, so at most
        // one branch acts.
        if (event.isRefresh()) {
            MyLifeModel model = event.model;
            // A refresh built with a null model changes nothing on screen.
            if (model == null) {
                return;
            }
            ((TextView) findViewCached(R.id.tv_main1_item1_1)).setText(model.getBirthday());
            ((TextView) findViewCached(R.id.tv_main1_item1_2)).setText(String.valueOf(model.getLifeYear()));
            ((TextView) findViewCached(R.id.tv_main1_item1_3)).setText(String.valueOf(model.getLifeMonth()));
            ((TextView) findViewCached(R.id.tv_main1_item1_4)).setText(String.valueOf(model.getLifeWeek()));
            ((TextView) findViewCached(R.id.tv_main1_item1_5)).setText(String.valueOf(model.getLifeDay()));
            ((TextView) findViewCached(R.id.tv_main1_item1_6)).setText(String.valueOf(model.getLifeHour()));
            ((TextView) findViewCached(R.id.tv_main1_item1_7)).setText(String.valueOf(model.getLifeMinute()));
        }
        if (event.isUpdateStyle()) {
            updateClockStyle();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main1_item1;
    }

    @Override
    protected void initData() {
        super.initData();
        loadData();
    }

    @Override
    protected void initView() {
        setTextViewWidths();
        // Created before updateClockStyle below, which reads the saved style from it.
        spUtils = new SpUtils(getContext(), "MyLife");
        // Starting from the first clock means a saved style of 1 makes updateClockStyle return
        // without changing any visibility.
        clockView = findViewCached(R.id.clock_main1_item1);
        updateClockStyle();
    }

    // Three columns across the screen width minus 30dp of padding
    private void setTextViewWidths() {
        // If the screen is 1080 px wide and 30dp comes to 90 px, each view gets (1080 - 90) / 3 =
        // 330 px; integer division drops any leftover pixels.
        int width = (ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dip2px(getContext(), 30.0f)) / 3;
        ((TextView) findViewCached(R.id.tv_main1_item1_2)).setWidth(width);
        ((TextView) findViewCached(R.id.tv_main1_item1_3)).setWidth(width);
        ((TextView) findViewCached(R.id.tv_main1_item1_4)).setWidth(width);
        ((TextView) findViewCached(R.id.tv_main1_item1_5)).setWidth(width);
        ((TextView) findViewCached(R.id.tv_main1_item1_6)).setWidth(width);
        ((TextView) findViewCached(R.id.tv_main1_item1_7)).setWidth(width);
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Returns the cached view for an id, or looks it up under the fragment's root and caches it.
     * With no root view it returns null and caches nothing; an id that is not found is cached as
     * null, so the lookup is retried on the next call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so a recreated layout never gets views from the destroyed one.
        clearViewCache();
    }

    // Hides the current clock and shows the one chosen by "clock_style"
    private void updateClockStyle() {
        // Defaults to 1 when nothing is saved; any value outside 1 to 5 leaves the current clock
        // as it is. For example, with style 3 while the first clock shows, the first clock is
        // hidden and clock2_main1_item1 is made visible below.
        switch (spUtils.getInt("clock_style", 1)) {
            case 1:
                // This clock is already the current one, so there is nothing to hide or show.
                if (clockView.equals(findViewCached(R.id.clock_main1_item1))) {
                    return;
                }
                // Hidden with GONE, so the old clock takes no space in the layout.
                clockView.setVisibility(View.GONE);
                clockView = findViewCached(R.id.clock_main1_item1);
                break;
            case 2:
                if (clockView.equals(findViewCached(R.id.clock1_main1_item1))) {
                    return;
                }
                clockView.setVisibility(View.GONE);
                clockView = findViewCached(R.id.clock1_main1_item1);
                break;
            case 3:
                if (clockView.equals(findViewCached(R.id.clock2_main1_item1))) {
                    return;
                }
                clockView.setVisibility(View.GONE);
                clockView = findViewCached(R.id.clock2_main1_item1);
                break;
            case 4:
                if (clockView.equals(findViewCached(R.id.clock3_main1_item1))) {
                    return;
                }
                clockView.setVisibility(View.GONE);
                clockView = findViewCached(R.id.clock3_main1_item1);
                break;
            case 5:
                if (clockView.equals(findViewCached(R.id.clock4_main1_item1))) {
                    return;
                }
                clockView.setVisibility(View.GONE);
                clockView = findViewCached(R.id.clock4_main1_item1);
                break;
            default:
                return;
        }
        // Reached only when the style changed and the old clock is already hidden.
        clockView.setVisibility(View.VISIBLE);
    }
}
