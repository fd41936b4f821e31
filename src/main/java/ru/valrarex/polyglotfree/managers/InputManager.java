/*
 * Holds the words a learner has picked so far for one sentence of a lesson and compares them with
 * that lesson's English sentence. The constructor builds the lesson through LessonsFactoryManager
 * and initialises it. init then loads the target sentence and must run before addWord or any
 * check, because correctSentence stays null until then. Words are compared position by position
 * using their printEng text.
 */
package ru.valrarex.polyglotfree.managers;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

import ru.valrarex.polyglotfree.langengine.dictionaries.CommonLesson;
import ru.valrarex.polyglotfree.langengine.words.Word;

public class InputManager {
    private ArrayList<Word> userSentence;
    private ArrayList<Word> correctSentence;
    private CommonLesson currentLesson;
    private boolean isFinished;
    private Context ctx;
    private Handler handler;

    public CommonLesson getLesson(){
        return currentLesson;
    }

    public boolean isInputFinish(){
        return isFinished;
    }

    /**
     * lesson must be a number LessonsFactoryManager knows, 1 to 6, because any other number gives
     * null and init is then called on it.
     */
    public InputManager(int lesson, Context ctx, Handler handler){
        this.ctx = ctx;
        this.handler = handler;
        userSentence = new ArrayList<Word>();
        LessonsFactoryManager lessonsFactory = new LessonsFactoryManager(this.ctx,this.handler);
        currentLesson = lessonsFactory.getLesson(lesson);
        currentLesson.init();
    }

    public String getCurUserText(){
        String sen = "";
        for (Word word : userSentence)
            sen += word.printEng()+" ";

        if (sen.length() >= 1){
            String first = sen.substring(0, 1);
            String last = sen.substring(1, sen.length()-1);

            sen = first.toUpperCase() + last;
        }
        return sen;
    }

    public void init(){
        userSentence.clear();
        correctSentence = currentLesson.getSentence().getEngSentence();
        isFinished = false;
    }

    public void addWord(final Word word){
        // Once the count reaches the target length, no more words are taken until removeWord frees
        // a slot.
        if (isFinished) return;
        userSentence.add(word);
        if (correctSentence.size() == userSentence.size()){
            isFinished = true;
        }
    }

    public void removeWord(){
        int size = userSentence.size();
        if (size > 0){
            userSentence.remove(size-1);
            isFinished = false;
        }
    }

    public boolean isInputCorrect(){
        if (correctSentence.size() != userSentence.size())
            return false;

        boolean checkRes = true;
        for (int i=0; i<correctSentence.size(); i++){
            if (!correctSentence.get(i).printEng().equals(userSentence.get(i).printEng())){
                checkRes = false;
                break;
            }
        }

        return checkRes;
    }

    public Word getNextCorrectWord(){
        if (userSentence.size() < correctSentence.size())
            return correctSentence.get(userSentence.size());
        else
            return null;
    }

    /**
     * Prefix check for live feedback: it is true when the words so far match the start of the
     * target, including when nothing has been entered yet; isInputCorrect also requires the full
     * length.
     */
    public boolean checkCurrentState(){
        boolean checkRes = true;
        if (userSentence.size() == 0){
            return checkRes;
        }

        if (userSentence.size() > correctSentence.size()){
            checkRes = false;
        }else{
            for (int i=0; i<userSentence.size(); i++){
                if (!correctSentence.get(i).printEng().equals(userSentence.get(i).printEng())){
                    checkRes = false;
                    break;
                }
            }
        }
        return checkRes;
    }
}
