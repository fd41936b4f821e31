package ru.valrarex.polyglotfree.langengine.words;

import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.dictionaries.DictionaryWord;

/*
    Класс слова для тренировок
 */
public abstract class Word {

    protected DictionaryWord wordLink; // ссылка на слово в справочнике
    protected Dictionary dicLink; // ссылка на справочник

    protected int id; // индекс слова в справочнике
    protected int engState;
    protected int rusState;

    protected boolean rusVisible; // флаг видимости на экране слова на русском языке
    protected boolean engVisible; // флаг видимости на экране слова на английском языке

    /**
     * wordLink must not be null, since its id is read here. New words start at state 0 and are
     * visible in both languages.
     */
    public Word(Dictionary dicLink, DictionaryWord wordLink) {

        this.wordLink = wordLink;
        this.dicLink = dicLink;
        this.id = wordLink.id;

        engState = 0;
        rusState = 0;

        rusVisible = true;
        engVisible = true;

    }

    public int getId() {
        return id;
    }

    public Dictionary getDictionary() {
        return dicLink;
    }

    public void setRusState(int state) {
        rusState = state;
    }

    public void setEngState(int state) {
        engState = state;
    }

    public int getRusState() {
        return rusState;
    }

    public int getEngState() {

        return engState;
    }

    /**
     * state must be a valid index into rusMeans, or get throws.
     */
    public String getRusInState(int state) {
        return wordLink.rusMeans.get(state);
    }

    /**
     * state must be a valid index into engMeans.
     */
    public String getEngInState(int state) {
        return wordLink.engMeans.get(state);
    }



    public void setRusVisible(boolean visible) {
        rusVisible = visible;
    }

    public void setEngVisible(boolean visible) {
        engVisible = visible;
    }

    /**
     * A hidden word prints as an empty string. A visible one needs engState within the range of
     * engMeans.
     */
    public String printEng() {

        return engVisible ? wordLink.engMeans.get(engState) : "";
    }

    /**
     * A hidden word prints as an empty string. A visible one needs rusState within the range of
     * rusMeans.
     */
    public String printRus() {

        return rusVisible ? wordLink.rusMeans.get(rusState) : "";
    }


    /*
        Функция должна быть переопределена в дочерних классах, реализующих часть речи,
        и возвращать соответствующую константу.
         */
    public abstract int getType();


}
