/*
 * Builds a numeral answer group: the correct numeral goes at a random slot among three, and the
 * rest are drawn at random from the other entries of its dictionary.
 */
package ru.valrarex.polyglotfree.langengine.groups;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.dictionaries.DictionaryWord;
import ru.valrarex.polyglotfree.langengine.words.Numeral;
import ru.valrarex.polyglotfree.langengine.words.Word;

public class NumeralGroup extends BaseGroup {

    /**
     * генерация группы
     * @param correct правильное слово
     */
    public  void generateGroup(Word correct){
        wordsList.clear();
        // Ids are one-based; id 1 reads dictionary index 0.
        int correctIdx=correct.getId()-1;
        Dictionary dic=correct.getDictionary();
        int state=correct.getEngState();
        correctWord=new Numeral(dic, dic.getByIndx(correctIdx));
        correctWord.setEngState(state);

        ArrayList<DictionaryWord> dicList=dic.getItems();
        ArrayList<Word> words=new ArrayList<Word>();
        for (DictionaryWord word: dicList){
            Numeral numeral=new Numeral(dic, word);
            // Every candidate shares the passed word's English state, matching the state set on
            // the answer above.
            numeral.setEngState(state);
            if (correctWord.getId()!=numeral.getId()) words.add(numeral);
        }
        Collections.shuffle(words);

        // Fewer than three other entries makes get(i) throw.
        for (int i=0;i<3;i++) wordsList.add(words.get(i));

        Random rnd=new Random();
        int idx=rnd.nextInt(3);
        // Removing before inserting keeps the list at three entries.
        wordsList.remove(idx);
        wordsList.add(idx,correctWord);

    }

    /**
     * получить тип группы
     * @return тип
     */
    public int getType(){
        return Dictionary.TYPE_NUMERAL;
    }
}
