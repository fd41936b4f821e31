/*
 * Marks a dictionary entry as a special verb: construction is inherited from Word, and getType
 * returns Dictionary's TYPE_SPECIALVERB constant.
 */
package ru.valrarex.polyglotfree.langengine.words;

import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.dictionaries.DictionaryWord;

public class SpecialVerb extends Word {

    public SpecialVerb(Dictionary dicLink, DictionaryWord wordLink) {
        super(dicLink, wordLink);
    }


    @Override
    public int getType() {
        return Dictionary.TYPE_SPECIALVERB;
    }

}
