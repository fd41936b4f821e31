package ru.valrarex.polyglotfree.langengine.groups;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Stack;

import ru.valrarex.polyglotfree.R;
import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.words.Word;

/**
 * Класс для управления  группами слов
 */
public class GroupsManager {

    /**
     * Наличие местоимения в предложении
     */
    private boolean isPronounPresent=false;

    /**
     * наличие предлога в предложении
     */
    private boolean isPreposPresent=false;

    /**
     * список групп для данного предложения
     */
    private ArrayList<BaseGroup> groupList=new ArrayList<BaseGroup>();

    /**
     * список временный групп для данного предложения
     */
    private ArrayList<BaseGroup> tmpList=new ArrayList<BaseGroup>();

    /**
     * список групп, которые в данный момент на экране
     */
    private BaseGroup curVariants[]=new BaseGroup[4];

    /**
     * номер правильной колонки в правильной группе
     */
    private int correctColumn;

    /**
     * номер последней измененной группы
     */
    private int lastChangedPosition;

    /**
     * номер правильной группы
     */
    private int correctGroup;

    /**
     * стэк в котором находяться используемые группы
     */
    private Stack<BaseGroup> usedGroups=new Stack<BaseGroup>();

    /**
     * стэк групп, ожидающих вывода на экран
     */
    private Stack<BaseGroup> prepGroups=new Stack<BaseGroup>();

    /**
     * Holds the slots of past inputs, newest on top. It pairs with usedGroups for undo.
     */
    private Stack<Integer> stackHistory=new Stack<Integer>();



    /**
     * получить номер правлиьной группы
     * @return номер группы
     */
    public int getCorrectGroup() {
        return correctGroup;
    }

    /**
     * получить номер правлиьной колонки
     * @return номер колонки
     */
    public int getCorrectColumn() {
        return correctColumn;
    }

    /**
     * получить номер последней измененной группы
     * @return номер группы
     */
    public int getLastChangedPosition() {
        return lastChangedPosition;
    }

    /**
     * получить текущие колонки ответов
     * @return массив с текущими колонками
     */
    public BaseGroup[] getCurrentGroups(){
        return curVariants;
    }

    /**
     * получить выбранное слово по номеру группы и колонки
     * @param grNum номер группы
     * @param wordNum номер колонки
     * @return слово
     */
    public Word getChoosenWord(int grNum, int wordNum){
        // Column 9 marks the last-word input, and then grNum indexes the variants. Both branches
        // read the last used group, so an input must come first or peek throws.
        if (wordNum!=9)
            return usedGroups.peek().getVariants().get(wordNum);
        else
            return usedGroups.peek().getVariants().get(grNum);
    }


    private boolean switchStackElems(Stack<BaseGroup> stack){
        // With fewer than two elements the stack is left untouched and false is returned.
        if (stack.size()<2) return false;
        BaseGroup tmp1=stack.pop();
        BaseGroup tmp2=stack.pop();
        stack.push(tmp1);
        stack.push(tmp2);
        return true;
    }

    /**
     * Groups match by type only. Empty slots are skipped.
     */
    private boolean isSameGroupPresent(BaseGroup gr){
        boolean result=false;
        for (int i=0;i<4;i++){
            if (curVariants[i]==null) continue;
            if (curVariants[i].getType()==gr.getType()) {
                result=true;
                break;
            }
        }
        return result;
    }

    private boolean isSameInTmp(BaseGroup gr){
        boolean result=false;
        for (BaseGroup item: tmpList){
            if (item.getType()==gr.getType()) {
                result=true;
                break;
            }
        }
        return result;
    }

