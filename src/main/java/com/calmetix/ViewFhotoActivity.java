/*
 * Shows one of four preview images for the theme named by the "_1" intent extra ("ночная",
 * "светлая" or "NoB_Black"), starting at the index passed as a string in "_12". The bacr and lasr
 * containers step that shared index backwards and forwards with wraparound and swap the image.
 * They can also play a short scale pulse when the "анимация" preference is "да". Tapping
 * pokaz_photo or pressing back leaves the screen: it goes to ThemesActivity when the "от" extra is
 * "тема", otherwise to ThemsSettingActivity with the theme name passed back under "тема".
 */
package com.calmetix;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;

public class ViewFhotoActivity extends AppCompatActivity {
   
   /**
    * Current preview index, meaningful in the range 1 to 4. It is set from "_12" in
    * initializeLogic and then moved by the bacr and lasr handlers. Any other value matches no
    * image branch, so the image stays as it was.
    */
   private double number=0;
   
   private LinearLayout pokaz_photo;
   private LinearLayout bacr;
   private ImageView view;
   private LinearLayout lasr;
   private LinearLayout linear1;
   private LinearLayout linear2;
   
   /**
    * One Intent is reused for every navigation, so extras put on it stay attached for later
    * launches from this screen.
    */
   private Intent last = new Intent();
   /**
    * Both arrow containers share one animator, and each click re-targets it before starting.
    */
   private ObjectAnimator animation_1 = new ObjectAnimator();
   /**
    * Private preferences file "data". It is only read here, for the "анимация" switch.
    */
   private SharedPreferences MainFaile;
   
   @Override
   protected void onCreate(Bundle _savedInstanceState) {
      super.onCreate(_savedInstanceState);
      // The layout must be inflated before initialize looks up its views. initialize in turn must
      // run before initializeLogic, which sets the image on the view it finds.
      setContentView(R.layout.view_fhoto);
      initialize(_savedInstanceState);
      initializeLogic();
   }
   
