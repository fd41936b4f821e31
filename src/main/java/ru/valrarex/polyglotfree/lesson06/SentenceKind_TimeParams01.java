/*
 * Generates a random practice sentence of pronoun, verb, optional second pronoun, preposition,
 * numeral and time noun, and renders the same word objects into a Russian list and an English
 * list. init must run first to bind the dictionaries and build the verb filter.
 * generateRandomSentence then fills the fields and the Russian list, and translateSentence reuses
 * those fields to set English states.
 */
package ru.valrarex.polyglotfree.lesson06;

import ru.valrarex.polyglotfree.langengine.dictionaries.CommonSentence;
import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.filters.Filter;
import ru.valrarex.polyglotfree.langengine.groups.BaseGroup;
import ru.valrarex.polyglotfree.langengine.groups.SpecialVerbGroup;
import ru.valrarex.polyglotfree.langengine.words.Noun;
import ru.valrarex.polyglotfree.langengine.words.Numeral;
import ru.valrarex.polyglotfree.langengine.words.Preposition;
import ru.valrarex.polyglotfree.langengine.words.Pronoun;
import ru.valrarex.polyglotfree.langengine.words.SpecialVerb;
import ru.valrarex.polyglotfree.langengine.words.Verb;

/*
    следующие три шаблона посвящены один теме - использование
        to have, to had для указания следующих параметров
    - время выполнения действия 6 o'clock, 9.30
            (для сокращения кода нет отдельного шаблона, время указывается
                тем же шаблоном что и день выполнения действия)
 */
public class SentenceKind_TimeParams01 extends CommonSentence {

    private Verb verb;
    private Dictionary dicVerbs;
    private Dictionary dicPronouns;
    private Dictionary dicPrepositions;
    private Dictionary dicTimes;
    private Dictionary dicNumerals;
    private Pronoun pronoun;
    private SpecialVerb specVerb;
    private Pronoun pronoun2;
    private Dictionary dicSpecVerb;
    private Preposition preposition;
    private Numeral numeral;
    private Noun times;
    /**
     * Holds three verb-index lists keyed 0, 1 and 2, and pronNumber selects which list the verb
     * comes from.
     */
    private Filter filter;


    @Override
    public void init(Dictionary... dics) {
        // Positions in dics are fixed: pronouns, special verbs, verbs, prepositions, numerals,
        // time nouns; fewer than six entries throws ArrayIndexOutOfBoundsException.
        dicPronouns = dics[0];
        dicSpecVerb = dics[1];
        dicVerbs = dics[2];
        dicPrepositions = dics[3];
        dicNumerals = dics[4];
        dicTimes = dics[5];

        // настраиваем фильтр
        filter = new Filter();
        filter.addFilterItem(0, new int[] { 0,1,2,3,5,9,15,16,17,19,20,21,22,24,25,26,28,29,30, 33, 35, 40, 42, 44, 45, 48});
        filter.addFilterItem(1, new int[] { 6, 8,10,18,31,32,43 });
        filter.addFilterItem(2, new int[] { 11,12,13,27,37});

    }

    @Override
    public void setTestSentence() {
    }

