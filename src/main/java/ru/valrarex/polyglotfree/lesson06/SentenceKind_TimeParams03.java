/*
 * Generates a random sentence of pronoun, verb, optional second pronoun and a time phrase, and
 * renders the same word objects into Russian and English lists. The time phrase is one of three
 * shapes: preposition with a weekday noun, preposition with a month noun, or preposition with a
 * numeral and an adverb. init must run first. generateRandomSentence picks sentTime and fills the
 * fields, and translateSentence reads them, adding a special verb only when sentTime is 2.
 */
package ru.valrarex.polyglotfree.lesson06;

import ru.valrarex.polyglotfree.langengine.dictionaries.CommonSentence;
import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.filters.Filter;
import ru.valrarex.polyglotfree.langengine.groups.BaseGroup;
import ru.valrarex.polyglotfree.langengine.groups.SpecialVerbGroup;
import ru.valrarex.polyglotfree.langengine.words.Adverb;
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
    - во второй раз - есть что за исключением - прошедшее, будущее время
        ( ed, present Continuos )
    - в третий раз - день недели или день месяца (date)
 */
public class SentenceKind_TimeParams03 extends CommonSentence {

    private Verb verb;
    private Dictionary dicVerbs;
    private Dictionary dicPronouns;
    private Dictionary dicPrepositions;
    private Dictionary dicWeekDays;
    private Dictionary dicMonthes;
    private Pronoun pronoun;
    private SpecialVerb specVerb;
    private Pronoun pronoun2;
    private Dictionary dicSpecVerb;
    private Preposition preposition;
    private Numeral numeral;
    private Noun times;
    private Adverb adverb;
    /**
     * Maps pronNumber 0, 1 or 2 to the verb indices allowed with it.
     */
    private Filter filter;

    private Dictionary dicAdverbs;
    private Dictionary dicNumerals;

    @Override
    public void init(Dictionary... dics) {
        // Eight positions are read, so dics needs at least eight entries or an
        // ArrayIndexOutOfBoundsException is thrown.
        dicPronouns = dics[0];
        dicSpecVerb = dics[1];
        dicVerbs = dics[2];
        dicPrepositions = dics[3];
        dicNumerals = dics[4];
        dicAdverbs = dics[5];
        dicWeekDays = dics[6];
        dicMonthes = dics[7];

        // настраиваем фильтр
        filter = new Filter();
        filter.addFilterItem(0, new int[] { 0,1,2,3,5,9,15,16,17,19,20,21,22,24,25,26,28,29,30, 33, 35, 40, 42, 44, 45, 48});
        filter.addFilterItem(1, new int[] { 6, 10,18,31,32,43 });
        filter.addFilterItem(2, new int[] { 11,12,13,27,37});
    }

    @Override
    public void setTestSentence() {
    }

