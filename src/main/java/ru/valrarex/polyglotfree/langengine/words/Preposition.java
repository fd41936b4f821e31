/*
 * Marks a dictionary entry as a preposition: construction is inherited from Word, and getType
 * returns Dictionary's TYPE_PREPOSITION constant.
 */
package ru.valrarex.polyglotfree.langengine.words;

import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.dictionaries.DictionaryWord;

public class Preposition extends Word {

    public Preposition(Dictionary dicLink, DictionaryWord wordLink) {
        super(dicLink, wordLink);
    }


    @Override
    public int getType() {
        return Dictionary.TYPE_PREPOSITION;
    }

}