    /**
     * Инициализация верхнего ряда  4 группами
     */
    public void init(){
        //очистить текущие ссылки на экранные группы
        lastChangedPosition=0;
        // The slots are cleared even when groupList is empty. In that case the stacks keep their
        // old contents.
        curVariants[0]=null;
        curVariants[1]=null;
        curVariants[2]=null;
        curVariants[3]=null;



        if (groupList.size()>0){
            // Pushing from the last group down puts the first group of the sentence on top of
            // prepGroups, so groups come out in sentence order, however often init runs.
            prepGroups.clear();
            usedGroups.clear();
            stackHistory.clear();

            for (int i=groupList.size()-1;i>=0;i--){
                prepGroups.push(groupList.get(i));
            }

            tmpList.clear();
            // Fills up to four slots with groups of distinct types. If the top type is already
            // taken, the one under it is tried once. If that one is taken too, filling stops and
            // the remaining slots stay null.
            for (int i=0;i<4;){
                if (prepGroups.isEmpty()) break;

                BaseGroup tmp = prepGroups.peek();
                boolean isPresent=isSameInTmp(tmp);
                if (!isPresent){
                    BaseGroup item=prepGroups.pop();
                    tmpList.add(item);
                    i++;
                }else{
                    boolean result=switchStackElems(prepGroups);
                    if (result){
                        tmp=prepGroups.peek();
                        isPresent=isSameInTmp(tmp);
                        if (!isPresent){
                            BaseGroup item=prepGroups.pop();
                            tmpList.add(item);
                            i++;
                        }else break;
                    }else break;
                }

            }

            // Slot order on screen is random, not sentence order.
            Collections.shuffle(tmpList);
            int pos=0;
            for (BaseGroup item: tmpList){

                curVariants[pos++]=item;

            }


        }


    }

    /**
     * обработка нажатия на соответствующий элемент
     * @param position номер группы
     * @param colNum номер колонки
     */
    public void getInput(int position, int colNum){
        // Column 9 is the last-word input. Slot 0's group is used without a history entry and
        // without a refill.
        if (colNum!=9){
            // A tap on an empty slot is ignored.
            if (curVariants[position]==null) return;
            stackHistory.push(position);
            lastChangedPosition=position;
            BaseGroup gr=curVariants[position];
            usedGroups.push(gr);
            // The slot is cleared before the refill check, so the removed group's own type does
            // not block a successor of the same type.
            curVariants[position]=null;

            BaseGroup tmp;

            //проверка на то что группа уже имеется на экране

            if (!prepGroups.isEmpty()){
                // The slot is refilled only with a type not already on screen: the top group
                // first, then the one under it. If both clash, the slot stays null and the swapped
                // order stays in the stack.
                tmp = prepGroups.peek();
                boolean isPresent=isSameGroupPresent(tmp);
                if (isPresent){

                    boolean result=switchStackElems(prepGroups);
                    if(result){
                        tmp=prepGroups.peek();

                        isPresent=isSameGroupPresent(tmp);
                        if (!isPresent){
                            BaseGroup gr1=prepGroups.pop();
                            curVariants[position]=gr1;

                        }
                    }

                }else{
                    BaseGroup gr1=prepGroups.pop();
                    curVariants[position]=gr1;
                }
            }

        }else{

            //если пришел символ последнего слова
            usedGroups.push(curVariants[0]);
            curVariants[0]=null;
        }


    }

    /**
     * отмена выбора последнего элемента
     */
    public void undoLastInput(){
        // Both stacks must be non-empty, or nothing changes.
        if (stackHistory.isEmpty() ) return;

        if (usedGroups.isEmpty()) return;

        int lastPos=stackHistory.pop();
        lastChangedPosition=lastPos;
        // A group that refilled the slot goes back on top of prepGroups, so it is the next one
        // offered.
        if (curVariants[lastPos]!=null) {
            BaseGroup gr = curVariants[lastPos];
            prepGroups.push(gr);
        }
        // The last used group returns to the slot it was taken from.
        BaseGroup gr=usedGroups.pop();
        curVariants[lastPos]=gr;

    }

    /**
     * найти группу и номер колонки для заданного слова
     * @param word слово для поиска
     */
    public void findGroupAndColumn(Word word){
        // Searches only on-screen groups of the word's type. A match needs equal English text and
        // equal English state. If nothing matches, correctGroup and correctColumn keep their old
        // values.
        int wordType=word.getType();
        for (int i=0;i<4;i++){
            if (curVariants[i]==null) continue;
            if (curVariants[i].getType()==wordType){
                ArrayList<Word> words=curVariants[i].getVariants();
                int column=0;
                for (Word item: words){
                    if (item.printEng().equals(word.printEng())){
                        if (item.getEngState()==word.getEngState()){
                            correctColumn=column;
                            correctGroup=i;
                            return;
                        }

                    }
                    column++;
                }
            }
        }

    }

