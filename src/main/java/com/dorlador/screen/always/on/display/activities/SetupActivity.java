/*
 * Walks the user through the setup fragments in array order, swapping each into the fl_setup
 * container; step_num is the only state, and only the Next button advances it.
 */
package com.dorlador.screen.always.on.display.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.dorlador.screen.always.on.display.R;
import com.dorlador.screen.always.on.display.jzz_adapter.step1;
import com.dorlador.screen.always.on.display.jzz_adapter.step2;
import com.dorlador.screen.always.on.display.jzz_adapter.step3;
import com.dorlador.screen.always.on.display.jzz_adapter.step4;
import com.dorlador.screen.always.on.display.jzz_adapter.step5;
import com.dorlador.screen.always.on.display.jzz_adapter.step6;
import com.dorlador.screen.always.on.display.jzz_adapter.step7;

/**
 * Launcher: shows the setup steps one at a time in a container. Next moves on to the following
 * step and hides itself on the last one, step6, whose Done button leaves the setup.
 */
public class SetupActivity extends FragmentActivity
{
	Button btnNext;
	/**
	 * Array order is display order: step7 comes before step6, so step6 is shown last. Each
	 * fragment is created once, with the activity.
	 */
	Fragment[] steps = { new step1(), new step2(), new step3(), new step4(), new step5(), new step7(), new step6() };
	int step_num = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because the platform rejects window features requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_setup);
		btnNext = findViewById(R.id.btn_next);
		getSupportFragmentManager().beginTransaction().replace(R.id.fl_setup, steps[step_num]).commit();

		btnNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				// The index is raised before the swap, so each tap shows the next step; hiding the
				// button at index 6 of 7 keeps step_num from running past the array's end.
				step_num++;
				getSupportFragmentManager().beginTransaction().replace(R.id.fl_setup, steps[step_num]).commit();
				if (step_num == steps.length - 1)
				{
					btnNext.setVisibility(View.GONE);
				}
			}

		});
	}
}