   private void initialize(Bundle _savedInstanceState) {
      pokaz_photo = (LinearLayout) findViewById(R.id.pokaz_photo);
      bacr = (LinearLayout) findViewById(R.id.bacr);
      view = (ImageView) findViewById(R.id.view);
      lasr = (LinearLayout) findViewById(R.id.lasr);
      linear1 = (LinearLayout) findViewById(R.id.linear1);
      linear2 = (LinearLayout) findViewById(R.id.linear2);
      MainFaile = getSharedPreferences("data", Activity.MODE_PRIVATE);
      
      pokaz_photo.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View _view) {
            // Leaves for the screen named by "от", the same way onBackPressed does.
            if (getIntent().getStringExtra("от").equals("тема")) {
               last.setClass(getApplicationContext(), ThemesActivity.class);
               startActivity(last);
            }
            else {
               // The theme name comes back under "тема", so the settings screen knows which theme
               // was being previewed.
               last.putExtra("тема", getIntent().getStringExtra("_1"));
               last.setClass(getApplicationContext(), ThemsSettingActivity.class);
               startActivity(last);
            }
         }
      });
      
      bacr.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View _view) {
            // The pulse plays only when the stored value is exactly "да"; an absent key gives no
            // pulse. scaleX goes from 1 to 1.1 over 100 ms and reverses once, so the view is back
            // at normal width after about 200 ms.
            if (MainFaile.getString("анимация", "").equals("да")) {
               animation_1.setTarget(bacr);
               animation_1.setPropertyName("scaleX");
               animation_1.setFloatValues(1, 1.1f);
               animation_1.setDuration(100);
               animation_1.setRepeatMode(ObjectAnimator.REVERSE);
               animation_1.setRepeatCount(1);
               animation_1.start();
            }
            // step back through the four previews, wrapping from 1 to 4
            if (number-1 >0) {
               number=number-1;
            }
            else {
               // Wraps backwards. From 1, number-1 is 0, which is not above 0, so the index jumps
               // to 4. From 3 it simply becomes 2.
               number =4;
            }
            // The same index picks a different drawable set for each theme name. The mapping is
            // repeated verbatim in the lasr handler and in initializeLogic, so a change to one
            // image must be made in all three places.
            if (getIntent().getStringExtra("_1").equals("ночная")) {
               if (number ==1) {
                  view.setImageResource(R.drawable.wiev1);
               }
               if (number ==2) {
                  view.setImageResource(R.drawable.wiev2);
               }
               if (number ==3) {
                  view.setImageResource(R.drawable.wiev_dark_theme_3);
               }
               if (number ==4) {
                  view.setImageResource(R.drawable.wiev_dark_theme_4);
               }
            }
            else {
               if (getIntent().getStringExtra("_1").equals("светлая")) {
                  if (number ==1) {
                     view.setImageResource(R.drawable.wiev3);
                  }
                  if (number ==2) {
                     view.setImageResource(R.drawable.wiev4);
                  }
                  if (number ==3) {
                     view.setImageResource(R.drawable.wiev_light_ttheme3);
                  }
                  if (number ==4) {
                     view.setImageResource(R.drawable.wiev_light_theme4);
                  }
               }
               else {
                  // A theme name matching none of the three branches changes the index but leaves
                  // the displayed image unchanged.
                  if (getIntent().getStringExtra("_1").equals("NoB_Black")) {
                     if (number ==1) {
                        view.setImageResource(R.drawable.wiev_nob_black_1);
                     }
                     if (number ==2) {
                        view.setImageResource(R.drawable.wiev_nob_black_2);
                     }
                     if (number ==3) {
                        view.setImageResource(R.drawable.wiev_nob_black_3);
                     }
                     if (number ==4) {
                        view.setImageResource(R.drawable.wiev_nob_black_4);
                     }
                  }
               }
            }
         }
      });
      
      view.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View _view) {
            
         }
      });
      
      lasr.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View _view) {
            if (MainFaile.getString("анимация", "").equals("да")) {
               animation_1.setTarget(lasr);
               animation_1.setPropertyName("scaleX");
               animation_1.setFloatValues(1, 1.1f);
               animation_1.setDuration(100);
               animation_1.setRepeatMode(ObjectAnimator.REVERSE);
               animation_1.setRepeatCount(1);
               animation_1.start();
            }
            // step forward through the four previews, wrapping from 4 to 1
            if (number+1 <5) {
               number=number+1;
            }
            else {
               // Wraps forwards. From 4, number+1 is 5, which fails the < 5 test, so the index
               // resets to 1. From 2 it becomes 3.
               number =1;
            }
            if (getIntent().getStringExtra("_1").equals("ночная")) {
               if (number ==1) {
                  view.setImageResource(R.drawable.wiev1);
               }
               if (number ==2) {
                  view.setImageResource(R.drawable.wiev2);
               }
               if (number ==3) {
                  view.setImageResource(R.drawable.wiev_dark_theme_3);
               }
               if (number ==4) {
                  view.setImageResource(R.drawable.wiev_dark_theme_4);
               }
            }
            else {
               if (getIntent().getStringExtra("_1").equals("светлая")) {
                  if (number ==1) {
                     view.setImageResource(R.drawable.wiev3);
                  }
                  if (number ==2) {
                     view.setImageResource(R.drawable.wiev4);
                  }
                  if (number ==3) {
                     view.setImageResource(R.drawable.wiev_light_ttheme3);
                  }
                  if (number ==4) {
                     view.setImageResource(R.drawable.wiev_light_theme4);
                  }
               }
               else {
                  if (getIntent().getStringExtra("_1").equals("NoB_Black")) {
                     if (number ==1) {
                        view.setImageResource(R.drawable.wiev_nob_black_1);
                     }
                     if (number ==2) {
                        view.setImageResource(R.drawable.wiev_nob_black_2);
                     }
                     if (number ==3) {
                        view.setImageResource(R.drawable.wiev_nob_black_3);
                     }
                     if (number ==4) {
                        view.setImageResource(R.drawable.wiev_nob_black_4);
                     }
                  }
               }
            }
         }
      });
   }
   
   private void initializeLogic() {
      // The starting index arrives as text and is parsed into a double, so "2" gives 2.0, which
      // then compares equal to 2 below. A value outside 1 to 4 leaves the layout's own image
      // showing.
      number = Double.parseDouble(getIntent().getStringExtra("_12"));
      if (getIntent().getStringExtra("_1").equals("ночная")) {
         if (number ==1) {
            view.setImageResource(R.drawable.wiev1);
         }
         if (number ==2) {
            view.setImageResource(R.drawable.wiev2);
         }
         if (number ==3) {
            view.setImageResource(R.drawable.wiev_dark_theme_3);
         }
         if (number ==4) {
            view.setImageResource(R.drawable.wiev_dark_theme_4);
         }
      }
      else {
         if (getIntent().getStringExtra("_1").equals("светлая")) {
            if (number ==1) {
               view.setImageResource(R.drawable.wiev3);
            }
            if (number ==2) {
               view.setImageResource(R.drawable.wiev4);
            }
            if (number ==3) {
               view.setImageResource(R.drawable.wiev_light_ttheme3);
            }
            if (number ==4) {
               view.setImageResource(R.drawable.wiev_light_theme4);
            }
         }
         else {
            if (getIntent().getStringExtra("_1").equals("NoB_Black")) {
               if (number ==1) {
                  view.setImageResource(R.drawable.wiev_nob_black_1);
               }
               if (number ==2) {
                  view.setImageResource(R.drawable.wiev_nob_black_2);
               }
               if (number ==3) {
                  view.setImageResource(R.drawable.wiev_nob_black_3);
               }
               if (number ==4) {
                  view.setImageResource(R.drawable.wiev_nob_black_4);
               }
            }
         }
      }
   }
   
   @Override
   protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
      super.onActivityResult(_requestCode, _resultCode, _data);
      
   }
   
   @Override
   public void onBackPressed() {
      // super is not called. Back therefore starts the chosen screen instead of finishing this
      // activity the default way.
      if (getIntent().getStringExtra("от").equals("тема")) {
         last.setClass(getApplicationContext(), ThemesActivity.class);
         startActivity(last);
      }
      else {
         last.putExtra("тема", getIntent().getStringExtra("_1"));
         last.setClass(getApplicationContext(), ThemsSettingActivity.class);
         startActivity(last);
      }
   }
   
   @Deprecated
   public void showMessage(String _s) {
      Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
   }
   
   @Deprecated
   public int getLocationX(View _v) {
      // getLocationInWindow fills the array as [x, y] relative to the window, not the whole
      // screen, and only index 0 is returned.
      int _location[] = new int[2];
      _v.getLocationInWindow(_location);
      return _location[0];
   }
   
   @Deprecated
   public int getLocationY(View _v) {
      // Same lookup as getLocationX, but it returns index 1, the y coordinate within the window.
      int _location[] = new int[2];
      _v.getLocationInWindow(_location);
      return _location[1];
   }
   
   @Deprecated
   public int getRandom(int _min, int _max) {
      Random random = new Random();
      // The bound is inclusive on both ends. With _min 2 and _max 5, nextInt(4) yields 0 to 3, and
      // adding 2 gives 2 to 5. _max must be at least _min, or Random.nextInt rejects the
      // non-positive bound.
      return random.nextInt(_max - _min + 1) + _min;
   }
   
   @Deprecated
   public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
      ArrayList<Double> _result = new ArrayList<Double>();
      // The sparse array can hold positions that were checked and later unchecked with a false
      // value, so only entries whose value is true are kept. Their keys are list positions,
      // returned as doubles in ascending key order.
      SparseBooleanArray _arr = _list.getCheckedItemPositions();
      for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
         if (_arr.valueAt(_iIdx))
         _result.add((double)_arr.keyAt(_iIdx));
      }
      return _result;
   }
   
   @Deprecated
   public float getDip(int _input){
      // Converts density-independent pixels to raw pixels using the current display density. For
      // example, 16 dp on a screen with density 2.0 gives 32.0.
      return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
   }
   
   @Deprecated
   public int getDisplayWidthPixels(){
      // Width in pixels from the resources' display metrics. This reflects the current
      // orientation.
      return getResources().getDisplayMetrics().widthPixels;
   }
   
   @Deprecated
   public int getDisplayHeightPixels(){
      // Height in pixels from the same display metrics as the width helper.
      return getResources().getDisplayMetrics().heightPixels;
   }
}
