/*
 * Previews a sidebar clock docked on the left or right, with the date and battery level, and lets
 * the user change its side and color. onCreate binds the views for both sides, applies the stored
 * color and font, shows the saved side, and listens for battery broadcasts until onDestroy. The
 * side toggle writes the new position to preferences at once, so Cancel does not undo it. Cancel
 * and Back restore only the color held at opening, and Apply turns the side clock flag on.
 */
package com.dorlador.screen.always.on.display.new_style;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.introvd.base.utlisads.CrashAll;
import com.dorlador.screen.always.on.display.R;
import com.dorlador.screen.always.on.display.classes.CustomDigitalClock;
import com.dorlador.screen.always.on.display.classes.FontSettings;
import com.dorlador.screen.always.on.display.classes.SizeSettings;
import com.dorlador.screen.always.on.display.database.SharedPreference;
import com.dorlador.screen.always.on.display.jzz_adapter.ColorAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SidebarClockActivity extends Activity {
    CustomDigitalClock dgcRight,dgcLeft;
    LinearLayout llRight, llLeft, llPos;
    ImageView ivPos,ivBatteryLeft,ivBatteryRight;
    TextView tvDateleft, tvDateRight, tvBatteryLeft, tvBatteryRight;
    SharedPreference sharedPreference_obj;
    /**
     * True while the left column is shown.
     */
    boolean isLeft = true;
    FontSettings fontSettings_obj;
    SizeSettings sizeSettings_obj;
    RelativeLayout relColorLayout;
    ColorAdapter colorAdapter_obj;
    /**
     * Color stored when the screen opened, restored on Cancel and on Back.
     */
    int color_value_previous = -1;
    public static SidebarClockActivity sidebarClockActivity_obj;
    GestureDetector mGestureDetector;
    /**
     * Tracks whether the color panel is hidden, for SideClockColor; it starts as true.
     */
    boolean isColorHidden = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.content_sidebar_clock);
        CrashAll.loadAndshow(this, "show_sidebar_activity");
        llLeft = findViewById(R.id.ll_left);
        llRight = findViewById(R.id.ll_right);
        llPos = findViewById(R.id.ll_pos);
        ivPos = findViewById(R.id.iv_pos);
        tvDateleft = findViewById(R.id.tv_datel);
        tvDateRight = findViewById(R.id.tv_dater);
        tvBatteryLeft = findViewById(R.id.txt_batteryl);
        tvBatteryRight = findViewById(R.id.txt_battery);
        relColorLayout = findViewById(R.id.rel_color);
        ivBatteryLeft = findViewById(R.id.img_batteryl);
        ivBatteryRight = findViewById(R.id.img_battery);
        sharedPreference_obj = new SharedPreference(this);
        sidebarClockActivity_obj = this;

        dgcLeft = findViewById(R.id.DigitalClockl);
        dgcRight = findViewById(R.id.DigitalClockr);

        ivPos.setBackgroundResource(R.drawable.left_move);
        set_date();
        color_setting();
        apply_style();
        // A saved position of 0 shows the left column, and any other value shows the right one.
        if (sharedPreference_obj.getSideClock_Pos() == 0) {
            llRight.setVisibility(View.GONE);
            llLeft.setVisibility(View.VISIBLE);
            ivPos.setBackgroundResource(R.drawable.left_move);
        } else {
            llRight.setVisibility(View.VISIBLE);
            llLeft.setVisibility(View.GONE);
            ivPos.setBackgroundResource(R.drawable.right_move);
            // keep the toggle state in line with the saved position
            isLeft = false;
        }

        // Flips the side and saves it at once: left becomes right and stores position 1, and right
        // becomes left and stores position 0.
        llPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLeft) {
                    llRight.setVisibility(View.VISIBLE);
                    llLeft.setVisibility(View.GONE);
                    ivPos.setBackgroundResource(R.drawable.right_move);
                    isLeft = false;
                    sharedPreference_obj.setSideClock_Pos(1);
                } else {
                    llRight.setVisibility(View.GONE);
                    llLeft.setVisibility(View.VISIBLE);
                    ivPos.setBackgroundResource(R.drawable.left_move);
                    sharedPreference_obj.setSideClock_Pos(0);
                    isLeft = true;
                }
            }
        });
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver runs at once with the
        // current level. The matching unregister is in onDestroy.
        registerReceiver(mBatInfoReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        color_value_previous = sharedPreference_obj.getClock_color_value();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBatInfoReceiver);
    }

    /**
     * Created by a field initializer, so it exists before onCreate registers it. It writes the raw
     * EXTRA_LEVEL value to both battery labels, using 0 when the extra is absent; for example, 82
     * shows as "82%".
     */
    private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            tvBatteryLeft.setText(String.valueOf(level) + "%");
            tvBatteryRight.setText(String.valueOf(level) + "%");
        }
    };

    /**
     * Writes the same date to both columns: a two-digit day, the short month name and a four-digit
     * year, joined by commas, in the default locale.
     */
    public void set_date() {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd,MMM,yyyy");
        String time = simpleDateFormat.format(date);
        tvDateleft.setText(time);
        tvDateRight.setText(time);

    }

    /**
     * Color and font come from preferences. Both battery icons are tinted with SRC_ATOP.
     */
    public void apply_style() {
        // Can be called again to re-read color and font from preferences. Both clocks use the same
        // font number, and one filter object is shared by the two icons.
        sizeSettings_obj = new SizeSettings();
        fontSettings_obj = new FontSettings();
        dgcRight.setTextColor(sharedPreference_obj.getClock_color_value());
        dgcLeft.setTextColor(sharedPreference_obj.getClock_color_value());
        dgcLeft.setTypeface(fontSettings_obj.get_font(this, sharedPreference_obj.getClock_font_number()));
        dgcRight.setTypeface(fontSettings_obj.get_font(this, sharedPreference_obj.getClock_font_number()));
        PorterDuffColorFilter batteryFilter = new PorterDuffColorFilter(sharedPreference_obj.getClock_color_value(), PorterDuff.Mode.SRC_ATOP);
        ivBatteryLeft.setColorFilter(batteryFilter);
        ivBatteryRight.setColorFilter(batteryFilter);
    }

    /**
     * Binds the color grid to a ColorAdapter built with this screen. SideClockColor shows or hides
     * the panel that holds it.
     */
    public void color_setting() {
        colorAdapter_obj = new ColorAdapter(this, 14, 3);
        GridView gvColor = findViewById(R.id.gv_color);
        gvColor.setAdapter(colorAdapter_obj);
        gvColor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * Returns the instance assigned in onCreate, which is the most recently created one.
     */
    public static SidebarClockActivity getSidebarClockActivity_obj() {
        return sidebarClockActivity_obj;
    }

    /**
     * Turns the side clock flag on and closes. Position and color stay as currently stored.
     */
    public void SideClockApply(View view) {
        sharedPreference_obj.setSideClock(true);
        finish();
    }

    /**
     * Restores only the opening color, because a side change made on this screen is already saved.
     */
    public void SideClockCanecl(View view) {
        sharedPreference_obj.setClock_color_value(color_value_previous);
        finish();
    }

    @Override
    public void onBackPressed() {
        sharedPreference_obj.setClock_color_value(color_value_previous);
        finish();
    }

    /**
     * Toggles the color panel: the first call shows it, the next hides it, and the pattern
     * repeats.
     */
    public void SideClockColor(View view) {
        if (isColorHidden) {
            relColorLayout.setVisibility(View.VISIBLE);
            isColorHidden = false;
        } else {
            relColorLayout.setVisibility(View.GONE);
            isColorHidden = true;
        }
    }
}
