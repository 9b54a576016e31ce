/*
 * Lets the user edit a memo shown on the display through three controls: an on/off toggle, a text
 * panel and a size panel, all stored through SharedPreference. onCreate loads the stored text,
 * size and enable flag, then wires clicks so a row and its arrow button open the same panel.
 * Opening a panel runs LinearMemoText or size_dialog, which attach Apply and Cancel handlers.
 * Apply writes to preferences, and both buttons close the panel and reset its arrow and visibility
 * flag. The isTextVisible and isSizeVisible flags must change together with panel visibility,
 * since each toggle decides from its flag alone.
 */
package com.dorlador.screen.always.on.display.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.introvd.base.utlisads.CrashAll;
import com.dorlador.screen.always.on.display.R;
import com.dorlador.screen.always.on.display.database.AdvanceNativeShow;
import com.dorlador.screen.always.on.display.database.SharedPreference;

public class MemoActivity extends Activity
{
	RelativeLayout relApply, relSizePanel, relTextPanel, relText, relSize;
	SharedPreference sharedPreference_obj;
	TextView tvMemoSize, tvMemoText;
	Button btnMemo, btnSize, btnText;
	SeekBar seekBar;
	TextView txtPerc;
	/**
	 * Last size picked on the seek bar. The 30 is replaced in onCreate by the stored size, so
	 * Apply without dragging writes the stored value back unchanged.
	 */
	int seekbar_val = 30;

	boolean isSizeVisible = false;

	private Window window;
	private int brightness;

