/*
 * Checks the launch screen's permission flow and countdown with Robolectric's activity controller.
 * Each test launches the screen as the launcher would, then either grants the requested
 * permissions or answers the request with denials. It advances the main looper's clock to drive
 * the countdown. The assertions read which activity the screen started next and which dialog or
 * toast it showed last, so the order of granting, idling the looper and reading matters.
 */
package com.galtebex.luzhou.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTest {

    /**
     * Passed back in refuse as the request's answer, in this order, next to the three denial
     * codes.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.INTERNET};

    /**
     * setup() runs create, start and resume, so the permission request has already been made when
     * this returns; the controller is returned so a test can pause and resume the screen later.
     */
    private ActivityController<SplashActivity> start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.galtebex.luzhou", SplashActivity.class.getName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup();
    }

    private SplashActivity launch() {
        return start().get();
    }

    private void refuse(SplashActivity splash) {
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED};
        // Consumes the activity the request started, so later reads of the next started activity
        // see only what the screen starts itself.
        shadowOf(splash).getNextStartedActivity(); // the system's permission dialog
        splash.onRequestPermissionsResult(
                shadowOf(splash).getLastRequestedPermission().requestCode, PERMISSIONS, denied);
    }

    @Test
    public void grantedPermissionsCountDownToTheMainScreen() {
        SplashActivity splash = launch();
        grantRequested(splash);

        // Two seconds in, the badge shows the countdown and the screen is still open; four more
        // seconds take it past the end, so the countdown ends somewhere between 2 and 6 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView badge = splash.findViewById(R.id.splash_badge);
        assertTrue(badge.getText().toString().startsWith("跳过 "));
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMainScreenOpensOnceWhenTheScreenResumesAfterTheGrant() {
        ActivityController<SplashActivity> screen = start();
        SplashActivity splash = screen.get();
        grantRequested(splash);
        screen.pause().resume(); // the system's permission dialog closes

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A second read that finds nothing proves the resume did not start the main screen again.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void theBadgeSkipsTheCountdown() {
        SplashActivity splash = launch();
        grantRequested(splash);
        splash.findViewById(R.id.splash_badge).performClick();

        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull("the cancelled countdown starts nothing", shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aRefusalThatMayBeAskedAgainIsToasted() {
        // With a rationale allowed for all three permissions, the launch shows an explanation
        // dialog, and its negative button leads to the toast.
        for (String permission : PERMISSIONS)
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        SplashActivity splash = launch();
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        rationale.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("您拒绝了权限申请", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aRefusalForGoodOffersTheSettings() {
        SplashActivity splash = launch();
        // No rationale flag is set here, so the denial is read as permanent and a settings dialog
        // appears; its positive button opens the app's details page.
        refuse(splash);

        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(settings.isShowing());
        settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(splash).getNextStartedActivity().getAction());
    }
}
