package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The notice list (通知公告) the home tab opens, for zhangwei (id 1), who has read two of the four
 * notices of the seed he sees. Reading a notice is in NewsAggregationFragmentTest, as it is
 * told on the home tab's badge.
 */
public class NotificationActivityTest extends AppTest {

    /** Logs in and opens the list with the intent the home shortcut sends. */
    private static NotificationActivity noticesOf(String username) {
        login(username, "123456");
        return open(NotificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class));
    }

    private static int listed(NotificationActivity notices) {
        return ((RecyclerView) notices.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** A finger pushing the list up by dy pixels at its end and lifting. */
    private static void pushUp(NotificationActivity notices, int dy) {
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View layout = notices.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] at = {y, y - dy / 3f, y - dy, y - dy};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + 10 * i, actions[i], x, at[i], 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theListShowsTenNoticesAPageAndTheNextWhenPushedAtTheEnd() {
        for (int i = 1; i <= 8; i++) {
            JsonObject notice = new JsonObject();
            notice.addProperty("title", "通知" + i);
            notice.addProperty("content", "<p>通知" + i + "</p>");
            notice.addProperty("deptId", 0);
            notice.addProperty("deptName", "示例街道党工委");
            notice.addProperty("type", 2);
            notice.addProperty("createDate", 1797000000000L + i);
            server.store().insert("announcements", notice);
        }
        NotificationActivity notices = noticesOf("zhangwei");
        idleUntil(() -> listed(notices) == 10);
        assertEquals("通知8", texts(notices).get(1));

        pushUp(notices, 300);
        idleUntil(() -> listed(notices) == 12);
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        list.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(notices).contains("关于开展年度党员民主评议的通知"));
    }
}
