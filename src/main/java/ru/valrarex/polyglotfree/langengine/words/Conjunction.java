/*
 * Marks a dictionary entry as a conjunction: construction is inherited from Word, and getType
 * returns Dictionary's TYPE_CONJUNCTION constant.
 */
package ru.valrarex.polyglotfree.langengine.words;

import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.dictionaries.DictionaryWord;

public class Conjunction extends Word {

    public Conjunction(Dictionary dicLink, DictionaryWord wordLink) {
        super(dicLink, wordLink);
    }


    @Override
    public int getType() {
        return Dictionary.TYPE_CONJUNCTION;
    }

}
