/*
 * Checks SangrahActivity: its title, a bold heading, a three-image ViewFlipper that starts on the
 * first image and flips on its own every 3000 ms, and that the back key finishes the activity.
 */
package com.dorvolin.navnathbhaktisar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SangrahActivityTest {

    @Test
    public void slideshowRunsEveryThreeSecondsAndBackFinishes() {
        SangrahActivity activity = Robolectric.buildActivity(SangrahActivity.class).setup().get();
        assertEquals("नवनाथ संग्रह", activity.getTitle().toString());
        TextView name = activity.findViewById(R.id.textName);
        assertEquals("॥ श्री नवनाथ ॥", name.getText().toString());
        assertEquals(Typeface.BOLD, name.getTypeface().getStyle());

        ViewFlipper flipper = activity.findViewById(R.id.ImageViewFlipper);
        assertEquals(3, flipper.getChildCount());
        assertEquals(0, flipper.getDisplayedChild());
        // isFlipping being true right after setup shows the flipper started by itself; the
        // interval is in milliseconds.
        assertTrue(flipper.isFlipping());
        assertEquals(3000, flipper.getFlipInterval());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
