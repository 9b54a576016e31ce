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

    public CustomDigitalClock(Context context) {
        super(context);
        new SecondTicker(this, this::refresh);
    }

    public CustomDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        new SecondTicker(this, this::refresh);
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
}
