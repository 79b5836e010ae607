/*
 * Runs a calculator screen that keeps its parse state in boolean fields and in numbered string
 * entries in the MainFaile preferences, with no expression object in memory. Most key handlers
 * play a short scale pulse, then schedule a TimerTask on the shared _timer that returns to the UI
 * thread with runOnUiThread, so each input takes effect about 100 ms after the tap. Operand and
 * operator taps extend the displayed expression and write into the slot family chosen by the
 * nesting flags: skobm, koren, stepen and sctaaa, plus the dk, dd and dlm marks. _otvetp then
 * previews the result: it folds each open group into its parent slot, runs _vichisl, shows the
 * answer and puts the folded slots back. A tap on q25 closes the innermost group for good, writing
 * its value into the parent slot and deleting the inner slots. Around this sit a draggable
 * slide-up panel with a spinner menu, themes read from preferences, a degree or radian switch and
 * a rating dialog.
 */
package com.calmetix;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Calculator screen. The expression is kept as text in the "выражение" preference and shown in
 * schet. Each operand and operator is also stored in numbered preference slots, and a separate
 * slot family is used for each kind of nesting: top level, "(" group, square root, exponent and
 * trig argument.
 *
 * Calculator screen state. Each evaluation step keeps its operands and intermediate results as
 * strings in the MainFaile preferences, keyed by Cyrillic names with a counter suffix, and passes
 * them between steps through the "ответ" entry.
 *
 * Each Timer starts its own background thread as soon as it is built, so this thread exists for
 * the whole life of the activity object, even if no task is ever scheduled. Scheduled tasks run on
 * that thread, not on the UI thread.
 */
public class MainActivity extends AppCompatActivity  {
	
	
	/**
	 * Every delayed key action shares this one Timer, including each step of the q29 label swap
	 * and the staged q1 fade. Their run methods therefore execute one at a time on the Timer
	 * thread, in due order. Each one posts its real work back to the UI thread, where the views
	 * and the preference slots are read and written.
	 */
	private Timer _timer = new Timer();
	
	/**
	 * Index of the operand slot being filled in whichever slot family is active. It starts at 1
	 * and rises by one each time a pending operator is committed. Opening a bracket, root,
	 * exponent or trig group resets it to 1, and closing one reloads it from the parent family's
	 * count. It is stored as a double but cast to long wherever it becomes part of a key, so 3.0
	 * gives the suffix "3".
	 */
	private double id_2 = 0;
	
	/**
	 * Operator from the last ÷, ×, - or + tap that has not yet been written to a sign slot. It is
	 * only shown after the expression text. The next operand, constant or group opening commits it
	 * and empties it. A second operator tap before then overwrites it: 6, then ÷, then × leaves
	 * "×" pending, and the display reads 6×.
	 */
	private String statud = "";
	/**
	 * Term counter shared by the five evaluators. Each evaluator restarts it at 1 and advances it
	 * once per outer pass, writing folded terms to the temporary чис and зн slots. It keeps its
	 * last value afterwards, so the close handlers and _clear use it to delete exactly those
	 * temporary slots.
	 */
	private double kol = 0;
	/**
	 * Read cursor over the input slots inside the evaluators; a × or ÷ run moves it ahead of the
	 * outer loop. The cleanup loops in q25 and _clear reuse it as a plain counter that starts at
	 * 1.
	 */
	private double k = 0;
	/**
	 * Second-pass switch in the evaluators. While false, the first + or - combines чис1 with чис2
	 * into ответ; after that, each later term is added to or subtracted from the running ответ.
	 */
	private boolean v = false;
	/**
	 * Fold state inside a × or ÷ run. It is false while the run's first two operands are being
	 * combined, and true once ответ holds a partial result that the next operand must be applied
	 * to.
	 */
	private boolean chisl = false;
	/**
	 * Cleared when an operator is chosen, and set again when the pending operator is committed.
	 * The = key, the decimal point and the _otvetp preview all require it, so none of them acts on
	 * an expression that ends in an operator.
	 */
	private boolean pls = false;
	/**
	 * Gate for the operators and =. _one_points sets it whenever a digit arrives and the decimal
	 * point clears it, so after "2." no operator is accepted until another digit follows.
	 */
	private boolean tchk = false;
	private boolean resh = false;
	/**
	 * Set by the q2 sign key when the current operand starts with a lone "-". A root close then
	 * appends to that "-" instead of overwriting the slot, and a trig or "(" opening turns it into
	 * "-1 ×" so that the minus multiplies the whole group.
	 */
	private boolean skob = false;
	/**
	 * Set after a trig group closes and cleared by the next operator. While it is set, digit and
	 * constant taps show the stored expression with an extra ")" appended on screen only.
	 */
	private boolean razr = false;
	/**
	 * Digit gate: digit taps do nothing while it is false. It is cleared after %, after a group
	 * close, and when the previewed answer is Infinity or NaN. An operator tap, _clear or an
	 * exponent opening restores it.
	 */
	private boolean prz = false;
	/**
	 * True while the slide-up panel is open. _anim_start and the opening snaps set it, _anim_back
	 * and the closing snaps clear it, and the back key reads it.
	 */
	private boolean anim = false;
	/**
	 * True while a square-root group is open. Only one root can be open at a time, because q21
	 * refuses while this is set. Digits typed inside go to the ц_1 slots unless an exponent takes
	 * them, or a trig argument opened inside the root (dd) holds them.
	 */
	private boolean koren = false;
	/**
	 * False right after a group opens or a lone "-" is typed. It becomes true again once _otvetp
	 * or a trig evaluation has run. The operators, =, the exponent key and the root and exponent
	 * closes all require it, so they are refused until the current operand holds a value.
	 */
	private boolean koren2 = false;
	/**
	 * Set by _otvetp once a value has been previewed; cleared by an operator, by % and by a group
	 * opening. Root, trig and "(" openings require it to be false, so they can start an operand
	 * but cannot follow one directly: 5√( is refused.
	 */
	private boolean chis = false;
	/**
	 * Set when π or e is entered, so a second constant cannot join the same operand; together with
	 * dm it also enables %. While it is set, _otvetp leaves the panel as it is instead of closing
	 * it.
	 */
	private boolean pi = false;
	/**
	 * True while an exponent group is open. Its digits go to the с slots and its signs to зс,
	 * counted by кол_во14. Every group opening, including another exponent, is refused until it
	 * closes.
	 */
	private boolean stepen = false;
	/**
	 * Chooses the labels the next q29 swap shows: false brings up the arc names, true the plain
	 * ones. The swap flips it at its last step.
	 */
	private boolean s = false;
	/**
	 * True at top level, false while a trig argument is open. When it is false, signs and digits
	 * go to the цифра_синуса and знак_синуса slots, unless a group tested earlier in the routing
	 * claims them.
	 */
	private boolean sctaaa = false;
	/**
	 * At most one of these six is true: a trig key clears all of them before setting its own, and
	 * the trig close clears them again. _sin_cos_tan_arcsin picks the function from them in this
	 * order.
	 */
	private boolean sin = false;
	private boolean cos = false;
	private boolean tan = false;
	/**
	 * Lets _sin_cos_tan_arcsin also print its raw result in vivod. _clear sets it, and the first
	 * operator tap clears it through _plya.
	 */
	private boolean pop = false;
	private boolean arcsin = false;
	private boolean arccos = false;
	private boolean arctan = false;
	/**
	 * Chooses which functions the trig keys open: true gives sin, cos and tan, false gives the arc
	 * versions. initializeLogic starts it true, and only the last step of the q29 swap changes it,
	 * about 700 ms after that tap.
	 */
	private boolean kl = false;
	/**
	 * Allows one decimal point or constant per operand. The point, π, e and = clear it, and _plya
	 * sets it again at the next operator. While it is false, "2.5." ignores the second point.
	 */
	private boolean txk = false;
	/**
	 * True while a "(" group is open. There is only one level, since q31 refuses while this is
	 * set. The group's operands live in ц and its signs in з, counted by кол_во12.
	 */
	private boolean skobm = false;
	/**
	 * Allows the ")" of a "(" group. q31 clears it, and _plya sets it again when an operator is
	 * chosen inside the group, so (5) cannot be closed but (5+3) can.
	 */
	private boolean acriv = false;
	private boolean d = false;
	private double dl = 0;
	private double id_star = 0;
	private double raznitsa = 0;
	/**
	 * Set by each group close and cleared by % and _clear. % also accepts input when both this and
	 * pi are set.
	 */
	private boolean dm = false;
	private HashMap<String, Object> datannn = new HashMap<>();
	private String znakc = "";
	private double id_last = 0;
	/**
	 * Marks a root, exponent or trig group opened inside a "(" group. While it is set, input skips
	 * the ц slots and the "(" close is refused. The inner group's close writes its value into ц at
	 * index кол_во12, then clears this mark.
	 */
	private boolean dk = false;
	/**
	 * Text that the digit, constant and sign handlers pass to _one_points or append themselves.
	 * For π and e it holds the full String.valueOf of the constant, while the display shows only
	 * the symbol.
	 */
	private String chislo = "";
	/**
	 * Marks an exponent or trig group opened inside a square root. It blocks input to ц_1 and
	 * blocks the root close until the inner group closes and writes into ц_1 at index кол_во13.
	 */
	private boolean dd = false;
	/**
	 * One-shot switch for the preview in _one_points, q2 and the constant keys: while it is false
	 * the _otvetp call is skipped once, and then it is set true again.
	 */
	private boolean q = false;
	
	/**
	 * Marks a root or exponent opened inside a trig argument. It blocks the trig close and any "("
	 * opening. The inner group's close writes into цифра_синуса at index кол_во15, then clears
	 * this mark.
	 */
	private boolean dlm = false;
	/**
	 * Gate for the trig close inside a q25 tap. The root and exponent close blocks clear it.
	 */
	private boolean klmn = false;
	/**
	 * Working copies of skobm, koren, dd, dk, stepen, dlm and sctaaa for _otvetp. Its loop clears
	 * them one by one as it folds each open group, leaving the real flags untouched.
	 */
	private boolean skobki_otvetp = false;
	private boolean koren_otvetp = false;
	private boolean stepen_koren_otvet = false;
	private boolean koren_skobok_otvetp = false;
	private boolean koren_sinysa_otvet = false;
	private boolean stepen_otvet = false;
	/**
	 * Key and original text of the slot that an exponent preview overwrote with Math.pow. _otvetp
	 * puts the text back afterwards while stepen is still set.
	 */
	private String chislo_otvetp = "";
	private String znachenie_otvetp = "";
	private boolean sctaaa_otvetp = false;
	/**
	 * Key and original text of the parent slot that a root preview extended. They are restored
	 * after the preview while koren is still set.
	 */
	private String last_name = "";
	private String last_number_koren = "";
	/**
	 * The same saved pair for the "(" group preview, restored while skobm is set.
	 */
	private String last_name_skobki = "";
	private String last_number_skobki = "";
	/**
	 * The same saved pair for the trig preview, restored while sctaaa is false.
	 */
	private String last_name_sctaaa = "";
	private String last_number_sctaaa = "";
	/**
	 * Lets ACTION_MOVE drag img. A snap in _snap_on_drag clears it, and lifting the finger sets it
	 * again.
	 */
	private boolean can_drag = false;
	/**
	 * Stroke width that _border parses from its string argument.
	 */
	private double border_width = 0;
	
	private double twice_open = 0;
	private ArrayList<String> spinner = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> datan = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> datam = new ArrayList<>();
	
	/**
	 * One animator per role, reused by changing its target and values. animation_1 pulses the
	 * tapped key's scaleX to 1.1 and back, 100 ms each way. animation_2 and animation_3 move the
	 * panel and turn its arrow.
	 */
	private ObjectAnimator animation_1 = new ObjectAnimator();
	//animation
	private ObjectAnimator animation_2 = new ObjectAnimator();
	private ObjectAnimator animation_3 = new ObjectAnimator();
	private ObjectAnimator animation_4 = new ObjectAnimator();
	private ObjectAnimator animation_5 = new ObjectAnimator();
	/**
	 * Reused for every spinner navigation; setClass replaces the target class each time.
	 */
	private Intent last = new Intent();
	/**
	 * Timestamp source for the history entries written by the = key.
	 */
	private Calendar datal = Calendar.getInstance();
	private ObjectAnimator animation_6 = new ObjectAnimator();
	private ObjectAnimator animation_7 = new ObjectAnimator();
	private ObjectAnimator animation_8 = new ObjectAnimator();
	/**
	 * Intents for the rating dialog's two buttons: rat opens the app's listing page and pro opens
	 * a mail link.
	 */
	private Intent rat = new Intent();
	private Intent pro = new Intent();
	
	private LinearLayout linear1;
	private LinearLayout linear2;
	private LinearLayout linear3;
	private LinearLayout linear4;
	private LinearLayout linear5;
	private LinearLayout linear6;
	private LinearLayout linear9;
	private LinearLayout linear12;
	private LinearLayout linear13;
	private ImageView imageview2;
	private LinearLayout linear16;
	private LinearLayout linear17;
	private LinearLayout linear18;
	private Button q23;
	private Button q24;
	private Button q12;
	private Button q22;
	private Button q21;
	private Button q20;
	private Button q19;
	private Button q18;
	private Button q17;
	private Button q7;
	private Button q11;
	private Button q8;
	private Button q15;
	private Button q16;
	private Spinner spinner1;
	private Button q31;
	private Button q30;
	private Button q29;
	private Button q28;
	private Button q27;
	private Button q26;
	private Button q25;
	/**
	 * schet shows the typed expression, sometimes with a ")" appended for display only. The
	 * handlers build on the stored text in "выражение", not on this view.
	 */
	private TextView schet;
	private Button q1;
	private Button q2;
	private Button q3;
	private Button q4;
	private Button q5;
	private Button q6;
	private Button q9;
	private Button q10;
	private LinearLayout inf2;
	private LinearLayout information1;
	private Button q14;
	/**
	 * vivod shows the live result written by _otvetp, or the raw trig value while pop is set.
	 */
	private TextView vivod;
	private LinearLayout img;
	private LinearLayout zakrit;
	private LinearLayout pokaz;
	private TextView textview1;
	
	/**
	 * Preference file "data". It holds the user settings, the expression text and every operand
	 * and sign slot. These persist between runs, which is why initializeLogic starts by clearing
	 * them.
	 */
	private SharedPreferences MainFaile;
	private AlertDialog.Builder dialog;
	/**
	 * Holds the most recently created task. Each handler overwrites it, and it is only passed to
	 * _timer.schedule.
	 */
	private TimerTask timer;
	/**
	 * Separate file "rate". Once its "rate" entry reads "Ra", the rating dialog no longer appears.
	 */
	private SharedPreferences rate;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		// initialize must run before initializeLogic, which styles and reads the views it binds
		// and the preference files it opens.
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	
	/**
	 * Binds every view, opens the two preference files and attaches the click and item listeners.
	 * No calculation happens until one of those listeners fires.
	 */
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
		// Every calculation slot and setting used by the handlers lives in this file, so it must
		// be opened before any listener can run.
		MainFaile = getSharedPreferences("data", Activity.MODE_PRIVATE);
		dialog = new AlertDialog.Builder(this);
		rate = getSharedPreferences("rate", Activity.MODE_PRIVATE);
		
