/*
 * Hands the PartyQuestionPaper from the questionnaire broadcast to a listener, but only when the
 * paper is present.
 */
package com.galtebex.luzhou.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galtebex.luzhou.entity.questionaire.PartyQuestionPaper;

public class QuestionnaireChangedReceiver extends BroadcastReceiver {

    private OnQuestionnaireChangedListener listener;

    public QuestionnaireChangedReceiver(OnQuestionnaireChangedListener l){
        listener = l;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null)return;

        if (CustomIntent.ACTION_QUESTIONNAIRE.equals(intent.getAction())){
            PartyQuestionPaper paper = intent.getParcelableExtra("key_questionnaire");
            // Unlike most receivers here, a broadcast lacking the extra is swallowed, so listeners
            // never see null and a bare broadcast triggers no refresh.
            if(paper != null)
            listener.onQuestionnaireChanged(paper);
        }
    }

    public interface OnQuestionnaireChangedListener {
        void onQuestionnaireChanged(PartyQuestionPaper paper);
    }
}
