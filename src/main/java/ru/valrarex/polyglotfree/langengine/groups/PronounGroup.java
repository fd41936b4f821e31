/*
 * Builds a four-option quiz for a pronoun: three shuffled distractors from the same dictionary
 * plus the correct pronoun at a random slot. Every candidate, the correct one included, gets the
 * input word's English state, so all options show the same form.
 */
package ru.valrarex.polyglotfree.langengine.groups;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.dictionaries.DictionaryWord;
import ru.valrarex.polyglotfree.langengine.words.Pronoun;
import ru.valrarex.polyglotfree.langengine.words.Word;

public class PronounGroup extends BaseGroup {

    @Override
    public void generateGroup(Word correct) {
        wordsList.clear();

        int correctIdx = correct.getId() - 1;

        Dictionary dic = correct.getDictionary();
        int state = correct.getEngState();
        correctWord = new Pronoun(dic, dic.getByIndx(correctIdx));
        correctWord.setEngState(state);

        ArrayList<DictionaryWord> dicList = dic.getItems();
        ArrayList<Word> words = new ArrayList<>();
        for (DictionaryWord word: dicList) {
            Pronoun pronoun = new Pronoun(dic, word);
            pronoun.setEngState(state);
            if (correctWord.getId() == pronoun.getId())
               continue;
            words.add(pronoun);

        }

        // Drops the third remaining candidate before shuffling, so it is never offered. That is
        // dictionary index 2, or index 3 when the correct pronoun sits at index 0, 1 or 2.
        words.remove(2);

        Collections.shuffle(words);

        // Needs at least six pronouns in the dictionary: five others minus the removed one leaves
        // the four drawn here.
        for (int i = 0; i < 4; i++) {
            wordsList.add(words.get(i));
        }

        Random rnd = new Random();
        int idx = rnd.nextInt(4);

        wordsList.remove(idx);
        wordsList.add(idx, correctWord);

    }

    @Override
    public int getType() {
        return Dictionary.TYPE_PRONOUN;
    }
}
