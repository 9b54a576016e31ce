/*
 * Wraps the private preferences file "aod_settings" with a typed getter and setter per key. Every
 * instance opens the same file, so the activities, fragments and receivers that each create their
 * own instance share one set of values. Each getter supplies its own default when the key is
 * absent. Setters use apply(), which updates the in-memory values at once and writes to disk in
 * the background. getBatteryLevel is the only member that does not touch the file.
 */
package com.dorlador.screen.always.on.display.database;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.BatteryManager;

/**
 * All settings of the app, one key each in one SharedPreferences file.
 */
public class SharedPreference {
    Context context;
    SharedPreferences sharedPreferences;

    public SharedPreference(Context context) {
        this.context = context;
        // MODE_PRIVATE limits the file to this app.
        sharedPreferences = context.getSharedPreferences("aod_settings", Context.MODE_PRIVATE);
    }

    private boolean getBoolean(String key) {
        // An absent key reads as false, so every boolean setting starts off until it is first set.
        return sharedPreferences.getBoolean(key, false);
    }

    private void putBoolean(String key, boolean value) {
        // apply() returns before the disk write finishes, but a read in this process right after
        // it already sees the new value.
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    private void putInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    /**
     * Current battery percent from the sticky ACTION_BATTERY_CHANGED broadcast, 50 when it is not
     * known.
     */
    public int getBatteryLevel() {
        // Registering a null receiver registers nothing; it only returns the last sticky
        // ACTION_BATTERY_CHANGED intent, or null if there is none.
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryIntent == null) {
            return 50;
        }
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level == -1 || scale == -1) {
            return 50;
        }
        // This is integer division, so the percentage is truncated. For example, level 37 of scale
        // 50 gives 74, and level 3 of scale 200 gives 1.
        return level * 100 / scale;
    }

    public boolean getBattery_mode() {
        // The key strings are the names stored on the device. Changing one makes values saved
        // under the old string unreadable, and the default comes back.
        return getBoolean("babttery_mode");
    }

    public void setBattery_mode(boolean value) {
        putBoolean("babttery_mode", value);
    }

    /**
     * 1 always, 2 only while charging, 3 only while not charging.
     */
    public int getCharge_options() {
        // An absent key gives 1, so the display shows whether or not the device is charging.
        return sharedPreferences.getInt("charg_optios", 1);
    }

    public void setCharge_options(int value) {
        putInt("charg_optios", value);
    }

    public boolean getCharge_noti_status() {
        return getBoolean("charge_noti_status");
    }

    public void setCharge_noti_status(boolean value) {
        putBoolean("charge_noti_status", value);
    }

    public int getClock_color_value() {
        // The default is white, which matches the first entry of ColorSettings.
        return sharedPreferences.getInt("clock_color_value", Color.WHITE);
    }

    public void setClock_color_value(int value) {
        putInt("clock_color_value", value);
    }

    public int getClock_font_number() {
        // The default 0 selects the first font, Typeface.DEFAULT.
        return sharedPreferences.getInt("clock_font_number", 0);
    }

    public void setClock_font_number(int value) {
        putInt("clock_font_number", value);
    }

    public int getClock_font_size() {
        // The default 0 selects the smallest size, 30 sp.
        return sharedPreferences.getInt("clock_font_size", 0);
    }

    public void setClock_font_size(int value) {
        putInt("clock_font_size", value);
    }

    public boolean getClock_mainservice() {
        return getBoolean("clock_mainservice");
    }

    public void setClock_mainservice(boolean value) {
        putBoolean("clock_mainservice", value);
    }

    public int getClock_memo_size() {
        // OverlayFragment passes this to setTextSize, so the default is 30 sp.
        return sharedPreferences.getInt("clock_memo_size", 30);
    }

    public void setClock_memo_size(int value) {
        putInt("clock_memo_size", value);
    }

    public String getClock_memo_text() {
        // This default text is returned until a memo is saved.
        return sharedPreferences.getString("clock_memo_tetx", "write memo text");
    }

    public void setClock_memo_text(String value) {
        sharedPreferences.edit().putString("clock_memo_tetx", value).apply();
    }

    /**
     * The clock style position.
     */
    public int getClock_selected_number() {
        // The default 0 builds the "S7" clock in ClocksSetting.
        return sharedPreferences.getInt("clock_selected_number", 0);
    }

    public void setClock_selected_number(int value) {
        putInt("clock_selected_number", value);
    }

    public boolean getIsScreenLocked() {
        return getBoolean("is_screen_locked");
    }

    public void setIsScreenLocked(boolean value) {
        putBoolean("is_screen_locked", value);
    }

    public boolean getIscalling() {
        // CallReceiver sets this while a call is ringing or active and clears it when the phone
        // returns to idle.
        return getBoolean("is_calling");
    }

    public void setIscalling(boolean value) {
        putBoolean("is_calling", value);
    }

    public boolean getMemoenable() {
        return getBoolean("memo_enable");
    }

    public void setMemoenable(boolean value) {
        putBoolean("memo_enable", value);
    }

    public boolean getScreen_status() {
        return getBoolean("screen_status");
    }

    public void setScreen_status(boolean value) {
        putBoolean("screen_status", value);
    }

    public boolean getSensorLocked() {
        return getBoolean("sensor_locked");
    }

    public void setSensorLocked(boolean value) {
        putBoolean("sensor_locked", value);
    }

    public boolean getSideClock() {
        return getBoolean("side_clock");
    }

    public void setSideClock(boolean value) {
        putBoolean("side_clock", value);
    }

    /**
     * 0 is left.
     */
    public int getSideClock_Pos() {
        // An absent key gives 0, which puts the side clock on the left.
        return sharedPreferences.getInt("side_clock_pos", 0);
    }

    public void setSideClock_Pos(int value) {
        putInt("side_clock_pos", value);
    }
}
