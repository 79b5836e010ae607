/*
 * Shows a journal of saved calculations kept in the private preferences file "data" and lets the
 * user sort it, clear it, or pick an entry to restore in MainActivity. Each entry is stored as
 * string keys with a 1-based index suffix (выр, отв, дат), and кол_во_журнал holds the entry
 * count. initializeLogic reads these into spisok, newest or oldest first according to
 * журнал_фильтр, and ViewAdapter renders them. Most click handlers play an optional press pulse
 * when анимация is да and then schedule their real work 200 ms later on the shared Timer, posting
 * back to the UI thread. The anim flag tracks whether the sort panel is open; _animation_start
 * opens it, and _animation_back and onBackPressed read anim to close it.
 */
package com.calmetix;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class GyrnalActivity extends AppCompatActivity {

	/**
	 * One Timer serves every delayed action. Its tasks run on the Timer's background thread, so
	 * each task wraps its view work in runOnUiThread. onDestroy cancels it, and after that
	 * java.util.Timer rejects new schedule calls with IllegalStateException.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout information1;
	private LinearLayout information;
	private LinearLayout zakrit;
	private LinearLayout linear2;
	private LinearLayout gyrnal;
	private LinearLayout back_inf;
	private TextView textview6;
	private TextView filtr;
	private ListView view;
	private Button clear;
	private Button back;
	private LinearLayout linear9;
	private LinearLayout linear13;
	private LinearLayout linear12;
	private ImageView imageview2;
	private TextView first_new;
	private ImageView i1;
	private TextView first_old;
	private ImageView i2;
	
	/**
	 * Holds both the settings (анимация, язык, тема, журнал_фильтр) and the journal entries with
	 * their count.
	 */
	private SharedPreferences MainFaile;
	/**
	 * One builder is reused; each confirm request on the clear button sets the message and both
	 * buttons again before create().show().
	 */
	private AlertDialog.Builder dialog;
	/**
	 * Row under construction. A fresh HashMap is made for each entry so that the rows in spisok do
	 * not share one map.
	 */
	private HashMap<String, Object> spisk = new HashMap<>();
	/**
	 * Running 1-based journal index, kept as a double and cast to long when a key is built, so
	 * index 3 yields "выр3" rather than "выр3.0".
	 */
	private double id_2 = 0;
	/**
	 * True while the sort panel is open. It is set in _animation_start and cleared in
	 * _animation_back.
	 */
	private boolean anim = false;
	/**
	 * Backing list for the ListView. The adapter reads rows from it by position, so it must be
	 * changed before a new adapter is set.
	 */
	private ArrayList<HashMap<String, Object>> spisok = new ArrayList<>();
	/**
	 * A single Intent is reused for every navigation to MainActivity.
	 */
	private Intent last = new Intent();
	/**
	 * Holds only the most recently created task; each new schedule overwrites the field.
	 */
	private TimerTask timer;
	/**
	 * animation_1 gives the short press pulse. animation_2 and animation_3 are retargeted for
	 * paired effects such as scale with alpha, or translation with rotation.
	 */
	private ObjectAnimator animation_1 = new ObjectAnimator();
	private ObjectAnimator animation_2 = new ObjectAnimator();
	private ObjectAnimator animation_3 = new ObjectAnimator();
	
	/**
	 * initialize must run before initializeLogic, because the logic uses the views and preferences
	 * that initialize binds.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.gyrnal);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	/**
	 * Binds views, opens preferences and wires listeners; no journal data is loaded here.
	 */
	private void initialize(Bundle _savedInstanceState) {
		information1 = findViewById(R.id.information1);
		information = findViewById(R.id.information);
		zakrit = findViewById(R.id.zakrit);
		linear2 = findViewById(R.id.linear2);
		gyrnal = findViewById(R.id.gyrnal);
		back_inf = findViewById(R.id.back_inf);
		textview6 = findViewById(R.id.textview6);
		filtr = findViewById(R.id.filtr);
		view = findViewById(R.id.view);
		clear = findViewById(R.id.clear);
		back = findViewById(R.id.back);
		linear9 = findViewById(R.id.linear9);
		linear13 = findViewById(R.id.linear13);
		linear12 = findViewById(R.id.linear12);
		imageview2 = findViewById(R.id.imageview2);
		first_new = findViewById(R.id.first_new);
		i1 = findViewById(R.id.i1);
		first_old = findViewById(R.id.first_old);
		i2 = findViewById(R.id.i2);
		MainFaile = getSharedPreferences("data", Activity.MODE_PRIVATE);
		dialog = new AlertDialog.Builder(this);
		
		// zakrit is the overlay shown while the sort panel is open; tapping it closes the panel.
		zakrit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_animation_back();
			}
		});
		
		// The 200 ms delay matches the pulse: 100 ms out plus one 100 ms reverse repeat, so the
		// panel opens after the pulse ends.
		filtr.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(filtr);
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
								_animation_start();
							}
						});
					}
				};
				_timer.schedule(timer, 200);
			}
		});
		
		// The tapped position indexes spisok, which has the same order as the list, so the
		// restored answer matches the row under the finger in either sort order.
		view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
				final int _position = _param3;
				// Sets the restore flag and the answer string, each committed synchronously,
				// before MainActivity starts, so the values are already on disk when it reads
				// them.
				MainFaile.edit().putString("восстановление", "да").commit();
				MainFaile.edit().putString("востановление_цифра", spisok.get(_position).get("ответ").toString()).commit();
				last.setClass(getApplicationContext(), MainActivity.class);
				startActivity(last);
			}
		});
		
		// The confirm dialog appears only when the journal holds at least one entry; with a count
		// of 0 the click only plays the pulse.
		clear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(clear);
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
								// Requires кол_во_журнал to hold a number; parseDouble on the
								// empty default throws NumberFormatException.
								if (Double.parseDouble(MainFaile.getString("кол_во_журнал", "")) > 0) {
									if (MainFaile.getString("язык", "").equals("ру")) {
										dialog.setMessage("دڵنیای؟");
										// The neutral button confirms and the positive button only
										// closes the dialog.
										dialog.setNeutralButton("بەڵێ", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface _dialog, int _which) {
												// Deletes indexes 1 to N for a count of N; with N =
												// 3 it removes выр1 to выр3 and дат1 to дат3, one
												// commit per key.
												id_2 = 1;
												for(int _repeat25 = 0; _repeat25 < (int)(Double.parseDouble(MainFaile.getString("кол_во_журнал", ""))); _repeat25++) {
													MainFaile.edit().remove("выр".concat(String.valueOf((long)(id_2)))).commit();
													MainFaile.edit().remove("дат".concat(String.valueOf((long)(id_2)))).commit();
													id_2++;
												}
												// Resetting the count to "0" keeps later loads empty
												// and keeps _animation_back from showing clear
												// again.
												MainFaile.edit().putString("кол_во_журнал", "0").commit();
												// Shrinks and fades the list over 200 ms while
												// spisok is emptied and rebound. A task 210 ms later
												// restores scale and alpha, 10 ms after the
												// out-animation ends, before the same animators are
												// retargeted.
												animation_2.setTarget(view);
												animation_2.setPropertyName("scaleX");
												animation_2.setFloatValues(1, 0.5f);
												animation_2.setDuration(200);
												animation_2.start();
												animation_3.setTarget(view);
												animation_3.setPropertyName("alpha");
												animation_3.setFloatValues(1, 0);
												animation_3.setDuration(200);
												animation_3.start();
												spisok.clear();
												view.setAdapter(new ViewAdapter(spisok));
												timer = new TimerTask() {
													@Override
													public void run() {
														runOnUiThread(new Runnable() {
															@Override
															public void run() {
																animation_2.setTarget(view);
																animation_2.setPropertyName("scaleX");
																animation_2.setFloatValues(0.5f, 1);
																animation_2.setDuration(200);
																animation_2.start();
																animation_3.setTarget(view);
																animation_3.setPropertyName("alpha");
																animation_3.setFloatValues(0, 1);
																animation_3.setDuration(200);
																animation_3.start();
															}
														});
													}
												};
												_timer.schedule(timer, 210);
											}
										});
										dialog.setPositiveButton("نەخێر", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface _dialog, int _which) {
												
											}
										});
										dialog.create().show();
									} else {
										// Same flow as the branch above with English text. The
										// deletion and animation steps are duplicated, so any
										// change must be made in both branches.
										dialog.setMessage("You sure?");
										dialog.setNeutralButton("Yes", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface _dialog, int _which) {
												id_2 = 1;
												for(int _repeat27 = 0; _repeat27 < (int)(Double.parseDouble(MainFaile.getString("кол_во_журнал", ""))); _repeat27++) {
													MainFaile.edit().remove("выр".concat(String.valueOf((long)(id_2)))).commit();
													MainFaile.edit().remove("дат".concat(String.valueOf((long)(id_2)))).commit();
													id_2++;
												}
												MainFaile.edit().putString("кол_во_журнал", "0").commit();
												animation_2.setTarget(view);
												animation_2.setPropertyName("scaleX");
												animation_2.setFloatValues(1, 0.5f);
												animation_2.setDuration(200);
												animation_2.start();
												animation_3.setTarget(view);
												animation_3.setPropertyName("alpha");
												animation_3.setFloatValues(1, 0);
												animation_3.setDuration(200);
												animation_3.start();
												spisok.clear();
												view.setAdapter(new ViewAdapter(spisok));
												timer = new TimerTask() {
													@Override
													public void run() {
														runOnUiThread(new Runnable() {
															@Override
															public void run() {
																animation_2.setTarget(view);
																animation_2.setPropertyName("scaleX");
																animation_2.setFloatValues(0.5f, 1);
																animation_2.setDuration(200);
																animation_2.start();
																animation_3.setTarget(view);
																animation_3.setPropertyName("alpha");
																animation_3.setFloatValues(0, 1);
																animation_3.setDuration(200);
																animation_3.start();
															}
														});
													}
												};
												_timer.schedule(timer, 210);
											}
										});
										dialog.setPositiveButton("No", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface _dialog, int _which) {
												
											}
										});
										dialog.create().show();
									}
								}
							}
						});
					}
				};
				_timer.schedule(timer, 200);
			}
		});
		
		// Waits the same 200 ms as the pulse, then starts MainActivity without calling finish on
		// this activity.
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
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
		});
		
		// linear9 is a second close target for the sort panel, besides zakrit.
		linear9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_animation_back();
			}
		});
		
		// Reorders the list newest first and closes the panel, but only when that order is not
		// already selected.
		first_new.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(first_new);
					animation_1.setPropertyName("scaleX");
					animation_1.setFloatValues(1, 1.2f);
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
								// When новые_1 is already stored, nothing happens, and the panel
								// stays open until it is closed another way.
								if (!MainFaile.getString("журнал_фильтр", "").equals("новые_1")) {
									MainFaile.edit().putString("журнал_фильтр", "новые_1").commit();
									spisok.clear();
									// Counts down from the count; with 3 entries the rows read
									// indexes 3, 2, 1.
									id_2 = Double.parseDouble(MainFaile.getString("кол_во_журнал", ""));
									for(int _repeat23 = 0; _repeat23 < (int)(Double.parseDouble(MainFaile.getString("кол_во_журнал", ""))); _repeat23++) {
										spisk = new HashMap<>();
										spisk.put("текст", MainFaile.getString("выр".concat(String.valueOf((long)(id_2))), ""));
										spisk.put("ответ", MainFaile.getString("отв".concat(String.valueOf((long)(id_2))), ""));
										spisk.put("дата", MainFaile.getString("дат".concat(String.valueOf((long)(id_2))), ""));
										spisok.add(spisk);
										// The adapter is replaced on every pass, so the one left
										// after the last pass holds the full list.
										view.setAdapter(new ViewAdapter(spisok));
										id_2--;
									}
									// The filter was just set to новые_1, so this check always
									// marks i1 here.
									if (MainFaile.getString("журнал_фильтр", "").equals("новые_1")) {
										i1.setVisibility(View.VISIBLE);
										i2.setVisibility(View.INVISIBLE);
									} else {
										i1.setVisibility(View.INVISIBLE);
										i2.setVisibility(View.VISIBLE);
									}
									// Replays the list entrance and, when анимация is да, closes
									// the panel 250 ms later.
									_animation_view();
								}
							}
						});
					}
				};
				_timer.schedule(timer, 200);
			}
		});
		
		// Mirror of first_new for oldest first, guarded the same way against re-selecting the
		// current order.
		first_old.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(first_old);
					animation_1.setPropertyName("scaleX");
					animation_1.setFloatValues(1, 1.2f);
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
								if (!MainFaile.getString("журнал_фильтр", "").equals("старые_1")) {
									MainFaile.edit().putString("журнал_фильтр", "старые_1").commit();
									spisok.clear();
									// Counts up from 1; with 3 entries the rows read indexes 1, 2,
									// 3.
									id_2 = 1;
									for(int _repeat23 = 0; _repeat23 < (int)(Double.parseDouble(MainFaile.getString("кол_во_журнал", ""))); _repeat23++) {
										spisk = new HashMap<>();
										spisk.put("текст", MainFaile.getString("выр".concat(String.valueOf((long)(id_2))), ""));
										spisk.put("ответ", MainFaile.getString("отв".concat(String.valueOf((long)(id_2))), ""));
										spisk.put("дата", MainFaile.getString("дат".concat(String.valueOf((long)(id_2))), ""));
										spisok.add(spisk);
										view.setAdapter(new ViewAdapter(spisok));
										id_2++;
									}
									// The filter was just set to старые_1, so the else branch runs
									// and marks i2.
									if (MainFaile.getString("журнал_фильтр", "").equals("новые_1")) {
										i1.setVisibility(View.VISIBLE);
										i2.setVisibility(View.INVISIBLE);
									} else {
										i1.setVisibility(View.INVISIBLE);
										i2.setVisibility(View.VISIBLE);
									}
									_animation_view();
								}
							}
						});
					}
				};
				_timer.schedule(timer, 200);
			}
		});
	}
	
	/**
	 * Applies labels, the entrance animation, the initial list and the theme, in that order.
	 */
	private void initializeLogic() {
		// clear starts hidden and appears only once the count is known to be above zero.
		clear.setVisibility(View.INVISIBLE);
		// The close overlay starts far above the screen and GONE. _animation_start only toggles
		// its visibility and never moves it.
		zakrit.setTranslationY(SketchwareUtil.getDip(getApplicationContext(), -1380));
		zakrit.setVisibility(View.GONE);
		// When язык equals ру the first set of labels is used; any other value, including an unset
		// one, gets the English labels.
		if (MainFaile.getString("язык", "").equals("ру")) {
			textview6.setText("مێژوو");
			clear.setText("پاککردنەوە");
			back.setText("گەڕانەوە");
			filtr.setText("جۆر");
			first_new.setText("یەکەم. نوێیەکان");
			first_old.setText("ئەنجامە کۆنەکان یەکەم جار");
		} else {
			textview6.setText("Log");
			clear.setText("Clean");
			back.setText("Back");
			filtr.setText("Sort");
			first_new.setText("First, the new");
			first_old.setText("Old ones first");
		}
		// Staged entrance: at 300 ms the header slides in, at 550 ms the list grows and fades in,
		// and at 800 ms clear appears if any entries exist. Each stage schedules the next one from
		// inside its UI runnable.
		if (MainFaile.getString("анимация", "").equals("да")) {
			linear2.setVisibility(View.INVISIBLE);
			view.setVisibility(View.INVISIBLE);
			clear.setVisibility(View.INVISIBLE);
			timer = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							linear2.setVisibility(View.VISIBLE);
							animation_2.setTarget(linear2);
							animation_2.setPropertyName("translationY");
							// The start value is minus the display height in pixels, so the header
							// begins one full screen above its place.
							animation_2.setFloatValues((float)(0 - SketchwareUtil.getDisplayHeightPixels(getApplicationContext())), 0);
							animation_2.setDuration(200);
							animation_2.start();
							timer = new TimerTask() {
								@Override
								public void run() {
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											view.setVisibility(View.VISIBLE);
											animation_2.setTarget(view);
											animation_2.setPropertyName("scaleX");
											animation_2.setFloatValues(0.5f, 1);
											animation_2.setDuration(200);
											animation_2.start();
											animation_3.setTarget(view);
											animation_3.setPropertyName("alpha");
											animation_3.setFloatValues(0, 1);
											animation_3.setDuration(200);
											animation_3.start();
											if (Double.parseDouble(MainFaile.getString("кол_во_журнал", "")) > 0) {
												timer = new TimerTask() {
													@Override
													public void run() {
														runOnUiThread(new Runnable() {
															@Override
															public void run() {
																clear.setVisibility(View.VISIBLE);
																animation_2.setTarget(clear);
																animation_2.setPropertyName("scaleX");
																animation_2.setFloatValues(0.5f, 1);
																animation_2.setDuration(200);
																animation_2.start();
																animation_3.setTarget(clear);
																animation_3.setPropertyName("alpha");
																animation_3.setFloatValues(0, 1);
																animation_3.setDuration(200);
																animation_3.start();
															}
														});
													}
												};
												_timer.schedule(timer, 250);
											}
										}
									});
								}
							};
							_timer.schedule(timer, 250);
						}
					});
				}
			};
			_timer.schedule(timer, 300);
		}
		// Without animation, clear is shown here directly; the animated chain above shows it by
		// itself.
		if (Double.parseDouble(MainFaile.getString("кол_во_журнал", "")) > 0) {
			if (!MainFaile.getString("анимация", "").equals("да")) {
				clear.setVisibility(View.VISIBLE);
			}
		}
		// Any other filter value, including an unset one, loads oldest first.
		if (MainFaile.getString("журнал_фильтр", "").equals("новые_1")) {
			id_2 = Double.parseDouble(MainFaile.getString("кол_во_журнал", ""));
			for(int _repeat6 = 0; _repeat6 < (int)(Double.parseDouble(MainFaile.getString("кол_во_журнал", ""))); _repeat6++) {
				spisk = new HashMap<>();
				spisk.put("текст", MainFaile.getString("выр".concat(String.valueOf((long)(id_2))), ""));
				spisk.put("ответ", MainFaile.getString("отв".concat(String.valueOf((long)(id_2))), ""));
				spisk.put("дата", MainFaile.getString("дат".concat(String.valueOf((long)(id_2))), ""));
				spisok.add(spisk);
				view.setAdapter(new ViewAdapter(spisok));
				id_2--;
			}
		} else {
			id_2 = 1;
			for(int _repeat9 = 0; _repeat9 < (int)(Double.parseDouble(MainFaile.getString("кол_во_журнал", ""))); _repeat9++) {
				spisk = new HashMap<>();
				spisk.put("текст", MainFaile.getString("выр".concat(String.valueOf((long)(id_2))), ""));
				spisk.put("ответ", MainFaile.getString("отв".concat(String.valueOf((long)(id_2))), ""));
				spisk.put("дата", MainFaile.getString("дат".concat(String.valueOf((long)(id_2))), ""));
				spisok.add(spisk);
				view.setAdapter(new ViewAdapter(spisok));
				id_2++;
			}
		}
		// Each view loads fonts/rudaw.ttf separately through createFromAsset; the font must exist
		// in the app assets.
		textview6.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
		filtr.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
		clear.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
		back.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
		first_new.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
		first_old.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
		// The theme is applied last, so its backgrounds replace the ones from the layout.
		_themes();
	}
	
	/**
	 * Adds nothing beyond the superclass; no request codes are handled.
	 */
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	/**
	 * Back closes the sort panel when it is open. Otherwise it acts like the back button: an
	 * optional pulse, then MainActivity after 200 ms.
	 */
	@Override
	public void onBackPressed() {
		if (anim) {
			_animation_back();
		} else {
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
	}
	
	/**
	 * Cancelling the Timer drops any pending tasks, so delayed UI work does not run on a destroyed
	 * activity.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		_timer.cancel();
	}
	
	/**
	 * Three independent theme checks run; if тема matches none of them, the layout backgrounds
	 * stay unchanged.
	 */
	private void _themes () {
		if (MainFaile.getString("тема", "").equals("ночная")) {
			information1.setBackgroundResource(R.drawable.fon_2_2);
			linear2.setBackgroundResource(R.drawable.fon7);
			clear.setBackgroundResource(R.drawable.fon5);
			back.setBackgroundResource(R.drawable.fon1);
			information.setBackgroundResource(R.drawable.fon6);
		}
		if (MainFaile.getString("тема", "").equals("светлая")) {
			information1.setBackgroundResource(R.drawable.fon_white_skin);
			linear2.setBackgroundResource(R.drawable.fon7);
			clear.setBackgroundResource(R.drawable.fon5);
			back.setBackgroundResource(R.drawable.fon1);
			information.setBackgroundResource(R.drawable.fon6);
		}
		if (MainFaile.getString("тема", "").equals("NoB_Black")) {
			information1.setBackgroundResource(R.drawable.fon_2_2);
			// Resource 0 removes the drawable before a solid colour is set in its place.
			linear2.setBackgroundResource(0);
			linear2.setBackgroundColor(0xFF1B5E20);
			clear.setBackgroundResource(R.drawable.fon5);
			back.setBackgroundResource(R.drawable.button_1_theme_nob_black);
			information.setBackgroundResource(0);
			information.setBackgroundColor(0xFF1B5E20);
		}
	}
	
	
	/**
	 * Opens the sort panel by hiding clear and back, marking the current order with i1 or i2, then
	 * moving information up and turning imageview2 to 180 degrees. anim becomes true on both
	 * paths, but zakrit is made visible only on the animated path.
	 */
	private void _animation_start() {
		clear.setVisibility(View.INVISIBLE);
		back.setVisibility(View.INVISIBLE);
		if (MainFaile.getString("журнал_фильтр", "").equals("новые_1")) {
			i1.setVisibility(View.VISIBLE);
			i2.setVisibility(View.INVISIBLE);
		} else {
			i1.setVisibility(View.INVISIBLE);
			i2.setVisibility(View.VISIBLE);
		}
		if (MainFaile.getString("анимация", "").equals("да")) {
			animation_2.setTarget(information);
			animation_2.setPropertyName("translationY");
			// A negative translationY moves the panel upward by 240 dip, converted to pixels
			// through SketchwareUtil.getDip, over 500 ms.
			animation_2.setFloatValues(0, (float)(0 - SketchwareUtil.getDip(getApplicationContext(), 240)));
			animation_2.setDuration(500);
			animation_2.start();
			animation_3.setTarget(imageview2);
			animation_3.setPropertyName("rotation");
			animation_3.setFloatValues(0, 180);
			animation_3.setDuration(500);
			animation_3.start();
			anim = true;
			zakrit.setVisibility(View.VISIBLE);
		} else {
			// Without animation the panel jumps straight to the same end state.
			information.setTranslationY(0 - SketchwareUtil.getDip(getApplicationContext(), 240));
			imageview2.setRotation(180);
			anim = true;
		}
	}
	
	
	/**
	 * Closes the sort panel. The buttons are shown again even when anim is already false; clear
	 * only while the journal has entries.
	 */
	private void _animation_back() {
		// zakrit is hidden before the anim check, so every call removes the overlay.
		zakrit.setVisibility(View.GONE);
		if (Double.parseDouble(MainFaile.getString("кол_во_журнал", "")) > 0) {
			clear.setVisibility(View.VISIBLE);
		}
		back.setVisibility(View.VISIBLE);
		// Guarding on anim keeps repeated calls from replaying the reverse animation.
		if (anim) {
			anim = false;
			if (MainFaile.getString("анимация", "").equals("да")) {
				animation_2.setTarget(information);
				animation_2.setPropertyName("translationY");
				// Runs the exact reverse of _animation_start: -240 dip back to 0 and 180 degrees
				// back to 0, over the same 500 ms.
				animation_2.setFloatValues((float)(0 - SketchwareUtil.getDip(getApplicationContext(), 240)), 0);
				animation_2.setDuration(500);
				animation_2.start();
				animation_3.setTarget(imageview2);
				animation_3.setPropertyName("rotation");
				animation_3.setFloatValues(180, 0);
				animation_3.setDuration(500);
				animation_3.start();
			} else {
				information.setTranslationY(0);
				imageview2.setRotation(0);
			}
		}
	}
	
	
	/**
	 * Replays the list's grow-and-fade entrance, then closes the sort panel 250 ms later, after
	 * the 200 ms animation. When анимация is not да it does nothing, so the panel stays open.
	 */
	private void _animation_view() {
		if (MainFaile.getString("анимация", "").equals("да")) {
			view.setVisibility(View.INVISIBLE);
			view.setVisibility(View.VISIBLE);
			animation_2.setTarget(view);
			animation_2.setPropertyName("scaleX");
			animation_2.setFloatValues(0.5f, 1);
			animation_2.setDuration(200);
			animation_2.start();
			animation_3.setTarget(view);
			animation_3.setPropertyName("alpha");
			animation_3.setFloatValues(0, 1);
			animation_3.setDuration(200);
			animation_3.start();
			timer = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							_animation_back();
						}
					});
				}
			};
			_timer.schedule(timer, 250);
		}
	}
	
	
	/**
	 * The adapter sizes itself from _data, while getView reads rows from spisok; every adapter
	 * built in this activity receives spisok, so both refer to the same list.
	 */
	public class ViewAdapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public ViewAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			// The row position serves as its id.
			return _index;
		}
		
		/**
		 * Reuses the recycled row view when one is given and inflates gyrnall otherwise. It then
		 * fills the three text views from the row's keys and applies the theme colours and font.
		 */
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.gyrnall, null);
			}
			
			final LinearLayout information = (LinearLayout) _view.findViewById(R.id.information);
			final TextView shet = (TextView) _view.findViewById(R.id.shet);
			final TextView textview1 = (TextView) _view.findViewById(R.id.textview1);
			final TextView data = (TextView) _view.findViewById(R.id.data);
			
			// Every row built in this activity stores all three keys from getString with an
			// empty-string default, so toString has a value to act on.
			shet.setText(spisok.get(_position).get("текст").toString());
			textview1.setText(spisok.get(_position).get("ответ").toString());
			data.setText(spisok.get(_position).get("дата").toString());
			// The colours are ARGB ints. When тема matches none of the three values, the layout's
			// own text colours remain.
			if (MainFaile.getString("тема", "").equals("ночная")) {
				shet.setTextColor(0xFFFFFFFF);
				data.setTextColor(0xFF999999);
				textview1.setTextColor(0xCCCCCCCC);
			}
			if (MainFaile.getString("тема", "").equals("светлая")) {
				shet.setTextColor(0xFF000000);
				data.setTextColor(0xFF999999);
				textview1.setTextColor(0xFF333333);
			}
			if (MainFaile.getString("тема", "").equals("NoB_Black")) {
				shet.setTextColor(0xFFFFFFFF);
				data.setTextColor(0xFF999999);
				textview1.setTextColor(0xCCCCCCCC);
			}
			shet.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
			textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
			data.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
			
			return _view;
		}
	}
	
	/**
	 * Shows the text as a short Toast using the application context.
	 */
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Returns the view's x coordinate within its window, read from getLocationInWindow.
	 */
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	/**
	 * Returns the view's y coordinate within its window.
	 */
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	/**
	 * Returns a value in the inclusive range: for min 1 and max 6, nextInt(6) gives 0 to 5, then
	 * adding 1 gives 1 to 6. max must not be below min.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Collects only the positions whose checked value is true, converted to doubles in
	 * SparseBooleanArray key order.
	 */
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	/**
	 * Converts dip to pixels with the current display density; 10 dip at density 2.0 gives 20.0.
	 */
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	/**
	 * Width of the current display metrics, in pixels.
	 */
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	/**
	 * Height of the current display metrics, in pixels.
	 */
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
