/*
 * Generates sentences from lessons 1 to 6 and checks, with regular expressions, the Russian and
 * English that each lesson's sentence kinds produce, plus that a groups manager deals the same
 * groups when initialised twice. Each sentence is turned into one "Kind | Russian | English"
 * string, so one pattern can test the kind and both languages at once. Lessons come from
 * LessonsFactoryManager and are initialised before use; ServerTestBase runs background tasks
 * inline and delivers their results when the main looper is idled.
 */
package ru.valrarex.polyglotfree.langengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.valrarex.polyglotfree.ServerTestBase;
import ru.valrarex.polyglotfree.langengine.dictionaries.CommonLesson;
import ru.valrarex.polyglotfree.langengine.dictionaries.CommonSentence;
import ru.valrarex.polyglotfree.langengine.groups.BaseGroup;
import ru.valrarex.polyglotfree.langengine.groups.GroupsManager;
import ru.valrarex.polyglotfree.managers.LessonsFactoryManager;

/** What the sentence kinds of lessons 1 to 6 make of their dictionaries. */
@RunWith(RobolectricTestRunner.class)
public class SentenceKindsTest extends ServerTestBase {

    private static CommonLesson readyLesson(int lessonNumber) {
        CommonLesson lesson = new LessonsFactoryManager(ctx(), new Handler(Looper.getMainLooper())).getLesson(lessonNumber);
        lesson.init();
        // Idling runs whatever init posted to the main looper; a lesson that is still not ready
        // fails here instead of later in generate.
        idle();
        assertTrue(lesson.isReady());
        return lesson;
    }

    /** "Kind | Russian | English" for n generated sentences of the lesson. */
    private static List<String> generate(int lessonNumber, int n) {
        CommonLesson lesson = readyLesson(lessonNumber);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            lesson.generate();
            CommonSentence s = lesson.getSentence();
            // The class prefix is stripped, so SentenceKind_AdjectiveCommon becomes
            // AdjectiveCommon, which is the form the later tests match with startsWith.
            out.add(s.getClass().getSimpleName().replace("SentenceKind_", "") + " | "
                    + s.printRusSentence() + " | " + s.printEngSentence());
        }
        return out;
    }

    @Test
    public void everyLessonMakesWholeSentencesInBothLanguages() {
        for (int lesson = 1; lesson <= 6; lesson++)
            for (String s : generate(lesson, 300)) {
                // An asterisk, the text null or two spaces in a row anywhere in the line fail the
                // sentence.
                assertFalse(s, s.contains("*") || s.contains("null") || s.contains("  "));
                // The kind is word characters; the Russian must start with a capital Cyrillic
                // letter (Ё included) and the English with A to Z, and each must end with a full
                // stop, question mark or exclamation mark.
                assertTrue(s, s.matches("\\w+ \\| [А-ЯЁ].*[.?!] \\| [A-Z].*[.?!]"));
            }
    }

    @Test
    public void aSingleYouTakesTheArticle() {
        // In lesson 5, an AdjectiveCommon sentence that starts with Ты must end in a or an
        // followed by two words, as in "You are a good student."
        for (String s : generate(5, 300))
            if (s.startsWith("AdjectiveCommon | Ты "))
                assertTrue(s, s.matches(".* an? \\w+ \\w+[.?!]"));
    }

    @Test
    public void aSecondInitDealsTheSameGroups() {
        CommonLesson lesson = readyLesson(5);
        do
            lesson.generate();
        while (lesson.getSentence().printEngSentence().split(" ").length < 6);
        GroupsManager groups = new GroupsManager();
        groups.generateGroupList(lesson.getSentence().getEngSentence(), ctx().getResources());
        groups.init();
        // The groups are compared as sets, so only which groups are dealt matters, not their
        // order.
        Set<BaseGroup> dealt = new HashSet<>(Arrays.asList(groups.getCurrentGroups()));
        groups.init();
        assertEquals(dealt, new HashSet<>(Arrays.asList(groups.getCurrentGroups())));
    }

    @Test
    public void tensesAndFormsFollowTheSubject() {
        for (String s : generate(1, 300)) {
            if (s.contains("| Does "))
                assertTrue(s, s.matches(".*\\| (Он|Она) .*"));
            // An English sentence such as "She works." must pair with a two-word Russian one: Он
            // or Она, then a word ending in т.
            if (s.matches(".*\\| (He|She) \\w+s\\.$"))
                assertTrue(s, s.matches(".*\\| (Он|Она) \\S+т\\. \\|.*"));
            if (s.contains(" will "))
                assertTrue(s, s.matches(".*(буд|\\S+(у|ю|ём|ем|ёшь|ешь|ишь|ёте|ете|ите|ёт|ет|ит|ут|ют|ат|ят|ся|им)[.?!]).*"));
        }
    }

    @Test
    public void secondPronounTakesTheCaseItsVerbNeeds() {
        for (String s : generate(2, 300)) {
            // Verbs such as help or tell must put him in the dative (ему), and verbs such as see
            // or love in the accusative (его).
            if (s.matches("BaseVerbDoublePronoun .*(help|tell|answer|show|teach) him.*"))
                assertTrue(s, s.contains(" ему"));
            if (s.matches("BaseVerbDoublePronoun .*(see|find|meet|love|ask) him.*"))
                assertTrue(s, s.contains(" его"));
        }
    }

    @Test
    public void presentToBeIsLeftOutOfRussianOnlyWherePlaces() {
        for (String s : generate(3, 300)) {
            // For present-tense place sentences, the Russian part between the separators must
            // contain neither был nor буд.
            if (s.startsWith("ToBeSomewhere") && s.matches(".*\\| (I am|He is|She is|We are|They are) .*"))
                assertFalse(s, s.matches(".*\\|.*(был|буд).*\\|.*"));
            if (s.startsWith("ToBeSomebody") && s.matches(".*\\| (He|She) is .*"))
                assertTrue(s, s.contains(" является "));
        }
    }

    @Test
    public void timesAgreeWithTheirNumbers() {
        // Counts the matches, so the final assert fails when none of the 400 sentences hit any of
        // the three patterns, instead of passing with nothing checked.
        int checked = 0;
        for (String s : generate(6, 400)) {
            if (s.contains("at one o'clock")) {
                assertTrue(s, s.contains(" в час"));
                checked++;
            }
            // Five to twelve take the genitive plural часов, and two to four take недели after
            // две, три or четыре.
            if (s.matches(".* (five|six|seven|eight|nine|ten|eleven|twelve) hours.*")) {
                assertTrue(s, s.contains(" часов"));
                checked++;
            }
            if (s.matches(".* (two|three|four) weeks.*")) {
                assertTrue(s, s.matches(".* (две|три|четыре) недели.*"));
                checked++;
            }
        }
        assertTrue(checked > 0);
    }
}
