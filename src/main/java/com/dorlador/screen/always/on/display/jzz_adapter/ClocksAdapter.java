/*
 * Fills a list widget with c_size rows, each a newly inflated clock row whose container is filled
 * by ClocksSetting.set_clocks_list for that row's position. getItem returns null and the item id
 * is the position, so rows are known only by index. The constructor sets the shared context and
 * the layout inflater, and every row built later depends on both.
 */
package com.dorlador.screen.always.on.display.jzz_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlador.screen.always.on.display.R;
import com.dorlador.screen.always.on.display.classes.Analog_Clock;
import com.dorlador.screen.always.on.display.classes.ClocksSetting;
import com.dorlador.screen.always.on.display.variable_constants;

public class ClocksAdapter extends BaseAdapter implements
        variable_constants {
    /**
     * Static, so all instances share one context, and each new adapter's constructor replaces the
     * one older adapters read.
     */
    static Context context = null;
    LayoutInflater inflater;
    LinearLayout linearLayout_clocks;
    ClocksSetting clocksSetting;
    Analog_Clock analog_clock_obj;
    int c_size;

    public ClocksAdapter(Context context, int c_size) {
        inflater = null;
        this.context = context;
        clocksSetting = new ClocksSetting();
        this.c_size = c_size;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return c_size;
    }

    public class Holder {
        TextView id;
        TextView txtStartDate;
        TextView txtEndDate;
        TextView txtMlocaton;
        TextView txtMaddress;
        TextView txtDestiantion;
        Button btnDelt;
        Button btnUpdate;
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
        // A new row is inflated on each call with a null parent, and convertView is never read, so
        // rows are not recycled.
        View rowView = inflater.inflate(R.layout.content_clock_adapter, null);
        this.linearLayout_clocks = rowView
                .findViewById(R.id.linear_clocklist);
        // The container of the latest row is kept in the field, so it only ever refers to the most
        // recently built row.
        clocksSetting.set_clocks_list(position, this.linearLayout_clocks,
                context);

        return rowView;
    }
}
