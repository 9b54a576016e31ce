package com.dorlador.screen.always.on.display.classes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.dorlador.screen.always.on.display.database.SharedPreference;

import java.util.Calendar;

/**
 * A dial with hour, minute and second hands at the current time, redrawn every second while
 * attached to a window.
 */
public class Analog_Clock extends View {
    /**
     * Set once a colour is picked for the analog clock; until then the clock is white.
     */
    public static boolean isAnalogClockColor = false;
    SharedPreference sharedPreference_obj;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Analog_Clock(Context context) {
        super(context);
        sharedPreference_obj = new SharedPreference(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        new SecondTicker(this, this::invalidate);
    }

    /**
     * The colour the dial and hands are drawn in now.
     */
    public int getHandColor() {
        return isAnalogClockColor ? sharedPreference_obj.getClock_color_value() : Color.WHITE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy) * 0.9f;
        paint.setColor(getHandColor());
        paint.setStrokeWidth(r / 30);
        canvas.drawCircle(cx, cy, r, paint);
        for (int i = 0; i < 12; i++) {
            drawHand(canvas, cx, cy, i * 30, r * 0.9f, r, r / 30);
        }
        Calendar now = Calendar.getInstance();
        int second = now.get(Calendar.SECOND);
        float minute = now.get(Calendar.MINUTE) + second / 60f;
        float hour = now.get(Calendar.HOUR) + minute / 60f;
        drawHand(canvas, cx, cy, hour * 30, 0, r * 0.5f, r / 12);
        drawHand(canvas, cx, cy, minute * 6, 0, r * 0.75f, r / 18);
        drawHand(canvas, cx, cy, second * 6, 0, r * 0.85f, r / 40);
    }

    /**
     * Draws a line at the given clockwise angle from 12 o'clock, between two distances from the
     * centre.
     */
    private void drawHand(Canvas canvas, float cx, float cy, float degrees, float from, float to, float width) {
        float sin = (float) Math.sin(Math.toRadians(degrees));
        float cos = (float) Math.cos(Math.toRadians(degrees));
        paint.setStrokeWidth(width);
        canvas.drawLine(cx + sin * from, cy - cos * from, cx + sin * to, cy - cos * to, paint);
    }
}
