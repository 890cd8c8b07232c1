/*
 * Passes the BranchTask from the task-refreshed broadcast to the listener; other actions and a
 * missing listener are ignored.
 */
package com.galtebex.luzhou.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galtebex.luzhou.entity.task.BranchTask;

/**
 * 任务刷新广播接收器
 */
public class TaskRefreshReceiver extends BroadcastReceiver {

    private TaskRefreshListener listener;

    public TaskRefreshReceiver(TaskRefreshListener l){
        listener = l;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null)return;

        if (CustomIntent.ACTION_TASK_REFRESHED.equals(intent.getAction())){
            // An absent extra yields null, which is passed straight through to onTaskRefresh
            // without a check.
            BranchTask branchTask = intent.getParcelableExtra("key_task_detail");
            listener.onTaskRefresh(branchTask);
        }
    }

    public interface TaskRefreshListener {
        void onTaskRefresh(BranchTask branchTask);
    }
}
