/*
 * Scores speech-recognition variants against expected text with the Dice coefficient over adjacent
 * character pairs: 1.0 means identical pair sets and 0 means none are shared. comparePhrases and
 * compareWords store their best score and variant in fields read back through getFactor and
 * getBestVariant. defineCorrectVariant also overwrites bestVariant, so the getters reflect only
 * the most recent call. Each comparison runs both strings through bigram, then scores them with
 * dice.
 */
package ru.valrarex.polyglotfree.logic;

import java.util.ArrayList;
import java.util.List;

import ru.valrarex.polyglotfree.anewwords.Word;

/**
 *
 * Анализирует распознанную речь и сравнивает с учетом ошибок и составленными словами
 */
public class SpeechAnalyzer {

    public static int FLAG_ANALYZE_STRICT = 1;
    public static int FLAG_ANALYZE_SOFT = 2;

    private String bestVars = "";

    /**
     * Массив вариантов всех распознанных слов
     * @return Массив вариантов всех распозанных слов
     */
    public String getBestVars() {
        return bestVars;
    }

    /**
     * Лучший вариант распознанной речи
     * @return Лучший вариант распознанной речи
     */
    public String getBestVariant() {
        return bestVariant;
    }

    /**
     * Коэффициент качества распознанного обьекта.
     * @return Коэффициент качества
     */
    public double getFactor() {
        return bestFactor;
    }

    private double bestFactor = 0;
    private String bestVariant = null;


    private String replaceReductions(String in){

        String out = in;
        out = out.replace("didn't","did not");
        out = out.replace("didnt","did not");
        out = out.replace("doesn't","does not");
        out = out.replace("doesnt","does not");
        out = out.replace("don't","do not");
        out = out.replace("dont","do not");
        out = out.replace("won't","will not");
        out = out.replace("wont","will not");
        out = out.replace("isn't","is not");
        out = out.replace("isnt","is not");
        out = out.replace("aren't","are not");
        out = out.replace("arent","are not");
        out = out.replace("wasn't","was not");
        out = out.replace("wasnt","was not");
        out = out.replace("weren't","were not");
        out = out.replace("werent","were not");
        return out;
    }

    /**
     * Сравнение набора фраз с учетом ошибок распознавания
     * @param template Шаблон выраженяи с которым будет идти сравнение всех остальных
     * @param variants массив вариантов записаной речи
     * @return Коэфициент качества лучшего варианта в рамках шаблона
     */
    public double comparePhrases(String template, ArrayList<String> variants){

        // An empty variants list returns 0 and leaves bestVariant empty.
        bestFactor = 0;
        bestVariant = "";

        template = template.substring(0,template.length()-1).toLowerCase();

        for(String s:variants) {

            s = s.toLowerCase();
            String nonRed = replaceReductions(s);

            // Each variant is scored as heard and with contractions expanded; "i don't go" expands
            // to "i do not go" and scores 1.0. bestVariant keeps the lowercase heard text, never
            // the expanded one, and the strict > keeps the earlier variant on ties.
            double k = dice(bigram(template), bigram(s));
            double k2 = dice(bigram(template), bigram(nonRed));

            if(k > bestFactor) {
                bestFactor = k;
                bestVariant = s;
            }

            if(k2 > bestFactor) {
                bestFactor = k2;
                bestVariant = s;
            }
        }

        return bestFactor;
    }

    public String defineCorrectVariant(ArrayList<String> voiceVariants, ArrayList<Word> choseVariants, boolean isRus){

        double bestK = 0.0;
        // Throws on an empty voiceVariants list. If no pair scores above 0, the field keeps this
        // first heard variant while the method returns null.
        bestVariant = voiceVariants.get(0);

        for(String vVariant : voiceVariants){
            for(Word cVariant : choseVariants){
                String item1 = vVariant.toLowerCase();
                String s;
                if(isRus) s = cVariant.rus.toLowerCase();
                else      s = cVariant.eng.toLowerCase();

                double k = dice(bigram(item1), bigram(s));
                if(k > bestK) {
                    bestK = k;
                    bestVariant = s;
                }
            }
        }

        // Returns the lowercased candidate text only when the best score exceeds 0.8. Otherwise it
        // returns null, though bestVariant still holds the best text found.
        return bestK > 0.8 ? bestVariant : null;
    }

    /**
     * Срвнение слов с учетом ошибок распознавания.
     */
    public double compareWords(String template, ArrayList<String> variants){
        bestFactor = 0;
        // Falls back to the first variant as given, not lowercased, when nothing scores above 0;
        // the template is not lowercased here.
        bestVariant = variants.get(0);

        for(String s:variants) {

            s = s.toLowerCase();
            double k = dice(bigram(template), bigram(s));

            if(k > bestFactor) {
                bestFactor = k;
                bestVariant = s;
            }

        }

        return bestFactor;
    }

    /**
     * Построение набора биграмм
     */
    private List<char[]> bigram(String input) {
        ArrayList<char[]> bigram = new ArrayList<char[]>();
        // A string of length n yields n-1 pairs, so input of zero or one character gives an empty
        // list; "go" gives just [g,o].
        for (int i = 0; i < input.length()-1; i++) {
            char[] chars = new char[2];
            chars[0] = input.charAt(i);
            chars[1] = input.charAt(i+1);
            bigram.add(chars);
        }
        return bigram;
    }

    /**
     * Количественное сравнение двух наборов биграм. Из алгоритма Дайса
     */
    private double dice(List<char[]> bigram1, List<char[]> bigram2) {
        // Works on a copy so matched pairs can be removed, making each pair of bigram2 count at
        // most once; the caller's list stays unchanged.
        List<char[]> copy = new ArrayList<char[]>(bigram2);
        int matches = 0,i = bigram1.size();
        while (--i >= 0) {
            char[] bigram = bigram1.get(i);
            int j = copy.size();
            while (--j >= 0) {
                char[] toMatch = copy.get(j);
                if (bigram[0] == toMatch[0] && bigram[1] == toMatch[1]) {
                    copy.remove(j);
                    matches += 2;
                    break;
                }
            }
        }

        // For example, "night" and "nacht" share only "ht", giving 2/(4+4) = 0.25. Two empty lists
        // give 0/0, which is NaN and never passes a > comparison.
        return (double)matches / (bigram1.size() + bigram2.size());
    }

}
