package com.calmetix;

import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends AppCompatActivity {

	private double kol = 0;
	private double k = 0;
	private boolean v = false;
	private boolean chisl = false;
	private boolean anim = false;
	private boolean gg = false;
	private double shapeww = 0;

	private ObjectAnimator animation_2 = new ObjectAnimator();
	private ObjectAnimator animation_3 = new ObjectAnimator();

	private SharedPreferences MainFaile;

	private TextView schet, vivod;
	private LinearLayout img;
	private LinearLayout zakrit;
	private ImageView imageview2;

	// Evaluates the stored expression: multiplication and division first, then addition and subtraction.
	private void _sinuse () {

		v = false;
		kol = 1;
		k = 1;
		// Reads the term count stored under "кол_во15"; a missing or non-numeric value makes
		// parseDouble throw. With one term or fewer, the single stored number becomes the answer
		// unchanged.
		if (Double.parseDouble(MainFaile.getString("кол_во15", "")) > 1) {
			for (int _repeatSigns = 0; _repeatSigns < (int)(Double.parseDouble(MainFaile.getString("кол_во15", ""))); _repeatSigns++) {
				if (MainFaile.getString("знак_синуса".concat(String.valueOf((long)(k))), "").equals("×") || MainFaile.getString("знак_синуса".concat(String.valueOf((long)(k))), "").equals("÷")) {
					chisl = false;
					// Folds a run of consecutive × and ÷ signs into one value. The first pass
					// combines term k with term k+1, and later passes apply the sign before k to
					// the running "ответ".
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
							// The sign after a product is read from "зс", while the division
							// branch reads "знак_синуса"; the two differ, so "зна" may come from
							// different keys.
							MainFaile.edit().putString("зна", MainFaile.getString("зс".concat(String.valueOf((long)(k + 1))), "")).commit();
							k = k + 1;
							chisl = true;
						}
						else if (MainFaile.getString("знак_синуса".concat(String.valueOf((long)(k))), "").equals("÷")) {
							MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("цифра_синуса".concat(String.valueOf((long)(k))), "")) / Double.parseDouble(MainFaile.getString("цифра_синуса".concat(String.valueOf((long)(k + 1))), "")))).commit();
							MainFaile.edit().putString("зна", MainFaile.getString("знак_синуса".concat(String.valueOf((long)(k + 1))), "")).commit();
							k = k + 1;
							chisl = true;
						}
						// The run ends when sign k is neither × nor ÷. The folded value is saved
						// as reduced term kol, carrying the sign that follows the run.
						if (!(MainFaile.getString("знак_синуса".concat(String.valueOf((long)(k))), "").equals("×") || MainFaile.getString("знак_синуса".concat(String.valueOf((long)(k))), "").equals("÷"))) {
							MainFaile.edit().putString("чис".concat(String.valueOf((long)(kol))), MainFaile.getString("ответ", "")).commit();
							MainFaile.edit().putString("зн".concat(String.valueOf((long)(kol))), MainFaile.getString("зна", "")).commit();
							MainFaile.edit().putString("ответ", MainFaile.getString("чис".concat(String.valueOf((long)(kol))), "")).commit();
							break;
						}
						// Moves to the next term still inside the run, so the loop continues from
						// where the chain left off.
						k = k + 1;
					}
				}
				else {
					// A term followed by + or - is copied as is into reduced slot kol, with its
					// sign.
					MainFaile.edit().putString("чис".concat(String.valueOf((long)(kol))), MainFaile.getString("цифра_синуса".concat(String.valueOf((long)(k))), "")).commit();
					MainFaile.edit().putString("зн".concat(String.valueOf((long)(kol))), MainFaile.getString("знак_синуса".concat(String.valueOf((long)(k))), "")).commit();
				}
				// Counts one reduced term per outer pass. Because k also moved inside the inner
				// loop, the outer pass count stays the original term count even though fewer slots
				// are filled.
				kol = kol + 1;
				k = k + 1;
			}
			// Second pass, left to right over the reduced terms: only + and - remain. Example:
			// 2+3×4 reduces to чис1=2 "+", чис2=12, and the result is 14.
			k = 1;
			// Runs kol times, one more than the filled slots. Extra passes meet an empty sign and
			// change nothing.
			for (int _repeatTerms = 0; _repeatTerms < (int)(kol); _repeatTerms++) {
				if (MainFaile.getString("зн".concat(String.valueOf((long)(k))), "").equals("+")) {
					// v marks whether "ответ" already holds a running total. The first + or -
					// seeds it from term k, and later ones add to or subtract from the total.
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
			// k is 1 here, so the answer is the first stored number as text.
			MainFaile.edit().putString("ответ", MainFaile.getString("цифра_синуса".concat(String.valueOf((long)(k))), "")).commit();
		}
	}
	
	
	private void _experience () {
		// Shrinks the display text as its length grows. The bands are 11–20, 21–25, 26–30, 31–35
		// and 36–40 characters. Outside them the scale is left as it was, so it never grows back.
		if (schet.getText().toString().length() > 10 && schet.getText().toString().length() < 21) {
			schet.setScaleX((float)(0.9d));
			schet.setScaleY((float)(0.9d));
		}
		if (schet.getText().toString().length() > 20 && schet.getText().toString().length() < 26) {
			schet.setScaleX((float)(0.8d));
			schet.setScaleY((float)(0.8d));
		}
		if (schet.getText().toString().length() > 25 && schet.getText().toString().length() < 31) {
			schet.setScaleX((float)(0.7d));
			schet.setScaleY((float)(0.7d));
		}
		if (schet.getText().toString().length() > 30 && schet.getText().toString().length() < 36) {
			schet.setScaleX((float)(0.6d));
			schet.setScaleY((float)(0.6d));
		}
		if (schet.getText().toString().length() > 35 && schet.getText().toString().length() < 41) {
			schet.setScaleX((float)(0.5d));
			schet.setScaleY((float)(0.5d));
		}
	}
	
	
	private void _text_changr () {
		if (vivod.getText().toString().length() > 10 && vivod.getText().toString().length() < 21) {
			vivod.setScaleX((float)(0.9d));
			vivod.setScaleY((float)(0.9d));
		}
		if (vivod.getText().toString().length() > 20 && vivod.getText().toString().length() < 26) {
			vivod.setScaleX((float)(0.8d));
			vivod.setScaleY((float)(0.8d));
		}
		if (vivod.getText().toString().length() > 25 && vivod.getText().toString().length() < 31) {
			vivod.setScaleX((float)(0.7d));
			vivod.setScaleY((float)(0.7d));
		}
		if (vivod.getText().toString().length() > 30 && vivod.getText().toString().length() < 36) {
			vivod.setScaleX((float)(0.6d));
			vivod.setScaleY((float)(0.6d));
		}
		if (vivod.getText().toString().length() > 35 && vivod.getText().toString().length() < 41) {
			vivod.setScaleX((float)(0.5d));
			vivod.setScaleY((float)(0.5d));
		}
	}
	
	
	private void _theme () {
		
	}
	
	private void _kk() {
		// When the panel is dragged above -235dp it snaps fully open to -240dp and the arrow turns
		// to 180°. When it is below -15dp it snaps closed to -35dp. Between those it stays put.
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
			gg = false;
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
			gg = false;
			zakrit.setVisibility(View.GONE);
		}
	}

	private void _rot() {
		if (img.getTranslationY() < 0 - (SketchwareUtil.getDip(getApplicationContext(), 35))) {
			// Rotates the arrow with the drag. At -35dp the angle is 0, and each dp beyond that
			// adds 0.87°, so at -240dp it is about 178°.
			imageview2.setRotation((float)((img.getTranslationY() + (SketchwareUtil.getDip(getApplicationContext(), 35))) * -0.87d));
		}
	}

	private void _anima() {
		// Snaps to whichever end is nearer, with -135dp as the midpoint between the closed -35dp
		// and the open -240dp.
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

			// anim records whether the panel is open. The zakrit overlay is shown only while it
			// is.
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

	private void _border(final View _view, final String _color, final String _radius) {
		// _radius is used as the stroke width, not a corner radius. Any non-numeric value throws,
		// and _color must be a format Color.parseColor accepts.
		shapeww = Double.parseDouble(_radius);
		float _rad = (float)shapeww;

		ShapeDrawable imageShape = new ShapeDrawable(new RectShape());
		imageShape.getPaint().setColor(Color.parseColor(_color));
		imageShape.getPaint().setStyle(Paint.Style.STROKE);
		imageShape.getPaint().setStrokeWidth(_rad);
		_view.setBackground(imageShape);
	}


	@Deprecated
	public void showMessage(String _s) {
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
		// The range includes both bounds. _max must be at least _min, or nextInt throws.
		return random.nextInt(_max - _min + 1) + _min;
	}

	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// Only positions still marked checked are returned, since the sparse array can keep
		// entries set to false.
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
