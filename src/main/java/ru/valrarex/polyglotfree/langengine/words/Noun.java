/*
 * Wraps a dictionary entry as a noun; Word's constructor does all setup, and getType reports
 * Dictionary's TYPE_NOUN constant.
 */
package ru.valrarex.polyglotfree.langengine.words;

import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.dictionaries.DictionaryWord;

public class Noun extends Word {

    public Noun(Dictionary dicLink, DictionaryWord wordLink) {
        super(dicLink, wordLink);
    }


    @Override
    public int getType() {
        return Dictionary.TYPE_NOUN;
    }

}
