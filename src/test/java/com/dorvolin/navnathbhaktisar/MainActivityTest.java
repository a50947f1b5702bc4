/*
 * Checks MainActivity's home screen: its title and bold button labels, which screen and extras
 * each button starts, a press tint on the buttons' background shape, and the options menu's about
 * dialog and two link items. start() builds a fresh resumed activity before each test, and tap()
 * clicks a button and returns the intent the shadow recorded, or null if none was started.
 */
package com.dorvolin.navnathbhaktisar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Rebuilt by start() before every test, so no test sees another's started intents or dialogs.
     */
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent tap(int id) {
        ((Button) activity.findViewById(id)).performClick();
        // getNextStartedActivity also takes the intent off the shadow's queue, so successive taps
        // each read their own intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeScreenShowsTitleAndLabelledButtons() {
        assertEquals("श्री नवनाथ भक्तिसार", activity.getTitle().toString());
        assertNotNull(activity.getSupportActionBar());
        // ids and words are parallel arrays, checked index by index.
        int[] ids = {R.id.btnPrastavana, R.id.btnAdhyay, R.id.btnAarti, R.id.btnsangrah};
        String[] words = {"पोथी", "कथामृत", "आरती", "संग्रह"};
        for (int i = 0; i < ids.length; i++) {
            Button button = activity.findViewById(ids[i]);
            assertEquals(words[i], button.getText().toString());
            assertEquals(Typeface.BOLD, button.getTypeface().getStyle());
        }
    }

    @Test
    public void eachButtonOpensItsScreen() {
        Intent pothi = tap(R.id.btnPrastavana);
        assertEquals(ListActivity.class.getName(), pothi.getComponent().getClassName());
        // Both chapter buttons open ListActivity and differ only in the "TypeSelected" extra, "P"
        // or "K".
        assertEquals("P", pothi.getStringExtra("TypeSelected"));
        Intent katha = tap(R.id.btnAdhyay);
        assertEquals(ListActivity.class.getName(), katha.getComponent().getClassName());
        assertEquals("K", katha.getStringExtra("TypeSelected"));
        assertEquals(AartiActivity.class.getName(), tap(R.id.btnAarti).getComponent().getClassName());
        assertEquals(SangrahActivity.class.getName(), tap(R.id.btnsangrah).getComponent().getClassName());
    }

    @Test
    public void pressTintsButtonAndReleaseClearsIt() {
        Button button = activity.findViewById(R.id.btnAarti);
        // The button's ripple passes the filter on to the shape it draws.
        Drawable shape = ((LayerDrawable) button.getBackground()).getDrawable(0);
        // The events share down and event time 0 and land at (5,5), inside the button; DOWN sets a
        // colour filter on the shape and UP removes it.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertNotNull(shape.getColorFilter());
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertNull(shape.getColorFilter());
        // A touch the system takes away clears the tint too.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 5, 5, 0));
        assertNull(shape.getColorFilter());
    }

    @Test
    public void menuShowsAboutAndOpensLinks() {
        // The about dialog is an appcompat AlertDialog whose custom view holds a single TextView.
        shadowOf(activity).clickMenuItem(R.id.action_settings3);
        AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        // androidx.appcompat.R.id.custom is the frame appcompat fills from setView, so the text is
        // its first child.
        TextView text = (TextView) ((FrameLayout) about.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        assertTrue(text.getText().toString().contains("(Version 2.2)"));
        assertTrue(text.getText().toString().contains("Copyright@2014-19"));
        assertEquals("OK", about.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        // Each link item starts an ACTION_VIEW intent for a web address rather than a screen in
        // the app.
        shadowOf(activity).clickMenuItem(R.id.action_settings4);
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=SampleSoft&hl=en", more.getDataString());

        shadowOf(activity).clickMenuItem(R.id.action_settings7);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://privacy.samplesoft.example/p/privacy-policy-navnath-bhaktisar.html",
                privacy.getDataString());
    }
}
