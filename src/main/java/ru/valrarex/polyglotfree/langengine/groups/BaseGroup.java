package ru.valrarex.polyglotfree.langengine.groups;

import java.util.ArrayList;

import ru.valrarex.polyglotfree.langengine.words.Word;

//Группа слов
// базовый класс
public abstract class BaseGroup {
    /**
     * правильное слово
     */
    protected Word correctWord;

    /**
     * список слов в группе
     */
    protected ArrayList<Word> wordsList =new ArrayList<Word>();

    /**
     * A value of -1 means no color was set. Groups never given setTextColor keep it.
     */
    protected int textColor=-1;

    /**
     * получить цвет текста
     * @return цвет
     */
    public int getTextColor() {
        return textColor;
    }

    /**
     * задать цвет текста для вывода на экран
     * @param textColor цвет текста
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }


    /**
     * возвращает список слов в группе
     * @return список слов
     */
    public ArrayList<Word> getVariants(){
        // Returns the field itself, not a copy, so changes by the caller alter this group.
        return wordsList;
    }

    /**
     * генерация группы
     * @param correct правильное слово
     */
    public abstract void generateGroup(Word correct);

    /**
     * получить тип группы
     * @return тип
     */
    public abstract int getType();
}
