package com.rest.my.life.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.rest.my.life.R;
import com.rest.my.life.adapter.ItemAdapter;
import com.rest.my.life.entity.MyLifeEventModel;

/**
 * Edits the event given as the "MyLifeEventModel" extra, or a new one: its name, frequency and
 * unit. Saves it and returns it as the same extra with RESULT_OK.
 */
public class EventModifyActivity extends AppCompatActivity {
    private static final int MAX_FREQUENCY = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_modify);
        MyLifeEventModel given = (MyLifeEventModel) getIntent().getSerializableExtra("MyLifeEventModel");
        MyLifeEventModel model = given != null ? given : new MyLifeEventModel();
        EditText name = findViewById(R.id.et_event_name);
        NumberPicker frequency = findViewById(R.id.picker_frequency);
        NumberPicker unit = findViewById(R.id.picker_frequency_flag);
        frequency.setMinValue(1);
        frequency.setMaxValue(MAX_FREQUENCY);
        unit.setMinValue(0);
        unit.setMaxValue(ItemAdapter.UNITS.length - 1);
        unit.setDisplayedValues(ItemAdapter.UNITS);
        if (given != null) {
            name.setText(given.getEvent());
            frequency.setValue(given.getFrequency());
            unit.setValue(given.getFrequencyFlag());
        }
        findViewById(R.id.btn_save_event).setOnClickListener(v -> {
            String event = name.getText().toString().trim();
            if (event.isEmpty()) {
                Toast.makeText(this, "请输入事件名称", Toast.LENGTH_SHORT).show();
                return;
            }
            model.setEvent(event);
            model.setFrequency(frequency.getValue());
            model.setFrequencyFlag(unit.getValue());
            model.save();
            setResult(RESULT_OK, new Intent().putExtra("MyLifeEventModel", model));
            finish();
        });
    }
}
