/*
 * Shows a preview of one theme, named by the "тема" intent extra, and lets the user save it as the
 * active theme in the "data" preferences. initializeLogic compares that extra with the stored
 * theme to set can_apply. It then calls _themes, which colours the screen by the stored theme, and
 * picks labels by the "язык" preference and preview images by the extra. Button actions wait 200
 * ms on one shared Timer, then run on the UI thread through runOnUiThread. Tapping a preview image
 * opens ViewFhotoActivity, and back opens ThemesActivity.
 */
package com.calmetix;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class ThemsSettingActivity extends AppCompatActivity {
	
	/**
	 * One Timer serves every delayed action. Its background thread runs the tasks, which is why
	 * each task hands its view work to runOnUiThread. It is cancelled in onDestroy, and a
	 * cancelled Timer cannot schedule again.
	 */
	private Timer _timer = new Timer();
	
	/**
	 * Holds only the most recently created task; a new click replaces the reference, but tasks
	 * already scheduled still run.
	 */
	private TimerTask timer;
	/**
	 * Written and read only on the UI thread: in initializeLogic and inside runOnUiThread bodies.
	 */
	private boolean can_apply = false;
	
	private LinearLayout information1;
	private LinearLayout linear2;
	private LinearLayout gyrnal;
	private LinearLayout back_inf;
	private TextView textview8;
	private ScrollView vscroll1;
	private LinearLayout inf_skin;
	private Button button2;
	private LinearLayout linear10;
	private TextView textview9;
	private TextView textview10;
	private HorizontalScrollView hscroll2;
	private LinearLayout linear9;
	private ImageView i1;
	private ImageView i2;
	private ImageView i3;
	private ImageView i4;
	private Button back;
	
	/**
	 * Keys read here are "тема" (stored theme), "язык" and "анимация". A missing key yields an
	 * empty string, so every equals check fails and the default branch is taken.
	 */
	private SharedPreferences MainFaile;
	/**
	 * One Intent is reused for every navigation and never reset, so the action, data and extras
	 * set by one click are still on it when later clicks start an activity.
	 */
	private Intent last = new Intent();
	/**
	 * Shared by button2, back and onBackPressed; each retargets and reconfigures it before
	 * starting.
	 */
	private ObjectAnimator animation_1 = new ObjectAnimator();
	private ObjectAnimator animation_3 = new ObjectAnimator();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be inflated before initialize, or every findViewById would return null.
		setContentView(R.layout.thems_setting);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		information1 = findViewById(R.id.information1);
		linear2 = findViewById(R.id.linear2);
		gyrnal = findViewById(R.id.gyrnal);
		back_inf = findViewById(R.id.back_inf);
		textview8 = findViewById(R.id.textview8);
		vscroll1 = findViewById(R.id.vscroll1);
		inf_skin = findViewById(R.id.inf_skin);
		button2 = findViewById(R.id.button2);
		linear10 = findViewById(R.id.linear10);
		textview9 = findViewById(R.id.textview9);
		textview10 = findViewById(R.id.textview10);
		hscroll2 = findViewById(R.id.hscroll2);
		linear9 = findViewById(R.id.linear9);
		i1 = findViewById(R.id.i1);
		i2 = findViewById(R.id.i2);
		i3 = findViewById(R.id.i3);
		i4 = findViewById(R.id.i4);
		back = findViewById(R.id.back);
		MainFaile = getSharedPreferences("data", Activity.MODE_PRIVATE);
		
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The pulse plays only when "анимация" is stored as "да"; the delayed apply below
				// runs either way.
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(button2);
					animation_1.setPropertyName("scaleX");
					// Scaling 1.0 to 1.1 over 100 ms, with REVERSE and one repeat, plays back down
					// to 1.0, so the pulse lasts about 200 ms, matching the task delay.
					animation_1.setFloatValues(1.0f, 1.1f);
					animation_1.setDuration(100);
					animation_1.setRepeatMode(ObjectAnimator.REVERSE);
					animation_1.setRepeatCount(1);
					animation_1.start();
				}
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Clearing can_apply after the first run makes repeated taps a
								// no-op, and the button stays a no-op when the theme was already
								// stored on entry.
								if (can_apply) {
									// The confirmation toast and the new button label are both
									// chosen by the "язык" preference.
									if (MainFaile.getString("язык", "").equals("ру")) {
										SketchwareUtil.showMessage(getApplicationContext(), "\u0628\u06d5\u0633\u06d5\u0631\u06a9\u06d5\u0648\u062a\u0648\u06cc\u06cc \u062f\u0627\u0646\u0631\u0627");
										button2.setText("کاراکرا");
									}
									else {
										SketchwareUtil.showMessage(getApplicationContext(), "Successfully applied");
										button2.setText("Activated");
									}
									can_apply = false;
									// The new theme is written before _themes runs, because
									// _themes reads "тема" back from preferences to choose
									// backgrounds.
									MainFaile.edit().putString("тема", getIntent().getStringExtra("тема")).commit();
									// _themes() is called after can_apply is cleared, so the
									// button falls back to its plain background.
									_themes();
								}
							}
						});
					}
				};
				_timer.schedule(timer, 200);
			}
		});
		
		textview10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// ACTION_VIEW with a mailto URI hands the address to whatever app handles mail
				// links.
				last.setAction(Intent.ACTION_VIEW);
				last.setData(Uri.parse("mailto:".concat("contact@developer.example")));
				startActivity(last);
			}
		});
		
		i1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Each preview image passes the theme name as "_1", its own position as the string
				// "1" to "4" in "_12", and "тема_вид" in "от".
				last.putExtra("_1", getIntent().getStringExtra("тема"));
				last.putExtra("_12", "1");
				last.putExtra("от", "тема_вид");
				last.setClass(getApplicationContext(), ViewFhotoActivity.class);
				startActivity(last);
			}
		});
		
		i2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				last.putExtra("_1", getIntent().getStringExtra("тема"));
				last.putExtra("_12", "2");
				last.putExtra("от", "тема_вид");
				last.setClass(getApplicationContext(), ViewFhotoActivity.class);
				startActivity(last);
			}
		});
		
		i3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				last.putExtra("_1", getIntent().getStringExtra("тема"));
				last.putExtra("_12", "3");
				last.putExtra("от", "тема_вид");
				last.setClass(getApplicationContext(), ViewFhotoActivity.class);
				startActivity(last);
			}
		});
		
		i4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				last.putExtra("_1", getIntent().getStringExtra("тема"));
				last.putExtra("_12", "4");
				last.putExtra("от", "тема_вид");
				last.setClass(getApplicationContext(), ViewFhotoActivity.class);
				startActivity(last);
			}
		});
		
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Same pulse as button2, then ThemesActivity starts after 200 ms.
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(back);
					animation_1.setPropertyName("scaleX");
					animation_1.setFloatValues(1.0f, 1.1f);
					animation_1.setDuration(100);
					animation_1.setRepeatMode(ObjectAnimator.REVERSE);
					animation_1.setRepeatCount(1);
					animation_1.start();
				}
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								last.setClass(getApplicationContext(), ThemesActivity.class);
								startActivity(last);
							}
						});
					}
				};
				_timer.schedule(timer, 200);
			}
		});
	}
	
	private void initializeLogic() {
		// can_apply is true only while the shown theme is not the stored one. The apply button
		// and _themes() both read it, so it must be set before _themes() runs below.
		can_apply = true;
		// The intent must carry a "тема" string extra; equals is called on it, so a missing extra
		// throws NullPointerException here.
		if (getIntent().getStringExtra("тема").equals(MainFaile.getString("тема", ""))) {
			can_apply = false;
			if (MainFaile.getString("язык", "").equals("ру")) {
				button2.setText("\u0686\u0627\u0644\u0627\u06a9\u06a9\u0631\u0627");
			}
			else {
				button2.setText("Activated");
			}
		}
		// Runs after the can_apply check so the apply button gets its active background only when
		// the theme can still be applied.
		_themes();
		// Back and info labels follow the language preference; the apply label is set only if
		// can_apply is still true, so an "Activated" label set above is kept.
		if (MainFaile.getString("язык", "").equals("ру")) {
			back.setText("گەڕانەوە");
			textview9.setText("گەر هەر کێشەیەکت هەبوو یاخوود پرسیارت هەبوو تکایە پەیوەندی بکا لە ڕێگای فەیسبووک یاخوود ئینستا یاخوود ئیمەیڵەکەم");
			if (can_apply) {
				button2.setText("دانان");
			}
		}
		else {
			back.setText("Back");
			textview9.setText("If you have any problems or questions, please contact us at");
			if (can_apply) {
				button2.setText("Apply");
			}
		}
		// The extra, not the stored theme, picks the title and the four previews. Example: extra
		// "светлая" shows the light title and images wiev3, wiev4, wiev_light_ttheme3 and
		// wiev_light_theme4. Any value other than the three checked leaves the title and images
		// from the layout.
		if (getIntent().getStringExtra("тема").equals("ночная")) {
			if (MainFaile.getString("язык", "").equals("ру")) {
				textview8.setText("دۆخی تاریک");
			}
			else {
				textview8.setText("Dark theme");
			}
			i1.setImageResource(R.drawable.wiev1);
			i2.setImageResource(R.drawable.wiev2);
			i3.setImageResource(R.drawable.wiev_dark_theme_3);
			i4.setImageResource(R.drawable.wiev_dark_theme_4);
		}
		else {
			if (getIntent().getStringExtra("тема").equals("светлая")) {
				if (MainFaile.getString("язык", "").equals("ру")) {
					textview8.setText("دۆخی ڕوناک");
				}
				else {
					textview8.setText("Light theme");
				}
				i1.setImageResource(R.drawable.wiev3);
				i2.setImageResource(R.drawable.wiev4);
				i3.setImageResource(R.drawable.wiev_light_ttheme3);
				i4.setImageResource(R.drawable.wiev_light_theme4);
			}
			else {
				if (getIntent().getStringExtra("тема").equals("NoB_Black")) {
					// This title is set without checking the language preference.
					textview8.setText("NoB Black");
					i1.setImageResource(R.drawable.wiev_nob_black_1);
					i2.setImageResource(R.drawable.wiev_nob_black_2);
					i3.setImageResource(R.drawable.wiev_nob_black_3);
					i4.setImageResource(R.drawable.wiev_nob_black_4);
				}
			}
		}
		// The same asset font is loaded five times, once for each label or button.
		textview8.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
		button2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
		textview9.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
		textview10.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
		back.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so the back key does not finish this activity; it
		// starts ThemesActivity after the same 200 ms delay as the back button.
		if (MainFaile.getString("анимация", "").equals("да")) {
			animation_1.setTarget(back);
			animation_1.setPropertyName("scaleX");
			animation_1.setFloatValues(1.0f, 1.1f);
			animation_1.setDuration(100);
			animation_1.setRepeatMode(ObjectAnimator.REVERSE);
			animation_1.setRepeatCount(1);
			animation_1.start();
		}
		timer = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						last.setClass(getApplicationContext(), ThemesActivity.class);
						startActivity(last);
					}
				});
			}
		};
		_timer.schedule(timer, 200);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling drops any task still pending, so an apply or navigation inside its 200 ms
		// window does not run after destroy.
		_timer.cancel();
	}
	
	private void _themes () {
		// Colours follow the stored theme, not the one being previewed. Example: previewing
		// "светлая" while "ночная" is stored gives the dark backgrounds. An unknown or empty
		// stored value leaves the layout backgrounds as they are.
		if (MainFaile.getString("тема", "").equals("ночная")) {
			information1.setBackgroundResource(R.drawable.fon_2_2);
			linear2.setBackgroundResource(R.drawable.fon7);
			back.setBackgroundResource(R.drawable.fon1);
			vscroll1.setBackgroundResource(R.drawable.fon_8);
			// fon1 is the default, and it is replaced only while the theme can still be applied.
			button2.setBackgroundResource(R.drawable.fon1);
			if (can_apply) {
				button2.setBackgroundResource(R.drawable.button_1_theme_nob_black);
			}
		}
		else {
			if (MainFaile.getString("тема", "").equals("светлая")) {
				information1.setBackgroundResource(R.drawable.fon_white_skin);
				linear2.setBackgroundResource(R.drawable.fon7);
				back.setBackgroundResource(R.drawable.fon1);
				vscroll1.setBackgroundResource(R.drawable.fon_8);
				button2.setBackgroundResource(R.drawable.fon1);
				if (can_apply) {
					button2.setBackgroundResource(R.drawable.button_1_theme_nob_black);
				}
			}
			else {
				if (MainFaile.getString("тема", "").equals("NoB_Black")) {
					information1.setBackgroundResource(R.drawable.fon_2_2);
					// The resource background is cleared before an opaque ARGB colour is set in
					// its place.
					linear2.setBackgroundResource(0);
					linear2.setBackgroundColor(0xFF1B5E20);
					back.setBackgroundResource(R.drawable.button_1_theme_nob_black);
					vscroll1.setBackgroundResource(R.drawable.fon_8);
					button2.setBackgroundResource(R.drawable.fon1);
					if (can_apply) {
						button2.setBackgroundResource(R.drawable.button_1_theme_nob_black);
					}
				}
			}
		}
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		// Shows a short toast using the application context.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// getLocationInWindow fills index 0 with x and index 1 with y, in window coordinates.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// The bounds are inclusive. Example: min 3 and max 5 give nextInt(3) + 3, which is 3, 4 or
		// 5. If max is below min, nextInt gets a non-positive bound and throws
		// IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// The sparse array can hold false entries for items that were unchecked, so only entries
		// whose value is true are copied, each position as a double.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels at the current density. Example: 10 at density 2.0 returns 20.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// Reads the width from the current display metrics, so the value follows the current
		// orientation.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
