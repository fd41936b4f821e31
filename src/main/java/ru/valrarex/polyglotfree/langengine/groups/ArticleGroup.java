/*
 * Builds an article answer group from the dictionary's first entry in English states 0, 1 and 2,
 * while the correct word keeps the state of the word passed in.
 */
package ru.valrarex.polyglotfree.langengine.groups;

import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.words.Article;
import ru.valrarex.polyglotfree.langengine.words.Word;

public class ArticleGroup extends BaseGroup {

    /**
     * генерация группы
     * @param correct правильное слово
     */
    public  void generateGroup(Word correct){
        wordsList.clear();
        int correctIdx=correct.getId()-1;
        Dictionary dic=correct.getDictionary();
        int state=correct.getEngState();
        correctWord=new Article(dic, dic.getByIndx(correctIdx));
        // The state is copied so that matching by printed form and state, as findGroupAndColumn
        // does, lands on the right column.
        correctWord.setEngState(state);

        // Index 0 is used whatever the correct word's id is.
        Article newArticle=new Article(dic, dic.getByIndx(0));
        newArticle.setEngState(0);
        wordsList.add(newArticle);

        Article newArticle1=new Article(dic,dic.getByIndx(0));
        newArticle1.setEngState(1);
        wordsList.add(newArticle1);

        Article newArticle2=new Article(dic,dic.getByIndx(0));
        newArticle2.setEngState(2);
        wordsList.add(newArticle2);

    }

    /**
     * получить тип группы
     * @return тип
     */
    public int getType(){
        return Dictionary.TYPE_ARTICLE;
    }
}
