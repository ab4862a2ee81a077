/*
 * Checks that MainActivity turns a birthday into lived and remaining counts over an 80-year span,
 * and that when no birthday is stored it asks for one with a date picker, then stores and shows
 * the answer. The first test writes the birthday to the store before start(), and the second
 * leaves the store empty so the prompt appears.
 */
package com.rest.my.life;

import static java.time.temporal.ChronoUnit.DAYS;
import static java.time.temporal.ChronoUnit.MONTHS;
import static java.time.temporal.ChronoUnit.YEARS;
import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.LocalDateTime;

public class MainActivityTest extends AppTest {

    @Test
    public void savedBirthdayGivesLivedAndLeftCounts() {
        store().edit().putString("birthday", "1990-05-20").commit();
        start();
        LocalDateTime born = LocalDate.of(1990, 5, 20).atStartOfDay();
        LocalDateTime now = LocalDateTime.now();
        // The expected counts run from the start of the birthday to now, and from now to 80 years
        // after birth.
        LocalDateTime end = born.plusYears(80);
        assertEquals(String.valueOf(DAYS.between(born, now)), text(R.id.tv_main1_item1_5));
        assertEquals(String.valueOf(MONTHS.between(born, now)), text(R.id.tv_main1_item1_3));
        assertEquals("还有" + DAYS.between(now, end) + "天", text(R.id.tv_main1_item2_1));
        assertEquals(String.valueOf(MONTHS.between(now, end)), text(R.id.tv_main1_item2_3));
    }

    @Test
    public void missingBirthdayIsAskedSavedAndCounted() {
        start();
        // The birthday field stays empty until the prompt is answered.
        assertEquals("", text(R.id.tv_main1_item1_1));
        DatePickerDialog prompt = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, so 0 is January, which matches "2000-01-15"
        // below.
        prompt.updateDate(2000, 0, 15);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // tick() runs after the click so that the saved birthday and the refreshed views can be
        // read.
        tick();
        assertEquals("2000-01-15", store().getString("birthday", null));
        assertEquals("2000-01-15", text(R.id.tv_main1_item1_1));
        assertEquals(String.valueOf(YEARS.between(LocalDate.of(2000, 1, 15), LocalDate.now())), text(R.id.tv_main1_item1_2));
    }
}
