/*
 * Builds a noun answer group of three words: the correct noun and two shuffled others from its
 * dictionary, all given the English state of the passed word.
 */
package ru.valrarex.polyglotfree.langengine.groups;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.dictionaries.DictionaryWord;
import ru.valrarex.polyglotfree.langengine.words.Noun;
import ru.valrarex.polyglotfree.langengine.words.Word;

public class NounGroup extends BaseGroup {

    /**
     * генерация группы
     * @param correct правильное слово
     */
    public  void generateGroup(Word correct){
        wordsList.clear();
        int correctIdx=correct.getId()-1;
        Dictionary dic=correct.getDictionary();
        int state=correct.getEngState();
        correctWord=new Noun(dic, dic.getByIndx(correctIdx));
        correctWord.setEngState(state);

        ArrayList<DictionaryWord> dicList=dic.getItems();
        ArrayList<Word> words=new ArrayList<Word>();
        for (DictionaryWord word: dicList){
            Noun noun=new Noun(dic, word);
            // Giving the distractors the answer's state means the choices differ only by the noun
            // itself.
            noun.setEngState(state);
            if (correctWord.getId()!=noun.getId()) words.add(noun);
        }
        Collections.shuffle(words);

        // Requires at least three nouns besides the correct one.
        for (int i=0;i<3;i++) wordsList.add(words.get(i));

        Random rnd=new Random();
        int idx=rnd.nextInt(3);
        // One distractor at a random slot from 0 to 2 is dropped and the answer put in its place;
        // for example, idx 2 gives [other, other, correct].
        wordsList.remove(idx);
        wordsList.add(idx,correctWord);


    }

    /**
     * получить тип группы
     * @return тип
     */
        public int getType(){
        return Dictionary.TYPE_NOUN;
    }
}
