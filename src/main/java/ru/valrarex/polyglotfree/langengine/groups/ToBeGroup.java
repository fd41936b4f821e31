/*
 * Builds a four-option quiz from the single dictionary entry at index 0, where the options differ
 * only in English state, 0 to 5. The correct option takes the input word's state, and the other
 * three are drawn from the remaining states.
 */
package ru.valrarex.polyglotfree.langengine.groups;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.words.ToBe;
import ru.valrarex.polyglotfree.langengine.words.Word;

public class ToBeGroup extends BaseGroup {

    @Override
    public void generateGroup(Word correct) {
        wordsList.clear();


        Dictionary dic = correct.getDictionary();
        int state = correct.getEngState();
        correctWord = new ToBe(dic, dic.getByIndx(0));
        correctWord.setEngState(state);

        ArrayList<Word> words = new ArrayList<>();
        // For example, input state 3 yields candidates with states 0, 1, 2, 4 and 5, of which four
        // survive the shuffle before one is replaced.
        for (int i=0; i < 6; i++) {
            if (state == i)
                continue;

            ToBe newToBe = new ToBe(dic, dic.getByIndx(0));
            newToBe.setEngState(i);
            words.add(newToBe);
        }

        Collections.shuffle(words);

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
        return Dictionary.TYPE_TOBE;
    }
}
