package com.rest.my.life.page;

import android.os.Bundle;
import android.view.View;

import com.rest.my.life.base.BaseFragment;

/**
 * A page of MainFragment's pager: initData() runs after initView(), and loadData() registers the
 * page for the refresh events.
 */
public abstract class BasePageFragment extends BaseFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    protected void initData() {
    }

    protected void loadData() {
        registerEventBus();
    }
}
