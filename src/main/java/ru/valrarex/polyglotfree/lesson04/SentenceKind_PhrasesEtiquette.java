/*
 * A single-phrase exercise. generateRandomSentence draws a random phrase, takes an optional hint
 * from its Russian state 1, and puts that same Phrase object in the Russian list.
 * translateSentence puts it in the English list, so no translation step is needed.
 */
package ru.valrarex.polyglotfree.lesson04;

import ru.valrarex.polyglotfree.langengine.dictionaries.CommonSentence;
import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.words.Phrase;

public class SentenceKind_PhrasesEtiquette extends CommonSentence {
    private Phrase phrase;
    private Dictionary dicPhrases;

    public SentenceKind_PhrasesEtiquette() {
    }


    @Override
    public void init(Dictionary... args) {
        dicPhrases=args[0];
    }

    @Override
    public void setTestSentence() {

    }

    @Override
    public void generateRandomSentence() {

        rusWordsList.clear();

        // Time and form are fixed at 1 and 0, since a phrase is not varied by them.
        sentTime=1;
        sentForm=0;

        phrase=new Phrase(dicPhrases,dicPhrases.getRandom(rnd,0));

        // "*" marks a phrase without a hint
        if (!phrase.getRusInState(1).equals("*")) {
            hint=phrase.getRusInState(1);
        } else {
            hint=null;
        }

        rusWordsList.add(phrase);

    }

    @Override
    public void translateSentence() {
        engWordsList.clear();

        // Reuses the phrase chosen by generateRandomSentence, so this must run after that call.
        engWordsList.add(phrase);
    }

    @Override
    public void generateExtraGroup() {

    }
}
