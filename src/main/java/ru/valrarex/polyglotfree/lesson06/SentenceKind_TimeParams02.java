package ru.valrarex.polyglotfree.lesson06;

import ru.valrarex.polyglotfree.langengine.dictionaries.CommonSentence;
import ru.valrarex.polyglotfree.langengine.dictionaries.Dictionary;
import ru.valrarex.polyglotfree.langengine.filters.Filter;
import ru.valrarex.polyglotfree.langengine.words.Adverb;
import ru.valrarex.polyglotfree.langengine.words.Noun;
import ru.valrarex.polyglotfree.langengine.words.Numeral;
import ru.valrarex.polyglotfree.langengine.words.Pronoun;
import ru.valrarex.polyglotfree.langengine.words.Verb;

/*
    следующие три шаблона посвящены один теме - использование
        to have, to had для указания следующих параметров
    - время выполнения действия 6 o'clock, 9.30
            (для сокращения кода нет отдельного шаблона, время указывается
                тем же шаблоном что и день выполнения действия)
    - во второй раз - есть что за исключением - прошедшее, будущее время
        ( ed, present Continuos )
 */
public class SentenceKind_TimeParams02 extends CommonSentence {

    private Verb verb;
    private Dictionary dicVerbs;
    private Dictionary dicPronouns;
    private Dictionary dicAdverbs;
    private Dictionary dicTimes;
    private Dictionary dicNumerals;
    private Pronoun pronoun;
    private Pronoun pronoun2;
    private Adverb adverb;
    private Numeral numeral;
    private Noun times;
    private Filter filter;


    /**
     * The order is pronouns, verbs, numerals, time nouns, adverbs. This pattern has no preposition
     * or special-verb dictionary.
     */
    @Override
    public void init(Dictionary... dics) {
        dicPronouns = dics[0];
        dicVerbs = dics[1];
        dicNumerals = dics[2];
        dicTimes = dics[3];
        dicAdverbs = dics[4];

        // настраиваем фильтр
        filter = new Filter();
        // Three verb lists keyed by pronNumber, the same as in SentenceKind_TimeParams01.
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
        // With sentTime 0 and no special verb in translateSentence, English goes straight from
        // pronoun to verb.
        sentTime = 0;
        sentForm = 0;

        pronoun = new Pronoun( dicPronouns, dicPronouns.getRandom(rnd, 0 ) );
        int prn1Id = pronoun.getId();;
        int prn1Idx = prn1Id-1;

        // 0..7 folds to 0 six times in eight and to 1 or 2 once each. The same value keys the verb
        // list and the second pronoun's case.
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
                // At most two of the seven indexes are banned for any first pronoun, so the loop
                // ends.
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
        numeral = new Numeral( dicNumerals, dicNumerals.getRandom( rnd, 0 ) );
        times = new Noun( dicTimes, dicTimes.getRandom( rnd, 6 ) );

        // Time-noun ids 3 and 6 switch the numeral to agreement state 1. All other ids leave it at
        // 0.
        int tmp = times.getId() ;
        int sex = ( tmp == 3 || tmp == 6 ) ? 1 : 0; // мужской род существительного
        numeral.setRusState( sex ); // для согласования по родам

        // Numeral id 1 gives tmp 1, singular in both languages. Id 7 gives tmp 3, so Russian state
        // 4 and English plural.
        tmp = 1; // для выбора формы
        if ( numeral.getId() > 1 && numeral.getId() < 5 ) tmp = 2;
        if ( numeral.getId() >= 5 ) tmp = 3;

        times.setRusState( tmp + 1 ); // на русском - дополнительная форма для часов , когда нет единственного числа (4 - 6 часов)
        times.setEngState( tmp == 1 ? 0 : 1 ); // при ед - форма единств числа, иначе - множ число

        // The adverb is always entry 0 of dicAdverbs and closes the sentence in both languages.
        adverb = new Adverb( dicAdverbs, dicAdverbs.getByIndx(0) ); // сегодня, завтра, на будущей...

        // No preposition here, unlike the other two patterns.
        rusWordsList.add( pronoun );
        rusWordsList.add( verb );
        if ( pronoun2 !=null ) rusWordsList.add( pronoun2 );
        rusWordsList.add( numeral );
        rusWordsList.add( times );
        rusWordsList.add( adverb );
    }

    @Override
    public void translateSentence() {
        engWordsList.clear();
        engWordsList.add( pronoun );

        verb.defineEngState( sentTime, sentForm, pronoun.getId() );
        engWordsList.add( verb );

        if ( pronoun2 != null ) {
            pronoun2.setEngState( 1 ); // в объектном падеже
            engWordsList.add( pronoun2 );
        }
        engWordsList.add( numeral );
        engWordsList.add( times );
        engWordsList.add( adverb );
    }


    @Override
    public void generateExtraGroup() {
    }



}
