/*
 * Robolectric tests for the 便民服务 grid. Each test reaches the tab page through tabPage, taps an
 * entry by its text and reads the intent the main screen started next. A logged-in branch
 * secretary reaches each target screen, a guest is routed to LoginActivity, and an ordinary member
 * gets no intent at all for the fee entry. The hospital test answers the permission request,
 * follows into HospitalActivity and reads the map's markers by reflection.
 */
package com.galtebex.luzhou.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.search.core.PoiInfo;
import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.LoginActivity;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.BranchDetailActivity;
import com.galtebex.luzhou.activity.HospitalActivity;
import com.galtebex.luzhou.activity.MainActivity;
import com.galtebex.luzhou.activity.PartyFeeActivity;
import com.galtebex.luzhou.activity.ThreeMeetingsActivity;
import com.galtebex.luzhou.activity.WhistleRegisterActivity;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 便民服务 tab of MainActivity (ConvenienceServiceFragment): its grid opens the branch detail,
 * meetings, whistle registration, the party fees (branch committee only) and the hospital map. In
 * the seed zhangwei is the secretary of 第一党支部 (id 1), wangqiang an ordinary member.
 */
public class ConvenienceServiceFragmentTest extends AppTest {

    /**
     * Clicks the entry and pops the next started intent from main's shadow. The result is null
     * when the click started nothing, and the fee check for an ordinary member relies on that.
     */
    private static Intent open(Activity main, View grid, String entry) {
        clickText(grid, entry);
        return shadowOf(main).getNextStartedActivity();
    }

    private static String screen(Intent started) {
        // Throws NullPointerException when started is null, so it is only used where a screen must
        // have been started.
        return started.getComponent().getClassName();
    }

    @Test
    public void aCommitteeMembersGridOpensEachScreen() {
        MainActivity main = (MainActivity) follow(login("zhangwei", "123456"));
        View grid = tabPage(main, ConvenienceServiceFragment.MODULE_NAME);

        Intent branch = open(main, grid, "支部详情");
        assertEquals(BranchDetailActivity.class.getName(), screen(branch));
        // The default of -1 is returned when the extra is missing, so the check tells an absent id
        // apart from branch id 1, zhangwei's 第一党支部.
        assertEquals(1, branch.getLongExtra("key_dept_id", -1));
        assertEquals(ThreeMeetingsActivity.class.getName(), screen(open(main, grid, "组织生活会")));
        assertEquals(WhistleRegisterActivity.class.getName(), screen(open(main, grid, "吹哨报道")));
        assertEquals(PartyFeeActivity.class.getName(), screen(open(main, grid, "党费缴纳")));
    }

    @Test
    public void aGuestIsAskedToLogInAndAMemberOffTheCommitteeGetsNoFeeScreen() {
        MainActivity guest = open(MainActivity.class, new Intent());
        View grid = tabPage(guest, ConvenienceServiceFragment.MODULE_NAME);
        for (String entry : new String[]{"支部详情", "组织生活会", "吹哨报道", "党费缴纳"}) {
            // The entry label is the assertion message, so a failure names the grid entry that did
            // not send the guest to login.
            assertEquals(entry, LoginActivity.class.getName(), screen(open(guest, grid, entry)));
        }

        MainActivity member = (MainActivity) follow(login("wangqiang", "123456"));
        // For wangqiang, who is off the committee, tapping 党费缴纳 starts nothing, and open returns
        // null.
        assertNull(open(member, tabPage(member, ConvenienceServiceFragment.MODULE_NAME), "党费缴纳"));
    }

    @Test
    public void theHospitalMapAsksForLocationThenShowsTheHospitalsAroundThePoint() throws ReflectiveOperationException {
        MainActivity main = open(MainActivity.class, new Intent());
        clickText(tabPage(main, ConvenienceServiceFragment.MODULE_NAME), "医院地图");
        // Answers the pending permission request so the screen can be started. follow then
        // resolves the HospitalActivity it started.
        grantRequested(main);
        HospitalActivity screen = (HospitalActivity) follow(main);

        BaiduMap map = ((MapView) screen.findViewById(R.id.hospital_map_view)).getMap();
        // Markers are read from BaiduMap's private overlays field by reflection. getDeclaredField
        // throws NoSuchFieldException if no field has that name.
        Field overlays = BaiduMap.class.getDeclaredField("overlays");
        overlays.setAccessible(true);
        List<String> hospitals = new ArrayList<>();
        // Each marker's extra bundle holds its PoiInfo under key_marker_info. The casts fail if an
        // overlay is not a Marker.
        for (Object marker : (List<?>) overlays.get(map)) {
            hospitals.add(((PoiInfo) ((Marker) marker).getExtraInfo().getParcelable("key_marker_info")).name);
        }
        // The list keeps the order in which overlays were stored, so the expected names must
        // appear in that same order.
        assertEquals(Arrays.asList("示例第一人民医院", "示例中医医院", "示例妇幼保健医院", "示例口腔医院"), hospitals);
        screen.findViewById(R.id.arrow_back).performClick();
        // Tapping the back arrow must finish the hospital screen.
        assertTrue(screen.isFinishing());
    }
}
