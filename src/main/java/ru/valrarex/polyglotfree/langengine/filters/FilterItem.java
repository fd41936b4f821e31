/*
 * Pairs an id with a list of ints copied from an array, and picks one of those ints at random.
 */
package ru.valrarex.polyglotfree.langengine.filters;

import java.util.ArrayList;
import java.util.Random;

public class FilterItem {
    private ArrayList<Integer> idList=new ArrayList<Integer>();
    private int id;

    public FilterItem(int id, int list[]){
        this.id=id;
        for (int item: list){
            idList.add(item);
        }
    }

    public int getId() {
        return id;
    }

    public int getRandomItem(Random rnd){
        // An empty source array leaves nothing to pick, and nextInt(0) throws.
        int idx=rnd.nextInt(idList.size());
        return idList.get(idx);

    }
}
