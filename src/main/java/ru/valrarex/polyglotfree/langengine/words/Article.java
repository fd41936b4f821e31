/*
 * Wraps a dictionary entry as an article; Word's constructor does all setup, and getType reports
 * Dictionary's TYPE_ARTICLE constant.
 */
package ru.valrarex.polyglotfree.langengine.words;

import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.dictionaries.DictionaryWord;

public class Article extends Word {

    public Article(Dictionary dicLink, DictionaryWord wordLink) {
        super(dicLink, wordLink);
    }


    @Override
    public int getType() {
        return Dictionary.TYPE_ARTICLE;
    }

}
