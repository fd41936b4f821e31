/*
 * Builds a one-word group for negation, always from the dictionary's first entry, so only the
 * passed word's dictionary is used and its id and state are ignored.
 */
package ru.valrarex.polyglotfree.langengine.groups;

import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.words.Not;
import ru.valrarex.polyglotfree.langengine.words.Word;

public class NotGroup extends BaseGroup {

    /**
     * генерация группы
     * @param correct правильное слово
     */
    public  void generateGroup(Word correct){
        wordsList.clear();

        Dictionary dic=correct.getDictionary();
        correctWord=new Not(dic, dic.getByIndx(0));

        Not newNot=new Not(dic, dic.getByIndx(0));
        // With a single choice, column 0 is the only answer.
        wordsList.add(newNot);

    }

    /**
     * получить тип группы
     * @return тип
     */
    public int getType(){
        return Dictionary.TYPE_NOT;
    }
}
