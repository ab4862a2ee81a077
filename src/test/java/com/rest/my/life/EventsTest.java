package com.rest.my.life;

import static java.time.temporal.ChronoUnit.MONTHS;
import static java.time.temporal.ChronoUnit.YEARS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.rest.my.life.activity.EventModifyActivity;
import com.rest.my.life.entity.MyLifeEventModel;

import org.junit.Before;
import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

public class EventsTest extends AppTest {

    @Before
    public void openEventsPage() {
        store().edit().putString("birthday", "1990-05-20").commit();
        start();
        ((TabLayout) activity.findViewById(R.id.tab_main)).getTabAt(1).select();
        tick();
    }

    private ViewGroup list() {
        return activity.findViewById(R.id.recycler_main2);
    }

    private String rowText(int row, int id) {
        return ((TextView) list().getChildAt(row).findViewById(id)).getText().toString();
    }

    private void edit(View opener, String name, int flag, int frequency) {
        opener.performClick();
        answer(EventModifyActivity.class, editor -> {
            ((EditText) editor.findViewById(R.id.et_event_name)).setText(name);
            ((NumberPicker) editor.findViewById(R.id.picker_frequency_flag)).setValue(flag);
            ((NumberPicker) editor.findViewById(R.id.picker_frequency)).setValue(frequency);
            editor.findViewById(R.id.btn_save_event).performClick();
        });
    }

    private void touch(int action, float x, int row) {
        View rowView = list().getChildAt(row);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, rowView.getTop() + rowView.getHeight() / 2f, 0);
        list().dispatchTouchEvent(event);
        event.recycle();
    }

    private void slideOpen(int row) {
        int width = list().getWidth();
        touch(MotionEvent.ACTION_DOWN, width - 10, row);
        touch(MotionEvent.ACTION_MOVE, width - 60, row);
        touch(MotionEvent.ACTION_MOVE, width - 200, row);
        touch(MotionEvent.ACTION_UP, width - 200, row);
    }

    private void confirmDelete(int row) {
        list().getChildAt(row).findViewById(R.id.tv_event_delete).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        dialog.findViewsWithText(found, "确认", View.FIND_VIEWS_WITH_TEXT);
        // The message holds the word too; the button comes after it.
        found.get(found.size() - 1).performClick();
        tick();
    }

    @Test
    public void addedEventsAreListedWithWhatIsLeftAndKept() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_empty).getVisibility());
        edit(activity.findViewById(R.id.top_bar_right_image), "见父母", 2, 4);
        edit(activity.findViewById(R.id.top_bar_right_image), "旅行", 3, 2);
        assertEquals(View.GONE, activity.findViewById(R.id.layout_empty).getVisibility());
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime end = LocalDate.of(2070, 5, 20).atStartOfDay();
        assertEquals("见父母", rowText(0, R.id.tv_event_name));
        assertEquals("每月4次", rowText(0, R.id.tv_event_frequency));
        assertEquals("余生还有" + 4 * MONTHS.between(now, end) + "次", rowText(0, R.id.tv_event_left));
        assertEquals("余生还有" + 2 * YEARS.between(now, end) + "次", rowText(1, R.id.tv_event_left));
        finish();
        openEventsPage();
        assertEquals(2, list().getChildCount());
        assertEquals("旅行", rowText(1, R.id.tv_event_name));
    }

    @Test
    public void tappedRowIsEditedInPlace() {
        edit(activity.findViewById(R.id.layout_empty), "见父母", 2, 4);
        edit(list().getChildAt(0), "陪孩子", 1, 3);
        assertEquals(1, list().getChildCount());
        assertEquals("陪孩子", rowText(0, R.id.tv_event_name));
        assertEquals("每周3次", rowText(0, R.id.tv_event_frequency));
        List<MyLifeEventModel> saved = LitePal.findAll(MyLifeEventModel.class);
        assertEquals(1, saved.size());
        assertEquals("陪孩子", saved.get(0).getEvent());
    }

    @Test
    public void slidRowIsDeletedOnConfirm() {
        edit(activity.findViewById(R.id.top_bar_right_image), "见父母", 2, 4);
        edit(activity.findViewById(R.id.top_bar_right_image), "旅行", 3, 2);
        int deleteWidth = list().getChildAt(0).findViewById(R.id.tv_event_delete).getWidth();
        slideOpen(0);
        assertEquals(deleteWidth, list().getChildAt(0).getScrollX());
        // Touching another row hides the open one.
        touch(MotionEvent.ACTION_DOWN, 10, 1);
        touch(MotionEvent.ACTION_UP, 10, 1);
        assertEquals(0, list().getChildAt(0).getScrollX());
        slideOpen(1);
        confirmDelete(1);
        assertEquals(1, list().getChildCount());
        assertEquals("见父母", LitePal.findAll(MyLifeEventModel.class).get(0).getEvent());
        slideOpen(0);
        confirmDelete(0);
        assertEquals(0, LitePal.findAll(MyLifeEventModel.class).size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_empty).getVisibility());
    }

    @Test
    public void emptyNameIsRefused() {
        activity.findViewById(R.id.top_bar_right_image).performClick();
        EventModifyActivity editor = answer(EventModifyActivity.class, screen -> screen.findViewById(R.id.btn_save_event).performClick());
        assertFalse(editor.isFinishing());
        assertEquals("请输入事件名称", ShadowToast.getTextOfLatestToast());
        assertEquals(0, LitePal.findAll(MyLifeEventModel.class).size());
    }
}
