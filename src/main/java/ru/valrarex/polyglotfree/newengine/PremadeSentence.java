/*
 * Turns one SentencesItem into an exercise: the Russian prompt, its closing sign, the ordered
 * English answer words and one WordGroup of choices per answer word. The constructor builds a
 * fixed table of word sets, indexed 0 to 21 with each id equal to its index. Entries starting with
 * "!" or "+", and addExtraGroups, refer to that table; other entries bring their own words.
 * generateSentence must run before the getters return anything useful, and addExtraGroups, if
 * called, works on the groups it just built.
 */
package ru.valrarex.polyglotfree.newengine;

import java.util.ArrayList;
import java.util.Random;

public class PremadeSentence {
    /**
     * Last character of the trimmed Russian sentence, appended to the English sentence.
     */
    private String senSign;
    private String rusSentence;
    /**
     * Choice groups in answer order, plus any inserted by addExtraGroups.
     */
    private ArrayList<WordGroup> curGroups = new ArrayList<>();
    private ArrayList<VariantsGroup> constGroups = new ArrayList<>();
    /**
     * Correct English words, trimmed, one per entry of the source groupsList.
     */
    private ArrayList<String> engWords = new ArrayList<>();
    private Random rnd = new Random();
    /**
     * Copied from SentencesItem.useExGroups; addExtraGroups does nothing unless it is set.
     */
    private boolean useExGroup;
    /**
     * Alternative full answers separated by "=", or null; InputManager matches the joined input
     * against each.
     */
    private String exAnswer;

    public String getSenSign(){
        return senSign;
    }
    public String getExtraAnswer(){
        return exAnswer;
    }

