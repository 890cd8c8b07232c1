/*
 * Opens the 电子贺卡 list from the 互动交流 tab as the secretary and checks that the two seeded cards are
 * listed newest first, each with its own artwork. A card row opens an envelope screen; clicking
 * the envelope opens either the birthday card or the party-birthday card, and the tests check the
 * greeting text built from the member's data. Expected dates come from epoch milliseconds run
 * through the app's own formatters, and the age and anniversary year come from the current clock,
 * so the tests do not depend on the day they run.
 */
package com.galtebex.luzhou.activity;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.fragment.CommunicationFragmentTest;
import com.galtebex.luzhou.util.ActivityUtil;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 电子贺卡 of the 互动交流 tab: the member's cards, newest first; a card's envelope opens the birthday
 * or the party-birthday card, written for the member. zhangwei (born 1990, joined 2010) has a
 * birthday card of 2026-01-01 and a party-birthday card of 2025-07-01.
 */
public class EGreetingCardActivityTest extends AppTest {

    private static EGreetingEnvelopeActivity envelope(EGreetingCardActivity cards, String date) {
        // The row is found by its formatted date, scrolled into view, and its click starts the
        // envelope screen.
        listedRow(cards, R.id.item_egreeting_time, date).performClick();
        return (EGreetingEnvelopeActivity) follow(cards);
    }

    private static int art(ImageView image) {
        // Robolectric records which resource a drawable was created from, so the tests can compare
        // that id with the mipmap they expect.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aMemberOpensTheBirthdayCard() {
        EGreetingCardActivity cards = (EGreetingCardActivity) CommunicationFragmentTest.entry("zhangwei", "电子贺卡");
        String birthday = ActivityUtil.sdf.format(new Date(1767258000000L));
        // Both cards have to be loaded before their order can be checked.
        idleUntil(() -> listedTitles(cards, R.id.item_egreeting_time).size() == 2);
        // The birthday card is the newer one, so it is listed first.
        assertEquals(Arrays.asList(birthday, ActivityUtil.sdf.format(new Date(1751360400000L))),
                listedTitles(cards, R.id.item_egreeting_time));
        assertEquals(R.mipmap.item_egreeting_birthday,
                art(listedRow(cards, R.id.item_egreeting_time, birthday).findViewById(R.id.item_egreeting_image)));

        EGreetingEnvelopeActivity envelope = envelope(cards, birthday);
        assertEquals(R.mipmap.envelope_birthday, art(envelope.findViewById(R.id.envelope)));
        envelope.findViewById(R.id.envelope).performClick();
        EGreetingCardBirthDayDisplayActivity card = (EGreetingCardBirthDayDisplayActivity) follow(envelope);
        Calendar born = Calendar.getInstance();
        born.setTime(new Date(631152000000L));
        // The age is the current year minus the birth year, whether or not this year's birthday
        // has passed yet.
        String age = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - born.get(Calendar.YEAR));
        TextView text = card.findViewById(R.id.greeting_text);
        assertTrue(text.getText().toString(), text.getText().toString().startsWith(
                "亲爱的张伟同志：\n\n今天是您" + age + "岁的生日。第一党支部全体党员祝您生日快乐"));
        // The greeting is drawn in a custom font, not the default one.
        assertNotEquals(Typeface.DEFAULT, text.getTypeface());
    }

    @Test
    public void theOtherCardIsThePartyBirthdayCard() {
        EGreetingCardActivity cards = (EGreetingCardActivity) CommunicationFragmentTest.entry("zhangwei", "电子贺卡");
        String date = ActivityUtil.sdf.format(new Date(1751360400000L));
        idleUntil(() -> listedTitles(cards, R.id.item_egreeting_time).contains(date));
        EGreetingEnvelopeActivity envelope = envelope(cards, date);
        assertEquals(R.mipmap.envelope_party_birthday, art(envelope.findViewById(R.id.envelope)));
        envelope.findViewById(R.id.envelope).performClick();
        EGreetingPartyBirthdayDisplayActivity card = (EGreetingPartyBirthdayDisplayActivity) follow(envelope);
        String joined = ActivityUtil.sdf9.format(new Date(1262304000000L));
        // The card's first text is the greeting, which starts with the join date formatted by
        // sdf9.
        assertTrue(texts(card).get(0), texts(card).get(0).startsWith("亲爱的同志：\n\n" + joined + "，您在党旗下庄严宣誓"));
        assertTrue(texts(card).get(0).contains("第一党支部祝您政治生日快乐"));
        // The second text is this year's anniversary: the current year followed by the sdf9 join
        // date without its first four characters, which assumes that pattern begins with a
        // four-digit year.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + joined.substring(4), texts(card).get(1));
    }
}
