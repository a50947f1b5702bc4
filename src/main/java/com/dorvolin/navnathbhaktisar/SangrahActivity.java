package com.dorvolin.navnathbhaktisar;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Screen showing a title, a flipping image slideshow, a banner ad, and an interstitial ad shown on
 * leaving via Back.
 */
public class SangrahActivity extends AppCompatActivity {
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sangrah);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
/* * text element added in action bar */
        ActionBar ab= getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so these calls
        // require an action-bar theme.
        ab.setDisplayShowHomeEnabled(true);
        ab.setIcon(R.mipmap.ic_launcher);
        setTitle("नवनाथ संग्रह");
/*Interstitial Ad*/
        mInterstitialAd = new InterstitialAd(this);
        // The interstitial is requested once here; onKeyDown shows it only if this load has
        // finished by the time Back is pressed.
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Create an ad request.
        AdRequest adRequest2 = new AdRequest.Builder().build();
        // Load the interstitial ad.
        mInterstitialAd.loadAd(adRequest2);
/* Banner ad*/
        // Gets the ad view defined in the layout.
        mAdView = findViewById(R.id.adView4);
        // Creates an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
/* Set the mantras font in text element*/
        TextView textName=findViewById(R.id.textName);
        // The font file must exist under assets/fonts, otherwise createFromAsset throws and the
        // screen fails to open.
        Typeface myfont= Typeface.createFromAsset(getAssets(),"fonts/Sanskrit2003.ttf");
        textName.setTypeface(myfont, Typeface.BOLD);
/*ViewFlipper code for slideshow*/
        ViewFlipper viewFlipper = findViewById(R.id.ImageViewFlipper);
        // Each image stays for 3000 ms, that is 3 seconds, before the next one flips in.
        viewFlipper.setFlipInterval(3000);
        viewFlipper.setAutoStart(true);
/*Actions after adview loading*/
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.d("TAG","Add loaded.");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                Log.d("TAG","Ad load failed.");
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //Back key pressed code
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            // finish runs whether or not the ad was shown, so the interstitial appears over a
            // closing screen.
            finish();
            // Returning true consumes Back so the default handling does not also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