    @Override
    public void generateRandomSentence() {
        rusWordsList.clear();
        sentTime = 2;
        sentForm = 0;

        pronoun = new Pronoun( dicPronouns, dicPronouns.getRandom(rnd, 0 ) );
        int prn1Id = pronoun.getId();;
        int prn1Idx = prn1Id-1;

        // Folds 0..7 into 0, 1 or 2: values 0 to 5 give 0 (six chances in eight), 6 gives 1 and 7
        // gives 2. A result of 0 means no second pronoun.
        int pronNumber = rnd.nextInt(8);
              if ( pronNumber < 6 ) pronNumber = 0;
              if ( pronNumber == 6 ) pronNumber = 1;
              if ( pronNumber == 7 ) pronNumber = 2;

        // The verb is drawn only from the filter list for pronNumber, so the verb depends on
        // whether a second pronoun follows.
        int verbIdx = filter.getItemByIndex( pronNumber ).getRandomItem( rnd );
        verb = new Verb( dicVerbs, dicVerbs.getByIndx( verbIdx ) );

        verb.defineRusState( sentTime, prn1Id );

            if ( pronNumber != 0 ) {
                int pronIdx;
                // второе местоимение не должно совпадать с первым или быть его парой
                do {
                    // Redraws from 0..6 until the index differs from prn1Id - 1 and matches none
                    // of the listed pairs. For example, prn1Id 3 rejects 2 and 3, so at most two
                    // of seven values are refused.
                    pronIdx = rnd.nextInt( 7 ) ;
                }    while ( (( pronIdx == 3 ) && ( prn1Id == 3 )) ||
                             (( pronIdx == 2 ) && ( prn1Id == 4 )) ||
                             (( prn1Id == 2 ) && ( pronIdx == 0 )) ||
                             (( pronIdx == 1 ) && ( prn1Id == 1 )) ||
                             ( pronIdx == prn1Idx ) );

                pronoun2 = new Pronoun( dicPronouns, dicPronouns.getByIndx( pronIdx ) );
                pronoun2.setRusState( pronNumber );
            }
            else pronoun2 = null;
        //------------------
        preposition = new Preposition( dicPrepositions, dicPrepositions.getByIndx(0) ); //0 - at
        preposition.setRusState( 2 ); // - предлог в высшем регистре
        //------------------
        numeral = new Numeral( dicNumerals, dicNumerals.getRandom( rnd, 0 ) );
        times = new Noun( dicTimes, dicTimes.getRandom( rnd, 6 ) );

         int tmp = 0; // мужской род существительного
         if ( times.getId() == 3 || times.getId() == 6 ) tmp = 1; // для выбора формы времени
         numeral.setRusState( tmp );

         tmp = 1; // для выбора формы
         // Numeral id picks tmp: up to 1 gives 1, 2 to 4 gives 2, and 5 or more gives 3. For
         // example, id 3 gives tmp 2, so the noun gets Russian state 3 and English state 1.
         if ( numeral.getId() > 1 && numeral.getId() < 5 ) tmp = 2 ;
         if ( numeral.getId() >= 5 ) tmp = 3 ;

         times.setRusState( tmp + 1 ); // на русском - дополнительная форма для часов , когда нет единственного числа (4 - 6 часов)
         times.setEngState( tmp == 1 ? 0 : 1 ); // при ед - форма единств числа, иначе - множ число


        // Only the Russian list omits the special verb; the other words appear in the same order
        // in both lists.
        rusWordsList.add( pronoun );
            rusWordsList.add( verb );
        if ( pronoun2 !=null ) rusWordsList.add( pronoun2 );
            rusWordsList.add( preposition );
            rusWordsList.add( numeral );
            rusWordsList.add( times );
    }

    @Override
    public void translateSentence() {
        engWordsList.clear();
            engWordsList.add( pronoun );

        // A new special verb from index 3 is placed between pronoun and verb, so the English list
        // holds one word more than the Russian one.
        specVerb = new SpecialVerb( dicSpecVerb, dicSpecVerb.getByIndx(3) ); // - have ( get )
            engWordsList.add( specVerb );

        // Relies on verb and pronoun created by the last generateRandomSentence call.
        verb.defineEngState( sentTime, sentForm, pronoun.getId() );
            engWordsList.add( verb );

        if ( pronoun2 != null ) {
            pronoun2.setEngState( 1 ); // в объектном падеже
            engWordsList.add( pronoun2 );
        }
            engWordsList.add( preposition );
            engWordsList.add( numeral );
            engWordsList.add( times );
    }


    @Override
    public void generateExtraGroup() {
        // Clearing first leaves exactly one group, built from special verb index 0.
        extraGroups.clear();
        BaseGroup group;

        SpecialVerb vb = new SpecialVerb(dicSpecVerb, dicSpecVerb.getByIndx(0));
        group = new SpecialVerbGroup();
        group.generateGroup( vb );
        extraGroups.add( group );
    }



}