    /**
     * The index in constGroups doubles as id, so the order of the adds must match the ids. typeId
     * is shared across groups, e.g. 1 for groups 2 to 4, 16 for 13 to 18 and 19 for 12 and 21.
     * GroupsManager keeps groups of one typeId from being visible at the same time.
     */
    public PremadeSentence(){
        VariantsGroup g = new VariantsGroup(); //0
        g.id=0;
        g.typeId = 2;

        g.variants.add("did");
        g.variants.add("do");
        g.variants.add("does");
        g.variants.add("will");
        constGroups.add(g);

        g = new VariantsGroup(); //1
        g.id=1;
        g.typeId = 3;
        g.variants.add("be");
        g.variants.add("am");
        g.variants.add("is");
        g.variants.add("are");
        g.variants.add("was");
        g.variants.add("were");
        constGroups.add(g);

        g = new VariantsGroup(); //2
        g.id=2;
        g.typeId = 1;
        g.variants.add("I");
        g.variants.add("we");
        g.variants.add("you");
        g.variants.add("they");
        g.variants.add("he");
        g.variants.add("she");
        constGroups.add(g);

        g = new VariantsGroup(); //3
        g.id=3;
        g.typeId = 1;
        g.variants.add("me");
        g.variants.add("us");
        g.variants.add("you");
        g.variants.add("them");
        g.variants.add("him");
        g.variants.add("her");
        constGroups.add(g);

        g = new VariantsGroup(); //4
        g.id=4;
        g.typeId = 1;
        g.variants.add("my");
        g.variants.add("our");
        g.variants.add("your");
        g.variants.add("their");
        g.variants.add("his");
        g.variants.add("her");
        constGroups.add(g);

        g = new VariantsGroup(); //5
        g.id=5;
        g.typeId = 8;
        g.variants.add("the");
        g.variants.add("a");
        g.variants.add("an");
        constGroups.add(g);

        g = new VariantsGroup(); //6
        g.id=6;
        g.typeId = 11;
        g.variants.add("to");
        constGroups.add(g);

        g = new VariantsGroup(); //7
        g.id=7;
        g.typeId = 6;
        g.variants.add("not");
        g.variants.add("no");
        constGroups.add(g);

        g = new VariantsGroup(); //8
        g.id=8;
        g.typeId = 13;
        g.variants.add("in");
        g.variants.add("on");
        g.variants.add("at");
        g.variants.add("to");
        g.variants.add("from");
        g.variants.add("under");
        g.variants.add("over");
        g.variants.add("between");
        g.variants.add("with");
        g.variants.add("without");
        g.variants.add("for");
        g.variants.add("about");
        constGroups.add(g);

        g = new VariantsGroup(); //9
        g.id=9;
        g.typeId = 15;
        g.variants.add("one");
        g.variants.add("two");
        g.variants.add("three");
        g.variants.add("four");
        g.variants.add("five");
        g.variants.add("six");
        g.variants.add("seven");
        g.variants.add("eight");
        g.variants.add("nine");
        g.variants.add("ten");
        g.variants.add("eleven");
        g.variants.add("twelve");
        constGroups.add(g);

        g = new VariantsGroup(); //10
        g.id=10;
        g.typeId = 5;
        g.variants.add("and");
        g.variants.add("or");
        g.variants.add("but");
        g.variants.add("that");
        g.variants.add("because");
        g.variants.add("if");
        constGroups.add(g);

        g = new VariantsGroup(); //11
        g.id=11;
        g.typeId = 10;
        g.variants.add("what");
        g.variants.add("who");
        g.variants.add("where");
        g.variants.add("when");
        g.variants.add("why");
        g.variants.add("how");
        constGroups.add(g);

        g = new VariantsGroup(); //12
        g.id=12;
        g.typeId = 19;
        g.variants.add("much");
        g.variants.add("many");
        g.variants.add("little");
        g.variants.add("few");
        g.variants.add("a lot of");
        constGroups.add(g);

        g = new VariantsGroup(); //13
        g.id=13;
        g.typeId = 16;
        g.variants.add("early");
        g.variants.add("late");
        g.variants.add("correctly");
        g.variants.add("exactly");
        g.variants.add("clearly");
        g.variants.add("actually");
        g.variants.add("really");
        g.variants.add("perfectly");
        g.variants.add("loudly");
        g.variants.add("quietly");
        constGroups.add(g);

        g = new VariantsGroup(); //14
        g.id=14;
        g.typeId = 16;
        g.variants.add("well");
        g.variants.add("better");
        g.variants.add("best");
        g.variants.add("badly");
        g.variants.add("worse");
        g.variants.add("worst");
        g.variants.add("little");
        g.variants.add("less");
        g.variants.add("least");
        g.variants.add("much");
        g.variants.add("more");
        g.variants.add("most");
        g.variants.add("far");
        g.variants.add("farther");
        g.variants.add("farthest");
        g.variants.add("loudly");
        g.variants.add("more loudly");
        g.variants.add("most loudly");
        g.variants.add("late");
        g.variants.add("later");
        g.variants.add("latest");
        constGroups.add(g);

        g = new VariantsGroup(); //15
        g.id=15;
        g.typeId = 16;
        g.variants.add("here");
        g.variants.add("there");
        g.variants.add("inside");
        g.variants.add("outside");
        g.variants.add("back");
        g.variants.add("ahead");
        g.variants.add("far");
        g.variants.add("close");
        g.variants.add("high");
        g.variants.add("low");
        constGroups.add(g);

        g = new VariantsGroup(); //16
        g.id=16;
        g.typeId = 16;
        g.variants.add("today");
        g.variants.add("yesterday");
        g.variants.add("tomorrow");
        g.variants.add("now");
        g.variants.add("soon");
        g.variants.add("already");
        g.variants.add("once");
        g.variants.add("before");
        g.variants.add("after");
        g.variants.add("never");
        g.variants.add("seldom");
        g.variants.add("sometimes");
        g.variants.add("often");
        g.variants.add("usually");
        g.variants.add("always");
        constGroups.add(g);

        g = new VariantsGroup(); //17
        g.id=17;
        g.typeId = 16;
        g.variants.add("very");
        g.variants.add("only");
        g.variants.add("much");
        g.variants.add("little");
        g.variants.add("too");
        g.variants.add("almost");
        g.variants.add("enough");
        g.variants.add("hardly");
        g.variants.add("so");
        constGroups.add(g);

        g = new VariantsGroup(); //18
        g.id=18;
        g.typeId = 16;
        g.variants.add("well");
        g.variants.add("badly");
        g.variants.add("fast");
        g.variants.add("slowly");
        g.variants.add("quietly");
        g.variants.add("easily");
        g.variants.add("hard");
        constGroups.add(g);

        g = new VariantsGroup(); //19
        g.id=19;
        g.typeId = 20;
        g.variants.add("can");
        g.variants.add("must");
        g.variants.add("should");
        g.variants.add("may");
        g.variants.add("able to");
        g.variants.add("could");
        g.variants.add("have to");
        g.variants.add("had to");
        g.variants.add("allowed to");
        g.variants.add("might");
        constGroups.add(g);

        g = new VariantsGroup(); //20
        g.id=20;
        g.typeId = 21;
        g.variants.add("this");
        g.variants.add("these");
        g.variants.add("that");
        g.variants.add("those");
        g.variants.add("there");
        g.variants.add("it");
        constGroups.add(g);

        g = new VariantsGroup(); //21
        g.id=21;
        g.typeId = 19;
        g.variants.add("some");
        g.variants.add("any");
        g.variants.add("every");
        g.variants.add("other");
        g.variants.add("each");
        g.variants.add("another");
        constGroups.add(g);
    }

    public ArrayList<WordGroup> getGroups(){
        return curGroups;
    }
    public String getRusSentence(){return rusSentence;}

