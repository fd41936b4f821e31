/*
 * Counts right and wrong answers and the current step of a lesson. In LESSON_TEST mode it also
 * appends entries to three lists: 1 or 0 for each answer, each answer's time in milliseconds, and
 * the word counts passed to setWordsCountInSentence. The time comes from the last startTimeSave
 * and finishTimeSave, so both must be called before incCorrectAnswers or incWrongAnswers for that
 * answer's time to be current. In LESSON_PRACTICE mode the lists are never created and their
 * getters return null.
 */
package ru.valrarex.polyglotfree.managers;

import android.os.SystemClock;
import android.widget.TextView;

import java.util.ArrayList;

public class ScoreManager {
    private int correctAnswersCnt;
    private int wrongAnswersCnt;
    private int currentStep;
    private long startTime;
    private long finishTime;
    private ArrayList<Integer> correctAnswersList;
    private ArrayList<Integer> answersTimeList;
    private ArrayList<Integer> wordsCountList;

    public static final int NUM_OF_QUESTIONS = 20;
    public static final int LESSON_PRACTICE = 1;
    public static final int LESSON_TEST = 2;
    private int lessonMode;

    public ScoreManager(int lesson_mode){
        lessonMode = lesson_mode;
        if (lessonMode == LESSON_TEST){
            correctAnswersList = new ArrayList<Integer>();
            answersTimeList = new ArrayList<Integer>();
            wordsCountList = new ArrayList<Integer>();
        }
        resetCounter();
    }

    public int getMode(){
        return lessonMode;
    }

    public int getCurrentStep(){
        return currentStep;
    }

    public ArrayList<Integer> getAnswersList(){
        return correctAnswersList;
    }

    public ArrayList<Integer> getTimesList(){
        return answersTimeList;
    }

    public ArrayList<Integer> getWordsCountList(){
        return wordsCountList;
    }

    public void startTimeSave(){
        // uptimeMillis counts milliseconds since boot without deep sleep, so time the device
        // spends asleep during a question is not added to that answer's time.
        startTime = SystemClock.uptimeMillis();
    }

    public void finishTimeSave(){
        finishTime = SystemClock.uptimeMillis();
    }

    public void resetCounter(){
        correctAnswersCnt = 0;
        wrongAnswersCnt = 0;
        currentStep = 0;
        // The lists exist only in test mode, which is why each list operation in this class is
        // guarded by this check.
        if (lessonMode == LESSON_TEST){
            correctAnswersList.clear();
            answersTimeList.clear();
            wordsCountList.clear();
        }
    }

    public void incCorrectAnswers(){
        correctAnswersCnt++;
        currentStep++;
        if (lessonMode == LESSON_TEST){
            correctAnswersList.add(1);
            int delta = (int) (finishTime - startTime);
            answersTimeList.add(delta);
        }
    }

    public void incWrongAnswers(){
        wrongAnswersCnt++;
        currentStep++;
        if (lessonMode == LESSON_TEST){
            correctAnswersList.add(0);
            int delta = (int) (finishTime - startTime);
            answersTimeList.add(delta);
        }
    }

    public void setWordsCountInSentence(int cnt){
        if (lessonMode == LESSON_TEST){
            wordsCountList.add(cnt);
        }
    }

    /**
     * The step shows as, for example, "3/20". The practice screens end a test at NUM_OF_QUESTIONS;
     * this class does not enforce it.
     */
    public void printScoreOnUI(TextView correctTV, TextView wrongTV, TextView currentStepTV){
        correctTV.setText(""+correctAnswersCnt);
        wrongTV.setText(""+wrongAnswersCnt);
        currentStepTV.setText(""+currentStep+"/"+NUM_OF_QUESTIONS);
    }
}
