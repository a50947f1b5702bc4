/*
 * Checks that ListActivity, started with a "TypeSelected" extra, titles itself by edition, lists
 * forty chapters and, on a tap, starts ReadActivity with the tapped row's details. tapRow does the
 * whole round trip for one edition and returns the started intent so the test can check the extras
 * that differ per edition.
 */
package com.dorvolin.navnathbhaktisar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {

    /**
     * row counts from 1, as a reader does; the click and the "ListSelection" extra use the 0-based
     * position, so row 12 clicks position 11 and sends 11.
     */
    private Intent tapRow(String type, String title, int row) {
        ListActivity activity = Robolectric.buildActivity(ListActivity.class,
                new Intent().putExtra("TypeSelected", type)).setup().get();
        assertEquals(title, activity.getTitle().toString());
        ListView list = activity.findViewById(R.id.listView1);
        assertEquals(40, list.getAdapter().getCount());
        assertEquals("अध्याय १", ((TextView) list.getChildAt(0)).getText().toString());
        shadowOf(list).performItemClick(row - 1);
        // The shadow records the intent without launching ReadActivity.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), sent.getComponent().getClassName());
        assertEquals(row - 1, sent.getIntExtra("ListSelection", -1));
        return sent;
    }

    @Test
    public void bothEditionsListFortyChaptersAndOpenTheOneTapped() {
        // "P" maps to PastSelection 1 and "K" to 2, the edition numbers ReadActivity reads.
        Intent pothi = tapRow("P", "श्री नवनाथ भक्तिसार पोथी", 12);
        assertEquals(1, pothi.getIntExtra("PastSelection", -1));
        assertEquals("अध्याय १२", pothi.getStringExtra("adhyayName"));

        Intent katha = tapRow("K", "श्री नवनाथ भक्तिसार कथामृत", 40);
        assertEquals(2, katha.getIntExtra("PastSelection", -1));
        assertEquals("अध्याय ४०", katha.getStringExtra("adhyayName"));
    }
}
