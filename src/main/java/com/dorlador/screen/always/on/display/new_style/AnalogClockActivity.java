package com.dorlador.screen.always.on.display.new_style;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.dorlador.screen.always.on.display.R;
import com.dorlador.screen.always.on.display.classes.ClocksSetting;
import com.dorlador.screen.always.on.display.database.SharedPreference;
import com.dorlador.screen.always.on.display.jzz_adapter.ColorAdapter;

/**
 * Screen for the analog clock: a preview in the clock color and the color list. Apply makes the
 * analog clock the shown clock; cancel and back write the color read at startup back.
 */
public class AnalogClockActivity extends Activity {
    LinearLayout linearLayout_clock;
    SharedPreference sharedPreference_obj;
    ClocksSetting clocksSetting_obj;
    ColorAdapter colorAdapter_obj;
    int color_value_previous = -1;
    public static AnalogClockActivity analogClockActivity_obj;

    public static AnalogClockActivity getAnalogClockActivity_obj() {
        return analogClockActivity_obj;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_analog_clock);
        linearLayout_clock = findViewById(R.id.ll_analog_clock);
        sharedPreference_obj = new SharedPreference(this);
        clocksSetting_obj = new ClocksSetting();
        analogClockActivity_obj = this;
        apply_color();
        colorAdapter_obj = new ColorAdapter(this, 14, 2);
        GridView gvColor = findViewById(R.id.gv_color);
        gvColor.setAdapter(colorAdapter_obj);
        // Snapshot of the color for cancel and back to restore.
        color_value_previous = sharedPreference_obj.getClock_color_value();
    }

    /**
     * Rebuilds the analog preview in the color now stored in preferences.
     */
    public void apply_color() {
        clocksSetting_obj.set_clocks_list(4, linearLayout_clock, this);
    }

    /**
     * Turns side clock mode off and makes the analog clock (number 4) the shown clock. The color
     * is already in preferences.
     */
    public void AnalogClockApply(View view) {
        sharedPreference_obj.setSideClock(false);
        sharedPreference_obj.setClock_selected_number(4);
        finish();
    }

    public void AnalogClockCancel(View view) {
        sharedPreference_obj.setClock_color_value(color_value_previous);
        finish();
    }

    @Override
    public void onBackPressed() {
        sharedPreference_obj.setClock_color_value(color_value_previous);
        finish();
    }
}
