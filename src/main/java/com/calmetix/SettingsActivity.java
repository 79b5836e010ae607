/*
 * Runs the settings screen of an app, with two on/off options and buttons that lead to other
 * screens, all backed by the private preferences file "data". The labels' language, the switch
 * states and the backgrounds are read from that file once, when the screen is built. When the
 * stored "анимация" value is "да", the rows slide in on open. Taps then play a short pulse and a
 * staged slide-out before moving on. Each animation stage is a TimerTask on the shared Timer that
 * hops back to the UI thread with runOnUiThread and schedules the next stage. This lets the
 * navigation task wait until the exit has played.
 */
package com.calmetix;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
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
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Activity behind the settings layout; it reads and writes string flags in shared preferences and
 * starts the language, theme and main screens.
 */
public class SettingsActivity extends AppCompatActivity {

    /**
     * Shared timer for every delayed step. _animation_back cancels and replaces it, so tasks
     * already queued on the old instance never run.
     */
    private Timer _timer = new Timer();

    private LinearLayout information1;
    private LinearLayout linear2;
    private ScrollView vscroll1;
    private LinearLayout back_inf;
    private TextView textview6;
    private LinearLayout linear1;
    private LinearLayout inf_1;
    private LinearLayout inf_2;
    private LinearLayout inf_4;
    private LinearLayout inf_5;
    private TextView textview1;
    private ImageView imageview1;
    private Switch animation;
    private Switch ravno;
    private TextView textview7;
    private ImageView imageview2;
    private Button back;

    /**
     * Preferences file "data" in private mode. It holds the "язык", "анимация", "журнал" and
     * "тема" string flags that this screen reads, and it stores the two switch values. A missing
     * key reads as "", which fails every equals check below and so falls into the else branch.
     */
    private SharedPreferences MainFaile;
    /**
     * Scratch slot for the most recently built task. Each stage overwrites it before scheduling,
     * and schedule uses the reference as it is at call time, so older tasks still run.
     */
    private TimerTask timer;
    /**
     * One Intent reused for every navigation. setClass only swaps the target, so flags that
     * onBackPressed puts on it stay there for later starts from the same screen.
     */
    private Intent last = new Intent();
    /**
     * Pulse animator shared by the tapped buttons and reconfigured on each tap. Target, property
     * and values are set right before start().
     */
    private ObjectAnimator animation_1 = new ObjectAnimator();
    /**
     * Two animators shared by every entrance and exit step. animation_2 moves a view and
     * animation_3 fades it, so only one view at a time can be sliding or fading.
     */
    private ObjectAnimator animation_2 = new ObjectAnimator();
    private ObjectAnimator animation_3 = new ObjectAnimator();

