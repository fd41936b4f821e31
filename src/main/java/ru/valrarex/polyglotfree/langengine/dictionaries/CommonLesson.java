/*
 * Abstract lesson base that keeps the context, its asset manager, a main-thread handler and a
 * random generator for subclasses, which supply init, generate and isReady.
 */
package ru.valrarex.polyglotfree.langengine.dictionaries;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;

import java.util.Random;

/**
 * Базовый класс для уровней
 *
 */

public abstract class CommonLesson {
	
	protected CommonSentence currentSentence;
	
	protected Context ctx;
	protected AssetManager assetManager;
	// Хандлер для исполнения в главном потоке
	protected Handler handler;
	
	protected Random rnd;
	
	public abstract void init();
	
	/**
	 * Returns null until a subclass assigns currentSentence, since the constructor sets it to
	 * null.
	 */
	public CommonSentence getSentence() {
		return currentSentence;
	}
	
	public abstract boolean isReady();
	
	
	public abstract void generate();
	
	public CommonLesson(Context context, Handler handler) {
		ctx = context;
		this.handler = handler;
		this.assetManager = context.getAssets();
		rnd = new Random(); 
		currentSentence = null;
	}
	
}
