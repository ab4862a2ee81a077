package com.rest.my.life;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * Starts MainActivity as the launcher does, with the "MyLife" store as given.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    protected static SharedPreferences store() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyLife", 0);
    }

    protected void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        tick();
    }

    /**
     * One refresh period.
     */
    protected static void tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    protected String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens the screen MainActivity launched for a result, lets the test work it, and hands its
     * answer back.
     */
    protected <T extends Activity> T answer(Class<T> screen, java.util.function.Consumer<T> work) {
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        T opened = Robolectric.buildActivity(screen, intent).setup().get();
        work.accept(opened);
        ShadowActivity shadow = shadowOf(opened);
        shadowOf(activity).receiveResult(intent, shadow.getResultCode(), shadow.getResultIntent());
        tick();
        return opened;
    }

    @After
    public void finish() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }
}
