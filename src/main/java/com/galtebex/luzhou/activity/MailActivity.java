/*
 * Lists the member's letters through PagedListActivity's paging, backed by one list that load
 * fills and the adapter reads. Writing a letter, replying and deleting a reply each go through
 * MailModel, and on success the list is reloaded so row info such as reply counts follows the
 * change. A letter's detail dialog is inflated once per open, and showDetail refills that same
 * view after every reply or delete.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.mail.MailDetail;
import com.galtebex.luzhou.entity.mail.MailResult;
import com.galtebex.luzhou.entity.request.PageRequest;
import com.galtebex.luzhou.model.MailModel;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.util.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The mailbox (意见箱 / 党群信箱): the member's letters, and those to the branches they run, ten a
 * page; write one; open one with its replies, reply, and delete one's own reply.
 */
public class MailActivity extends PagedListActivity {
    /**
     * The rows shown: load writes it, and MailAdapter reads it directly by position.
     */
    private final List<MailDetail> mails = new ArrayList<>();
    private MailAdapter mAdapter;
    private final MailModel model = new MailModel();

    @Override
    public int setContentViewId() {
        return R.layout.activity_mail;
    }

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.mail_write).setOnClickListener(v -> write());
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        // The adapter is kept so load can notify it after changing mails.
        return mAdapter = new MailAdapter();
    }

    @Override
    protected void load(PageRequest request, boolean isRefresh) {
        // A refresh clears the old rows before adding, so it replaces the list; otherwise the new
        // page is appended after the rows already loaded. stopLoading sits in onComplete so the
        // loading state ends after the call finishes.
        model.getSuggestionList(request, new ActivityResultDisposer<MailResult>() {
            @Override
            public void onSuccess(MailResult result) {
                showPage(result.isHasNextPage());
                if (isRefresh) mails.clear();
                mails.addAll(result.getList());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onComplete() {
                stopLoading();
            }
        });
    }

    private void write() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_mail_write, null);
        // The positive button gets a null listener here and a real one after show(), because
        // getButton only returns it once the dialog is shown; this way an empty field keeps the
        // dialog open instead of closing it.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("写信").setView(view)
                .setNegativeButton("取消", null).setPositiveButton("提交", null).show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String title = ((EditText) view.findViewById(R.id.mail_write_title)).getText().toString().trim();
            String content = ((EditText) view.findViewById(R.id.mail_write_content)).getText().toString().trim();
            // Both title and content must be non-blank after trimming, or a toast is shown and
            // nothing is sent.
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
                ToastUtil.textToast(this, "请填写标题和内容");
                return;
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("title", title);
            map.put("content", content);
            model.addMail(map, new ActivityResultDisposer<EmptyEntity>() {
                @Override
                public void onSuccess(EmptyEntity entity) {
                    ToastUtil.textToast(mCtx, "提交成功");
                    // The dialog closes only after the server accepts the letter, so a failed
                    // submit keeps the typed text.
                    dialog.dismiss();
                    getList(true);
                }
            });
        });
    }

    /**
     * Shows the dialog first and fills it asynchronously via showDetail; the reply button sends
     * the letter's id as "suggestionId".
     */
    private void open(long id) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_mail_detail, null);
        new AlertDialog.Builder(this).setView(view).setNegativeButton("关闭", null).show();
        EditText input = view.findViewById(R.id.mail_reply_content);
        view.findViewById(R.id.mail_reply_send).setOnClickListener(v -> {
            String content = input.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.textToast(this, "请输入回复内容");
                return;
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("suggestionId", String.valueOf(id));
            map.put("content", content);
            model.replyMail(map, new ActivityResultDisposer<EmptyEntity>() {
                @Override
                public void onSuccess(EmptyEntity entity) {
                    // After a reply the input is cleared, the same dialog view is refilled with
                    // the new reply list, and the list is reloaded so the row's reply count
                    // changes.
                    input.setText("");
                    showDetail(view, id);
                    getList(true);
                }
            });
        });
        showDetail(view, id);
    }

    private void showDetail(View view, long id) {
        model.getMailDetail(id, new ActivityResultDisposer<MailDetail>() {
            @Override
            public void onSuccess(MailDetail mail) {
                ((TextView) view.findViewById(R.id.mail_detail_title)).setText(mail.getTitle());
                ((TextView) view.findViewById(R.id.mail_detail_content)).setText(mail.getContent());
                LinearLayout replies = view.findViewById(R.id.mail_detail_replies);
                // Old reply rows are removed first, since showDetail runs again on the same view
                // after each reply or delete and would otherwise repeat rows.
                replies.removeAllViews();
                for (MailDetail reply : mail.getReplyList()) {
                    View row = LayoutInflater.from(mCtx).inflate(R.layout.item_mail_reply, replies, false);
                    ((TextView) row.findViewById(R.id.item_mail_reply_text)).setText(
                            reply.getCreateByName() + "：" + reply.getContent());
                    View delete = row.findViewById(R.id.item_mail_reply_delete);
                    // Only replies whose creator id equals the logged-in user's id show the delete
                    // button.
                    delete.setVisibility(reply.getCreateBy() == user.getId() ? View.VISIBLE : View.GONE);
                    delete.setOnClickListener(v -> model.deleteReply(reply.getId(), new ActivityResultDisposer<EmptyEntity>() {
                        @Override
                        public void onSuccess(EmptyEntity entity) {
                            // After deleting, the open dialog and the list are both refreshed.
                            showDetail(view, id);
                            getList(true);
                        }
                    }));
                    replies.addView(row);
                }
            }
        });
    }

    /**
     * Reads mails by position; each row shows the title and a formatted line of author, date and
     * reply count.
     */
    private class MailAdapter extends RecyclerView.Adapter<MailViewHolder> {
        @NonNull
        @Override
        public MailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MailViewHolder(LayoutInflater.from(MailActivity.this).inflate(R.layout.item_interact_row, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MailViewHolder holder, int position) {
            MailDetail mail = mails.get(position);
            holder.title.setText(mail.getTitle());
            holder.info.setText(getString(R.string.mail_row_info, mail.getCreateByName(),
                    ActivityUtil.sdf.format(new Date(mail.getCreateDate())), mail.getReplyList().size()));
            // A tap passes only the id, so the dialog fetches the letter afresh rather than using
            // the row's copy.
            holder.itemView.setOnClickListener(v -> open(mail.getId()));
        }

        @Override
        public int getItemCount() {
            return mails.size();
        }
    }

    static class MailViewHolder extends RecyclerView.ViewHolder {
        /**
         * These field initializers run after super(itemView) returns, so itemView is already set
         * when they look up the views.
         */
        final TextView title = itemView.findViewById(R.id.item_interact_title);
        final TextView info = itemView.findViewById(R.id.item_interact_info);

        MailViewHolder(View itemView) {
            super(itemView);
        }
    }
}
