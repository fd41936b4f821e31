/*
 * Wraps a dictionary entry as TYPE_VERB and computes which Russian and English meaning index a
 * sentence needs from time, form and pronoun numbers. The STATE constants are English indices read
 * through printEng.
 */
package ru.valrarex.polyglotfree.langengine.words;

import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.dictionaries.DictionaryWord;

public class Verb extends Word {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_3FACE = 1;
    public static final int STATE_2FORM = 2;

    public Verb(Dictionary dicLink, DictionaryWord wordLink) {
        super(dicLink, wordLink);
    }

    @Override
    public int getType() {
        return Dictionary.TYPE_VERB;
    }


    /**
     * For example, time 1 and pronoun 3 give 7 + 2 + 3 - 1 = 11.
     */
    public void defineRusState(int time, int pronounId) {
        rusState = time * 7 + 2 + pronounId - 1;
    }

    /**
     * Switches to Russian index 1 only when that meaning is not "*"; otherwise the current
     * rusState stays.
     */
    public void setRusPerfectState() {
        if (!wordLink.rusMeans.get(1).equals("*"))
            rusState = 1;
    }

    /**
     * For example, time 2 gives Russian index 25.
     */
    public void defineReflexive(int time) {
        rusState = time + 23;
    }

    /**
     * Any form other than 0 keeps STATE_NORMAL. Otherwise time 1 with pronoun 5 or 6 gives
     * STATE_3FACE, and time 0 gives STATE_2FORM.
     */
    public void defineEngState(int time, int form, int pronounId) {

        // Resetting first means that time 2 with form 0 also ends at STATE_NORMAL instead of
        // keeping an earlier state.
        engState = STATE_NORMAL;
        if (form != 0)
            return;

        if (time == 1 && (pronounId == 5 || pronounId == 6))
            engState = STATE_3FACE;
        else if (time == 0)
            engState = STATE_2FORM;

    }

}
