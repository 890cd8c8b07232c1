/*
 * Drives the branch party-fee screens through the real UI against the test server's store.
 * `fees()` logs in, opens the fee list from the convenience tab and waits for the rows. Tests tick
 * members by row, pay through a confirm dialog and then read the newest stored pay order.
 * Back-payment tests first pick a month in a date dialog so the list refills with the members who
 * owe it. The cents test rewrites two seeded dues in the store and restores them in a `finally`
 * block, so later tests see the seed unchanged.
 */
package com.galtebex.luzhou.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.fragment.ConvenienceServiceFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;

import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.clickInDialog;
import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.startedForResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The party fees of a branch (PartyFeeActivity, opened by the 便民服务 tab for the committee) and
 * the screens it leads to: records and their detail, back-payments and their records, the rules.
 * In the seed the members of 第一党支部 pay 30 (张伟), 20 (李娜), 10 (刘洋) and 5 (陈静) a month;
 * 陈静 owes October 2026.
 */
public class PartyFeeActivityTest extends AppTest {

    private static PartyFeeActivity fees() {
        MainActivity main = (MainActivity) follow(login("zhangwei", "123456"));
        clickText(tabPage(main, ConvenienceServiceFragment.MODULE_NAME), "党费缴纳");
        PartyFeeActivity fees = (PartyFeeActivity) follow(main);
        // Waits until the row for a member known to be in the seed is bound, so callers can look
        // up any row without racing the load.
        idleUntil(() -> member(fees, "陈静") != null);
        return fees;
    }

