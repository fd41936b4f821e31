/*
 * Builds a three-option quiz for a question word: two shuffled distractors from the same
 * dictionary plus the correct word inserted at a random slot. No English state is copied, so every
 * option, the correct one included, stays at the default state 0.
 */
package ru.valrarex.polyglotfree.langengine.groups;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.dictionaries.DictionaryWord;
import ru.valrarex.polyglotfree.langengine.words.Question;
import ru.valrarex.polyglotfree.langengine.words.Word;

public class QuestionGroup extends BaseGroup {

    @Override
    public void generateGroup(Word correct) {
        wordsList.clear();

        // Id N is read from dictionary index N-1.
        int correctIdx = correct.getId() - 1;

        Dictionary dic = correct.getDictionary();
        correctWord = new Question(dic, dic.getByIndx(correctIdx));

        ArrayList<DictionaryWord> dicList = dic.getItems();
        ArrayList<Word> words = new ArrayList<>();
        for (DictionaryWord word: dicList) {
            Question quest = new Question(dic, word);
            if (correctWord.getId() == quest.getId())
               continue;
            words.add(quest);

        }

        Collections.shuffle(words);

        // At least three other entries must exist, otherwise get throws IndexOutOfBoundsException.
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
        return Dictionary.TYPE_QUESTION;
    }
}
