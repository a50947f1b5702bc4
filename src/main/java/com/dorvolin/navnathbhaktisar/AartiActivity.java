/*
 * Shows the aarti text as swipeable pages, one page per '*'-separated part of a bundled text file.
 * It also handles the first-use instruction image, a banner ad, an interstitial ad shown on back,
 * and two menu dialogs for font size and board colours. Settings live in the "NavnathPref" shared
 * preferences. After saving, both dialogs detach and re-attach the pager adapter so the pages are
 * built again.
 */
package com.dorvolin.navnathbhaktisar;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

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

public class AartiActivity extends AppCompatActivity {

	private AdView mAdView;
	ViewPager viewPager;
    PagerAdapter adapter;
    /**
     * Holds the seek bar's latest value so the dialog's Set button can save it; ShowDialog seeds
     * it and the change listener updates it.
     */
    int MasterProgress=0;
    
    RelativeLayout mScreen;
	private InterstitialAd mInterstitialAd;
	ImageView	imgInstruction;

    /**
     * One entry per page, produced by splitting the file text on '*'.
     */
    String[] AartiText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aarti);

		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});

		ActionBar actionBar = getSupportActionBar();
		
        // Show the app icon in the action bar
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setIcon(R.mipmap.ic_launcher);

		imgInstruction=findViewById(R.id.imginstruction2);
		mScreen=findViewById(R.id.myScreen1);

		final SharedPreferences mPref = getApplicationContext().getSharedPreferences("NavnathPref", MODE_PRIVATE);
		// Counts how often the instruction image has been shown: counts 0 to 4 show it and store
		// count+1, so it appears on five launches and stays hidden once the stored value is 5.
		int OldCount=mPref.getInt("Instruction_cnt2",0);
		if(OldCount==5)
		{
			imgInstruction.setVisibility(View.INVISIBLE);
		}
		else
		{
			imgInstruction.setVisibility(View.VISIBLE);
			
			//Update Counter
			SharedPreferences.Editor mEdit1 = mPref.edit();
			mEdit1.putInt("Instruction_cnt2",OldCount+1);
			mEdit1.commit();
			
			Handler myHandler = new Handler();
			// Hides the instruction image again 5000 ms after the screen opens.
			myHandler.postDelayed(new Runnable() {
			    public void run() {
			    	imgInstruction.setVisibility(View.INVISIBLE);
			    }
			}, 5000);
			
			
		}
		
		//Change Background Color
		String CurrentBG=mPref.getString("BGColor1", "#19B3B1");
		// Falls back to the default teal when no board has been chosen; Color.parseColor throws
		// IllegalArgumentException for a malformed colour string.
		mScreen.setBackgroundColor(Color.parseColor(CurrentBG));

		//Advertisement
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// Loaded up front so the ad may already be ready when the back key is pressed.
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
		mAdView = findViewById(R.id.adView1);
		
		AdRequest adRequest = new AdRequest.Builder()			
				.build();			
		// Start loading the ad in the background.			
		mAdView .loadAd(adRequest);
		
		//Set Title
		setTitle("श्री नवनाथ आरती");
		
		// Read Aarti text
		String sfulltext = readFile();
		// The '*' is escaped because split takes a regex and a bare '*' is a metacharacter. Text
		// without '*' gives one page, and trailing empty pieces are dropped.
		AartiText = sfulltext.split("\\*");
		
		
		// Locate the ViewPager
        viewPager = findViewById(R.id.pager1);
        // Pass results to ViewPagerAdapter Class
        adapter = new ViewPagerAdapter(AartiActivity.this, AartiText);
        // Binds the Adapter to the ViewPager
        viewPager.setAdapter(adapter);
		
        mAdView.setAdListener(new AdListener() {
		      @Override
		      public void onAdLoaded() {
		        Log.d("TAG", "Add loaded.");
		      }

		      @Override
		      public void onAdFailedToLoad(int errorCode) {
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
	 * Joins every line of the classpath resource "/assets/aarti.txt", each followed by "\n". On
	 * IOException it returns whatever text was gathered before the failure.
	 */
	private String readFile() {
		String text= "";
		try {
			InputStream is = this.getClass().getResourceAsStream("/assets/aarti.txt");
			DataInputStream in = new DataInputStream(is);
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			String strLine;
			//Read File Line By Line
			while ((strLine = br.readLine()) != null) {
				// The last line also gets a newline, so "a*b" on one line becomes "a*b\n".
				text=text+strLine+"\n";
			}
			br.close();
			in.close();
			is.close();
			
			return text;
			
		} catch (IOException e) {
			e.printStackTrace();
			return text;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode)
        {
        // The activity closes on back whether or not the ad showed. Returning true stops the
        // default back handling from running too.
        case KeyEvent.KEYCODE_BACK:
        	//Show Interstitial ad
        	
        	if (mInterstitialAd.isLoaded()) {   
        		mInterstitialAd.show();
		    } else {
		      Log.d("TAG", "The interstitial wasn't loaded yet.");
		    }
        	finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.aarti, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		if (id == R.id.action_settings6) {
			ShowDialog();
			return true;
		}
		else if(id==R.id.action_settings7)
		{
			// The item index picks the switch case below, and each case saves a background/text
			// colour pair. For example, index 2 stores "#000000" background and "#ffffff" text.
			final CharSequence[] items = { "Original","Black On White", "White On Black", "Yellow On Navy Blue", "New Style" };
			AlertDialog.Builder builder = new AlertDialog.Builder(AartiActivity.this);
			builder.setTitle("Select Board :");
			builder.setItems(items,new DialogInterface.OnClickListener() {
			    @Override
			    public void onClick(DialogInterface dialoginterface, int iItem) {
			    	
			    	SharedPreferences.Editor mEdit1 = getSharedPreferences("NavnathPref", MODE_PRIVATE).edit();
			    	switch (iItem) {
					case 0:
						mScreen.setBackgroundColor(Color.parseColor("#19B3B1"));
						mEdit1.putString("BGColor1", "#19B3B1");
						mEdit1.putString("TXColor1", "#000000");
						break;
					case 1:
						mScreen.setBackgroundColor(Color.parseColor("#ffffff"));
						mEdit1.putString("BGColor1", "#ffffff");
						mEdit1.putString("TXColor1", "#000000");
						break;
					case 2:
						mScreen.setBackgroundColor(Color.parseColor("#000000"));
						mEdit1.putString("BGColor1", "#000000");
						mEdit1.putString("TXColor1", "#ffffff");
						break;
					case 3:
						mScreen.setBackgroundColor(Color.parseColor("#16365d"));
						mEdit1.putString("BGColor1", "#16365d");
						mEdit1.putString("TXColor1", "#fff211");
						break;
					case 4:
						mScreen.setBackgroundColor(Color.parseColor("#7A5230"));
						mEdit1.putString("BGColor1", "#7A5230");
						mEdit1.putString("TXColor1", "#ffffff");
						break;
					default:
						break;
					}
			    	// commit writes synchronously, so the values are stored before the pages are
			    	// rebuilt below.
			    	mEdit1.commit();
									
					// Redraw Text
					int currentPage = viewPager.getCurrentItem();
					adapter.notifyDataSetChanged();		
					viewPager.setAdapter(null);
					viewPager.setAdapter(adapter);
					viewPager.setCurrentItem(currentPage);
			    }
			});
			AlertDialog alert = builder.create();
			alert.show();
			
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	 //Set Font Size
		public void ShowDialog() {
			final SharedPreferences mPref = getApplicationContext().getSharedPreferences("NavnathPref", MODE_PRIVATE);
			AlertDialog.Builder alert = new AlertDialog.Builder(AartiActivity.this);
			
			final SeekBar mySeek = new SeekBar(AartiActivity.this);
			mySeek.setMax(40);
			alert.setTitle("Set Size");
			alert.setMessage("Size : "+mPref.getString("FTSize1", "20"));
			alert.setView(mySeek);
			mySeek.setProgress( Integer.valueOf(mPref.getString("FTSize1", "20")) );
			// Seeded here so pressing Set without dragging saves the current size unchanged, e.g.
			// "20" stays "20".
			MasterProgress = mySeek.getProgress();

			alert.setPositiveButton("Set", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					
					SharedPreferences.Editor mEdit1 = getApplicationContext().getSharedPreferences("NavnathPref", MODE_PRIVATE).edit();													
				    // The size is stored as a string, matching how it is read back with getString
				    // above.
				    mEdit1.putString("FTSize1", String.valueOf(MasterProgress));
					mEdit1.commit();
					
					// Redraw Text
					int currentPage = viewPager.getCurrentItem();
					adapter.notifyDataSetChanged();		
					viewPager.setAdapter(null);
					viewPager.setAdapter(adapter);
					viewPager.setCurrentItem(currentPage);
					
					dialog.dismiss();
				}
			});				

			// Created before the listener is attached so the listener can update this dialog's
			// message while the user drags.
			final AlertDialog dialog=alert.create();
			mySeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {

				}
				
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {

				}
				
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
					MasterProgress=progress;
					
					// Shows the live value, e.g. dragging to 28 shows "Size : 28".
					dialog.setMessage("Size : " + MasterProgress);
				}
			});
			dialog.show();
				
		}


}