    /**
     * добавить дополнительную группу
     * @param bg группа
     */
    public void addExtraGroup(BaseGroup bg, Resources r){
        // Adds the group only if no group of its type exists. A special verb group gets the
        // special-verb color and others keep their own. Groups added after init reach the screen
        // only at the next init.
        boolean isPresent=false;
        for (BaseGroup group: groupList){
            if (group.getType()==bg.getType()) {
                isPresent=true;
                break;
            }
        }

        if (!isPresent) {
            if (bg.getType()==Dictionary.TYPE_SPECIALVERB)
                bg.setTextColor(r.getColor(R.color.specverb_color));
            groupList.add(bg);
        }
    }

    /**
     * генерировать список групп
     * @param sentence предложенение
     */
    public void generateGroupList(ArrayList<Word> sentence,Resources r){
        isPronounPresent=false;
        // The list is rebuilt from scratch. Null words are skipped, and a type with no case adds
        // no group.
        groupList.clear();
        // Each word gives one group, so repeated types give several groups of one type. init and
        // getInput keep two of the same type from being on screen at once. Groups given no color
        // keep -1.
        for (Word word: sentence){
            if (word!=null){
                int type=word.getType();
                if (type==Dictionary.TYPE_PRONOUN){
                    BaseGroup newGr=new PronounGroup();
                    newGr.setTextColor(r.getColor(R.color.pronoun_color));
                    newGr.generateGroup(word);
                    groupList.add(newGr);

                }else if (type==Dictionary.TYPE_VERB){
                    BaseGroup newGr=new VerbGroup();
                    newGr.setTextColor(r.getColor(R.color.verb_color));
                    newGr.generateGroup(word);
                    groupList.add(newGr);

                }else if (type==Dictionary.TYPE_SPECIALVERB){
                    BaseGroup newGr=new SpecialVerbGroup();
                    newGr.setTextColor(r.getColor(R.color.specverb_color));
                    newGr.generateGroup(word);
                    groupList.add(newGr);

                }else if (type==Dictionary.TYPE_NOT){
                    BaseGroup newGr=new NotGroup();
                    newGr.generateGroup(word);
                    groupList.add(newGr);
                }else if (type==Dictionary.TYPE_QUESTION){
                    BaseGroup newGr=new QuestionGroup();
                    newGr.setTextColor(r.getColor(R.color.question_color));
                    newGr.generateGroup(word);
                    groupList.add(newGr);
                }else if (type==Dictionary.TYPE_TOBE){
                    BaseGroup newGr=new ToBeGroup();
                    newGr.setTextColor(r.getColor(R.color.tobe_color));
                    newGr.generateGroup(word);
                    groupList.add(newGr);
                }else if (type==Dictionary.TYPE_PREPOSITION){
                    BaseGroup newGr=new PrepositionGroup();
                    newGr.generateGroup(word);
                    groupList.add(newGr);
                }else if (type==Dictionary.TYPE_NOUN) {
                    BaseGroup newGr=new NounGroup();
                    newGr.setTextColor(r.getColor(R.color.noun_color));
                    newGr.generateGroup(word);
                    groupList.add(newGr);

                }else if (type==Dictionary.TYPE_TO) {
                    BaseGroup newGr=new ToGroup();
                    newGr.generateGroup(word);
                    groupList.add(newGr);
                }else if (type==Dictionary.TYPE_ARTICLE) {
                    BaseGroup newGr=new ArticleGroup();
                    newGr.generateGroup(word);
                    groupList.add(newGr);
                }else if (type==Dictionary.TYPE_PHRASE) {
                    BaseGroup newGr=new PhraseGroup();
                    newGr.generateGroup(word);
                    groupList.add(newGr);
                }else if (type==Dictionary.TYPE_ADJECTIVE) {
                    BaseGroup newGr=new AdjectiveGroup();
                    newGr.generateGroup(word);
                    groupList.add(newGr);
                }else if (type==Dictionary.TYPE_NUMERAL) {
                    BaseGroup newGr=new NumeralGroup();
                    newGr.generateGroup(word);
                    groupList.add(newGr);
                }else if (type==Dictionary.TYPE_ADVERB) {
                    BaseGroup newGr=new AdverbGroup();
                    newGr.generateGroup(word);
                    groupList.add(newGr);
                }else if (type==Dictionary.TYPE_CONJUNCTION) {
                    BaseGroup newGr=new ConjunctionGroup();
                    newGr.generateGroup(word);
                    groupList.add(newGr);
                }else if (type==Dictionary.TYPE_WORDS_PARAM) {
                    BaseGroup newGr=new ParamGroup();
                    newGr.generateGroup(word);
                    groupList.add(newGr);
                }


            }

        }


    }
}
