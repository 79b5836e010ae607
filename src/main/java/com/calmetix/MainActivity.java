package com.calmetix;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Each Timer starts its own background thread as soon as it is built, so this thread exists for
 * the whole life of the activity object, even if no task is ever scheduled. Scheduled tasks run on
 * that thread, not on the UI thread.
 */
public class MainActivity extends AppCompatActivity  {
	
	
	private Timer _timer = new Timer();
	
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
	private boolean pi = false;
	private boolean stepen = false;
	private boolean s = false;
	private boolean sctaaa = false;
	private boolean sin = false;
	private boolean cos = false;
	private boolean tan = false;
	private boolean pop = false;
	private boolean arcsin = false;
	private boolean arccos = false;
	private boolean arctan = false;
	private boolean kl = false;
	private boolean txk = false;
	private boolean skobm = false;
	private boolean acriv = false;
	private boolean d = false;
	private double dl = 0;
	private double id_star = 0;
	private double raznitsa = 0;
	private boolean dm = false;
	private HashMap<String, Object> datannn = new HashMap<>();
	private String znakc = "";
	private double id_last = 0;
	private boolean dk = false;
	private String chislo = "";
	private boolean dd = false;
	private boolean q = false;
	
	private boolean dlm = false;
	private boolean klmn = false;
	private boolean skobki_otvetp = false;
	private boolean koren_otvetp = false;
	private boolean stepen_koren_otvet = false;
	private boolean koren_skobok_otvetp = false;
	private boolean koren_sinysa_otvet = false;
	private boolean stepen_otvet = false;
	private String chislo_otvetp = "";
	private String znachenie_otvetp = "";
	private boolean sctaaa_otvetp = false;
	private String last_name = "";
	private String last_number_koren = "";
	private String last_name_skobki = "";
	private String last_number_skobki = "";
	private String last_name_sctaaa = "";
	private String last_number_sctaa = "";
	private boolean gg = false;
	private double shapeww = 0;
	
	private double twice_open = 0;
	private ArrayList<String> spinner = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> datan = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> datam = new ArrayList<>();
	
	/**
	 * These animators start with no target or property. Each must be given both before it is
	 * started.
	 */
	private ObjectAnimator animation_1 = new ObjectAnimator();
	private ObjectAnimator animation_2 = new ObjectAnimator();
	private ObjectAnimator animation_3 = new ObjectAnimator();
	private ObjectAnimator animation_4 = new ObjectAnimator();
	private ObjectAnimator animation_5 = new ObjectAnimator();
	/**
	 * An empty Intent names no component or action. It cannot start anything until one is set.
	 */
	private Intent last = new Intent();
	/**
	 * This holds the date and time at which the activity object was built, not the current time.
	 * It has to be refreshed before use if the current moment matters.
	 */
	private Calendar datal = Calendar.getInstance();
	private ObjectAnimator animation_6 = new ObjectAnimator();
	private ObjectAnimator animation_7 = new ObjectAnimator();
	private ObjectAnimator animation_8 = new ObjectAnimator();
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
	private TextView vivod;
	private LinearLayout img;
	private LinearLayout zakrit;
	private LinearLayout pokaz;
	private TextView textview1;
	
	private SharedPreferences MainFaile;
	private AlertDialog.Builder dialog;
	private TimerTask timer;
	private SharedPreferences rate;
	
	/**
	 * The order matters. The superclass must be created first, and the layout must be set before
	 * the two setup steps. A fresh launch passes a null bundle, while a recreated activity passes
	 * the state it saved.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main);
		// The saved-state bundle is passed on unchanged, so this step must accept null.
		initialize(_savedInstanceState);
		// This runs after initialize, so it can rely on whatever initialize prepared.
		initializeLogic();
	}
	
}