    /** The row of the member list showing the name, or null. */
    private static View member(Activity screen, String name) {
        RecyclerView list = screen.findViewById(R.id.dept_person);
        // Only the children currently attached to the RecyclerView are scanned, so a listed member
        // whose row is scrolled out of view yields null.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // `contentEquals` compares the String with the CharSequence from `getText()` without
            // converting it first.
            if (name.contentEquals(((TextView) row.findViewById(R.id.item_fee_member_name)).getText())) return row;
        }
        return null;
    }

    private static void check(Activity screen, String name) {
        // `member()` must find a row here, or this dereference throws a NullPointerException.
        member(screen, name).findViewById(R.id.item_fee_check).performClick();
    }

    private static String amount(Activity screen) {
        return ((EditText) screen.findViewById(R.id.party_fee_entered)).getText().toString();
    }

    /** Pays, confirming, and waits for the toast that follows. */
    private static void pay(Activity screen) {
        // Clearing first makes the wait below see only the toast raised by this payment, not one
        // left from an earlier step.
        ShadowToast.reset();
        click(screen, "缴纳");
        // Pressing pay only opens a confirmation dialog; the toast comes after confirming.
        clickInDialog("确定");
        idleUntil(() -> ShadowToast.getLatestToast() != null);
    }

    private static JsonObject lastOrder() {
        List<JsonObject> orders = server.store().list("partyPayOrders");
        // Takes the final entry of the listed orders as the one the payment just made.
        return orders.get(orders.size() - 1);
    }

    @Test
    public void aPaymentWithItsReceiptShowsInTheRecordsAndTheirDetail() throws IOException {
        PartyFeeActivity fees = fees();
        click(fees, "缴费标准");
        // `getNextStartedActivity` also removes the rules screen from the queue, so the later
        // `follow(fees)` reaches the records screen instead.
        assertEquals(PartyFeeRuleActivity.class.getName(), shadowOf(fees).getNextStartedActivity().getComponent().getClassName());

        pay(fees);
        // With nobody ticked the amount is empty, and paying only shows the enter-amount prompt.
        assertEquals("nobody chosen", "请输入金额", ShadowToast.getTextOfLatestToast());
        check(fees, "李娜");
        // Ticking a member fills the amount with their monthly fee, shown here without decimals.
        assertEquals("20", amount(fees));
        fees.findViewById(R.id.item_party_fee_photo).performClick();
        clickInDialog("从相册选择");
        // Choosing the gallery starts an activity for result, which the test answers with a file
        // URI for a three-byte file in the cache directory.
        Intent gallery = startedForResult(fees);
        File receipt = new File(fees.getCacheDir(), "receipt.png");
        Files.write(receipt.toPath(), new byte[]{1, 2, 3});
        shadowOf(fees).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(receipt)));
        // Paying is held back until the dialog shown while the picked image is handled has closed.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        pay(fees);
        assertEquals("缴纳成功", ShadowToast.getTextOfLatestToast());

        JsonObject order = lastOrder();
        // The stored amount carries two decimals, while the detail screen below shows it as 20.0.
        assertEquals("20.00", order.get("actualPayDues").getAsString());
        // Party id 2 is the member ticked above.
        assertEquals(2, order.get("members").getAsJsonArray().get(0).getAsJsonObject().get("partyId").getAsInt());
        assertTrue(order.get("payPic").getAsString().startsWith(server.baseUrl() + "upload/"));
        // On this screen the help menu item opens the payment records.
        shadowOf(fees).clickMenuItem(R.id.action_help);
        PartyFeeRecordActivity records = (PartyFeeRecordActivity) follow(fees);
        String number = order.get("payOrder").getAsString();
        idleUntil(() -> texts(records).contains(number));
        click(records, number);
        PartyFeeDetailActivity detail = (PartyFeeDetailActivity) follow(records);
        idleUntil(() -> texts(detail).contains("李娜"));
        assertTrue(texts(detail).contains("20.0"));
    }

    /** The back-payments of October 2026, once the member owing them is listed. */
    private static PartyFeeSupplementaryActivity backPayments(String owing) {
        PartyFeeActivity fees = fees();
        shadowOf(fees).clickMenuItem(R.id.action_add);
        PartyFeeSupplementaryActivity back = (PartyFeeSupplementaryActivity) follow(fees);
        click(back, "缴费月份");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 9 selects the tenth month, which the wait below
        // looks for in year-month form.
        picker.updateDate(2026, 9, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both the month text and the owing member's row are awaited, because the member list
        // refills only after the month changes.
        idleUntil(() -> texts(back).contains("2026-10") && member(back, owing) != null);
        return back;
    }

    @Test
    public void aBackPaymentForAnOwedMonthShowsInTheBackPaymentRecords() {
        PartyFeeSupplementaryActivity back = backPayments("陈静");

        pay(back);
        assertEquals("nobody chosen", "请输入金额", ShadowToast.getTextOfLatestToast());
        check(back, "陈静");
        // On this screen the filled amount keeps one decimal, unlike the main fee list.
        assertEquals("5.0", amount(back));
        pay(back);
        assertEquals("补缴成功", ShadowToast.getTextOfLatestToast());

        JsonObject order = lastOrder();
        // `extra` marks the order as a back-payment, and `month` is stored one-based.
        assertTrue(order.get("extra").getAsBoolean());
        assertEquals(10, order.get("month").getAsInt());
        shadowOf(back).clickMenuItem(R.id.action_help);
        PartyFeeRecordSupplementActivity records = (PartyFeeRecordSupplementActivity) follow(back);
        ((TextView) records.findViewById(R.id.party_fee_record_year)).performClick();
        // The back-payment records are filtered by a year chosen from a dialog opened by the year
        // field.
        clickInDialog("2026");
        idleUntil(() -> texts(records).contains(order.get("payOrder").getAsString()));
    }

    @Test
    public void backPaymentsInCentsAddUpExactly() {
        // The payable amounts are 20 and 10, so the two members owe 0.2 and 0.1. Plain double
        // addition of these gives 0.30000000000000004, but the screen must show exactly 0.3.
        setPaid(15, 19.8); // 李娜 owes 0.2 of October
        setPaid(16, 9.9); // 刘洋 owes 0.1
        // The dues are restored even if an assertion fails, so other tests start from the seed.
        try {
            PartyFeeSupplementaryActivity back = backPayments("刘洋");
            check(back, "李娜");
            check(back, "刘洋");
            assertEquals("0.3", amount(back));
        } finally {
            setPaid(15, 20);
            setPaid(16, 10);
        }
    }

    private static void setPaid(long duesId, double paid) {
        // The update carries only the dues id and the new paid value.
        JsonObject dues = new JsonObject();
        dues.addProperty("id", duesId);
        dues.addProperty("paid", paid);
        server.store().update("partyDues", dues);
    }

    @Test
    public void aMembersFeeIsSetFromItsRowAndKept() {
        PartyFeeActivity fees = fees();
        member(fees, "刘洋").findViewById(R.id.item_fee_member_setting).performClick();
        // Confirming the fee dialog with nothing typed leaves the row's fee at 10.0.
        clickInDialog("确定");
        assertEquals("nothing typed, nothing set", "10.0",
                ((TextView) member(fees, "刘洋").findViewById(R.id.item_fee_fee)).getText().toString());

        member(fees, "刘洋").findViewById(R.id.item_fee_member_setting).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_party_fee)).setText("12");
        clickInDialog("确定");
        // The row is re-read on each poll, because the list rebinds its rows after the fee is
        // saved.
        idleUntil(() -> "12.0".contentEquals(((TextView) member(fees, "刘洋").findViewById(R.id.item_fee_fee)).getText()));
        // The new fee is checked on the dues of the current year and month; `Calendar.MONTH` is
        // zero-based, hence the +1.
        Calendar now = Calendar.getInstance();
        // Party id 4 is the member whose row was edited.
        for (JsonObject dues : server.store().listBy("partyDues", "partyId", "4")) {
            if (dues.get("year").getAsInt() == now.get(Calendar.YEAR) && dues.get("month").getAsInt() == now.get(Calendar.MONTH) + 1) {
                assertEquals(12.0, dues.get("payable").getAsDouble(), 0);
                return;
            }
        }
        // Reached only if the store holds no dues row for this member in the current month.
        throw new AssertionError("no dues of this month");
    }
}
