/*
 * Base for request models. enqueue sends a Retrofit call asynchronously and records it so that
 * cancel can stop it. The response body is routed to a ResultDisposer: code 200 gives onSuccess
 * with the data; 40001 broadcasts a local token-illegal action without calling onFailure; any
 * other code gives onFailure with the server message; a null body gives a generic network message.
 * onComplete follows every response and every failure.
 */
package com.galtebex.luzhou.base;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.galtebex.luzhou.app.MyApplication;
import com.galtebex.luzhou.entity.ResultEntity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseModel {

  protected ApiService apiService = ServiceSingleton.getService();

  /**
   * Calls leave this list only through the cancel methods; finished calls remain until then.
   */
  private ArrayList<Call> calls = new ArrayList<>();

  protected <T> void enqueue(Call<ResultEntity<T>> call, ResultDisposer<T> disposer) {
    calls.add(call);
    call.enqueue(new Callback<ResultEntity<T>>() {
      @Override
      public void onResponse(Call<ResultEntity<T>> call, Response<ResultEntity<T>> response) {
        ResultEntity<T> entity = response.body();
        if (entity != null) {
          // For example, code 500 with msg "x" calls onFailure("x") and then onComplete.
          if (entity.getCode() == 200)
            disposer.onSuccess(entity.getData());
          else if (entity.getCode() == 40001) {
            //token不合法
            LocalBroadcastManager.getInstance(MyApplication.getApplication())
                    .sendBroadcast(new Intent("intent.local.action.token_illegal"));
          } else
            disposer.onFailure(entity.getMsg());
        } else
          disposer.onFailure("网络异常，请退出后重试");

        disposer.onComplete();
      }

      @Override
      public void onFailure(Call<ResultEntity<T>> call, Throwable t) {
        // Transport errors report a failure unless the call was cancelled; onComplete always follows.
        if (!call.isCanceled())
          disposer.onFailure("网络异常，请退出后重试");
        disposer.onComplete();
      }
    });
  }

  /**
   * 取消所有正在执行的请求
   */
  public void cancel() {
    // Cancels every recorded call and empties the list. Cancelled calls reach onFailure with
    // isCanceled() true, so their disposers get onComplete but no failure message.
    if (calls.size() > 0) {
      for (Call call : calls) {
        call.cancel();
      }
      calls.clear();
    }
  }

  public void cancel(Call call) {
    if (call != null) {
      call.cancel();
      calls.remove(call);
    }
  }
}
