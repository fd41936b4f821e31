/*
 * Wraps a dictionary entry whose getType reports Dictionary's TYPE_TO constant; all other state
 * and behaviour come from Word unchanged.
 */
package ru.valrarex.polyglotfree.langengine.words;

import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.dictionaries.DictionaryWord;

public class To extends Word {

    public To(Dictionary dicLink, DictionaryWord wordLink) {
        super(dicLink, wordLink);
    }


    @Override
    public int getType() {
        return Dictionary.TYPE_TO;
    }

}
