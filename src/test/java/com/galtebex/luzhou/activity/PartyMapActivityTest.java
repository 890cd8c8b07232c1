/*
 * Checks the party map screen. It covers opening from the home shortcut with location permission
 * granted or denied, the markers placed for nearby branches, and search by name with results
 * listed over the map. The map view offers no way to read its contents, so `map()` reads
 * BaiduMap's private fields by reflection. Search types into the input, clicks the search button
 * and waits for the result list to become visible. `started()` drains the activity's queue of
 * started intents, so each intent is seen only once.
 */
package com.galtebex.luzhou.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The party map (党建地图) of the home tab: the branches near the center as markers, and the search
 * by name whose results are listed over the map. The seed branches 1–5 lie within 20 km of the
 * center, 6 far away and 7 has no position.
 */
public class PartyMapActivityTest extends AppTest {

    /**
     * What the map holds (the stand-in draws nothing and has no getter for it): its field
     * "overlays" (the markers) or "infoWindow".
     */
    private static Object map(PartyMapActivity screen, String field) {
        BaiduMap map = ((MapView) screen.findViewById(R.id.party_map_view)).getMap();
        try {
            // `getDeclaredField` finds only fields declared on BaiduMap itself, not on a
            // superclass.
            Field kept = BaiduMap.class.getDeclaredField(field);
            kept.setAccessible(true);
            return kept.get(map);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure becomes an AssertionError, so the test fails without
            // declaring checked exceptions.
            throw new AssertionError(e);
        }
    }

    /** The screens the activity has started and not yet followed (taken off the record). */
    private static List<String> started(Activity activity) {
        List<String> screens = new ArrayList<>();
        // Each `getNextStartedActivity` call removes one intent, so the loop leaves the queue
        // empty. Implicit intents have no component and are listed by their action.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            screens.add(next.getComponent() == null ? next.getAction() : next.getComponent().getClassName());
        }
        return screens;
    }

    private static PartyMapActivity openMap() {
        // Opening the screen directly with an empty intent skips the shortcut's permission
        // request.
        return open(PartyMapActivity.class, new Intent());
    }

    private static void search(PartyMapActivity screen, String keyword) {
        ((EditText) screen.findViewById(R.id.party_map_search_input)).setText(keyword);
        click(screen, "搜索");
    }

    private static RecyclerView results(PartyMapActivity screen) {
        return screen.findViewById(R.id.party_map_search_list);
    }

    @Test
    public void theHomeShortcutAsksForLocationThenShowsTheNearbyBranchesOnTheMap() {
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, "党建地图");
        // The map screen is started only after the permission request raised by the shortcut is
        // granted.
        grantRequested(main);
        PartyMapActivity screen = (PartyMapActivity) follow(main);

        // Five markers means the in-range branches are shown, while the distant one and the one
        // without a position are left out.
        idleUntil(() -> ((List<?>) map(screen, "overlays")).size() == 5);
    }

    @Test
    public void aRefusedPermissionOpensNoMapAndPointsToTheAppsSettings() {
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, "党建地图");
        // The last request carries the request code and permission names needed to answer it.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Discarding this intent leaves `started(main)` below to see only what follows the denial.
        shadowOf(main).getNextStartedActivity(); // the system's permission dialog
        // One denied result is given per requested permission, matching the request's length.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);

        assertFalse(started(main).contains(PartyMapActivity.class.getName()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("我们需要电话和定位权限来保证您可以使用党建地图",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets any work the button posts to the main looper run before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button leads to the system's app-details settings.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void aSearchListsTheBranchesByNameAndATappedOneIsShownOnTheMap() {
        PartyMapActivity screen = openMap();
        search(screen, "党支部");

        idleUntil(() -> results(screen).getVisibility() == View.VISIBLE);
        List<String> shown = texts(screen);
        assertTrue(shown.containsAll(Arrays.asList("第一党支部", "第二党支部", "示例机关党支部", "示例科技公司党支部",
                "远郊示例村党支部")));
        assertFalse("no position, not on the map", shown.contains("示例筹建党支部"));
        // No info window exists until a result is tapped.
        assertNull(map(screen, "infoWindow"));

        click(screen, "示例机关党支部");
        // Tapping a result hides the list and opens an info window for that branch on the map.
        assertEquals(View.GONE, results(screen).getVisibility());
        assertNotNull(map(screen, "infoWindow"));
    }

    @Test
    public void backClosesTheResultsBeforeTheScreen() {
        PartyMapActivity screen = openMap();
        search(screen, "第一");
        idleUntil(() -> results(screen).getVisibility() == View.VISIBLE);

        // The first back press only hides the results; the second finishes the screen.
        screen.onBackPressed();
        assertEquals(View.GONE, results(screen).getVisibility());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSearchWithoutKeywordOrWithoutMatchSaysSo() {
        PartyMapActivity screen = openMap();
        // A keyword of only spaces counts as empty and is rejected at once, with no waiting.
        search(screen, "  ");
        assertEquals("请输入党组织名称", ShadowToast.getTextOfLatestToast());

        search(screen, "不存在的组织");
        // A keyword with no match is reported only after the search returns, so the toast is
        // awaited and the list stays hidden.
        idleUntil(() -> "没有找到相关党组织".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, results(screen).getVisibility());
    }
}
