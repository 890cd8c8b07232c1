/*
 * Tests login against the stub server. A good login saves the token and the member, broadcasts the
 * login, restarts push and opens the main screen. A wrong password shows the server's message, and
 * an empty field is flagged. A first login forces a password change. The Mine tab leads to login
 * and then shows the member, and a 40001 answer logs the member out again.
 */
package com.galtebex.luzhou;

import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galtebex.luzhou.activity.FlowOutActivity;
import com.galtebex.luzhou.activity.MainActivity;
import com.galtebex.luzhou.activity.ModifyPasswordActivity;
import com.galtebex.luzhou.app.MyApplication;
import com.galtebex.luzhou.entity.PartyUser;
import com.galtebex.luzhou.entity.PartyUser_;
import com.galtebex.luzhou.receiver.CustomIntent;
import com.galtebex.luzhou.receiver.LoginBroadcastReceiver;
import com.galtebex.luzhou.util.ObjectBoxService;
import com.galtebex.luzhou.util.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTest {

    private static SharePreferenceUtil preferences() {
        return new SharePreferenceUtil(RuntimeEnvironment.getApplication());
    }

    /**
     * The receiver is registered on the local broadcast manager, which the base class drops after
     * every test, so it only hears this test's login broadcast.
     */
    private static AtomicBoolean heardLogin() {
        AtomicBoolean heard = new AtomicBoolean();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(
                new LoginBroadcastReceiver(() -> heard.set(true)), new IntentFilter(CustomIntent.ACTION_LOGIN));
        return heard;
    }

    @Test
    public void aMemberLogsInAndReachesTheMainScreen() {
        AtomicBoolean loginHeard = heardLogin();
        // Push is stopped first, so the later isPushStopped check shows that logging in restarted
        // it.
        JPushInterface.stopPush(RuntimeEnvironment.getApplication());

        LoginActivity login = login("zhangwei", "123456");

        assertTrue(login.isFinishing());
        String token = preferences().getToken();
        // In the seed, zhangwei has id 1, and the saved token must map to that user on the server.
        assertEquals(1L, (long) server.store().userIdOf(token));
        // The member is read back from the ObjectBox box by the box id that login saved in
        // preferences.
        PartyUser user = new ObjectBoxService<>(((MyApplication) login.getApplication()).getBoxStore(),
                PartyUser.class).getEntity(preferences().getUserObjectBoxId(), PartyUser_.boxId);
        assertEquals("张伟", user.getRealName());
        assertTrue(loginHeard.get());
        assertFalse(JPushInterface.isPushStopped(login));
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        LoginActivity login = login("zhangwei", "654321");

        // The toast text is the server's own answer to the wrong password, so it is not a message
        // from the app.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // After the failed login no token is saved, and getToken returns the empty string.
        assertEquals("", preferences().getToken());
    }

    @Test
    public void anEmptyFieldKeepsTheButtonOffAndIsNamed() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        EditText name = login.findViewById(R.id.login_user_name);
        Button button = login.findViewById(R.id.btn_login);
        name.setText("zhangwei");
        ((EditText) login.findViewById(R.id.login_user_password)).setText("123456");
        assertTrue(button.isEnabled());

        name.setText("");
        assertFalse(button.isEnabled());
        // performClick calls the listener even on a disabled button, so this runs the screen's own
        // check, which marks the name field and starts nothing.
        button.performClick();
        idleUntil(() -> true);
        assertEquals(login.getString(R.string.error_field_required), String.valueOf(name.getError()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", preferences().getToken());
    }

    @Test
    public void aFirstLoginMustChangeThePasswordBeforeLoggingIn() {
        // In the seed, lina must change her password first, so this login saves no token and
        // starts ModifyPasswordActivity instead.
        LoginActivity first = login("lina", "123456");
        assertEquals("", preferences().getToken());
        ModifyPasswordActivity modify = (ModifyPasswordActivity) follow(first);
        assertEquals("首次登录必须修改密码才可使用！", ShadowToast.getTextOfLatestToast());

        ((EditText) modify.findViewById(R.id.user_change_pwd_old_pwd)).setText("123456");
        ((EditText) modify.findViewById(R.id.user_change_pwd_new_pwd)).setText("abc123");
        ((EditText) modify.findViewById(R.id.user_change_pwd_new_pwd_again)).setText("abc123");
        // modify is the screen's click handler, called directly, with null in place of the clicked
        // view.
        modify.modify(null);
        idleUntil(modify::isFinishing);
        // The server's store now holds the new password for user 2.
        assertEquals("abc123", server.store().find("users", 2).get("password").getAsString());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(modify).getNextStartedActivity().getComponent().getClassName());

        // Logging in again with the new password goes through, and the token maps to user 2.
        LoginActivity again = login("lina", "abc123");
        assertTrue(again.isFinishing());
        assertEquals(2L, (long) server.store().userIdOf(preferences().getToken()));
    }

    @Test
    public void fromTheMainScreenTheMineTabLeadsToLoginAndShowsTheMember() {
        // Opened without a login, the main screen's Mine tab offers 去登录.
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, "去登录");
        LoginActivity login = (LoginActivity) follow(main);
        ((EditText) login.findViewById(R.id.login_user_name)).setText("zhangwei");
        ((EditText) login.findViewById(R.id.login_user_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        idleUntil(login::isFinishing);

        // The login screen was started from the main screen, so it finishes back to it without
        // starting another screen.
        assertNull("back to the screen that asked", shadowOf(login).getNextStartedActivity());
        idleUntil(() -> texts(main).contains("张伟"));
        assertTrue(texts(main).contains("退出系统"));
        assertEquals("正常", ((TextView) main.findViewById(R.id.user_flow_status)).getText().toString());
        click(main, "切换");
        // 切换 starts FlowOutActivity for a result, so the started intent is read from the
        // for-result queue.
        assertEquals(FlowOutActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void aCallAnswered40001LogsTheMemberOut() {
        login("zhangwei", "123456");
        // An unknown token replaces the real one, so the main screen's next call is answered
        // 40001, which logs the member out.
        preferences().putString(LoginActivity.KEY_TOKEN, "expired");
        MainActivity main = open(MainActivity.class, new Intent());

        idleUntil(main::isFinishing);
        assertEquals("您的个人信息或权限有更改，请重新登录！", ShadowToast.getTextOfLatestToast());
        assertEquals("", preferences().getToken());
        // Logging out also empties the stored PartyUser box.
        assertEquals(0, ((MyApplication) main.getApplication()).getBoxStore().boxFor(PartyUser.class).count());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
