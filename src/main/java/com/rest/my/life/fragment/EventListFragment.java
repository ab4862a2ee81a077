/*
 * Lists life events in a sliding RecyclerView and lets the user add, edit and delete them. Adding,
 * from the top-bar button or the empty placeholder, and editing from an item both open
 * EventModifyActivity through a launcher registered in onAttach. Its result either appends a new
 * item or replaces the edited one, depending on editingModel, which onEditEvent sets just before
 * launching. Deletion asks for confirmation, then removes the row from the LitePal database and
 * from the adapter. Refresh messages from EventBus pass the latest life model to the adapter, and
 * the empty placeholder is re-evaluated after every change to the list.
 */
package com.rest.my.life.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.rest.my.life.R;
import com.rest.my.life.activity.EventModifyActivity;
import com.rest.my.life.adapter.ItemAdapter;
import com.rest.my.life.base.BaseFragment;
import com.rest.my.life.entity.MessageEvent;
import com.rest.my.life.entity.MyLifeEventModel;
import com.rest.my.life.entity.MyLifeModel;
import com.rest.my.life.utils.MenuData;
import com.rest.my.life.view.SlideRecyclerView;

import java.io.Serializable;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * Second main page, which shows life events.
 */
@SuppressLint("NotifyDataSetChanged")
public final class EventListFragment extends BaseFragment implements ItemAdapter.ItemActionListener {
    /**
     * Set by onEditEvent and read by the result callback to decide between append and replace;
     * null means the activity was opened to create an event.
     */
    private MyLifeEventModel editingModel;
    private ItemAdapter adapter;
    /**
     * Assigned in onAttach; onEditEvent launches it, so it must be registered before any click can
     * reach that method.
     */
    private ActivityResultLauncher<Intent> eventModifyLauncher;

    /**
     * Refresh the empty display view to determine the display
     */
    private void updateEmptyView() {
        LinearLayout layoutEmpty = (LinearLayout) findCachedView(R.id.layout_empty);
        // The placeholder shows only when the adapter has no rows, e.g. after the last event is
        // deleted.
        layoutEmpty.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main2;
    }

    @Override
    protected void initView() {
        // Set TopBar title
        ((QMUITopBarLayout) findCachedView(R.id.top_bar_main2)).setTitle("事件");

        // Set TopBar add button, which can add new events
        ((QMUITopBarLayout) findCachedView(R.id.top_bar_main2)).addRightImageButton(R.mipmap.ic_main2_add, R.id.top_bar_right_image)
                .setOnClickListener(v -> onEditEvent(null));

        // instantiation Adapter
        adapter = new ItemAdapter(MenuData.getEventList());

        // Set event callback
        adapter.setItemActionListener(this);

        // Set up RecyclerView
        SlideRecyclerView recyclerView = (SlideRecyclerView) findCachedView(R.id.recycler_main2);
        // Vertical list layout; the adapter starts from the event list held in MenuData.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Set the click event for the blank screen, which can add new events
        LinearLayout layoutEmpty = (LinearLayout) findCachedView(R.id.layout_empty);
        // Tapping the empty area starts a new event, the same as the top-bar add button.
        layoutEmpty.setOnClickListener(v -> onEditEvent(null));

        // Refresh the default display view
        updateEmptyView();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        registerEventBus();
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    private HashMap viewCache;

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
            viewCache.put(resId, v);
        }
        return v;
    }

    /**
     * Passing null opens the editor for a new event; the null is also sent as the extra, so the
     * activity receives no model to prefill.
     */
    @Override
    public void onEditEvent(MyLifeEventModel model) {
        // Remember the model being edited (null for a new event)
        editingModel = model;

        Intent eventModifyIntent = new Intent(getContext(), EventModifyActivity.class);

        // Send model for modifying event
        eventModifyIntent.putExtra("MyLifeEventModel", model);

        // Jump to EventModifyActivity
        eventModifyLauncher.launch(eventModifyIntent);
    }

    /**
     * Update UI on MessageEvent of refresh countdown data
     *
     * @param event MessageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEventMessage(MessageEvent event) {
        if (event == null) {
            return;
        }

        // Only refresh messages matter here; a style-change message is ignored by this page.
        if (event.isRefresh()) {
            MyLifeModel model = event.model;
            if (model == null) {
                return;
            }

            // update data for ItemAdapter
            adapter.setLifeModel(model);

            // refresh adapter
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDeleteEvent(MyLifeEventModel item) {
        // Cancel just closes the dialog through the shared listener; only Confirm deletes
        // anything.
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getContext());
        builder.setMessage("确认删除此事件？");
        builder.addAction("取消", DismissClickListener.INSTANCE);
        builder.addAction("确认", (dialog, index) -> {
            dialog.dismiss();

            // The row is deleted from the database by id first, then removed from the list so the
            // screen matches storage.
            LitePal.delete(MyLifeEventModel.class, item.getId());

            adapter.remove(item);

            updateEmptyView();
        });
        builder.show();
    }

    @Override
    public void onAttach(Context context) {
        // Activity-result launchers have to be registered before the fragment is created, which is
        // why this happens in onAttach rather than when a click occurs.
        super.onAttach(context);

        // Registered ActivityResult dealwith jump to EventModifyActivity
        eventModifyLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // A cancelled result, or one with no data, leaves the list unchanged.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                Intent data = result.getData();
                Serializable model = data.getSerializableExtra("MyLifeEventModel");
                if (model instanceof MyLifeEventModel) {
                    // determine is editing or new
                    if (editingModel == null) {
                        // New events go at the end of the list, and the list then scrolls to that
                        // last position so the new row is visible.
                        adapter.addData((MyLifeEventModel) model);
                        // Scroll RecyclerView to display the latest data
                        SlideRecyclerView recyclerView = (SlideRecyclerView) findCachedView(R.id.recycler_main2);
                        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                    } else {
                        // Replaces the row at the edited model's position with the returned copy,
                        // keeping its place in the list.
                        adapter.setData(adapter.getItemPosition(editingModel), (MyLifeEventModel) model);
                    }

                    // update blank display view
                    updateEmptyView();
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so a re-created view hierarchy gets fresh lookups instead of views from the
        // destroyed one.
        clearViewCache();
    }
}
