/*
 * Launches MainActivity, answers the birthday prompt, and then walks the whole window twice. The
 * first pass prints each visible non-empty text, and the second draws the window into a PNG. The
 * prompt is answered the same way MainActivityTest answers it, so the screen shows real counts
 * before it is captured.
 */
package com.rest.my.life;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.LocalDate;

/**
 * Starts the app as its host does: MainActivity under Robolectric, the birthday prompt answered
 * with -Dbirthday (yyyy-MM-dd), the main screen's texts printed and its picture saved as
 * target/main-screen.png. Not part of the default test run; see the README.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Starter extends AppTest {

    @Test
    public void run() throws IOException {
        start();
        // Without the property, 1990-01-01 is used; any text not in yyyy-MM-dd makes
        // LocalDate.parse throw.
        LocalDate birthday = LocalDate.parse(System.getProperty("birthday", "1990-01-01"));
        DatePickerDialog prompt = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at zero, so one is subtracted from the month.
        prompt.updateDate(birthday.getYear(), birthday.getMonthValue() - 1, birthday.getDayOfMonth());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tick();
        View screen = activity.getWindow().getDecorView();
        print(screen);
        // The size comes from the laid-out decor view; the configured 360×640 dp at xxhdpi's scale
        // of 3 is 1080×1920 pixels.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, and FileOutputStream throws if target
        // does not exist there.
        try (OutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/main-screen.png");
    }

    /**
     * Walks depth first; a view that is not VISIBLE is skipped together with all its children.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
