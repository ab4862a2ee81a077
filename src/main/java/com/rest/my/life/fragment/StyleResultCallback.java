package com.rest.my.life.fragment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.rest.my.life.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no state, so one INSTANCE can serve every registration. It only posts the event, and the
 * subscribed pages redraw their clocks.
 */
final class StyleResultCallback<O> implements ActivityResultCallback<ActivityResult> {
    public static final StyleResultCallback INSTANCE = new StyleResultCallback<>();

    @Override
    public final void onActivityResult(ActivityResult result) {
        // -1 is RESULT_OK: tell the pages to refresh their style
        if (result.getResultCode() == -1) {
            EventBus.getDefault().post(MessageEvent.updateStyleEvent());
        }
    }
}
