/*
 * Raw data for one sentence, read field by field by PremadeSentence.generateSentence.
 */
package ru.valrarex.polyglotfree.newengine;

import java.util.ArrayList;

public class SentencesItem  {
    public String rusSentence;
    public  ArrayList<String> groupsList = new ArrayList<>();
    public boolean useExGroups = false;
    public String exAnswer = null;
}