    public ArrayList<String> getEngWords(){
        return engWords;
    }
    public String getEngSentence(){
        if(engWords.size()!=1) {
            String str = "";
            for (String item : engWords) {
                str += item + " ";
            }
            str = str.substring(0, 1).toUpperCase() + str.substring(1);
            return str.trim() + senSign;
        }else{
            return engWords.get(0);
        }
    }

    /**
     * Rebuilds curGroups and engWords from the item; each groupsList entry adds one group and one
     * answer word at the same position. An empty Russian sentence or blank entry makes substring
     * throw, and a malformed number makes parseInt throw NumberFormatException.
     */
    public void generateSentence(SentencesItem item){
        rusSentence = item.rusSentence.trim();
        useExGroup = item.useExGroups;
        // e.g. a prompt ending in "?" gives the sign "?".
        senSign = rusSentence.substring(rusSentence.length() - 1);
        exAnswer = item.exAnswer;

        curGroups.clear();
        engWords.clear();

        for(String wordStr: item.groupsList){
            WordGroup wg = new WordGroup();
            wordStr = wordStr.trim();
            String firstChar = wordStr.substring(0,1);
            // "!groupId:wordIdx" uses a table group; e.g. "!2:0" gives typeId 1, all six subject
            // pronouns as choices and the answer word "I". drawTypeId is 0 and prepear gets 3.
            if(firstChar.equals("!")) {
                String[] lineParts = wordStr.substring(1).split(":");
                int groupId = Integer.parseInt(lineParts[0]);
                int correctWordId = Integer.parseInt(lineParts[1]);
                wg.id = constGroups.get(groupId).id;
                wg.correctWordIdx = correctWordId;
                wg.typeId = constGroups.get(groupId).typeId;
                wg.drawTypeId = 0;
                for(String word: constGroups.get(groupId).variants){
                    wg.wordsList.add(word);
                }
                wg.prepear(rnd, 3);
                engWords.add(constGroups.get(groupId).variants.get(correctWordId).trim());
            }else if(firstChar.equals("+")) {
                String[] lineParts = wordStr.substring(1).split(":");
                int groupId = Integer.parseInt(lineParts[0]);
                int correctWordId = Integer.parseInt(lineParts[1]);
                wg.id = constGroups.get(groupId).id;
                wg.correctWordIdx = correctWordId;
                wg.typeId = constGroups.get(groupId).typeId;
                wg.drawTypeId = 1;
                for(String word: constGroups.get(groupId).variants){
                    wg.wordsList.add(word);
                }
                wg.prepear(rnd, 4);
                engWords.add(constGroups.get(groupId).variants.get(correctWordId).trim());
            }else if(firstChar.equals("-")) {
                String[] lineParts = wordStr.trim().split(":");
                wg.id = -1;
                wg.typeId = Integer.parseInt(lineParts[0]);
                wg.correctWordIdx = Integer.parseInt(lineParts[1]);
                wg.drawTypeId = 1;
                String[] vars = lineParts[2].trim().split(",");
                for(String word: vars){
                    // Words are stored as split, untrimmed; only the engWords copy is trimmed, so
                    // " dog" in the list pairs with "dog" in the answer.
                    wg.wordsList.add(word);
                }
                engWords.add(vars[wg.correctWordIdx].trim());
            } else{
                String[] lineParts = wordStr.trim().split(":");
                wg.id = -1;
                wg.typeId = Integer.parseInt(lineParts[0]);
                wg.correctWordIdx = Integer.parseInt(lineParts[1]);
                String[] vars = lineParts[2].trim().split(",");
                for(String word: vars){
                    wg.wordsList.add(word);
                }
                engWords.add(vars[wg.correctWordIdx].trim());
            }


            curGroups.add(wg);
        }

    }

    /**
     * For each table id not already used by a current group, adds a group of that entry's words,
     * with correctWordIdx 0, at a random index from 0 to size-1, so never at the end. A repeated
     * id is skipped once the first copy is added. Custom groups never match, since their id is -1.
     * An empty curGroups makes nextInt throw IllegalArgumentException.
     */
    public void addExtraGroups(ArrayList<Integer> extraGroups){
        if(useExGroup) {
            for (Integer grId : extraGroups) {
                boolean isPresrnt = false;
                for (WordGroup group : curGroups) {
                    if (group.id == grId) {
                        isPresrnt = true;
                        break;
                    }
                }

                if (!isPresrnt) {
                    WordGroup wg = new WordGroup();
                    wg.id = grId;
                    wg.correctWordIdx = 0;
                    wg.typeId = constGroups.get(grId).typeId;
                    for (String word : constGroups.get(grId).variants) {
                        wg.wordsList.add(word);
                    }
                    wg.prepear(rnd, 3);
                    curGroups.add(rnd.nextInt(curGroups.size()), wg);
                }
            }
        }
    }
}
