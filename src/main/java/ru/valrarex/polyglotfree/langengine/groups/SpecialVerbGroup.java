/*
 * Builds the options for a special verb from the first four dictionary entries, in fixed order and
 * unshuffled. The correct word is built separately from the input word's id.
 */
package ru.valrarex.polyglotfree.langengine.groups;

import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.words.SpecialVerb;
import ru.valrarex.polyglotfree.langengine.words.Word;

public class SpecialVerbGroup extends BaseGroup {

    @Override
    public void generateGroup(Word correct) {
        wordsList.clear();

        int correctIdx = correct.getId() - 1;

        Dictionary dic = correct.getDictionary();
        // correctWord is a separate object from the list entries and keeps English state 0, since
        // the input word's state is not copied.
        correctWord = new SpecialVerb(dic, dic.getByIndx(correctIdx));

        SpecialVerb specVerb = new SpecialVerb(dic, dic.getByIndx(0));
        wordsList.add(specVerb);

        SpecialVerb specVerb1 = new SpecialVerb(dic, dic.getByIndx(1));
        wordsList.add(specVerb1);

        SpecialVerb specVerb2 = new SpecialVerb(dic, dic.getByIndx(2));
        wordsList.add(specVerb2);

        SpecialVerb specVerb3 = new SpecialVerb(dic, dic.getByIndx(3));
        wordsList.add(specVerb3);

    }

    @Override
    public int getType() {
        return Dictionary.TYPE_SPECIALVERB;
    }
}