    @Override
    public void generateRandomSentence() {
        rusWordsList.clear();
        // Picks tense 0 or 2 with equal chance. This value later decides whether translateSentence
        // inserts the special verb.
        sentTime = ( rnd.nextInt(2) == 0 ) ? 0 : 2 ;
        sentForm = 0;

        pronoun = new Pronoun( dicPronouns, dicPronouns.getRandom(rnd, 0 ) );
        int prn1Id = pronoun.getId();;
        int prn1Idx = prn1Id-1;

        // Values 0 to 5 give 0 (no second pronoun), 6 gives 1 and 7 gives 2.
        int pronNumber = rnd.nextInt(8);
        if ( pronNumber < 6 ) pronNumber = 0;
        if ( pronNumber == 6 ) pronNumber = 1;
        if ( pronNumber == 7 ) pronNumber = 2;

        int verbIdx = filter.getItemByIndex( pronNumber ).getRandomItem( rnd );
        verb = new Verb( dicVerbs, dicVerbs.getByIndx( verbIdx ) );

        verb.defineRusState( sentTime, prn1Id );
        if ( pronNumber != 0 ) {
            int pronIdx;
            // второе местоимение не должно совпадать с первым или быть его парой
            do {
                // Redraws until the index differs from prn1Id - 1 and matches none of the listed
                // pairs. For example, prn1Id 1 rejects 0 and 1, leaving five values.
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
        // ---- вносим время, день недели или месяц или дату
        int tmp = rnd.nextInt(3);
        // These fields are reset on every call because each branch sets only some of them. Without
        // the reset, words from the previous sentence would be added by the null checks below.
        numeral = null;
        adverb = null;
        times = null;

        // tmp 0 builds a weekday phrase, 1 a month phrase and 2 a date phrase. Each branch assigns
        // preposition, so it is never left from an earlier call.
        if ( tmp == 0 ) {
            preposition = new Preposition( dicPrepositions, dicPrepositions.getByIndx(3) ); // on
            preposition.setRusState( 1 ); // - именительный регистр
             times = new Noun( dicWeekDays, dicWeekDays.getRandom( rnd, 0 ) ); // пн, пятница, воскресенье...
             times.setRusState( 1 ); // родительный падеж
             // Only weekday id 2 switches the preposition to Russian state 2.
             if ( times.getId() == 2 ) preposition.setRusState( 2 ); // вторник
        }
        if ( tmp == 1 ) {
            preposition = new Preposition( dicPrepositions, dicPrepositions.getByIndx(0) );
                 times = new Noun( dicMonthes, dicMonthes.getRandom( rnd, 0 ) ); // октябрь, декабрь...
             times.setRusState( 1 ); // родительный падеж
         // Month ids below 5 hide the preposition in Russian, while it stays in the English list.
         if ( times.getId() < 5 ) preposition.setRusVisible( false );
        }
        if ( tmp == 2 ) {
            preposition = new Preposition( dicPrepositions, dicPrepositions.getByIndx(2) ); // at
            preposition.setRusState( 1 ); // - именительный регистр;
            //------------------
              numeral = new Numeral( dicNumerals, dicNumerals.getRandom( rnd, 12 ) ); // 10ое, 12е...
              // The numeral id sets both the numeral's visibility and the adverb's Russian state.
              // Id 1 hides the numeral and leaves the adverb's state unchanged, 2 to 4 give state
              // 1, and 5 or more give state 2.
              int id = numeral.getId();
              adverb = new Adverb( dicAdverbs, dicAdverbs.getByIndx( 6 ) ); // - числа месяца

             if ( id == 1 ) numeral.setRusVisible( false ); // первое
             if ( id > 1 && id < 5 ) adverb.setRusState( 1 ) ; // 2ое, 3е, 4е
             if ( id > 4  ) adverb.setRusState( 2 ) ; // остальные ...е
        }
        //--------- заканчиваем с добавлением в рус список
        rusWordsList.add( pronoun );
        rusWordsList.add( verb );
        if ( pronoun2 !=null ) rusWordsList.add( pronoun2 );
        rusWordsList.add( preposition );
        // Only the fields set by the chosen branch are non-null, so each sentence holds either a
        // noun or a numeral with an adverb.
        if ( numeral != null ) rusWordsList.add( numeral );
        if ( times != null ) rusWordsList.add( times );
        if ( adverb != null ) rusWordsList.add( adverb );
    }

    @Override
    public void translateSentence() {
        engWordsList.clear();
        engWordsList.add( pronoun );

        // With sentTime 0 no special verb is added, and both lists then have the same words.
        if ( sentTime == 2 ) { // при прошедшем, будущем времени используем специальные глаголы - have, had
            specVerb = new SpecialVerb( dicSpecVerb, dicSpecVerb.getByIndx(3) ); // - have
            engWordsList.add( specVerb );
        }

        // Uses the same sentTime and sentForm that generateRandomSentence used for the Russian
        // state.
        verb.defineEngState( sentTime, sentForm, pronoun.getId() );
        engWordsList.add( verb );

        if ( pronoun2 != null ) {
            pronoun2.setEngState( 1 ); // в объектном падеже
            engWordsList.add( pronoun2 );
        }
        engWordsList.add( preposition );
        if ( numeral != null ) engWordsList.add( numeral );
        if ( times != null ) engWordsList.add( times );
        if ( adverb != null ) engWordsList.add( adverb );
    }


    @Override
    public void generateExtraGroup() {
        // Replaces any earlier groups with one group built from special verb index 0.
        extraGroups.clear();

        SpecialVerb vb = new SpecialVerb(dicSpecVerb, dicSpecVerb.getByIndx(0));
        BaseGroup group = new SpecialVerbGroup();
            group.generateGroup( vb );
        extraGroups.add( group );
    }



}
