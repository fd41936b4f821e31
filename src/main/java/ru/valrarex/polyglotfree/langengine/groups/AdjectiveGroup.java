/*
 * Builds an adjective answer group from three copies of the correct dictionary entry, set to
 * English states 0, 1 and 2 in that order; the correct word is a fresh copy of the same entry.
 */
package ru.valrarex.polyglotfree.langengine.groups;

import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.words.Adjective;
import ru.valrarex.polyglotfree.langengine.words.Word;

public class AdjectiveGroup extends BaseGroup {

    /**
     * генерация группы
     * @param correct правильное слово
     */
    public  void generateGroup(Word correct){
        wordsList.clear();
        // Word ids are treated as one-based, so id 5 reads dictionary index 4.
        int adjIdx=correct.getId()-1;
        Dictionary dic=correct.getDictionary();
        correctWord=new Adjective(dic, dic.getByIndx(adjIdx));

        Adjective newAdj=new Adjective(dic,dic.getByIndx(adjIdx));
        // The choices differ only by English state, so the same index is reused for each of the
        // three.
        newAdj.setEngState(0);
        wordsList.add(newAdj);

        Adjective newAdj1=new Adjective(dic,dic.getByIndx(adjIdx));
        newAdj1.setEngState(1);
        wordsList.add(newAdj1);

        Adjective newAdj2=new Adjective(dic,dic.getByIndx(adjIdx));
        newAdj2.setEngState(2);
        wordsList.add(newAdj2);


    }

    /**
     * получить тип группы
     * @return тип
     */
    public int getType(){
        return Dictionary.TYPE_ADJECTIVE;
    }
}
