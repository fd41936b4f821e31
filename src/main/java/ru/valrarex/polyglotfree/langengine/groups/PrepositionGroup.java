/*
 * Builds a three-option quiz for a preposition: the correct preposition plus two other random
 * prepositions from the same dictionary, with the correct one placed at a random slot of the
 * inherited wordsList. The correct word copies the input word's English state, while the
 * distractors keep the default state 0 set by Word's constructor.
 */
package ru.valrarex.polyglotfree.langengine.groups;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.dictionaries.DictionaryWord;
import ru.valrarex.polyglotfree.langengine.words.Preposition;
import ru.valrarex.polyglotfree.langengine.words.Word;

public class PrepositionGroup extends BaseGroup {

    @Override
    public void generateGroup(Word correct) {
        wordsList.clear();

        // Assumes the word with id N sits at dictionary index N-1; for example, id 5 reads index
        // 4.
        int correctIdx = correct.getId() - 1;

        Dictionary dic = correct.getDictionary();
        int state = correct.getEngState();
        correctWord = new Preposition(dic, dic.getByIndx(correctIdx));
        correctWord.setEngState(state);

        ArrayList<DictionaryWord> dicList = dic.getItems();
        ArrayList<Word> words = new ArrayList<>();
        for (DictionaryWord word: dicList) {
            Preposition prep = new Preposition(dic, word);
            if (correctWord.getId() == prep.getId())
                continue;
            words.add(prep);

        }

        Collections.shuffle(words);

        // At least three prepositions besides the correct one must exist, or get throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < 3; i++) {
            wordsList.add(words.get(i));
        }

        Random rnd = new Random();
        int idx = rnd.nextInt(3);

        wordsList.remove(idx);
        wordsList.add(idx, correctWord);

    }

    @Override
    public int getType() {
        return Dictionary.TYPE_PREPOSITION;
    }
}
