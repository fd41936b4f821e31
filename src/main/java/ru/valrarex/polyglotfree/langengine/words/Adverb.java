/*
 * Wraps a dictionary entry as an adverb; Word's constructor does all setup, and getType reports
 * Dictionary's TYPE_ADVERB constant.
 */
package ru.valrarex.polyglotfree.langengine.words;

import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.dictionaries.DictionaryWord;

public class Adverb extends Word {

    public Adverb(Dictionary dicLink, DictionaryWord wordLink) {
        super(dicLink, wordLink);
    }


    @Override
    public int getType() {
        return Dictionary.TYPE_ADVERB;
    }

}
