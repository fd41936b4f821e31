/*
 * Builds the options for a verb as three forms of the input word's own dictionary entry, in fixed
 * order: STATE_NORMAL, STATE_3FACE and STATE_2FORM.
 */
package ru.valrarex.polyglotfree.langengine.groups;

import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.words.Verb;
import ru.valrarex.polyglotfree.langengine.words.Word;

public class VerbGroup extends BaseGroup {

    @Override
    public void generateGroup(Word correct) {
        wordsList.clear();

        // Id N maps to dictionary index N-1.
        int verbIdx = correct.getId() - 1;

        Dictionary dic = correct.getDictionary();
        // correctWord keeps the default state 0, equal to STATE_NORMAL, so it matches the first
        // option's form.
        correctWord = new Verb(dic, dic.getByIndx(verbIdx));

        Verb newVerb = new Verb(dic, dic.getByIndx(verbIdx));
        newVerb.setEngState(Verb.STATE_NORMAL);
        wordsList.add(newVerb);

        Verb newVerb1 = new Verb(dic, dic.getByIndx(verbIdx));
        newVerb1.setEngState(Verb.STATE_3FACE);
        wordsList.add(newVerb1);

        Verb newVerb2 = new Verb(dic, dic.getByIndx(verbIdx));
        newVerb2.setEngState(Verb.STATE_2FORM);
        wordsList.add(newVerb2);

    }

    @Override
    public int getType() {
        return Dictionary.TYPE_VERB;
    }
}
