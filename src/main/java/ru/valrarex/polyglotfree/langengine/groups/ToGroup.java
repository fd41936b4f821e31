/*
 * Builds a one-option group in which both the correct word and the single option are separate
 * objects over dictionary index 0, whatever the input word's id.
 */
package ru.valrarex.polyglotfree.langengine.groups;

import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.words.To;
import ru.valrarex.polyglotfree.langengine.words.Word;

public class ToGroup extends BaseGroup {

    @Override
    public void generateGroup(Word correct) {
        wordsList.clear();


        Dictionary dic = correct.getDictionary();
        correctWord = new To(dic, dic.getByIndx(0));

        To newTo = new To(dic, dic.getByIndx(0));
        wordsList.add(newTo);

    }

    @Override
    public int getType() {
        return Dictionary.TYPE_TO;
    }
}
