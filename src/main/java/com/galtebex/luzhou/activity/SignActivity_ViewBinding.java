/*
 * Binds SignActivity's views from its window or from a given root view, and wires two debounced
 * click handlers to the activity's monthDay and scrollToCurrent methods. The constructor fills the
 * target's fields and keeps both clicked views. unbind reverses this by clearing the fields and
 * listeners, and calling unbind twice throws.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.galtebex.luzhou.R;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the tv_month_day view.
   */
  private View view2131297543;

  private View view2131296739;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    // Uses the activity's decor view as the root in which each id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    // tv_month_day is both stored in a field and given a click handler, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_month_day, "field 'mTextMonthDay' and method 'monthDay'");
    target.mTextMonthDay = Utils.castView(view, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
    view2131297543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.monthDay();
      }
    });
    target.mTextYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTextYear'", TextView.class);
    target.mTextLunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'mTextLunar'", TextView.class);
    target.mTextCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_current_day, "field 'mTextCurrentDay'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mRelativeTool = Utils.findRequiredViewAsType(source, R.id.rl_tool, "field 'mRelativeTool'", RelativeLayout.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.mBtnSign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'mBtnSign'", Button.class);
    // fl_current has no field and is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.fl_current, "method 'scrollToCurrent'");
    view2131296739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollToCurrent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextMonthDay = null;
    target.mTextYear = null;
    target.mTextLunar = null;
    target.mTextCurrentDay = null;
    target.mCalendarView = null;
    target.mRelativeTool = null;
    target.mCalendarLayout = null;
    target.mBtnSign = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    view2131297543.setOnClickListener(null);
    view2131297543 = null;
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
  }
}
