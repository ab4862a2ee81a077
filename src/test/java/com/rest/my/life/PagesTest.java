/*
 * Checks that a refresh event carrying a MyLifeModel fills the texts on both pages, and sets every
 * battery look from the share of days left. model() varies only the lived and left day counts,
 * because those alone decide the percentage. assertLooks expects that percentage on four progress
 * bars and a tenth of it, rounded, on the signal bar.
 */
package com.rest.my.life;

import static java.time.temporal.ChronoUnit.DAYS;
import static org.junit.Assert.assertEquals;

import android.widget.ProgressBar;

import com.rest.my.life.entity.MessageEvent;
import com.rest.my.life.entity.MyLifeModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.time.LocalDate;
import java.time.LocalDateTime;

public class PagesTest extends AppTest {

    /**
     * The other counts are fixed values that the test only compares as text.
     */
    private static MyLifeModel model(long lived, long left) {
        MyLifeModel model = new MyLifeModel();
        model.setBirthday("2000-01-01");
        model.setLifeYear(2);
        model.setLifeMonth(24);
        model.setLifeWeek(107);
        model.setLifeDay(lived);
        model.setLifeHour(18120);
        model.setLifeMinute(1087200);
        model.setSurplusYear(77);
        model.setSurplusMonth(935);
        model.setSurplusWeek(4068);
        model.setSurplusDay(left);
        model.setSurplusHour(683520);
        model.setSurplusMinute(41011200);
        return model;
    }

    private int progress(int id) {
        return ((ProgressBar) activity.findViewById(id)).getProgress();
    }

    /**
     * The signal bar counts in tenths while the other four bars take the percentage itself.
     */
    private void assertLooks(int percent, int signal) {
        assertEquals(percent, progress(R.id.battery_main1_item2));
        assertEquals(signal, progress(R.id.signal_main1_item2));
        assertEquals(percent, progress(R.id.battery_vertical_main1_item2));
        assertEquals(percent, progress(R.id.circle_progress_main1_item2));
        assertEquals(percent, progress(R.id.hourglass_main1_item2));
    }

    @Test
    public void refreshFillsBothPagesAndEveryBatteryLook() {
        store().edit().putString("birthday", "2000-01-01").commit();
        start();
        // MainActivity's own refresh: every look shows the share of days left.
        LocalDateTime born = LocalDate.of(2000, 1, 1).atStartOfDay();
        LocalDateTime now = LocalDateTime.now();
        long left = DAYS.between(now, born.plusYears(80));
        // The percentage is left / (lived + left) rounded to the nearest whole number; for
        // example, 245 of 1000 days gives 24.5, which rounds to 25.
        int percent = (int) Math.round(100.0 * left / (DAYS.between(born, now) + left));
        // Adding 5 before the integer division rounds to the nearest bar, so 25 gives 3 and 24
        // gives 2.
        assertLooks(percent, (percent + 5) / 10);
        // 245 of 1000 days left: 24.5 rounds half up to 25, so three of ten bars.
        EventBus.getDefault().post(MessageEvent.refreshEvent(model(755, 245)));
        // Each text is the matching model field written as is.
        assertEquals("2000-01-01", text(R.id.tv_main1_item1_1));
        assertEquals("24", text(R.id.tv_main1_item1_3));
        assertEquals("1087200", text(R.id.tv_main1_item1_7));
        assertEquals("还有245天", text(R.id.tv_main1_item2_1));
        assertEquals("77", text(R.id.tv_main1_item2_2));
        assertEquals("4068", text(R.id.tv_main1_item2_4));
        assertEquals("41011200", text(R.id.tv_main1_item2_6));
        assertLooks(25, 3);
        // 35.4 rounds down to 35, and 3.5 bars up to four.
        EventBus.getDefault().post(MessageEvent.refreshEvent(model(646, 354)));
        assertLooks(35, 4);
    }
}
