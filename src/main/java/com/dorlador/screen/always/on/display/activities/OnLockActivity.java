/*
 * Shows a full-screen clock over the lock screen, driven by the proximity sensor. onCreate
 * registers for proximity readings and takes a proximity screen-off wake lock where the platform
 * supports it. It then sets window flags to show over the keyguard and keep the screen on, and
 * places either the side-bar clock or the overlay fragment. Each proximity reading writes a
 * covered or uncovered flag to preferences. finish_layout and onDestroy both unregister the sensor
 * and release the lock, and the isHeld check makes a second release skip.
 */
package com.dorlador.screen.always.on.display.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.introvd.base.utlisads.CrashAll;
import com.dorlador.screen.always.on.display.database.SharedPreference;

public class OnLockActivity extends Activity implements SensorEventListener
{
	SharedPreference sharedPreference_obj;
	/**
	 * Set in onCreate and cleared in onDestroy only if it still points at this instance, so a
	 * newer instance's handle survives an older one's destruction.
	 */
	public static OnLockActivity onLockActivity_obj;
	Sensor proxSensor;
	SensorManager sm;
	PowerManager.WakeLock lck;

	public static OnLockActivity getOnLockActivity_obj()
	{
		return onLockActivity_obj;
	}

	PowerManager powerManager;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		sharedPreference_obj = new SharedPreference(this);

		// Static handle to the instance on screen, returned by getOnLockActivity_obj.
		onLockActivity_obj = this;
		powerManager = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);

		sm = (SensorManager) getSystemService(SENSOR_SERVICE);
		proxSensor = sm.getDefaultSensor(Sensor.TYPE_PROXIMITY);
		// Devices without a proximity sensor get no listener, and the same null check guards each
		// unregister.
		if (proxSensor != null)
		{
			sm.registerListener(this, proxSensor, SensorManager.SENSOR_DELAY_NORMAL);
		}

		lck = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "tag:aaaaaa");

		// The wake lock is acquired only on API 21 and above and when the level is supported.
		// Otherwise it is created but never held, which the isHeld checks allow for.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			if (powerManager.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK))
			{
				lck.acquire();
			}
		}
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Reuses a fragment already registered under the "overlay" tag, for example after the
		// activity is recreated, and builds a new one only when none exists. The stored side-clock
		// preference chooses between the side-bar clock and the overlay.
		Fragment theFragment = getFragmentManager().findFragmentByTag(FragmentType.OVERLAY.getTag());
		if (theFragment == null)
		{
			if (sharedPreference_obj.getSideClock())
			{
				theFragment = SideBarClockFrag.newInstance();
			}
			else
			{
				theFragment = OverlayFragment.newInstance();
			}
		}

		FragmentTransaction ft = getFragmentManager().beginTransaction();
		ft.replace(android.R.id.content, theFragment, FragmentType.OVERLAY.getTag());
		ft.commit();

		hideSystemUi();

		CrashAll.loadAndshow(this, "show_onlock_activity");

	}

	@SuppressLint("NewApi")
	public void hideSystemUi()
	{
		getWindow().getDecorView()
				.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
						| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}

	private enum FragmentType
	{
		OVERLAY("overlay");

		private String tag;

		FragmentType(String tag)
		{
			this.tag = tag;
		}

		public String getTag()
		{
			return tag;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{

		switch (keyCode)
		{
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			finish();
			break;
		}

		// Returns true for every key, so all key presses are consumed here. Only volume down acts,
		// closing the activity.
		return true;
	}

	public void finish_layout()
	{

		// Marks the screen as no longer showing before the sensor and wake lock are torn down.
		sharedPreference_obj.setScreen_status(false);

		if (proxSensor != null)
		{
			sm.unregisterListener(this);
		}
		if (lck != null && lck.isHeld())
		{
			lck.release();
		}

		finish();

	}

	/**
	 * However the activity closes or is recreated, it stops proximity updates, releases the wake lock
	 * and drops the static handle.
	 */
	@Override
	protected void onDestroy()
	{
		if (proxSensor != null)
		{
			sm.unregisterListener(this);
		}
		if (lck != null && lck.isHeld())
		{
			lck.release();
		}
		if (onLockActivity_obj == this)
		{
			onLockActivity_obj = null;
		}
		super.onDestroy();
	}

	@Override
	public void onSensorChanged(SensorEvent event)
	{
		// Readings are rounded before the comparison, so 0.0 or 2.4 counts as covered, while 2.6
		// rounds to 3 and counts as uncovered.
		if (Math.round(event.values[0]) < 3)
		{

			sharedPreference_obj.setSensorLocked(true);
		}
		else
		{

			sharedPreference_obj.setSensorLocked(false);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}

}