    /**
     * Builds the screen in a fixed order. The layout must be inflated before initialize looks up
     * views, and initialize must fill the view fields and preferences before initializeLogic reads
     * them.
     */
    @Override
    protected void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.settings);
        initialize(_savedInstanceState);
        initializeLogic();
    }

    /**
     * Looks up every view, opens the preferences, and attaches the click handlers for the two
     * navigation rows, both switches and the back button.
     */
    private void initialize(Bundle _savedInstanceState) {
        information1 = (LinearLayout) findViewById(R.id.information1);
        linear2 = (LinearLayout) findViewById(R.id.linear2);
        vscroll1 = (ScrollView) findViewById(R.id.vscroll1);
        back_inf = (LinearLayout) findViewById(R.id.back_inf);
        textview6 = (TextView) findViewById(R.id.textview6);
        linear1 = (LinearLayout) findViewById(R.id.linear1);
        inf_1 = (LinearLayout) findViewById(R.id.inf_1);
        inf_2 = (LinearLayout) findViewById(R.id.inf_2);
        inf_4 = (LinearLayout) findViewById(R.id.inf_4);
        inf_5 = (LinearLayout) findViewById(R.id.inf_5);
        textview1 = (TextView) findViewById(R.id.textview1);
        imageview1 = (ImageView) findViewById(R.id.imageview1);
        animation = (Switch) findViewById(R.id.animation);
        ravno = (Switch) findViewById(R.id.ravno);
        textview7 = (TextView) findViewById(R.id.textview7);
        imageview2 = (ImageView) findViewById(R.id.imageview2);
        back = (Button) findViewById(R.id.back);
        MainFaile = getSharedPreferences("data", Activity.MODE_PRIVATE);

        // Opens the language screen. With animations on, the handler pulses the row, plays the
        // exit sequence and starts the screen 1200 ms later; otherwise it starts the screen at
        // once.
        inf_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                // Only the exact stored value "да" turns animations on. A missing key or any other
                // string takes the instant path.
                if (MainFaile.getString("анимация", "").equals("да")) {
                    animation_1.setTarget(inf_1);
                    animation_1.setPropertyName("scaleX");
                    animation_1.setFloatValues(1, 1.1f);
                    animation_1.setDuration(100);
                    // REVERSE with one repeat plays 1 to 1.1 over 100 ms and then back to 1 over
                    // another 100 ms. The pulse therefore lasts 200 ms and leaves the row at its
                    // normal width.
                    animation_1.setRepeatMode(ValueAnimator.REVERSE);
                    animation_1.setRepeatCount(1);
                    animation_1.start();
                    // Must come before the navigation task is scheduled. _animation_back cancels
                    // the current Timer, so a task put on it earlier would be dropped with the old
                    // timer.
                    _animation_back();
                    timer = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    last.setClass(getApplicationContext(), LanguageActivity.class);
                                    startActivity(last);
                                }
                            });
                        }
                    };
                    // The exit steps land at 0, 250, 500, 750 and 1000 ms, with the last one
                    // hiding linear2. A 1200 ms delay therefore starts the next screen only after
                    // the whole exit has finished.
                    _timer.schedule(timer, 1200);
                } else {
                    // Without animations, no timer is involved and the rows stay visible while the
                    // next screen opens.
                    last.setClass(getApplicationContext(), LanguageActivity.class);
                    startActivity(last);
                }
            }
        });

        // Same pulse, exit and 1200 ms delayed start as the language row, but it opens the theme
        // screen. initializeLogic hides this row, and the entrance never shows it again.
        inf_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                if (MainFaile.getString("анимация", "").equals("да")) {
                    animation_1.setTarget(inf_5);
                    animation_1.setPropertyName("scaleX");
                    animation_1.setFloatValues(1, 1.1f);
                    animation_1.setDuration(100);
                    animation_1.setRepeatMode(ValueAnimator.REVERSE);
                    animation_1.setRepeatCount(1);
                    animation_1.start();
                    _animation_back();
                    timer = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    last.setClass(getApplicationContext(), AutiChangeThemeActivity.class);
                                    startActivity(last);
                                }
                            });
                        }
                    };
                    _timer.schedule(timer, 1200);
                } else {
                    last.setClass(getApplicationContext(), AutiChangeThemeActivity.class);
                    startActivity(last);
                }
            }
        });

        // By the time this listener runs, the switch has already toggled itself. The code then
        // sets its checked state from the stored value, so the switch always matches what was just
        // saved.
        animation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                // Flips the stored flag. "да" becomes "нет", while any other value, including a
                // missing key, becomes "да". The new setting takes effect from the next tap or the
                // next time the screen is opened.
                if (MainFaile.getString("анимация", "").equals("да")) {
                    animation.setChecked(false);
                    // commit() writes synchronously before the handler returns; its success result
                    // is ignored.
                    MainFaile.edit().putString("анимация", "нет").commit();
                } else {
                    animation.setChecked(true);
                    MainFaile.edit().putString("анимация", "да").commit();
                }
            }
        });

        // Same toggle scheme for the "журнал" flag. This screen only stores it and never reads it
        // for anything but the switch state.
        ravno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                if (MainFaile.getString("журнал", "").equals("да")) {
                    ravno.setChecked(false);
                    MainFaile.edit().putString("журнал", "нет").commit();
                } else {
                    ravno.setChecked(true);
                    MainFaile.edit().putString("журнал", "да").commit();
                }
            }
        });

        // Goes back to MainActivity with the same pulse, exit and 1200 ms delay. Unlike
        // onBackPressed, it adds no Intent flags.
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
                    _animation_back();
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
                    _timer.schedule(timer, 1200);
                } else {
                    last.setClass(getApplicationContext(), MainActivity.class);
                    startActivity(last);
                }
            }
        });
    }

    /**
     * Fills in the labels, switch states, fonts and backgrounds from the stored preferences, and
     * runs the entrance when animations are on.
     */
    private void initializeLogic() {
        // Only the stored language value "ру" picks the first set of labels. Every other value,
        // including an empty one, gets the English labels.
        if (MainFaile.getString("язык", "").equals("ру")) {
            textview6.setText("ڕێکخستن");
            textview1.setText("زمان");
            animation.setText("ئەنیمەیشن");
            ravno.setText("خەزن کردنی ئەنجامەکان بۆ مێژوو کاتێ هێمای \"=\"ت داگرت");
            textview7.setText("گۆڕینی ڕووکار خودکارانە");
            back.setText("گەڕانەوە");
        } else {
            textview6.setText("Settings");
            textview1.setText("Language");
            animation.setText("Animation");
            ravno.setText("Save the results to the history after pressing \"=\"");
            textview7.setText("Automatic theme change");
            back.setText("Back");
        }
        // Hides the theme row whatever the animation setting is, so it stays invisible on both
        // paths.
        inf_5.setVisibility(View.INVISIBLE);
        // The entrance hides the rows first and then brings them back one by one, so it only runs
        // when animations are on. Otherwise the rows stay as the layout declares them.
        if (MainFaile.getString("анимация", "").equals("да")) {
            animation.setChecked(true);
            _animation();
        } else {
            animation.setChecked(false);
        }
        // Shows the stored "журнал" flag. Only "да" shows it as checked, so a missing key shows
        // the switch as off.
        if (MainFaile.getString("журнал", "").equals("да")) {
            ravno.setChecked(true);
        } else {
            ravno.setChecked(false);
        }
        // Each call loads the font asset again.
        textview6.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
        textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
        animation.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
        ravno.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
        textview7.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
        back.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
        // Called last so the backgrounds for the stored theme replace the ones from the layout.
        _themes();
    }

    /**
     * Only passes the result to the superclass; this screen starts nothing for a result.
     */
    @Override
    protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
        super.onActivityResult(_requestCode, _resultCode, _data);
    }

    /**
     * Handles the system back action like the back button, pulsing that button and playing the
     * exit sequence. It also sets FLAG_ACTIVITY_CLEAR_TOP on the shared Intent.
     */
    @Override
    public void onBackPressed() {
        if (MainFaile.getString("анимация", "").equals("да")) {
            animation_1.setTarget(back);
            animation_1.setPropertyName("scaleX");
            animation_1.setFloatValues(1, 1.1f);
            animation_1.setDuration(100);
            animation_1.setRepeatMode(ValueAnimator.REVERSE);
            animation_1.setRepeatCount(1);
            animation_1.start();
            _animation_back();
            timer = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            last.setClass(getApplicationContext(), MainActivity.class);
                            // setFlags replaces any flags already on the Intent instead of adding
                            // to them.
                            last.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(last);
                        }
                    });
                }
            };
            // This uses a longer 2000 ms delay than the buttons. The system back action starts
            // MainActivity afresh in place of the one below, closing this screen and all above it.
            _timer.schedule(timer, 2000);
        } else {
            last.setClass(getApplicationContext(), MainActivity.class);
            last.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(last);
        }
    }

    /**
     * Entrance sequence. It hides every row and the panel, then after 200 ms slides linear2 down
     * from one screen height above. Every 250 ms after that, it slides and fades in inf_1, inf_2
     * and inf_4 in turn from one screen width to the left. inf_5 is never made visible here.
     */
    private void _animation() {
        inf_1.setVisibility(View.INVISIBLE);
        inf_2.setVisibility(View.INVISIBLE);
        inf_4.setVisibility(View.INVISIBLE);
        inf_5.setVisibility(View.INVISIBLE);
        // Hiding first keeps the rows out of sight until their own step makes them visible and
        // starts their animation.
        linear2.setVisibility(View.INVISIBLE);
        timer = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        linear2.setVisibility(View.VISIBLE);
                        animation_2.setTarget(linear2);
                        animation_2.setPropertyName("translationY");
                        // The start value is minus the display height. On a 1920-pixel-tall
                        // display, linear2 starts at translationY -1920, fully above its place,
                        // and reaches 0 after 200 ms.
                        animation_2.setFloatValues((float) (0 - SketchwareUtil.getDisplayHeightPixels(getApplicationContext())), 0);
                        animation_2.setDuration(200);
                        animation_2.start();
                        timer = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        inf_1.setVisibility(View.VISIBLE);
                                        animation_2.setTarget(inf_1);
                                        animation_2.setPropertyName("translationX");
                                        // Minus the display width. On a 1080-pixel-wide display,
                                        // the row starts 1080 pixels to the left and slides to 0
                                        // while animation_3 fades it from alpha 0 to 1 over the
                                        // same 200 ms.
                                        animation_2.setFloatValues((float) (0 - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())), 0);
                                        animation_2.setDuration(200);
                                        animation_2.start();
                                        animation_3.setTarget(inf_1);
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
                                                        inf_2.setVisibility(View.VISIBLE);
                                                        animation_2.setTarget(inf_2);
                                                        animation_2.setPropertyName("translationX");
                                                        animation_2.setFloatValues((float) (0 - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())), 0);
                                                        animation_2.setDuration(200);
                                                        animation_2.start();
                                                        animation_3.setTarget(inf_2);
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
                                                                        inf_4.setVisibility(View.VISIBLE);
                                                                        animation_2.setTarget(inf_4);
                                                                        animation_2.setPropertyName("translationX");
                                                                        animation_2.setFloatValues((float) (0 - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())), 0);
                                                                        animation_2.setDuration(200);
                                                                        animation_2.start();
                                                                        animation_3.setTarget(inf_4);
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
                                                                                        animation_2.setTarget(inf_4);
                                                                                        animation_2.setPropertyName("translationX");
                                                                                        animation_2.setFloatValues((float) (0 - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())), 0);
                                                                                        animation_2.setDuration(200);
                                                                                        animation_2.start();
                                                                                        animation_3.setTarget(inf_4);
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
                                                                });
                                                            }
                                                        };
                                                        _timer.schedule(timer, 250);
                                                    }
                                                });
                                            }
                                        };
                                        // Each step is scheduled from inside the one before it, so
                                        // the steps always run in order. Stage starts add up to
                                        // about 200, 450, 700 and 950 ms after the screen opens.
                                        _timer.schedule(timer, 250);
                                    }
                                });
                            }
                        };
                        _timer.schedule(timer, 250);
                    }
                });
            }
        };
        _timer.schedule(timer, 200);
    }


    /**
     * Exit sequence, the entrance in reverse. It moves and fades out inf_4, then inf_2, then
     * inf_1, at 250 ms apart, then moves linear2 and hides it. Each view is made invisible at the
     * start of the next step, once its 200 ms animation has had time to finish.
     */
    private void _animation_back() {
        // Stops an entrance that is still playing. Without this, its queued steps and this exit
        // would fight over the same two shared animators. Cancelling the timer drops the
        // entrance's queued steps and an earlier tap's pending navigation.
        _timer.cancel();
        _timer = new Timer();
        // A shared animator still running from the entrance is stopped before it is given a new
        // target. animation_3 is cancelled along with it because both are started together in
        // every step.
        if (animation_2.isRunning()) {
            animation_2.cancel();
            animation_3.cancel();
        }
        animation_2.setTarget(inf_4);
        animation_2.setPropertyName("translationX");
        // With a single value, ObjectAnimator animates from the property's current value to that
        // value. The row moves from wherever it is now to one display width off to the left.
        animation_2.setFloatValues((float) (0 - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())));
        animation_2.setDuration(200);
        animation_2.start();
        animation_3.setTarget(inf_4);
        animation_3.setPropertyName("alpha");
        // Fades from fully opaque to transparent in step with the slide. The view is then made
        // invisible in the next step.
        animation_3.setFloatValues(1, 0);
        animation_3.setDuration(200);
        animation_3.start();
        timer = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // By now the 200 ms animations on inf_4 have ended, so hiding it here
                        // removes the row without cutting its slide short.
                        inf_4.setVisibility(View.INVISIBLE);
                        animation_2.setTarget(inf_2);
                        animation_2.setPropertyName("translationX");
                        animation_2.setFloatValues((float) (0 - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())));
                        animation_2.setDuration(200);
                        animation_2.start();
                        animation_3.setTarget(inf_2);
                        animation_3.setPropertyName("alpha");
                        animation_3.setFloatValues(1, 0);
                        animation_3.setDuration(200);
                        animation_3.start();
                        timer = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        inf_2.setVisibility(View.INVISIBLE);
                                        animation_2.setTarget(inf_1);
                                        animation_2.setPropertyName("translationX");
                                        animation_2.setFloatValues((float) (0 - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())));
                                        animation_2.setDuration(200);
                                        animation_2.start();
                                        animation_3.setTarget(inf_1);
                                        animation_3.setPropertyName("alpha");
                                        animation_3.setFloatValues(1, 0);
                                        animation_3.setDuration(200);
                                        animation_3.start();
                                        timer = new TimerTask() {
                                            @Override
                                            public void run() {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        inf_1.setVisibility(View.INVISIBLE);
                                                        animation_2.setTarget(linear2);
                                                        animation_2.setPropertyName("translationY");
                                                        // Moves linear2 from its current translationY to
                                                        // minus the display width. The final step, 250 ms
                                                        // later, makes it invisible.
                                                        animation_2.setFloatValues((float) (0 - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())));
                                                        animation_2.setDuration(200);
                                                        animation_2.start();
                                                        timer = new TimerTask() {
                                                            @Override
                                                            public void run() {
                                                                runOnUiThread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        linear2.setVisibility(View.INVISIBLE);
                                                                    }
                                                                });
                                                            }
                                                        };
                                                        _timer.schedule(timer, 250);
                                                    }
                                                });
                                            }
                                        };
                                        _timer.schedule(timer, 250);
                                    }
                                });
                            }
                        };
                        _timer.schedule(timer, 250);
                    }
                });
            }
        };
        // The first chained step starts 250 ms after the pulse and the first slide began. The
        // navigation delay of the callers is measured from this same moment.
        _timer.schedule(timer, 250);
    }


    /**
     * Applies backgrounds for three stored theme values: "ночная", "светлая" and "NoB_Black". The
     * first two differ only in the outer background. Any other value, or a missing key, leaves the
     * backgrounds from the layout.
     */
    private void _themes() {
        if (MainFaile.getString("тема", "").equals("ночная")) {
            information1.setBackgroundResource(R.drawable.fon_2_2);
            linear2.setBackgroundResource(R.drawable.fon7);
            inf_1.setBackgroundResource(R.drawable.fon5);
            inf_2.setBackgroundResource(R.drawable.fon5);
            inf_4.setBackgroundResource(R.drawable.fon5);
            back.setBackgroundResource(R.drawable.fon1);
        } else {
            if (MainFaile.getString("тема", "").equals("светлая")) {
                information1.setBackgroundResource(R.drawable.fon_white_skin);
                linear2.setBackgroundResource(R.drawable.fon7);
                inf_1.setBackgroundResource(R.drawable.fon5);
                inf_2.setBackgroundResource(R.drawable.fon5);
                inf_4.setBackgroundResource(R.drawable.fon5);
                back.setBackgroundResource(R.drawable.fon1);
            } else {
                if (MainFaile.getString("тема", "").equals("NoB_Black")) {
                    information1.setBackgroundResource(R.drawable.fon_2_2);
                    // Clears the drawable first, so that linear2 ends up with the plain opaque
                    // color 0xFF1B5E20 instead of a drawable.
                    linear2.setBackgroundResource(0);
                    linear2.setBackgroundColor(0xFF1B5E20);
                    inf_1.setBackgroundResource(R.drawable.fon5);
                    inf_2.setBackgroundResource(R.drawable.fon5);
                    inf_4.setBackgroundResource(R.drawable.fon5);
                    back.setBackgroundResource(R.drawable.button_1_theme_nob_black);
                }
            }
        }
    }


    @Deprecated
    public void showMessage(String _s) {
        // Shows a short toast using the application context, so the toast does not depend on this
        // activity.
        Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns the view's x position in window coordinates, not screen coordinates.
     */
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

    /**
     * Both ends are included. For 3 and 5, nextInt(3) gives 0 to 2, and adding 3 gives 3 to 5.
     * Random.nextInt needs a positive bound, so _max less than _min throws
     * IllegalArgumentException.
     */
    @Deprecated
    public int getRandom(int _min, int _max) {
        Random random = new Random();
        return random.nextInt(_max - _min + 1) + _min;
    }

    /**
     * Returns the indices of the rows that are checked, as doubles. The array can also hold
     * entries marked false, which is why each value is tested before its key is added.
     */
    @Deprecated
    public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
        ArrayList<Double> _result = new ArrayList<Double>();
        SparseBooleanArray _arr = _list.getCheckedItemPositions();
        for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
            if (_arr.valueAt(_iIdx))
                _result.add((double) _arr.keyAt(_iIdx));
        }
        return _result;
    }

    /**
     * Converts dp to pixels using the display density. On a density of 2.0, an input of 16 gives
     * 32.0.
     */
    @Deprecated
    public float getDip(int _input) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
    }

    /**
     * Width of the current display in pixels, read from the resources' display metrics; it changes
     * with orientation.
     */
    @Deprecated
    public int getDisplayWidthPixels() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Height of the current display in pixels, read from the same metrics as the width.
     */
    @Deprecated
    public int getDisplayHeightPixels() {
        return getResources().getDisplayMetrics().heightPixels;
    }
}
