/*
 * Binds the five views of a comment row to a CommentViewHolder's fields, and later clears them.
 * The constructor looks up each view by id inside the row and casts it to the field's type.
 * unbind() nulls the same fields and may run only once: a second call finds the target already
 * cleared and throws.
 */
package com.galtebex.luzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class CommentsAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private CommentsAdapter.CommentViewHolder target;

  @UiThread
  public CommentsAdapter$CommentViewHolder_ViewBinding(CommentsAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field in the message, if the id is missing from the row or
    // the view has another type, so a layout mismatch fails as soon as the row is bound.
    target.mImageAvatar = Utils.findRequiredViewAsType(source, R.id.item_comment_avatar, "field 'mImageAvatar'", ImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.item_comment_name, "field 'mTextName'", TextView.class);
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.item_comment_time, "field 'mTextTime'", TextView.class);
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.item_comment_content, "field 'mTextContent'", TextView.class);
    target.mTextDelete = Utils.findRequiredViewAsType(source, R.id.item_comment_delete, "field 'mTextDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsAdapter.CommentViewHolder target = this.target;
    // Reading the target into a local before nulling it lets the fields below be cleared while the
    // binding itself already reports as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageAvatar = null;
    target.mTextName = null;
    target.mTextTime = null;
    target.mTextContent = null;
    target.mTextDelete = null;
  }
}
