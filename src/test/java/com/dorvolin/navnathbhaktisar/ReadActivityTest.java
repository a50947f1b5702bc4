/*
 * Checks ReadActivity, the chapter reader: its title and text for each edition, and the size and
 * board dialogs that save to "NavnathPref" under keys without the "1" suffix used by the aarti
 * screen. open() passes the same three extras ListActivity sends, and a reader opened after a
 * change shows that saved settings reach new readers.
 */
package com.dorvolin.navnathbhaktisar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReadActivityTest {

    /**
     * edition is 1 or 2 as PastSelection; chapter counts from 1 and becomes the 0-based
     * "ListSelection", so chapter 5 sends 4 and the name "अध्याय 5", whose digit appears in the
     * title.
     */
    private static ReadActivity open(int edition, int chapter) {
        Intent intent = new Intent().putExtra("PastSelection", edition)
                .putExtra("ListSelection", chapter - 1)
                .putExtra("adhyayName", "अध्याय " + chapter);
        return Robolectric.buildActivity(ReadActivity.class, intent).setup().get();
    }

    private static String text(ReadActivity reader) {
        return ((TextView) reader.findViewById(R.id.TextPuja)).getText().toString().trim();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("NavnathPref", Context.MODE_PRIVATE);
    }

    @Test
    public void pothiChapterComesFromItsFile() {
        ReadActivity reader = open(1, 5);
        assertEquals("पोथी - अध्याय 5", reader.getTitle().toString());
        assertEquals("पोथी अध्याय ५", text(reader));
    }

    /**
     * Several second-edition chapters spread over the range are each checked against their own
     * text.
     */
    @Test
    public void kathaChaptersComeFromStringsOrFiles() {
        ReadActivity first = open(2, 1);
        assertEquals("कथामृत - अध्याय 1", first.getTitle().toString());
        assertEquals("कथामृत अध्याय १", text(first));
        assertEquals("कथामृत अध्याय ३२", text(open(2, 32)));
        assertEquals("कथामृत अध्याय ३६", text(open(2, 36)));
        assertEquals("कथामृत अध्याय ३७", text(open(2, 37)));
    }

    @Test
    public void textSizeIsSetAndSaved() {
        ReadActivity reader = open(1, 1);
        shadowOf(reader).clickMenuItem(R.id.action_settings1);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // android.R.id.message holds the dialog message, which reads "Size : n" and follows the
        // bar as it moves.
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("Size : 20", message.getText().toString());
        SeekBar bar = (SeekBar) ((FrameLayout) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        assertEquals(40, bar.getMax());
        assertEquals(20, bar.getProgress());

        bar.setProgress(32);
        assertEquals("Size : 32", message.getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idle() runs the queued main-thread work so the saved size is applied before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("32", prefs().getString("FTSize", null));
        float density = reader.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(32f, ((TextView) reader.findViewById(R.id.TextPuja)).getTextSize() / density, 0.01f);
        // A newly built reader reads the saved "FTSize" and starts at 32 sp.
        assertEquals(32f, ((TextView) open(1, 2).findViewById(R.id.TextPuja)).getTextSize() / density, 0.01f);
    }

    @Test
    public void boardColoursScreenAndIsSaved() {
        ReadActivity reader = open(2, 3);
        shadowOf(reader).clickMenuItem(R.id.action_settings2);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(5, dialog.getListView().getAdapter().getCount());
        // Picks the fourth of five boards; its colours are checked on this reader and on a newly
        // opened one, then found saved as lowercase hex strings.
        shadowOf(dialog.getListView()).performItemClick(3);

        for (ReadActivity shown : new ReadActivity[] {reader, open(2, 4)}) {
            assertEquals(Color.parseColor("#16365d"),
                    ((ColorDrawable) shown.findViewById(R.id.myScreen).getBackground()).getColor());
            assertEquals(Color.parseColor("#fff211"),
                    ((TextView) shown.findViewById(R.id.TextPuja)).getCurrentTextColor());
        }
        assertEquals("#16365d", prefs().getString("BGColor", null));
        assertEquals("#fff211", prefs().getString("TXColor", null));
    }

    @Test
    public void backFinishesTheReader() {
        ReadActivity reader = open(1, 1);
        reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(reader.isFinishing());
    }
}
