/*
 * Walks a member through paying their own dues from the party-affairs tab. The member picks a
 * month, commits an amount through a confirm dialog and reaches the confirmation screen, where the
 * bank button is pressed. An amount of zero is refused. An amount of 30 stores an order and
 * finishes the screen. The bank step shows a progress dialog while the signed order is fetched,
 * then ends with no toast, no new order and the screen still open.
 */
package com.galtebex.luzhou.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.fragment.FlowFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.clickInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A member's own dues (PartyFee2Activity, the 党务办公 tab's 党费缴纳) go on to the payment
 * confirmation (PayConfirmActivity), whose bank payment asks the server to sign the order; the bank's
 * stand-in pays nothing. In the seed zhangwei of 第一党支部 has no dues for August 2026.
 */
public class PayConfirmActivityTest extends AppTest {

    /**
     * Types the amount, submits it and confirms the dialog that submitting opens.
     */
    private static void commit(PartyFee2Activity screen, String amount) {
        ((EditText) screen.findViewById(R.id.party_fee_entered)).setText(amount);
        click(screen, "提交");
        clickInDialog("确定");
    }

    @Test
    public void aMembersOwnDuesAreConfirmedAndPaidThroughTheBank() {
        MainActivity main = (MainActivity) follow(login("zhangwei", "123456"));
        clickText(tabPage(main, FlowFragment.MODULE_NAME), "党费缴纳");
        PartyFee2Activity own = (PartyFee2Activity) follow(main);
        click(own, "缴费月份");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so 7 picks the eighth month, which the order stores as 8.
        picker.updateDate(2026, 7, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // An amount of 0 is refused with the same prompt as an empty one.
        commit(own, "0");
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        commit(own, "30");
        // The screen finishes once the order is stored and starts the confirmation screen followed
        // below.
        idleUntil(own::isFinishing);

        List<JsonObject> orders = server.store().list("partyPayOrders");
        assertEquals(8, orders.get(orders.size() - 1).get("month").getAsInt());
        PayConfirmActivity confirm = (PayConfirmActivity) follow(own);
        assertTrue(texts(confirm).containsAll(Arrays.asList("¥ 30", "2026-08", "第一党支部", "张伟")));
        // After the reset, a null latest toast below means the bank step raised no toast at all.
        ShadowToast.reset();
        click(confirm, "工商银行支付");
        assertTrue("asked for the signed order", ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull("no failure", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isFinishing());
        // The order count is unchanged, so the bank step stored no further order.
        assertEquals("nothing paid", orders.size(), server.store().list("partyPayOrders").size());
    }
}
