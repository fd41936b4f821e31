/*
 * Deals word groups into four on-screen slots so that no two visible groups share a typeId, and
 * records each pick so it can be undone. setGroupList supplies the source list. init loads that
 * list onto the prepGroups stack and fills the slots in shuffled order. getInput moves a chosen
 * slot's group onto usedGroups and refills that slot from the stack, and undoLastInput reverses
 * the latest getInput using stackHistory. findGroupAndColumn and the getters read the resulting
 * state.
 */
package ru.valrarex.polyglotfree.newengine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Stack;

public class GroupsManager {
    private ArrayList<WordGroup> groupList = new ArrayList<>();
    private ArrayList<WordGroup> tmpList = new ArrayList<>();
    /**
     * Visible slots; a null entry is an empty slot.
     */
    private WordGroup[] curVariants = new WordGroup[4];
    /**
     * Groups picked through getInput, most recent on top; kept in step with stackHistory, which
     * holds the slot each one came from.
     */
    private Stack<WordGroup> usedGroups = new Stack<>();
    /**
     * Groups not yet dealt; the top is the next candidate for a free slot.
     */
    private Stack<WordGroup> prepGroups = new Stack<>();
    private Stack<Integer> stackHistory = new Stack<>();
    private int lastChangedPosition;
    private int correctGroup;
    private int correctColumn;

    public int getCorrectGroup() {
        return correctGroup;
    }

    public int getCorrectColumn() {
        return correctColumn;
    }

    public WordGroup[] getCurrentGroups(){return curVariants;}
    /**
     * Reads from the group picked last, so it needs at least one getInput since init; on an empty
     * stack peek throws EmptyStackException.
     */
    public String getChoosenWord(int wordNum){
        return usedGroups.peek().wordsList.get(wordNum);
    }

    public int getLastChangedPosition() {
        return lastChangedPosition;
    }

    /**
     * Scans slots 0 to 3 and stops at the first exact match; if no visible word matches,
     * correctGroup and correctColumn keep their previous values.
     */
    public void findGroupAndColumn(String correctWord){
        for(int i = 0; i < 4; i++){
            if(curVariants[i] != null){
                int column = 0;
                for(String word : curVariants[i].wordsList){
                    if(word.equals(correctWord)){
                        correctColumn = column;
                        correctGroup = i;
                        return;
                    }
                    column++;
                }
            }
        }
    }

    /**
     * Swaps the top two elements so the second candidate can be tried; with fewer than two it
     * leaves the stack alone and returns false.
     */
    private boolean switchStackElems(Stack<WordGroup> stack){
        if(stack.size() >= 2){
            WordGroup gr1 = stack.pop();
            WordGroup gr2 = stack.pop();
            stack.push(gr1);
            stack.push(gr2);
        }else{
            return false;
        }
        return true;
    }

    private boolean isSameInTmp(WordGroup gr){
        for(WordGroup item: tmpList){
            if(item.typeId == gr.typeId){
                return true;
            }
        }
        return false;
    }

    /**
     * Type check against the visible slots, used by getInput; isSameInTmp does the same against
     * the groups init has dealt so far.
     */
    private boolean isSameGroupPresent(WordGroup gr){
        for(int i = 0; i < 4;i++){
            if(curVariants[i] != null){
                if(curVariants[i].typeId == gr.typeId){
                    return true;
                }
            }
        }
        return false;
    }

    public void init(){
        lastChangedPosition = 0;
        curVariants[0] = curVariants[1] = curVariants[2] =curVariants[3] = null;

        if(groupList.size() > 0) {
            // Pushing from the last group down puts the first group on top, so groups are dealt
            // in their original order, and the list passed to setGroupList stays as it was.
            prepGroups.clear();
            usedGroups.clear();
            stackHistory.clear();
            for (int i = groupList.size() - 1; i >= 0; i--) {
                prepGroups.push(groupList.get(i));
            }
            tmpList.clear();

            // Takes up to four groups. When the top repeats a type already taken, it tries the one
            // below; if that also repeats or nothing is below, dealing stops early and later slots
            // stay null. Example with types A1, B1, C2, D3: A is taken; B clashes, swap, C taken;
            // B clashes, swap, D taken; B clashes with nothing below, so slot 3 stays empty.
            int i = 0;
            while (i < 4 && !prepGroups.isEmpty()) {
                WordGroup nextGroup = prepGroups.peek();
                if (!isSameInTmp(nextGroup)) {
                    tmpList.add(prepGroups.pop());
                    i++;
                } else {
                    if (switchStackElems(prepGroups)) {
                        WordGroup nextAfterSwitch = prepGroups.peek();
                        if (!isSameInTmp(nextAfterSwitch)) {
                            tmpList.add(prepGroups.pop());
                            i++;
                        } else {
                            break;
                        }
                    } else {
                        break;
                    }
                }

            }


            // Shuffling places the dealt groups in random order, filling from slot 0 upward.
            Collections.shuffle(tmpList);

            int slot = 0;
            for (WordGroup item : tmpList) {
                curVariants[slot++] = item;
            }
        }
    }

    /**
     * A click on an empty slot is ignored. The refill follows the same rule as init: the top
     * group, or else the second if the top's type is visible. If both clash the slot stays empty,
     * and the swap remains in the stack.
     */
    public void getInput(int position){
        if(curVariants[position] != null) {
            stackHistory.push(position);
            lastChangedPosition = position;
            WordGroup gr = curVariants[position];
            usedGroups.push(gr);
            curVariants[position] = null;

            if(!prepGroups.isEmpty()) {
                WordGroup topGr = prepGroups.peek();
                if (isSameGroupPresent(topGr)) {
                    if (switchStackElems(prepGroups)) {
                        WordGroup topGrAfterSwitch = prepGroups.peek();
                        if (!isSameGroupPresent(topGrAfterSwitch)) {
                            curVariants[position] = prepGroups.pop();
                        }
                    }
                } else {
                    curVariants[position] = prepGroups.pop();
                }
            }

        }
    }
    /**
     * Puts the group picked last back in the slot recorded for it; any group dealt into that slot
     * meanwhile is pushed back on top of prepGroups, so it is dealt again next.
     */
    public void undoLastInput(){
        if(!stackHistory.isEmpty() && !usedGroups.isEmpty()){
            int lastPos = stackHistory.pop();
            lastChangedPosition = lastPos;
            WordGroup gr;

            if (curVariants[lastPos] != null) {
                gr = curVariants[lastPos];
                prepGroups.push(gr);
            }

            gr = usedGroups.pop();
            curVariants[lastPos] = gr;
        }
    }
    /**
     * Stores the list itself without copying; it takes effect at the next init.
     */
    public void setGroupList(ArrayList<WordGroup> list){
        groupList = list;
    }
}
