/*
 * Connects the three view fields of a document-list row holder to the views of the inflated row,
 * and detaches them later. unbind may run only once: a second call finds target null and throws.
 */
package com.galtebex.luzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class FileDownloadListAdapter$FileViewHolder_ViewBinding implements Unbinder {
  private FileDownloadListAdapter.FileViewHolder target;

  @UiThread
  public FileDownloadListAdapter$FileViewHolder_ViewBinding(
      FileDownloadListAdapter.FileViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with the field named in the
    // message.
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_meeting_file_name, "field 'mName'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.item_meeting_progress, "field 'mProgress'", ProgressBar.class);
    target.mBtnOperate = Utils.findRequiredViewAsType(source, R.id.item_btn_meeting_operate_file, "field 'mBtnOperate'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileDownloadListAdapter.FileViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mProgress = null;
    target.mBtnOperate = null;
  }
}
