/*
 * Drives AartiActivity under Robolectric and checks what the user sees and what it saves to the
 * "NavnathPref" preferences. Each test builds a fresh activity through open(), finds pages by
 * their trimmed text with page(), and calls settle() so that queued main-thread work, such as a
 * page rebuild, runs before the asserts. The tests cover the three-page pager and a swipe, the
 * hint image counted across openings, the size and board dialogs that rebuild the pages while
 * keeping the current one, and the back key.
 */
package com.dorvolin.navnathbhaktisar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AartiActivityTest {

    /**
     * setup() takes the activity through create, start, resume and a visible layout, so views and
     * pager children exist for lookup.
     */
    private static AartiActivity open() {
        return Robolectric.buildActivity(AartiActivity.class).setup().get();
    }

    /** The text view of the page built for the given text, from among the pages the pager holds. */
    private static TextView page(AartiActivity activity, String text) {
        ViewPager pager = activity.findViewById(R.id.pager1);
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView view = pager.getChildAt(i).findViewById(R.id.TextPuja);
            if (view.getText().toString().trim().equals(text)) {
                return view;
            }
        }
        throw new AssertionError("no page shows " + text);
    }

    /** Runs what the main thread has queued, the next layout pass included. */
    private static void settle() {
        // Moves the paused main looper's clock 100 ms, so posts due within that span also run, not
        // only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Same file name and mode the activity must use, so the test reads exactly what the activity
     * wrote.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("NavnathPref", Context.MODE_PRIVATE);
    }

    private static int background(View view) {
        // If the background is not a plain colour, the cast throws and the test fails.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void pagesComeFromTheFileAndSwipe() {
        AartiActivity activity = open();
        assertEquals("श्री नवनाथ आरती", activity.getTitle().toString());
        ViewPager pager = activity.findViewById(R.id.pager1);
        assertEquals(3, pager.getAdapter().getCount());
        TextView first = page(activity, "आरती १");
        assertEquals(Typeface.BOLD, first.getTypeface().getStyle());
        assertEquals(Color.BLACK, first.getCurrentTextColor());
        // Text size in pixels divided by scaledDensity gives sp; with nothing saved, the page
        // starts at 20 sp.
        assertEquals(20f, first.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        // The page's text view sits two levels inside the page layout, which carries the board
        // colour.
        assertEquals(Color.parseColor("#19B3B1"), background((View) first.getParent().getParent()));

        // Dragging left by 60% of the pager width goes past the halfway point, so the pager
        // settles on index 1; the lookup after it shows that page was built.
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        assertEquals(1, pager.getCurrentItem());
        page(activity, "आरती २");
    }

    @Test
    public void hintShowsOnFirstFiveOpeningsOnly() {
        // Each pass opens a new activity against the same preferences, so the count under
        // "Instruction_cnt2" rises by one per opening; the hint starts visible and is hidden once
        // five seconds pass on the main looper.
        for (int opening = 1; opening <= 5; opening++) {
            View hint = open().findViewById(R.id.imginstruction2);
            assertEquals(View.VISIBLE, hint.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(View.INVISIBLE, hint.getVisibility());
        }
        // The sixth opening finds the count at five, leaves the hint hidden and does not raise the
        // count.
        assertEquals(View.INVISIBLE, open().findViewById(R.id.imginstruction2).getVisibility());
        assertEquals(5, prefs().getInt("Instruction_cnt2", 0));
    }

    @Test
    public void sizeAndBoardRebuildPagesOnTheSamePage() {
        AartiActivity activity = open();
        ViewPager pager = activity.findViewById(R.id.pager1);
        // Jumps without animation to the last page, so the later checks prove each rebuild keeps
        // index 2.
        pager.setCurrentItem(2, false);
        settle();

        // The size dialog's view is a SeekBar starting at the default 20; the positive button
        // stores the new value as the string "28" under "FTSize1".
        shadowOf(activity).clickMenuItem(R.id.action_settings6);
        AlertDialog sizeDialog = ShadowAlertDialog.getLatestAlertDialog();
        SeekBar bar = (SeekBar) shadowOf(sizeDialog).getView();
        assertEquals(20, bar.getProgress());
        bar.setProgress(28);
        sizeDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("28", prefs().getString("FTSize1", null));
        assertEquals(2, pager.getCurrentItem());
        float density = activity.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(28f, page(activity, "आरती ३").getTextSize() / density, 0.01f);

        // The board dialog lists five choices; item 2 gives a black screen with white text, saved
        // as hex strings and applied to both the outer screen and the page.
        shadowOf(activity).clickMenuItem(R.id.action_settings7);
        AlertDialog boards = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(5, boards.getListView().getAdapter().getCount());
        shadowOf(boards).clickOnItem(2);
        settle();
        assertEquals(Color.BLACK, background(activity.findViewById(R.id.myScreen1)));
        assertEquals("#000000", prefs().getString("BGColor1", null));
        assertEquals("#ffffff", prefs().getString("TXColor1", null));
        assertEquals(2, pager.getCurrentItem());
        TextView shown = page(activity, "आरती ३");
        assertEquals(Color.WHITE, shown.getCurrentTextColor());
        assertEquals(Color.BLACK, background((View) shown.getParent().getParent()));
    }

    @Test
    public void backFinishesTheScreen() {
        AartiActivity activity = open();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
