/*
 * Joins the likers' names into one text, "♥ " followed by names separated by "、". Each name
 * becomes a link that reports its index in the list.
 */
package com.galtebex.luzhou.circle.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.galtebex.luzhou.circle.bean.FavortItem;

import java.util.List;

/**
 * The members who liked a moment, by name, each name a link reporting its index.
 */
public class PraiseListView extends TextView {
    private OnItemClickListener listener;

    public PraiseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without LinkMovementMethod, the spans would not receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setDatas(List<FavortItem> likes) {
        // An empty list leaves only the heart.
        SpannableStringBuilder text = new SpannableStringBuilder("♥ ");
        for (int i = 0; i < likes.size(); i++) {
            if (i > 0) text.append("、");
            // Span offsets: for names A and B the text is "♥ A、B". A covers characters 2 to 3 and
            // B covers 4 to 5, so a tap on B reports 1.
            int start = text.length();
            text.append(name(likes.get(i)));
            final int position = i;
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) listener.onClick(position);
                }
            }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
    }

    private static String name(FavortItem like) {
        // A like without partyMember adds an empty name. Its span then covers nothing and cannot
        // be tapped, but the indices of later names stay aligned.
        return like.getPartyMember() != null ? like.getPartyMember().getRealName() : "";
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
