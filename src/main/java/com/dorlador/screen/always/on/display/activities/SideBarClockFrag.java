/*
 * Reads the side position, colour, font number and size number from preferences once, when the
 * view is created. It hides the unused side's panel and styles the clock, date and battery views
 * of the other side. The date and battery text are set only at creation, while CustomDigitalClock
 * keeps its own time current through SecondTicker.
 */
package com.dorlador.screen.always.on.display.activities;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorlador.screen.always.on.display.R;
import com.dorlador.screen.always.on.display.classes.CustomDigitalClock;
import com.dorlador.screen.always.on.display.classes.FontSettings;
import com.dorlador.screen.always.on.display.classes.SizeSettings;
import com.dorlador.screen.always.on.display.database.SharedPreference;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Lock-screen page for side clock mode: a clock with date and battery level on the stored side, in
 * the stored color, font and size.
 */
public class SideBarClockFrag extends Fragment
{
	SharedPreference sharedPreference_obj;

	public static SideBarClockFrag newInstance()
	{
		return new SideBarClockFrag();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_sidebar, container, false);
		sharedPreference_obj = new SharedPreference(getActivity());

		// Position 0 means left; any other value shows the right panel.
		boolean isLeft = sharedPreference_obj.getSideClock_Pos() == 0;
		// The layout holds both panels, so the other one is hidden. With isLeft true,
		// ll_side_right is set to GONE.
		view.findViewById(isLeft ? R.id.ll_side_right : R.id.ll_side_left).setVisibility(View.GONE);
		CustomDigitalClock dgcClock = view.findViewById(isLeft ? R.id.dgc_side_left : R.id.dgc_side_right);
		TextView tvDate = view.findViewById(isLeft ? R.id.tv_side_date_left : R.id.tv_side_date_right);
		TextView tvBattery = view.findViewById(isLeft ? R.id.tv_side_battery_left : R.id.tv_side_battery_right);

		int color = sharedPreference_obj.getClock_color_value();
		dgcClock.setTextColor(color);
		// The stored numbers are indexes: the font number picks one of FontSettings' five
		// typefaces. The size number goes through SizeSettings and TextView.setTextSize, which
		// takes sp, so a stored 1 gives 40 sp.
		dgcClock.setTypeface(new FontSettings().get_font(getActivity(), sharedPreference_obj.getClock_font_number()));
		dgcClock.setTextSize(new SizeSettings().get_size(getActivity(), sharedPreference_obj.getClock_font_size()));
		// Same date form as SidebarClockActivity, e.g. "11,Feb,2025".
		tvDate.setText(new SimpleDateFormat("dd,MMM,yyyy").format(new Date()));
		tvDate.setTextColor(color);
		// The level comes from the sticky battery broadcast, or 50 when it is unknown.
		tvBattery.setText(sharedPreference_obj.getBatteryLevel() + "%");
		tvBattery.setTextColor(color);
		return view;
	}
}
