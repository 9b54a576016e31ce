package com.dorlador.screen.always.on.display.classes;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A TextView showing the current time, updated every second while it is attached to a window.
 */
public class CustomDigitalClock extends TextView {
    /**
     * SimpleDateFormat pattern; null follows the system 12/24-hour setting.
     */
    String format;
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            refresh();
            postDelayed(this, 1000);
        }
    };

    public CustomDigitalClock(Context context) {
        super(context);
        refresh();
    }

    public CustomDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        refresh();
    }

    /**
     * Sets the pattern, e.g. "hh:mm" (12-hour) or "HH:mm" (24-hour).
     */
    public void setFormat(String format) {
        this.format = format;
        refresh();
    }

    public String getFormat() {
        return format;
    }

    public void refresh() {
        String pattern = format != null ? format
                : DateFormat.is24HourFormat(getContext()) ? "HH:mm" : "hh:mm";
        setText(new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(ticker);
        ticker.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }
}
