package com.calmetix;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Calculator screen. The expression is kept as text in the "выражение" preference and shown in
 * schet. Each operand and operator is also stored in numbered preference slots, and a separate
 * slot family is used for each kind of nesting: top level, "(" group, square root, exponent and
 * trig argument.
 */
public class MainActivity extends AppCompatActivity {
	
	private Timer _timer = new Timer();
	
	private double id_2 = 0;
	private String statud = "";
	private double kol = 0;
	private double k = 0;
	private boolean pls = false;
	private boolean tchk = false;
	private boolean resh = false;
	private boolean skob = false;
	private boolean razr = false;
	private boolean prz = false;
	private boolean anim = false;
	private boolean koren = false;
	private boolean koren2 = false;
	private boolean chis = false;
	private boolean pi = false;
	private boolean stepen = false;
	private boolean s = false;
	private boolean sctaaa = false;
	private boolean sin = false;
	private boolean cos = false;
	private boolean tan = false;
	private boolean arcsin = false;
	private boolean arccos = false;
	private boolean arctan = false;
	private boolean kl = false;
	private boolean txk = false;
	private boolean skobm = false;
	private boolean acriv = false;
	private boolean d = false;
	private double id_star = 0;
	private boolean dm = false;
	private boolean dk = false;
	private String chislo = "";
	private boolean dd = false;
	private boolean q = false;
	private boolean dlm = false;
	private boolean klmn = false;
	
	private LinearLayout information1;
	private LinearLayout img;
	private LinearLayout zakrit;
	private LinearLayout linear1;
	private LinearLayout linear2;
	private LinearLayout linear17;
	private TextView schet;
	private TextView vivod;
	private TextView textview1;
	private LinearLayout linear18;
	private Spinner spinner1;
	private LinearLayout inf2;
	private LinearLayout pokaz;
	private LinearLayout linear3;
	private LinearLayout linear4;
	private LinearLayout linear5;
	private LinearLayout linear6;
	private Button q1;
	private Button q5;
	private Button q9;
	private Button q14;
	private Button q17;
	private Button q2;
	private Button q6;
	private Button q10;
	private Button q15;
	private Button q18;
	private Button q3;
	private Button q7;
	private Button q11;
	private Button q16;
	private Button q19;
	private Button q4;
	private Button q8;
	private Button q12;
	private Button q20;
	private LinearLayout linear9;
	private LinearLayout linear12;
	private LinearLayout linear13;
	private LinearLayout linear16;
	private ImageView imageview2;
	private Button q21;
	private Button q22;
	private Button q23;
	private Button q24;
	private Button q26;
	private Button q27;
	private Button q28;
	private Button q29;
	private Button q31;
	private Button q25;
	private Button q30;
	private SharedPreferences MainFaile;
	private AlertDialog.Builder dialog;
	private SharedPreferences rate;
	private TimerTask timer;
	
	private ObjectAnimator animation_1 = new ObjectAnimator();
	private ObjectAnimator animation_4 = new ObjectAnimator();
	private ObjectAnimator animation_5 = new ObjectAnimator();
	private Intent last = new Intent();
	private Calendar datal = Calendar.getInstance();
	private ObjectAnimator animation_6 = new ObjectAnimator();
	private ObjectAnimator animation_7 = new ObjectAnimator();
	private ObjectAnimator animation_8 = new ObjectAnimator();
	
