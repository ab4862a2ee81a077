package com.rest.my.life;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.rest.my.life.adapter.MainPagerAdapter;
import com.rest.my.life.entity.MessageEvent;
import com.rest.my.life.entity.MyLifeModel;
import com.rest.my.life.fragment.EventListFragment;
import com.rest.my.life.fragment.MainFragment;
import com.rest.my.life.utils.SpUtils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * Holds the two main pages, asks for the birthday when none is saved, and posts the life counts
 * at once and then every second while resumed.
 */
public class MainActivity extends AppCompatActivity {
    private static final long REFRESH_MILLIS = 1000;
    private static final int LIFE_YEARS = 80;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            refresh();
            handler.postDelayed(this, REFRESH_MILLIS);
        }
    };
    private SpUtils spUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LitePal.initialize(getApplicationContext());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        spUtils = new SpUtils(this, "MyLife");
        QMUIViewPager pager = findViewById(R.id.vp_main);
        pager.setSwipeable(false);
        pager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(),
                CollectionsKt.mutableListOf(new Fragment[]{new MainFragment(), new EventListFragment()}), CollectionsKt.mutableListOf(new String[]{"余生", "事件"})));
        ((TabLayout) findViewById(R.id.tab_main)).setupWithViewPager(pager);
        if (spUtils.getString("birthday", "").isEmpty()) {
            DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, day) -> {
                spUtils.putString("birthday", String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
                refresh();
            }, 1990, 0, 1);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshTask.run();
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(refreshTask);
    }

    private void refresh() {
        String birthday = spUtils.getString("birthday", "");
        if (!birthday.isEmpty()) {
            EventBus.getDefault().post(MessageEvent.refreshEvent(lifeModel(birthday)));
        }
    }

    /**
     * Each unit is counted on its own: lived from the birthday to now, left from now to the
     * birthday plus 80 years.
     */
    private static MyLifeModel lifeModel(String birthday) {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime born = LocalDate.parse(birthday).atStartOfDay();
        LocalDateTime end = born.plusYears(LIFE_YEARS);
        MyLifeModel model = new MyLifeModel();
        model.setBirthday(birthday);
        model.setLifeYear(ChronoUnit.YEARS.between(born, now));
        model.setLifeMonth(ChronoUnit.MONTHS.between(born, now));
        model.setLifeWeek(ChronoUnit.WEEKS.between(born, now));
        model.setLifeDay(ChronoUnit.DAYS.between(born, now));
        model.setLifeHour(ChronoUnit.HOURS.between(born, now));
        model.setLifeMinute(ChronoUnit.MINUTES.between(born, now));
        model.setSurplusYear(ChronoUnit.YEARS.between(now, end));
        model.setSurplusMonth(ChronoUnit.MONTHS.between(now, end));
        model.setSurplusWeek(ChronoUnit.WEEKS.between(now, end));
        model.setSurplusDay(ChronoUnit.DAYS.between(now, end));
        model.setSurplusHour(ChronoUnit.HOURS.between(now, end));
        model.setSurplusMinute(ChronoUnit.MINUTES.between(now, end));
        return model;
    }
}
