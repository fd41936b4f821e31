/*
 * Wraps a dictionary entry as a numeral; Word's constructor does all setup, and getType reports
 * Dictionary's TYPE_NUMERAL constant.
 */
package ru.valrarex.polyglotfree.langengine.words;

import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.dictionaries.DictionaryWord;

public class Numeral extends Word{

    public Numeral(Dictionary dicLink, DictionaryWord wordLink) {
        super(dicLink, wordLink);
    }


    @Override
    public int getType() {
        return Dictionary.TYPE_NUMERAL;
    }

}
