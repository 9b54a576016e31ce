/*
 * Sets up the settings screen in onCreate by reading each stored value once to set the starting
 * look of the three toggles, the charge radio group and the font and size grids. It then attaches
 * listeners that write each change straight back through the shared SharedPreference instance. The
 * on/off toggle also starts or stops OverlayService, so the stored flag and the service change
 * together. Taps on the clock grid and on the side clock and memo buttons only open other screens
 * and store nothing here.
 */
package com.dorlador.screen.always.on.display.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RadioGroup;

import com.dorlador.screen.always.on.display.R;
import com.dorlador.screen.always.on.display.database.SharedPreference;
import com.dorlador.screen.always.on.display.jzz_adapter.ClocksAdapter;
import com.dorlador.screen.always.on.display.jzz_adapter.FontsAdapter;
import com.dorlador.screen.always.on.display.jzz_adapter.SizeAdapter;
import com.dorlador.screen.always.on.display.jzz_services.OverlayService;
import com.dorlador.screen.always.on.display.new_style.AnalogClockActivity;
import com.dorlador.screen.always.on.display.new_style.DigitalClocksActivity;
import com.dorlador.screen.always.on.display.new_style.SidebarClockActivity;

/**
 * Main screen: turns the always-on display on and off and sets the values that OverlayService and
 * the clock screens read (charge option, battery saver, lock timeout, font and size). It also opens
 * the clock, side clock and memo screens.
 */
public class FirstActivity extends Activity
{
	SharedPreference sharedPreference_obj;
	Button btnOnOff, btnBatterySaver, btnLockTimeout, btnSideClock, btnMemo;
	RadioGroup rgCharge;
	GridView gvClocks, gvFonts, gvSize;
	FontsAdapter fontsAdapter_obj;
	SizeAdapter sizeAdapter_obj;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Passing FLAG_FULLSCREEN as both value and mask sets only that bit and leaves the
		// window's other flags as they were.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_first);
		// The toggle images, the radio group and the listeners below all read through this one
		// instance, so it must exist before any of them are set up.
		sharedPreference_obj = new SharedPreference(this);

		btnOnOff = findViewById(R.id.btn_on_off);
		btnBatterySaver = findViewById(R.id.btn_battery_saver);
		btnLockTimeout = findViewById(R.id.btn_lock_timeout);
		btnSideClock = findViewById(R.id.btn_side_clock);
		btnMemo = findViewById(R.id.btn_open_memo);
		rgCharge = findViewById(R.id.rg_charge);
		gvClocks = findViewById(R.id.gv_clocks);
		gvFonts = findViewById(R.id.gv_fonts);
		gvSize = findViewById(R.id.gv_size);

		// Each toggle shows the stored value, and a tap flips the stored value, as in MemoActivity.
		btnOnOff.setBackgroundResource(sharedPreference_obj.getClock_mainservice() ? R.drawable.toggle_on : R.drawable.toggle_off);
		btnBatterySaver.setBackgroundResource(sharedPreference_obj.getBattery_mode() ? R.drawable.toggle_on : R.drawable.toggle_off);
		btnLockTimeout.setBackgroundResource(sharedPreference_obj.getIsScreenLocked() ? R.drawable.toggle_on : R.drawable.toggle_off);

		btnOnOff.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(FirstActivity.this, OverlayService.class);
				// The stored flag decides the direction, not the button's image. Each branch
				// changes the image, the flag and the service together, so the three stay in step.
				if (sharedPreference_obj.getClock_mainservice())
				{
					btnOnOff.setBackgroundResource(R.drawable.toggle_off);
					sharedPreference_obj.setClock_mainservice(false);
					stopService(intent);
				}
				else
				{
					btnOnOff.setBackgroundResource(R.drawable.toggle_on);
					sharedPreference_obj.setClock_mainservice(true);
					startService(intent);
				}
			}

		});

		btnBatterySaver.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				// The stored value is read, negated and written back. For example, a stored false
				// gives isOn true, which is stored and shows toggle_on.
				boolean isOn = !sharedPreference_obj.getBattery_mode();
				sharedPreference_obj.setBattery_mode(isOn);
				btnBatterySaver.setBackgroundResource(isOn ? R.drawable.toggle_on : R.drawable.toggle_off);
			}

		});

		btnLockTimeout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				boolean isOn = !sharedPreference_obj.getIsScreenLocked();
				sharedPreference_obj.setIsScreenLocked(isOn);
				btnLockTimeout.setBackgroundResource(isOn ? R.drawable.toggle_on : R.drawable.toggle_off);
			}

		});

		// Charge option: 1 always, 2 only while charging, 3 only while not charging.
		if (sharedPreference_obj.getCharge_options() == 2)
		{
			rgCharge.check(R.id.rb_charge_charging);
		}
		else if (sharedPreference_obj.getCharge_options() == 3)
		{
			rgCharge.check(R.id.rb_charge_not_charging);
		}
		else
		{
			// Any stored value other than 2 or 3 lands here and shows "always", including the
			// default 1.
			rgCharge.check(R.id.rb_charge_always);
		}
		// The listener is attached only after the initial check above. If it came first, that
		// programmatic check would fire it and rewrite the stored option.
		rgCharge.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId)
			{
				if (checkedId == R.id.rb_charge_charging)
				{
					sharedPreference_obj.setCharge_options(2);
				}
				else if (checkedId == R.id.rb_charge_not_charging)
				{
					sharedPreference_obj.setCharge_options(3);
				}
				else
				{
					// Any other id stores 1, including rb_charge_always and the -1 a cleared group
					// reports.
					sharedPreference_obj.setCharge_options(1);
				}
			}

		});

		// Clocks 0-3 are digital styles, 4 is the analog clock.
		gvClocks.setAdapter(new ClocksAdapter(this, 5));
		gvClocks.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// Only position 4 opens the analog screen; positions 0 to 3 all open the same
				// digital screen.
				if (position == 4)
				{
					startActivity(new Intent(FirstActivity.this, AnalogClockActivity.class));
				}
				else
				{
					startActivity(new Intent(FirstActivity.this, DigitalClocksActivity.class));
				}
			}

		});

		// The adapters mark the row of the stored value, so a refresh moves the mark.
		fontsAdapter_obj = new FontsAdapter(this, 5);
		gvFonts.setAdapter(fontsAdapter_obj);
		gvFonts.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// The grid position itself becomes the stored font number, which
				// FontSettings.get_font uses as an index into its five typefaces. The five cells
				// therefore line up with those fonts in order.
				sharedPreference_obj.setClock_font_number(position);
				fontsAdapter_obj.notifyDataSetChanged();
			}

		});

		sizeAdapter_obj = new SizeAdapter(this, 5);
		gvSize.setAdapter(sizeAdapter_obj);
		gvSize.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// The position is stored as a size index into SizeSettings, which maps 0 to 4 onto
				// 30 to 70 sp. For example, tapping position 2 gives 50 sp.
				sharedPreference_obj.setClock_font_size(position);
				sizeAdapter_obj.notifyDataSetChanged();
			}

		});

		btnSideClock.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				startActivity(new Intent(FirstActivity.this, SidebarClockActivity.class));
			}

		});

		btnMemo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				startActivity(new Intent(FirstActivity.this, MemoActivity.class));
			}

		});
	}
}
