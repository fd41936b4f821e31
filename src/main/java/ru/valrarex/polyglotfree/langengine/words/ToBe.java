/*
 * Wraps a dictionary entry as TYPE_TOBE and turns mean, time and pronoun numbers into the state
 * indices that printRus and printEng read. MEAN_1 and MEAN_2 are the values passed as mean.
 */
package ru.valrarex.polyglotfree.langengine.words;

import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.dictionaries.DictionaryWord;

public class ToBe extends Word {

    public static final int MEAN_1 = 0;
    public static final int MEAN_2 = 1;

    public ToBe(Dictionary dicLink, DictionaryWord wordLink) {
        super(dicLink, wordLink);
    }


    @Override
    public int getType() {
        return Dictionary.TYPE_TOBE;
    }


    /**
     * Packs the three inputs into one Russian index; for example, mean 1, time 2 and pronoun 3
     * give 22 + 14 + 3 = 39.
     */
    public void defineRusState(int mean, int time, int pronounId) {
        rusState = mean * 22 + time * 7 + pronounId;
    }

    /**
     * Yields English states 0 to 5, the range ToBeGroup offers. A time outside 0 to 2 leaves
     * engState unchanged.
     */
    public void defineEngState(int mean, int time, int pronounId) {

        if (time == 2)
            engState = 0;
        else if (time == 1) {
            if (pronounId == 1)
                engState = 1;
            else if (pronounId == 5 || pronounId == 6)
                engState = 2;
            else
                engState = 3;
        }
        else if (time == 0) {
            if (pronounId == 1 || pronounId == 5 || pronounId == 6)
                engState = 4;
            else
                engState = 5;
        }

    }

}
