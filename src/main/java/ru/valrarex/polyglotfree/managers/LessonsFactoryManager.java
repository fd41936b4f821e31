/*
 * Turns a lesson number into a new lesson object, giving each one the Context and Handler this
 * factory was built with.
 */
package ru.valrarex.polyglotfree.managers;

import android.content.Context;
import android.os.Handler;

import ru.valrarex.polyglotfree.langengine.dictionaries.CommonLesson;
import ru.valrarex.polyglotfree.lesson01.Lesson01;
import ru.valrarex.polyglotfree.lesson02.Lesson02;
import ru.valrarex.polyglotfree.lesson03.Lesson03;
import ru.valrarex.polyglotfree.lesson04.Lesson04;
import ru.valrarex.polyglotfree.lesson05.Lesson05;
import ru.valrarex.polyglotfree.lesson06.Lesson06;

public class LessonsFactoryManager {
    private Handler handler;
    private Context ctx;

    public LessonsFactoryManager(Context ctx, Handler handler){
        this.ctx = ctx;
        this.handler = handler;
    }

    /**
     * Numbers 1 to 6 each create a new instance of the matching lesson class. Any other number,
     * including 0, returns null, so callers must pass a valid number or check the result.
     */
    public CommonLesson getLesson(final int lesson){
        CommonLesson currentLesson = null;

        switch(lesson){
            case 1:
                currentLesson = new Lesson01(this.ctx, this.handler);
                break;
            case 2:
                currentLesson = new Lesson02(this.ctx, this.handler);
                break;
            case 3:
                currentLesson = new Lesson03(this.ctx, this.handler);
                break;
            case 4:
                currentLesson = new Lesson04(this.ctx, this.handler);
                break;
            case 5:
                currentLesson = new Lesson05(this.ctx, this.handler);
                break;
            case 6:
                currentLesson = new Lesson06(this.ctx, this.handler);
                break;
            default: break;
        }
        return currentLesson;
    }
}
