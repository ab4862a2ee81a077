/*
 * Handles the result of the style screen: on RESULT_OK it posts an update-style MessageEvent on
 * the default EventBus, and it ignores any other result code. MainFragment registers the single
 * shared INSTANCE as this callback.
 */
package com.rest.my.life.fragment;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.rest.my.life.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

final class StyleResultCallback implements ActivityResultCallback<ActivityResult> {
    /**
     * Holds no state, so one instance serves every registration.
     */
    public static final StyleResultCallback INSTANCE = new StyleResultCallback();

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Tell the pages to refresh their style
        if (result.getResultCode() == Activity.RESULT_OK) {
            EventBus.getDefault().post(MessageEvent.updateStyleEvent());
        }
    }
}