	boolean isTextVisible = false;
	TextView tvTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_memo);
		CrashAll.loadAndshow(this, "show_memo_activity");
		tvMemoText = findViewById(R.id.txt_memos);
		tvMemoSize = findViewById(R.id.txt_bright_seekbar);

		sharedPreference_obj = new SharedPreference(this);

		tvMemoText.setText(sharedPreference_obj.getClock_memo_text());

		btnMemo = findViewById(R.id.btn_memo);
		btnSize = findViewById(R.id.btn_brightness);
		relSizePanel = findViewById(R.id.rel_brightness);
		relText = findViewById(R.id.rel_Text);
		relSize = findViewById(R.id.rel_size);
		relApply = findViewById(R.id.rel_apply);
		btnText = findViewById(R.id.btn_charg_opt);
		relTextPanel = findViewById(R.id.rel_charg_opt);
		ads();

		seekbar_val = sharedPreference_obj.getClock_memo_size();

		// The toggle drawable is chosen from the stored flag rather than a field, so the screen
		// matches whatever was saved earlier.
		if (sharedPreference_obj.getMemoenable())
		{
			btnMemo.setBackgroundResource(R.drawable.toggle_on);
		}
		else
		{
			btnMemo.setBackgroundResource(R.drawable.toggle_off);
		}

		tvMemoSize.setText("Size Control");

		btnMemo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				// Reads the stored flag on each tap and writes its opposite, so the drawable and
				// the preference flip together.
				if (sharedPreference_obj.getMemoenable())
				{
					btnMemo.setBackgroundResource(R.drawable.toggle_off);
					sharedPreference_obj.setMemoenable(false);
				}
				else
				{
					btnMemo.setBackgroundResource(R.drawable.toggle_on);
					sharedPreference_obj.setMemoenable(true);
				}

			}

		});

		relApply.setVisibility(View.VISIBLE);

		// The row and the arrow button call the same toggle, so a tap on either opens or closes
		// the same panel.
		relSize.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				ToggleMemoSize();

			}

		});

		btnSize.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				ToggleMemoSize();

			}

		});

		relText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				ToggleMemoText();

			}

		});

		btnText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				ToggleMemoText();

			}

		});

	}

	/**
	 * Shows or hides the memo-text panel. The up/down arrow and isTextVisible always flip together
	 * with the panel's visibility.
	 */
	public void ToggleMemoText()
	{
		if (isTextVisible)
		{
			relTextPanel.setVisibility(View.GONE);
			btnText.setBackgroundResource(R.drawable.down);
			isTextVisible = false;
		}
		else
		{
			relTextPanel.setVisibility(View.VISIBLE);
			btnText.setBackgroundResource(R.drawable.up);
			isTextVisible = true;
			// Listeners are attached on every opening. setOnClickListener replaces the previous
			// listener, so repeated opens do not stack handlers.
			LinearMemoText();

		}
	}

	public void ToggleMemoSize()
	{
		if (isSizeVisible)
		{
			relSizePanel.setVisibility(View.GONE);
			btnSize.setBackgroundResource(R.drawable.down);
			isSizeVisible = false;
		}
		else
		{
			relSizePanel.setVisibility(View.VISIBLE);
			btnSize.setBackgroundResource(R.drawable.up);
			isSizeVisible = true;
			// Reloads the seek bar from the stored size and rewires its buttons each time the
			// panel opens.
			size_dialog();

		}
	}

	public void LinearMemoText()
	{
		final EditText edtMemo = findViewById(R.id.edt_memo);

		Button btnApply = findViewById(R.id.btn_memo_apply);
		Button btnCancel = findViewById(R.id.btn_memo_cancel);

		btnApply.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{

				// An empty field stores an empty memo. Otherwise the typed text is saved, and in
				// both cases the preview is set from what preferences return.
				if (edtMemo.getText().length() == 0)
				{
					sharedPreference_obj.setClock_memo_text("");
					tvMemoText.setText(sharedPreference_obj.getClock_memo_text());
				}
				else
				{
					sharedPreference_obj.setClock_memo_text(edtMemo.getText().toString());
					tvMemoText.setText(sharedPreference_obj.getClock_memo_text());
				}

				// Closing here matches the closed branch of ToggleMemoText, so the next toggle
				// opens the panel again.
				relTextPanel.setVisibility(View.GONE);
				btnText.setBackgroundResource(R.drawable.down);
				isTextVisible = false;

			}

		});

		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				relTextPanel.setVisibility(View.GONE);
				btnText.setBackgroundResource(R.drawable.down);
				isTextVisible = false;
			}

		});

	}

	public void LinearMemoSize(View v)
	{

		// Opens the size controls only when the stored memo differs from the literal "write memo
		// text".
		if (!sharedPreference_obj.getClock_memo_text().equals("write memo text"))
		{
			size_dialog();
		}
	}

	public void size_dialog()
	{

		Button btnApply = findViewById(R.id.btn_upd_dok);
		Button btnCancel = findViewById(R.id.btn_upd_dcancel);
		seekBar = findViewById(R.id.seekBar);
		seekBar.setMax(100);
		// The bar runs from 0 to 100. Its progress and label start at the stored size, so a drag
		// that was cancelled is not shown the next time.
		seekBar.setProgress(sharedPreference_obj.getClock_memo_size());
		txtPerc = findViewById(R.id.txtPercentage);
		txtPerc.setText(sharedPreference_obj.getClock_memo_size() + " %");
		window = getWindow();
		seekBar.setKeyProgressIncrement(1);

		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
				// brightness keeps the progress raised to at least 20 (12 gives 20, 55 gives 55).
				// seekbar_val and the label keep the raw value, for example "12 %".
				if (progress <= 20)
				{
					brightness = 20;
				}
				else
				{
					brightness = progress;

				}

				seekbar_val = progress;
				txtPerc.setText(seekbar_val + " %");

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
			}
		});

		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{

				relSizePanel.setVisibility(View.GONE);
				btnSize.setBackgroundResource(R.drawable.down);
				isSizeVisible = false;

			}

		});

		btnApply.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				// Only Apply persists seekbar_val. Cancel closes the panel and leaves the stored
				// size as it was.
				sharedPreference_obj.setClock_memo_size(seekbar_val);
				relSizePanel.setVisibility(View.GONE);
				btnSize.setBackgroundResource(R.drawable.down);
				isSizeVisible = false;

			}

		});

	}

	public void ads()
	{
		new AdvanceNativeShow().refreshAd(this, true, false);
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}
}
