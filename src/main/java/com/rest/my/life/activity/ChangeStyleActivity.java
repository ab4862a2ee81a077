package com.rest.my.life.activity;

import android.os.Bundle;
import android.widget.NumberPicker;

import androidx.appcompat.app.AppCompatActivity;

import com.rest.my.life.R;
import com.rest.my.life.utils.SpUtils;

/**
 * Picks a clock style and a battery style, 1 to 5 each, and saves them with RESULT_OK.
 */
public class ChangeStyleActivity extends AppCompatActivity {
    private static final int STYLE_COUNT = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_style);
        SpUtils spUtils = new SpUtils(this, "MyLife");
        NumberPicker clockStyle = stylePicker(R.id.picker_clock_style, "时钟", spUtils.getInt("clock_style", 1));
        NumberPicker batteryStyle = stylePicker(R.id.picker_battery_style, "电池", spUtils.getInt("battery_style", 1));
        findViewById(R.id.btn_save_style).setOnClickListener(v -> {
            spUtils.putInt("clock_style", clockStyle.getValue());
            spUtils.putInt("battery_style", batteryStyle.getValue());
            setResult(RESULT_OK);
            finish();
        });
    }

    private NumberPicker stylePicker(int id, String label, int style) {
        NumberPicker picker = findViewById(id);
        String[] names = new String[STYLE_COUNT];
        for (int i = 0; i < STYLE_COUNT; i++) {
            names[i] = label + (i + 1);
        }
        picker.setMinValue(1);
        picker.setMaxValue(STYLE_COUNT);
        picker.setDisplayedValues(names);
        picker.setValue(style);
        return picker;
    }
}
