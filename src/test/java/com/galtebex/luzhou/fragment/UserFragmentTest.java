/*
 * Robolectric tests drive the user tab of MainActivity and the screens it opens, then check both
 * the views and the records in `server.store()`. Most tests log in, click an entry by its label,
 * take the started activity and wait with idleUntil, because the screens fill from asynchronous
 * replies. The helpers here work on the latest dialog, hand an activity result back to its caller,
 * and write small PNG files that the pickers read. An @After hook rewrites every seeded password
 * so the next test's login succeeds.
 */
package com.galtebex.luzhou.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.LoginActivity;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.FeedbackActivity;
import com.galtebex.luzhou.activity.FlowOutActivity;
import com.galtebex.luzhou.activity.MainActivity;
import com.galtebex.luzhou.activity.MessageActivity;
import com.galtebex.luzhou.activity.ModifyPasswordActivity;
import com.galtebex.luzhou.activity.QAActivity;
import com.galtebex.luzhou.activity.RankActivity;
import com.galtebex.luzhou.activity.SignActivity;
import com.galtebex.luzhou.activity.SkinActivity;
import com.galtebex.luzhou.activity.UserInfoActivity;
import com.galtebex.luzhou.activity.VersionActivity;
import com.galtebex.luzhou.app.MyApplication;
import com.galtebex.luzhou.entity.PartyUser;
import com.galtebex.luzhou.util.SharePreferenceUtil;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The "Mine" tab (UserFragment, the tab of MainActivity) and the screens it opens. The tests that
 * change a member on the stand-in use wangqiang (id 3); the others read zhangwei (id 1).
 */
public class UserFragmentTest extends AppTest {

    /**
     * A new SharePreferenceUtil is built over the Robolectric application on each call, so each
     * read sees whatever the app has written to its preferences up to that point.
     */
    private static SharePreferenceUtil preferences() {
        return new SharePreferenceUtil(RuntimeEnvironment.getApplication());
    }

    /** A test may change a password on the stand-in: every member's is 123456 again for the next. */
    @After
    public void restorePasswords() {
        // The loop covers ids 1 to 3 inclusive, so a test that changes the password of any other
        // user is not covered. Each update carries only the id and the password field.
        for (long id = 1; id <= 3; id++) {
            JsonObject user = new JsonObject();
            user.addProperty("id", id);
            user.addProperty("password", "123456");
            server.store().update("users", user);
        }
    }

    /** Logs in and opens the main screen as SplashActivity starts it. */
    private static MainActivity mineTabOf(String username) {
        // The login succeeds only with the password that restorePasswords puts back, so it relies
        // on the previous test's cleanup having run.
        login(username, "123456");
        return open(MainActivity.class, new Intent());
    }

    /** The logged-in member as the app keeps it (ObjectBox). */
    private static PartyUser cachedUser(Activity activity) {
        // The lookup key is the ObjectBox id held in the app's preferences. ObjectBox returns null
        // when no entity has that id.
        return ((MyApplication) activity.getApplication()).getBoxStore().boxFor(PartyUser.class)
                .get(preferences().getUserObjectBoxId());
    }

    private static TextView view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static String text(Activity activity, int id) {
        return view(activity, id).getText().toString();
    }

    /** The intent the screen started for a result last (still there for follow). */
    private static Intent startedForResult(Activity caller) {
        // The shadow's queue of activities started for a result is separate from the plain queue.
        // The assertion fails with a message when the click started nothing for a result, instead
        // of a later NullPointerException.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull("nothing started for a result", started);
        return started.intent;
    }

