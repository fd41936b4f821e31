/*
 * Builds an adverb answer group of three words: two randomly chosen other adverbs from the same
 * dictionary, plus the correct one at a random slot.
 */
package ru.valrarex.polyglotfree.langengine.groups;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.dictionaries.DictionaryWord;
import ru.valrarex.polyglotfree.langengine.words.Adverb;
import ru.valrarex.polyglotfree.langengine.words.Word;

public class AdverbGroup extends BaseGroup {

    /**
     * генерация группы
     * @param correct правильное слово
     */
    public  void generateGroup(Word correct){
        wordsList.clear();
        int correctIdx=correct.getId()-1;
        Dictionary dic=correct.getDictionary();
        correctWord=new Adverb(dic, dic.getByIndx(correctIdx));

        ArrayList<DictionaryWord> dicList=dic.getItems();
        ArrayList<Word> words=new ArrayList<Word>();
        for (DictionaryWord word: dicList){
            Adverb adv=new Adverb(dic, word);
            // Ids are compared rather than objects, so the correct entry never appears twice in
            // the group.
            if (correctWord.getId()!=adv.getId()) words.add(adv);
        }
        Collections.shuffle(words);

        // The dictionary needs at least three entries besides the correct one, otherwise get(i)
        // throws.
        for (int i=0;i<3;i++) wordsList.add(words.get(i));

        Random rnd=new Random();
        int idx=rnd.nextInt(3);
        // One of the three distractors is replaced; for example, idx 1 gives [other, correct,
        // other].
        wordsList.remove(idx);
        wordsList.add(idx,correctWord);

    }

    /**
     * получить тип группы
     * @return тип
     */
    public int getType(){
        return Dictionary.TYPE_ADVERB;
    }
}
