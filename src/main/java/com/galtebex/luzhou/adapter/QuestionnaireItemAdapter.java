/*
 * Shows a list of questionnaire questions, each with a type label, a title and a set of answer
 * controls built for the question's type. Single-choice questions get radio buttons, multi-choice
 * questions get checkboxes, and true/false questions get two radio buttons. The user's choices are
 * written straight back into each Question's selected-answer list, and rebinding a row restores
 * them. Callers load questions through setNewData and read the same Question objects back through
 * getData to collect the answers.
 */
package com.galtebex.luzhou.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.bugly.crashreport.CrashReport;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.entity.questionaire.Question;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuestionnaireItemAdapter extends RecyclerView.Adapter<QuestionnaireItemAdapter.QuestionnaireItemViewHolder> {
    /**
     * Option letters by index: option 0 is shown as "A", option 1 as "B", and so on. The same
     * letter is what gets stored as a single- or multi-choice answer.
     */
    private static final String[] alphabet = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K"};
    /**
     * View ids for answer radio buttons. The index into this array matches the alphabet index, so
     * a checked id can be mapped back to its letter. True/false rows use the first two entries.
     */
    private static int[] ids = { R.id.answer_radio_id_1, R.id.answer_radio_id_2, R.id.answer_radio_id_3,
            R.id.answer_radio_id_4, R.id.answer_radio_id_5, R.id.answer_radio_id_6, R.id.answer_radio_id_7,
            R.id.answer_radio_id_8, R.id.answer_radio_id_9,R.id.answer_radio_id_10};
    /**
     * Maps a question's type code to the label shown in mType. A type with no entry shows null
     * text.
     */
    private static final ArrayMap<String, String> answerType = new ArrayMap<>();
    static {
        answerType.put("1", "单选题");
        answerType.put("2", "多选题");
        answerType.put("3", "判断题");
    }
    /**
     * setNewData copies into this list, and getData returns this same list, so answers set by the
     * listeners are visible to callers.
     */
    private List<Question> mData = new ArrayList<>();
    private Context mCtx;
    private LayoutInflater mInflater;

    private Resources mRes;

    public QuestionnaireItemAdapter(Context ctx) {
        mCtx = ctx;
        mInflater = LayoutInflater.from(mCtx);
        mRes = mCtx.getResources();
    }

    @NonNull
    @Override
    public QuestionnaireItemViewHolder
    onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_course_question_single, parent, false);
        return new QuestionnaireItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionnaireItemViewHolder holder, int position) {
        // Only the last row uses the second background drawable. Every other row uses the first.
        if (position == mData.size() - 1) {
            holder.itemView.setBackgroundResource(R.drawable.shape_answer_background_2);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.shape_answer_background_1);
        }
        // Padding is set after the background because setting a background drawable can replace
        // the view's padding with the drawable's own.
        int spacing = (int) mRes.getDimension(R.dimen.vertical_spacing);
        holder.itemView.setPadding(spacing, spacing, spacing, spacing);

        final Question entity = mData.get(position);
        holder.mType.setText(answerType.get(entity.getType()));
        // The score label is hidden, but its text is still filled in.
        holder.mPoint.setVisibility(View.GONE);
        holder.mPoint.setText("(0分)");
        holder.mTitle.setText(entity.getTitle());

        final List<String> answers = entity.getOption();
        // One LayoutParams object is shared by every answer control in this row, giving each the
        // same full width and top margin.
        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) mRes.getDimension(R.dimen.answer_spacing);
        switch (entity.getType()) { // 题目类型，单选：1，多选：2，判断：3
            case "1": {
                // Holders are reused across questions, so answer views left by an earlier bind are
                // removed first. Every branch, including default, does this.
                holder.mAnswers.removeAllViews();
                RadioGroup rg = (RadioGroup) mInflater.inflate(R.layout.item_course_answer_container, null,
                        false);
                holder.mAnswers.addView(rg);
                // Option i gets letter alphabet[i] and id ids[i]. For example, the third option
                // reads "C、" plus its text and has id ids[2].
                for (int i = 0; i < answers.size(); i++) {
                    RadioButton rb = (RadioButton) mInflater.inflate(R.layout.item_course_question_answer,
                            null, false);
                    rb.setText(alphabet[i] + "、" + answers.get(i));
                    rb.setId(ids[i]);
                    rg.addView(rb, -1, lp);
                    rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            // Maps the checked id back to its index in ids. An id not found there,
                            // such as the -1 a cleared group reports, stores an empty list.
                            int pos = Arrays.binarySearch(ids, checkedId);
                            List<String> selected;
                            if (pos >= 0) {
                                selected = new ArrayList<>();
                                selected.add(alphabet[pos]);
                                entity.setSelectedAnswer(selected);
                            } else {
                                selected = new ArrayList<>();
                                entity.setSelectedAnswer(selected);
                            }
                        }
                    });
                }
                // 恢复已选答案
                List<String> selectedAnswers = entity.getSelectedAnswer();
                // The listener is already attached, so rg.check fires it and rewrites the
                // selection with a new one-item list holding the same letter. For example, stored
                // ["C"] gives index 2, ids[2] is checked, and ["C"] is stored again.
                if (selectedAnswers != null && selectedAnswers.size() > 0) {
                    // A stored value that is not one of the letters gives -1, and the row shows
                    // nothing checked.
                    int index = Arrays.asList(alphabet).indexOf(selectedAnswers.get(0));
                    if(index >= 0){
                        rg.check(ids[index]);	// 选中一个答案
                    }else {
                        rg.clearCheck();
                    }
                } else {
                    rg.clearCheck();
                }
                break;
            }
            case "2": {
                holder.mAnswers.removeAllViews();
                RadioGroup rg = (RadioGroup) mInflater.inflate(R.layout.item_course_answer_container, null,
                        false);
                holder.mAnswers.addView(rg);
                for (int i = 0; i < answers.size(); i++) {
                    CheckBox cb =
                            (CheckBox) mInflater.inflate(R.layout.item_course_question_answer_check_box,
                                    null, false);
                    cb.setText(alphabet[i] + ", " + answers.get(i));
                    // The tag carries the option letter so the listener knows which option
                    // changed.
                    cb.setTag(alphabet[i]);
                    // The checked state is restored before the listener is attached, so restoring
                    // does not change the stored answers.
                    List<String> keys = entity.getSelectedAnswer();
                    if (keys != null && keys.size() > 0) {
                        if (keys.indexOf(alphabet[i]) >= 0) {
                            cb.setChecked(true);
                        } else {
                            cb.setChecked(false);
                        }
                    } else {
                        cb.setChecked(false);
                    }
                    rg.addView(cb, -1, lp);
                    cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Checking appends the letter to the stored list, creating the list if
                            // there is none. Unchecking removes the letter in place. For example,
                            // stored [A] becomes [A, C] after checking C, then [C] after
                            // unchecking A.
                            List<String> selected = entity.getSelectedAnswer();
                            String value = (String)buttonView.getTag();
                            if (isChecked){
                                if (selected == null) {
                                    selected = new ArrayList<>();
                                    selected.add(value);
                                } else {
                                    selected.add(value);
                                }
                                entity.setSelectedAnswer(selected);
                            }else {
                                if (selected != null) {
                                    selected.remove(value);
                                } else {
                                    // Reports a caught exception to Bugly, saying the answer list
                                    // was not initialized when a multi-choice option was
                                    // unchecked, instead of throwing.
                                    CrashReport.postCatchedException(new Exception("问卷适配器--多选，选项uncheck时答案列表未初始化"));
                                }
                            }
                        }
                    });
                }
                break;
            }
            case "3": {
                holder.mAnswers.removeAllViews();
                RadioGroup rg = (RadioGroup) mInflater.inflate(R.layout.item_course_answer_container, null,
                        false);
                holder.mAnswers.addView(rg);

                // True/false rows always have exactly two buttons, ids[0] labelled correct and
                // ids[1] labelled wrong. The answer is stored as "T" or "F", not as a letter.
                RadioButton rb1 = (RadioButton) mInflater.inflate(R.layout.item_course_question_answer, null, false);
                rb1.setText("正确");
                rb1.setId(ids[0]);

                RadioButton rb2 = (RadioButton) mInflater.inflate(R.layout.item_course_question_answer, null, false);
                rb2.setText("错误");
                rb2.setId(ids[1]);

                rg.addView(rb1, -1, lp);
                rg.addView(rb2, -1, lp);
                // The selection is restored before the listener is attached below, so restoring
                // does not write back to the Question.
                List<String> selectedAnswers = entity.getSelectedAnswer();
                if (selectedAnswers != null && selectedAnswers.size() > 0) {
                    if ("T".equals(selectedAnswers.get(0))){
                        rg.check(ids[0]);
                    }else if ("F".equals(selectedAnswers.get(0))){
                        rg.check(ids[1]);
                    }else {
                        rg.clearCheck();
                    }
                }else {
                    rg.clearCheck();
                }
                // Each change replaces the stored answer with a new list: ["T"] for ids[0], ["F"]
                // for ids[1], or an empty list for any other id.
                rg.setOnCheckedChangeListener((group, checkedId) -> {
                    List<String> selected = new ArrayList<>();
                    if (checkedId == ids[0]){
                        selected.add("T");
                    }else if (checkedId == ids[1]){
                        selected.add("F");
                    }else {
                        selected.clear();
                    }
                    entity.setSelectedAnswer(selected);
                });
                break;
            }
            default : {
                // Unknown type codes show no answer controls.
                holder.mAnswers.removeAllViews();
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces the contents and redraws every row. Passing null fails in addAll.
     */
    public void setNewData(List<Question> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, with the answers selected so far.
     */
    public List<Question> getData(){
        return mData;
    }

    static class QuestionnaireItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_question_type)
        TextView mType;
        @BindView(R.id.item_question_point)
        TextView mPoint;
        @BindView(R.id.item_question_title) TextView mTitle;
        @BindView(R.id.item_question_answers) LinearLayout mAnswers;

        public QuestionnaireItemViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from the item layout.
            ButterKnife.bind(this, itemView);
        }
    }

}
