/*
 * Fills the join-the-party form as a guest and checks that the server stores each choice as its
 * code rather than its label. Free-text fields are set directly. The gender, return-worker and
 * date fields are answered through the dialogs they open. The two dictionary-backed fields go
 * through pickFirst, which waits for their list to arrive from the server. After submit and
 * confirm, the test waits for the success toast and then reads the stored application back by its
 * id-card number.
 */
package com.galtebex.luzhou.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.clickInDialog;
import static org.junit.Assert.assertEquals;

/**
 * The 我要入党 form (JoinPartyActivity, opened by the 党务办公 grid for anyone): its choices are
 * sent as their codes.
 */
public class JoinPartyActivityTest extends AppTest {

    /** Picks the first entry of a dictionary field, once its dictionary has loaded. */
    private static void pickFirst(JoinPartyActivity form, int field) {
        // The field can be tapped before its dictionary has arrived, and then the dialog it shows
        // has no list. In that case the dialog is closed so the next tap opens a fresh one, and
        // idleUntil repeats the tap until a dialog with a list appears.
        idleUntil(() -> {
            form.findViewById(field).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            if (dialog.getListView() == null) dialog.dismiss();
            return dialog.getListView() != null;
        });
        // The dialog inside the lambda is local to it, so the newest dialog is looked up again
        // here. It is the one that passed the check.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picks row 0 of the list. For the nation field the test later expects 汉族 to be stored, so
        // that entry must be first in the dictionary.
        items.performItemClick(items.getChildAt(0), 0, 0);
    }

    @Test
    public void aGuestsApplicationIsStoredWithTheChosenCodes() {
        // An empty intent with no prior login is what makes this a guest application.
        JoinPartyActivity form = open(JoinPartyActivity.class, new Intent());
        ((EditText) form.findViewById(R.id.join_name)).setText("测试申请人");
        ((EditText) form.findViewById(R.id.join_id_card)).setText("000000199505050011");
        form.findViewById(R.id.join_gender).performClick();
        clickInDialog("女");
        pickFirst(form, R.id.join_nation);
        ((EditText) form.findViewById(R.id.join_college)).setText("示例大学 法学");
        pickFirst(form, R.id.join_education);
        form.findViewById(R.id.join_birthday).performClick();
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 4 here is May, which matches the 19950505 in the
        // id-card text above.
        birthday.updateDate(1995, 4, 5);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) form.findViewById(R.id.join_phone)).setText("13800000011");
        ((EditText) form.findViewById(R.id.join_address)).setText("示例街道1号");
        form.findViewById(R.id.join_return).performClick();
        clickInDialog("是");

        click(form, "提交");
        clickInDialog("确定");
        idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject stored = server.store().findBy("joinApplications", "idcard", "000000199505050011");
        assertEquals("2", stored.get("sex").getAsString());
        assertEquals("1", stored.get("isReturnWorkers").getAsString());
        assertEquals("汉族", stored.get("nationName").getAsString());
    }
}
