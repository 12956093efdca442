/*
 * Checks Utilities under Robolectric. A preference saved by key reads back and is gone after
 * removal, two number formatters round as expected, and the progress dialog ignores outside
 * touches but closes on back.
 */
package com.mibetec.sribalajisairammembermodule.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    @Test
    public void savesReadsAndRemovesSetting() {
        Context context = RuntimeEnvironment.getApplication();
        // The key is a resolved resource string because removePref takes the resource id while
        // savePref and loadPref take the string, so all three must name the same entry.
        String key = context.getString(android.R.string.ok);
        assertEquals("none", Utilities.loadPref(context, key, "none"));
        Utilities.savePref(context, key, "7");
        assertEquals("7", Utilities.loadPref(context, key, "none"));
        Utilities.removePref(context, android.R.string.ok);
        assertEquals("none", Utilities.loadPref(context, key, "none"));
    }

    @Test
    public void formatsAmounts() {
        // getDecimalFormat keeps two decimals and drops a zero fraction, so 3.14159 gives 3.14 and
        // 2.0 gives 2. getFormatedDecimalNumber rounds to a whole number with thousands grouping,
        // so 12345.6 gives 12,346.
        assertEquals("3.14", Utilities.getDecimalFormat(3.14159));
        assertEquals("2", Utilities.getDecimalFormat(2.0));
        assertEquals("12,346", Utilities.getFormatedDecimalNumber(12345.6));
        assertEquals("500", Utilities.getFormatedDecimalNumber(500));
    }

    @Test
    public void progressDialogWaitsOnActivityTillCancelled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressDialog dialog = Utilities.progressDialog(activity, "Please wait...");
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals("Please wait...", shadowOf(dialog).getMessage().toString());
        // ACTION_OUTSIDE is expected to be ignored, with onTouchEvent returning false and the
        // dialog still up, while onBackPressed closes it.
        assertFalse(dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0)));
        assertTrue(dialog.isShowing());
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
    }
}
