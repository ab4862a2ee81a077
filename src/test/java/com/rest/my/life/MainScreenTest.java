/*
 * Drives the main screen's menu into the style and background screens and checks what they save to
 * the store and how the main screen reacts. openMenuItem opens the menu and clicks one of its
 * rows. answer then works the screen that opens. assertShown and background read the main screen's
 * visible clock and battery views and its background image. Each test stores a birthday before
 * start(), so no birthday prompt gets in the way.
 */
package com.rest.my.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.rest.my.life.activity.ChangeBgActivity;
import com.rest.my.life.activity.ChangeStyleActivity;
import com.rest.my.life.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class MainScreenTest extends AppTest {

    private void openMenuItem(int position) {
        activity.findViewById(R.id.menu_button).performClick();
        // The tick between the two clicks lets the menu's rows exist before getChildAt reads them.
        tick();
        ((RecyclerView) activity.findViewById(R.id.recycler_main1_menu)).getChildAt(position).performClick();
    }

    private void assertShown(int clock, int battery) {
        for (int id : new int[]{R.id.clock_main1_item1, R.id.clock1_main1_item1, R.id.clock2_main1_item1, R.id.clock3_main1_item1,
                R.id.clock4_main1_item1, R.id.battery_main1_item2, R.id.signal_main1_item2, R.id.battery_vertical_main1_item2,
                R.id.circle_progress_main1_item2, R.id.hourglass_main1_item2}) {
            // Of these ten views, only the given clock and the given battery may be VISIBLE, and
            // every other one must be GONE.
            assertEquals(id == clock || id == battery ? View.VISIBLE : View.GONE, activity.findViewById(id).getVisibility());
        }
    }

    private Drawable background() {
        return ((ImageView) activity.findViewById(R.id.background_image)).getDrawable();
    }

    @Test
    public void styleScreenSwapsTheClockAndTheBattery() {
        store().edit().putString("birthday", "1990-05-20").commit();
        start();
        assertShown(R.id.clock_main1_item1, R.id.battery_main1_item2);
        openMenuItem(0);
        // Row 0 opens the style screen, where pickers set to 3 and 4 are saved with its button.
        ChangeStyleActivity styles = answer(ChangeStyleActivity.class, screen -> {
            ((NumberPicker) screen.findViewById(R.id.picker_clock_style)).setValue(3);
            ((NumberPicker) screen.findViewById(R.id.picker_battery_style)).setValue(4);
            screen.findViewById(R.id.btn_save_style).performClick();
        });
        assertEquals(3, store().getInt("clock_style", 0));
        assertEquals(4, store().getInt("battery_style", 0));
        // Clock style 3 shows clock2 and battery style 4 shows the circular progress, as these
        // assertions pin down.
        assertShown(R.id.clock2_main1_item1, R.id.circle_progress_main1_item2);
        // An unknown saved style keeps the current view.
        store().edit().putInt("clock_style", 9).putInt("battery_style", 0).commit();
        // The update-style event makes the main screen read the store again; battery style 0 also
        // leaves the shown battery view as it was.
        EventBus.getDefault().post(MessageEvent.updateStyleEvent());
        assertShown(R.id.clock2_main1_item1, R.id.circle_progress_main1_item2);
    }

    @Test
    public void bundledBackgroundIsSavedAndLoaded() throws InterruptedException {
        store().edit().putString("birthday", "1990-05-20").commit();
        start();
        Drawable defaultBackground = background();
        openMenuItem(1);
        // Row 1 opens the background screen; its second entry is the bundled "bg/bg2.png", stored
        // with is_photo false.
        answer(ChangeBgActivity.class, screen -> ((LinearLayout) screen.findViewById(R.id.layout_bg_list)).getChildAt(1).performClick());
        assertEquals("bg/bg2.png", store().getString("bg", null));
        assertFalse(store().getBoolean("is_photo", true));
        // The new image does not show at once, so this polls up to 100 times, 20 ms apart (about
        // two seconds), idling the main looper until the drawable is set and differs from the
        // default.
        for (int i = 0; i < 100 && (background() == null || background() == defaultBackground); i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertNotNull(background());
        // Compares identity, so any newly set drawable counts as changed.
        assertFalse(background() == defaultBackground);
    }

    @Test
    public void missingPhotoFallsBackToTheDefaultImage() {
        // The stored photo path names no file, so on start the activity clears "bg", sets is_photo
        // false and shows the default mipmap.
        store().edit().putString("birthday", "1990-05-20").putString("bg", "/gone/photo.jpg").putBoolean("is_photo", true).commit();
        start();
        assertEquals("", store().getString("bg", null));
        assertFalse(store().getBoolean("is_photo", true));
        assertEquals(R.mipmap.ic_main1_default_bg, shadowOf(background()).getCreatedFromResId());
    }
}
