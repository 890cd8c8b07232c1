/*
 * Form screen that either creates a new organised activity or edits one passed in as the
 * "key_modify" extra. initView creates the model, registers the input rows with one shared
 * LinearCheckManager and fills the form in edit mode. Clicks on rows, touches on their text fields
 * and focus on the introduction all clear that manager and then highlight at most one row. Time
 * rows open a picker that writes sdf3-formatted text back into the row. commit validates the
 * fields in a fixed order, stopping at the first failure, and then sends a string map through the
 * model; the model is cancelled in onDestroy.
 */
package com.galtebex.luzhou.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.base.Checkable;
import com.galtebex.luzhou.base.LinearCheckManager;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.activities.ActivityEntity;
import com.galtebex.luzhou.model.ActivitiesModel;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.util.LogWrapper;
import com.galtebex.luzhou.util.MyStringUtil;
import com.galtebex.luzhou.util.ToastUtil;
import com.galtebex.luzhou.view.ActivityAddCheckEditText;
import com.galtebex.luzhou.view.ActivityAddCheckLayout;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;

public class OrganizeAddActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

   @BindView(R.id.tool_bar)
   Toolbar mToolbar;
   @BindView(R.id.activity_add_check_title)
   ActivityAddCheckLayout checkTitle;   //主题；
   @BindView(R.id.activity_add_check_title_text)
   ActivityAddCheckEditText mTextTitle;

   @BindView(R.id.activity_add_check_start_time)
   ActivityAddCheckLayout checkStartTime;  //开始时间；
   @BindView(R.id.activity_add_check_start_time_text)
   TextView mTextStartTime;
   @BindView(R.id.activity_add_check_start_time_image)
   ImageView mImageStartTime;

   @BindView(R.id.activity_add_check_end_time)
   ActivityAddCheckLayout checkEndTime;   //结束时间；
   @BindView(R.id.activity_add_check_end_time_text)
   TextView mTextEndTime;
   @BindView(R.id.activity_add_check_end_time_image)
   ImageView mImageEndTime;

   @BindView(R.id.activity_add_check_deadline_time)
   ActivityAddCheckLayout checkDeadline;   //报名截止时间；
   @BindView(R.id.activity_add_check_deadline_time_text)
   TextView mTextDeadline;
   @BindView(R.id.activity_add_check_deadline_time_image)
   ImageView mImageDeadline;

   @BindView(R.id.activity_add_check_out_count)
   ActivityAddCheckLayout checkOutCount;   //外支部报名人数上限；
   @BindView(R.id.activity_add_check_out_count_text)
   ActivityAddCheckEditText mTextOutCount;

   @BindView(R.id.activity_add_check_address)
   ActivityAddCheckLayout checkAddress;   //活动地址；
   @BindView(R.id.activity_add_check_address_text)
   ActivityAddCheckEditText mTextAddress;

   @BindView(R.id.activity_add_introduction)
   ActivityAddCheckEditText mTextIntroduction;  //活动介绍;

   @BindView(R.id.activity_add_btn_commit)
   Button mBtnCommit;  //添加按钮


   /**
    * Shared by all six check layouts, so checking one row and notifying repaints every row's state
    * together.
    */
   private LinearCheckManager checkManager;
   /**
    * The picker from the latest showDatePicker call; a visible earlier one is dismissed before a
    * new one is built.
    */
   private TimePickerView pvTime;
   /**
    * Non-null means edit mode: it changes the toolbar title, adds the extra count check in commit
    * and adds "id" to the upload.
    */
   private ActivityEntity activityEntity;
   /**
    * Appended to each of the three time strings in the upload map, after validation has parsed
    * them without it.
    */
   private static final String SUFFIX = ":00";
   private ActivitiesModel model;


   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   protected void onPause() {
      super.onPause();
      LogWrapper.d("onPause");
   }

   @Override
   protected void onResume() {
      super.onResume();
      LogWrapper.d("onResume");
   }

   @Override
   public boolean onTouch(View v, MotionEvent event) {
      // Only the introduction field gets this listener, through initView.
      if (v.getId() == R.id.activity_add_introduction) {
         boolean canScroll = canVerticalScroll(mTextIntroduction);
         if (canScroll) {
            // While the text can scroll, the parent is asked not to intercept the gesture so the
            // drag scrolls the EditText instead of the page. The request is released on ACTION_UP.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
               v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            // Returning false lets the EditText still handle the event itself, for scrolling and
            // cursor placement.
            return false;
         }
      }
      return false;
   }

   /**
    * Compares the laid-out text height with the visible height between the compound paddings to
    * decide whether the field has hidden content.
    */
   private boolean canVerticalScroll(EditText editText) {
      //滚动的距离
      int scrollY = editText.getScrollY();
      //控件内容的总高度
      int scrollRange = editText.getLayout().getHeight();
      //控件实际显示的高度
      int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
      //控件内容总高度与实际显示高度的差值
      int scrollDifference = scrollRange - scrollExtent;

      // Zero means the text exactly fills the visible area, so there is nothing to scroll.
      if (scrollDifference == 0) {
         return false;
      }

      // Example: text height 500, view height 220 and paddings 10+10 give an extent of 200 and a
      // difference of 300, so scrollY 0 returns true. Short text with a difference of -50 at
      // scrollY 0 returns false.
      return (scrollY > 0) || (scrollY < scrollDifference - 1);
   }


   @Override
   public void initView() {
      model = new ActivitiesModel();
      // Rows and listeners are registered before the intent is read, so the check manager exists
      // whatever mode the form opens in.
      register();
      Intent intent = this.getIntent();
      mTextIntroduction.setOnTouchListener(this);

      if (intent != null) {
         // The stored times are epoch milliseconds; they are shown through the same sdf3 format
         // the picker writes and commit parses.
         activityEntity = intent.getParcelableExtra("key_modify");
         if (activityEntity != null) {
            mTextTitle.setText(activityEntity.getActivitiesTitle());
            mTextStartTime.setText(ActivityUtil.sdf3.format(new Date(activityEntity.getStartTime())));
            mTextEndTime.setText(ActivityUtil.sdf3.format(new Date(activityEntity.getEndTime())));
            mTextDeadline.setText(ActivityUtil.sdf3.format(new Date(activityEntity.getActivitiesDeadline())));
            mTextOutCount.setText(String.valueOf(activityEntity.getPersonLimit()));
            mTextAddress.setText(activityEntity.getActivitiesAddress());
            mTextIntroduction.setText(activityEntity.getActivitiesContent());
         } else {
            // Only the create mode relabels the commit button; edit mode keeps the layout's text.
            mBtnCommit.setText("确定");
         }
      }

      initToolBar();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Cancels the model's pending requests so a late result does not reach this finishing
      // screen.
      model.cancel();
   }

   private void initToolBar() {
      if (this.activityEntity != null) {
         mToolbar.setTitle("修改组织生活");
      }
      setSupportActionBar(mToolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      // The up arrow just finishes, discarding any unsaved input.
      mToolbar.setNavigationOnClickListener(view -> finish());
   }

   //Register checkLayout; in check manager;
   public void register() {
      checkManager = new LinearCheckManager();
      checkTitle.setCheckManager(checkManager);
      checkStartTime.setCheckManager(checkManager);
      checkEndTime.setCheckManager(checkManager);
      checkDeadline.setCheckManager(checkManager);
      checkOutCount.setCheckManager(checkManager);
      checkAddress.setCheckManager(checkManager);

      checkTitle.setOnClickListener(this);
      checkStartTime.setOnClickListener(this);
      checkEndTime.setOnClickListener(this);
      checkDeadline.setOnClickListener(this);
      checkOutCount.setOnClickListener(this);
      checkAddress.setOnClickListener(this);

      // The three text-input rows also get a TouchListener, so touching the text field itself
      // highlights its row.
      mTextTitle.setOnTouchListener(new TouchListener(checkTitle));
      mTextOutCount.setOnTouchListener(new TouchListener(checkOutCount));
      mTextAddress.setOnTouchListener(new TouchListener(checkAddress));
      // The introduction has no check layout, so giving it focus leaves every row unhighlighted.
      mTextIntroduction.setOnFocusChangeListener( (view, hasFocuse) -> {
         if (hasFocuse) {
            checkManager.clearFocus();
            checkManager.notifyDataSetChanged();
         }
      });
   }

   @Override
   public void onClick(View view) {
      // The three time rows open the picker targeting their own text view; the other rows fall
      // through to highlighting only.
      switch (view.getId()) {
         case R.id.activity_add_check_deadline_time:
            showDatePicker(mTextDeadline);
            break;
         case R.id.activity_add_check_end_time:
            showDatePicker(mTextEndTime);
            break;
         case R.id.activity_add_check_start_time:
            showDatePicker(mTextStartTime);
            break;
      }
      //check LayoutLayout;
      if (view instanceof Checkable) {
         checkManager.clearFocus();  //先全部为false; 最后再设置当前的为true;
         ((Checkable) view).setChecked(true);
         checkManager.notifyDataSetChanged();
      }
   }

   @OnClick(R.id.activity_add_btn_commit)
   public void commit() {
      // Title, address and introduction are filtered before the emptiness check; the time strings
      // come only from the picker and are used as displayed.
      String title = MyStringUtil.filterCharToNormal(mTextTitle.getText().toString().trim());
      if (TextUtils.isEmpty(title)) {
         ToastUtil.textToast(this, "请输入活动主题");
         return;
      }
      String startTime = mTextStartTime.getText().toString().trim();
      if (TextUtils.isEmpty(startTime)) {
         ToastUtil.textToast(this, "请选择活动开始时间");
         return;
      }
      String endTime = mTextEndTime.getText().toString().trim();
      if (TextUtils.isEmpty(endTime)) {
         ToastUtil.textToast(this, "请选择活动结束时间");
         return;
      }
      String deadLine = mTextDeadline.getText().toString().trim();
      if (TextUtils.isEmpty(deadLine)) {
         ToastUtil.textToast(this, "请选择活动截止时间");
         return;
      }
      String outCountStr = mTextOutCount.getText().toString().trim();
      // An empty or non-numeric limit, or unparsable stored counts, lands in the catch and shows
      // the invalid-number message.
      try {
         int outCount = Integer.parseInt(outCountStr);
         if (this.activityEntity != null) {
            int deptCount = Integer.parseInt(activityEntity.getDeptCount());
            int joinCount = Integer.parseInt(activityEntity.getJoinCount());
            // deptCount appears on both sides, so this reduces to joinCount > outCount. Example: 5
            // outside sign-ups and a new limit of 3 is rejected, while a limit of 5 passes.
            if ((deptCount+joinCount) > deptCount+outCount) {
               ToastUtil.textToast(this, "外支部报名人数上限不能少于外支部已报名人数");
               return;
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
         ToastUtil.textToast(this, "请输入正确的数字");
         return;
      }
      String address = MyStringUtil.filterCharToNormal(mTextAddress.getText().toString().trim());
      if (TextUtils.isEmpty(address)) {
         ToastUtil.textToast(this, "请输入活动地址");
         return;
      }
      String introduction = MyStringUtil.filterCharToNormal(mTextIntroduction.getText().toString().trim());
      if (TextUtils.isEmpty(introduction)) {
         ToastUtil.textToast(this, "请输入活动介绍");
         return;
      }

      try {
         long start = ActivityUtil.sdf3.parse(startTime).getTime();
         // The current time is formatted and re-parsed so it has the same precision as the picked
         // start. A start equal to the current minute is therefore accepted.
         long now = ActivityUtil.sdf3.parse(ActivityUtil.sdf3.format(new Date())).getTime();
         if (now > start) {
            ToastUtil.textToast(this, "活动开始时间不能早于当前时间");
            return;
         }
         long end = ActivityUtil.sdf3.parse(endTime).getTime();
         long deadline = ActivityUtil.sdf3.parse(deadLine).getTime();
         // An end equal to the start passes, as does a deadline equal to the start below.
         if (end < start) {
            ToastUtil.textToast(this, "活动结束时间不能早于开始时间");
            return;
         }
         if (deadline > start) {
            ToastUtil.textToast(this, "活动报名截止时间不能晚于开始时间");
            return;

         }

      } catch (ParseException e) {
         e.printStackTrace();
      }
      HashMap<String, String> uploads = new HashMap<>();
      uploads.put("activitiesTitle", title);
      uploads.put("startTime", startTime+SUFFIX);
      uploads.put("endTime", endTime+SUFFIX);
      uploads.put("activitiesDeadline", deadLine+SUFFIX);
      // The limit is sent as the trimmed text the user typed, which was validated above.
      uploads.put("personLimit", outCountStr);
      uploads.put("activitiesAddress", address);
      uploads.put("activitiesContent", introduction);
      if (activityEntity != null) {
         // Only edit mode sends the id, which is the sole difference between the create and modify
         // payloads.
         uploads.put("id", String.valueOf(activityEntity.getId()));
      }
      showProgress();
      // Success toasts by mode, returns RESULT_OK to the caller and closes the form. onComplete
      // dismisses the progress shown just above.
      model.addActivity(uploads, new ActivityResultDisposer<EmptyEntity>() {
         @Override
         public void onSuccess(EmptyEntity entity) {
            if (activityEntity != null) {
               ToastUtil.textToast(OrganizeAddActivity.this, "修改成功");
            } else {
               ToastUtil.textToast(OrganizeAddActivity.this, "添加成功");
            }
            setResult(RESULT_OK);
            finish();
         }

         @Override
         public void onComplete() {
            super.onComplete();
            dismiss();
         }
      });

   }

   /**
    * 时间选择器
    */
   public void showDatePicker(TextView timeText) {
      // 得到InputMethodManager的实例
      InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
      // 如果开启，隐藏输入法
      if (imm.isActive()) {
         View currentFocus = getCurrentFocus();
         if (currentFocus != null) {
            // The keyboard is hidden from whichever view has focus so it does not cover the
            // picker; with no focused view nothing is hidden.
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
         }

      }
      if (pvTime != null && pvTime.isShowing()) {
         pvTime.dismiss();
      }
      pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
         @Override
         public void onTimeSelect(Date date, View v) {//选中事件回调
            // The picked date is written as sdf3 text into the row's TextView, which is the value
            // commit later reads and parses.
            timeText.setText(ActivityUtil.sdf3.format(date));
         }
      })
              .setType(new boolean[]{true, true, true, true, true, false})
              .setCancelText("取消")
              .setSubmitText("确定")
              .setOutSideCancelable(true)
              .isCyclic(true)
              .setSubmitColor(Color.BLUE)
              .setCancelColor(Color.BLUE)
              .setLabel("年","月","日","时","分","秒")
              .isCenterLabel(false)
              .build();
      pvTime.show();
   }

   @Override
   public int setContentViewId() {
      return R.layout.activity_organize_add;
   }


   /**
    * Highlights its row when its EditText is touched, because a touch on the text field does not
    * trigger the layout's click listener.
    */
   private class TouchListener implements View.OnTouchListener {
      Checkable layout;
      TouchListener(Checkable layout) {
         this.layout = layout;
      }
      @Override
      public boolean onTouch(View view, MotionEvent event) { //layout
         // Acting only on ACTION_UP changes the highlight once per tap rather than on every move
         // event.
         if (event.getAction() == MotionEvent.ACTION_UP) {
            checkManager.clearFocus();
            layout.setChecked(true);
            checkManager.notifyDataSetChanged();
         }
         // Returning false leaves the touch to the EditText, so it still gains focus and places
         // the cursor.
         return false;
      }
   }
}
