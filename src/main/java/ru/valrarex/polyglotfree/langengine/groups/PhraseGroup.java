/*
 * Builds a phrase answer group of four words rather than three: three shuffled other phrases plus
 * the correct one at a random slot.
 */
package ru.valrarex.polyglotfree.langengine.groups;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.dictionaries.DictionaryWord;
import ru.valrarex.polyglotfree.langengine.words.Phrase;
import ru.valrarex.polyglotfree.langengine.words.Word;

public class PhraseGroup extends BaseGroup {

    /**
     * генерация группы
     * @param correct правильное слово
     */
    public  void generateGroup(Word correct){
        wordsList.clear();
        int correctIdx=correct.getId()-1;
        Dictionary dic=correct.getDictionary();
        // Unlike nouns, no English state is copied from the passed word.
        correctWord=new Phrase(dic, dic.getByIndx(correctIdx));

        ArrayList<DictionaryWord> dicList=dic.getItems();
        ArrayList<Word> words=new ArrayList<Word>();
        for (DictionaryWord word: dicList){
            Phrase phrase=new Phrase(dic, word);
            if (correctWord.getId()!=phrase.getId()) words.add(phrase);
        }
        Collections.shuffle(words);

        // Four distinct other phrases must exist, otherwise get(i) throws.
        for (int i=0;i<4;i++) wordsList.add(words.get(i));

        Random rnd=new Random();
        // The index ranges from 0 to 3 to match the four entries; for example, idx 3 puts the
        // answer last.
        int idx=rnd.nextInt(4);
        wordsList.remove(idx);
        wordsList.add(idx,correctWord);

    }

    /**
     * получить тип группы
     * @return тип
     */
    public int getType(){
        return Dictionary.TYPE_PHRASE;
    }
}
