/*
 * Shows a 40-row list of chapter labels and opens ReadActivity for the tapped row. The launching
 * intent's TypeSelected extra sets the title and a mode number, and that number is sent on with
 * each tap. Each tap passes three extras: the mode number, the 0-based row position and the row's
 * label.
 */
package com.dorvolin.navnathbhaktisar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class ListActivity extends AppCompatActivity {

	/**
	 * Mode number sent as PastSelection: 1 for "P", 2 for "K", and 0 when neither matched.
	 */
	int indexSelected;
	 /**
	  * Forty labels in row order; a row's position indexes this array and is also the
	  * ListSelection ReadActivity uses to pick the chapter text.
	  */
	 String values[] = new String[] {
			"अध्याय १", "अध्याय २", "अध्याय ३", "अध्याय ४", "अध्याय ५", "अध्याय ६", "अध्याय ७", "अध्याय ८", "अध्याय ९", "अध्याय १०",
			"अध्याय ११", "अध्याय १२", "अध्याय १३", "अध्याय १४", "अध्याय १५", "अध्याय १६", "अध्याय १७", "अध्याय १८", "अध्याय १९", "अध्याय २०",
			"अध्याय २१", "अध्याय २२", "अध्याय २३", "अध्याय २४", "अध्याय २५", "अध्याय २६", "अध्याय २७", "अध्याय २८", "अध्याय २९", "अध्याय ३०",
			"अध्याय ३१", "अध्याय ३२", "अध्याय ३३", "अध्याय ३४", "अध्याय ३५", "अध्याय ३६", "अध्याय ३७", "अध्याय ३८", "अध्याय ३९", "अध्याय ४०" };

	 @Override

	 protected void onCreate(Bundle savedInstanceState) {

		 super.onCreate(savedInstanceState);

		 setContentView(R.layout.activity_list);

		 ActionBar abar = getSupportActionBar();
		 abar.setDisplayShowHomeEnabled(true);
		 abar.setIcon(R.mipmap.ic_launcher);

		 final ListView lv = findViewById(R.id.listView1);
		 // Each row is inflated from the custom_list layout and shows the matching values entry.
		 final ArrayAdapter myadapter = new ArrayAdapter(this,
				 R.layout.custom_list, values);
		 lv.setAdapter(myadapter);

		 Bundle mybundle = getIntent().getExtras();
		 // The caller must supply TypeSelected, or typeSelected is null. An unknown value leaves
		 // indexSelected at 0, which ReadActivity treats as katha.
		 String typeSelected = mybundle.getString("TypeSelected");

		 if (typeSelected.equals("P")) {
			 setTitle("श्री नवनाथ भक्तिसार पोथी");
			 indexSelected = 1;
		 } else if (typeSelected.equals("K")) {
			 setTitle("श्री नवनाथ भक्तिसार कथामृत");
			 indexSelected = 2;
		 }


		 lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			 @Override
			 public void onItemClick(AdapterView<?> adapterview, View view,
					 int position, long arg3) {
				 Intent myIntent = new Intent(getBaseContext(),
						 ReadActivity.class);
				 myIntent.putExtra("PastSelection", indexSelected);
				 // Position is 0-based and ReadActivity adds 1 for file numbering, e.g. tapping
				 // the fourth row sends 3, which later reads adhayay04.txt or kathaarray[3].
				 myIntent.putExtra("ListSelection", position);
				 myIntent.putExtra("adhyayName", values[position]);

				 startActivity(myIntent);
			 }
		 });

	 }

}
