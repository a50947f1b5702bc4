/*
 * Home screen with four bold buttons that open the pothi list, the katha list, the aarti screen
 * and the sangrah screen. Both lists are the same ListActivity, told apart by a "P" or "K" extra.
 * One touch listener tints a pressed button and one click listener routes the tap by view id. The
 * options menu shows an About dialog or opens web pages through ACTION_VIEW intents.
 */
package com.dorvolin.navnathbhaktisar;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

	/**
	 * Kept as fields so clickHandler can compare the clicked view's id against each button.
	 */
	Button ButtonPothi, ButtonKatha, ButtonAarti, ButtonSangrah;

	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.activity_main);
		 setTitle(Html.fromHtml("<b><font color=\"white\">श्री नवनाथ भक्तिसार</font></b>"));

		 ActionBar abar = getSupportActionBar();
		 abar.setDisplayShowHomeEnabled(true);
		 abar.setIcon(R.mipmap.ic_launcher);

		 ButtonPothi = findViewById(R.id.btnPrastavana);
		 ButtonKatha = findViewById(R.id.btnAdhyay);
		 ButtonAarti = findViewById(R.id.btnAarti);
		 ButtonSangrah = findViewById(R.id.btnsangrah);

		 // One typeface is loaded from assets and shared by all four buttons.
		 Typeface font = Typeface.createFromAsset(getAssets(),
				 "fonts/Sanskrit2003.ttf");
		 ButtonPothi.setTypeface(font, Typeface.BOLD);
		 ButtonKatha.setTypeface(font, Typeface.BOLD);
		 ButtonAarti.setTypeface(font, Typeface.BOLD);
		 ButtonSangrah.setTypeface(font, Typeface.BOLD);

		 // Click and touch listeners are both attached: the click listener navigates and the touch
		 // listener only changes the look.
		 ButtonPothi.setOnClickListener(clickHandler);
		 ButtonKatha.setOnClickListener(clickHandler);
		 ButtonAarti.setOnClickListener(clickHandler);
		 ButtonSangrah.setOnClickListener(clickHandler);

		 ButtonPothi.setOnTouchListener(touchHandler);
		 ButtonKatha.setOnTouchListener(touchHandler);
		 ButtonAarti.setOnTouchListener(touchHandler);
		 ButtonSangrah.setOnTouchListener(touchHandler);

	 }

	 /**
	  * One shared touch listener for all four buttons; it acts on the pressed view's background
	  * drawable.
	  */
	 View.OnTouchListener touchHandler = new View.OnTouchListener() {
		 public boolean onTouch(View v, MotionEvent event) {
			 // Tinting on press and clearing it on release or cancel gives visual feedback.
			 switch (event.getAction()) {
				 case MotionEvent.ACTION_DOWN: {
					 // A fixed ARGB color is drawn over the background in SRC_ATOP mode, so only
					 // its opaque pixels are tinted.
					 v.getBackground().setColorFilter(0xE0f47521,
							 PorterDuff.Mode.SRC_ATOP);
					 v.invalidate();                                     // invalidate view
					 break;
				 }
				 case MotionEvent.ACTION_UP:
				 case MotionEvent.ACTION_CANCEL: {
					 v.getBackground().clearColorFilter();
					 v.invalidate();                                     // invalidate view
					 break;
				 }
			 }
			 // Returning false leaves the event unconsumed, so the button still gets its click and
			 // clickHandler runs.
			 return false;
		 }
	 };

	 /**
	  * Picks the destination by matching the clicked view's id, so each button must have a
	  * distinct id.
	  */
	 View.OnClickListener clickHandler = new View.OnClickListener() {

		 @Override
		 public void onClick(View v) {

			 if (ButtonPothi.getId() == v.getId()) {
				 Intent myIntent = new Intent(getBaseContext(),
						 ListActivity.class);
				 // "P" makes ListActivity set pothi mode, which it sends on as PastSelection 1.
				 myIntent.putExtra("TypeSelected", "P");
				 startActivity(myIntent);
			 } else if (ButtonKatha.getId() == v.getId()) {
				 Intent myIntent = new Intent(getBaseContext(),
						 ListActivity.class);
				 // "K" makes ListActivity set katha mode, which it sends on as PastSelection 2.
				 myIntent.putExtra("TypeSelected", "K");
				 startActivity(myIntent);
			 } else if (ButtonAarti.getId() == v.getId()) {
				 Intent myIntent = new Intent(getBaseContext(),
						 AartiActivity.class);
				 startActivity(myIntent);
			 } else if (ButtonSangrah.getId() == v.getId()) {
				 Intent myIntent = new Intent(getBaseContext(),
						 SangrahActivity.class);
				 startActivity(myIntent);
			 }

		 }
	 };

	 @Override
	 public boolean onCreateOptionsMenu(Menu menu) {
		 // Inflate the menu; this adds items to the action bar if it is present.
		 getMenuInflater().inflate(R.menu.main, menu);
		 return true;
	 }

	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
		 int id = item.getItemId();
		 if (id == R.id.action_settings3) {
			 // About dialog built in code: a centered black TextView becomes its content.
			 AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			 alertDialog.setTitle("About");
			 TextView textView = new TextView(this);
			 textView.setTextColor(Color.parseColor("#000000"));
			 textView.setTextSize(20);
			 textView.setText("Navnath Bhaktisar" + "\n(Version 2.2)" + "\n" + "\n"+ "\n" + "Copyright@2014-19" + "\n"+ "SampleSoft");
			 textView.setGravity(Gravity.CENTER_HORIZONTAL);
			 alertDialog.setView(textView);
			 // The empty listener adds no action of its own; pressing OK closes the dialog.
			 alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
					 new DialogInterface.OnClickListener() {
						 public void onClick(DialogInterface dialog, int which) {
						 }
					 });
			 alertDialog.show();
			 return true;
		 } else if (id == R.id.action_settings4) {
			 // Opens a store developer page in whichever app handles the view intent.
			 startActivity(new Intent(Intent.ACTION_VIEW,
					 Uri.parse("https://play.google.com/store/apps/developer?id=SampleSoft&hl=en")));
			 return true;
		 } else if (id == R.id.action_settings3) {
			 startActivity(new Intent(Intent.ACTION_VIEW, Uri
					 .parse("")));
			 return true;
		 }else if (id == R.id.action_settings7) {
			 // Opens the privacy policy page; control then reaches the final return.
			 startActivity(new Intent(Intent.ACTION_VIEW, Uri
					 .parse("https://privacy.samplesoft.example/p/privacy-policy-navnath-bhaktisar.html")));

		 }
		 // Every item, matched or not, reports the selection as handled.
		 return true;
	 }
}
