/*
 * Collects filter items, each built from an id and an int array, and returns one either by list
 * position or picked at random.
 */
package ru.valrarex.polyglotfree.langengine.filters;

import java.util.ArrayList;
import java.util.Random;

public class Filter {
    /**
     * список фильтров
     */
    private ArrayList<FilterItem> filterList=new ArrayList<FilterItem>();


    public void addFilterItem(int id, int list[]){
        FilterItem newItem=new FilterItem(id, list);
        filterList.add(newItem);
    }

    public FilterItem getRandomFilter(Random rnd){
        // If no item was added, nextInt(0) throws IllegalArgumentException.
        int idx=rnd.nextInt(filterList.size());
        return filterList.get(idx);
    }

    public FilterItem getItemByIndex(int i){
        return filterList.get(i);
    }
}
