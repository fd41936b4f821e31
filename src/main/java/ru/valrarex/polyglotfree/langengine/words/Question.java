/*
 * Wraps a dictionary entry as a question word; Word's constructor does all setup, and getType
 * reports Dictionary's TYPE_QUESTION constant.
 */
package ru.valrarex.polyglotfree.langengine.words;

import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.dictionaries.DictionaryWord;

public class Question extends Word {

    public Question(Dictionary dicLink, DictionaryWord wordLink) {
        super(dicLink, wordLink);
    }


    @Override
    public int getType() {
        return Dictionary.TYPE_QUESTION;
    }

}
