/*
 * Collects the words a learner taps, in order, and checks them against a sentence's answer.
 * startInput clears the list and marks input as open, and addWord and removeWord edit it.
 * checkInput, checkCurrentState and getNextCorrectWord compare it with the expected English words.
 */
package ru.valrarex.polyglotfree.newengine;

import java.util.ArrayList;

public class InputManager {
    private ArrayList<String> userInput = new ArrayList<>();
    private boolean isInput;
    public boolean isInputFinished(){
        return !isInput;
    }
    public ArrayList<String> getUserInput(){return userInput;}
    public void startInput(){
        userInput.clear();
        isInput = true;
    }
    public void stopInput(){
        isInput = false;
    }
    /**
     * Joins with spaces, capitalizes the first character and turns "can not" into "can't" for
     * display; the checks use userInputString, which does neither.
     */
    public String printUserInput(){
        String str = "";

        if(userInput.size() > 0) {
            for (String item : userInput) {
                str += item+" ";
            }
        }else{
            return str;
        }

        str = str.substring(0, 1).toUpperCase() + str.substring(1);
        str = str.replace("can not", "can't");
        return str.trim();
    }

    private String userInputString(){
        String str = "";
        if(userInput.size() > 0) {
            for (String item : userInput) {
                str += item + " ";
            }
            return str.trim();
        }else{
            return str;
        }
    }



    public void addWord(String word){
        userInput.add(word);
    }
    public void removeWord(){
        if(userInput.size()>0) {
            userInput.remove(userInput.size() - 1);
        }
    }

    /**
     * Same test as the first half of checkInput, on its own: the extra answer is split on "=", and
     * any alternative equal to the joined input, case included, is accepted.
     */
    public boolean checkExtraAnswer(PremadeSentence sent){
        if (sent.getExtraAnswer() != null) {
            String vars[] = sent.getExtraAnswer().split("=");
            for (String item : vars) {
                if (item.equals(userInputString())) {

                    return true;
                }
            }

        }
        return false;
    }

    public boolean checkInput(PremadeSentence sent){
        if (sent.getExtraAnswer() != null) {
            String vars[] = sent.getExtraAnswer().split("=");
            for (String item : vars) {
                if (item.equals(userInputString())) {

                    return true;
                }
            }

        }

        // Otherwise the answer must have the same number of words, each equal in order to
        // engWords.
        if(userInput.size() == sent.getEngWords().size()){
            boolean result = true;
            for(int i=0; i < userInput.size(); i++){
                if(!userInput.get(i).equals(sent.getEngWords().get(i))){
                    result = false;
                    break;
                }
            }
            return result;
        }else{
            return false;
        }
    }

    /**
     * True while the input is a prefix of the correct words: for [I, am, here], input [I, am]
     * passes, [I, is] fails, and any four words fail.
     */
    public boolean checkCurrentState(ArrayList<String> correctSentence){
        boolean valid = true;
        if(userInput.size() == 0){
            // nothing entered yet counts as a valid state
        }else if(userInput.size() <= correctSentence.size()){
            for(int i=0; i < userInput.size(); i++){
                if(!correctSentence.get(i).equals(userInput.get(i))){
                    valid = false;
                    break;
                }
            }
        }else{
            return false;
        }

        return valid;
    }

    /**
     * Returns the word at the input's length, e.g. "here" after [I, am]; null once the input is as
     * long as the answer.
     */
    public String getNextCorrectWord(ArrayList<String> correctSentence){
        if(userInput.size() < correctSentence.size()){
            return correctSentence.get(userInput.size());
        }else {
            return null;
        }
    }
}
