/*
 * Builds the main screen: a background image taken from saved preferences, a drawer menu whose
 * first two items open the style and background screens, and a two-page pager with tabs holding
 * LifeItemFragment and BatteryFragment. Both activity-result launchers are registered in onAttach,
 * before the view exists, and the menu reaches them through the static accessors. A RESULT_OK from
 * the background screen reloads the background here, while a style result goes to
 * StyleResultCallback, which posts an event for the pages. Views are cached by id and the cache is
 * cleared in onDestroyView.
 */
package com.rest.my.life.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.rest.my.life.R;
import com.rest.my.life.activity.ChangeBgActivity;
import com.rest.my.life.activity.ChangeStyleActivity;
import com.rest.my.life.adapter.MainPagerAdapter;
import com.rest.my.life.adapter.MenuAdapter;
import com.rest.my.life.base.BaseFragment;
import com.rest.my.life.page.BasePageFragment;
import com.rest.my.life.utils.MenuData;
import com.rest.my.life.utils.SpUtils;

import java.io.File;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class MainFragment extends BaseFragment {

    private HashMap viewCache;
    private SpUtils spUtils;
    private ActivityResultLauncher<Intent> styleLauncher;
    private ActivityResultLauncher<Intent> bgLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main1;
    }

    @Override
    protected void initView() {
        // Must exist before updateBackground on the next line, which reads the saved background
        // from it.
        spUtils = new SpUtils(getContext(), "MyLife");
        updateBackground();
        MenuAdapter menuAdapter = new MenuAdapter(MenuData.getMenuList());
        menuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ((DrawerLayout) MainFragment.this.findViewCached(R.id.drawer_layout)).closeDrawers();
                // The drawer is closed above for every tap; only positions 0 and 1 open a screen,
                // and any other position does nothing more.
                switch (position) {
                    case 0:
                        getChangeStyleLauncher(MainFragment.this).launch(new Intent(MainFragment.this.getContext(), ChangeStyleActivity.class));
                        return;
                    case 1:
                        getChangeBgLauncher(MainFragment.this).launch(new Intent(MainFragment.this.getContext(), ChangeBgActivity.class));
                        return;
                }
            }
        });
        // The menu list scrolls vertically inside the drawer.
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.recycler_main1_menu);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(menuAdapter);
        ((QMUIAlphaImageButton) findViewCached(R.id.menu_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ((DrawerLayout) MainFragment.this.findViewCached(R.id.drawer_layout)).openDrawer(Gravity.START);
            }
        });
        // Pages and titles are two lists taken in the same order, so LifeItemFragment sits under
        // the first title and BatteryFragment under the second.
        MainPagerAdapter myPagerAdapter = new MainPagerAdapter(getChildFragmentManager(), CollectionsKt.mutableListOf(new BasePageFragment[]{
                new LifeItemFragment(),
                new BatteryFragment()
        }), CollectionsKt.mutableListOf(new String[]{"生", "余生"}));
        // Linking the tab row to this pager keeps the selected tab and the current page in step.
        QMUIViewPager viewPager = (QMUIViewPager) findViewCached(R.id.vp_main1);
        viewPager.setAdapter(myPagerAdapter);
        ((TabLayout) findViewCached(R.id.tab_layout)).setupWithViewPager(viewPager);
    }

    @Override
    protected void lazyLoad() {
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The Activity Result API requires registration before the fragment is created, which
        // onAttach satisfies; registering later, such as from a click handler, throws.
        this.styleLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), StyleResultCallback.INSTANCE);
        // Results other than RESULT_OK leave the current background unchanged.
        this.bgLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public final void onActivityResult(ActivityResult result) {
                // The background was changed
                if (result.getResultCode() == Activity.RESULT_OK) {
                    MainFragment.onBackgroundChanged(MainFragment.this);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public static final ActivityResultLauncher getChangeBgLauncher(MainFragment mainFragment) {
        return mainFragment.bgLauncher;
    }

    public static final ActivityResultLauncher getChangeStyleLauncher(MainFragment mainFragment) {
        return mainFragment.styleLauncher;
    }

    /**
     * Static entry point that lets the result callback above reload the background.
     */
    public static final void onBackgroundChanged(MainFragment mainFragment) {
        mainFragment.updateBackground();
    }

    // Shows the saved background: a bundled asset, or a photo file when "is_photo" is set.
    // A missing photo resets the preference and the default image is shown.
    private void updateBackground() {
        boolean isPhoto = spUtils.getBoolean("is_photo", false);
        String path = spUtils.getString("bg", "");
        if (!path.isEmpty()) {
            if (!isPhoto) {
                FragmentActivity activity = getActivity();
                // Without an attached activity Glide is not started and the current image stays.
                if (activity == null) {
                    return;
                }
                Glide.with(activity).load("file:///android_asset/" + path).into((ImageView) findViewCached(R.id.background_image));
                return;
            }
            // Only photo paths are checked on disk; asset paths go straight to Glide.
            if (new File(path).exists()) {
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                Glide.with(activity).load(path).into((ImageView) findViewCached(R.id.background_image));
                return;
            }
            spUtils.putBoolean("is_photo", false);
            spUtils.putString("bg", "");
        }
        ((ImageView) findViewCached(R.id.background_image)).setImageResource(R.mipmap.ic_main1_default_bg);
    }

    /**
     * Same caching lookup as in LifeItemFragment: a hit is served from the map, there is no lookup
     * before the root view exists, and an id that is not found is cached as null and tried again
     * on the next call.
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
}
