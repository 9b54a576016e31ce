/*
 * Lists c_size text sizes, each row showing SizeSettings.get_size for its position followed by "
 * pt". The row whose position equals the size index stored in SharedPreference gets the checked
 * box. It reuses the font list's row layout, so txt_fontstyle holds a size label here rather than
 * a font sample. A new row is inflated on every call, and convertView is not read.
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
import com.dorlador.screen.always.on.display.classes.SizeSettings;
import com.dorlador.screen.always.on.display.database.SharedPreference;

public class SizeAdapter extends BaseAdapter {
    /**
     * Static, so it is shared by all instances and replaced by each new adapter's constructor.
     */
    static Context context = null;
    LayoutInflater inflater;
    LinearLayout linearLayout_clocks;
    ClocksSetting clocksSetting;
    SizeSettings sizeSettings_obj;
    Analog_Clock analog_clock_obj;
    int c_size;
    SharedPreference sharedPreference_obj;

    public SizeAdapter(Context context, int c_size) {
        inflater = null;
        this.context = context;
        clocksSetting = new ClocksSetting();
        sizeSettings_obj = new SizeSettings();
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
        View rowView = inflater.inflate(R.layout.content_fonts_adapter, null);
        holder.tvFontStyle = rowView
                .findViewById(R.id.txt_fontstyle);
        holder.imgFontSel = rowView.findViewById(R.id.img_fontsel);
        // String concatenation. For example, if get_size gives 24 for this position, the label
        // reads "24 pt".
        holder.tvFontStyle.setText(sizeSettings_obj.get_size(context, position) + " pt");

        // The stored value is compared as a row index, not as a size. For example, a stored 1
        // marks the second row whatever size that row shows.
        if (position == sharedPreference_obj.getClock_font_size()) {
            holder.imgFontSel.setImageResource(R.drawable.cb_on);
        } else {
            holder.imgFontSel.setImageResource(R.drawable.cb_off);
        }

        return rowView;
    }
}
