/*
 * Shows an information screen with the app name, the stored version, credits and three social
 * links, and leads back to MainActivity. Settings read from the private "data" SharedPreferences
 * choose the label language, whether the entrance and button animations run, and the background
 * theme. All delayed work goes through one shared Timer, and each TimerTask switches to the UI
 * thread with runOnUiThread before it touches views or starts an activity. onCreate binds the
 * views in initialize before initializeLogic and _themes use them, and onDestroy cancels the
 * Timer.
 */
package com.calmetix;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class InformationActivity extends AppCompatActivity {
	
	/**
	 * Shared by every delayed step on this screen. Once onDestroy cancels it, it accepts no more
	 * schedule calls.
	 */
	private Timer _timer = new Timer();
	
	private boolean newm = false;
	private boolean net = false;
	private double progress = 0;
	private boolean up_date = false;
	
	private ArrayList<HashMap<String, Object>> version = new ArrayList<>();
	
	private LinearLayout information1;
	private LinearLayout linear2;
	private LinearLayout gyrnal;
	private LinearLayout back_inf;
	private TextView textview6;
	private ScrollView vscroll1;
	private LinearLayout linear3;
	private ImageView imageview1;
	private TextView textview7;
	private TextView textview8;
	private TextView textview9;
	private TextView textview10;
	private TextView textview11;
	private TextView textview12;
	private TextView textview14;
	private TextView textview13;
	private Button back;
	
	/**
	 * Reused by the back button, its delayed task and onBackPressed. Each path sets the class to
	 * MainActivity before starting it.
	 */
	private Intent last = new Intent();
	/**
	 * The three animators are reused: animation_1 for the back-button pulse, animation_2 for two
	 * entrance steps in turn, and animation_3 for the image fade.
	 */
	private ObjectAnimator animation_1 = new ObjectAnimator();
	private ObjectAnimator animation_2 = new ObjectAnimator();
	private ObjectAnimator animation_3 = new ObjectAnimator();
	/**
	 * Opened in initialize from the private "data" file. It is only read here, for the keys
	 * "язык", "версия", "анимация" and "тема".
	 */
	private SharedPreferences MainFaile;
	private Intent dana = new Intent();
	private RequestNetwork network;
	private RequestNetwork.RequestListener _network_request_listener;
	private AlertDialog.Builder dialog;
	private Intent rekany_dll = new Intent();
	private Intent telegram = new Intent();
	/**
	 * Holds only the most recently created task. Each path replaces it before scheduling, because
	 * a TimerTask cannot be scheduled twice.
	 */
	private TimerTask timer;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.information);
		// initialize must run first, because it binds every view field and creates the
		// preferences, request and dialog objects that initializeLogic reads.
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		information1 = (LinearLayout) findViewById(R.id.information1);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		gyrnal = (LinearLayout) findViewById(R.id.gyrnal);
		back_inf = (LinearLayout) findViewById(R.id.back_inf);
		textview6 = (TextView) findViewById(R.id.textview6);
		vscroll1 = (ScrollView) findViewById(R.id.vscroll1);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		textview7 = (TextView) findViewById(R.id.textview7);
		textview8 = (TextView) findViewById(R.id.textview8);
		textview9 = (TextView) findViewById(R.id.textview9);
		textview10 = (TextView) findViewById(R.id.textview10);
		textview11 = (TextView) findViewById(R.id.textview11);
		textview12 = (TextView) findViewById(R.id.textview12);
		textview14 = (TextView) findViewById(R.id.textview14);
		textview13 = (TextView) findViewById(R.id.textview13);
		back = (Button) findViewById(R.id.back);
		MainFaile = getSharedPreferences("data", Activity.MODE_PRIVATE);
		network = new RequestNetwork(this);
		dialog = new AlertDialog.Builder(this);
		
		// Each of the three link labels has its own Intent field. The handler sets ACTION_VIEW and
		// a fixed web address, one Facebook profile per name label and a Telegram channel for the
		// join label.
		textview10.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {dana.setAction(Intent.ACTION_VIEW);
		dana.setData(Uri.parse("http://facebook.com/example.person.one"));
		startActivity(dana);
		;
					}
				});
		
		textview12.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {rekany_dll.setAction(Intent.ACTION_VIEW);
		rekany_dll.setData(Uri.parse("https://www.facebook.com/example.person.two"));
		startActivity(rekany_dll);
		;
					}
				});
		
		textview13.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {telegram.setAction(Intent.ACTION_VIEW);
		telegram.setData(Uri.parse("https://t.me/example_channel"));
		startActivity(telegram);
		;
					}
				});
		
		back.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {if (MainFaile.getString("анимация", "").equals("да")) {
			animation_1.setTarget(back);
			animation_1.setPropertyName("scaleX");
			animation_1.setFloatValues(1, 1.1f);
			animation_1.setDuration(100);
			animation_1.setRepeatMode(ValueAnimator.REVERSE);
			animation_1.setRepeatCount(1);
			animation_1.start();
		}
		else {
			last.setClass(getApplicationContext(), MainActivity.class);
			startActivity(last);
			// Returning here skips the timer block, so the unanimated path starts MainActivity
			// exactly once.
			return;
		}
		// A fresh TimerTask is built on every click because a TimerTask can be scheduled only
		// once. Only the animated branch gets here, so MainActivity is started 700 ms later, once.
		timer = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						last.setClass(getApplicationContext(), MainActivity.class);
						startActivity(last);
					}
				});
			}
		};
		_timer.schedule(timer, 700);
					}
				});
		
		// Each callback issues the same GET again with this same listener and records the outcome
		// in net: true after a response, false after an error.
		_network_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2) {
				network.startRequestNetwork("GET", "http://google.com", "1", _network_request_listener );
				net = true;
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				network.startRequestNetwork("GET", "http://google.com", "1", _network_request_listener );
				net = false;
			}
		};
	}
	
	private void initializeLogic() {
		// Every view loads the same asset font again through createFromAsset, so renaming or
		// moving fonts/rudaw.ttf affects all ten views.
		textview6.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
		back.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
		textview7.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
		textview8.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
		textview9.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
		textview10.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
		textview11.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
		textview12.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
		textview14.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
		textview13.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
		// The labels depend on the stored "язык" value: "ру" picks the first set, and anything
		// else, including a missing key, picks the English set. In both sets the version line
		// appends the stored "версия" string, so a missing key leaves only the prefix, e.g.
		// "Version ".
		if (MainFaile.getString("язык", "").equals("ру")) {
			textview6.setText("زانیاری");
			textview7.setText("Kurdish Calculator");
			textview11.setText("بڵاوکەرەوە و کێشە تاقیکەرەوە");
			textview8.setText(" وەشان ".concat(MainFaile.getString("версия", "")));
			back.setText("گەڕانەوە");
			textview9.setText("دروست کەری بەرنامە");
			textview14.setText("کەناڵی تێلێگرامەکەم");
			textview10.setText("Alex Example");
			textview12.setText("Sam Sample");
			textview13.setText("بەژداری کردن");
		}
		else {
			textview6.setText("Information");
			textview14.setText("My Telegram Channel");
			textview7.setText("Kurdish Calculator");
			textview10.setText("Alex Example");
			textview11.setText("Publisher And Bug Tester");
			textview8.setText("Version ".concat(MainFaile.getString("версия", "")));
			textview12.setText("Sam Sample");
			back.setText("Back");
			textview13.setText("join");
			textview9.setText("App Creator");
		}
		// The entrance animation runs only when "анимация" is "да". At 300 ms, linear3 slides from
		// one screen height above into place over 200 ms; on a 1920 px display, translationY runs
		// from -1920 to 0. The inner task fires 300 ms later, about 600 ms from the start. It
		// reuses animation_2 to widen linear2 from half scale and uses animation_3 to fade
		// imageview1 in.
		if (MainFaile.getString("анимация", "").equals("да")) {
			timer = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							animation_2.setTarget(linear3);
							animation_2.setPropertyName("translationY");
							animation_2.setFloatValues((float)(0 - SketchwareUtil.getDisplayHeightPixels(getApplicationContext())), 0);
							animation_2.setDuration(200);
							animation_2.start();
							// The outer task has already run, so the field can take a fresh task.
							// The inner task is scheduled from the UI thread on the same shared
							// Timer.
							timer = new TimerTask() {
								@Override
								public void run() {
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											animation_2.setTarget(linear2);
											animation_2.setPropertyName("scaleX");
											animation_2.setFloatValues(0.5f, 1);
											animation_2.setDuration(200);
											animation_2.start();
											animation_3.setTarget(imageview1);
											animation_3.setPropertyName("alpha");
											animation_3.setFloatValues(0, 1);
											animation_3.setDuration(200);
											animation_3.start();
										}
									});
								}
							};
							_timer.schedule(timer, 300);
						}
					});
				}
			};
			_timer.schedule(timer, 300);
		}
		// _themes runs last, so its backgrounds and text colours are applied after the fonts and
		// texts set above.
		_themes();
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onBackPressed() {
		// When animations are on, this pulses the back button the same way the click handler does.
		// Navigation happens in both cases: MainActivity starts 200 ms later, which is the pulse
		// length of 100 ms out and 100 ms back.
		if (MainFaile.getString("анимация", "").equals("да")) {
			animation_1.setTarget(back);
			animation_1.setPropertyName("scaleX");
			animation_1.setFloatValues(1, 1.1f);
			animation_1.setDuration(100);
			animation_1.setRepeatMode(ValueAnimator.REVERSE);
			animation_1.setRepeatCount(1);
			animation_1.start();
		}
		timer = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						last.setClass(getApplicationContext(), MainActivity.class);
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
		// Cancelling drops any pending navigation or animation tasks, so none of them runs after
		// the activity is destroyed.
		_timer.cancel();
	}
	
	private void _themes() {
		// Three stored "тема" values are recognised. "ночная" and "светлая" use white text on
		// different backgrounds, and "NoB_Black" uses black text on the fon_2_2 background. Any
		// other value keeps the layout's own colours and background. Only textview7, 9, 11 and 14
		// are recoloured.
		if (MainFaile.getString("тема", "").equals("ночная")) {
			information1.setBackgroundResource(R.drawable.fon_2_2);
			textview7.setTextColor(0xFFFFFFFF);
			textview9.setTextColor(0xFFFFFFFF);
			textview11.setTextColor(0xFFFFFFFF);
			textview14.setTextColor(0xFFFFFFFF);
		}
		else {
			if (MainFaile.getString("тема", "").equals("светлая")) {
				information1.setBackgroundResource(R.drawable.fon_white_skin);
				textview7.setTextColor(0xFFFFFFFF);
				textview9.setTextColor(0xFFFFFFFF);
				textview11.setTextColor(0xFFFFFFFF);
				textview14.setTextColor(0xFFFFFFFF);
			}
			else {
				if (MainFaile.getString("тема", "").equals("NoB_Black")) {
					information1.setBackgroundResource(R.drawable.fon_2_2);
					textview7.setTextColor(0xFF000000);
					textview9.setTextColor(0xFF000000);
					textview11.setTextColor(0xFF000000);
					textview14.setTextColor(0xFF000000);
				}
			}
		}
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// getLocationInWindow fills a two-slot array with window-relative coordinates: slot 0 is
		// x, returned here, and slot 1 is y, returned by getLocationY.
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
		// The range includes both ends: for min 1 and max 6, nextInt(6) gives 0 to 5, which is
		// shifted to 1 to 6. If max is below min, the bound is not positive and Random.nextInt
		// throws IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// Keeps only positions whose flag is true, because the sparse array can also hold false
		// entries for items that were unchecked. Positions are returned as doubles, in the array's
		// key order.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels using the current display metrics; at a density of 2.0, 16 dp
		// gives 32.0 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
}
