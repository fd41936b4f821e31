/*
 * Wraps a dictionary entry as a pronoun reporting TYPE_PRONOUN; STATE_NORMAL is 0, the same
 * English state Word's constructor sets.
 */
package ru.valrarex.polyglotfree.langengine.words;

import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.dictionaries.DictionaryWord;

public class Pronoun extends Word {

    public static final int STATE_NORMAL = 0;

    public Pronoun(Dictionary dicLink, DictionaryWord wordLink) {
        super(dicLink, wordLink);
    }

    @Override
    public int getType() {
        return Dictionary.TYPE_PRONOUN;
    }

}
