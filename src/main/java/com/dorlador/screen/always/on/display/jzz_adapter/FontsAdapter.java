/*
 * Lists c_size font samples, each row's text drawn in the typeface FontSettings.get_font gives for
 * its position. The row whose position equals the font number stored in SharedPreference gets a
 * checked box. The stored value is a row index, not a typeface, so the mark lines up only while
 * get_font keeps the same order. Each getView builds a new row and no click handling is set here.
 */
package com.dorlador.screen.always.on.display.jzz_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlador.screen.always.on.display.R;
import com.dorlador.screen.always.on.display.classes.Analog_Clock;
import com.dorlador.screen.always.on.display.classes.ClocksSetting;
import com.dorlador.screen.always.on.display.classes.FontSettings;
import com.dorlador.screen.always.on.display.database.SharedPreference;

public class FontsAdapter extends BaseAdapter {
    static Context context = null;
    LayoutInflater inflater;
    LinearLayout linearLayout_clocks;
    ClocksSetting clocksSetting;
    FontSettings fontSettings_obj;
    Analog_Clock analog_clock_obj;
    int c_size;
    SharedPreference sharedPreference_obj;

    public FontsAdapter(Context context, int c_size) {
        inflater = null;
        this.context = context;
        clocksSetting = new ClocksSetting();
        fontSettings_obj = new FontSettings();
        sharedPreference_obj = new SharedPreference(this.context);
        this.c_size = c_size;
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
        TextView tvFontStyle;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = new Holder();
        // A new row is inflated on every call, and convertView is not read.
        View rowView = inflater.inflate(R.layout.content_fonts_adapter, null);
        holder.tvFontStyle = rowView
                .findViewById(R.id.txt_fontstyle);
        holder.imgFontSel = rowView.findViewById(R.id.img_fontsel);
        // Only the typeface changes. The sample text comes from the layout, so every row shows the
        // same text in a different font.
        holder.tvFontStyle.setTypeface(fontSettings_obj.get_font(context,
                position));

        // Each row sets one of the two images, so a rebuilt row always shows the current stored
        // value. For example, a stored number of 2 gives the third row cb_on and all others
        // cb_off.
        if (position == sharedPreference_obj.getClock_font_number()) {
            holder.imgFontSel.setImageResource(R.drawable.cb_on);
        } else {
            holder.imgFontSel.setImageResource(R.drawable.cb_off);
        }

        return rowView;
    }
}
