/*
 * Shows a dialog whose whole content is one padded TextView; tapping it asks the presenter to
 * delete the comment by its id, then closes the dialog.
 */
package com.galtebex.luzhou.circle.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.circle.bean.CommentItem;
import com.galtebex.luzhou.circle.mvp.contract.CircleDetailContract;

/**
 * Opened on one's own comment: 删除 deletes it through the presenter.
 */
public class CommentDialog2 extends Dialog {

    public CommentDialog2(Context context, CircleDetailContract.CircleDetailPresenter presenter,
                          CommentItem comment, int position) {
        super(context);
        TextView delete = new TextView(context);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.circle_popup_padding);
        // The horizontal padding is four times the shared popup padding and the vertical padding
        // is once, so the single label reads as a wide button.
        delete.setPadding(padding * 4, padding, padding * 4, padding);
        delete.setText("删除");
        delete.setOnClickListener(v -> {
            presenter.deleteComment(comment.getId());
            dismiss();
        });
        setContentView(delete);
    }
}