		// Tapping the panel background, or the zakrit overlay below, closes the panel.
		information1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_anim_back();
			}
		});
		
		// Clicks on img do nothing; the panel is moved by the touch listener set in
		// initializeLogic.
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
		
		// Toggles the angle mode stored in "счет". "градус" becomes "радиан" with the label Rad;
		// any other value, including an empty one, becomes "градус" with the label Deg.
		// _sin_cos_tan_arcsin reads the value on each evaluation, so the change applies from the
		// next preview on.
		textview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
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
		
		// Positions 0 to 4 open SettingsActivity, GyrnalActivity, ThemesActivity,
		// AutiChangeThemeActivity and InformationActivity in that order. Position 5 is the blank
		// filler selected at start, and that first selection matches no branch. The selection is
		// not reset after navigating.
		spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> _param1, View _param2, final int _param3, long _param4) {
				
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
		
		// pokaz opens the panel; initializeLogic makes it invisible at start.
		pokaz.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_anim_start();
			}
		});
		
		// q1 clears everything. With animations on, the work runs in stages on _timer: 100 ms
		// after the tap, both displays start a 300 ms fade out and back. 300 ms after that, with
		// the text fully faded, schet and vivod are emptied and _clear wipes the slots, about 400
		// ms after the tap in all. Keys tapped during that window still act on the old state.
		q1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q1);
					animation_1.setPropertyName("scaleX");
					animation_1.setFloatValues(1, 1.1f);
					animation_1.setDuration(100);
					animation_1.setRepeatMode(ValueAnimator.REVERSE);
					animation_1.setRepeatCount(1);
					animation_1.start();
					timer = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									animation_6.setTarget(schet);
									animation_6.setPropertyName("alpha");
									animation_6.setFloatValues(1, 0);
									animation_6.setDuration(300);
									animation_6.setRepeatCount(1);
									animation_6.setRepeatMode(ValueAnimator.REVERSE);
									animation_6.start();
									timer = new TimerTask() {
										@Override
										public void run() {
											runOnUiThread(new Runnable() {
												@Override
												public void run() {
													// Runs at the bottom of the fade, so the text
													// disappears while it is invisible and the reverse
													// half fades in an empty display.
													schet.setText("");
													_clear();
												}
											});
										}
									};
									_timer.schedule(timer, 300);
									animation_7.setTarget(vivod);
									animation_7.setPropertyName("alpha");
									animation_7.setFloatValues(1, 0);
									animation_7.setDuration(300);
									animation_7.setRepeatCount(1);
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
									_timer.schedule(timer, 300);
								}
							});
						}
					};
					_timer.schedule(timer, 100);
				}
				else {
					// Without animations the reset happens at once, during the tap.
					vivod.setText("");
					schet.setText("");
					_clear();
				}
				// Runs at the tap in both branches, before any of the staged work.
				_anim_back();
			}
		});
		
		// The digit keys share this pattern: pulse, then 100 ms later on the UI thread append the
		// digit through _one_points if prz still allows digits. prz is read when the task runs,
		// not at the tap. The mapping is q5 1, q9 4, q14 7, q17 0, q6 2, q10 5, q15 8, q7 3, q11 6
		// and q16 9.
		q5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q5);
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
								if (prz) {
									chislo = "1";
									_one_points();
								}
							}
						});
					}
				};
				_timer.schedule(timer, 100);
			}
		});
		
		q9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q9);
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
								if (prz) {
									chislo = "4";
									_one_points();
								}
							}
						});
					}
				};
				_timer.schedule(timer, 100);
			}
		});
		
		q14.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q14);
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
								if (prz) {
									chislo = "7";
									_one_points();
								}
							}
						});
					}
				};
				_timer.schedule(timer, 100);
			}
		});
		
		q17.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q17);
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
								if (prz) {
									// Zero has no special case, so leading zeros such as 007 are
									// kept in the text and the slot, and Double.parseDouble later
									// reads them as 7.
									chislo = "0";
									_one_points();
								}
							}
						});
					}
				};
				_timer.schedule(timer, 100);
			}
		});
		
		// q2 starts a negative operand by typing a lone "-". It then behaves like a digit key
		// whose digit is "-", committing any pending operator first.
		q2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q2);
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
								if (prz) {
									// Accepted after a pending operator, on an empty expression,
									// or when neither koren2 nor skob is set. A first "-" sets
									// skob and clears koren2 while statud stays empty, so a second
									// tap is refused: 3, then +, then - twice gives only 3+-.
									if (!statud.equals("") || MainFaile.getString("выражение", "").equals("") || (!koren2 && !skob)) {
										chislo = "-";
										skob = true;
										koren2 = false;
										// q is cleared so that the preview below is skipped: the
										// operand slot now holds just "-", which
										// Double.parseDouble would reject.
										q = false;
										// Commit the pending operator into the sign slot of the
										// family that owns the current operand, raise that
										// family's count and advance id_2, so the "-" starts the
										// next slot. The families are tested in the order "(",
										// root, exponent, trig argument, then top level.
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
										// Append "-" to the stored text and to the current operand
										// slot. The exponent family is tested first here, so
										// inside an exponent the sign always lands in the с slots.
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
										if (razr) {
											pls = true;
											schet.setText(MainFaile.getString("выражение", "").concat(")"));
										}
										if (q) {
											_otvetp();
										}
										q = true;
										// Shrinks schet once the text grows past 10 characters.
										_expression_size();
									}
								}
							}
						});
					}
				};
				_timer.schedule(timer, 100);
				_anim_back();
			}
		});
		
		q6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q6);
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
								if (prz) {
									chislo = "2";
									_one_points();
								}
							}
						});
					}
				};
				_timer.schedule(timer, 100);
			}
		});
		
		q10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q10);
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
								if (prz) {
									chislo = "5";
									_one_points();
								}
							}
						});
					}
				};
				_timer.schedule(timer, 100);
			}
		});
		
		q15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q15);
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
								if (prz) {
									chislo = "8";
									_one_points();
								}
							}
						});
					}
				};
				_timer.schedule(timer, 100);
			}
		});
		
		// q18 adds a decimal point through _one_points, so the point is stored in the operand slot
		// like a digit.
		q18.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q18);
					animation_1.setPropertyName("scaleX");
					animation_1.setFloatValues(1, 1.1f);
					animation_1.setDuration(100);
					animation_1.setRepeatMode(ValueAnimator.REVERSE);
					animation_1.setRepeatCount(1);
					animation_1.start();
				}
				// The panel is closed at tap time here, before the point is applied.
				_anim_back();
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// The point needs digits to be allowed, tchk and txk set, pls set,
								// and an expression that is neither empty nor "-". That makes it
								// refused straight after an operator: "3+." shows no point until a
								// digit follows. The _otvetp preview still works on "2." because
								// Double.parseDouble accepts a trailing point.
								if (prz && tchk && txk && !MainFaile.getString("выражение", "").equals("") && !MainFaile.getString("выражение", "").equals("-") && pls) {
									chislo = ".";
									_one_points();
									// Clearing tchk blocks operators until another digit arrives;
									// clearing txk blocks a second point until the next operator.
									tchk = false;
									txk = false;
								}
							}
						});
					}
				};
				_timer.schedule(timer, 100);
			}
		});
		
		// q3 applies % to the operand just typed. The slot value is divided by 100 in place, and
		// "%" is added only to the expression text.
		q3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q3);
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
								// Accepted in two cases: after a constant once a group has closed
								// (pi and dm both set), or when digits are allowed, no operator is
								// pending and koren2 shows the operand has a value.
								if ((pi && dm) || (prz && statud.equals("") && koren2)) {
									if (stepen) {
										MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("%")).commit();
										// Example: with 50 in the slot, String.valueOf(50.0 / 100)
										// stores "0.5" while schet shows 50%. The slot family is
										// chosen in the same order as for digits, exponent first.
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
									// prz false blocks further digits after %, so 50%5 cannot be
									// typed; an operator tap restores it. pi and dm are reset as
									// well, so % cannot be applied a second time to the same
									// operand.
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
				_timer.schedule(timer, 100);
				_anim_back();
			}
		});
		
		q7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q7);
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
								if (prz) {
									chislo = "3";
									_one_points();
								}
							}
						});
					}
				};
				_timer.schedule(timer, 100);
			}
		});
		
		q11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q11);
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
								if (prz) {
									chislo = "6";
									_one_points();
								}
							}
						});
					}
				};
				_timer.schedule(timer, 100);
			}
		});
		
		q16.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q16);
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
								if (prz) {
									chislo = "9";
									_one_points();
								}
							}
						});
					}
				};
				_timer.schedule(timer, 100);
			}
		});
		
		// q19 is the equals key. It records the calculation in the history when that is enabled,
		// turns the answer into the start of a fresh expression and shows it in schet.
		q19.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q19);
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
								// The same gate as the operators, plus pls, so = is refused after
								// an operator or a trailing ".".
								if (pls && !MainFaile.getString("выражение", "").equals("") && tchk && koren2 && !MainFaile.getString("выражение", "").equals("-")) {
									// History entries are numbered by the incremented
									// "кол_во_журнал": entry n stores выр n, отв n and дат n. The
									// "ответ" saved here is the value from the last preview, read
									// before the _otvetp call below.
									if (MainFaile.getString("журнал", "").equals("да")) {
										MainFaile.edit().putString("кол_во_журнал", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во_журнал", "")) + 1))).commit();
										MainFaile.edit().putString("выр".concat(MainFaile.getString("кол_во_журнал", "")), MainFaile.getString("выражение", "")).commit();
										MainFaile.edit().putString("отв".concat(MainFaile.getString("кол_во_журнал", "")), MainFaile.getString("ответ", "")).commit();
										datal = Calendar.getInstance();
										// The pattern mm.HH.dd.MM stores minutes, hours, day of
										// month and month, in that order, with dots between them.
										MainFaile.edit().putString("дат".concat(MainFaile.getString("кол_во_журнал", "")), new SimpleDateFormat("mm.HH.dd.MM").format(datal.getTime())).commit();
									}
									// Refresh the answer once more, then copy it to "ответус",
									// because _clear removes "ответ".
									_otvetp();
									MainFaile.edit().putString("ответус", MainFaile.getString("ответ", "")).commit();
									// _clear empties the expression and all slots and resets
									// "кол_во" to 1, so the key written below is цифра1.
									_clear();
									// koren2 true lets an operator follow the result at once; txk
									// false refuses a point or a constant straight after it.
									koren2 = true;
									txk = false;
									// The answer text becomes both the first top-level operand and
									// the whole expression, so 2+3 = stores цифра1 "5.0" and the
									// next + builds on it.
									MainFaile.edit().putString("цифра".concat(MainFaile.getString("кол_во", "")), MainFaile.getString("ответус", "")).commit();
									MainFaile.edit().putString("выражение", MainFaile.getString("ответус", "")).commit();
									// With animations on, vivod slides up 50 and back while both
									// displays fade out and in. The texts are swapped 200 ms
									// later, when both displays are fully faded.
									if (MainFaile.getString("анимация", "").equals("да")) {
										animation_6.setTarget(vivod);
										animation_6.setPropertyName("translationY");
										animation_6.setFloatValues(0, (float)(0 - SketchwareUtil.getDip(getApplicationContext(), 50)));
										animation_6.setDuration(200);
										animation_6.setRepeatCount(1);
										animation_6.setRepeatMode(ValueAnimator.REVERSE);
										animation_6.start();
										animation_7.setTarget(vivod);
										animation_7.setPropertyName("alpha");
										animation_7.setFloatValues(1, 0);
										animation_7.setDuration(200);
										animation_7.setRepeatCount(1);
										animation_7.setRepeatMode(ValueAnimator.REVERSE);
										animation_7.start();
										animation_8.setTarget(schet);
										animation_8.setPropertyName("alpha");
										animation_8.setFloatValues(1, 0);
										animation_8.setDuration(200);
										animation_8.setRepeatCount(1);
										animation_8.setRepeatMode(ValueAnimator.REVERSE);
										animation_8.start();
										timer = new TimerTask() {
											@Override
											public void run() {
												runOnUiThread(new Runnable() {
													@Override
													public void run() {
														// schet shows the answer reparsed as a double, so a
														// raw answer "7" appears as 7.0. The _otvetp call
														// that follows shows the same value again in vivod,
														// computed from the single operand.
														schet.setText(String.valueOf(Double.parseDouble(MainFaile.getString("выражение", ""))));
														vivod.setText("");
														_otvetp();
													}
												});
											}
										};
										_timer.schedule(timer, 200);
									}
									else {
										schet.setText(String.valueOf(Double.parseDouble(MainFaile.getString("выражение", ""))));
										vivod.setText("");
										_otvetp();
									}
									// Rescales vivod to fit the length of the answer.
									_answer_size();
								}
							}
						});
					}
				};
				_timer.schedule(timer, 100);
			}
		});
		
		// The four operator keys, q4 ÷, q8 ×, q12 - and q20 +, only set statud and the display.
		// Nothing reaches a slot until the next operand arrives, which is why one operator can
		// replace another.
		q4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q4);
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
								// Refused on an empty expression or a lone "-", after a trailing
								// "." (tchk false), and while an opened group or a "-" has no
								// value yet (koren2 false).
								if (!MainFaile.getString("выражение", "").equals("") && !MainFaile.getString("выражение", "").equals("-") && tchk && koren2) {
									statud = "÷";
									vivod.setText("");
									pls = false;
									resh = true;
									razr = false;
									// prz true re-enables digits that % or a close had blocked;
									// chis false lets a root, trig or "(" group be the next
									// operand.
									prz = true;
									chis = false;
									// _plya resets the per-operand switches: txk for the point and
									// constants, acriv inside brackets, skob and pop.
									_plya();
									// The operator is shown after the stored text only;
									// "выражение" does not contain it yet.
									schet.setText(MainFaile.getString("выражение", "").concat(statud));
								}
							}
						});
					}
				};
				_timer.schedule(timer, 100);
				_anim_back();
			}
		});
		
		// Same flow as the ÷ key, with "×" pending.
		q8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q8);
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
				_timer.schedule(timer, 100);
				_anim_back();
			}
		});
		
		// Minus also works as a sign on an empty expression.
		q12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q12);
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
								if (!MainFaile.getString("выражение", "").equals("")) {
									// On a non-empty expression it acts like the other operators;
									// an expression that is only "-" is left as it is.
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
									// On an empty expression the "-" is written straight into the
									// expression and the current top-level slot, so the next
									// digits extend it into a negative first operand such as -5.
									MainFaile.edit().putString("выражение", "-").commit();
									MainFaile.edit().putString("цифра".concat(String.valueOf((long)(id_2))), "-").commit();
									schet.setText(MainFaile.getString("выражение", "").concat(statud));
								}
							}
						});
					}
				};
				_timer.schedule(timer, 100);
				_anim_back();
			}
		});
		
		// Same flow as the ÷ key, with "+" pending.
		q20.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (MainFaile.getString("анимация", "").equals("да")) {
					animation_1.setTarget(q20);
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
				_timer.schedule(timer, 100);
				_anim_back();
			}
		});
		
		// Toggles the panel according to the anim flag.
		linear9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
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
		
		// q21 opens a square-root group. From q21 on, the keys play their pulse whatever the
		// animation setting.
		q21.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				animation_1.setTarget(q21);
				animation_1.setPropertyName("scaleX");
				animation_1.setFloatValues(1, 1.1f);
				animation_1.setDuration(100);
				animation_1.setRepeatMode(ValueAnimator.REVERSE);
				animation_1.setRepeatCount(1);
				animation_1.start();
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Refused inside an exponent, while a root is already open, and
								// right after a previewed operand (chis).
								if (!stepen) {
									if (!koren) {
										if (!chis) {
											// Commit a pending operator to the parent family
											// before the group opens. For "2+√(" this stores знак1
											// "+" and raises кол_во to 2; the root's value later
											// fills цифра2.
											if (!statud.equals("")) {
												if (skobm && !dk && !dd) {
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
													else if (!sctaaa) {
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
											// The root family restarts at one slot. кол_во13
											// counts its operands and later drives the cleanup.
											MainFaile.edit().putString("кол_во13", "1").commit();
											MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("√(")).commit();
											schet.setText(MainFaile.getString("выражение", ""));
											koren = true;
											// koren2 false refuses operators and the close until
											// the first operand inside the root has a value.
											koren2 = false;
											// id_star keeps the parent's slot index, but the close
											// handler takes the parent position from that family's
											// count.
											id_star = id_2;
											id_2 = 1;
											// Record where the root sits: dk inside "(", dlm
											// inside a trig argument. These marks route the result
											// on close and block the outer group's close until
											// then.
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
				_timer.schedule(timer, 100);
			}
		});
		
		// q22 enters π as a whole operand value: the display gets "π", while the slot receives
		// String.valueOf(Math.PI), 3.141592653589793.
		q22.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				animation_1.setTarget(q22);
				animation_1.setPropertyName("scaleX");
				animation_1.setFloatValues(1, 1.1f);
				animation_1.setDuration(100);
				animation_1.setRepeatMode(ValueAnimator.REVERSE);
				animation_1.setRepeatCount(1);
				animation_1.start();
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Accepted once per operand (txk and pi), and only where an
								// operand can start or continue: an empty expression or a pending
								// operator, a lone "-", digits allowed with tchk set, or an open
								// root that holds no value yet.
								if (txk && !pi && ((MainFaile.getString("выражение", "").equals("") || !statud.equals("")) || MainFaile.getString("выражение", "").equals("-") || (prz && tchk) || (koren && !koren2))) {
									pi = true;
									// chislo holds the full decimal string of π;
									// Double.parseDouble reads it back as the same double.
									chislo = String.valueOf(Math.PI);
									if (!tchk) {
										tchk = true;
									}
									// Commit the pending operator exactly as _one_points does,
									// before placing the constant.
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
									// txk false refuses a point after π, so its digits cannot gain
									// another fractional part.
									txk = false;
								}
							}
						});
					}
				};
				_timer.schedule(timer, 100);
			}
		});
		
		// q23 opens an exponent group on the operand just typed, which becomes the base. The
		// exponent's value is combined with it through Math.pow, both in the preview and at the
		// close.
		q23.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				animation_1.setTarget(q23);
				animation_1.setPropertyName("scaleX");
				animation_1.setFloatValues(1, 1.1f);
				animation_1.setDuration(100);
				animation_1.setRepeatMode(ValueAnimator.REVERSE);
				animation_1.setRepeatCount(1);
				animation_1.start();
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Requires no open exponent, a non-empty expression, no pending
								// operator, no trailing point (tchk), a committed operand (pls)
								// and a value (koren2).
								if (!stepen) {
									if (!MainFaile.getString("выражение", "").equals("")) {
										if (statud.equals("")) {
											if (tchk) {
												if (pls) {
													if (koren2) {
														if (skob) {
															skob = false;
														}
														// Both characters go into the stored text, so schet
														// shows "2^(" directly.
														MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("^")).commit();
														MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("(")).commit();
														// The exponent family restarts with one slot, and
														// id_2 moves to с1.
														MainFaile.edit().putString("кол_во14", "1").commit();
														schet.setText(MainFaile.getString("выражение", ""));
														id_2 = 1;
														chis = false;
														stepen = true;
														prz = true;
														koren2 = false;
														// Clearing pi lets a constant be the first thing in
														// the exponent, as in 2^(π).
														if (pi) {
															pi = false;
															prz = true;
														}
														// Record the enclosing group so the close can find
														// the base: in ц inside "(", in ц_1 inside a root,
														// in цифра_синуса inside a trig argument.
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
				_timer.schedule(timer, 100);
			}
		});
		
		// q24 enters e the same way π is entered: String.valueOf(Math.E), 2.718281828459045, goes
		// into the slot and "e" onto the screen.
		q24.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				animation_1.setTarget(q24);
				animation_1.setPropertyName("scaleX");
				animation_1.setFloatValues(1, 1.1f);
				animation_1.setDuration(100);
				animation_1.setRepeatMode(ValueAnimator.REVERSE);
				animation_1.setRepeatCount(1);
				animation_1.start();
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (txk && !pi && ((MainFaile.getString("выражение", "").equals("") || !statud.equals("")) || MainFaile.getString("выражение", "").equals("-") || (prz && tchk) || (koren && !koren2))) {
									pi = true;
									chislo = String.valueOf(Math.E);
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
				_timer.schedule(timer, 100);
			}
		});
		
		// q26 opens sin, or arcsin after a q29 swap; q27 and q28 do the same for cos and tan. The
		// argument is typed into the цифра_синуса slots and evaluated when ")" closes it.
		q26.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				animation_1.setTarget(q26);
				animation_1.setPropertyName("scaleX");
				animation_1.setFloatValues(1, 1.1f);
				animation_1.setDuration(100);
				animation_1.setRepeatMode(ValueAnimator.REVERSE);
				animation_1.setRepeatCount(1);
				animation_1.start();
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Refused inside an exponent, while a trig argument is already
								// open, and right after a previewed operand.
								if (!stepen) {
									if (sctaaa) {
										if (!chis) {
											// A lone "-" before the function becomes -1 ×
											// function. "1" is appended to the slot so it reads
											// "-1", and "×" is stored as its sign with the count
											// raised, while the display still shows only "-". In
											// degree mode -sin(30) then evaluates as -1 ×
											// 0.49999999999999994.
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
											// A pending operator is committed to the parent
											// family. The top-level branch is taken whenever the
											// function is not inside a "(" group or a root.
											if (!statud.equals("")) {
												if (skobm && !dk && !dd) {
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
											// Enter the trig state: all six function flags are
											// reset before one of them is chosen.
											sctaaa = false;
											koren2 = false;
											sin = false;
											cos = false;
											tan = false;
											arcsin = false;
											arccos = false;
											arctan = false;
											// kl picks the plain or the arc function. The stored
											// text gets "sin(", while schet also shows a closing
											// ")" that is not stored.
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
											// The argument family restarts at one slot.
											MainFaile.edit().putString("кол_во15", "1").commit();
											id_2 = 1;
											// Mark the enclosing group, dk inside "(" and dd
											// inside a root, so the result returns to ц or ц_1 on
											// close.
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
				_timer.schedule(timer, 100);
			}
		});
		
		// Same flow as q26, with cos or arccos.
		q27.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				animation_1.setTarget(q27);
				animation_1.setPropertyName("scaleX");
				animation_1.setFloatValues(1, 1.1f);
				animation_1.setDuration(100);
				animation_1.setRepeatMode(ValueAnimator.REVERSE);
				animation_1.setRepeatCount(1);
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
												if (skobm && !dk && !dd) {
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
				_timer.schedule(timer, 100);
			}
		});
		
		// Same flow as q26, with tan or arctan.
		q28.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				animation_1.setTarget(q28);
				animation_1.setPropertyName("scaleX");
				animation_1.setFloatValues(1, 1.1f);
				animation_1.setDuration(100);
				animation_1.setRepeatMode(ValueAnimator.REVERSE);
				animation_1.setRepeatCount(1);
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
												if (skobm && !dk && !dd) {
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
				_timer.schedule(timer, 100);
			}
		});
		
		// q29 swaps the three function keys between plain and arc names through a chain of 100 ms
		// steps on _timer. At 100, 200 and 300 ms each key in turn starts fading and narrowing,
		// and each is hidden 100 ms after its fade began. From 500 to 700 ms the keys reappear one
		// by one with their new labels.
		q29.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				animation_1.setTarget(q29);
				animation_1.setPropertyName("scaleX");
				animation_1.setFloatValues(1, 1.1f);
				animation_1.setDuration(100);
				animation_1.setRepeatMode(ValueAnimator.REVERSE);
				animation_1.setRepeatCount(1);
				animation_1.start();
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								animation_4.setTarget(q26);
								animation_4.setPropertyName("alpha");
								animation_4.setFloatValues(1, 0);
								animation_4.setDuration(100);
								animation_4.start();
								animation_5.setTarget(q26);
								animation_5.setPropertyName("scaleX");
								animation_5.setFloatValues(1, 0.5f);
								animation_5.setDuration(100);
								animation_5.start();
								timer = new TimerTask() {
									@Override
									public void run() {
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												// The fade has run its 100 ms, so the key is hidden
												// at alpha 0 before the next key starts fading.
												q26.setVisibility(View.INVISIBLE);
												animation_4.setTarget(q27);
												animation_4.setPropertyName("alpha");
												animation_4.setFloatValues(1, 0);
												animation_4.setDuration(100);
												animation_4.start();
												animation_5.setTarget(q27);
												animation_5.setPropertyName("scaleX");
												animation_5.setFloatValues(1, 0.5f);
												animation_5.setDuration(100);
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
																animation_4.setFloatValues(1, 0);
																animation_4.setDuration(100);
																animation_4.start();
																animation_5.setTarget(q28);
																animation_5.setPropertyName("scaleX");
																animation_5.setFloatValues(1, 0.5f);
																animation_5.setDuration(100);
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
																								// With s false the keys come back as arcsin, arccos
																								// and arctan; with s true they come back as sin, cos
																								// and tan.
																								if (s) {
																									q26.setText("sin");
																								}
																								else {
																									q26.setText("arcsin");
																								}
																								q26.setVisibility(View.VISIBLE);
																								animation_4.setTarget(q26);
																								animation_4.setPropertyName("alpha");
																								animation_4.setFloatValues(0, 1);
																								animation_4.setDuration(100);
																								animation_4.start();
																								animation_5.setTarget(q26);
																								animation_5.setPropertyName("scaleX");
																								animation_5.setFloatValues(0.5f, 1);
																								animation_5.setDuration(100);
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
																												animation_4.setFloatValues(0, 1);
																												animation_4.setDuration(100);
																												animation_4.start();
																												animation_5.setTarget(q27);
																												animation_5.setPropertyName("scaleX");
																												animation_5.setFloatValues(0.5f, 1);
																												animation_5.setDuration(100);
																												animation_5.start();
																												timer = new TimerTask() {
																													@Override
																													public void run() {
																														runOnUiThread(new Runnable() {
																															@Override
																															public void run() {
																																// s and kl flip only at this last step, so a
																																// function key tapped during the swap still opens
																																// the previous kind. Starting from s false and kl
																																// true, the first swap shows the arc names and sets
																																// kl false.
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
																																animation_4.setFloatValues(0, 1);
																																animation_4.setDuration(100);
																																animation_4.start();
																																animation_5.setTarget(q28);
																																animation_5.setPropertyName("scaleX");
																																animation_5.setFloatValues(0.5f, 1);
																																animation_5.setDuration(100);
																																animation_5.start();
																															}
																														});
																													}
																												};
																												_timer.schedule(timer, 100);
																											}
																										});
																									}
																								};
																								_timer.schedule(timer, 100);
																							}
																						});
																					}
																				};
																				_timer.schedule(timer, 100);
																			}
																		});
																	}
																};
																_timer.schedule(timer, 100);
															}
														});
													}
												};
												_timer.schedule(timer, 100);
											}
										});
									}
								};
								_timer.schedule(timer, 100);
							}
						});
					}
				};
				_timer.schedule(timer, 100);
			}
		});
		
		// q31 opens a "(" group, at top level only.
		q31.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				animation_1.setTarget(q31);
				animation_1.setPropertyName("scaleX");
				animation_1.setFloatValues(1, 1.1f);
				animation_1.setDuration(100);
				animation_1.setRepeatMode(ValueAnimator.REVERSE);
				animation_1.setRepeatCount(1);
				animation_1.start();
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Refused inside any exponent, root, trig argument or existing "("
								// group, and right after a previewed operand, so groups do not
								// nest and 2( is refused.
								if (!stepen && !dlm && !dd && !dk && !koren && !chis && !skobm) {
									if (sctaaa) {
										// A lone "-" before "(" becomes -1 × group, as with the
										// trig keys.
										if (skob) {
											MainFaile.edit().putString("цифра".concat(String.valueOf((long)(id_2))), MainFaile.getString("цифра".concat(String.valueOf((long)(id_2))), "").concat("1")).commit();
											MainFaile.edit().putString("знак".concat(String.valueOf((long)(id_2))), "×").commit();
											MainFaile.edit().putString("кол_во", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во", "")) + 1))).commit();
											skob = false;
										}
										// A pending operator is committed to the top level and "("
										// follows it. id_2 is not advanced here; the group's value
										// later goes to цифра at index кол_во, which the commit
										// has raised.
										if (!statud.equals("")) {
											MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
											MainFaile.edit().putString("знак".concat(String.valueOf((long)(id_2))), statud).commit();
											MainFaile.edit().putString("кол_во", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во", "")) + 1))).commit();
											MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("(")).commit();
											schet.setText(MainFaile.getString("выражение", ""));
											skobm = true;
											// acriv false refuses ")" until an operator is chosen
											// inside the group.
											acriv = false;
											pls = true;
											statud = "";
											// The group family restarts with one slot.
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
										// koren2 false keeps operators and = refused until the
										// first operand inside the group has a value.
										koren2 = false;
									}
								}
							}
						});
					}
				};
				_timer.schedule(timer, 100);
			}
		});
		
		// q25 is the closing bracket. One tap closes one group, tried in the order "(", root,
		// exponent, trig. dk, dd and dlm stay set while an inner group is open, and each outer
		// close requires them clear, so an inner group closes before its outer one.
		q25.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				animation_1.setTarget(q25);
				animation_1.setPropertyName("scaleX");
				animation_1.setFloatValues(1, 1.1f);
				animation_1.setDuration(100);
				animation_1.setRepeatMode(ValueAnimator.REVERSE);
				animation_1.setRepeatCount(1);
				animation_1.start();
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Set first so that the trig block below can run, unless a root or
								// exponent closes in this tap and clears it. The "(" block that
								// follows needs a "(" group with nothing open inside it, an
								// operator typed inside (acriv) and no pending operator.
								klmn = true;
								// closing bracket of a "(" group
								if (!dk && !dd && !dlm && skobm && acriv && statud.equals("")) {
									// _plya sets acriv and txk again, so the operand after the
									// group may take a point or a constant.
									_plya();
									MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(")")).commit();
									schet.setText(MainFaile.getString("выражение", ""));
									skobm = false;
									// prz false refuses digits directly after ")"; an operator
									// must come next.
									prz = false;
									d = true;
									dm = true;
									resh = true;
									// Evaluate the group from ц and з into ответ, then overwrite
									// the top-level slot at index кол_во with it: 2+(3×4) stores
									// цифра2 "12.0".
									_skobki();
									MainFaile.edit().putString("цифра".concat(MainFaile.getString("кол_во", "")), MainFaile.getString("ответ", "")).commit();
									id_2 = 1;
									// Delete the group's slots using its count, then the temporary
									// чис and зн slots the evaluator wrote.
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
									// Also delete the temporary slots counted by the "кол" entry
									// when it is set; _clear sets that entry to "0".
									if (!MainFaile.getString("кол", "").equals("")) {
										id_2 = 1;
										for(int _repeat57 = 0; _repeat57 < (int)(Double.parseDouble(MainFaile.getString("кол", ""))); _repeat57++) {
											MainFaile.edit().remove("чис".concat(String.valueOf((long)(id_2)))).commit();
											MainFaile.edit().remove("зн".concat(String.valueOf((long)(id_2)))).commit();
											id_2++;
										}
									}
									// id_2 returns to the parent's last operand, and the group
									// count becomes empty, so _clear's cleanup skips that family.
									id_2 = Double.parseDouble(MainFaile.getString("кол_во", ""));
									MainFaile.edit().putString("кол_во12", "").commit();
									// Preview the parent expression now that the group is a plain
									// value.
									_otvetp();
								}
								// closing bracket of a square root
								if (koren && koren2 && !dd) {
									// Root close: it needs an open root whose content has a value
									// and no exponent or trig argument inside. _korenn evaluates
									// ц_1 and з_1 into ответ, and Math.sqrt of that goes to the
									// parent slot chosen by dk and dlm.
									klmn = false;
									MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(")")).commit();
									schet.setText(MainFaile.getString("выражение", ""));
									prz = false;
									d = true;
									koren = false;
									dm = true;
									resh = true;
									_korenn();
									// After a lone "-", the square root is appended to the "-"
									// already in the slot, so -√(9) stores "-3.0"; otherwise the
									// slot is overwritten with the root's value.
									if (skob) {
										if (dk && !dlm) {
											MainFaile.edit().putString("ц".concat(MainFaile.getString("кол_во12", "")), MainFaile.getString("ц".concat(MainFaile.getString("кол_во12", "")), "").concat(String.valueOf(Math.sqrt(Double.parseDouble(MainFaile.getString("ответ", "")))))).commit();
											MainFaile.edit().putString("ответ", MainFaile.getString("ц".concat(MainFaile.getString("кол_во12", "")), "")).commit();
										}
										else {
											if (dlm) {
												MainFaile.edit().putString("цифра_синуса".concat(MainFaile.getString("кол_во15", "")), MainFaile.getString("цифра_синуса".concat(MainFaile.getString("кол_во15", "")), "").concat(String.valueOf(Math.sqrt(Double.parseDouble(MainFaile.getString("ответ", "")))))).commit();
												MainFaile.edit().putString("ответ", MainFaile.getString("цифра_синуса".concat(MainFaile.getString("кол_во15", "")), "")).commit();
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
												MainFaile.edit().putString("ответ", MainFaile.getString("цифра_синуса".concat(MainFaile.getString("кол_во15", "")), "")).commit();
											}
											else {
												MainFaile.edit().putString("цифра".concat(MainFaile.getString("кол_во", "")), String.valueOf(Math.sqrt(Double.parseDouble(MainFaile.getString("ответ", ""))))).commit();
												MainFaile.edit().putString("ответ", MainFaile.getString("цифра".concat(MainFaile.getString("кол_во", "")), "")).commit();
											}
										}
										id_2 = 1;
									}
									// Delete the root's slots using its count, then the
									// evaluator's temporary slots.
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
									// id_2 returns to the parent's last operand, and the mark that
									// routed the result is cleared so the parent group can close
									// in turn.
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
									MainFaile.edit().putString("кол_во13", "").commit();
									_otvetp();
								}
								// closing bracket of an exponent
								if (stepen && koren2) {
									// Exponent close: it needs an open exponent whose content has
									// a value. Math.pow(base, exponent) replaces the base in the
									// parent slot, chosen from the dk, dd and dlm marks in that
									// priority.
									klmn = false;
									MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(")")).commit();
									schet.setText(MainFaile.getString("выражение", ""));
									prz = false;
									d = true;
									// chis true makes the raised value count as a finished
									// operand, so a root, trig or "(" group cannot follow it
									// without an operator.
									chis = true;
									stepen = false;
									dm = true;
									resh = true;
									// Example: 2^(1+2×3) gives ответ 7.0 from the с slots, and
									// String.valueOf(Math.pow(2, 7)) stores "128.0" in цифра1.
									_stepenm();
									if (dk && !dd && !dlm) {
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
									// Delete the exponent's slots using its count, then the
									// evaluator's temporary slots.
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
									// Return id_2 to the parent and clear the one mark that routed
									// the base.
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
									// Trig close: it needs an open argument that has a value and
									// has no root or exponent open inside it. This block runs
									// last, so a close of an inner group in the same tap has
									// already cleared klmn.
									MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(")")).commit();
									schet.setText(MainFaile.getString("выражение", ""));
									// _sinuse evaluates the argument into ответ.
									// _sin_cos_tan_arcsin does nothing unless sctaaa is false, so
									// it must run before sctaaa is set back to true.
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
									// function was. A sign typed inside the argument is already in
									// that result.
									if (dk && !dd) {
										// Example in degree mode: sin(30) puts
										// "0.49999999999999994" in "sin", which then overwrites
										// цифра at index кол_во. Inside "(" it goes to ц instead,
										// and inside a root to ц_1.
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
									id_2 = 1;
									// Delete the argument's slots using its count, then the
									// evaluator's temporary slots.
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
									// Return id_2 to the parent and clear the mark that routed the
									// result.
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
									MainFaile.edit().putString("кол_во15", "").commit();
									_otvetp();
								}
								// Reset for the next tap; a tap that closed nothing also leaves it
								// true.
								klmn = true;
							}
						});
					}
				};
				_timer.schedule(timer, 100);
			}
		});
		
		// q30 enters e and opens an exponent on it in one tap, so e^(2) closes to
		// Math.pow(2.718281828459045, 2), about 7.389.
		q30.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				animation_1.setTarget(q30);
				animation_1.setPropertyName("scaleX");
				animation_1.setFloatValues(1, 1.1f);
				animation_1.setDuration(100);
				animation_1.setRepeatMode(ValueAnimator.REVERSE);
				animation_1.setRepeatCount(1);
				animation_1.start();
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// The same gate as the e key, plus no open exponent, since this
								// key opens one.
								if ((txk && !stepen && !pi && ((MainFaile.getString("выражение", "").equals("") || !statud.equals("")) || MainFaile.getString("выражение", "").equals("-") || (prz && tchk) || (koren && !koren2)))) {
									pi = true;
									chislo = String.valueOf(Math.E);
									// The slot keeps a typed "-", and the constant's digits are
									// appended to it, which gives a base of -2.718281828459045.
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
									// The preview runs on the constant alone, before the exponent
									// opens.
									if (q) {
										_otvetp();
									}
									q = true;
									txk = false;
									// From here on it matches the ^ key: "^(" is stored, the
									// exponent family restarts and the enclosing group is marked.
									MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("^")).commit();
									MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat("(")).commit();
									MainFaile.edit().putString("кол_во14", "1").commit();
									schet.setText(MainFaile.getString("выражение", ""));
									id_2 = 1;
									chis = false;
									stepen = true;
									prz = true;
									koren2 = false;
									// The pi set just above is cleared again, so a constant may
									// start the exponent.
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
				_timer.schedule(timer, 100);
			}
		});
		
	}
	
	
	/**
	 * Startup order: default settings, theme colours, a wipe of any slots left in the preferences,
	 * then the panel's first slide. Only after that are the drag listener, the menu and the input
	 * flags set up.
	 */
	private void initializeLogic() {
		_data();
		_themes();
		_clear();
		_anim_1();
		can_drag = true;
		// vertical drag of the panel; on release it snaps open or closed
		img.setOnTouchListener(new View.OnTouchListener() {
			// DownPT is the touch point inside img; StartPT is the view's position when the
			// gesture or the last move began.
			PointF DownPT = new PointF();
			PointF StartPT = new PointF();
			
			@Override
			public boolean onTouch(View _view, MotionEvent _event) {
				switch (_event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						DownPT.x = _event.getX();
						DownPT.y = _event.getY();
						StartPT = new PointF(img.getX(), img.getY());
						break;
					case MotionEvent.ACTION_UP:
						// can_drag is set on release, and ACTION_MOVE only drags while it is true,
						// so anything that clears it stops the drag until the finger is lifted.
						can_drag = true;
						// The release decides between open and closed from how far the panel was
						// dragged.
						_snap_on_release();
						break;
					case MotionEvent.ACTION_MOVE:
						if (can_drag) {
							// MotionEvent coordinates are relative to img, which moves with the
							// finger, so the offset from DownPT is how far the finger moved since
							// the last event, and it is added to the refreshed StartPT. Example:
							// touch at y 20, then the finger moves up 10 px, so getY reads 10 and
							// img moves up 10. With the finger still, the next event reads 20
							// again and adds nothing.
							PointF mv = new PointF(_event.getX() - DownPT.x, _event.getY() - DownPT.y);
							img.setY((int)(StartPT.y + mv.y));
							StartPT = new PointF(img.getX(), img.getY());
							// Snap if the drag passed an end threshold, then turn the arrow to
							// match the new position.
							_snap_on_drag();
							_rot();
						}
						break;
					default:
						break;
				}
				// Returning true claims the whole gesture for img.
				return true;
			}
		});
		// zakrit starts gone and shifted far up. The open paths show it, so a tap on it closes the
		// panel.
		zakrit.setTranslationY(SketchwareUtil.getDip(getApplicationContext(), -1380));
		zakrit.setVisibility(View.GONE);
		// The label shows the stored mode; any value other than "градус" shows Rad.
		if (MainFaile.getString("счет", "").equals("градус")) {
			textview1.setText("Deg");
		}
		else {
			textview1.setText("Rad");
		}
		pokaz.setVisibility(View.INVISIBLE);
		// The item order must match the positions in the spinner listener. A "язык" value of "ру"
		// picks the escaped labels; any other value, including the "ен" default, picks the English
		// ones.
		if (MainFaile.getString("язык", "").equals("ру")) {
			spinner.add("\u0695\u06ce\u06a9\u062e\u0633\u062a\u0646\u06d5\u06a9\u0627\u0646");
			spinner.add("\u0645\u06ce\u0698\u0648\u0648");
			spinner.add("\u0695\u0648\u06a9\u0627\u0631\u06d5\u06a9\u0627\u0646");
			spinner.add("\u0626\u06d5\u067e\u06d5\u06a9\u0627\u0646\u0645\u0627\u0646");
			spinner.add("\u062f\u06d5\u0631\u0628\u0627\u0631\u06d5");
			spinner.add("                                            ");
		}
		else {
			spinner.add("Settings");
			spinner.add("history");
			spinner.add("Skins");
			spinner.add("Our Apps");
			spinner.add("About");
			spinner.add("                                            ");
		}
		spinner1.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, spinner));
		// The sixth, blank item is selected at start, so no screen opens when the spinner first
		// reports a selection.
		spinner1.setSelection(5);
		dlm = false;
		q = true;
		dd = false;
		dk = false;
		skobm = false;
		d = false;
		acriv = true;
		txk = true;
		pop = true;
		sctaaa = true;
		pls = true;
		tchk = true;
		resh = false;
		skob = false;
		razr = false;
		prz = true;
		koren = false;
		koren2 = false;
		chis = false;
		stepen = false;
		v = false;
		chisl = false;
		// kl starts true, so the trig keys open sin, cos and tan until q29 is tapped; _clear does
		// not touch it.
		kl = true;
		statud = "";
		id_2 = 1;
		// A pending restore puts the saved text back as the whole expression and as цифра at index
		// кол_во, which _clear has just set to 1. Both keys are then cleared, so the restore
		// happens once. koren2 true lets an operator follow straight away.
		if (MainFaile.getString("восстановление", "").equals("да")) {
			koren2 = true;
			MainFaile.edit().putString("цифра".concat(MainFaile.getString("кол_во", "")), MainFaile.getString("востановление_цифра", "")).commit();
			MainFaile.edit().putString("выражение", MainFaile.getString("востановление_цифра", "")).commit();
			schet.setText(MainFaile.getString("выражение", ""));
			MainFaile.edit().putString("восстановление", "").commit();
			MainFaile.edit().putString("востановление_цифра", "").commit();
		}
		// The dialog appears whenever "rate" is still empty. Only the good button stores "Ra", so
		// closing with the other button lets it appear again on the next start.
		if (!rate.getString("rate", "").equals("Ra") && rate.getString("rate", "").equals("")) {
			final AlertDialog _dialog = new AlertDialog.Builder(this).create();
			View _dialogView = getLayoutInflater().inflate(R.layout.rate, null);
			_dialog.setView(_dialogView);
			((LinearLayout) _dialogView.findViewById(R.id.rate)).addView(new RatingBar(this));
			LinearLayout _layout = (LinearLayout) _dialogView.findViewById(R.id.linear1);
			// The dialog content grows from normal size to four times that size over 1.8 s,
			// scaling around its centre.
			ScaleAnimation _scale = new ScaleAnimation(1.0f, 4.0f, 1.0f, 4.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			_scale.setInterpolator(new LinearInterpolator());
			_scale.setDuration(1800);
			_layout.startAnimation(_scale);
			((TextView) _dialogView.findViewById(R.id.textview1)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
			((TextView) _dialogView.findViewById(R.id.textview2)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
			Button _good = (Button) _dialogView.findViewById(R.id.good);
			_good.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
			_good.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					_dialog.dismiss();
					// Opens the app's listing page with ACTION_VIEW, after storing "Ra" so the
					// dialog stops appearing.
					rat.setAction(Intent.ACTION_VIEW);
					rat.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.calmetix"));
					rate.edit().putString("rate", "Ra").commit();
					SketchwareUtil.showMessage(getApplicationContext(), "\u0632\u06c6\u0631 \u0633\u0648\u067e\u0627\u0633\nthank you");
					startActivity(rat);
				}
			});
			Button _bad = (Button) _dialogView.findViewById(R.id.bad);
			_bad.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
			_bad.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					_dialog.dismiss();
					// Opens a mail link with ACTION_VIEW; "rate" stays empty here.
					pro.setAction(Intent.ACTION_VIEW);
					SketchwareUtil.showMessage(getApplicationContext(), "What is the trouble?\n\u06a9\u06ce\u0634\u06d5\u06a9\u06d5 \u0686\u06cc\u06cc\u06d5\u061f");
					pro.setData(Uri.parse("mailto:feedback@mail.example"));
					startActivity(pro);
				}
			});
			_dialog.show();
		}
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		
	}
	
	@Override
	public void onBackPressed() {
		// Back only closes an open panel. super is not called, so with the panel closed the key
		// does nothing and the activity stays.
		if (anim) {
			_anim_back();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Wipes the expression and slots, so a new instance starts empty unless a restore was
		// requested.
		_clear();
	}
	
	
	/**
	 * Opens the panel. With animations on, img slides from -35 to -240 getDip units over 500 ms
	 * while the arrow turns to 180 degrees; otherwise both jump to the end state.
	 */
	private void _anim_start() {
		if (MainFaile.getString("анимация", "").equals("да")) {
			animation_2.setTarget(img);
			animation_2.setPropertyName("translationY");
			animation_2.setFloatValues(0.0f - SketchwareUtil.getDip(getApplicationContext(), 35), 0.0f - SketchwareUtil.getDip(getApplicationContext(), 240));
			animation_2.setDuration(500);
			animation_2.start();
			animation_3.setTarget(imageview2);
			animation_3.setPropertyName("rotation");
			animation_3.setFloatValues(0, 180);
			animation_3.setDuration(500);
			animation_3.start();
			anim = true;
			zakrit.setVisibility(View.VISIBLE);
		}
		else {
			img.setTranslationY(0.0f - SketchwareUtil.getDip(getApplicationContext(), 240));
			imageview2.setRotation(180);
			anim = true;
		}
	}
	
	
	/**
	 * Closes the panel from the open position. zakrit is hidden on every call, but the movement
	 * runs only when anim says the panel is open, so a second call only hides zakrit.
	 */
	private void _anim_back() {
		zakrit.setVisibility(View.GONE);
		if (anim) {
			anim = false;
			if (MainFaile.getString("анимация", "").equals("да")) {
				animation_2.setTarget(img);
				animation_2.setPropertyName("translationY");
				animation_2.setFloatValues(0.0f - SketchwareUtil.getDip(getApplicationContext(), 240), 0.0f - SketchwareUtil.getDip(getApplicationContext(), 35));
				animation_2.setDuration(500);
				animation_2.start();
				animation_3.setTarget(imageview2);
				animation_3.setPropertyName("rotation");
				animation_3.setFloatValues(180, 0);
				animation_3.setDuration(500);
				animation_3.start();
			}
			else {
				img.setTranslationY(0.0f - SketchwareUtil.getDip(getApplicationContext(), 35));
				imageview2.setRotation(0);
			}
		}
	}
	
	
	/**
	 * Evaluates the top-level цифра and знак slots into "ответ", where знак n is the operator
	 * after operand n. Pass one copies each operand to чис with its following sign to зн, folding
	 * runs of × and ÷ left to right into one term. Pass two walks чис and зн left to right,
	 * applying + and -. Example 2+3×4-5: pass one gives 2 with +, 12.0 with -, 5 with no sign;
	 * pass two gives 14.0, then 9.0.
	 */
	private void _vichisl() {
		v = false;
		kol = 1;
		k = 1;
		// With one operand or none, ответ is the raw slot text, such as "7", not a reformatted
		// double.
		if (Double.parseDouble(MainFaile.getString("кол_во", "")) > 1) {
			// first pass: fold runs of × and ÷ into single numbers
			for(int _repeat6 = 0; _repeat6 < (int)(Double.parseDouble(MainFaile.getString("кол_во", ""))); _repeat6++) {
				// A fold starts at the first × or ÷. The first step combines operands k and k+1;
				// later steps apply the sign before k to ответ and the next operand. The run ends
				// at a sign that is neither, and the result becomes one term carrying that sign.
				// 2×3×4 folds to 24.0 with an empty sign.
				if (MainFaile.getString("знак".concat(String.valueOf((long)(k))), "").equals("×") || MainFaile.getString("знак".concat(String.valueOf((long)(k))), "").equals("÷")) {
					chisl = false;
					while(true) {
						if (chisl) {
							if (MainFaile.getString("знак".concat(String.valueOf((long)(k - 1))), "").equals("×")) {
								MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ответ", "")) * Double.parseDouble(MainFaile.getString("цифра".concat(String.valueOf((long)(k))), "")))).commit();
								MainFaile.edit().putString("зна", MainFaile.getString("знак".concat(String.valueOf((long)(k))), "")).commit();
							}
							else {
								if (MainFaile.getString("знак".concat(String.valueOf((long)(k - 1))), "").equals("÷")) {
									MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ответ", "")) / Double.parseDouble(MainFaile.getString("цифра".concat(String.valueOf((long)(k))), "")))).commit();
									MainFaile.edit().putString("зна", MainFaile.getString("знак".concat(String.valueOf((long)(k))), "")).commit();
								}
							}
						}
						else {
							if (MainFaile.getString("знак".concat(String.valueOf((long)(k))), "").equals("×")) {
								MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("цифра".concat(String.valueOf((long)(k))), "")) * Double.parseDouble(MainFaile.getString("цифра".concat(String.valueOf((long)(k + 1))), "")))).commit();
								MainFaile.edit().putString("зна", MainFaile.getString("знак".concat(String.valueOf((long)(k + 1))), "")).commit();
								k++;
								chisl = true;
							}
							else {
								if (MainFaile.getString("знак".concat(String.valueOf((long)(k))), "").equals("÷")) {
									MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("цифра".concat(String.valueOf((long)(k))), "")) / Double.parseDouble(MainFaile.getString("цифра".concat(String.valueOf((long)(k + 1))), "")))).commit();
									MainFaile.edit().putString("зна", MainFaile.getString("знак".concat(String.valueOf((long)(k + 1))), "")).commit();
									k++;
									chisl = true;
								}
							}
						}
						// k moves past the run's signs inside the while loop, so the outer loop's
						// fixed count can reach past the last operand. Those extra passes copy
						// empty slots with empty signs, which pass two skips.
						if ((MainFaile.getString("знак".concat(String.valueOf((long)(k))), "").equals("×") || MainFaile.getString("знак".concat(String.valueOf((long)(k))), "").equals("÷"))) {
							k++;
						}
						else {
							MainFaile.edit().putString("чис".concat(String.valueOf((long)(kol))), MainFaile.getString("ответ", "")).commit();
							MainFaile.edit().putString("зн".concat(String.valueOf((long)(kol))), MainFaile.getString("зна", "")).commit();
							MainFaile.edit().putString("ответ", MainFaile.getString("чис".concat(String.valueOf((long)(kol))), "")).commit();
							break;
						}
					}
				}
				else {
					MainFaile.edit().putString("чис".concat(String.valueOf((long)(kol))), MainFaile.getString("цифра".concat(String.valueOf((long)(k))), "")).commit();
					MainFaile.edit().putString("зн".concat(String.valueOf((long)(kol))), MainFaile.getString("знак".concat(String.valueOf((long)(k))), "")).commit();
				}
				kol++;
				k++;
			}
			// second pass: apply + and - from left to right
			k = 1;
			// kol is one past the last term, so the loop runs kol - 1 times and reads no sign or
			// number that an earlier evaluation left behind.
			for(int _repeat73 = 0; _repeat73 < (int)(kol - 1); _repeat73++) {
				// The first + or - starts from чис k; later ones start from the running ответ.
				// Terms with an empty sign are skipped.
				if (MainFaile.getString("зн".concat(String.valueOf((long)(k))), "").equals("+")) {
					if (v) {
						MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ответ", "")) + Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k + 1))), "")))).commit();
					}
					else {
						MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k))), "")) + Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k + 1))), "")))).commit();
						v = true;
					}
				}
				else {
					if (MainFaile.getString("зн".concat(String.valueOf((long)(k))), "").equals("-")) {
						if (v) {
							MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ответ", "")) - Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k + 1))), "")))).commit();
						}
						else {
							MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k))), "")) - Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k + 1))), "")))).commit();
							v = true;
						}
					}
				}
				k++;
			}
		}
		else {
			MainFaile.edit().putString("ответ", MainFaile.getString("цифра".concat(String.valueOf((long)(k))), "")).commit();
		}
	}
	
	
	/**
	 * Resets the calculator. It removes the answer and the expression, restores the display scale
	 * and the input flags, deletes every slot family using its stored count, then sets each count
	 * back to "1". kl, the six trig function flags and the settings are left as they are.
	 */
	private void _clear() {
		MainFaile.edit().remove("ответ").commit();
		MainFaile.edit().remove("выражение").commit();
		schet.setScaleX(1.0f);
		schet.setScaleY(1.0f);
		vivod.setScaleX(1.0f);
		vivod.setScaleY(1.0f);
		dlm = false;
		q = true;
		dm = false;
		dd = false;
		skobm = false;
		dk = false;
		d = false;
		dm = false;
		acriv = true;
		txk = true;
		pop = true;
		sctaaa = true;
		pls = true;
		tchk = true;
		resh = false;
		skob = false;
		razr = false;
		prz = true;
		koren = false;
		koren2 = false;
		chis = false;
		stepen = false;
		pi = false;
		// Удаляем сохранённые элементы выражения
		if (!MainFaile.getString("кол_во", "").equals("")) {
			// Reached only when the count is not empty. A close sets its family's count to "", and
			// Double.parseDouble would throw on that.
			id_2 = 1;
			for(int i = 0; i < (int)(Double.parseDouble(MainFaile.getString("кол_во", ""))); i++) {
				MainFaile.edit().remove("цифра".concat(String.valueOf((long)(id_2)))).commit();
				MainFaile.edit().remove("знак".concat(String.valueOf((long)(id_2)))).commit();
				id_2 = id_2 + 1;
			}
		}
		if (!MainFaile.getString("кол_во12", "").equals("")) {
			id_2 = 1;
			for(int i = 0; i < (int)(Double.parseDouble(MainFaile.getString("кол_во12", ""))); i++) {
				MainFaile.edit().remove("ц".concat(String.valueOf((long)(id_2)))).commit();
				MainFaile.edit().remove("з".concat(String.valueOf((long)(id_2)))).commit();
				id_2 = id_2 + 1;
			}
		}
		if (!MainFaile.getString("кол_во13", "").equals("")) {
			id_2 = 1;
			for(int i = 0; i < (int)(Double.parseDouble(MainFaile.getString("кол_во13", ""))); i++) {
				MainFaile.edit().remove("ц_1".concat(String.valueOf((long)(id_2)))).commit();
				MainFaile.edit().remove("з_1".concat(String.valueOf((long)(id_2)))).commit();
				id_2 = id_2 + 1;
			}
		}
		if (!MainFaile.getString("кол_во14", "").equals("")) {
			id_2 = 1;
			for(int i = 0; i < (int)(Double.parseDouble(MainFaile.getString("кол_во14", ""))); i++) {
				MainFaile.edit().remove("с".concat(String.valueOf((long)(id_2)))).commit();
				MainFaile.edit().remove("зс".concat(String.valueOf((long)(id_2)))).commit();
				id_2 = id_2 + 1;
			}
		}
		if (!MainFaile.getString("кол_во15", "").equals("")) {
			id_2 = 1;
			for(int i = 0; i < (int)(Double.parseDouble(MainFaile.getString("кол_во15", ""))); i++) {
				MainFaile.edit().remove("цифра_синуса".concat(String.valueOf((long)(id_2)))).commit();
				MainFaile.edit().remove("знак_синуса".concat(String.valueOf((long)(id_2)))).commit();
				id_2 = id_2 + 1;
			}
		}
		if (!String.valueOf(kol).equals("")) {
			k = 1;
			// Removes the чис and зн temporary slots written by the last evaluation, whose term
			// count is still in kol.
			for(int i = 0; i < (int)(kol); i++) {
				MainFaile.edit().remove("чис".concat(String.valueOf((long)(k)))).commit();
				MainFaile.edit().remove("зн".concat(String.valueOf((long)(k)))).commit();
				k = k + 1;
			}
		}
		if (!MainFaile.getString("кол", "").equals("")) {
			id_2 = 1;
			for(int i = 0; i < (int)(Double.parseDouble(MainFaile.getString("кол", ""))); i++) {
				MainFaile.edit().remove("чис".concat(String.valueOf((long)(id_2)))).commit();
				MainFaile.edit().remove("зн".concat(String.valueOf((long)(id_2)))).commit();
				id_2 = id_2 + 1;
			}
		}
		// Each family restarts with one slot. The close handlers later read these counts as the
		// index of the parent's last operand.
		MainFaile.edit().putString("кол_во", "1").commit();
		MainFaile.edit().putString("кол_во12", "1").commit();
		MainFaile.edit().putString("кол_во13", "1").commit();
		MainFaile.edit().putString("кол_во14", "1").commit();
		MainFaile.edit().putString("кол_во15", "1").commit();
		MainFaile.edit().putString("степ", "0").commit();
		MainFaile.edit().putString("кол", "0").commit();
		v = false;
		chisl = false;
		statud = "";
		id_2 = 1;
	}
	
	
	/**
	 * Recomputes the live result without changing the stored input for good. It copies the group
	 * flags, then each pass of the do-while folds into its parent slot whichever open group has no
	 * open group inside it. A "(" group's value and a root's Math.sqrt are appended, an exponent's
	 * Math.pow replaces the base, and a trig result from "sin" is appended. _vichisl then
	 * evaluates the top level, vivod shows the answer, and parent slots of groups that are still
	 * open get their saved text back.
	 */
	private void _otvetp() {
		// Set before the gate below, so even a skipped preview marks the operand as having a value
		// for the operator and group keys.
		koren2 = true;
		chis = true;
		// Typing closes the panel, except right after a constant.
		if (!pi) {
			
				_anim_back();
			
		}
		// Skipped while an operator is pending (pls), while a trailing point blocks operators
		// (tchk), and on an empty or "-" expression, where Double.parseDouble would throw.
		if (pls && !MainFaile.getString("выражение", "").equals("") && tchk && !MainFaile.getString("выражение", "").equals("-")) {
			skobki_otvetp = skobm;
			koren_otvetp = koren;
			stepen_koren_otvet = dd;
			koren_skobok_otvetp = dk;
			stepen_otvet = stepen;
			koren_sinysa_otvet = dlm;
			sctaaa_otvetp = sctaaa;
			// resolve brackets, roots, powers and trig functions until no pending operation is left
			do {
				// Within each pass the order is "(" (only when nothing is open inside it), then
				// root, exponent and trig. Each step clears the copy of the mark that was holding
				// its parent back, so the next pass can fold the parent.
				if (skobki_otvetp && (!stepen_koren_otvet && (!koren_skobok_otvetp && (!koren_sinysa_otvet)))) {
					skobki_otvetp = false;
					_skobki();
					// Save the parent slot before the group's value is appended. Example 2+(3×4:
					// цифра2 is empty, receives "12.0", and is emptied again after the preview.
					last_name_skobki = "цифра".concat(MainFaile.getString("кол_во", ""));
					last_number_skobki = MainFaile.getString("цифра".concat(MainFaile.getString("кол_во", "")), "");
					MainFaile.edit().putString("цифра".concat(MainFaile.getString("кол_во", "")), MainFaile.getString("цифра".concat(MainFaile.getString("кол_во", "")), "").concat(MainFaile.getString("ответ", ""))).commit();
				}
				// Example 2+√(9: _korenn gives "9", цифра2 becomes "" plus "3.0", _vichisl shows
				// 5.0, and цифра2 is emptied again afterwards because koren is still set.
				if (koren_otvetp && !stepen_koren_otvet) {
					koren_otvetp = false;
					_korenn();
					if (koren_skobok_otvetp && !koren_sinysa_otvet) {
						last_name = "ц".concat(MainFaile.getString("кол_во12", ""));
						last_number_koren = MainFaile.getString("ц".concat(MainFaile.getString("кол_во12", "")), "");
						MainFaile.edit().putString("ц".concat(MainFaile.getString("кол_во12", "")), MainFaile.getString("ц".concat(MainFaile.getString("кол_во12", "")), "").concat(String.valueOf(Math.sqrt(Double.parseDouble(MainFaile.getString("ответ", "")))))).commit();
						MainFaile.edit().putString("ответ", MainFaile.getString("ц".concat(MainFaile.getString("кол_во12", "")), "")).commit();
						koren_skobok_otvetp = false;
					}
					else {
						if (koren_sinysa_otvet) {
							last_name = "цифра_синуса".concat(MainFaile.getString("кол_во15", ""));
							last_number_koren = MainFaile.getString("цифра_синуса".concat(MainFaile.getString("кол_во15", "")), "");
							MainFaile.edit().putString("цифра_синуса".concat(MainFaile.getString("кол_во15", "")), MainFaile.getString("цифра_синуса".concat(MainFaile.getString("кол_во15", "")), "").concat(String.valueOf(Math.sqrt(Double.parseDouble(MainFaile.getString("ответ", "")))))).commit();
							MainFaile.edit().putString("ответ", MainFaile.getString("цифра_синуса".concat(MainFaile.getString("кол_во15", "")), "")).commit();
							koren_sinysa_otvet = false;
						}
						else {
							last_name = "цифра".concat(MainFaile.getString("кол_во", ""));
							last_number_koren = MainFaile.getString("цифра".concat(MainFaile.getString("кол_во", "")), "");
							MainFaile.edit().putString("цифра".concat(MainFaile.getString("кол_во", "")), MainFaile.getString("цифра".concat(MainFaile.getString("кол_во", "")), "").concat(String.valueOf(Math.sqrt(Double.parseDouble(MainFaile.getString("ответ", "")))))).commit();
							MainFaile.edit().putString("ответ", MainFaile.getString("цифра".concat(MainFaile.getString("кол_во", "")), "")).commit();
						}
					}
				}
				// The base slot is picked by the same marks as in the exponent close. Its key and
				// text are saved in chislo_otvetp and znachenie_otvetp before Math.pow overwrites
				// it.
				if (stepen_otvet) {
					klmn = false;
					stepen_otvet = false;
					_stepenm();
					if (koren_skobok_otvetp && (!stepen_koren_otvet && (!koren_sinysa_otvet))) {
						chislo_otvetp = "ц".concat(MainFaile.getString("кол_во12", ""));
						znachenie_otvetp = MainFaile.getString("ц".concat(MainFaile.getString("кол_во12", "")), "");
						MainFaile.edit().putString("степень", String.valueOf(Math.pow(Double.parseDouble(MainFaile.getString("ц".concat(MainFaile.getString("кол_во12", "")), "")), Double.parseDouble(MainFaile.getString("ответ", ""))))).commit();
						MainFaile.edit().putString("ц".concat(MainFaile.getString("кол_во12", "")), MainFaile.getString("степень", "")).commit();
						MainFaile.edit().putString("ответ", MainFaile.getString("степень", "")).commit();
						koren_skobok_otvetp = false;
					}
					else {
						if (stepen_koren_otvet && !koren_sinysa_otvet) {
							chislo_otvetp = "ц_1".concat(MainFaile.getString("кол_во13", ""));
							znachenie_otvetp = MainFaile.getString("ц_1".concat(MainFaile.getString("кол_во13", "")), "");
							MainFaile.edit().putString("степень", String.valueOf(Math.pow(Double.parseDouble(MainFaile.getString("ц_1".concat(MainFaile.getString("кол_во13", "")), "")), Double.parseDouble(MainFaile.getString("ответ", ""))))).commit();
							MainFaile.edit().putString("ц_1".concat(MainFaile.getString("кол_во13", "")), MainFaile.getString("степень", "")).commit();
							MainFaile.edit().putString("ответ", MainFaile.getString("степень", "")).commit();
							stepen_koren_otvet = false;
						}
						else {
							if (koren_sinysa_otvet) {
								chislo_otvetp = "цифра_синуса".concat(MainFaile.getString("кол_во15", ""));
								znachenie_otvetp = MainFaile.getString("цифра_синуса".concat(MainFaile.getString("кол_во15", "")), "");
								MainFaile.edit().putString("степень", String.valueOf(Math.pow(Double.parseDouble(MainFaile.getString("цифра_синуса".concat(MainFaile.getString("кол_во15", "")), "")), Double.parseDouble(MainFaile.getString("ответ", ""))))).commit();
								MainFaile.edit().putString("цифра_синуса".concat(MainFaile.getString("кол_во15", "")), MainFaile.getString("степень", "")).commit();
								MainFaile.edit().putString("ответ", MainFaile.getString("степень", "")).commit();
								koren_sinysa_otvet = false;
							}
							else {
								chislo_otvetp = "цифра".concat(MainFaile.getString("кол_во", ""));
								znachenie_otvetp = MainFaile.getString("цифра".concat(MainFaile.getString("кол_во", "")), "");
								MainFaile.edit().putString("степень", String.valueOf(Math.pow(Double.parseDouble(MainFaile.getString("цифра".concat(MainFaile.getString("кол_во", "")), "")), Double.parseDouble(MainFaile.getString("ответ", ""))))).commit();
								MainFaile.edit().putString("цифра".concat(MainFaile.getString("кол_во", "")), MainFaile.getString("степень", "")).commit();
								MainFaile.edit().putString("ответ", MainFaile.getString("степень", "")).commit();
							}
						}
					}
				}
				// Trig is folded last in a pass. _sin_cos_tan_arcsin checks the real sctaaa, which
				// is false while an argument is open, and its result in "sin" is appended to the
				// parent slot.
				if (!koren_sinysa_otvet && !sctaaa_otvetp) {
					_sinuse();
					if (koren_skobok_otvetp && !stepen_koren_otvet) {
						last_name_sctaaa = "ц".concat(MainFaile.getString("кол_во12", ""));
						last_number_sctaaa = MainFaile.getString("ц".concat(MainFaile.getString("кол_во12", "")), "");
					}
					else {
						if (stepen_koren_otvet) {
							last_name_sctaaa = "ц_1".concat(MainFaile.getString("кол_во13", ""));
							last_number_sctaaa = MainFaile.getString("ц_1".concat(MainFaile.getString("кол_во13", "")), "");
						}
						else {
							last_name_sctaaa = "цифра".concat(MainFaile.getString("кол_во", ""));
							last_number_sctaaa = MainFaile.getString("цифра".concat(MainFaile.getString("кол_во", "")), "");
						}
					}
					_sin_cos_tan_arcsin();
					sctaaa_otvetp = true;
					if (koren_skobok_otvetp && !stepen_koren_otvet) {
						MainFaile.edit().putString("ц".concat(MainFaile.getString("кол_во12", "")), MainFaile.getString("ц".concat(MainFaile.getString("кол_во12", "")), "").concat(MainFaile.getString("sin", ""))).commit();
						MainFaile.edit().putString("ответ", MainFaile.getString("sin", "")).commit();
						koren_skobok_otvetp = false;
					}
					else {
						if (stepen_koren_otvet) {
							MainFaile.edit().putString("ц_1".concat(MainFaile.getString("кол_во13", "")), MainFaile.getString("ц_1".concat(MainFaile.getString("кол_во13", "")), "").concat(MainFaile.getString("sin", ""))).commit();
							MainFaile.edit().putString("ответ", MainFaile.getString("sin", "")).commit();
							stepen_koren_otvet = false;
						}
						else {
							MainFaile.edit().putString("цифра".concat(MainFaile.getString("кол_во", "")), MainFaile.getString("цифра".concat(MainFaile.getString("кол_во", "")), "").concat(MainFaile.getString("sin", ""))).commit();
							MainFaile.edit().putString("ответ", MainFaile.getString("sin", "")).commit();
						}
					}
				}
			} while(skobki_otvetp || (koren_otvetp || (stepen_koren_otvet || (koren_skobok_otvetp || (koren_sinysa_otvet || (!sctaaa_otvetp || stepen_otvet))))));
			// Evaluate the top level with the folded values in place.
			_vichisl();
			// Results containing a point are shown as a double; others go through a long cast. A
			// raw "7" shows as 7, and a computed "14.0" shows as 14.0.
			if (MainFaile.getString("ответ", "").contains(".")) {
				vivod.setText(String.valueOf(Double.parseDouble(MainFaile.getString("ответ", ""))));
			}
			else {
				vivod.setText(String.valueOf((long)(Double.parseDouble(MainFaile.getString("ответ", "")))));
			}
			// Undo the temporary writes for groups that are still open, so typing continues on the
			// original text; only the close handlers make such a write permanent.
			if (stepen) {
				MainFaile.edit().putString(chislo_otvetp, znachenie_otvetp).commit();
			}
			if (koren) {
				MainFaile.edit().putString(last_name, last_number_koren).commit();
			}
			if (skobm) {
				MainFaile.edit().putString(last_name_skobki, last_number_skobki).commit();
			}
			if (!sctaaa) {
				MainFaile.edit().putString(last_name_sctaaa, last_number_sctaaa).commit();
			}
			// An Infinity or NaN answer, such as from 1÷0, blocks further digits until an operator
			// or a clear.
			if (MainFaile.getString("ответ", "").contains("Infinity") || MainFaile.getString("ответ", "").contains("NaN")) {
				prz = false;
			}
			_answer_size();
		}
	}
	
	
	
	/**
	 * Startup slide of img from 0 to -35 getDip units over 500 ms; anim false records the panel as
	 * closed.
	 */
	private void _anim_1() {
		animation_2.setTarget(img);
		animation_2.setPropertyName("translationY");
		animation_2.setFloatValues(0.0F, 0.0F - SketchwareUtil.getDip(getApplicationContext(), 35));
		animation_2.setDuration(500);
		animation_2.start();
		anim = false;
	}
	
	
	/**
	 * Applies the selected trig function to "ответ" and stores the result in "sin", whichever
	 * function it is. It does nothing unless a trig argument is open. In degree mode sin, cos and
	 * tan convert the argument with Math.toRadians, and the arc functions convert their output
	 * with Math.toDegrees, so arcsin(0.5) gives 30.000000000000004. In radian mode both are used
	 * as they are. With no function flag set, nothing is written and "sin" keeps its old value.
	 */
	private void _sin_cos_tan_arcsin() {
		if (!sctaaa) {
			// Any mode value other than "градус" counts as radians.
			if (MainFaile.getString("счет", "").equals("градус")) {
				if (sin) {
					MainFaile.edit().putString("sin", String.valueOf(Math.sin(Math.toRadians(Double.parseDouble(MainFaile.getString("ответ", "")))))).commit();
					if (pop) {
						vivod.setText(MainFaile.getString("sin", ""));
					}
					// koren2 true lets an operator or a close follow the result.
					koren2 = true;
				}
				else {
					if (cos) {
						MainFaile.edit().putString("sin", String.valueOf(Math.cos(Math.toRadians(Double.parseDouble(MainFaile.getString("ответ", "")))))).commit();
						if (pop) {
							vivod.setText(MainFaile.getString("sin", ""));
						}
						koren2 = true;
					}
					else {
						if (tan) {
							MainFaile.edit().putString("sin", String.valueOf(Math.tan(Math.toRadians(Double.parseDouble(MainFaile.getString("ответ", "")))))).commit();
							if (pop) {
								vivod.setText(MainFaile.getString("sin", ""));
							}
							koren2 = true;
						}
						else {
							if (arcsin) {
								MainFaile.edit().putString("sin", String.valueOf(Math.toDegrees(Math.asin(Double.parseDouble(MainFaile.getString("ответ", "")))))).commit();
								if (pop) {
									vivod.setText(MainFaile.getString("sin", ""));
								}
								koren2 = true;
							}
							else {
								if (arccos) {
									MainFaile.edit().putString("sin", String.valueOf(Math.toDegrees(Math.acos(Double.parseDouble(MainFaile.getString("ответ", "")))))).commit();
									if (pop) {
										vivod.setText(MainFaile.getString("sin", ""));
									}
									koren2 = true;
								}
								else {
									if (arctan) {
										MainFaile.edit().putString("sin", String.valueOf(Math.toDegrees(Math.atan(Double.parseDouble(MainFaile.getString("ответ", "")))))).commit();
										if (pop) {
											vivod.setText(MainFaile.getString("sin", ""));
										}
										koren2 = true;
									}
								}
							}
						}
					}
				}
			}
			else {
				if (sin) {
					MainFaile.edit().putString("sin", String.valueOf(Math.sin(Double.parseDouble(MainFaile.getString("ответ", ""))))).commit();
					if (pop) {
						vivod.setText(MainFaile.getString("sin", ""));
					}
					koren2 = true;
				}
				else {
					if (cos) {
						MainFaile.edit().putString("sin", String.valueOf(Math.cos(Double.parseDouble(MainFaile.getString("ответ", ""))))).commit();
						if (pop) {
							vivod.setText(MainFaile.getString("sin", ""));
						}
						koren2 = true;
					}
					else {
						if (tan) {
							MainFaile.edit().putString("sin", String.valueOf(Math.tan(Double.parseDouble(MainFaile.getString("ответ", ""))))).commit();
							if (pop) {
								vivod.setText(MainFaile.getString("sin", ""));
							}
							koren2 = true;
						}
						else {
							if (arcsin) {
								MainFaile.edit().putString("sin", String.valueOf(Math.asin(Double.parseDouble(MainFaile.getString("ответ", ""))))).commit();
								if (pop) {
									vivod.setText(MainFaile.getString("sin", ""));
								}
								koren2 = true;
							}
							else {
								if (arccos) {
									MainFaile.edit().putString("sin", String.valueOf(Math.acos(Double.parseDouble(MainFaile.getString("ответ", ""))))).commit();
									if (pop) {
										vivod.setText(MainFaile.getString("sin", ""));
									}
									koren2 = true;
								}
								else {
									if (arctan) {
										MainFaile.edit().putString("sin", String.valueOf(Math.atan(Double.parseDouble(MainFaile.getString("ответ", ""))))).commit();
										if (pop) {
											vivod.setText(MainFaile.getString("sin", ""));
										}
										koren2 = true;
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * Resets the per-operand switches when an operator is chosen or a "(" group closes. pop false
	 * stops raw trig output in vivod. acriv true allows the open group's ")" now that it holds an
	 * operator. skob false drops the lone-minus state. txk true allows one point or constant in
	 * the next operand.
	 */
	private void _plya() {
		pop = false;
		if (skobm) {
			acriv = true;
		}
		if (skob) {
			skob = false;
		}
		txk = true;
	}
	
	
	// Evaluates the stored expression: first collapses × and ÷ chains, then applies + and -
	private void _skobki() {
		// ц n is operand n and з n the sign after it, counted by кол_во12. With a single slot,
		// ответ is the raw ц1 text, so (5 previews as 5.
		v = false;
		kol = 1;
		k = 1;
		if (Double.parseDouble(MainFaile.getString("кол_во12", "")) > 1) {
			for(int _repeat32 = 0; _repeat32 < (int)(Double.parseDouble(MainFaile.getString("кол_во12", ""))); _repeat32++) {
				// The fold and the sum work as in _vichisl, only with the group's keys, so × and ÷
				// inside brackets still bind tighter than + and -.
				if (MainFaile.getString("з".concat(String.valueOf((long)(k))), "").equals("×") || MainFaile.getString("з".concat(String.valueOf((long)(k))), "").equals("÷")) {
					chisl = false;
					while (true) {
						if (chisl) {
							if (MainFaile.getString("з".concat(String.valueOf((long)(k - 1))), "").equals("×")) {
								MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ответ", "")) * Double.parseDouble(MainFaile.getString("ц".concat(String.valueOf((long)(k))), "")))).commit();
								MainFaile.edit().putString("зна", MainFaile.getString("з".concat(String.valueOf((long)(k))), "")).commit();
							}
							else {
								if (MainFaile.getString("з".concat(String.valueOf((long)(k - 1))), "").equals("÷")) {
									MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ответ", "")) / Double.parseDouble(MainFaile.getString("ц".concat(String.valueOf((long)(k))), "")))).commit();
									MainFaile.edit().putString("зна", MainFaile.getString("з".concat(String.valueOf((long)(k))), "")).commit();
								}
							}
						}
						else {
							if (MainFaile.getString("з".concat(String.valueOf((long)(k))), "").equals("×")) {
								MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ц".concat(String.valueOf((long)(k))), "")) * Double.parseDouble(MainFaile.getString("ц".concat(String.valueOf((long)(k + 1))), "")))).commit();
								MainFaile.edit().putString("зна", MainFaile.getString("з".concat(String.valueOf((long)(k + 1))), "")).commit();
								k++;
								chisl = true;
							}
							else {
								if (MainFaile.getString("з".concat(String.valueOf((long)(k))), "").equals("÷")) {
									MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ц".concat(String.valueOf((long)(k))), "")) / Double.parseDouble(MainFaile.getString("ц".concat(String.valueOf((long)(k + 1))), "")))).commit();
									MainFaile.edit().putString("зна", MainFaile.getString("з".concat(String.valueOf((long)(k + 1))), "")).commit();
									k++;
									chisl = true;
								}
							}
						}
						if ((MainFaile.getString("з".concat(String.valueOf((long)(k))), "").equals("×") || MainFaile.getString("з".concat(String.valueOf((long)(k))), "").equals("÷"))) {
							k++;
						}
						else {
							MainFaile.edit().putString("чис".concat(String.valueOf((long)(kol))), MainFaile.getString("ответ", "")).commit();
							MainFaile.edit().putString("зн".concat(String.valueOf((long)(kol))), MainFaile.getString("зна", "")).commit();
							MainFaile.edit().putString("ответ", MainFaile.getString("чис".concat(String.valueOf((long)(kol))), "")).commit();
							break;
						}
					}
				}
				else {
					MainFaile.edit().putString("чис".concat(String.valueOf((long)(kol))), MainFaile.getString("ц".concat(String.valueOf((long)(k))), "")).commit();
					MainFaile.edit().putString("зн".concat(String.valueOf((long)(kol))), MainFaile.getString("з".concat(String.valueOf((long)(k))), "")).commit();
				}
				kol++;
				k++;
			}
			k = 1;
			for(int _repeat26 = 0; _repeat26 < (int)(kol - 1); _repeat26++) {
				if (MainFaile.getString("зн".concat(String.valueOf((long)(k))), "").equals("+")) {
					if (v) {
						MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ответ", "")) + Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k + 1))), "")))).commit();
					}
					else {
						MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k))), "")) + Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k + 1))), "")))).commit();
						v = true;
					}
				}
				else {
					if (MainFaile.getString("зн".concat(String.valueOf((long)(k))), "").equals("-")) {
						if (v) {
							MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ответ", "")) - Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k + 1))), "")))).commit();
						}
						else {
							MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k))), "")) - Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k + 1))), "")))).commit();
							v = true;
						}
					}
				}
				k++;
			}
		}
		else {
			MainFaile.edit().putString("ответ", MainFaile.getString("ц".concat(String.valueOf((long)(k))), "")).commit();
		}
	}
	
	
	/**
	 * "версия" is written on every call, so a first run and later runs store the same "1.0".
	 */
	private void _data() {
		// The defaults below are written only while "анимация" is empty, so settings changed later
		// survive restarts.
		MainFaile.edit().putString("версия", "1.0").commit();
		if (MainFaile.getString("анимация", "").equals("")) {
			MainFaile.edit().putString("анимация", "да").commit();
			MainFaile.edit().putString("журнал", "да").commit();
			MainFaile.edit().putString("кол_во_журнал", "0").commit();
			MainFaile.edit().putString("сохранение", "нет").commit();
			MainFaile.edit().putString("счет", "градус").commit();
			MainFaile.edit().putString("версия", "1.0").commit();
			MainFaile.edit().putString("язык", "ен").commit();
			MainFaile.edit().putString("тема", "ночная").commit();
			// "кол_во" starts at "1", which means one top-level operand slot.
			MainFaile.edit().putString("кол_во", "1").commit();
		}
	}
	
	
	/**
	 * Styles the displays and keys from "тема". "ночная" and "светлая" differ in text colours and
	 * panel backgrounds and share the same key drawables. "NoB_Black" removes the key drawables
	 * and gives the operator keys and img a solid colour. Any other value leaves the layout's own
	 * styling, and no branch restyles keys q21 to q31.
	 */
	private void _themes() {
		if (MainFaile.getString("тема", "").equals("ночная")) {
			schet.setTextColor(0xCCCCCCCC);
			vivod.setTextColor(0xFFFFFFFF);
			textview1.setTextColor(0xFF999999);
			information1.setBackgroundResource(R.drawable.fon_2_2);
			linear2.setBackgroundResource(R.drawable.fon_2_2);
			q5.setBackgroundResource(R.drawable.fon3);
			q9.setBackgroundResource(R.drawable.fon3);
			q14.setBackgroundResource(R.drawable.fon3);
			q16.setBackgroundResource(R.drawable.fon3);
			q6.setBackgroundResource(R.drawable.fon3);
			q10.setBackgroundResource(R.drawable.fon3);
			q15.setBackgroundResource(R.drawable.fon3);
			q18.setBackgroundResource(R.drawable.fon3);
			q7.setBackgroundResource(R.drawable.fon3);
			q11.setBackgroundResource(R.drawable.fon3);
			q17.setBackgroundResource(R.drawable.fon3);
			q1.setBackgroundResource(R.drawable.fon4);
			q2.setBackgroundResource(R.drawable.fon4);
			q3.setBackgroundResource(R.drawable.fon4);
			q4.setBackgroundResource(R.drawable.fon4);
			q8.setBackgroundResource(R.drawable.fon4);
			q12.setBackgroundResource(R.drawable.fon4);
			q20.setBackgroundResource(R.drawable.fon4);
			q19.setBackgroundResource(R.drawable.fon4);
			img.setBackgroundResource(R.drawable.fon6);
		}
		else {
			if (MainFaile.getString("тема", "").equals("светлая")) {
				schet.setTextColor(0xFF333333);
				vivod.setTextColor(0xFF000000);
				textview1.setTextColor(0xFF333333);
				information1.setBackgroundResource(R.drawable.fon_white_skin);
				linear2.setBackgroundResource(R.drawable.fon_white_skin);
				q5.setBackgroundResource(R.drawable.fon3);
				q9.setBackgroundResource(R.drawable.fon3);
				q14.setBackgroundResource(R.drawable.fon3);
				q16.setBackgroundResource(R.drawable.fon3);
				q6.setBackgroundResource(R.drawable.fon3);
				q10.setBackgroundResource(R.drawable.fon3);
				q15.setBackgroundResource(R.drawable.fon3);
				q18.setBackgroundResource(R.drawable.fon3);
				q7.setBackgroundResource(R.drawable.fon3);
				q11.setBackgroundResource(R.drawable.fon3);
				q17.setBackgroundResource(R.drawable.fon3);
				q1.setBackgroundResource(R.drawable.fon4);
				q2.setBackgroundResource(R.drawable.fon4);
				q3.setBackgroundResource(R.drawable.fon4);
				q4.setBackgroundResource(R.drawable.fon4);
				q8.setBackgroundResource(R.drawable.fon4);
				q12.setBackgroundResource(R.drawable.fon4);
				q20.setBackgroundResource(R.drawable.fon4);
				q19.setBackgroundResource(R.drawable.fon4);
				img.setBackgroundResource(R.drawable.fon6);
			}
			else {
				if (MainFaile.getString("тема", "").equals("NoB_Black")) {
					schet.setTextColor(0xCCCCCCCC);
					vivod.setTextColor(0xFFFFFFFF);
					textview1.setTextColor(0xFF999999);
					information1.setBackgroundResource(R.drawable.fon_2_2);
					linear2.setBackgroundResource(R.drawable.fon_2_2);
					// Resource id 0 removes the drawable, so in this theme the digit and point
					// keys are left with no background at all.
					q5.setBackgroundResource(0);
					q9.setBackgroundResource(0);
					q14.setBackgroundResource(0);
					q16.setBackgroundResource(0);
					q6.setBackgroundResource(0);
					q10.setBackgroundResource(0);
					q15.setBackgroundResource(0);
					q18.setBackgroundResource(0);
					q7.setBackgroundResource(0);
					q11.setBackgroundResource(0);
					q17.setBackgroundResource(0);
					q1.setBackgroundResource(0);
					q2.setBackgroundResource(0);
					q3.setBackgroundResource(0);
					q4.setBackgroundResource(0);
					q8.setBackgroundResource(0);
					q12.setBackgroundResource(0);
					q20.setBackgroundResource(0);
					q19.setBackgroundResource(0);
					q1.setBackgroundColor(0xFF1B5E20);
					q2.setBackgroundColor(0xFF1B5E20);
					q3.setBackgroundColor(0xFF1B5E20);
					q4.setBackgroundColor(0xFF1B5E20);
					q8.setBackgroundColor(0xFF1B5E20);
					q12.setBackgroundColor(0xFF1B5E20);
					q20.setBackgroundColor(0xFF1B5E20);
					q19.setBackgroundColor(0xFF1B5E20);
					img.setBackgroundResource(0);
					img.setBackgroundColor(0xFF1B5E20);
				}
			}
		}
	}
	
	
	// Same evaluation as _skobki, over the expression stored under the "_1" keys
	private void _korenn() {
		// Counted by кол_во13, which q21 resets to "1" when the root opens; its slots use the same
		// operand-then-sign layout.
		v = false;
		kol = 1;
		k = 1;
		if (Double.parseDouble(MainFaile.getString("кол_во13", "")) > 1) {
			for(int _repeat26 = 0; _repeat26 < (int)(Double.parseDouble(MainFaile.getString("кол_во13", ""))); _repeat26++) {
				if (MainFaile.getString("з_1".concat(String.valueOf((long)(k))), "").equals("×") || MainFaile.getString("з_1".concat(String.valueOf((long)(k))), "").equals("÷")) {
					chisl = false;
					while (true) {
						if (chisl) {
							if (MainFaile.getString("з_1".concat(String.valueOf((long)(k - 1))), "").equals("×")) {
								MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ответ", "")) * Double.parseDouble(MainFaile.getString("ц_1".concat(String.valueOf((long)(k))), "")))).commit();
								MainFaile.edit().putString("зна", MainFaile.getString("з_1".concat(String.valueOf((long)(k))), "")).commit();
							}
							else {
								if (MainFaile.getString("з_1".concat(String.valueOf((long)(k - 1))), "").equals("÷")) {
									MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ответ", "")) / Double.parseDouble(MainFaile.getString("ц_1".concat(String.valueOf((long)(k))), "")))).commit();
									MainFaile.edit().putString("зна", MainFaile.getString("з_1".concat(String.valueOf((long)(k))), "")).commit();
								}
							}
						}
						else {
							if (MainFaile.getString("з_1".concat(String.valueOf((long)(k))), "").equals("×")) {
								MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ц_1".concat(String.valueOf((long)(k))), "")) * Double.parseDouble(MainFaile.getString("ц_1".concat(String.valueOf((long)(k + 1))), "")))).commit();
								MainFaile.edit().putString("зна", MainFaile.getString("з_1".concat(String.valueOf((long)(k + 1))), "")).commit();
								k++;
								chisl = true;
							}
							else {
								if (MainFaile.getString("з_1".concat(String.valueOf((long)(k))), "").equals("÷")) {
									MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ц_1".concat(String.valueOf((long)(k))), "")) / Double.parseDouble(MainFaile.getString("ц_1".concat(String.valueOf((long)(k + 1))), "")))).commit();
									MainFaile.edit().putString("зна", MainFaile.getString("з_1".concat(String.valueOf((long)(k + 1))), "")).commit();
									k++;
									chisl = true;
								}
							}
						}
						if ((MainFaile.getString("з_1".concat(String.valueOf((long)(k))), "").equals("×") || MainFaile.getString("з_1".concat(String.valueOf((long)(k))), "").equals("÷"))) {
							k++;
						}
						else {
							MainFaile.edit().putString("чис".concat(String.valueOf((long)(kol))), MainFaile.getString("ответ", "")).commit();
							MainFaile.edit().putString("зн".concat(String.valueOf((long)(kol))), MainFaile.getString("зна", "")).commit();
							MainFaile.edit().putString("ответ", MainFaile.getString("чис".concat(String.valueOf((long)(kol))), "")).commit();
							break;
						}
					}
				}
				else {
					MainFaile.edit().putString("чис".concat(String.valueOf((long)(kol))), MainFaile.getString("ц_1".concat(String.valueOf((long)(k))), "")).commit();
					MainFaile.edit().putString("зн".concat(String.valueOf((long)(kol))), MainFaile.getString("з_1".concat(String.valueOf((long)(k))), "")).commit();
				}
				kol++;
				k++;
			}
			k = 1;
			for(int _repeat20 = 0; _repeat20 < (int)(kol - 1); _repeat20++) {
				if (MainFaile.getString("зн".concat(String.valueOf((long)(k))), "").equals("+")) {
					if (v) {
						MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ответ", "")) + Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k + 1))), "")))).commit();
					}
					else {
						MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k))), "")) + Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k + 1))), "")))).commit();
						v = true;
					}
				}
				else {
					if (MainFaile.getString("зн".concat(String.valueOf((long)(k))), "").equals("-")) {
						if (v) {
							MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ответ", "")) - Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k + 1))), "")))).commit();
						}
						else {
							MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k))), "")) - Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k + 1))), "")))).commit();
							v = true;
						}
					}
				}
				k++;
			}
		}
		else {
			MainFaile.edit().putString("ответ", MainFaile.getString("ц_1".concat(String.valueOf((long)(k))), "")).commit();
		}
	}
	
	
	/**
	 * Evaluates the exponent's с and зс slots, counted by кол_во14, into "ответ". Its callers then
	 * raise the base to that value.
	 */
	private void _stepenm() {
		v = false;
		kol = 1;
		k = 1;
		if (Double.parseDouble(MainFaile.getString("кол_во14", "")) > 1) {
			// First pass: fold runs of × and ÷ into single terms
			for (int signStep = 0; signStep < (int)(Double.parseDouble(MainFaile.getString("кол_во14", ""))); signStep++) {
				if (MainFaile.getString("зс".concat(String.valueOf((long)(k))), "").equals("×") || MainFaile.getString("зс".concat(String.valueOf((long)(k))), "").equals("÷")) {
					chisl = false;
					while (true) {
						if (chisl) {
							if (MainFaile.getString("зс".concat(String.valueOf((long)(k - 1))), "").equals("×")) {
								MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ответ", "")) * Double.parseDouble(MainFaile.getString("с".concat(String.valueOf((long)(k))), "")))).commit();
								MainFaile.edit().putString("зна", MainFaile.getString("зс".concat(String.valueOf((long)(k))), "")).commit();
							}
							else {
								if (MainFaile.getString("зс".concat(String.valueOf((long)(k - 1))), "").equals("÷")) {
									MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ответ", "")) / Double.parseDouble(MainFaile.getString("с".concat(String.valueOf((long)(k))), "")))).commit();
									MainFaile.edit().putString("зна", MainFaile.getString("зс".concat(String.valueOf((long)(k))), "")).commit();
								}
							}
						}
						else {
							if (MainFaile.getString("зс".concat(String.valueOf((long)(k))), "").equals("×")) {
								MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("с".concat(String.valueOf((long)(k))), "")) * Double.parseDouble(MainFaile.getString("с".concat(String.valueOf((long)(k + 1))), "")))).commit();
								MainFaile.edit().putString("зна", MainFaile.getString("зс".concat(String.valueOf((long)(k + 1))), "")).commit();
								k++;
								chisl = true;
							}
							else {
								if (MainFaile.getString("зс".concat(String.valueOf((long)(k))), "").equals("÷")) {
									MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("с".concat(String.valueOf((long)(k))), "")) / Double.parseDouble(MainFaile.getString("с".concat(String.valueOf((long)(k + 1))), "")))).commit();
									MainFaile.edit().putString("зна", MainFaile.getString("зс".concat(String.valueOf((long)(k + 1))), "")).commit();
									k++;
									chisl = true;
								}
							}
						}
						if (MainFaile.getString("зс".concat(String.valueOf((long)(k))), "").equals("×") || MainFaile.getString("зс".concat(String.valueOf((long)(k))), "").equals("÷")) {
							k++;
						}
						else {
							MainFaile.edit().putString("чис".concat(String.valueOf((long)(kol))), MainFaile.getString("ответ", "")).commit();
							MainFaile.edit().putString("зн".concat(String.valueOf((long)(kol))), MainFaile.getString("зна", "")).commit();
							MainFaile.edit().putString("ответ", MainFaile.getString("чис".concat(String.valueOf((long)(kol))), "")).commit();
							break;
						}
					}
				}
				else {
					MainFaile.edit().putString("чис".concat(String.valueOf((long)(kol))), MainFaile.getString("с".concat(String.valueOf((long)(k))), "")).commit();
					MainFaile.edit().putString("зн".concat(String.valueOf((long)(kol))), MainFaile.getString("зс".concat(String.valueOf((long)(k))), "")).commit();
				}
				kol++;
				k++;
			}
			// Second pass: sum the folded terms with + and -
			k = 1;
			// kol is one past the last term, so this loop runs kol - 1 times, over the folded terms
			// only.
			for (int sumStep = 0; sumStep < (int)(kol - 1); sumStep++) {
				if (MainFaile.getString("зн".concat(String.valueOf((long)(k))), "").equals("+")) {
					if (v) {
						MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ответ", "")) + Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k + 1))), "")))).commit();
					}
					else {
						MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k))), "")) + Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k + 1))), "")))).commit();
						v = true;
					}
				}
				else {
					if (MainFaile.getString("зн".concat(String.valueOf((long)(k))), "").equals("-")) {
						if (v) {
							MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ответ", "")) - Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k + 1))), "")))).commit();
						}
						else {
							MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k))), "")) - Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k + 1))), "")))).commit();
							v = true;
						}
					}
				}
				k++;
			}
		}
		else {
			// A single-slot exponent yields the raw с1 text, such as "3".
			MainFaile.edit().putString("ответ", MainFaile.getString("с".concat(String.valueOf((long)(k))), "")).commit();
		}
	}
	
	
	/**
	 * Shared by the digit keys and the point key. It commits any pending operator, appends chislo
	 * to the text and to the current operand slot, redraws schet, previews the result and rescales
	 * the display.
	 */
	private void _one_points() {
		// A new digit re-enables operators after a ".".
		if (!tchk) {
			tchk = true;
		}
		// Append the pending operator sign
		if (!statud.equals("")) {
			// Signs are routed in this order: "(" with nothing open inside, root with nothing open
			// inside, exponent, trig argument, then top level. Each branch raises its own count
			// and moves id_2 to the next slot.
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
		// Append the digit to the current number
		if (stepen) {
			// Digit routing tests the exponent first, so inside an exponent every digit goes to с,
			// even when the exponent sits in a "(" group or a root. Example 12: the slot goes from
			// "" to "1" to "12".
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
		// Show the closing bracket
		if (razr) {
			pls = true;
			schet.setText(MainFaile.getString("выражение", "").concat(")"));
		}
		// Recompute the answer
		if (q) {
			_otvetp();
		}
		q = true;
		_expression_size();
	}
	
	
	// Evaluates the stored expression: multiplication and division first, then addition and subtraction.
	private void _sinuse () {

		// Argument evaluator over цифра_синуса and знак_синуса, counted by кол_во15. It makes the
		// same two passes as _vichisl, and a single slot leaves the raw text, so sin(30 previews
		// from "30".
		v = false;
		kol = 1;
		k = 1;
		if (Double.parseDouble(MainFaile.getString("кол_во15", "")) > 1) {
			for (int _repeatSigns = 0; _repeatSigns < (int)(Double.parseDouble(MainFaile.getString("кол_во15", ""))); _repeatSigns++) {
				if (MainFaile.getString("знак_синуса".concat(String.valueOf((long)(k))), "").equals("×") || MainFaile.getString("знак_синуса".concat(String.valueOf((long)(k))), "").equals("÷")) {
					chisl = false;
					for(;;) {
						if (chisl) {
							if (MainFaile.getString("знак_синуса".concat(String.valueOf((long)(k - 1))), "").equals("×")) {
								MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ответ", "")) * Double.parseDouble(MainFaile.getString("цифра_синуса".concat(String.valueOf((long)(k))), "")))).commit();
								MainFaile.edit().putString("зна", MainFaile.getString("знак_синуса".concat(String.valueOf((long)(k))), "")).commit();
							}
							else if (MainFaile.getString("знак_синуса".concat(String.valueOf((long)(k - 1))), "").equals("÷")) {
								MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ответ", "")) / Double.parseDouble(MainFaile.getString("цифра_синуса".concat(String.valueOf((long)(k))), "")))).commit();
								MainFaile.edit().putString("зна", MainFaile.getString("знак_синуса".concat(String.valueOf((long)(k))), "")).commit();
							}
						}
						else if (MainFaile.getString("знак_синуса".concat(String.valueOf((long)(k))), "").equals("×")) {
							MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("цифра_синуса".concat(String.valueOf((long)(k))), "")) * Double.parseDouble(MainFaile.getString("цифра_синуса".concat(String.valueOf((long)(k + 1))), "")))).commit();
							MainFaile.edit().putString("зна", MainFaile.getString("знак_синуса".concat(String.valueOf((long)(k + 1))), "")).commit();
							k = k + 1;
							chisl = true;
						}
						else if (MainFaile.getString("знак_синуса".concat(String.valueOf((long)(k))), "").equals("÷")) {
							MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("цифра_синуса".concat(String.valueOf((long)(k))), "")) / Double.parseDouble(MainFaile.getString("цифра_синуса".concat(String.valueOf((long)(k + 1))), "")))).commit();
							MainFaile.edit().putString("зна", MainFaile.getString("знак_синуса".concat(String.valueOf((long)(k + 1))), "")).commit();
							k = k + 1;
							chisl = true;
						}
						if (!(MainFaile.getString("знак_синуса".concat(String.valueOf((long)(k))), "").equals("×") || MainFaile.getString("знак_синуса".concat(String.valueOf((long)(k))), "").equals("÷"))) {
							MainFaile.edit().putString("чис".concat(String.valueOf((long)(kol))), MainFaile.getString("ответ", "")).commit();
							MainFaile.edit().putString("зн".concat(String.valueOf((long)(kol))), MainFaile.getString("зна", "")).commit();
							MainFaile.edit().putString("ответ", MainFaile.getString("чис".concat(String.valueOf((long)(kol))), "")).commit();
							break;
						}
						// In this loop k moves on at the end of each step inside the run, rather
						// than in the sign check as in the other evaluators; the results are the
						// same.
						k = k + 1;
					}
				}
				else {
					MainFaile.edit().putString("чис".concat(String.valueOf((long)(kol))), MainFaile.getString("цифра_синуса".concat(String.valueOf((long)(k))), "")).commit();
					MainFaile.edit().putString("зн".concat(String.valueOf((long)(kol))), MainFaile.getString("знак_синуса".concat(String.valueOf((long)(k))), "")).commit();
				}
				kol = kol + 1;
				k = k + 1;
			}
			k = 1;
			// Runs kol - 1 times, once for each filled slot.
			for (int _repeatTerms = 0; _repeatTerms < (int)(kol - 1); _repeatTerms++) {
				if (MainFaile.getString("зн".concat(String.valueOf((long)(k))), "").equals("+")) {
					if (v) {
						MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ответ", "")) + Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k + 1))), "")))).commit();
					}
					else {
						MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k))), "")) + Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k + 1))), "")))).commit();
						v = true;
					}
				}
				else {
					if (MainFaile.getString("зн".concat(String.valueOf((long)(k))), "").equals("-")) {
						if (v) {
							MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ответ", "")) - Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k + 1))), "")))).commit();
						}
						else {
							MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k))), "")) - Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k + 1))), "")))).commit();
							v = true;
						}
					}
				}
				k = k + 1;
			}
		}
		else {
			MainFaile.edit().putString("ответ", MainFaile.getString("цифра_синуса".concat(String.valueOf((long)(k))), "")).commit();
		}
	}
	
	
	/**
	 * Shrinks schet by length band: 11 to 20 characters give 0.9, 21 to 25 give 0.8, 26 to 30 give
	 * 0.7, 31 to 35 give 0.6 and 36 to 40 give 0.5. Ten or fewer characters, or 41 or more, leave
	 * the scale as it was. Nothing here enlarges it again; only _clear resets it to 1. A
	 * 14-character expression gets 0.9.
	 */
	private void _expression_size () {
		if (schet.getText().toString().length() > 10 && schet.getText().toString().length() < 21) {
			schet.setScaleX(0.9f);
			schet.setScaleY(0.9f);
		}
		if (schet.getText().toString().length() > 20 && schet.getText().toString().length() < 26) {
			schet.setScaleX(0.8f);
			schet.setScaleY(0.8f);
		}
		if (schet.getText().toString().length() > 25 && schet.getText().toString().length() < 31) {
			schet.setScaleX(0.7f);
			schet.setScaleY(0.7f);
		}
		if (schet.getText().toString().length() > 30 && schet.getText().toString().length() < 36) {
			schet.setScaleX(0.6f);
			schet.setScaleY(0.6f);
		}
		if (schet.getText().toString().length() > 35 && schet.getText().toString().length() < 41) {
			schet.setScaleX(0.5f);
			schet.setScaleY(0.5f);
		}
	}
	
	
	/**
	 * The same bands, applied to vivod for the answer's length: "0.49999999999999994" has 19
	 * characters and gets 0.9.
	 */
	private void _answer_size () {
		if (vivod.getText().toString().length() > 10 && vivod.getText().toString().length() < 21) {
			vivod.setScaleX(0.9f);
			vivod.setScaleY(0.9f);
		}
		if (vivod.getText().toString().length() > 20 && vivod.getText().toString().length() < 26) {
			vivod.setScaleX(0.8f);
			vivod.setScaleY(0.8f);
		}
		if (vivod.getText().toString().length() > 25 && vivod.getText().toString().length() < 31) {
			vivod.setScaleX(0.7f);
			vivod.setScaleY(0.7f);
		}
		if (vivod.getText().toString().length() > 30 && vivod.getText().toString().length() < 36) {
			vivod.setScaleX(0.6f);
			vivod.setScaleY(0.6f);
		}
		if (vivod.getText().toString().length() > 35 && vivod.getText().toString().length() < 41) {
			vivod.setScaleX(0.5f);
			vivod.setScaleY(0.5f);
		}
	}
	
	
	private void _theme () {
		
	}
	
	/**
	 * Called on every move. Above -235 getDip units the panel finishes opening to -240 and the
	 * arrow turns to 180; below -15 it finishes closing to -35 and the arrow returns to 0. Either
	 * snap clears can_drag, so the finger cannot fight the animation until it is lifted. Between
	 * the two thresholds nothing happens.
	 */
	private void _snap_on_drag() {
		if (img.getTranslationY() < 0 - (SketchwareUtil.getDip(getApplicationContext(), 235))) {
			// Open panel
			animation_2.setTarget(img);
			animation_2.setPropertyName("translationY");
			animation_2.setFloatValues(img.getTranslationY(), (float)(0 - SketchwareUtil.getDip(getApplicationContext(), 240)));
			animation_2.setDuration(500);
			animation_2.start();

			animation_3.setTarget(imageview2);
			animation_3.setPropertyName("rotation");
			animation_3.setFloatValues(imageview2.getRotation(), 180f);
			animation_3.setDuration(300);
			animation_3.start();

			anim = true;
			can_drag = false;
			zakrit.setVisibility(View.VISIBLE);
		}

		if (img.getTranslationY() > 0 - (SketchwareUtil.getDip(getApplicationContext(), 15))) {
			// Close panel
			animation_2.setTarget(img);
			animation_2.setPropertyName("translationY");
			animation_2.setFloatValues(img.getTranslationY(), (float)(0 - SketchwareUtil.getDip(getApplicationContext(), 35)));
			animation_2.setDuration(300);
			animation_2.start();

			animation_3.setTarget(imageview2);
			animation_3.setPropertyName("rotation");
			animation_3.setFloatValues(imageview2.getRotation(), 0f);
			animation_3.setDuration(300);
			animation_3.start();

			anim = false;
			can_drag = false;
			zakrit.setVisibility(View.GONE);
		}
	}

	/**
	 * Turns the arrow in proportion to how far img sits above its closed offset of -35, as
	 * (translationY + getDip(35)) / getDip(1) × -0.87. If getDip is proportional to its input, the
	 * open offset -240 gives (-240 + 35) × -0.87 = 178.35 degrees, close to the 180 of the open
	 * state.
	 */
	private void _rot() {
		if (img.getTranslationY() < 0 - (SketchwareUtil.getDip(getApplicationContext(), 35))) {
			imageview2.setRotation((float)((img.getTranslationY() + (SketchwareUtil.getDip(getApplicationContext(), 35))) / SketchwareUtil.getDip(getApplicationContext(), 1) * -0.87d));
		}
	}

	/**
	 * On release, a panel above -135 getDip units opens to -240; otherwise it closes to -35. Both
	 * take 300 ms, and the arrow and zakrit follow the result.
	 */
	private void _snap_on_release() {
		if (img.getTranslationY() < 0 - (SketchwareUtil.getDip(getApplicationContext(), 135))) {
			animation_2.setTarget(img);
			animation_2.setPropertyName("translationY");
			animation_2.setFloatValues(img.getTranslationY(), (float)(0 - SketchwareUtil.getDip(getApplicationContext(), 240)));
			animation_2.setDuration(300);
			animation_2.start();

			animation_3.setTarget(imageview2);
			animation_3.setPropertyName("rotation");
			animation_3.setFloatValues(imageview2.getRotation(), 180f);
			animation_3.setDuration(300);
			animation_3.start();

			anim = true;
			zakrit.setVisibility(View.VISIBLE);
		}
		else {
			animation_2.setTarget(img);
			animation_2.setPropertyName("translationY");
			animation_2.setFloatValues(img.getTranslationY(), (float)(0 - SketchwareUtil.getDip(getApplicationContext(), 35)));
			animation_2.setDuration(300);
			animation_2.start();

			animation_3.setTarget(imageview2);
			animation_3.setPropertyName("rotation");
			animation_3.setFloatValues(imageview2.getRotation(), 0f);
			animation_3.setDuration(300);
			animation_3.start();

			anim = false;
			zakrit.setVisibility(View.GONE);
		}
	}

	private void _border(final View _view, final String _color, final String _width) {
		// _width is the stroke width. Any non-numeric value throws, and _color must be a format
		// Color.parseColor accepts.
		border_width = Double.parseDouble(_width);

		// Replaces the view's background with an unfilled rectangle stroked in the given colour.
		ShapeDrawable imageShape = new ShapeDrawable(new RectShape());
		imageShape.getPaint().setColor(Color.parseColor(_color));
		imageShape.getPaint().setStyle(Paint.Style.STROKE);
		imageShape.getPaint().setStrokeWidth((float)border_width);
		_view.setBackground(imageShape);
	}


	@Deprecated
	public void showMessage(String _s) {
		// Short toast shown with the application context.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}

	@Deprecated
	public int getLocationX(View _v) {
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
		return random.nextInt(_max - _min + 1) + _min;
	}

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

	@Deprecated
	public float getDip(int _input) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}

	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}

	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
