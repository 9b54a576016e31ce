/*
 * Shows c_size color swatches, each tinted with the color ColorSettings.get_color gives for its
 * position, and marks the swatch whose color equals the clock color saved in SharedPreference. A
 * tap saves that swatch's color and hides the marks on every row now in the parent. It then shows
 * the marks on the tapped row and asks the open clock screen chosen by clock_num to redraw. Rows
 * built later stay in step with the choice, because each getView works out its mark from the saved
 * color.
 */
package com.dorlador.screen.always.on.display.jzz_adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorlador.screen.always.on.display.R;
import com.dorlador.screen.always.on.display.classes.Analog_Clock;
import com.dorlador.screen.always.on.display.classes.ClocksSetting;
import com.dorlador.screen.always.on.display.classes.ColorSettings;
import com.dorlador.screen.always.on.display.database.SharedPreference;
import com.dorlador.screen.always.on.display.new_style.AnalogClockActivity;
import com.dorlador.screen.always.on.display.new_style.DigitalClocksActivity;
import com.dorlador.screen.always.on.display.new_style.SidebarClockActivity;

public class ColorAdapter extends BaseAdapter {
    /**
     * Static, so it is shared by all instances and replaced by each new adapter's constructor.
     */
    static Context context = null;
    LayoutInflater inflater;
    LinearLayout linearLayout_clocks;
    ClocksSetting clocksSetting;
    ColorSettings colorSettings_obj;
    Analog_Clock analog_clock_obj;
    int c_size;
    /**
     * Picks the screen to refresh on a tap: 1 digital, 2 analog, 3 sidebar. Any other value still
     * saves the color but refreshes no screen.
     */
    int clock_num = 1;
    SharedPreference sharedPreference_obj;

    public ColorAdapter(Context context, int c_size, int clock_num) {
        inflater = null;
        this.context = context;
        analog_clock_obj = new Analog_Clock(this.context);
        clocksSetting = new ClocksSetting();
        colorSettings_obj = new ColorSettings();
        sharedPreference_obj = new SharedPreference(this.context);
        this.c_size = c_size;
        this.clock_num = clock_num;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return c_size;
    }

    public class Holder {
        Button btnDelt;
        Button btnUpdate;
        ImageView ivColor;
        ImageView ivColorBack;
        ImageView imgFontSel;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final Holder holder = new Holder();
        View rowView = inflater.inflate(R.layout.content_colors_adapter, null);
        holder.ivColor = rowView.findViewById(R.id.iv_fontstyle);
        holder.ivColorBack = rowView.findViewById(R.id.iv_fontstyle_o);
        holder.imgFontSel = rowView.findViewById(R.id.img_fontsel);
        // The swatch background may be any of three drawable kinds, each needing its own call to
        // change color. Any other kind keeps its layout color, though the row can still be tapped
        // and marked.
        Drawable background = holder.ivColor.getBackground();
        if (background instanceof ShapeDrawable) {
            ShapeDrawable shapeDrawable = (ShapeDrawable) background;
            shapeDrawable.getPaint().setColor(colorSettings_obj.get_color(this.context, position));
        } else if (background instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) background;
            gradientDrawable.setColor(colorSettings_obj.get_color(this.context, position));
        } else if (background instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) background;
            colorDrawable.setColor(colorSettings_obj.get_color(this.context, position));
        }

        holder.ivColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved first, and this stored value is what every later getView compares against
                // to decide its mark.
                sharedPreference_obj
                        .setClock_color_value(colorSettings_obj.get_color(
                                context, position));

                // hide the selection marks of the rows on screen, then mark this one; the others
                // are marked from the saved color when they are shown
                for (int i = 0; i < parent.getChildCount(); i++) {
                    // Each child of the parent must be a row of this layout. A child without these
                    // ids gives null here, and setVisibility would then throw a
                    // NullPointerException.
                    View v1 = parent.getChildAt(i);
                    ImageView iv_fontstyleo = v1
                            .findViewById(R.id.iv_fontstyle_o);
                    ImageView img_fontsel = v1
                            .findViewById(R.id.img_fontsel);
                    iv_fontstyleo.setVisibility(View.GONE);
                    img_fontsel.setVisibility(View.GONE);
                }
                // Shown only after the loop has hidden all marks, so among the rows on screen the
                // tapped one ends up as the only marked row.
                holder.imgFontSel.setVisibility(View.VISIBLE);
                holder.ivColorBack.setVisibility(View.VISIBLE);

                // Each branch refreshes its screen only if the static getter returns a non-null
                // instance. If it returns null, the color is saved but nothing is redrawn.
                if (clock_num == 1) {
                    DigitalClocksActivity digitalClocksActivity = DigitalClocksActivity
                            .getDigitalClocksActivity_obj();
                    if (digitalClocksActivity != null) {
                        digitalClocksActivity.apply_color();
                    }

                } else if (clock_num == 2) {
                    // The flag is set before the null check, so it is set even when no analog
                    // screen is open.
                    Analog_Clock.isAnalogClockColor = true;
                    AnalogClockActivity analogClockActivity = AnalogClockActivity
                            .getAnalogClockActivity_obj();
                    if (analogClockActivity != null) {
                        analogClockActivity.apply_color();
                    }
                } else if (clock_num == 3) {
                    SidebarClockActivity sidebarClockActivity = SidebarClockActivity
                            .getSidebarClockActivity_obj();
                    if (sidebarClockActivity != null) {
                        // The sidebar screen is refreshed with apply_style, not apply_color.
                        sidebarClockActivity.apply_style();
                    }
                }
            }
        });

        // Exact int match against the saved color. For example, if the saved value equals
        // get_color for position 3, row 3 shows both marks. If two positions give the same color,
        // both rows are marked.
        if (colorSettings_obj.get_color(this.context, position) == sharedPreference_obj
                .getClock_color_value()) {
            holder.imgFontSel.setVisibility(View.VISIBLE);
            holder.ivColorBack.setVisibility(View.VISIBLE);
        } else {
            holder.imgFontSel.setVisibility(View.GONE);
            holder.ivColorBack.setVisibility(View.GONE);
        }

        return rowView;
    }
}
