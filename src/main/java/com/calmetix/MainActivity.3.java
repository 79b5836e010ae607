package com.calmetix;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
	
	
	private double id_2 = 0;
	private String statud = "";
	private double kol = 0;
	private double k = 0;
	private boolean v = false;
	private boolean chisl = false;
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
	private boolean stepen = false;
	private boolean sctaaa = false;
	private boolean pop = false;
	private boolean kl = false;
	private boolean txk = false;
	private boolean skobm = false;
	private boolean acriv = false;
	private boolean d = false;
	private boolean dk = false;
	private boolean dd = false;
	private boolean q = false;
	private boolean dlm = false;
	private boolean gg = false;
	
	private ArrayList<String> spinner = new ArrayList<>();
	
	private ObjectAnimator animation_2 = new ObjectAnimator();
	private ObjectAnimator animation_3 = new ObjectAnimator();
	private Intent rat = new Intent();
	private Intent pro = new Intent();
	
	private LinearLayout linear1;
	private LinearLayout img;
	private ImageView imageview2;
	private LinearLayout zakrit;
	private LinearLayout pokaz;
	private TextView textview1;
	private TextView schet;
	private Spinner spinner1;
	
	private SharedPreferences MainFaile;
	private SharedPreferences rate;
	private AlertDialog.Builder dialog;
	
	
	private void initializeLogic() {
		_data();
		_themes();
		_clear();
		_anim_1();
		gg = true;
		// vertical drag of the panel; on release it snaps open or closed
		img.setOnTouchListener(new View.OnTouchListener() {
			// DownPT holds the touch point at press time, in view-local coordinates. StartPT holds
			// the panel position and is refreshed after each move so the next delta builds on it.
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
						// gg is set on release, and ACTION_MOVE only drags while gg is true, so
						// anything that clears it stops the drag until the finger is lifted.
						gg = true;
						_anima();
						break;
					case MotionEvent.ACTION_MOVE:
						if (gg) {
							PointF mv = new PointF(_event.getX() - DownPT.x, _event.getY() - DownPT.y);
							// Only the vertical position changes; the horizontal offset is
							// ignored, so the panel slides along one axis.
							img.setY((int)(StartPT.y + mv.y));
							StartPT = new PointF(img.getX(), img.getY());
							_kk();
							_rot();
						}
						break;
					default:
						break;
				}
				return true;
			}
		});
		// The closing overlay starts shifted far off-screen and hidden. _anim_start only makes it
		// visible when animation is enabled.
		zakrit.setTranslationY(SketchwareUtil.getDip(getApplicationContext(), -1380));
		zakrit.setVisibility(View.GONE);
		if (MainFaile.getString("счет", "").equals("градус")) {
			textview1.setText("Deg");
		}
		else {
			textview1.setText("Rad");
		}
		pokaz.setVisibility(View.INVISIBLE);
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
		// Index 5 is the blank padding entry, so no real menu item appears selected at startup.
		spinner1.setSelection((int)(5));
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
		kl = true;
		statud = "";
		id_2 = 1;
		// Restore handling puts the saved number back as both the current operand (keyed by the
		// stored count) and the whole expression, then clears the restore flags so this happens
		// only once.
		if (MainFaile.getString("восстановление", "").equals("да")) {
			koren2 = true;
			MainFaile.edit().putString("цифра".concat(MainFaile.getString("кол_во", "")), MainFaile.getString("востановление_цифра", "")).commit();
			MainFaile.edit().putString("выражение", MainFaile.getString("востановление_цифра", "")).commit();
			schet.setText(MainFaile.getString("выражение", ""));
			MainFaile.edit().putString("восстановление", "").commit();
			MainFaile.edit().putString("востановление_цифра", "").commit();
		}
		// The first condition is implied by the second, so the dialog shows only while "rate" is
		// empty.
		if (!rate.getString("rate", "").equals("Ra") && rate.getString("rate", "").equals("")) {
			final AlertDialog _dialog = new AlertDialog.Builder(this).create();
			View _dialogView = getLayoutInflater().inflate(R.layout.rate, null);
			_dialog.setView(_dialogView);
			((LinearLayout) _dialogView.findViewById(R.id.rate)).addView(new RatingBar(this));
			LinearLayout _layout = (LinearLayout) _dialogView.findViewById(R.id.linear1);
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
					rat.setAction(Intent.ACTION_VIEW);
					rat.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.calmetix"));
					// "Ra" is stored before the store is opened, so the dialog does not come back
					// even if leaving the app interrupts things.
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
		// Back only closes the open panel; it never finishes the activity.
		if (anim) {
			_anim_back();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		_clear();
	}
	
	
	private void _anim_start() {
		if (MainFaile.getString("анимация", "").equals("да")) {
			animation_2.setTarget(img);
			animation_2.setPropertyName("translationY");
			// The panel slides between 35 dp and 240 dp above its layout position while the arrow
			// icon turns 180 degrees.
			animation_2.setFloatValues(0.0f - SketchwareUtil.getDip(getApplicationContext(), 35), 0.0f - SketchwareUtil.getDip(getApplicationContext(), 240));
			animation_2.setDuration((int)(500));
			animation_2.start();
			animation_3.setTarget(imageview2);
			animation_3.setPropertyName("rotation");
			animation_3.setFloatValues(0, 180);
			animation_3.setDuration((int)(500));
			animation_3.start();
			anim = true;
			zakrit.setVisibility(View.VISIBLE);
		}
		else {
			// With animation off, the panel jumps straight to its open position; the overlay is
			// not shown in this branch.
			img.setTranslationY(0.0f - SketchwareUtil.getDip(getApplicationContext(), 240));
			imageview2.setRotation(180);
			anim = true;
		}
	}
	
	
	private void _anim_back() {
		zakrit.setVisibility(View.GONE);
		// anim is cleared before the animation starts, so a repeated back press while it is still
		// running does not start it again.
		if (anim) {
			anim = false;
			if (MainFaile.getString("анимация", "").equals("да")) {
				animation_2.setTarget(img);
				animation_2.setPropertyName("translationY");
				animation_2.setFloatValues(0.0f - SketchwareUtil.getDip(getApplicationContext(), 240), 0.0f - SketchwareUtil.getDip(getApplicationContext(), 35));
				animation_2.setDuration((int)(500));
				animation_2.start();
				animation_3.setTarget(imageview2);
				animation_3.setPropertyName("rotation");
				animation_3.setFloatValues(180, 0);
				animation_3.setDuration((int)(500));
				animation_3.start();
			}
			else {
				img.setTranslationY(0.0f - SketchwareUtil.getDip(getApplicationContext(), 35));
				imageview2.setRotation(0);
			}
		}
	}
	
	
	/**
	 * Evaluates the expression stored in preferences as operands "цифраN" and signs "знакN"
	 * (1-based, sign N follows operand N), giving × and ÷ precedence over + and -. The result is
	 * written as a string to "ответ", and intermediate terms go to "чисN"/"знN".
	 */
	private void _vichisl() {
		v = false;
		kol = 1;
		k = 1;
		// Only an expression with more than one stored operand is evaluated; otherwise the single
		// operand "цифра1" becomes the answer as is. The count comes from preferences, so an empty
		// or non-numeric "кол_во" makes parseDouble throw NumberFormatException.
		if (Double.parseDouble(MainFaile.getString("кол_во", "")) > 1) {
			// first pass: fold runs of × and ÷ into single numbers
			for(int _repeat6 = 0; _repeat6 < (int)(Double.parseDouble(MainFaile.getString("кол_во", ""))); _repeat6++) {
				if (MainFaile.getString("знак".concat(String.valueOf((long)(k))), "").equals("×") || MainFaile.getString("знак".concat(String.valueOf((long)(k))), "").equals("÷")) {
					chisl = false;
					while(true) {
						// chisl is false only for the first product in a run. That first step
						// multiplies or divides two raw operands; each later step applies the sign
						// before k to the running "ответ".
						if (chisl) {
							// The operator used is the one stored before operand k, since k has
							// already moved past the previous sign.
							if (MainFaile.getString("знак".concat(String.valueOf((long)(k - 1))), "").equals("×")) {
								MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ответ", "")) * Double.parseDouble(MainFaile.getString("цифра".concat(String.valueOf((long)(k))), "")))).commit();
								// "зна" always holds the sign after the operand just consumed, so
								// it becomes the sign that follows the whole reduced term.
								MainFaile.edit().putString("зна", MainFaile.getString("знак".concat(String.valueOf((long)(k))), "")).commit();
							}
							else {
								if (MainFaile.getString("знак".concat(String.valueOf((long)(k - 1))), "").equals("÷")) {
									// Division is done in double arithmetic, so dividing by zero
									// yields Infinity or NaN as the stored text, not an exception.
									MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ответ", "")) / Double.parseDouble(MainFaile.getString("цифра".concat(String.valueOf((long)(k))), "")))).commit();
									MainFaile.edit().putString("зна", MainFaile.getString("знак".concat(String.valueOf((long)(k))), "")).commit();
								}
							}
						}
						else {
							if (MainFaile.getString("знак".concat(String.valueOf((long)(k))), "").equals("×")) {
								MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("цифра".concat(String.valueOf((long)(k))), "")) * Double.parseDouble(MainFaile.getString("цифра".concat(String.valueOf((long)(k + 1))), "")))).commit();
								MainFaile.edit().putString("зна", MainFaile.getString("знак".concat(String.valueOf((long)(k + 1))), "")).commit();
								// k moves to the right-hand operand just used, so the check below
								// looks at the sign that follows it.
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
						// The run continues while the next sign is × or ÷; at the first other sign
						// the product is saved as one term together with that sign.
						if ((MainFaile.getString("знак".concat(String.valueOf((long)(k))), "").equals("×") || MainFaile.getString("знак".concat(String.valueOf((long)(k))), "").equals("÷"))) {
							k++;
						}
						else {
							MainFaile.edit().putString("чис".concat(String.valueOf((long)(kol))), MainFaile.getString("ответ", "")).commit();
							MainFaile.edit().putString("зн".concat(String.valueOf((long)(kol))), MainFaile.getString("зна", "")).commit();
							// "ответ" is rewritten with the same value it already holds, so the
							// next run of products starts from a clean state.
							MainFaile.edit().putString("ответ", MainFaile.getString("чис".concat(String.valueOf((long)(kol))), "")).commit();
							break;
						}
					}
				}
				else {
					// An operand not involved in × or ÷ is copied through unchanged along with its
					// own sign.
					MainFaile.edit().putString("чис".concat(String.valueOf((long)(kol))), MainFaile.getString("цифра".concat(String.valueOf((long)(k))), "")).commit();
					MainFaile.edit().putString("зн".concat(String.valueOf((long)(kol))), MainFaile.getString("знак".concat(String.valueOf((long)(k))), "")).commit();
				}
				kol++;
				k++;
			}
			// second pass: apply + and - from left to right
			k = 1;
			// The loop runs kol times, one more than the number of terms. The trailing sign of the
			// last term is expected to be neither + nor -, so those extra steps add nothing.
			for(int _repeat73 = 0; _repeat73 < (int)(kol); _repeat73++) {
				if (MainFaile.getString("зн".concat(String.valueOf((long)(k))), "").equals("+")) {
					// v is false until the first + or - has been applied; that first step combines
					// terms k and k+1, and every later step adds to or subtracts from "ответ".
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
}
