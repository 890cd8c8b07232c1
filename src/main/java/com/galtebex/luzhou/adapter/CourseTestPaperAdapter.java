/*
 * Lists exam papers as cards and lets the user pick one, shown by raising that card's elevation.
 * Selection lives in two fields, the chosen paper and its position. Bind raises the card only when
 * its paper is that same object. A click lowers the previously chosen card and raises the clicked
 * one without refreshing the whole list. setNewData clears the selection, and getCurrentPaper
 * returns the chosen paper or null.
 */
package com.galtebex.luzhou.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.entity.course.exam.ExamPaper;

import java.util.ArrayList;
import java.util.List;

public class CourseTestPaperAdapter extends RecyclerView.Adapter<CourseTestPaperAdapter.CoursePaperViewHolder> {
    private List<ExamPaper> mData = new ArrayList<>();
    private Context mCtx;
    private RecyclerView recyclerView;
    // 选中的试卷
    private ExamPaper currentPaper;
    // 记录选中的pos
    private int selectedPos = -1;

    /**
     * Both elevations are static but get filled from dimension resources in the constructor. All
     * instances therefore share the values read by the last adapter created, and 1 applies only
     * until one is built.
     */
    private static float DEFAULT_ELEVATION = 1;
    private static float ELEVATION;
    private Resources mRes;

    public CourseTestPaperAdapter(Context mContext, RecyclerView rv) {
        mCtx = mContext;
        recyclerView = rv;
        mRes = mCtx.getResources();
        ELEVATION = mRes.getDimension(R.dimen.paper_item_max_elevation);
        DEFAULT_ELEVATION = mRes.getDimension(R.dimen.paper_item_min_elevation);
    }

    @Override
    @NonNull
    public CoursePaperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_course_paper, parent, false);
        return new CoursePaperViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CoursePaperViewHolder holder, int position) {
        ExamPaper paper = mData.get(position);
        holder.mTitle.setText(paper.getName());
        // This is an identity check, so an equal paper held as a different object counts as not
        // selected.
        if (currentPaper == paper) {
            // 选中状态
            holder.mCard.setCardElevation(ELEVATION);
        } else {
            // 未选中状态
            holder.mCard.setCardElevation(DEFAULT_ELEVATION);
        }
        holder.mTime.setText("(" + paper.getQuestionCount() + "题 " + paper.getDuration() + "分钟)");
        holder.itemView.setOnClickListener((v) -> {
            // If the old card is on screen it is lowered directly. If it has no holder right now,
            // notifyItemChanged has it rebound later, and that bind lowers it because currentPaper
            // will already point to the new paper.
            if (selectedPos >= 0 && selectedPos != position) {
                CoursePaperViewHolder oldHolder = (CoursePaperViewHolder) recyclerView
                        .findViewHolderForLayoutPosition(selectedPos);
                if (oldHolder != null) {
                    oldHolder.mCard.setCardElevation(DEFAULT_ELEVATION);
                } else {
                    notifyItemChanged(selectedPos);
                }
            }
            currentPaper = paper;
            selectedPos = position;
            holder.mCard.setCardElevation(ELEVATION);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Resetting both selection fields stops a stale paper or position from pointing into the new
     * list.
     */
    public void setNewData(List<ExamPaper> data) {
        mData.clear();
        mData.addAll(data);
        currentPaper = null;
        selectedPos = -1;
        notifyDataSetChanged();
    }

    public ExamPaper getCurrentPaper() {
        return currentPaper;
    }

    static class CoursePaperViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_course_paper_card)
        CardView mCard;
        @BindView(R.id.item_course_paper_text)
        TextView mTitle;
        @BindView(R.id.item_course_paper_time)
        TextView mTime;

        public CoursePaperViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
