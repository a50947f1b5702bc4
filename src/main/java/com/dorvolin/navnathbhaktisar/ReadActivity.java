/*
 * Shows one chapter's text, chosen by the PastSelection and ListSelection extras, along with a
 * banner ad and an interstitial. Pothi chapters and katha chapters 32 to 36 are read from text
 * files by adhayayString, while other katha chapters come from string resources listed in
 * kathaarray, and the text is rendered as HTML. Font size and colors are read from the
 * "NavnathPref" preferences at start-up. The options menu changes them through ShowDialog or a
 * color-scheme list, which writes the same keys. The Back key shows the interstitial if it has
 * loaded, then closes the screen.
 */
package com.dorvolin.navnathbhaktisar;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ReadActivity extends AppCompatActivity {

	TextView txtNavnath;
	/**
	 * Holds the slider value between ShowDialog opening and its Set button saving it.
	 */
	int MasterProgress = 0;
	/**
	 * Root layout whose background takes the chosen board color.
	 */
	LinearLayout mScreen;
	private InterstitialAd mInterstitialAd;
	private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_read);

		// The callback is empty, and the ad loads below are issued straight after without waiting
		// for it.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {

			}
		});

		ActionBar abar = getSupportActionBar();

		abar.setDisplayShowHomeEnabled(true);
		abar.setIcon(R.mipmap.ic_launcher);

		txtNavnath = findViewById(R.id.TextPuja);

		Typeface font = Typeface
				.createFromAsset(getAssets(), "fonts/Sanskrit2003.ttf");
		txtNavnath.setTypeface(font, Typeface.BOLD);

		mScreen = findViewById(R.id.myScreen);

		// Loading Ad Started
		mInterstitialAd = new InterstitialAd(this);

		// set the ad unit ID
		mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

		AdRequest adRequest = new AdRequest.Builder().build();

		// Load ads into Interstitial Ads
		mInterstitialAd.loadAd(adRequest);

		mAdView = findViewById(R.id.adView3);
		AdRequest adRequest2 = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest2);

		// All three settings are stored as strings; the defaults match the "Original" board and a
		// size of 20.
		SharedPreferences pastsettings = getSharedPreferences("NavnathPref", MODE_PRIVATE);
		String Tsize1 = pastsettings.getString("FTSize", "20");
		// The stored string is parsed as a float, e.g. "28" gives a 28sp text size.
		txtNavnath.setTextSize(Float.valueOf(Tsize1));

		String txcolor = pastsettings.getString("TXColor", "#000000");
		txtNavnath.setTextColor(Color.parseColor(txcolor));
		String bgcolor = pastsettings.getString("BGColor", "#19B3B1");
		mScreen.setBackgroundColor(Color.parseColor(bgcolor));

		Bundle extras = getIntent().getExtras();
		// PastSelection 1 means pothi and any other value means katha; ListSelection is the
		// 0-based row.
		int past = extras.getInt("PastSelection");
		int current = extras.getInt("ListSelection");

		System.out.println("File values " + kathaarray.length);

		if (past == 1) {
			setTitle("पोथी - " + extras.getString("adhyayName"));
			// Every pothi chapter comes from a file: row 0 reads pothi/adhayay01.txt.
			txtNavnath.setText(Html.fromHtml(adhayayString(current + 1, 1)));
		} else {

			setTitle("कथामृत - " + extras.getString("adhyayName"));
			// chapters 32 to 36 have no string resource and are read from files
			if (current == 31 || current == 32 || current == 33
					|| current == 34 || current == 35) {

				// Row 31 becomes chapter 32 and reads katha/adhayay32.txt.
				txtNavnath.setText(Html.fromHtml(adhayayString(current + 1, 2)));
			} else {
				// Only rows outside 31 to 35 get here, so the -1 entries in kathaarray are never
				// passed to getString.
				txtNavnath.setText(Html.fromHtml(getString(kathaarray[current])));
			}
		}

		// The banner listener is attached after loadAd was called, and its callbacks only log or
		// do nothing.
		mAdView.setAdListener(new AdListener(){
			@Override
			public void onAdLoaded() {
				Log.d("TAG", "Add loaded.");
			}

			@Override
			public void onAdFailedToLoad(int i) {
				Log.d("TAG", "Ad load failed.");
			}

			@Override
			public void onAdOpened() {
			}

			@Override
			public void onAdClicked() {
			}

			@Override
			public void onAdLeftApplication() {
			}

			@Override
			public void onAdClosed() {
			}
		});
	}

	/**
	 * Forty entries aligned with the list rows; indexes 31 to 35 hold -1 because those chapters
	 * come from files.
	 */
	int[] kathaarray = { R.string.Kadhyay1, R.string.Kadhyay2, R.string.Kadhyay3, R.string.Kadhyay4, R.string.Kadhyay5,
			R.string.Kadhyay6, R.string.Kadhyay7, R.string.Kadhyay8, R.string.Kadhyay9, R.string.Kadhyay10, R.string.Kadhyay11,
			R.string.Kadhyay12, R.string.Kadhyay13, R.string.Kadhyay14, R.string.Kadhyay15, R.string.Kadhyay16, R.string.Kadhyay17,
			R.string.Kadhyay18, R.string.Kadhyay19, R.string.Kadhyay20, R.string.Kadhyay21, R.string.Kadhyay22, R.string.Kadhyay23,
			R.string.Kadhyay24, R.string.Kadhyay25, R.string.Kadhyay26, R.string.Kadhyay27, R.string.Kadhyay28, R.string.Kadhyay29,
			R.string.Kadhyay30, R.string.Kadhyay31, -1, -1, -1, -1, -1, R.string.Kadhyay37, R.string.Kadhyay38,
			R.string.Kadhyay39, R.string.Kadhyay40 };

	/**
	 * Builds a chapter file path from the 1-based number and type (1 for pothi, otherwise katha),
	 * then reads it line by line and appends each line with a newline. On IOException it prints
	 * the trace and returns whatever text was read before it, possibly an empty string.
	 */
	protected String adhayayString(int adhaya, int type) {

		String fileLoad = "";

		try {

			String adhyayPath = "";

			// Get File values
			if (type == 1) {
				// %02d zero-pads the number, e.g. 5 gives adhayay05.txt and 32 gives
				// adhayay32.txt.
				adhyayPath = String.format("/assets/pothi/adhayay%02d.txt",
						adhaya);
			} else {
				adhyayPath = String.format("/assets/katha/adhayay%02d.txt",
						adhaya);
			}

			// The path starts with "/", so the lookup resolves it from the classpath root.
			InputStream in = getClass().getResourceAsStream(adhyayPath);
			DataInputStream textFileStream = new DataInputStream(in);
			BufferedReader br = new BufferedReader(new InputStreamReader(
					textFileStream));
			String strLine = "";

			// GET page into String file Load
			while ((strLine = br.readLine()) != null) {
				fileLoad += strLine + "\n";
			}

			// The reader is closed first, then the streams it wraps.
			br.close();
			textFileStream.close();
			in.close();

		} catch (IOException e) {
			e.printStackTrace();
		}

		return fileLoad;
	}

	// Show Ad at Last When Back/Exit pressed...

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)   {
		switch (keyCode)   {
			case KeyEvent.KEYCODE_BACK:
				// If the interstitial has not finished loading, nothing is shown and the Back
				// press only closes the screen.
				if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
				} else {
					Log.d("TAG", "The interstitial wasn't loaded yet.");
				}
				// Finishes whether or not an ad was shown; returning true consumes Back, so super
				// is skipped for it.
				finish();
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.read, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_settings1) {
			ShowDialog();
			return true;
		} else if (id == R.id.action_settings2) {

			// Labels in the same order as the switch cases, so the tapped index selects the
			// scheme.
			final CharSequence[] colors = { "Original", "Black On White",
					"White On Black", "Yellow On Navy Blue", "New Style" };

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Select Board :");
			builder.setItems(colors, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

					SharedPreferences.Editor editor = getSharedPreferences(
							"NavnathPref", MODE_PRIVATE).edit();

					// Each case applies the colors at once and saves the same hex strings under
					// the keys onCreate reads, so the board persists.
					switch (which) {
						// Case 0 restores the same colors onCreate uses as defaults.
						case 0:
							mScreen.setBackgroundColor(Color
									.parseColor("#19B3B1"));
							txtNavnath.setTextColor(Color.parseColor("#000000"));

							editor.putString("BGColor", "#19B3B1");
							editor.putString("TXColor", "#000000");
							break;
						case 1:
							mScreen.setBackgroundColor(Color
									.parseColor("#ffffff"));
							txtNavnath.setTextColor(Color.parseColor("#000000"));

							editor.putString("BGColor", "#ffffff");
							editor.putString("TXColor", "#000000");
							break;
						case 2:
							mScreen.setBackgroundColor(Color
									.parseColor("#000000"));
							txtNavnath.setTextColor(Color.parseColor("#ffffff"));

							editor.putString("BGColor", "#000000");
							editor.putString("TXColor", "#ffffff");
							break;
						case 3:
							mScreen.setBackgroundColor(Color
									.parseColor("#16365d"));
							txtNavnath.setTextColor(Color.parseColor("#fff211"));

							editor.putString("BGColor", "#16365d");
							editor.putString("TXColor", "#fff211");
							break;
						case 4:
							mScreen.setBackgroundColor(Color
									.parseColor("#7A5230"));
							txtNavnath.setTextColor(Color.parseColor("#ffffff"));

							editor.putString("BGColor", "#7A5230");
							editor.putString("TXColor", "#ffffff");
							break;
					}

					// commit writes synchronously; an index outside 0 to 4 commits an empty edit.
					editor.commit();

				}
			});
			AlertDialog alert = builder.create();
			alert.show();

			return true;
		}

		// Items other than the two handled above go to the default handling.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Font-size dialog: a 0–40 slider starts at the stored size, its message tracks the value, and
	 * Set saves and applies it.
	 */
	public void ShowDialog() {

		SharedPreferences pastsettings = getApplicationContext()
				.getSharedPreferences("NavnathPref", MODE_PRIVATE);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		SeekBar seekBar = new SeekBar(this);
		seekBar.setMax(40);

		builder.setTitle("Set Size");
		builder.setMessage("Size : " + pastsettings.getString("FTSize", "20"));
		builder.setView(seekBar);
		// The stored string is parsed as an int, e.g. "20" places the slider at 20.
		seekBar.setProgress(Integer.valueOf(pastsettings.getString("FTSize",
				"20")));
		// setProgress ran before any change listener existed, so the starting value is copied here
		// by hand.
		MasterProgress = seekBar.getProgress();

		builder.setPositiveButton("Set", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

				SharedPreferences pastsettings = getApplicationContext()
						.getSharedPreferences("NavnathPref", MODE_PRIVATE);
				SharedPreferences.Editor editor = pastsettings.edit();

				// Saved as a string so that onCreate's getString and Float.valueOf read it back,
				// e.g. a slide to 28 stores "28".
				editor.putString("FTSize", String.valueOf(MasterProgress));
				editor.commit();
				txtNavnath.setTextSize(MasterProgress);
				dialog.dismiss();
			}
		});

		// The dialog is created before the seek listener so the listener can update its message.
		final AlertDialog dialog = builder.create();

		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progresValue,
										  boolean fromUser) {
				MasterProgress = progresValue;
				// Updates the message live while sliding; nothing is saved until Set is pressed.
				dialog.setMessage("Size : " + MasterProgress);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		dialog.show();

	}
}
