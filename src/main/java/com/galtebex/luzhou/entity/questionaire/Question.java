/*
 * Carries one question's title, type code, option texts and the member's chosen letters, and lets
 * the whole question cross Android components as a Parcel. writeToParcel and the Parcel
 * constructor handle the four fields in the same order, and CREATOR is the entry point the
 * platform uses to rebuild instances.
 */
package com.galtebex.luzhou.entity.questionaire;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One question of a questionnaire. type: "1" single choice, "2" multiple choice, "3" true/false.
 * selectedAnswer holds the letters the member picked (client side only).
 */
public class Question implements Parcelable {
    private String title;
    private String type;
    private List<String> option;
    private List<String> selectedAnswer;

    /**
     * Leaves every field null; both lists stay null until they are set.
     */
    public Question() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getOption() {
        return option;
    }

    public void setOption(List<String> option) {
        this.option = option;
    }

    public List<String> getSelectedAnswer() {
        return selectedAnswer;
    }

    public void setSelectedAnswer(List<String> selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.type);
        // A null list survives the round trip, because writeStringList marks it and
        // createStringArrayList returns null for it.
        dest.writeStringList(this.option);
        dest.writeStringList(this.selectedAnswer);
    }

    protected Question(Parcel in) {
        // Reads must follow the write order above exactly; swapping title and type would silently
        // exchange their values, since both are strings.
        this.title = in.readString();
        this.type = in.readString();
        this.option = in.createStringArrayList();
        this.selectedAnswer = in.createStringArrayList();
    }

    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel source) {
            return new Question(source);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };
}
