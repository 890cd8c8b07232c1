/*
 * Tests the mailbox screen reached from the interaction tab as the logged-in branch-1
 * administrator. It covers the list of letters the user can see, writing a letter through a
 * dialog, and opening a letter's dialog with its replies. It also replies, deletes the user's own
 * reply, and loads a second page with a synthesized upward swipe. Every dialog is reached through
 * dialog(), which always returns the newest one. Each test removes whatever it added, so the
 * seeded letters and replies stay as they were for the others.
 */
package com.galtebex.luzhou.activity;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.fragment.CommunicationFragmentTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.clickInDialog;
import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The mailbox (意见箱) of the 互动交流 tab: the letters a member sees, writing one, a letter with its
 * replies, replying and deleting one's own reply. zhangwei administers branch 1: he sees lina's
 * letter 1 (replied by him and by lina) and his own letter 3, not branch 2's letter 2.
 */
public class MailActivityTest extends AppTest {

    /**
     * Title of seeded letter 1. The reply test opens it and later counts its replies under
     * suggestionId "1".
     */
    private static final String ROOM = "关于活动室开放时间的建议";

    /**
     * The decor view of the newest dialog is what lets findViewById reach the dialog's own fields.
     * It is looked up afresh on each call because the write and reply dialogs replace one another.
     */
    private static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void aMemberWritesALetter() {
        MailActivity mail = (MailActivity) CommunicationFragmentTest.entry("zhangwei", "意见箱");
        idleUntil(() -> listedTitles(mail, R.id.item_interact_title).size() == 2);
        // Two letters are visible in this order: letter 1 first, then the user's own letter 3.
        assertEquals(Arrays.asList(ROOM, "建议增加线上学习资料"), listedTitles(mail, R.id.item_interact_title));

        click(mail, "写信");
        ((EditText) dialog().findViewById(R.id.mail_write_content)).setText("希望多组织读书会。");
        // This submit has content but no title. It must be refused with a toast and leave the
        // dialog open for the next step.
        clickInDialog("提交");
        assertEquals("请填写标题和内容", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog().findViewById(R.id.mail_write_title)).setText("关于读书会的建议");
        clickInDialog("提交");
        // A new letter goes to the top of the list, at index 0.
        idleUntil(() -> listedTitles(mail, R.id.item_interact_title).get(0).equals("关于读书会的建议"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        JsonObject letter = server.store().findBy("suggestions", "title", "关于读书会的建议");
        assertEquals("希望多组织读书会。", letter.get("content").getAsString());
        // The letter is stored under the writer's branch, which is 1.
        assertEquals(1, letter.get("deptId").getAsLong());
        // Deletes the new letter so other tests see only the seeded letters.
        server.store().delete("suggestions", letter.get("id").getAsLong());
    }

    @Test
    public void aLetterShowsItsRepliesAndTakesAReplyThatItsWriterDeletes() {
        MailActivity mail = (MailActivity) CommunicationFragmentTest.entry("zhangwei", "意见箱");
        idleUntil(() -> listedTitles(mail, R.id.item_interact_title).contains(ROOM));
        listedRow(mail, R.id.item_interact_title, ROOM).performClick();
        idleUntil(() -> ThreeMeetingsActivityTest.texts(dialog()).contains("李娜：谢谢书记！"));
        // The delete button sits in the reply's row, the parent of its text view, not in the text
        // itself. So the parent is taken before the button is looked up.
        View mine = (View) find(dialog(), TextView.class, "张伟：感谢建议，周末已开放。").getParent();
        View lina = (View) find(dialog(), TextView.class, "李娜：谢谢书记！").getParent();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.item_mail_reply_delete).getVisibility());
        assertEquals(View.GONE, lina.findViewById(R.id.item_mail_reply_delete).getVisibility());

        // The first 回复 is pressed with an empty field and must only produce the toast.
        clickInDialog("回复");
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog().findViewById(R.id.mail_reply_content)).setText("下周起晚上也开放。");
        clickInDialog("回复");
        idleUntil(() -> ThreeMeetingsActivityTest.texts(dialog()).contains("张伟：下周起晚上也开放。"));
        // The list row updates too: the two seeded replies plus the new one make three.
        idleUntil(() -> ((TextView) listedRow(mail, R.id.item_interact_title, ROOM)
                .findViewById(R.id.item_interact_info)).getText().toString().endsWith("3条回复"));

        ((View) find(dialog(), TextView.class, "张伟：下周起晚上也开放。").getParent())
                .findViewById(R.id.item_mail_reply_delete).performClick();
        idleUntil(() -> !ThreeMeetingsActivityTest.texts(dialog()).contains("张伟：下周起晚上也开放。"));
        // After the deletion only the two seeded replies of letter 1 remain in the store.
        List<JsonObject> replies = server.store().listBy("suggestionReplies", "suggestionId", "1");
        assertEquals(2, replies.size());
    }

    @Test
    public void pushingUpAtTheEndLoadsTheNextTenLetters() {
        // Nine extra letters from user 1 in branch 1 bring the visible total to eleven. That is
        // one more than a page of ten, so the seeded online-study letter falls to the second page.
        for (int i = 1; i <= 9; i++) {
            JsonObject letter = new JsonObject();
            letter.addProperty("title", "测试信件" + i);
            letter.addProperty("content", "内容");
            letter.addProperty("deptId", 1);
            letter.addProperty("createBy", 1);
            letter.addProperty("createDate", 1_900_000_000_000L + i);
            server.store().insert("suggestions", letter);
        }
        MailActivity mail = (MailActivity) CommunicationFragmentTest.entry("zhangwei", "意见箱");
        idleUntil(() -> listedTitles(mail, R.id.item_interact_title).size() == 10);
        assertFalse(listedTitles(mail, R.id.item_interact_title).contains("建议增加线上学习资料"));

        ((RecyclerView) mail.findViewById(R.id.recyclerView)).scrollBy(0, 100_000);
        View layout = mail.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        // There are three y positions: the centre, then 100 px and 300 px above it. The finger
        // therefore moves upward, which asks for more.
        float[] at = {layout.getHeight() / 2f, layout.getHeight() / 2f - 100, layout.getHeight() / 2f - 300};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Events are spaced 10 ms apart from one downTime. Math.min(i, 2) makes the final
            // ACTION_UP reuse the last y (300 px up) instead of reading past the three positions.
            MotionEvent event = MotionEvent.obtain(t, t + 10 * i, actions[i], layout.getWidth() / 2f, at[Math.min(i, 2)], 0);
            layout.dispatchTouchEvent(event);
            // Returns the event to MotionEvent's pool once it has been dispatched.
            event.recycle();
        }
        idleUntil(() -> listedTitles(mail, R.id.item_interact_title).size() == 11);
        // The letter pushed off the first page comes back as the eleventh row, at index 10.
        assertEquals("建议增加线上学习资料", listedTitles(mail, R.id.item_interact_title).get(10));
        // Removes only the letters this test inserted, chosen by their title prefix among those
        // created by user 1.
        for (JsonObject letter : server.store().listBy("suggestions", "createBy", "1")) {
            if (letter.get("title").getAsString().startsWith("测试信件")) server.store().delete("suggestions", letter.get("id").getAsLong());
        }
    }
}
