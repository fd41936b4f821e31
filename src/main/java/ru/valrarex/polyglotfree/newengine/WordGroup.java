/*
 * Holds one group of candidate words together with the index of the correct one and values for ids
 * and drawing. prepear cuts an oversized list down to a requested size, keeps the correct word in
 * it and updates correctWordIdx to its new position.
 */
package ru.valrarex.polyglotfree.newengine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class WordGroup {
	public int id;
	public int typeId;
	public int drawTypeId;
	public int drawColor;
	public int correctWordIdx;
	public ArrayList<String> wordsList;
	public WordGroup(){
		wordsList = new ArrayList<String>();
	}
	public int getSize() {		
		return wordsList.size();
	}
	
	// Trims the list to the given size, keeping the correct word at a random position
	public void prepear(Random rnd, int size){		
		// Lists at or below size are left as they are. For example, with six words, the correct
		// one at 2 and size 4: the correct word is removed, the other five are shuffled, the first
		// four are taken, a random slot such as 1 is overwritten with the correct word, and
		// correctWordIdx becomes 1. size must be positive, because nextInt rejects zero.
		if(wordsList.size() > size){
			ArrayList<String> tmp = new ArrayList<String>();								
			String correctWord = wordsList.remove(correctWordIdx);
			Collections.shuffle(wordsList);
			for(int i = 0; i < size; i++){
				tmp.add(wordsList.remove(0));
			}
			correctWordIdx = rnd.nextInt(size);
			tmp.remove(correctWordIdx);
			tmp.add(correctWordIdx, correctWord);
			wordsList.clear();
			while(tmp.size() > 0){
				wordsList.add(tmp.remove(0));
			}
									
		}
		
	}

	
}
