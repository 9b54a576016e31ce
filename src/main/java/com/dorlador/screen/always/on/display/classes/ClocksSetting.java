package com.dorlador.screen.always.on.display.classes;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlador.screen.always.on.display.database.SharedPreference;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Builds the clock of a style position into a container, in the stored clock colour: 0 "S7"
 * (hour and minute side by side), 1 "S8" (hour above minute), 2 12-hour digital, 3 24-hour
 * digital, 4 analog.
 */
public class ClocksSetting {
    NewStyleClock newStyleClock;
    NewStyleClock s8Clock;

    public void set_clocks_list(int position, LinearLayout container, Context context) {
        container.removeAllViews();
        int color = new SharedPreference(context).getClock_color_value();
        if (position == 0) {
            newStyleClock = new NewStyleClock(context, LinearLayout.HORIZONTAL, color);
            container.addView(newStyleClock);
        } else if (position == 1) {
            s8Clock = new NewStyleClock(context, LinearLayout.VERTICAL, color);
            container.addView(s8Clock);
        } else if (position == 2 || position == 3) {
            CustomDigitalClock digitalClock = new CustomDigitalClock(context);
            digitalClock.setFormat(position == 2 ? "hh:mm" : "HH:mm");
            digitalClock.setTextColor(color);
            digitalClock.setTextSize(48);
            container.addView(digitalClock);
        } else if (position == 4) {
            int size = (int) (200 * context.getResources().getDisplayMetrics().density);
            container.addView(new Analog_Clock(context), new LinearLayout.LayoutParams(size, size));
        }
    }

    /**
     * The "S7" clock last built for position 0.
     */
    public NewStyleClock getNewStyleClock() {
        return newStyleClock;
    }

    /**
     * The "S8" clock last built for position 1.
     */
    public NewStyleClock getS8Clock() {
        return s8Clock;
    }

    /**
     * Hour and minute in two texts, side by side or stacked, updated every second while attached.
     */
    public static class NewStyleClock extends LinearLayout {
        final TextView tv_hour;
        final TextView tv_minute;

        NewStyleClock(Context context, int orientation, int color) {
            super(context);
            setOrientation(orientation);
            setGravity(Gravity.CENTER);
            tv_hour = addText(context, color);
            tv_minute = addText(context, color);
            new SecondTicker(this, this::new_digital_refresh);
        }

        private TextView addText(Context context, int color) {
            TextView textView = new TextView(context);
            textView.setTextColor(color);
            textView.setTextSize(48);
            textView.setPadding(16, 0, 16, 0);
            addView(textView);
            return textView;
        }

        public void new_digital_refresh() {
            Date now = new Date();
            String hour = DateFormat.is24HourFormat(getContext()) ? "HH" : "hh";
            tv_hour.setText(new SimpleDateFormat(hour, Locale.getDefault()).format(now));
            tv_minute.setText(new SimpleDateFormat("mm", Locale.getDefault()).format(now));
        }
    }
}
