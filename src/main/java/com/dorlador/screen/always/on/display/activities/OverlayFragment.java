package com.dorlador.screen.always.on.display.activities;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlador.screen.always.on.display.R;
import com.dorlador.screen.always.on.display.classes.ClocksSetting;
import com.dorlador.screen.always.on.display.database.SharedPreference;
import com.dorlador.screen.always.on.display.jzz_adapter.GetSetNotification;
import com.dorlador.screen.always.on.display.jzz_adapter.ListNotifiAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Lock-screen page: the chosen clock, the date, the battery level, the memo when it is on and the
 * icons of the current notifications, which GetNotiService sends to detect_notification.
 */
public class OverlayFragment extends Fragment
{
	static OverlayFragment overlayFragment_obj;
	SharedPreference sharedPreference_obj;
	ClocksSetting clocksSetting_obj;
	GridView gvNoti;

	public static OverlayFragment newInstance()
	{
		return new OverlayFragment();
	}

	/**
	 * Returns the shown instance, or null when none is shown.
	 */
	public static OverlayFragment getOverlayFragment_obj()
	{
		return overlayFragment_obj;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_overlay, container, false);
		sharedPreference_obj = new SharedPreference(getActivity());
		clocksSetting_obj = new ClocksSetting();
		gvNoti = view.findViewById(R.id.gv_noti);

		// Styles 0 and 1 need new_digital_refresh after the list is built, as in DigitalClocksActivity.
		int clock_num = sharedPreference_obj.getClock_selected_number();
		clocksSetting_obj.set_clocks_list(clock_num, view.findViewById(R.id.ll_overlay_clock), getActivity());
		if (clock_num == 0)
		{
			clocksSetting_obj.getNewStyleClock().new_digital_refresh();
		}
		else if (clock_num == 1)
		{
			clocksSetting_obj.getS8Clock().new_digital_refresh();
		}

		// Short weekday, a comma, then day and full month name, e.g. "Tue,11 February".
		TextView tvDate = view.findViewById(R.id.tv_overlay_date);
		tvDate.setText(new SimpleDateFormat("EE").format(new Date()) + "," + new SimpleDateFormat("dd MMMM").format(new Date()));
		TextView tvBattery = view.findViewById(R.id.tv_overlay_battery);
		tvBattery.setText(sharedPreference_obj.getBatteryLevel() + "%");

		TextView tvMemo = view.findViewById(R.id.tv_overlay_memo);
		if (sharedPreference_obj.getMemoenable())
		{
			tvMemo.setText(sharedPreference_obj.getClock_memo_text());
			tvMemo.setTextSize(sharedPreference_obj.getClock_memo_size());
		}
		else
		{
			tvMemo.setVisibility(View.GONE);
		}

		overlayFragment_obj = this;
		return view;
	}

	/**
	 * Asks GetNotiService for the current notifications each time the page shows; the answer
	 * arrives in detect_notification.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		Intent i = new Intent("com.noti.NOTIFICATION_LISTENER_SERVICE");
		i.putExtra("command", "list");
		i.setPackage(getActivity().getPackageName());
		getActivity().sendBroadcast(i);
	}

	@Override
	public void onDestroy()
	{
		if (overlayFragment_obj == this)
		{
			overlayFragment_obj = null;
		}
		super.onDestroy();
	}

	public void detect_notification(ArrayList<GetSetNotification> list)
	{
		gvNoti.setAdapter(new ListNotifiAdapter(list, getActivity()));
	}
}