	private void initialize(Bundle _savedInstanceState) {
		
		information1 = (LinearLayout) findViewById(R.id.information1);
		img = (LinearLayout) findViewById(R.id.img);
		zakrit = (LinearLayout) findViewById(R.id.zakrit);
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		linear17 = (LinearLayout) findViewById(R.id.linear17);
		schet = (TextView) findViewById(R.id.schet);
		vivod = (TextView) findViewById(R.id.vivod);
		textview1 = (TextView) findViewById(R.id.textview1);
		linear18 = (LinearLayout) findViewById(R.id.linear18);
		spinner1 = (Spinner) findViewById(R.id.spinner1);
		inf2 = (LinearLayout) findViewById(R.id.inf2);
		pokaz = (LinearLayout) findViewById(R.id.pokaz);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		linear5 = (LinearLayout) findViewById(R.id.linear5);
		linear6 = (LinearLayout) findViewById(R.id.linear6);
		q1 = (Button) findViewById(R.id.q1);
		q5 = (Button) findViewById(R.id.q5);
		q9 = (Button) findViewById(R.id.q9);
		q14 = (Button) findViewById(R.id.q14);
		q17 = (Button) findViewById(R.id.q17);
		q2 = (Button) findViewById(R.id.q2);
		q6 = (Button) findViewById(R.id.q6);
		q10 = (Button) findViewById(R.id.q10);
		q15 = (Button) findViewById(R.id.q15);
		q18 = (Button) findViewById(R.id.q18);
		q3 = (Button) findViewById(R.id.q3);
		q7 = (Button) findViewById(R.id.q7);
		q11 = (Button) findViewById(R.id.q11);
		q16 = (Button) findViewById(R.id.q16);
		q19 = (Button) findViewById(R.id.q19);
		q4 = (Button) findViewById(R.id.q4);
		q8 = (Button) findViewById(R.id.q8);
		q12 = (Button) findViewById(R.id.q12);
		q20 = (Button) findViewById(R.id.q20);
		linear9 = (LinearLayout) findViewById(R.id.linear9);
		linear12 = (LinearLayout) findViewById(R.id.linear12);
		linear13 = (LinearLayout) findViewById(R.id.linear13);
		linear16 = (LinearLayout) findViewById(R.id.linear16);
		imageview2 = (ImageView) findViewById(R.id.imageview2);
		q21 = (Button) findViewById(R.id.q21);
		q22 = (Button) findViewById(R.id.q22);
		q23 = (Button) findViewById(R.id.q23);
		q24 = (Button) findViewById(R.id.q24);
		q26 = (Button) findViewById(R.id.q26);
		q27 = (Button) findViewById(R.id.q27);
		q28 = (Button) findViewById(R.id.q28);
		q29 = (Button) findViewById(R.id.q29);
		q31 = (Button) findViewById(R.id.q31);
		q25 = (Button) findViewById(R.id.q25);
		q30 = (Button) findViewById(R.id.q30);
		MainFaile = getSharedPreferences("data", Activity.MODE_PRIVATE);
		dialog = new AlertDialog.Builder(this);
		rate = getSharedPreferences("rate", Activity.MODE_PRIVATE);
		
		information1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_anim_back();
			}
		});
		
		img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		zakrit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_anim_back();
			}
		});
		
		textview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Any value other than "градус", including unset, switches to "градус" and shows
				// "Deg".
				if (MainFaile.getString("счет", "").equals("градус")) {
					textview1.setText("Rad");
					MainFaile.edit().putString("счет", "радиан").commit();
				}
				else {
					textview1.setText("Deg");
					MainFaile.edit().putString("счет", "градус").commit();
				}
			}
		});
		
		spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> _param1, View _param2, final int _param3, long _param4) {
				
				// Spinner positions 0 to 4 each open a screen. The same Intent object is reused
				// and only its target class changes.
				if (_param3 == 0) {
					last.setClass(getApplicationContext(), SettingsActivity.class);
					startActivity(last);
				}
				if (_param3 == 1) {
					last.setClass(getApplicationContext(), GyrnalActivity.class);
					startActivity(last);
				}
				if (_param3 == 2) {
					last.setClass(getApplicationContext(), ThemesActivity.class);
					startActivity(last);
				}
				if (_param3 == 3) {
					last.setClass(getApplicationContext(), AutiChangeThemeActivity.class);
					startActivity(last);
				}
				if (_param3 == 4) {
					last.setClass(getApplicationContext(), InformationActivity.class);
					startActivity(last);
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> _param1) {
				
			}
		});
		
		pokaz.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_anim_start();
			}
		});
		
		q1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Button pulse animations run only when the "анимация" preference is "да". The
				// keys from q21 on always animate.
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q1);
					animation_1.setPropertyName("scaleX");
					animation_1.setFloatValues((float)(1), (float)(1.1d));
					animation_1.setDuration((int)(100));
					animation_1.setRepeatMode(ValueAnimator.REVERSE);
					animation_1.setRepeatCount((int)1);
					animation_1.start();
					// With animation on, the clear waits 100 ms for the button pulse, then 300 ms
					// for the fade-out, so the text empties while invisible. The fade-in then
					// reverses it.
					timer = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									animation_6.setTarget(schet);
									animation_6.setPropertyName("alpha");
									animation_6.setFloatValues((float)(1), (float)(0));
									animation_6.setDuration((int)(300));
									animation_6.setRepeatCount((int)1);
									animation_6.setRepeatMode(ValueAnimator.REVERSE);
									animation_6.start();
									timer = new TimerTask() {
										@Override
										public void run() {
											runOnUiThread(new Runnable() {
												@Override
												public void run() {
													schet.setText("");
													_clear();
												}
											});
										}
									};
									_timer.schedule(timer, (int)(300));
									animation_7.setTarget(vivod);
									animation_7.setPropertyName("alpha");
									animation_7.setFloatValues((float)(1), (float)(0));
									animation_7.setDuration((int)(300));
									animation_7.setRepeatCount((int)1);
									animation_7.setRepeatMode(ValueAnimator.REVERSE);
									animation_7.start();
									timer = new TimerTask() {
										@Override
										public void run() {
											runOnUiThread(new Runnable() {
												@Override
												public void run() {
													vivod.setText("");
												}
											});
										}
									};
									_timer.schedule(timer, (int)(300));
								}
							});
						}
					};
					_timer.schedule(timer, (int)(100));
				}
				else {
					// Without animation, the clear happens immediately.
					vivod.setText("");
					schet.setText("");
					_clear();
				}
				_anim_back();
			}
		});
		
		q5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q5);
					animation_1.setPropertyName("scaleX");
					animation_1.setFloatValues((float)(1), (float)(1.1d));
					animation_1.setDuration((int)(100));
					animation_1.setRepeatMode(ValueAnimator.REVERSE);
					animation_1.setRepeatCount((int)1);
					animation_1.start();
				}
				// All key input runs on the shared Timer after 100 ms, then on the UI thread. A
				// single Timer thread runs tasks in scheduling order, and the field timer only
				// holds the latest task.
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Digits are accepted only while prz is set, which is after an
								// operator or an opened bracket.
								if (prz) {
									chislo = "1";
									_one_points();
								}
							}
						});
					}
				};
				_timer.schedule(timer, (int)(100));
			}
		});
		
		q9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q9);
					animation_1.setPropertyName("scaleX");
					animation_1.setFloatValues((float)(1), (float)(1.1d));
					animation_1.setDuration((int)(100));
					animation_1.setRepeatMode(ValueAnimator.REVERSE);
					animation_1.setRepeatCount((int)1);
					animation_1.start();
				}
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (prz) {
									chislo = "4";
									_one_points();
								}
							}
						});
					}
				};
				_timer.schedule(timer, (int)(100));
			}
		});
		
		q14.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q14);
					animation_1.setPropertyName("scaleX");
					animation_1.setFloatValues((float)(1), (float)(1.1d));
					animation_1.setDuration((int)(100));
					animation_1.setRepeatMode(ValueAnimator.REVERSE);
					animation_1.setRepeatCount((int)1);
					animation_1.start();
				}
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (prz) {
									chislo = "7";
									_one_points();
								}
							}
						});
					}
				};
				_timer.schedule(timer, (int)(100));
			}
		});
		
		q17.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q17);
					animation_1.setPropertyName("scaleX");
					animation_1.setFloatValues((float)(1), (float)(1.1d));
					animation_1.setDuration((int)(100));
					animation_1.setRepeatMode(ValueAnimator.REVERSE);
					animation_1.setRepeatCount((int)1);
					animation_1.start();
				}
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (prz) {
									chislo = "0";
									_one_points();
								}
							}
						});
					}
				};
				_timer.schedule(timer, (int)(100));
			}
		});
		
		q2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q2);
					animation_1.setPropertyName("scaleX");
					animation_1.setFloatValues((float)(1), (float)(1.1d));
					animation_1.setDuration((int)(100));
					animation_1.setRepeatMode(ValueAnimator.REVERSE);
					animation_1.setRepeatCount((int)1);
					animation_1.start();
				}
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (prz) {
									// The sign key is accepted after an operator, on an empty
									// expression, or when no operand is in progress and no sign is
									// pending already.
									if (!statud.equals("") || MainFaile.getString("выражение", "").equals("") || (!koren2 && !skob)) {
										chislo = "-";
										skob = true;
										koren2 = false;
										q = false;
										// A pending operator (statud) is written into the
										// expression only when the next operand starts. This is
										// why pressing two operators in a row only replaces
										// statud.
										if (!statud.equals("")) {
											// Operator slots are chosen in the order group, root,
											// exponent, trig, top level. Digit slots below are
											// checked with the exponent first. Keep both orders in
											// step with the close handlers.
											if (skobm && !dk && !dd) {
												MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
												// Slot keys are prefix plus the whole-number index:
												// id_2 = 2.0 gives "з2". The cast to long drops the
												// ".0" that String.valueOf(double) would add.
												MainFaile.edit().putString("з".concat(String.valueOf((long)(id_2))), statud).commit();
												// Counters are stored as strings. They are parsed as
												// double, cast to long and incremented, so "3"
												// becomes "4". An empty or non-numeric value throws
												// NumberFormatException.
												MainFaile.edit().putString("кол_во12", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во12", "")) + 1))).commit();
												pls = true;
												statud = "";
												id_2++;
											}
											else {
												if (koren && !dd) {
													MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
													MainFaile.edit().putString("з_1".concat(String.valueOf((long)(id_2))), statud).commit();
													MainFaile.edit().putString("кол_во13", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во13", "")) + 1))).commit();
													pls = true;
													statud = "";
													id_2++;
												}
												else {
													if (stepen) {
														MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
														MainFaile.edit().putString("зс".concat(String.valueOf((long)(id_2))), statud).commit();
														MainFaile.edit().putString("кол_во14", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во14", "")) + 1))).commit();
														pls = true;
														statud = "";
														id_2++;
													}
													else {
														if (!sctaaa) {
															MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
															MainFaile.edit().putString("знак_синуса".concat(String.valueOf((long)(id_2))), statud).commit();
															MainFaile.edit().putString("кол_во15", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во15", "")) + 1))).commit();
															pls = true;
															statud = "";
															id_2++;
														}
														else {
															MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
															MainFaile.edit().putString("знак".concat(String.valueOf((long)(id_2))), statud).commit();
															MainFaile.edit().putString("кол_во", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во", "")) + 1))).commit();
															pls = true;
															statud = "";
															id_2++;
														}
													}
												}
											}
										}
										// Digits go to the innermost open context. stepen wins
										// because an exponent can be open inside a group, root or
										// trig argument.
										if (stepen) {
											MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(chislo)).commit();
											MainFaile.edit().putString("с".concat(String.valueOf((long)(id_2))), MainFaile.getString("с".concat(String.valueOf((long)(id_2))), "").concat(chislo)).commit();
											schet.setText(MainFaile.getString("выражение", ""));
										}
										else {
											if (skobm && !dk && !dd) {
												MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(chislo)).commit();
												MainFaile.edit().putString("ц".concat(String.valueOf((long)(id_2))), MainFaile.getString("ц".concat(String.valueOf((long)(id_2))), "").concat(chislo)).commit();
												schet.setText(MainFaile.getString("выражение", ""));
											}
											else {
												if (koren && !dd) {
													MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(chislo)).commit();
													MainFaile.edit().putString("ц_1".concat(String.valueOf((long)(id_2))), MainFaile.getString("ц_1".concat(String.valueOf((long)(id_2))), "").concat(chislo)).commit();
													schet.setText(MainFaile.getString("выражение", ""));
												}
												else {
													if (!sctaaa) {
														MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(chislo)).commit();
														MainFaile.edit().putString("цифра_синуса".concat(String.valueOf((long)(id_2))), MainFaile.getString("цифра_синуса".concat(String.valueOf((long)(id_2))), "").concat(chislo)).commit();
														schet.setText(MainFaile.getString("выражение", ""));
													}
													else {
														MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(chislo)).commit();
														MainFaile.edit().putString("цифра".concat(String.valueOf((long)(id_2))), MainFaile.getString("цифра".concat(String.valueOf((long)(id_2))), "").concat(chislo)).commit();
														schet.setText(MainFaile.getString("выражение", ""));
													}
												}
											}
										}
										// When razr is set, the display shows a closing ")" that
										// is not stored in the expression.
										if (razr) {
											pls = true;
											schet.setText(MainFaile.getString("выражение", "").concat(")"));
										}
										// The live result is recomputed only from the second input
										// onward. q becomes true after the first.
										if (q) {
											_otvetp();
										}
										q = true;
										_experience();
									}
								}
							}
						});
					}
				};
				_timer.schedule(timer, (int)(100));
				_anim_back();
			}
		});
		
		q6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q6);
					animation_1.setPropertyName("scaleX");
					animation_1.setFloatValues((float)(1), (float)(1.1d));
					animation_1.setDuration((int)(100));
					animation_1.setRepeatMode(ValueAnimator.REVERSE);
					animation_1.setRepeatCount((int)1);
					animation_1.start();
				}
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (prz) {
									chislo = "2";
									_one_points();
								}
							}
						});
					}
				};
				_timer.schedule(timer, (int)(100));
			}
		});
		
		q10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q10);
					animation_1.setPropertyName("scaleX");
					animation_1.setFloatValues((float)(1), (float)(1.1d));
					animation_1.setDuration((int)(100));
					animation_1.setRepeatMode(ValueAnimator.REVERSE);
					animation_1.setRepeatCount((int)1);
					animation_1.start();
				}
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (prz) {
									chislo = "5";
									_one_points();
								}
							}
						});
					}
				};
				_timer.schedule(timer, (int)(100));
			}
		});
		
		q15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q15);
					animation_1.setPropertyName("scaleX");
					animation_1.setFloatValues((float)(1), (float)(1.1d));
					animation_1.setDuration((int)(100));
					animation_1.setRepeatMode(ValueAnimator.REVERSE);
					animation_1.setRepeatCount((int)1);
					animation_1.start();
				}
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (prz) {
									chislo = "8";
									_one_points();
								}
							}
						});
					}
				};
				_timer.schedule(timer, (int)(100));
			}
		});
		
		q18.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q18);
					animation_1.setPropertyName("scaleX");
					animation_1.setFloatValues((float)(1), (float)(1.1d));
					animation_1.setDuration((int)(100));
					animation_1.setRepeatMode(ValueAnimator.REVERSE);
					animation_1.setRepeatCount((int)1);
					animation_1.start();
				}
				_anim_back();
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// A decimal point needs a started operand (pls), an expression
								// that is not empty and not just "-", and both tchk and txk set.
								// Clearing both afterwards refuses a second point in the same
								// number.
								if (prz && tchk && txk && !MainFaile.getString("выражение", "").equals("") && !MainFaile.getString("выражение", "").equals("-") && pls) {
									chislo = ".";
									_one_points();
									tchk = false;
									txk = false;
								}
							}
						});
					}
				};
				_timer.schedule(timer, (int)(100));
			}
		});
		
		q3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q3);
					animation_1.setPropertyName("scaleX");
					animation_1.setFloatValues((float)(1), (float)(1.1d));
					animation_1.setDuration((int)(100));
					animation_1.setRepeatMode(ValueAnimator.REVERSE);
					animation_1.setRepeatCount((int)1);
					animation_1.start();
				}
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Allowed right after a constant or bracket close (pi with dm), or
								// after a digit when no operator is pending.
								if ((pi && dm) || (prz && statud.equals("") && koren2)) {
									if (stepen) {
										MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("%")).commit();
										// Percent divides the current slot's number by 100, so
										// "50" is stored as "0.5", while the display just gains
										// "%". The slot must already hold a number or parseDouble
										// throws.
										MainFaile.edit().putString("с".concat(String.valueOf((long)(id_2))), String.valueOf(Double.parseDouble(MainFaile.getString("с".concat(String.valueOf((long)(id_2))), "")) / 100)).commit();
										schet.setText(MainFaile.getString("выражение", ""));
									}
									else {
										if (skobm && !dk && !dd) {
											MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("%")).commit();
											MainFaile.edit().putString("ц".concat(String.valueOf((long)(id_2))), String.valueOf(Double.parseDouble(MainFaile.getString("ц".concat(String.valueOf((long)(id_2))), "")) / 100)).commit();
											schet.setText(MainFaile.getString("выражение", ""));
										}
										else {
											if (koren && !dd) {
												MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("%")).commit();
												MainFaile.edit().putString("ц_1".concat(String.valueOf((long)(id_2))), String.valueOf(Double.parseDouble(MainFaile.getString("ц_1".concat(String.valueOf((long)(id_2))), "")) / 100)).commit();
												schet.setText(MainFaile.getString("выражение", ""));
											}
											else {
												if (!sctaaa) {
													MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("%")).commit();
													MainFaile.edit().putString("цифра_синуса".concat(String.valueOf((long)(id_2))), String.valueOf(Double.parseDouble(MainFaile.getString("цифра_синуса".concat(String.valueOf((long)(id_2))), "")) / 100)).commit();
													schet.setText(MainFaile.getString("выражение", ""));
												}
												else {
													MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("%")).commit();
													MainFaile.edit().putString("цифра".concat(String.valueOf((long)(id_2))), String.valueOf(Double.parseDouble(MainFaile.getString("цифра".concat(String.valueOf((long)(id_2))), "")) / 100)).commit();
													schet.setText(MainFaile.getString("выражение", ""));
												}
											}
										}
									}
									schet.setText(MainFaile.getString("выражение", ""));
									// Clearing prz blocks further digits after "%" until an
									// operator is pressed.
									prz = false;
									chis = false;
									pi = false;
									dm = false;
									_otvetp();
								}
							}
						});
					}
				};
				_timer.schedule(timer, (int)(100));
				_anim_back();
			}
		});
		
		q7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q7);
					animation_1.setPropertyName("scaleX");
					animation_1.setFloatValues((float)(1), (float)(1.1d));
					animation_1.setDuration((int)(100));
					animation_1.setRepeatMode(ValueAnimator.REVERSE);
					animation_1.setRepeatCount((int)1);
					animation_1.start();
				}
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (prz) {
									chislo = "3";
									_one_points();
								}
							}
						});
					}
				};
				_timer.schedule(timer, (int)(100));
			}
		});
		
		q11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q11);
					animation_1.setPropertyName("scaleX");
					animation_1.setFloatValues((float)(1), (float)(1.1d));
					animation_1.setDuration((int)(100));
					animation_1.setRepeatMode(ValueAnimator.REVERSE);
					animation_1.setRepeatCount((int)1);
					animation_1.start();
				}
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (prz) {
									chislo = "6";
									_one_points();
								}
							}
						});
					}
				};
				_timer.schedule(timer, (int)(100));
			}
		});
		
		q16.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q16);
					animation_1.setPropertyName("scaleX");
					animation_1.setFloatValues((float)(1), (float)(1.1d));
					animation_1.setDuration((int)(100));
					animation_1.setRepeatMode(ValueAnimator.REVERSE);
					animation_1.setRepeatCount((int)1);
					animation_1.start();
				}
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (prz) {
									chislo = "9";
									_one_points();
								}
							}
						});
					}
				};
				_timer.schedule(timer, (int)(100));
			}
		});
		
		q19.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q19);
					animation_1.setPropertyName("scaleX");
					animation_1.setFloatValues((float)(1), (float)(1.1d));
					animation_1.setDuration((int)(100));
					animation_1.setRepeatMode(ValueAnimator.REVERSE);
					animation_1.setRepeatCount((int)1);
					animation_1.start();
				}
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (pls && !MainFaile.getString("выражение", "").equals("") && tchk && koren2 && !MainFaile.getString("выражение", "").equals("-")) {
									if (MainFaile.getString("журнал", "").equals("да")) {
										// The journal counter is incremented before writing, so
										// entries are numbered from 1. "0" becomes "1", and the
										// expression is stored under "выр1".
										MainFaile.edit().putString("кол_во_журнал", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во_журнал", "")) + 1))).commit();
										MainFaile.edit().putString("выр".concat(MainFaile.getString("кол_во_журнал", "")), MainFaile.getString("выражение", "")).commit();
										MainFaile.edit().putString("отв".concat(MainFaile.getString("кол_во_журнал", "")), MainFaile.getString("ответ", "")).commit();
										MainFaile.edit().putString("дат".concat(MainFaile.getString("кол_во_журнал", "")), new SimpleDateFormat("mm.HH.dd.MM").format(datal.getTime())).commit();
									}
									_otvetp();
									// The answer is copied to "ответус" before _clear() so it can
									// seed the next expression afterwards.
									MainFaile.edit().putString("ответус", MainFaile.getString("ответ", "")).commit();
									_clear();
									koren2 = true;
									txk = false;
									// The result becomes the first top-level operand, so the next
									// operator continues from it.
									MainFaile.edit().putString("цифра".concat(MainFaile.getString("кол_во", "")), MainFaile.getString("ответус", "")).commit();
									MainFaile.edit().putString("выражение", MainFaile.getString("ответус", "")).commit();
									if (MainFaile.getString("анимация", "").equals("да")) {
										animation_6.setTarget(vivod);
										animation_6.setPropertyName("translationY");
										animation_6.setFloatValues((float)(0), (float)(0 - SketchwareUtil.getDip(getApplicationContext(), (int)(50))));
										animation_6.setDuration((int)(200));
										animation_6.setRepeatCount((int)1);
										animation_6.setRepeatMode(ValueAnimator.REVERSE);
										animation_6.start();
										animation_7.setTarget(vivod);
										animation_7.setPropertyName("alpha");
										animation_7.setFloatValues((float)(1), (float)(0));
										animation_7.setDuration((int)(200));
										animation_7.setRepeatCount((int)1);
										animation_7.setRepeatMode(ValueAnimator.REVERSE);
										animation_7.start();
										animation_8.setTarget(schet);
										animation_8.setPropertyName("alpha");
										animation_8.setFloatValues((float)(1), (float)(0));
										animation_8.setDuration((int)(200));
										animation_8.setRepeatCount((int)1);
										animation_8.setRepeatMode(ValueAnimator.REVERSE);
										animation_8.start();
										timer = new TimerTask() {
											@Override
											public void run() {
												runOnUiThread(new Runnable() {
													@Override
													public void run() {
														// Parsing and reprinting normalises the shown
														// result, so "5" is displayed as "5.0". It throws if
														// the stored expression is not a plain number.
														schet.setText(String.valueOf(Double.parseDouble(MainFaile.getString("выражение", ""))));
														vivod.setText("");
														_otvetp();
													}
												});
											}
										};
										// The 200 ms delay matches the fade-out half of the alpha
										// animation, so the text changes while the view is
										// invisible.
										_timer.schedule(timer, (int)(200));
									}
									else {
										schet.setText(String.valueOf(Double.parseDouble(MainFaile.getString("выражение", ""))));
										vivod.setText("");
										_otvetp();
									}
									_text_changr();
								}
							}
						});
					}
				};
				_timer.schedule(timer, (int)(100));
			}
		});
		
		q4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q4);
					animation_1.setPropertyName("scaleX");
					animation_1.setFloatValues((float)(1), (float)(1.1d));
					animation_1.setDuration((int)(100));
					animation_1.setRepeatMode(ValueAnimator.REVERSE);
					animation_1.setRepeatCount((int)1);
					animation_1.start();
				}
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (!MainFaile.getString("выражение", "").equals("") && !MainFaile.getString("выражение", "").equals("-") && tchk && koren2) {
									// The operator is held in statud and not yet added to the
									// expression. The display shows it appended.
									statud = "÷";
									vivod.setText("");
									pls = false;
									resh = true;
									razr = false;
									// prz enables digit keys for the next operand.
									prz = true;
									chis = false;
									_plya();
									schet.setText(MainFaile.getString("выражение", "").concat(statud));
								}
							}
						});
					}
				};
				_timer.schedule(timer, (int)(100));
				_anim_back();
			}
		});
		
		q8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q8);
					animation_1.setPropertyName("scaleX");
					animation_1.setFloatValues((float)(1), (float)(1.1d));
					animation_1.setDuration((int)(100));
					animation_1.setRepeatMode(ValueAnimator.REVERSE);
					animation_1.setRepeatCount((int)1);
					animation_1.start();
				}
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (!MainFaile.getString("выражение", "").equals("") && !MainFaile.getString("выражение", "").equals("-") && tchk && koren2) {
									statud = "×";
									vivod.setText("");
									pls = false;
									resh = true;
									razr = false;
									prz = true;
									chis = false;
									_plya();
									schet.setText(MainFaile.getString("выражение", "").concat(statud));
								}
							}
						});
					}
				};
				_timer.schedule(timer, (int)(100));
				_anim_back();
			}
		});
		
		q12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q12);
					animation_1.setPropertyName("scaleX");
					animation_1.setFloatValues((float)(1), (float)(1.1d));
					animation_1.setDuration((int)(100));
					animation_1.setRepeatMode(ValueAnimator.REVERSE);
					animation_1.setRepeatCount((int)1);
					animation_1.start();
				}
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (!MainFaile.getString("выражение", "").equals("")) {
									if (!MainFaile.getString("выражение", "").equals("-") && tchk && koren2) {
										statud = "-";
										vivod.setText("");
										pls = false;
										resh = true;
										razr = false;
										prz = true;
										chis = false;
										_plya();
										schet.setText(MainFaile.getString("выражение", "").concat(statud));
									}
								}
								else {
									// Pressing "-" on an empty expression starts a negative first
									// number. The "-" is stored in the current top-level slot, and
									// digits are appended to it.
									MainFaile.edit().putString("выражение", "-").commit();
									MainFaile.edit().putString("цифра".concat(String.valueOf((long)(id_2))), "-").commit();
									schet.setText(MainFaile.getString("выражение", "").concat(statud));
								}
							}
						});
					}
				};
				_timer.schedule(timer, (int)(100));
				_anim_back();
			}
		});
		
		q20.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q20);
					animation_1.setPropertyName("scaleX");
					animation_1.setFloatValues((float)(1), (float)(1.1d));
					animation_1.setDuration((int)(100));
					animation_1.setRepeatMode(ValueAnimator.REVERSE);
					animation_1.setRepeatCount((int)1);
					animation_1.start();
				}
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (!MainFaile.getString("выражение", "").equals("") && !MainFaile.getString("выражение", "").equals("-") && tchk && koren2) {
									statud = "+";
									vivod.setText("");
									pls = false;
									resh = true;
									razr = false;
									prz = true;
									chis = false;
									_plya();
									schet.setText(MainFaile.getString("выражение", "").concat(statud));
								}
							}
						});
					}
				};
				_timer.schedule(timer, (int)(100));
				_anim_back();
			}
		});
		
		linear9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// anim chooses whether the panel is hidden or shown.
				if (anim) {
					_anim_back();
				}
				else {
					_anim_start();
				}
			}
		});
		
		imageview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		q21.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				animation_1.setTarget(q21);
				animation_1.setPropertyName("scaleX");
				animation_1.setFloatValues((float)(1), (float)(1.1d));
				animation_1.setDuration((int)(100));
				animation_1.setRepeatMode(ValueAnimator.REVERSE);
				animation_1.setRepeatCount((int)1);
				animation_1.start();
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// A root can be opened only outside an exponent or another root,
								// and when chis is false.
								if (!stepen) {
									if (!koren) {
										if (!chis) {
											if (skob) {
												skob = false;
											}
											if (!statud.equals("")) {
												if (skobm) {
													MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
													MainFaile.edit().putString("з".concat(String.valueOf((long)(id_2))), statud).commit();
													MainFaile.edit().putString("кол_во12", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во12", "")) + 1))).commit();
													pls = true;
													statud = "";
													id_2++;
													id_star = id_2;
												}
												else {
													if (koren) {
														MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
														MainFaile.edit().putString("з_1".concat(String.valueOf((long)(id_2))), statud).commit();
														MainFaile.edit().putString("кол_во13", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во13", "")) + 1))).commit();
														pls = true;
														statud = "";
														id_2++;
													}
													else {
														MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
														MainFaile.edit().putString("знак".concat(String.valueOf((long)(id_2))), statud).commit();
														MainFaile.edit().putString("кол_во", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во", "")) + 1))).commit();
														pls = true;
														statud = "";
														id_2++;
													}
												}
											}
											// Opening a root starts its own slot numbering at 1.
											// The outer position is kept in id_star.
											MainFaile.edit().putString("кол_во13", "1").commit();
											MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("√(")).commit();
											schet.setText(MainFaile.getString("выражение", ""));
											koren = true;
											koren2 = false;
											id_star = id_2;
											id_2 = 1;
											// dk records that the root was opened inside a "("
											// group, and dlm that it was opened inside a trig
											// argument. The close handler uses them to put the
											// result back in the right slot.
											if (skobm && !dk) {
												dk = true;
											}
											if (!sctaaa && !dlm) {
												dlm = true;
											}
										}
									}
								}
							}
						});
					}
				};
				_timer.schedule(timer, (int)(100));
			}
		});
		
		q22.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				animation_1.setTarget(q22);
				animation_1.setPropertyName("scaleX");
				animation_1.setFloatValues((float)(1), (float)(1.1d));
				animation_1.setDuration((int)(100));
				animation_1.setRepeatMode(ValueAnimator.REVERSE);
				animation_1.setRepeatCount((int)1);
				animation_1.start();
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Constants are accepted once per operand (pi) and only where an
								// operand may start.
								if (txk && !pi && ((MainFaile.getString("выражение", "").equals("") || !statud.equals("")) || MainFaile.getString("выражение", "").equals("-") || (prz && tchk) || (koren && !koren2))) {
									pi = true;
									// The slot gets the numeric value "3.141592653589793" while
									// the display shows "π".
									chislo = String.valueOf(3.14159265358979323846d);
									if (!tchk) {
										tchk = true;
									}
									if (!statud.equals("")) {
										if (skobm && !dk && !dd) {
											MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
											MainFaile.edit().putString("з".concat(String.valueOf((long)(id_2))), statud).commit();
											MainFaile.edit().putString("кол_во12", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во12", "")) + 1))).commit();
											pls = true;
											statud = "";
											id_2++;
										}
										else {
											if (koren && !dd) {
												MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
												MainFaile.edit().putString("з_1".concat(String.valueOf((long)(id_2))), statud).commit();
												MainFaile.edit().putString("кол_во13", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во13", "")) + 1))).commit();
												pls = true;
												statud = "";
												id_2++;
											}
											else {
												if (stepen) {
													MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
													MainFaile.edit().putString("зс".concat(String.valueOf((long)(id_2))), statud).commit();
													MainFaile.edit().putString("кол_во14", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во14", "")) + 1))).commit();
													pls = true;
													statud = "";
													id_2++;
												}
												else {
													if (!sctaaa) {
														MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
														MainFaile.edit().putString("знак_синуса".concat(String.valueOf((long)(id_2))), statud).commit();
														MainFaile.edit().putString("кол_во15", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во15", "")) + 1))).commit();
														pls = true;
														statud = "";
														id_2++;
													}
													else {
														MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
														MainFaile.edit().putString("знак".concat(String.valueOf((long)(id_2))), statud).commit();
														MainFaile.edit().putString("кол_во", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во", "")) + 1))).commit();
														pls = true;
														statud = "";
														id_2++;
													}
												}
											}
										}
									}
									if (stepen) {
										MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("π")).commit();
										MainFaile.edit().putString("с".concat(String.valueOf((long)(id_2))), MainFaile.getString("с".concat(String.valueOf((long)(id_2))), "").concat(chislo)).commit();
										schet.setText(MainFaile.getString("выражение", ""));
									}
									else {
										if (skobm && !dk && !dd) {
											MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("π")).commit();
											MainFaile.edit().putString("ц".concat(String.valueOf((long)(id_2))), MainFaile.getString("ц".concat(String.valueOf((long)(id_2))), "").concat(chislo)).commit();
											schet.setText(MainFaile.getString("выражение", ""));
										}
										else {
											if (koren && !dd) {
												MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("π")).commit();
												MainFaile.edit().putString("ц_1".concat(String.valueOf((long)(id_2))), MainFaile.getString("ц_1".concat(String.valueOf((long)(id_2))), "").concat(chislo)).commit();
												schet.setText(MainFaile.getString("выражение", ""));
											}
											else {
												if (!sctaaa) {
													MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("π")).commit();
													MainFaile.edit().putString("цифра_синуса".concat(String.valueOf((long)(id_2))), MainFaile.getString("цифра_синуса".concat(String.valueOf((long)(id_2))), "").concat(chislo)).commit();
													schet.setText(MainFaile.getString("выражение", ""));
												}
												else {
													MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("π")).commit();
													MainFaile.edit().putString("цифра".concat(String.valueOf((long)(id_2))), MainFaile.getString("цифра".concat(String.valueOf((long)(id_2))), "").concat(chislo)).commit();
													schet.setText(MainFaile.getString("выражение", ""));
												}
											}
										}
									}
									if (razr) {
										pls = true;
										schet.setText(MainFaile.getString("выражение", "").concat(")"));
									}
									if (q) {
										_otvetp();
									}
									q = true;
									txk = false;
								}
							}
						});
					}
				};
				_timer.schedule(timer, (int)(100));
			}
		});
		
		q23.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				animation_1.setTarget(q23);
				animation_1.setPropertyName("scaleX");
				animation_1.setFloatValues((float)(1), (float)(1.1d));
				animation_1.setDuration((int)(100));
				animation_1.setRepeatMode(ValueAnimator.REVERSE);
				animation_1.setRepeatCount((int)1);
				animation_1.start();
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (!stepen) {
									// A power needs a non-empty expression, no pending operator
									// and a finished operand (tchk, pls, koren2).
									if (!MainFaile.getString("выражение", "").equals("")) {
										if (statud.equals("")) {
											if (tchk) {
												if (pls) {
													if (koren2) {
														if (skob) {
															skob = false;
														}
														// Writes "^(" and starts exponent slots at 1. The
														// base stays in the slot that was current before,
														// and the ")" handler reads it from there.
														MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("^")).commit();
														MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("(")).commit();
														MainFaile.edit().putString("кол_во14", "1").commit();
														schet.setText(MainFaile.getString("выражение", ""));
														id_2 = 1;
														chis = false;
														stepen = true;
														prz = true;
														koren2 = false;
														if (pi) {
															pi = false;
															prz = true;
														}
														if (skobm && !dk) {
															dk = true;
														}
														if (koren && !dd) {
															dd = true;
														}
														if (!sctaaa && !dlm) {
															dlm = true;
														}
													}
												}
											}
										}
									}
								}
							}
						});
					}
				};
				_timer.schedule(timer, (int)(100));
			}
		});
		
		q24.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				animation_1.setTarget(q24);
				animation_1.setPropertyName("scaleX");
				animation_1.setFloatValues((float)(1), (float)(1.1d));
				animation_1.setDuration((int)(100));
				animation_1.setRepeatMode(ValueAnimator.REVERSE);
				animation_1.setRepeatCount((int)1);
				animation_1.start();
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (txk && !pi && ((MainFaile.getString("выражение", "").equals("") || !statud.equals("")) || MainFaile.getString("выражение", "").equals("-") || (prz && tchk) || (koren && !koren2))) {
									pi = true;
									chislo = String.valueOf(2.71828182845904523536d);
									if (!tchk) {
										tchk = true;
									}
									if (!statud.equals("")) {
										if (skobm && !dk && !dd) {
											MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
											MainFaile.edit().putString("з".concat(String.valueOf((long)(id_2))), statud).commit();
											MainFaile.edit().putString("кол_во12", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во12", "")) + 1))).commit();
											pls = true;
											statud = "";
											id_2++;
										}
										else {
											if (koren && !dd) {
												MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
												MainFaile.edit().putString("з_1".concat(String.valueOf((long)(id_2))), statud).commit();
												MainFaile.edit().putString("кол_во13", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во13", "")) + 1))).commit();
												pls = true;
												statud = "";
												id_2++;
											}
											else {
												if (stepen) {
													MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
													MainFaile.edit().putString("зс".concat(String.valueOf((long)(id_2))), statud).commit();
													MainFaile.edit().putString("кол_во14", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во14", "")) + 1))).commit();
													pls = true;
													statud = "";
													id_2++;
												}
												else {
													if (!sctaaa) {
														MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
														MainFaile.edit().putString("знак_синуса".concat(String.valueOf((long)(id_2))), statud).commit();
														MainFaile.edit().putString("кол_во15", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во15", "")) + 1))).commit();
														pls = true;
														statud = "";
														id_2++;
													}
													else {
														MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
														MainFaile.edit().putString("знак".concat(String.valueOf((long)(id_2))), statud).commit();
														MainFaile.edit().putString("кол_во", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во", "")) + 1))).commit();
														pls = true;
														statud = "";
														id_2++;
													}
												}
											}
										}
									}
									if (stepen) {
										MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("e")).commit();
										MainFaile.edit().putString("с".concat(String.valueOf((long)(id_2))), MainFaile.getString("с".concat(String.valueOf((long)(id_2))), "").concat(chislo)).commit();
										schet.setText(MainFaile.getString("выражение", ""));
									}
									else {
										if (skobm && !dk && !dd) {
											MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("e")).commit();
											MainFaile.edit().putString("ц".concat(String.valueOf((long)(id_2))), MainFaile.getString("ц".concat(String.valueOf((long)(id_2))), "").concat(chislo)).commit();
											schet.setText(MainFaile.getString("выражение", ""));
										}
										else {
											if (koren && !dd) {
												MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("e")).commit();
												MainFaile.edit().putString("ц_1".concat(String.valueOf((long)(id_2))), MainFaile.getString("ц_1".concat(String.valueOf((long)(id_2))), "").concat(chislo)).commit();
												schet.setText(MainFaile.getString("выражение", ""));
											}
											else {
												if (!sctaaa) {
													MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("e")).commit();
													MainFaile.edit().putString("цифра_синуса".concat(String.valueOf((long)(id_2))), MainFaile.getString("цифра_синуса".concat(String.valueOf((long)(id_2))), "").concat(chislo)).commit();
													schet.setText(MainFaile.getString("выражение", ""));
												}
												else {
													MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("e")).commit();
													MainFaile.edit().putString("цифра".concat(String.valueOf((long)(id_2))), MainFaile.getString("цифра".concat(String.valueOf((long)(id_2))), "").concat(chislo)).commit();
													schet.setText(MainFaile.getString("выражение", ""));
												}
											}
										}
									}
									if (razr) {
										pls = true;
										schet.setText(MainFaile.getString("выражение", "").concat(")"));
									}
									if (q) {
										_otvetp();
									}
									q = true;
									txk = false;
								}
							}
						});
					}
				};
				_timer.schedule(timer, (int)(100));
			}
		});
		
		q26.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				animation_1.setTarget(q26);
				animation_1.setPropertyName("scaleX");
				animation_1.setFloatValues((float)(1), (float)(1.1d));
				animation_1.setDuration((int)(100));
				animation_1.setRepeatMode(ValueAnimator.REVERSE);
				animation_1.setRepeatCount((int)1);
				animation_1.start();
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (!stepen) {
									// Trig keys are accepted only when no trig argument is already
									// open (sctaaa true) and not inside an exponent.
									if (sctaaa) {
										if (!chis) {
											if (skob) {
												// This handles a lone "-" before the function. A "1"
												// is appended to the slot ("-" becomes "-1") and "×"
												// is recorded, so the result is multiplied by -1.
												if (stepen) {
													MainFaile.edit().putString("с".concat(String.valueOf((long)(id_2))), MainFaile.getString("с".concat(String.valueOf((long)(id_2))), "").concat("1")).commit();
												}
												else {
													if (skobm && !dk && !dd) {
														MainFaile.edit().putString("ц".concat(String.valueOf((long)(id_2))), MainFaile.getString("ц".concat(String.valueOf((long)(id_2))), "").concat("1")).commit();
													}
													else {
														if (koren && !dd) {
															MainFaile.edit().putString("ц_1".concat(String.valueOf((long)(id_2))), MainFaile.getString("ц_1".concat(String.valueOf((long)(id_2))), "").concat("1")).commit();
														}
														else {
															if (!sctaaa) {
																MainFaile.edit().putString("цифра_синуса".concat(String.valueOf((long)(id_2))), MainFaile.getString("цифра_синуса".concat(String.valueOf((long)(id_2))), "").concat("1")).commit();
															}
															else {
																MainFaile.edit().putString("цифра".concat(String.valueOf((long)(id_2))), MainFaile.getString("цифра".concat(String.valueOf((long)(id_2))), "").concat("1")).commit();
															}
														}
													}
													skob = false;
												}
												if (skobm && !dk && !dd) {
													MainFaile.edit().putString("з".concat(String.valueOf((long)(id_2))), "×").commit();
													MainFaile.edit().putString("кол_во12", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во12", "")) + 1))).commit();
												}
												else {
													if (koren && !dd) {
														MainFaile.edit().putString("з_1".concat(String.valueOf((long)(id_2))), "×").commit();
														MainFaile.edit().putString("кол_во13", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во13", "")) + 1))).commit();
													}
													else {
														if (stepen) {
															MainFaile.edit().putString("зс".concat(String.valueOf((long)(id_2))), "×").commit();
															MainFaile.edit().putString("кол_во14", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во14", "")) + 1))).commit();
														}
														else {
															if (!sctaaa) {
																MainFaile.edit().putString("знак_синуса".concat(String.valueOf((long)(id_2))), "×").commit();
																MainFaile.edit().putString("кол_во15", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во15", "")) + 1))).commit();
															}
															else {
																MainFaile.edit().putString("знак".concat(String.valueOf((long)(id_2))), "×").commit();
																MainFaile.edit().putString("кол_во", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во", "")) + 1))).commit();
															}
														}
													}
												}
											}
											if (!statud.equals("")) {
												if (skobm) {
													MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
													MainFaile.edit().putString("з".concat(String.valueOf((long)(id_2))), statud).commit();
													MainFaile.edit().putString("кол_во12", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во12", "")) + 1))).commit();
													pls = true;
													statud = "";
													id_2++;
													id_star = id_2;
												}
												else {
													if (koren) {
														MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
														MainFaile.edit().putString("з_1".concat(String.valueOf((long)(id_2))), statud).commit();
														MainFaile.edit().putString("кол_во13", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во13", "")) + 1))).commit();
														pls = true;
														statud = "";
														id_2++;
													}
													else {
														MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
														MainFaile.edit().putString("знак".concat(String.valueOf((long)(id_2))), statud).commit();
														MainFaile.edit().putString("кол_во", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во", "")) + 1))).commit();
														pls = true;
														statud = "";
														id_2++;
													}
												}
											}
											sctaaa = false;
											koren2 = false;
											sin = false;
											cos = false;
											tan = false;
											arcsin = false;
											arccos = false;
											arctan = false;
											// kl chooses between the plain and the inverse
											// function. q29 sets it together with the button
											// labels.
											if (kl) {
												sin = true;
												MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("sin(")).commit();
												schet.setText(MainFaile.getString("выражение", "").concat(")"));
												vivod.setText("");
											}
											else {
												arcsin = true;
												MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("arcsin(")).commit();
												schet.setText(MainFaile.getString("выражение", "").concat(")"));
												vivod.setText("");
											}
											// Trig argument slots start at 1. Setting dk/dd
											// records the enclosing group or root for the close
											// handler.
											MainFaile.edit().putString("кол_во15", "1").commit();
											id_2 = 1;
											if (skobm && !dk) {
												dk = true;
											}
											if (koren) {
												dd = true;
											}
										}
									}
								}
							}
						});
					}
				};
				_timer.schedule(timer, (int)(100));
			}
		});
		
		q27.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				animation_1.setTarget(q27);
				animation_1.setPropertyName("scaleX");
				animation_1.setFloatValues((float)(1), (float)(1.1d));
				animation_1.setDuration((int)(100));
				animation_1.setRepeatMode(ValueAnimator.REVERSE);
				animation_1.setRepeatCount((int)1);
				animation_1.start();
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (!stepen) {
									if (sctaaa) {
										if (!chis) {
											if (skob) {
												if (stepen) {
													MainFaile.edit().putString("с".concat(String.valueOf((long)(id_2))), MainFaile.getString("с".concat(String.valueOf((long)(id_2))), "").concat("1")).commit();
												}
												else {
													if (skobm && !dk && !dd) {
														MainFaile.edit().putString("ц".concat(String.valueOf((long)(id_2))), MainFaile.getString("ц".concat(String.valueOf((long)(id_2))), "").concat("1")).commit();
													}
													else {
														if (koren && !dd) {
															MainFaile.edit().putString("ц_1".concat(String.valueOf((long)(id_2))), MainFaile.getString("ц_1".concat(String.valueOf((long)(id_2))), "").concat("1")).commit();
														}
														else {
															if (!sctaaa) {
																MainFaile.edit().putString("цифра_синуса".concat(String.valueOf((long)(id_2))), MainFaile.getString("цифра_синуса".concat(String.valueOf((long)(id_2))), "").concat("1")).commit();
															}
															else {
																MainFaile.edit().putString("цифра".concat(String.valueOf((long)(id_2))), MainFaile.getString("цифра".concat(String.valueOf((long)(id_2))), "").concat("1")).commit();
															}
														}
													}
													skob = false;
												}
												if (skobm && !dk && !dd) {
													MainFaile.edit().putString("з".concat(String.valueOf((long)(id_2))), "×").commit();
													MainFaile.edit().putString("кол_во12", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во12", "")) + 1))).commit();
												}
												else {
													if (koren && !dd) {
														MainFaile.edit().putString("з_1".concat(String.valueOf((long)(id_2))), "×").commit();
														MainFaile.edit().putString("кол_во13", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во13", "")) + 1))).commit();
													}
													else {
														if (stepen) {
															MainFaile.edit().putString("зс".concat(String.valueOf((long)(id_2))), "×").commit();
															MainFaile.edit().putString("кол_во14", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во14", "")) + 1))).commit();
														}
														else {
															if (!sctaaa) {
																MainFaile.edit().putString("знак_синуса".concat(String.valueOf((long)(id_2))), "×").commit();
																MainFaile.edit().putString("кол_во15", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во15", "")) + 1))).commit();
															}
															else {
																MainFaile.edit().putString("знак".concat(String.valueOf((long)(id_2))), "×").commit();
																MainFaile.edit().putString("кол_во", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во", "")) + 1))).commit();
															}
														}
													}
												}
											}
											if (!statud.equals("")) {
												if (skobm) {
													MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
													MainFaile.edit().putString("з".concat(String.valueOf((long)(id_2))), statud).commit();
													MainFaile.edit().putString("кол_во12", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во12", "")) + 1))).commit();
													pls = true;
													statud = "";
													id_2++;
													id_star = id_2;
												}
												else {
													if (koren) {
														MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
														MainFaile.edit().putString("з_1".concat(String.valueOf((long)(id_2))), statud).commit();
														MainFaile.edit().putString("кол_во13", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во13", "")) + 1))).commit();
														pls = true;
														statud = "";
														id_2++;
													}
													else {
														MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
														MainFaile.edit().putString("знак".concat(String.valueOf((long)(id_2))), statud).commit();
														MainFaile.edit().putString("кол_во", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во", "")) + 1))).commit();
														pls = true;
														statud = "";
														id_2++;
													}
												}
											}
											sctaaa = false;
											koren2 = false;
											sin = false;
											cos = false;
											tan = false;
											arcsin = false;
											arccos = false;
											arctan = false;
											if (kl) {
												cos = true;
												MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("cos(")).commit();
												schet.setText(MainFaile.getString("выражение", "").concat(")"));
												vivod.setText("");
											}
											else {
												arccos = true;
												MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("arccos(")).commit();
												schet.setText(MainFaile.getString("выражение", "").concat(")"));
												vivod.setText("");
											}
											MainFaile.edit().putString("кол_во15", "1").commit();
											id_2 = 1;
											if (skobm && !dk) {
												dk = true;
											}
											if (koren) {
												dd = true;
											}
										}
									}
								}
							}
						});
					}
				};
				_timer.schedule(timer, (int)(100));
			}
		});
		
		q28.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				animation_1.setTarget(q28);
				animation_1.setPropertyName("scaleX");
				animation_1.setFloatValues((float)(1), (float)(1.1d));
				animation_1.setDuration((int)(100));
				animation_1.setRepeatMode(ValueAnimator.REVERSE);
				animation_1.setRepeatCount((int)1);
				animation_1.start();
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (!stepen) {
									if (sctaaa) {
										if (!chis) {
											if (skob) {
												if (stepen) {
													MainFaile.edit().putString("с".concat(String.valueOf((long)(id_2))), MainFaile.getString("с".concat(String.valueOf((long)(id_2))), "").concat("1")).commit();
												}
												else {
													if (skobm && !dk && !dd) {
														MainFaile.edit().putString("ц".concat(String.valueOf((long)(id_2))), MainFaile.getString("ц".concat(String.valueOf((long)(id_2))), "").concat("1")).commit();
													}
													else {
														if (koren && !dd) {
															MainFaile.edit().putString("ц_1".concat(String.valueOf((long)(id_2))), MainFaile.getString("ц_1".concat(String.valueOf((long)(id_2))), "").concat("1")).commit();
														}
														else {
															if (!sctaaa) {
																MainFaile.edit().putString("цифра_синуса".concat(String.valueOf((long)(id_2))), MainFaile.getString("цифра_синуса".concat(String.valueOf((long)(id_2))), "").concat("1")).commit();
															}
															else {
																MainFaile.edit().putString("цифра".concat(String.valueOf((long)(id_2))), MainFaile.getString("цифра".concat(String.valueOf((long)(id_2))), "").concat("1")).commit();
															}
														}
													}
													skob = false;
												}
												if (skobm && !dk && !dd) {
													MainFaile.edit().putString("з".concat(String.valueOf((long)(id_2))), "×").commit();
													MainFaile.edit().putString("кол_во12", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во12", "")) + 1))).commit();
												}
												else {
													if (koren && !dd) {
														MainFaile.edit().putString("з_1".concat(String.valueOf((long)(id_2))), "×").commit();
														MainFaile.edit().putString("кол_во13", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во13", "")) + 1))).commit();
													}
													else {
														if (stepen) {
															MainFaile.edit().putString("зс".concat(String.valueOf((long)(id_2))), "×").commit();
															MainFaile.edit().putString("кол_во14", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во14", "")) + 1))).commit();
														}
														else {
															if (!sctaaa) {
																MainFaile.edit().putString("знак_синуса".concat(String.valueOf((long)(id_2))), "×").commit();
																MainFaile.edit().putString("кол_во15", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во15", "")) + 1))).commit();
															}
															else {
																MainFaile.edit().putString("знак".concat(String.valueOf((long)(id_2))), "×").commit();
																MainFaile.edit().putString("кол_во", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во", "")) + 1))).commit();
															}
														}
													}
												}
											}
											if (!statud.equals("")) {
												if (skobm) {
													MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
													MainFaile.edit().putString("з".concat(String.valueOf((long)(id_2))), statud).commit();
													MainFaile.edit().putString("кол_во12", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во12", "")) + 1))).commit();
													pls = true;
													statud = "";
													id_2++;
													id_star = id_2;
												}
												else {
													if (koren) {
														MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
														MainFaile.edit().putString("з_1".concat(String.valueOf((long)(id_2))), statud).commit();
														MainFaile.edit().putString("кол_во13", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во13", "")) + 1))).commit();
														pls = true;
														statud = "";
														id_2++;
													}
													else {
														MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
														MainFaile.edit().putString("знак".concat(String.valueOf((long)(id_2))), statud).commit();
														MainFaile.edit().putString("кол_во", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во", "")) + 1))).commit();
														pls = true;
														statud = "";
														id_2++;
													}
												}
											}
											sctaaa = false;
											koren2 = false;
											sin = false;
											cos = false;
											tan = false;
											arcsin = false;
											arccos = false;
											arctan = false;
											if (kl) {
												tan = true;
												MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("tan(")).commit();
												schet.setText(MainFaile.getString("выражение", "").concat(")"));
												vivod.setText("");
											}
											else {
												arctan = true;
												MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("arctan(")).commit();
												schet.setText(MainFaile.getString("выражение", "").concat(")"));
												vivod.setText("");
											}
											MainFaile.edit().putString("кол_во15", "1").commit();
											id_2 = 1;
											if (skobm && !dk) {
												dk = true;
											}
											if (koren) {
												dd = true;
											}
										}
									}
								}
							}
						});
					}
				};
				_timer.schedule(timer, (int)(100));
			}
		});
		
		q29.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				animation_1.setTarget(q29);
				animation_1.setPropertyName("scaleX");
				animation_1.setFloatValues((float)(1), (float)(1.1d));
				animation_1.setDuration((int)(100));
				animation_1.setRepeatMode(ValueAnimator.REVERSE);
				animation_1.setRepeatCount((int)1);
				animation_1.start();
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Flips the trig buttons. Each one fades out and narrows in turn,
								// 100 ms apart. Then each returns with its new label, 100 ms
								// apart.
								animation_4.setTarget(q26);
								animation_4.setPropertyName("alpha");
								animation_4.setFloatValues((float)(1), (float)(0));
								animation_4.setDuration((int)(100));
								animation_4.start();
								animation_5.setTarget(q26);
								animation_5.setPropertyName("scaleX");
								animation_5.setFloatValues((float)(1), (float)(0.5d));
								animation_5.setDuration((int)(100));
								animation_5.start();
								timer = new TimerTask() {
									@Override
									public void run() {
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												q26.setVisibility(View.INVISIBLE);
												animation_4.setTarget(q27);
												animation_4.setPropertyName("alpha");
												animation_4.setFloatValues((float)(1), (float)(0));
												animation_4.setDuration((int)(100));
												animation_4.start();
												animation_5.setTarget(q27);
												animation_5.setPropertyName("scaleX");
												animation_5.setFloatValues((float)(1), (float)(0.5d));
												animation_5.setDuration((int)(100));
												animation_5.start();
												timer = new TimerTask() {
													@Override
													public void run() {
														runOnUiThread(new Runnable() {
															@Override
															public void run() {
																q27.setVisibility(View.INVISIBLE);
																animation_4.setTarget(q28);
																animation_4.setPropertyName("alpha");
																animation_4.setFloatValues((float)(1), (float)(0));
																animation_4.setDuration((int)(100));
																animation_4.start();
																animation_5.setTarget(q28);
																animation_5.setPropertyName("scaleX");
																animation_5.setFloatValues((float)(1), (float)(0.5d));
																animation_5.setDuration((int)(100));
																animation_5.start();
																timer = new TimerTask() {
																	@Override
																	public void run() {
																		runOnUiThread(new Runnable() {
																			@Override
																			public void run() {
																				q28.setVisibility(View.INVISIBLE);
																				timer = new TimerTask() {
																					@Override
																					public void run() {
																						runOnUiThread(new Runnable() {
																							@Override
																							public void run() {
																								if (s) {
																									q26.setText("sin");
																								}
																								else {
																									q26.setText("arcsin");
																								}
																								q26.setVisibility(View.VISIBLE);
																								animation_4.setTarget(q26);
																								animation_4.setPropertyName("alpha");
																								animation_4.setFloatValues((float)(0), (float)(1));
																								animation_4.setDuration((int)(100));
																								animation_4.start();
																								animation_5.setTarget(q26);
																								animation_5.setPropertyName("scaleX");
																								animation_5.setFloatValues((float)(0.5d), (float)(1));
																								animation_5.setDuration((int)(100));
																								animation_5.start();
																								timer = new TimerTask() {
																									@Override
																									public void run() {
																										runOnUiThread(new Runnable() {
																											@Override
																											public void run() {
																												if (s) {
																													q27.setText("cos");
																												}
																												else {
																													q27.setText("arccos");
																												}
																												q27.setVisibility(View.VISIBLE);
																												animation_4.setTarget(q27);
																												animation_4.setPropertyName("alpha");
																												animation_4.setFloatValues((float)(0), (float)(1));
																												animation_4.setDuration((int)(100));
																												animation_4.start();
																												animation_5.setTarget(q27);
																												animation_5.setPropertyName("scaleX");
																												animation_5.setFloatValues((float)(0.5d), (float)(1));
																												animation_5.setDuration((int)(100));
																												animation_5.start();
																												timer = new TimerTask() {
																													@Override
																													public void run() {
																														runOnUiThread(new Runnable() {
																															@Override
																															public void run() {
																																// s and kl flip together at the end. After the
																																// labels become sin/cos/tan, kl is true, so those
																																// keys insert the plain functions.
																																if (s) {
																																	q28.setText("tan");
																																	s = false;
																																	kl = true;
																																}
																																else {
																																	q28.setText("arctan");
																																	s = true;
																																	kl = false;
																																}
																																q28.setVisibility(View.VISIBLE);
																																animation_4.setTarget(q28);
																																animation_4.setPropertyName("alpha");
																																animation_4.setFloatValues((float)(0), (float)(1));
																																animation_4.setDuration((int)(100));
																																animation_4.start();
																																animation_5.setTarget(q28);
																																animation_5.setPropertyName("scaleX");
																																animation_5.setFloatValues((float)(0.5d), (float)(1));
																																animation_5.setDuration((int)(100));
																																animation_5.start();
																															}
																														});
																													}
																												};
																												_timer.schedule(timer, (int)(100));
																											}
																										});
																									}
																								};
																								_timer.schedule(timer, (int)(100));
																							}
																						});
																					}
																				};
																				_timer.schedule(timer, (int)(100));
																			}
																		});
																	}
																};
																_timer.schedule(timer, (int)(100));
															}
														});
													}
												};
												_timer.schedule(timer, (int)(100));
											}
										});
									}
								};
								_timer.schedule(timer, (int)(100));
							}
						});
					}
				};
				_timer.schedule(timer, (int)(100));
			}
		});
		
		q31.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				animation_1.setTarget(q31);
				animation_1.setPropertyName("scaleX");
				animation_1.setFloatValues((float)(1), (float)(1.1d));
				animation_1.setDuration((int)(100));
				animation_1.setRepeatMode(ValueAnimator.REVERSE);
				animation_1.setRepeatCount((int)1);
				animation_1.start();
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// "(" is allowed only at top level, with no root, exponent, trig
								// argument or group already open.
								if (!stepen && !dlm && !dd && !dk && !koren && !chis && !skobm) {
									if (sctaaa) {
										// A lone "-" before "(" becomes "-1" and "×", like the
										// trig keys.
										if (skob) {
											MainFaile.edit().putString("цифра".concat(String.valueOf((long)(id_2))), MainFaile.getString("цифра".concat(String.valueOf((long)(id_2))), "").concat("1")).commit();
											MainFaile.edit().putString("знак".concat(String.valueOf((long)(id_2))), "×").commit();
											MainFaile.edit().putString("кол_во", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во", "")) + 1))).commit();
											skob = false;
										}
										if (!statud.equals("")) {
											MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
											MainFaile.edit().putString("знак".concat(String.valueOf((long)(id_2))), statud).commit();
											MainFaile.edit().putString("кол_во", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во", "")) + 1))).commit();
											MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("(")).commit();
											schet.setText(MainFaile.getString("выражение", ""));
											skobm = true;
											acriv = false;
											pls = true;
											statud = "";
											// The group counter starts at "1" so the slot
											// increments above and the cleanup loop can parse it.
											MainFaile.edit().putString("кол_во12", "1").commit();
											id_2 = 1;
										}
										else {
											skobm = true;
											acriv = false;
											MainFaile.edit().putString("кол_во12", "1").commit();
											MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("(")).commit();
											schet.setText(MainFaile.getString("выражение", ""));
											id_2 = 1;
										}
										koren2 = false;
									}
								}
							}
						});
					}
				};
				_timer.schedule(timer, (int)(100));
			}
		});
		
		q25.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				animation_1.setTarget(q25);
				animation_1.setPropertyName("scaleX");
				animation_1.setFloatValues((float)(1), (float)(1.1d));
				animation_1.setDuration((int)(100));
				animation_1.setRepeatMode(ValueAnimator.REVERSE);
				animation_1.setRepeatCount((int)1);
				animation_1.start();
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// klmn starts each press as true. The root and power branches
								// below set it to false, so a press that closes one of those does
								// not also close the trig call in the trig branch. It is set back
								// to true at the end of the press.
								klmn = true;
								// closing bracket of a "(" group
								if (!dk && !dd && !dlm && skobm && acriv && statud.equals("")) {
									_plya();
									MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(")")).commit();
									schet.setText(MainFaile.getString("выражение", ""));
									skobm = false;
									prz = false;
									d = true;
									dm = true;
									resh = true;
									_skobki();
									// The group's result replaces the top-level operand at index
									// "кол_во". With "кол_во" = "2", the key written is "цифра2".
									MainFaile.edit().putString("цифра".concat(MainFaile.getString("кол_во", "")), MainFaile.getString("ответ", "")).commit();
									id_2 = 1;
									// Removes the group's slots "ц1"/"з1" up to the count in
									// "кол_во12". The count must parse as a number, because an
									// empty value makes parseDouble throw.
									for(int _repeat26 = 0; _repeat26 < (int)(Double.parseDouble(MainFaile.getString("кол_во12", ""))); _repeat26++) {
										MainFaile.edit().remove("ц".concat(String.valueOf((long)(id_2)))).commit();
										MainFaile.edit().remove("з".concat(String.valueOf((long)(id_2)))).commit();
										id_2++;
									}
									k = 1;
									for(int _repeat45 = 0; _repeat45 < (int)(kol); _repeat45++) {
										MainFaile.edit().remove("чис".concat(String.valueOf((long)(k)))).commit();
										MainFaile.edit().remove("зн".concat(String.valueOf((long)(k)))).commit();
										k++;
									}
									if (!MainFaile.getString("кол", "").equals("")) {
										id_2 = 1;
										for(int _repeat57 = 0; _repeat57 < (int)(Double.parseDouble(MainFaile.getString("кол", ""))); _repeat57++) {
											MainFaile.edit().remove("чис".concat(String.valueOf((long)(id_2)))).commit();
											MainFaile.edit().remove("зн".concat(String.valueOf((long)(id_2)))).commit();
											id_2++;
										}
									}
									// Moves the cursor back to the last top-level operand, so
									// input after ")" continues the outer expression.
									id_2 = Double.parseDouble(MainFaile.getString("кол_во", ""));
									// The group counter is left empty until the next "(" press
									// sets it to "1". Any increment in between would fail to
									// parse.
									MainFaile.edit().putString("кол_во12", "").commit();
									_otvetp();
								}
								// closing bracket of a square root
								if (koren && koren2 && !dd) {
									// Clearing klmn here keeps the trig branch from firing on the
									// same press.
									klmn = false;
									MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(")")).commit();
									schet.setText(MainFaile.getString("выражение", ""));
									prz = false;
									d = true;
									koren = false;
									dm = true;
									resh = true;
									_korenn();
									// skob means a lone "-" was entered before the root. The root
									// is appended to that slot, so "-" plus sqrt(9), which is
									// "3.0", gives "-3.0".
									if (skob) {
										// The result goes to the slot of the enclosing context:
										// the "(" group if dk and not dlm, the trig argument if
										// dlm, otherwise the top level.
										if (dk && !dlm) {
											MainFaile.edit().putString("ц".concat(MainFaile.getString("кол_во12", "")), MainFaile.getString("ц".concat(MainFaile.getString("кол_во12", "")), "").concat(String.valueOf(Math.sqrt(Double.parseDouble(MainFaile.getString("ответ", "")))))).commit();
											MainFaile.edit().putString("ответ", MainFaile.getString("ц".concat(MainFaile.getString("кол_во12", "")), "")).commit();
										}
										else {
											if (dlm) {
												MainFaile.edit().putString("цифра_синуса".concat(MainFaile.getString("кол_во15", "")), MainFaile.getString("цифра_синуса".concat(MainFaile.getString("кол_во15", "")), "").concat(String.valueOf(Math.sqrt(Double.parseDouble(MainFaile.getString("ответ", "")))))).commit();
												MainFaile.edit().putString("ответ", MainFaile.getString("цифра".concat(MainFaile.getString("кол_во", "")), "")).commit();
											}
											else {
												MainFaile.edit().putString("цифра".concat(MainFaile.getString("кол_во", "")), MainFaile.getString("цифра".concat(MainFaile.getString("кол_во", "")), "").concat(String.valueOf(Math.sqrt(Double.parseDouble(MainFaile.getString("ответ", "")))))).commit();
												MainFaile.edit().putString("ответ", MainFaile.getString("цифра".concat(MainFaile.getString("кол_во", "")), "")).commit();
											}
										}
										id_2 = 1;
									}
									else {
										if (dk && !dlm) {
											MainFaile.edit().putString("ц".concat(MainFaile.getString("кол_во12", "")), String.valueOf(Math.sqrt(Double.parseDouble(MainFaile.getString("ответ", ""))))).commit();
											MainFaile.edit().putString("ответ", MainFaile.getString("ц".concat(MainFaile.getString("кол_во12", "")), "")).commit();
										}
										else {
											if (dlm) {
												MainFaile.edit().putString("цифра_синуса".concat(MainFaile.getString("кол_во15", "")), String.valueOf(Math.sqrt(Double.parseDouble(MainFaile.getString("ответ", ""))))).commit();
												MainFaile.edit().putString("ответ", MainFaile.getString("цифра".concat(MainFaile.getString("кол_во", "")), "")).commit();
											}
											else {
												MainFaile.edit().putString("цифра".concat(MainFaile.getString("кол_во", "")), String.valueOf(Math.sqrt(Double.parseDouble(MainFaile.getString("ответ", ""))))).commit();
												MainFaile.edit().putString("ответ", MainFaile.getString("цифра".concat(MainFaile.getString("кол_во", "")), "")).commit();
											}
										}
										id_2 = 1;
									}
									// Removes root slots "ц_1"/"з_1" from 1 up to "кол_во13". id_2
									// must be 1 before this loop, and both branches above set it.
									for(int _repeat88 = 0; _repeat88 < (int)(Double.parseDouble(MainFaile.getString("кол_во13", ""))); _repeat88++) {
										MainFaile.edit().remove("ц_1".concat(String.valueOf((long)(id_2)))).commit();
										MainFaile.edit().remove("з_1".concat(String.valueOf((long)(id_2)))).commit();
										id_2++;
									}
									k = 1;
									for(int _repeat107 = 0; _repeat107 < (int)(kol); _repeat107++) {
										MainFaile.edit().remove("чис".concat(String.valueOf((long)(k)))).commit();
										MainFaile.edit().remove("зн".concat(String.valueOf((long)(k)))).commit();
										k++;
									}
									if (!MainFaile.getString("кол", "").equals("")) {
										id_2 = 1;
										for(int _repeat119 = 0; _repeat119 < (int)(Double.parseDouble(MainFaile.getString("кол", ""))); _repeat119++) {
											MainFaile.edit().remove("чис".concat(String.valueOf((long)(id_2)))).commit();
											MainFaile.edit().remove("зн".concat(String.valueOf((long)(id_2)))).commit();
											id_2++;
										}
									}
									// Restores the cursor to the enclosing context's count and
									// clears that context's "opened inside" flag.
									if (dk && !dlm) {
										id_2 = Double.parseDouble(MainFaile.getString("кол_во12", ""));
										dk = false;
									}
									else {
										if (dlm) {
											id_2 = Double.parseDouble(MainFaile.getString("кол_во15", ""));
											dlm = false;
										}
										else {
											id_2 = Double.parseDouble(MainFaile.getString("кол_во", ""));
										}
									}
									// The root counter is emptied. "√(" resets it to "1" before it
									// is used again.
									MainFaile.edit().putString("кол_во13", "").commit();
									_otvetp();
								}
								// closing bracket of an exponent
								if (stepen && koren2) {
									// Clearing klmn here keeps the trig branch from firing on the
									// same press.
									klmn = false;
									MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(")")).commit();
									schet.setText(MainFaile.getString("выражение", ""));
									prz = false;
									d = true;
									chis = true;
									stepen = false;
									dm = true;
									resh = true;
									_stepenm();
									if (dk && !dd && !dlm) {
										// The base is the operand that was current before "^(" was
										// pressed, and "ответ" is the exponent. Base "2" with
										// exponent "3.0" gives "8.0", which replaces the base
										// slot.
										MainFaile.edit().putString("степень", String.valueOf(Math.pow(Double.parseDouble(MainFaile.getString("ц".concat(MainFaile.getString("кол_во12", "")), "")), Double.parseDouble(MainFaile.getString("ответ", ""))))).commit();
										MainFaile.edit().putString("ц".concat(MainFaile.getString("кол_во12", "")), MainFaile.getString("степень", "")).commit();
										MainFaile.edit().putString("ответ", MainFaile.getString("степень", "")).commit();
									}
									else {
										if (dd && !dlm) {
											MainFaile.edit().putString("степень", String.valueOf(Math.pow(Double.parseDouble(MainFaile.getString("ц_1".concat(MainFaile.getString("кол_во13", "")), "")), Double.parseDouble(MainFaile.getString("ответ", ""))))).commit();
											MainFaile.edit().putString("ц_1".concat(MainFaile.getString("кол_во13", "")), MainFaile.getString("степень", "")).commit();
											MainFaile.edit().putString("ответ", MainFaile.getString("степень", "")).commit();
										}
										else {
											if (dlm) {
												MainFaile.edit().putString("степень", String.valueOf(Math.pow(Double.parseDouble(MainFaile.getString("цифра_синуса".concat(MainFaile.getString("кол_во15", "")), "")), Double.parseDouble(MainFaile.getString("ответ", ""))))).commit();
												MainFaile.edit().putString("цифра_синуса".concat(MainFaile.getString("кол_во15", "")), MainFaile.getString("степень", "")).commit();
												MainFaile.edit().putString("ответ", MainFaile.getString("степень", "")).commit();
											}
											else {
												MainFaile.edit().putString("степень", String.valueOf(Math.pow(Double.parseDouble(MainFaile.getString("цифра".concat(MainFaile.getString("кол_во", "")), "")), Double.parseDouble(MainFaile.getString("ответ", ""))))).commit();
												MainFaile.edit().putString("цифра".concat(MainFaile.getString("кол_во", "")), MainFaile.getString("степень", "")).commit();
												MainFaile.edit().putString("ответ", MainFaile.getString("степень", "")).commit();
											}
										}
									}
									id_2 = 1;
									// Removes exponent slots "с"/"зс" from 1 up to "кол_во14".
									for(int _repeat213 = 0; _repeat213 < (int)(Double.parseDouble(MainFaile.getString("кол_во14", ""))); _repeat213++) {
										MainFaile.edit().remove("с".concat(String.valueOf((long)(id_2)))).commit();
										MainFaile.edit().remove("зс".concat(String.valueOf((long)(id_2)))).commit();
										id_2++;
									}
									k = 1;
									for(int _repeat229 = 0; _repeat229 < (int)(kol); _repeat229++) {
										MainFaile.edit().remove("чис".concat(String.valueOf((long)(k)))).commit();
										MainFaile.edit().remove("зн".concat(String.valueOf((long)(k)))).commit();
										k++;
									}
									if (!MainFaile.getString("кол", "").equals("")) {
										id_2 = 1;
										for(int _repeat238 = 0; _repeat238 < (int)(Double.parseDouble(MainFaile.getString("кол", ""))); _repeat238++) {
											MainFaile.edit().remove("чис".concat(String.valueOf((long)(id_2)))).commit();
											MainFaile.edit().remove("зн".concat(String.valueOf((long)(id_2)))).commit();
											id_2++;
										}
									}
									// The enclosing context is chosen in the same order as the
									// base lookup above, so the cursor returns to the slot that
									// now holds the power.
									if (dk && !dd && !dlm) {
										id_2 = Double.parseDouble(MainFaile.getString("кол_во12", ""));
										dk = false;
									}
									else {
										if (dd && !dlm) {
											id_2 = Double.parseDouble(MainFaile.getString("кол_во13", ""));
											dd = false;
										}
										else {
											if (dlm) {
												id_2 = Double.parseDouble(MainFaile.getString("кол_во15", ""));
												dlm = false;
											}
											else {
												id_2 = Double.parseDouble(MainFaile.getString("кол_во", ""));
											}
										}
									}
									MainFaile.edit().putString("кол_во14", "").commit();
									_otvetp();
								}
								// closing bracket of a trigonometric function
								if (!dlm && klmn && !sctaaa && koren2) {
									MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(")")).commit();
									schet.setText(MainFaile.getString("выражение", ""));
									_sinuse();
									_sin_cos_tan_arcsin();
									sin = false;
									cos = false;
									tan = false;
									arcsin = false;
									arccos = false;
									arctan = false;
									prz = false;
									d = true;
									chis = true;
									dm = true;
									resh = true;
									razr = true;
									sctaaa = true;
									// The trig result is read from the "sin" key whatever the
									// function was. With a pending unary minus it is stored as "-"
									// followed by the value, for example "-0.5".
									if (skob) {
										if (dk && !dd) {
											MainFaile.edit().putString("ц".concat(MainFaile.getString("кол_во12", "")), "-".concat(MainFaile.getString("sin", ""))).commit();
											MainFaile.edit().putString("ответ", MainFaile.getString("sin", "")).commit();
										}
										else {
											if (dd) {
												MainFaile.edit().putString("ц_1".concat(MainFaile.getString("кол_во13", "")), "-".concat(MainFaile.getString("sin", ""))).commit();
												MainFaile.edit().putString("ответ", MainFaile.getString("sin", "")).commit();
											}
											else {
												MainFaile.edit().putString("цифра".concat(MainFaile.getString("кол_во", "")), "-".concat(MainFaile.getString("sin", ""))).commit();
												MainFaile.edit().putString("ответ", MainFaile.getString("sin", "")).commit();
											}
										}
									}
									else {
										if (dk && !dd) {
											MainFaile.edit().putString("ц".concat(MainFaile.getString("кол_во12", "")), MainFaile.getString("sin", "")).commit();
											MainFaile.edit().putString("ответ", MainFaile.getString("sin", "")).commit();
										}
										else {
											if (dd) {
												MainFaile.edit().putString("ц_1".concat(MainFaile.getString("кол_во13", "")), MainFaile.getString("sin", "")).commit();
												MainFaile.edit().putString("ответ", MainFaile.getString("sin", "")).commit();
											}
											else {
												MainFaile.edit().putString("цифра".concat(MainFaile.getString("кол_во", "")), MainFaile.getString("sin", "")).commit();
												MainFaile.edit().putString("ответ", MainFaile.getString("sin", "")).commit();
											}
										}
									}
									id_2 = 1;
									// Removes the trig argument slots "цифра_синуса"/"знак_синуса"
									// from 1 up to "кол_во15".
									for(int _repeat346 = 0; _repeat346 < (int)(Double.parseDouble(MainFaile.getString("кол_во15", ""))); _repeat346++) {
										MainFaile.edit().remove("цифра_синуса".concat(String.valueOf((long)(id_2)))).commit();
										MainFaile.edit().remove("знак_синуса".concat(String.valueOf((long)(id_2)))).commit();
										id_2++;
									}
									k = 1;
									for(int _repeat362 = 0; _repeat362 < (int)(kol); _repeat362++) {
										MainFaile.edit().remove("чис".concat(String.valueOf((long)(k)))).commit();
										MainFaile.edit().remove("зн".concat(String.valueOf((long)(k)))).commit();
										k++;
									}
									if (!MainFaile.getString("кол", "").equals("")) {
										id_2 = 1;
										for(int _repeat371 = 0; _repeat371 < (int)(Double.parseDouble(MainFaile.getString("кол", ""))); _repeat371++) {
											MainFaile.edit().remove("чис".concat(String.valueOf((long)(id_2)))).commit();
											MainFaile.edit().remove("зн".concat(String.valueOf((long)(id_2)))).commit();
											id_2++;
										}
									}
									if (dk && !dd) {
										id_2 = Double.parseDouble(MainFaile.getString("кол_во12", ""));
										dk = false;
									}
									else {
										if (dd) {
											id_2 = Double.parseDouble(MainFaile.getString("кол_во13", ""));
											dd = false;
										}
										else {
											id_2 = Double.parseDouble(MainFaile.getString("кол_во", ""));
										}
									}
									// The trig counter is emptied. The next sin/cos/tan press sets
									// it back to "1".
									MainFaile.edit().putString("кол_во15", "").commit();
									_otvetp();
								}
								klmn = true;
							}
						});
					}
				};
				_timer.schedule(timer, (int)(100));
			}
		});
		
		q30.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				animation_1.setTarget(q30);
				animation_1.setPropertyName("scaleX");
				animation_1.setFloatValues((float)(1), (float)(1.1d));
				animation_1.setDuration((int)(100));
				animation_1.setRepeatMode(ValueAnimator.REVERSE);
				animation_1.setRepeatCount((int)1);
				animation_1.start();
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if ((txk && !stepen && !pi && ((MainFaile.getString("выражение", "").equals("") || !statud.equals("")) || MainFaile.getString("выражение", "").equals("-") || (prz && tchk) || (koren && !koren2)))) {
									pi = true;
									chislo = String.valueOf(2.71828182845904523536d);
									if (skob) {
										skob = false;
									}
									if (!tchk) {
										tchk = true;
									}
									if (!statud.equals("")) {
										if (skobm && !dk && !dd) {
											MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
											MainFaile.edit().putString("з".concat(String.valueOf((long)(id_2))), statud).commit();
											MainFaile.edit().putString("кол_во12", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во12", "")) + 1))).commit();
											pls = true;
											statud = "";
											id_2++;
										}
										else {
											if (koren && !dd) {
												MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
												MainFaile.edit().putString("з_1".concat(String.valueOf((long)(id_2))), statud).commit();
												MainFaile.edit().putString("кол_во13", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во13", "")) + 1))).commit();
												pls = true;
												statud = "";
												id_2++;
											}
											else {
												if (stepen) {
													MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
													MainFaile.edit().putString("зс".concat(String.valueOf((long)(id_2))), statud).commit();
													MainFaile.edit().putString("кол_во14", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во14", "")) + 1))).commit();
													pls = true;
													statud = "";
													id_2++;
												}
												else {
													if (!sctaaa) {
														MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
														MainFaile.edit().putString("знак_синуса".concat(String.valueOf((long)(id_2))), statud).commit();
														MainFaile.edit().putString("кол_во15", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во15", "")) + 1))).commit();
														pls = true;
														statud = "";
														id_2++;
													}
													else {
														MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
														MainFaile.edit().putString("знак".concat(String.valueOf((long)(id_2))), statud).commit();
														MainFaile.edit().putString("кол_во", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во", "")) + 1))).commit();
														pls = true;
														statud = "";
														id_2++;
													}
												}
											}
										}
									}
									if (stepen) {
										MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("e")).commit();
										MainFaile.edit().putString("с".concat(String.valueOf((long)(id_2))), MainFaile.getString("с".concat(String.valueOf((long)(id_2))), "").concat(chislo)).commit();
										schet.setText(MainFaile.getString("выражение", ""));
									}
									else {
										if (skobm && !dk && !dd) {
											MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("e")).commit();
											MainFaile.edit().putString("ц".concat(String.valueOf((long)(id_2))), MainFaile.getString("ц".concat(String.valueOf((long)(id_2))), "").concat(chislo)).commit();
											schet.setText(MainFaile.getString("выражение", ""));
										}
										else {
											if (koren && !dd) {
												MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("e")).commit();
												MainFaile.edit().putString("ц_1".concat(String.valueOf((long)(id_2))), MainFaile.getString("ц_1".concat(String.valueOf((long)(id_2))), "").concat(chislo)).commit();
												schet.setText(MainFaile.getString("выражение", ""));
											}
											else {
												if (!sctaaa) {
													MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("e")).commit();
													MainFaile.edit().putString("цифра_синуса".concat(String.valueOf((long)(id_2))), MainFaile.getString("цифра_синуса".concat(String.valueOf((long)(id_2))), "").concat(chislo)).commit();
													schet.setText(MainFaile.getString("выражение", ""));
												}
												else {
													MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("e")).commit();
													MainFaile.edit().putString("цифра".concat(String.valueOf((long)(id_2))), MainFaile.getString("цифра".concat(String.valueOf((long)(id_2))), "").concat(chislo)).commit();
													schet.setText(MainFaile.getString("выражение", ""));
												}
											}
										}
									}
									if (razr) {
										pls = true;
										schet.setText(MainFaile.getString("выражение", "").concat(")"));
									}
									if (q) {
										_otvetp();
									}
									q = true;
									txk = false;
									// After inserting e, this key immediately opens "^(", so the
									// user goes straight on to type the exponent.
									MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("^")).commit();
									MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("(")).commit();
									MainFaile.edit().putString("кол_во14", "1").commit();
									schet.setText(MainFaile.getString("выражение", ""));
									id_2 = 1;
									chis = false;
									stepen = true;
									prz = true;
									koren2 = false;
									if (pi) {
										pi = false;
										prz = true;
									}
									if (skobm && !dk) {
										dk = true;
									}
									if (koren && !dd) {
										dd = true;
									}
									if (!sctaaa && !dlm) {
										dlm = true;
									}
								}
							}
						});
					}
				};
				_timer.schedule(timer, (int)(100));
			}
		});
		
	}
}