    /** Gives the caller the result of the screen it started, as the system does when that one finishes. */
    private static void returnResult(Activity caller, Intent request, int resultCode, Intent data) {
        // This delivers the result to the caller's onActivityResult as if the started screen had
        // finished.
        shadowOf(caller).receiveResult(request, resultCode, data);
        // Idling the main looper runs any work that handling the result posted, so assertions made
        // just after this call see its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the text in the dialog shown last: a list item of it, or the clickable view around the text. */
    private static void clickInDialog(String text) {
        // Asserting first makes a missing label fail with its text, because find would otherwise
        // return null and the click would throw.
        assertTrue("no " + text + " in the dialog", dialogShows(text));
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // This is the first visible ListView in depth-first order, or null when the dialog has
        // none.
        ListView list = find(root, ListView.class, null);
        int position = itemOf(list, text);
        if (position >= 0) {
            // performItemClick needs the child view at the on-screen index, which is the adapter
            // position minus the first visible position. For example, item 5 with item 3 first on
            // screen is child 2.
            list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position,
                    list.getAdapter().getItemId(position));
        } else {
            View view = find(root, TextView.class, text);
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            view.performClick();
        }
        // The looper is idled so that work posted by the click handler, such as dismissing or
        // opening a screen, runs before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed latest dialog counts as not showing anything.
        if (dialog == null || !dialog.isShowing()) return false;
        View root = dialog.getWindow().getDecorView();
        // A match is either a list item whose string form equals the text or any visible TextView
        // whose text is exactly that string.
        return itemOf(find(root, ListView.class, null), text) >= 0 || find(root, TextView.class, text) != null;
    }

