/*
 * Screen where the signed-in user types feedback and saves it through FeedbackModel, tagged with
 * the user's id. initView creates the model and sets up the toolbar; feedback validates the text,
 * shows progress and sends it.
 */
package com.galtebex.luzhou.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.Feedback;
import com.galtebex.luzhou.model.FeedbackModel;
import com.galtebex.luzhou.util.ToastUtil;

public class FeedbackActivity extends BaseActivity {

  @BindView(R.id.user_feed_back)
  EditText mEditFeedback;
  @BindView(R.id.tool_bar)
  Toolbar  mToolbar;

  private FeedbackModel model;

  @Override
  public int setContentViewId() {
    return R.layout.activity_feedback;
  }

  @Override
  public void initView() {
    model = new FeedbackModel();
    initToolBar();
  }

  private void initToolBar() {

    setSupportActionBar(mToolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // The back arrow only closes the screen.
    mToolbar.setNavigationOnClickListener(s -> finish());
  }

  public void feedback(View view) {
    String text = mEditFeedback.getText().toString();

    if (!TextUtils.isEmpty(text)) {
      // Empty text gets a prompt, and more than 300 characters gets a warning with nothing sent,
      // so 300 characters pass and 301 do not.
      if(text.length() > 300) {
        ToastUtil.textToast(this, "字数过多");
        return;
      }
      Feedback feedback = new Feedback();
      feedback.setContent(text);
      feedback.setPartyId(user.getId());
      showProgress("保存中...");
      model.saveFeedBack(feedback, new ActivityResultDisposer<EmptyEntity>() {
        @Override
        public void onSuccess(EmptyEntity emptyEntity) {
          // Clearing the box after a successful save stops the same text from being resent by
          // another tap.
          mEditFeedback.setText("");
          ToastUtil.textToast(FeedbackActivity.this, "保存成功");
        }

        @Override
        public void onComplete() {
          super.onComplete();
          // Closes the progress dialog opened just before the request.
          dismiss();
        }
      });
    } else {
      ToastUtil.textToast(this, "请输入反馈内容");
    }
  }
}
