/*
 * Lets the user pick one of four digital clock styles and a clock color, and previews the choice
 * before it is stored. onCreate binds the views. check_selection then reads the stored style
 * number and color, builds the preview through ClocksSetting, and tints the swatches and sample
 * texts. The color present at opening is kept so that Cancel or Back can restore it. Style cards
 * change clock_num and rebuild the preview, and apply_color repaints everything from the stored
 * color. Only apply_clock, reached from Apply or AdCloseListener, writes clock_num back to
 * preferences.
 */
package com.dorlador.screen.always.on.display.new_style;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.v7.app.AppCompatActivity;

import com.dorlador.screen.always.on.display.R;
import com.dorlador.screen.always.on.display.classes.ClocksSetting;
import com.dorlador.screen.always.on.display.classes.CustomDigitalClock;
import com.dorlador.screen.always.on.display.database.SharedPreference;
import com.dorlador.screen.always.on.display.jzz_adapter.ColorAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DigitalClocksActivity extends AppCompatActivity {
    RelativeLayout relDigi, relS7,relS8, relColorLayout,relDigiColor,relDigiIc,relDigiBlue,relBattery;
    CustomDigitalClock dgcShow1,dgcShowblue;
    LinearLayout linearLayout_clock,llClockPopup,llClockLayout,llColorpopup;
    ImageView ivArrowLeft,ivArrowRight;
    SharedPreference sharedPreference_obj;
    ClocksSetting clocksSetting_obj;
    TextView tvDate,tvDigiS7,tvDigiS8,tvDigiS8Hour;
    ColorAdapter colorAdapter_obj;
    /**
     * Color stored when the screen opened, written back on Cancel or Back so that a color tried in
     * the grid is undone. It holds -1 until onCreate reads the real value.
     */
    int color_value_previous = -1;
    /**
     * Most recently created instance, returned by the static getter so other classes can reach
     * this screen.
     */
    public static DigitalClocksActivity digitalClocksActivity_obj;
    /**
     * Style shown in the preview and saved by apply_clock: 0 is the relS7 card, 1 is relS8, 2 is
     * relDigi and 3 is relDigiBlue. It holds 1 until check_selection sets it from preferences.
     */
    int clock_num=1;

    public static DigitalClocksActivity getDigitalClocksActivity_obj(){
        return digitalClocksActivity_obj;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_digital_clocks);
        relDigiBlue =  findViewById(R.id.rel_digi_blue);
        relDigi = findViewById(R.id.rel_digi);
        relS7 = findViewById(R.id.rel_s7);
        relS8 =  findViewById(R.id.rel_s8);
        relColorLayout = findViewById(R.id.rel_color);
        relDigiColor =  findViewById(R.id.rel_digi_col);
        relDigiIc =  findViewById(R.id.rel_digi_ic);
        relBattery = findViewById(R.id.rel_battery);
        linearLayout_clock = findViewById(R.id.linear_clock);
        dgcShowblue = findViewById(R.id.DigitalClock0);
        tvDate = findViewById(R.id.tv_date);
        ivArrowLeft = findViewById(R.id.iv_arrow_left);
        ivArrowRight = findViewById(R.id.iv_arrow_right);
        llClockPopup =  findViewById(R.id.ll_clock);
        llClockLayout =  findViewById(R.id.ll_clocks);
        llColorpopup =  findViewById(R.id.ll_show_popup);

        // Preferences and the clock builder must exist before check_selection, which reads the
        // first and drives the second.
        sharedPreference_obj = new SharedPreference(this);
        clocksSetting_obj = new ClocksSetting();
        tvDigiS8 =  findViewById(R.id.txt_digital_min_s8);
        tvDigiS8Hour =  findViewById(R.id.digital_hour_s8);
        tvDigiS7 =  findViewById(R.id.txt_digital_mins7);

        // Assigned before the preview is built, so the static getter already returns this instance
        // while check_selection runs.
        digitalClocksActivity_obj = this;
        // Order matters: check_selection and check_s7 use every view found above, and
        // color_value_previous is captured before the user can change anything.
        check_selection();
        color_setting();
        set_date();
        color_value_previous = sharedPreference_obj.getClock_color_value();
        check_s7();

        // The two tabs swap panels. The clock tab shows the clock list with the left arrow, and
        // the color tab shows the color grid with the right arrow. After either click only one
        // panel is visible.
        llClockPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llClockLayout.setVisibility(View.VISIBLE);
                relColorLayout.setVisibility(View.GONE);
                ivArrowRight.setVisibility(View.GONE);
                ivArrowLeft.setVisibility(View.VISIBLE);
            }
        });

        llColorpopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llClockLayout.setVisibility(View.GONE);
                relColorLayout.setVisibility(View.VISIBLE);
                ivArrowRight.setVisibility(View.VISIBLE);
                ivArrowLeft.setVisibility(View.GONE);
            }
        });

        // Each style card clears all highlights through setRelBack, marks itself, records
        // clock_num and rebuilds the preview. Only style 0 hides the battery row and the date.
        relDigiBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRelBack();
                relDigiBlue.setBackgroundResource(R.drawable.shadow_new_sel);
                clock_num = 3;
                clocksSetting_obj.set_clocks_list(3,linearLayout_clock,DigitalClocksActivity.this);
                relBattery.setVisibility(View.VISIBLE);
                tvDate.setVisibility(View.VISIBLE);
            }
        });

        relDigi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRelBack();
                relDigi.setBackgroundResource(R.drawable.shadow_new_sel);
                clock_num = 2;
                clocksSetting_obj.set_clocks_list(2,linearLayout_clock,DigitalClocksActivity.this);
                relBattery.setVisibility(View.VISIBLE);
                tvDate.setVisibility(View.VISIBLE);
            }
        });

        // Styles 0 and 1 also call new_digital_refresh on the clock that ClocksSetting built for
        // them, matching what check_selection does for the same numbers.
        relS7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRelBack();
                relS7.setBackgroundResource(R.drawable.shadow_new_sel);
                clock_num = 0;
                clocksSetting_obj.set_clocks_list(0,linearLayout_clock,DigitalClocksActivity.this);
                clocksSetting_obj.getNewStyleClock().new_digital_refresh();
                relBattery.setVisibility(View.GONE);
                tvDate.setVisibility(View.GONE);
            }
        });

        relS8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRelBack();
                relS8.setBackgroundResource(R.drawable.shadow_new_sel);
                clocksSetting_obj.set_clocks_list(1,linearLayout_clock,DigitalClocksActivity.this);
                clocksSetting_obj.getS8Clock().new_digital_refresh();
                clock_num = 1;
                relBattery.setVisibility(View.VISIBLE);
                tvDate.setVisibility(View.VISIBLE);
            }
        });
    }



    /**
     * Builds the date label as the short weekday, a comma, then the day and full month name in the
     * default locale; in English, a Tuesday gives "Tue,11 February". The text reflects the moment
     * of the call.
     */
    public void set_date(){
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM"); // get only Date as string (11 February)
        String time = simpleDateFormat.format(date);

        SimpleDateFormat sdf = new SimpleDateFormat("EE");
        Date d = new Date();
        String dayOfTheWeek = sdf.format(d);
        tvDate.setText(dayOfTheWeek + "," + time);
        // Loads the typeface from the app's assets folder on every call.
        Typeface typeface =
                Typeface.createFromAsset(getAssets(),
                        "date_font.otf");
        tvDate.setTypeface(typeface);
    }

    /**
     * Restores the saved style. Stored values 0, 1 and 2 map to their own cards, and any other
     * value, such as 5 or -1, falls through to style 3. Both swatches and all four sample texts
     * then take the stored color.
     */
    public void check_selection(){
        if (sharedPreference_obj.getClock_selected_number() == 0) {
            clocksSetting_obj.set_clocks_list(0,linearLayout_clock,this);
            clocksSetting_obj.getNewStyleClock().new_digital_refresh();
            setRelBack();
            relS7.setBackgroundResource(R.drawable.shadow_new_sel);
            clock_num = 0;
        } else if(sharedPreference_obj.getClock_selected_number() == 1) {
            clocksSetting_obj.set_clocks_list(1,linearLayout_clock,this);
            clocksSetting_obj.getS8Clock().new_digital_refresh();
            setRelBack();
            relS8.setBackgroundResource(R.drawable.shadow_new_sel);
            clock_num = 1;
        } else if(sharedPreference_obj.getClock_selected_number() == 2) {

            clocksSetting_obj.set_clocks_list(2,linearLayout_clock,this);
            setRelBack();
            relDigi.setBackgroundResource(R.drawable.shadow_new_sel);
            clock_num = 2;
        }else {

            clocksSetting_obj.set_clocks_list(3,linearLayout_clock,this);
            setRelBack();
            relDigiBlue.setBackgroundResource(R.drawable.shadow_new_sel);
            clock_num = 3;
        }
        // Each swatch is tinted according to its drawable class: a ShapeDrawable through its
        // Paint, a GradientDrawable or ColorDrawable through setColor. A background of any other
        // type keeps its color.
        Drawable colorSwatch = relDigiColor.getBackground();
        Drawable iconSwatch = relDigiIc.getBackground();
        if(colorSwatch instanceof ShapeDrawable){
            ShapeDrawable shapeDrawable=(ShapeDrawable)colorSwatch;
            shapeDrawable.getPaint().setColor(sharedPreference_obj.getClock_color_value());
        }
        else if(colorSwatch instanceof GradientDrawable){
            GradientDrawable shapeDrawable=(GradientDrawable)colorSwatch;
            shapeDrawable.setColor(sharedPreference_obj.getClock_color_value());
        }
        else if(colorSwatch instanceof ColorDrawable){
            ColorDrawable shapeDrawable=(ColorDrawable)colorSwatch;
            shapeDrawable.setColor(sharedPreference_obj.getClock_color_value());
        }

        if(iconSwatch instanceof ShapeDrawable){
            ShapeDrawable shapeDrawable=(ShapeDrawable)iconSwatch;
            shapeDrawable.getPaint().setColor(sharedPreference_obj.getClock_color_value());
        }
        else if(iconSwatch instanceof GradientDrawable){
            GradientDrawable shapeDrawable=(GradientDrawable)iconSwatch;
            shapeDrawable.setColor(sharedPreference_obj.getClock_color_value());
        }
        else if(iconSwatch instanceof ColorDrawable){
            ColorDrawable shapeDrawable=(ColorDrawable)iconSwatch;
            shapeDrawable.setColor(sharedPreference_obj.getClock_color_value());
        }
        // Sample texts for every style are colored, not only the visible one, so switching cards
        // later shows the same color.
        tvDigiS7.setTextColor(sharedPreference_obj.getClock_color_value());
        tvDigiS8.setTextColor(sharedPreference_obj.getClock_color_value());
        tvDigiS8Hour.setTextColor(sharedPreference_obj.getClock_color_value());
        dgcShowblue.setTextColor(sharedPreference_obj.getClock_color_value());
    }

    /**
     * Repaints the preview after the stored color changes: it rebuilds the current style's clock
     * and recolors the sample texts and both swatches. The color is read from preferences, so the
     * new value must be saved before this call. Unlike check_selection, it does not call
     * new_digital_refresh.
     */
    public void apply_color(){
        clocksSetting_obj.set_clocks_list(clock_num,linearLayout_clock,this);
        tvDigiS7.setTextColor(sharedPreference_obj.getClock_color_value());
        tvDigiS8.setTextColor(sharedPreference_obj.getClock_color_value());
        tvDigiS8Hour.setTextColor(sharedPreference_obj.getClock_color_value());
        dgcShowblue.setTextColor(sharedPreference_obj.getClock_color_value());
        Drawable colorSwatch = relDigiColor.getBackground();
        Drawable iconSwatch = relDigiIc.getBackground();
        if(colorSwatch instanceof ShapeDrawable){
            ShapeDrawable shapeDrawable=(ShapeDrawable)colorSwatch;
            shapeDrawable.getPaint().setColor(sharedPreference_obj.getClock_color_value());
        }
        else if(colorSwatch instanceof GradientDrawable){
            GradientDrawable shapeDrawable=(GradientDrawable)colorSwatch;
            shapeDrawable.setColor(sharedPreference_obj.getClock_color_value());
        }
        else if(colorSwatch instanceof ColorDrawable){
            ColorDrawable shapeDrawable=(ColorDrawable)colorSwatch;
            shapeDrawable.setColor(sharedPreference_obj.getClock_color_value());
        }

        if(iconSwatch instanceof ShapeDrawable){
            ShapeDrawable shapeDrawable=(ShapeDrawable)iconSwatch;
            shapeDrawable.getPaint().setColor(sharedPreference_obj.getClock_color_value());
        }
        else if(iconSwatch instanceof GradientDrawable){
            GradientDrawable shapeDrawable=(GradientDrawable)iconSwatch;
            shapeDrawable.setColor(sharedPreference_obj.getClock_color_value());
        }
        else if(iconSwatch instanceof ColorDrawable){
            ColorDrawable shapeDrawable=(ColorDrawable)iconSwatch;
            shapeDrawable.setColor(sharedPreference_obj.getClock_color_value());
        }

    }

    /**
     * Resets all four style cards to the unselected shadow. Callers then highlight one card, so
     * exactly one stays selected.
     */
    public void setRelBack(){
        relS7.setBackgroundResource(R.drawable.shadow_new);
        relS8.setBackgroundResource(R.drawable.shadow_new);
        relDigiBlue.setBackgroundResource(R.drawable.shadow_new);
        relDigi.setBackgroundResource(R.drawable.shadow_new);
    }

    /**
     * Fills the color grid with a ColorAdapter built with this screen as its context.
     */
    public void color_setting() {
        colorAdapter_obj = new ColorAdapter(this,14, 1);
        GridView gvColor = findViewById(R.id.gv_color);
        gvColor.setAdapter(colorAdapter_obj);
        gvColor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * Clears the side clock flag, saves clock_num through apply_clock and closes. The color stays
     * as currently stored.
     */
    public void DigiClockApply(View view) {
        sharedPreference_obj.setSideClock(false);
        apply_clock();
        finish();
    }

    /**
     * Restores the color held at opening and leaves the stored style untouched, because clock_num
     * is saved only by apply_clock.
     */
    public void DigiClockCancel(View view) {
        sharedPreference_obj.setClock_color_value(color_value_previous);
        finish();
    }

    /**
     * Back behaves exactly like Cancel.
     */
    @Override
    public void onBackPressed() {
        sharedPreference_obj.setClock_color_value(color_value_previous);
        finish();
    }

    /**
     * Persists the previewed style. AdCloseListener also calls it when an ad closes.
     */
    public void apply_clock(){
        sharedPreference_obj.setClock_selected_number(clock_num);
    }

    /**
     * The battery row and date are hidden only for stored style 0. The battery text shows the
     * level kept in preferences; for example, 57 becomes "57%".
     */
    public void check_s7(){
        if(sharedPreference_obj.getClock_selected_number() == 0){
            relBattery.setVisibility(View.GONE);
            tvDate.setVisibility(View.GONE);
        }else {
            relBattery.setVisibility(View.VISIBLE);
            tvDate.setVisibility(View.VISIBLE);
        }
        TextView txt_battery = findViewById(R.id.txt_battery);
        txt_battery.setText(sharedPreference_obj.getBatteryLevel() + "%"); }

    private void requestNewInterstitial(){}
}