    /** The position of the item shown as the text in the dialog's list, or -1. */
    private static int itemOf(ListView list, String text) {
        // The null check sits in the loop condition, so a dialog without a list yields -1. Items
        // are compared through String.valueOf, so only items whose toString equals the label
        // match.
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) return i;
        }
        return -1;
    }

    private static <T extends View> T find(View view, Class<T> type, String text) {
        // A view that is invisible or gone is skipped together with its whole subtree, so hidden
        // parts of a dialog never match.
        if (view.getVisibility() != View.VISIBLE) return null;
        // When text is non-null, the cast to TextView requires the type to be TextView or one of
        // its subclasses. contentEquals compares characters, so styled text still matches.
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the picker row until its list has come from the server, then picks the item. */
    private static void pick(Activity activity, String row, String item) {
        // Each pass clicks the row again and checks the latest dialog, so a picker opened before
        // its items arrived does not stop the wait.
        idleUntil(() -> {
            click(activity, row);
            return dialogShows(item);
        });
        clickInDialog(item);
    }

    private static File picture(File file) throws IOException {
        // The 40×40 bitmap is filled with one opaque colour. That gives any image picker or crop
        // step a small file it can decode.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xffcc3333);
        // try-with-resources closes the stream, so the PNG is complete on disk before a screen
        // reads it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void theTabShowsTheMemberWithFiguresFromTheServer() {
        MainActivity main = mineTabOf("zhangwei");

        TextView badge = view(main, R.id.user_message_count);
        // The badge and the three figures arrive in separate replies. Asserting before all four
        // are filled could read empty text.
        idleUntil(() -> badge.getVisibility() == View.VISIBLE && text(main, R.id.user_my_score).length() > 0
                && text(main, R.id.user_my_ranking).length() > 0 && text(main, R.id.user_my_liveness).length() > 0);
        assertEquals("张伟", text(main, R.id.user_username));
        assertEquals("第一党支部", text(main, R.id.user_branch_name));
        assertEquals("4", badge.getText().toString());
        assertEquals("35", text(main, R.id.user_my_liveness));
        assertEquals("2", text(main, R.id.user_my_ranking));
        assertEquals("120", text(main, R.id.user_my_score));
        // The exit entry is expected on the tab of a logged-in member.
        assertTrue(texts(main).contains("退出系统"));
    }

    @Test
    public void aBadgeOverNinetyNineShowsDots() {
        // A hundred new messages are inserted for partyId 3. That puts the unread count above 99,
        // which the badge shows as dots instead of a number.
        for (int i = 0; i < 100; i++) {
            JsonObject message = new JsonObject();
            message.addProperty("partyId", 3);
            message.addProperty("title", "通知" + i);
            server.store().insert("messages", message);
        }
        MainActivity main = mineTabOf("wangqiang");

        idleUntil(() -> view(main, R.id.user_message_count).getVisibility() == View.VISIBLE);
        assertEquals("...", text(main, R.id.user_message_count));
    }

    @Test
    public void readingTheMessagesClearsTheBadge() {
        MainActivity main = mineTabOf("zhangwei");
        TextView badge = view(main, R.id.user_message_count);
        idleUntil(() -> badge.getVisibility() == View.VISIBLE);

        click(main, "我的消息");
        MessageActivity messages = (MessageActivity) follow(main);
        idleUntil(() -> texts(messages).contains("系统通知"));
        List<String> shown = texts(messages);
        // The check is on order only: the list must show one title above the other.
        assertTrue(shown.indexOf("学习提醒") < shown.indexOf("会议通知"));
        assertTrue(shown.contains("党费提醒"));
        // The key is the user id "1" joined with KEY_LAST_READ_ID, so each member keeps a separate
        // read mark. After the list is opened, the mark holds 5.
        assertEquals(5L, preferences().getPreferencesOther().getLong("1" + MessageActivity.KEY_LAST_READ_ID, 0));
        // The badge is hidden again once the tab sees the new read mark.
        idleUntil(() -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void theRankEntryListsTheMembersByScore() {
        MainActivity main = mineTabOf("zhangwei");

        click(main, "排名");
        RankActivity rank = (RankActivity) follow(main);
        idleUntil(() -> texts(rank).contains("王强"));
        List<String> shown = texts(rank);
        // The member with more points must be listed first.
        assertTrue(shown.indexOf("李娜") < shown.indexOf("张伟"));
        assertTrue(shown.contains("150"));
    }

    @Test
    public void theProfileShowsTheServersCopyAndKeepsIt() {
        MainActivity main = mineTabOf("zhangwei");
        JsonObject change = new JsonObject();
        change.addProperty("id", 1);
        change.addProperty("address", "示例市新路8号");
        server.store().update("users", change);

        click(main, "个人资料");
        UserInfoActivity info = (UserInfoActivity) follow(main);
        idleUntil(() -> texts(info).contains("示例市新路8号"));
        assertTrue(texts(info).contains("zhangwei"));
        assertEquals("示例市新路8号", cachedUser(info).getAddress());
    }

    @Test
    public void theVersionEntryTellsWhetherANewerOneIsOut() {
        // No login happens here, so the version entry must work for a guest.
        MainActivity main = open(MainActivity.class, new Intent());

        click(main, "版本信息");
        VersionActivity current = (VersionActivity) follow(main);
        idleUntil(() -> texts(current).contains("已是最新版本"));
        assertTrue(texts(current).contains("当前版本：1.3.8"));

        JsonObject newer = new JsonObject();
        newer.addProperty("platform", 1);
        newer.addProperty("versionCode", 12);
        newer.addProperty("versionName", "1.3.9");
        newer.addProperty("downloadUrl", "http://127.0.0.1/app-1.3.9.apk");
        newer.addProperty("description", "修复问题");
        // The second click opens a new VersionActivity, which queries again and now finds this
        // record.
        server.store().insert("versions", newer);
        click(main, "版本信息");
        VersionActivity later = (VersionActivity) follow(main);
        idleUntil(() -> texts(later).contains("最新版本：1.3.9"));
        assertTrue(texts(later).contains("修复问题"));
        click(later, "下载");
        // The download button hands the URL to an ACTION_VIEW intent instead of fetching the file
        // itself.
        Intent download = shadowOf(later).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1/app-1.3.9.apk", download.getDataString());
    }

    @Test
    public void theFaqIsShownInTheWebView() {
        MainActivity main = open(MainActivity.class, new Intent());

        click(main, "常见问题");
        QAActivity qa = (QAActivity) follow(main);
        WebView web = qa.findViewById(R.id.web_view);
        // The FAQ is loaded as HTML data with a base URL, not as a page URL, so the wait checks
        // the shadow's last loadDataWithBaseURL call.
        idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("忘记密码怎么办？"));
    }

    @Test
    public void feedbackIsSavedOnTheServer() {
        MainActivity main = mineTabOf("zhangwei");

        click(main, "平台反馈");
        FeedbackActivity feedback = (FeedbackActivity) follow(main);
        EditText box = feedback.findViewById(R.id.user_feed_back);
        box.setText("希望增加夜间模式");
        click(feedback, "提交");
        idleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject saved = server.store().findBy("feedbacks", "content", "希望增加夜间模式");
        // The saved record carries the logged-in user's id, and the box is cleared after the save
        // succeeds.
        assertEquals(1L, saved.get("partyId").getAsLong());
        assertEquals("", box.getText().toString());
    }

    @Test
    public void feedbackMustBeGivenAndAtMostThreeHundredCharacters() {
        mineTabOf("zhangwei");
        // The form is opened directly, not through the tab, but after login so that a submission
        // would have a member.
        FeedbackActivity feedback = open(FeedbackActivity.class, new Intent());
        int before = server.store().list("feedbacks").size();

        click(feedback, "提交");
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        StringBuilder tooLong = new StringBuilder();
        // The loop appends 301 characters, one more than the 300 that are allowed.
        for (int i = 0; i < 301; i++) tooLong.append('字');
        ((EditText) feedback.findViewById(R.id.user_feed_back)).setText(tooLong);
        click(feedback, "提交");
        assertEquals("字数过多", ShadowToast.getTextOfLatestToast());
        // Idling here gives any request that had been sent a chance to reach the store before the
        // count is compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, server.store().list("feedbacks").size());
    }

    @Test
    public void aMemberFlowsOutAndSwitchesBack() {
        JsonObject normal = new JsonObject();
        normal.addProperty("id", 3);
        normal.addProperty("isFlow", "0");
        // The user is reset to the normal state first, so the tab's starting label does not depend
        // on the seeded data.
        server.store().update("users", normal);
        MainActivity main = mineTabOf("wangqiang");
        assertEquals("正常", text(main, R.id.user_flow_status));

        click(main, "切换");
        // The request is taken before follow because returnResult later needs the same intent.
        Intent request = startedForResult(main);
        FlowOutActivity form = (FlowOutActivity) follow(main);
        pick(form, "从事职业", "经商");
        pick(form, "流动类型", "跨省流动");
        // Each picked item is stored as its code, and all three picks here map to "2".
        pick(form, "流动状态", "外出学习");
        ((EditText) form.findViewById(R.id.flow_out_detail_address)).setText("示例省示例市1号");
        click(form, "提交");
        // Submitting first asks for confirmation, and nothing is sent until the dialog is
        // confirmed.
        clickInDialog("确定");
        idleUntil(form::isFinishing);
        assertEquals("填写流出信息成功", ShadowToast.getTextOfLatestToast());
        JsonObject record = server.store().findBy("flowRecords", "partyId", "3");
        assertEquals("示例省示例市1号", record.get("floatingPlace").getAsString());
        assertEquals("2", record.get("working").getAsString());
        assertEquals("2", record.get("outType").getAsString());
        assertEquals("2", record.get("floatingStatus").getAsString());
        assertEquals("1", server.store().find("users", 3).get("isFlow").getAsString());
        // The form's finishing does not deliver its result to the tab here, so the result code and
        // intent are handed back by hand.
        returnResult(main, request, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertEquals("流出", text(main, R.id.user_flow_status));

        click(main, "切换");
        // Switching back needs no form, only a confirmation dialog.
        assertTrue(dialogShows("确定要切换到正常状态吗？"));
        clickInDialog("确定");
        idleUntil(() -> "正常".equals(text(main, R.id.user_flow_status)));
        assertEquals("0", server.store().find("users", 3).get("isFlow").getAsString());
    }

    @Test
    public void theFlowOutFormNamesTheFirstMissingChoice() {
        mineTabOf("wangqiang");
        FlowOutActivity form = open(FlowOutActivity.class, new Intent());
        int before = server.store().list("flowRecords").size();

        click(form, "提交");
        // Validation reports one problem per submit: flow type first, then the address, then the
        // occupation, whatever the order of the rows on the form.
        assertEquals("请选择流动类型", ShadowToast.getTextOfLatestToast());
        pick(form, "流动类型", "省内流动");
        pick(form, "流动状态", "其他");
        click(form, "提交");
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.flow_out_detail_address)).setText("示例省示例市1号");
        click(form, "提交");
        assertEquals("请选择从事职业", ShadowToast.getTextOfLatestToast());
        // Since validation failed, no confirmation dialog appeared and no flow record was stored.
        assertFalse(dialogShows("确定要流出吗？"));
        assertEquals(before, server.store().list("flowRecords").size());
    }

    @Test
    public void signingInIsStoredForToday() {
        MainActivity main = mineTabOf("zhangwei");

        click(main, "签到");
        SignActivity sign = (SignActivity) follow(main);
        TextView button = sign.findViewById(R.id.sign);
        idleUntilAnswered(); // this month's records, which would overwrite the button when late
        assertEquals("签到", button.getText().toString());
        // The time is taken before the click, so a record with signDate at or after it must be the
        // new sign-in, not a seeded one.
        long start = System.currentTimeMillis();
        button.performClick();
        idleUntil(() -> "今日已签到".equals(button.getText().toString()));
        assertFalse(button.isEnabled());
        assertTrue(server.store().listBy("signRecords", "partyId", "1").stream()
                .anyMatch(r -> r.get("signDate").getAsLong() >= start));

        click(main, "签到");
        // A fresh SignActivity has to learn from the server that today is already signed.
        SignActivity again = (SignActivity) follow(main);
        idleUntil(() -> "今日已签到".equals(((TextView) again.findViewById(R.id.sign)).getText().toString()));
    }

    @Test
    public void aChosenBackgroundIsKeptAndShownOnTheTab() throws IOException {
        MainActivity main = open(MainActivity.class, new Intent());
        // The tab's view is captured now because the tab stays alive behind the skin screen, and
        // its background is checked later.
        View tabBackground = main.findViewById(R.id.user_background);
        File picture = picture(new File(main.getCacheDir(), "background.png"));

        click(main, "换肤");
        SkinActivity skin = (SkinActivity) follow(main);
        click(skin, "选择背景图片");
        clickInDialog("从相册选择");
        Intent gallery = startedForResult(skin);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        returnResult(skin, gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        String key = SkinActivity.KEY_SELECTED_USER_BACKGROUND;
        // The chosen picture's absolute path is stored under this key in the background
        // preferences.
        assertEquals(picture.getAbsolutePath(), skin.getSharedPreferences(SkinActivity.PREFERENCE_BACKGROUND, 0)
                .getString(key, ""));
        // The tab's drawable changes from a plain colour to the picture.
        idleUntil(() -> !(tabBackground.getBackground() instanceof ColorDrawable));

        click(skin, "夜间");
        click(skin, "使用");
        // The default here is null, so the assertion requires the key to be present with an empty
        // value, not removed.
        assertEquals("", skin.getSharedPreferences(SkinActivity.PREFERENCE_BACKGROUND, 0).getString(key, null));
    }

    @Test
    public void aPasswordChangeLogsTheMemberOut() {
        MainActivity main = mineTabOf("zhangwei");

        click(main, "密码修改");
        Intent request = startedForResult(main);
        ModifyPasswordActivity modify = (ModifyPasswordActivity) follow(main);
        ((EditText) modify.findViewById(R.id.user_change_pwd_old_pwd)).setText("123456");
        ((EditText) modify.findViewById(R.id.user_change_pwd_new_pwd)).setText("abc123");
        ((EditText) modify.findViewById(R.id.user_change_pwd_new_pwd_again)).setText("abc123");
        click(modify, "确认修改");
        // The screen finishes only after the server has accepted the change.
        idleUntil(modify::isFinishing);
        assertEquals("abc123", server.store().find("users", 1).get("password").getAsString());

        returnResult(main, request, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        // Handling the result finishes the tab's activity, clears the token and starts
        // LoginActivity.
        assertTrue(main.isFinishing());
        assertEquals("", preferences().getToken());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

    }

    @Test
    public void exitingAfterConfirmingLogsTheMemberOut() {
        MainActivity main = mineTabOf("zhangwei");

        click(main, "退出系统");
        assertTrue(dialogShows("您确定要退出吗？"));
        clickInDialog("确定");

        // Confirming the dialog logs out at once: the token is cleared, the cached PartyUser box
        // is emptied and JPush is stopped.
        assertTrue(main.isFinishing());
        assertEquals("", preferences().getToken());
        assertEquals(0, ((MyApplication) main.getApplication()).getBoxStore().boxFor(PartyUser.class).count());
        assertTrue(JPushInterface.isPushStopped(main));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sharingTheAppOffersThePlatforms() {
        MainActivity main = open(MainActivity.class, new Intent());

        click(main, "分享APP");
        // The dialog is held so that the test can check it stays open after the platform taps and
        // closes only on cancel.
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(dialogShows("QQ") && dialogShows("微信") && dialogShows("朋友圈"));
        clickInDialog("微信");
        clickInDialog("QQ");
        assertTrue(share.isShowing());
        clickInDialog("取消");
        assertFalse(share.isShowing());
    }

    @Test
    public void anAvatarFromTheGalleryIsCroppedAndUploaded() throws IOException {
        MainActivity main = mineTabOf("wangqiang");

        main.findViewById(R.id.user_avatar).performClick();
        // The avatar click opens a chooser dialog, and idling lets it show.
        shadowOf(Looper.getMainLooper()).idle();
        clickInDialog("从相册选择");
        Intent gallery = startedForResult(main);
        returnResult(main, gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture(new File(main.getCacheDir(), "avatar.png")))));

        // The gallery result makes the tab start a UCrop screen for a result. UCrop.getOutput
        // reads the file Uri that the crop is asked to write.
        Intent crop = startedForResult(main);
        Uri output = UCrop.getOutput(crop);
        assertNotNull("no crop output asked", output);
        picture(new File(output.getPath())); // what the crop screen writes
        returnResult(main, crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));

        // The upload is done once the server's profilePhoto is no longer empty.
        idleUntil(() -> !server.store().find("users", 3).get("profilePhoto").getAsString().isEmpty());
        String avatar = server.store().find("users", 3).get("avatar").getAsString();
        String photo = server.store().find("users", 3).get("profilePhoto").getAsString();
        assertTrue(photo.startsWith("/upload/"));
        // The cached user's avatar must catch up with the server's avatar field.
        idleUntil(() -> avatar.equals(cachedUser(main).getAvatar()));
    }

    @Test
    public void aGuestIsSentToLoginFromTheMemberEntries() {
        MainActivity main = open(MainActivity.class, new Intent());

        // These entries need a logged-in member, so a guest's click opens LoginActivity instead.
        for (String entry : new String[]{"我的消息", "排名", "个人资料", "密码修改"}) {
            click(main, entry);
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(entry, LoginActivity.class.getName(), started.getComponent().getClassName());
            // Each login intent must carry the key_checker extra with exactly this value.
            assertEquals("value_checker", started.getStringExtra("key_checker"));
        }
    }
}
