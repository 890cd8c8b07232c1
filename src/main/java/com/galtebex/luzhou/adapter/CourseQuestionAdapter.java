/*
 * Shows a list of exam questions, one row per question, and writes each answer the user picks back
 * into that question's object, so answers survive scrolling and can be read through getData. On
 * every bind, onBindViewHolder throws away the old answer controls and builds new ones from the
 * question type id. Type "1" gets single-choice radio buttons, "2" gets multi-choice check boxes
 * and "3" gets a true/false radio pair. Choice answers are stored as letters A to K and true/false
 * answers as "T" or "F". The stored answer then restores the checked state when a row is shown
 * again. Letters and button ids come from two parallel eleven-entry arrays, so a choice question
 * can have at most eleven options.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.bugly.crashreport.CrashReport;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.entity.course.exam.ExamQuestionArr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CourseQuestionAdapter extends RecyclerView.Adapter<CourseQuestionAdapter.CourseQuestionViewHolder> {
    /**
     * The option letter for each index. Index i here pairs with ids[i], and the letter is the
     * value stored as the answer.
     */
    private static final String[] alphabet = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K"};
    /**
     * The adapter owns this list. setNewData copies into it, and getData hands out this same list,
     * whose items carry the selected answers.
     */
    private List<ExamQuestionArr> mData = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mCtx;
    private Resources mRes;

    public CourseQuestionAdapter(Context ctx) {
        mCtx = ctx;
        mInflater = LayoutInflater.from(mCtx);
        mRes = mCtx.getResources();
    }

    @Override
    @NonNull
    public CourseQuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_course_question_single, parent, false);
        return new CourseQuestionViewHolder(view);
    }

    /**
     * Maps a question type id to the label shown in mType. An id not in the map gives null from
     * get.
     */
    private static final ArrayMap<String, String> answerType = new ArrayMap<>();

    static {
        answerType.put("1", "单选题");
        answerType.put("2", "多选题");
        answerType.put("3", "判断题");
    }

    /**
     * View ids given to option buttons so that a RadioGroup check event can be mapped back to an
     * option index. Must keep the same order and length as alphabet.
     */
    private static int[] ids = {
            R.id.answer_radio_id_1, R.id.answer_radio_id_2, R.id.answer_radio_id_3, R.id.answer_radio_id_4,
            R.id.answer_radio_id_5, R.id.answer_radio_id_6, R.id.answer_radio_id_7, R.id.answer_radio_id_8,
            R.id.answer_radio_id_9, R.id.answer_radio_id_10, R.id.answer_radio_id_11
    };

    @Override
    public void onBindViewHolder(@NonNull CourseQuestionViewHolder holder, int position) {
        if (position == mData.size() - 1) {
            holder.itemView.setBackgroundResource(R.drawable.shape_answer_background_2);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.shape_answer_background_1);
        }
        // Padding is applied after the background because setBackgroundResource can replace the
        // view's padding with the drawable's own padding.
        int padding = (int) mRes.getDimension(R.dimen.vertical_spacing);
        holder.itemView.setPadding(padding, padding, padding, padding);
        ExamQuestionArr item = mData.get(position);
        holder.mType.setText(answerType.get(item.getQuestionTypeId()));
        holder.mPoint.setText("(" + item.getPoint() + "分)");
        holder.mTitle.setText(item.getName());
        List<String> options = item.getOptions();
        // One set of layout params with a top margin, shared by every option button added below.
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = (int) mRes.getDimension(R.dimen.answer_spacing);
        // Every branch starts with removeAllViews because a recycled holder still holds the
        // controls of the question it showed last.
        switch (item.getQuestionTypeId()) {
            case "1":
                // 单选题
                holder.mAnswers.removeAllViews();
                // A new RadioGroup on each bind ensures that at most one option button is checked
                // at a time.
                RadioGroup radioGroup1 = (RadioGroup) mInflater.inflate(R.layout.item_course_answer_container, null, false);
                holder.mAnswers.addView(radioGroup1);
                for (int i = 0; i < options.size(); i++) {
                    RadioButton radioButton = (RadioButton) mInflater.inflate(R.layout.item_course_question_answer, null, false);
                    radioButton.setText(alphabet[i] + "、" + options.get(i));
                    // Giving the button at index i the id ids[i] lets the listener recover the
                    // index. For example, checking the third option fires checkedId ids[2], the
                    // loop finds index 2, and the stored answer becomes ["C"].
                    radioButton.setId(ids[i]);
                    radioGroup1.addView(radioButton, RadioGroup.LayoutParams.MATCH_PARENT, layoutParams);
                    // 设置RadioGroup选中监听
                    radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            // 根据Id获取被选中索引
                            int index = -1;
                            for (int j = 0; j < ids.length; j++) {
                                if (ids[j] == checkedId) {
                                    index = j;
                                    break;
                                }
                            }
                            // 记录对应的选项字母
                            if (index >= 0) {
                                ArrayList<String> answerList = new ArrayList<>();
                                answerList.add(alphabet[index]);
                                item.setSelectedAnswer(answerList);
                            } else {
                                ArrayList<String> answerList = new ArrayList<>();
                                item.setSelectedAnswer(answerList);
                            }
                        }
                    });
                }
                // Restores the saved choice by turning its first letter back into an index and
                // checking that id. A missing or empty list, or a value not in alphabet, leaves
                // nothing checked.
                List<String> selectedAnswer = item.getSelectedAnswer();
                if (selectedAnswer != null && selectedAnswer.size() > 0) {
                    int index = Arrays.asList(alphabet).indexOf(selectedAnswer.get(0));
                    if (index >= 0) {
                        radioGroup1.check(ids[index]);
                    } else {
                        radioGroup1.clearCheck();
                    }
                } else {
                    radioGroup1.clearCheck();
                }
                break;
            case "2":
                // 多选题
                holder.mAnswers.removeAllViews();
                // The check boxes only use the RadioGroup as a container. RadioGroup enforces a
                // single selection only among RadioButton children, so several boxes can be
                // checked together.
                RadioGroup radioGroup2 = (RadioGroup) mInflater.inflate(R.layout.item_course_answer_container, null, false);
                holder.mAnswers.addView(radioGroup2);
                for (int i = 0; i < options.size(); i++) {
                    CheckBox checkBox = (CheckBox) mInflater.inflate(R.layout.item_course_question_answer_check_box, null, false);
                    checkBox.setText(alphabet[i] + ", " + options.get(i));
                    // The tag carries the option letter, so the listener can tell which option
                    // changed.
                    checkBox.setTag(alphabet[i]);
                    // Checked state is restored before the listener is attached, so restoring it
                    // does not alter the stored answer.
                    selectedAnswer = item.getSelectedAnswer();
                    if (selectedAnswer != null && selectedAnswer.size() > 0) {
                        if (selectedAnswer.indexOf(alphabet[i]) >= 0) {
                            checkBox.setChecked(true);
                        } else {
                            checkBox.setChecked(false);
                        }
                    } else {
                        checkBox.setChecked(false);
                    }
                    radioGroup2.addView(checkBox, RadioGroup.LayoutParams.MATCH_PARENT, layoutParams);
                    checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        // 获取答案列表
                        List<String> answerList = item.getSelectedAnswer();
                        String key = (String) buttonView.getTag();
                        if (isChecked) {
                            // 选中状态
                            if (answerList == null) {
                                answerList = new ArrayList<>();
                                answerList.add(key);
                            } else {
                                // Letters are appended in the order boxes are checked: checking C
                                // and then A gives [C, A]. When a list already exists it is
                                // changed in place.
                                answerList.add(key);
                            }
                            item.setSelectedAnswer(answerList);
                        } else {
                            // 去掉选中
                            if (answerList != null) {
                                // remove(Object) drops the matching letter from the list held by
                                // the item.
                                answerList.remove(key);
                            } else {
                                // An uncheck with no list is reported through CrashReport as a
                                // caught exception rather than crashing.
                                CrashReport.postCatchedException(new Exception("试题适配器--多选，选项uncheck时答案列表未初始化"));
                            }
                        }
                    });
                }
                break;
            case "3":
                // 判断题
                holder.mAnswers.removeAllViews();
                RadioGroup radioGroup3 = (RadioGroup) mInflater.inflate(R.layout.item_course_answer_container, null, false);
                holder.mAnswers.addView(radioGroup3);
                RadioButton btnT = (RadioButton) mInflater.inflate(R.layout.item_course_question_answer, null, false);
                btnT.setText("正确");
                // The true/false pair reuses the first two ids, but stores "T" or "F" instead of a
                // letter.
                btnT.setId(ids[0]);
                RadioButton btnF = (RadioButton) mInflater.inflate(R.layout.item_course_question_answer, null, false);
                btnF.setText("错误");
                btnF.setId(ids[1]);
                radioGroup3.addView(btnT, RadioGroup.LayoutParams.MATCH_PARENT, layoutParams);
                radioGroup3.addView(btnF, RadioGroup.LayoutParams.MATCH_PARENT, layoutParams);
                // This restore runs before a listener is set, so checking here does not write
                // anything. Any stored value other than "T" or "F" leaves the pair cleared.
                selectedAnswer = item.getSelectedAnswer();
                if (selectedAnswer != null && selectedAnswer.size() > 0) {
                    if ("T".equals(selectedAnswer.get(0))) {
                        radioGroup3.check(ids[0]);
                    } else if ("F".equals(selectedAnswer.get(0))) {
                        radioGroup3.check(ids[1]);
                    } else {
                        radioGroup3.clearCheck();
                    }
                } else {
                    radioGroup3.clearCheck();
                }
                // Each change replaces the stored answer with a new list: ["T"], ["F"], or an
                // empty list when the group is cleared.
                radioGroup3.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
                    List<String> answerList = new ArrayList<>();
                    if (checkedId == ids[0]) {
                        answerList.add("T");
                    } else if (checkedId == ids[1]) {
                        answerList.add("F");
                    } else {
                        answerList.clear();
                    }
                    item.setSelectedAnswer(answerList);
                });
                break;
            // An unknown type id shows only the question text, with no answer controls.
            default:
                holder.mAnswers.removeAllViews();
                break;
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces the contents in place, so a list obtained earlier from getData sees the new items.
     * A null argument makes addAll throw.
     */
    public void setNewData(List<ExamQuestionArr> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy. Its items hold the answers chosen so far.
     */
    public List<ExamQuestionArr> getData() {
        return mData;
    }

    static class CourseQuestionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_question_type)
        TextView mType;
        @BindView(R.id.item_question_point)
        TextView mPoint;
        @BindView(R.id.item_question_title)
        TextView mTitle;
        @BindView(R.id.item_question_answers)
        LinearLayout mAnswers;

        public CourseQuestionViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView by the ids given in the @BindView
            // annotations.
            ButterKnife.bind(this, itemView);
        }
    }
}
