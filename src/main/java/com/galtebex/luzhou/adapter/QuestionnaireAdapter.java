/*
 * Lists questionnaire papers, marks each one done or not yet done, and opens a detail activity for
 * a result when one is tapped. The tapped paper is remembered in currentQuestionnaire. When the
 * detail screen returns an updated paper, replaceCurrentQuestionnaire swaps it into the same slot.
 * Data arrives through setNewData for a fresh list or addItems to append more.
 */
package com.galtebex.luzhou.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.QuestionnaireDetailActivity;
import com.galtebex.luzhou.entity.questionaire.PartyQuestionPaper;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireAdapter extends RecyclerView.Adapter<QuestionnaireAdapter.QuestionnaireViewHolder> {
    private Context mCtx;
    private List<PartyQuestionPaper> mData = new ArrayList<>();
    /**
     * The last paper the user tapped. It is null until the first click, so
     * replaceCurrentQuestionnaire changes nothing before then.
     */
    private PartyQuestionPaper currentQuestionnaire;

    public QuestionnaireAdapter(Context mCtx) {
        this.mCtx = mCtx;
    }

    @NonNull
    @Override
    public QuestionnaireViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_questionaire, viewGroup, false);
        return new QuestionnaireViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionnaireViewHolder holder, int position) {
        PartyQuestionPaper paper = mData.get(position);
        // Only an isComplete of 0 shows the not-done icon. Any other value shows the done icon.
        if ((paper.getIsComplete() == 0)) {
            holder.mImage.setImageResource(R.mipmap.questionnaire_not_to_do);
        } else {
            holder.mImage.setImageResource(R.mipmap.questionnaire_done);
        }
        holder.mTitle.setText(paper.getName());

        holder.itemView.setOnClickListener(v -> {
            // Stored before the launch so the result handler knows which entry to replace.
            currentQuestionnaire = paper;
            Intent intent = new Intent(mCtx, QuestionnaireDetailActivity.class);
            // The paper itself travels in the Intent. The next line casts mCtx to Activity, so
            // this adapter must be built with an Activity context. The result returns to that
            // activity's onActivityResult with request code 1111.
            intent.putExtra("key_questionnaire", paper);
            ((Activity) mCtx).startActivityForResult(intent, 1111);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setNewData(List<PartyQuestionPaper> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addItems(List<PartyQuestionPaper> data) {
        // A null or empty page is ignored, so no refresh happens when a load returns nothing.
        if (data != null && data.size() > 0) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void replaceCurrentQuestionnaire(PartyQuestionPaper questionnaire) {
        // The slot is found by equals against the last tapped paper. If that paper is no longer in
        // the list, nothing changes. Example: with rows [A, B, C] and B current at index 1,
        // removing B gives [A, C], inserting Q at 1 gives [A, Q, C], and Q becomes current so a
        // later result replaces Q.
        int idx = mData.indexOf(currentQuestionnaire);
        if (idx >= 0) {
            mData.remove(currentQuestionnaire);
            mData.add(idx, questionnaire);
            currentQuestionnaire = questionnaire;
            notifyDataSetChanged();
        }
    }

    static class QuestionnaireViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_vote_title)
        TextView mTitle;
        @BindView(R.id.item_vote_status_image)
        ImageView mImage;

        /**
         * ButterKnife.bind fills mTitle and mImage from the inflated row by their ids.
         */
        public QuestionnaireViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
