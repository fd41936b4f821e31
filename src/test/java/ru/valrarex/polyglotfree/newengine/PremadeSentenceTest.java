/*
 * Builds PremadeSentence objects from hand-made SentencesItem records, each holding Russian text,
 * group codes and an optional alternative answer, and checks the English words, sentence text and
 * word groups they yield. InputManager is then fed typed word lists to check answer matching,
 * alternative answers, hints and the printed input. Each InputManager must have startInput called
 * before words are added.
 */
package ru.valrarex.polyglotfree.newengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** How PremadeSentence builds the English and how InputManager checks an answer. */
public class PremadeSentenceTest {

    private static PremadeSentence sentence(String rus, String exAnswer, String... groups) {
        SentencesItem item = new SentencesItem();
        item.rusSentence = rus;
        item.groupsList.addAll(Arrays.asList(groups));
        item.exAnswer = exAnswer;
        PremadeSentence s = new PremadeSentence();
        s.generateSentence(item);
        return s;
    }

    private static InputManager typed(String... words) {
        InputManager input = new InputManager();
        input.startInput();
        for (String w : words)
            input.addWord(w);
        return input;
    }

    @Test
    public void englishFollowsTheGroupsWithCapitalAndTheRussianSign() {
        // The Russian has surrounding spaces and ends with a question mark; the English comes out
        // capitalised ("Will") and ends with the same question mark.
        PremadeSentence s = sentence(" Ты поможешь мне? ", null, "!0:3", "!2:2", "9:0:help,helps,helped", "!3:0");
        assertEquals(Arrays.asList("will", "you", "help", "me"), s.getEngWords());
        assertEquals("Will you help me?", s.getEngSentence());
        // const groups are cut to three words that keep the right one; own lists stay whole
        assertEquals(3, s.getGroups().get(0).wordsList.size());
        assertTrue(s.getGroups().get(0).wordsList.contains("will"));
        // A group written with its own word list after the second colon keeps that list whole and
        // in order.
        assertEquals(Arrays.asList("help", "helps", "helped"), s.getGroups().get(2).wordsList);
    }

    @Test
    public void oneWordSentenceIsBareAndSingleGroupsAreDrawnAlone() {
        PremadeSentence s = sentence("Пошёл!", null, "-9:1:go,went,gone,goes");
        // A one-word sentence stays bare: "went", with no capital letter and no exclamation mark.
        assertEquals("went", s.getEngSentence());
        assertEquals(1, s.getGroups().get(0).drawTypeId);
        assertEquals(4, s.getGroups().get(0).wordsList.size());
    }

    @Test
    public void extraGroupsAreAddedOnlyWhenAllowedAndNotAlreadyUsed() {
        SentencesItem item = new SentencesItem();
        item.rusSentence = "Я работаю.";
        item.groupsList.addAll(Arrays.asList("!2:0", "9:0:work,works,worked"));
        item.useExGroups = true;
        PremadeSentence s = new PremadeSentence();
        s.generateSentence(item);
        // Of the two candidates, only one is added, so the group count grows from two to three.
        s.addExtraGroups(new ArrayList<>(Arrays.asList(2, 7)));
        assertEquals(3, s.getGroups().size());

        item.useExGroups = false;
        // The same item is generated again with extra groups turned off, which brings the groups
        // back to two; then 7 is not added.
        s.generateSentence(item);
        s.addExtraGroups(new ArrayList<>(Arrays.asList(7)));
        assertEquals(2, s.getGroups().size());
    }

    @Test
    public void answerIsRightOnlyWordForWordOrAsAnAlternative() {
        PremadeSentence s = sentence("Вчера я не видел его.", "I did not see him yesterday=I didn't see him",
                "!16:1", "!2:0", "!0:0", "!7:0", "9:0:see,saw,seen", "!3:4");
        assertTrue(typed("yesterday", "I", "did", "not", "see", "him").checkInput(s));
        assertFalse(typed("yesterday", "I", "did", "not", "saw", "him").checkInput(s));
        assertFalse(typed("yesterday", "I", "did", "not", "see").checkInput(s));
        // Matches the first alternative of exAnswer, where = separates the alternatives, even
        // though the word order differs from the groups.
        assertTrue(typed("I", "did", "not", "see", "him", "yesterday").checkInput(s));
        assertTrue(typed("I", "did", "not", "see", "him", "yesterday").checkExtraAnswer(s));
        // A prefix of an alternative does not count as that alternative.
        assertFalse(typed("I", "did", "not", "see").checkExtraAnswer(s));
    }

    @Test
    public void hintFollowsTheRightPrefixOnly() {
        ArrayList<String> words = new ArrayList<>(Arrays.asList("I", "can", "swim"));
        InputManager input = typed("I");
        // A right prefix passes, and the hint is the word after it.
        assertTrue(input.checkCurrentState(words));
        assertEquals("can", input.getNextCorrectWord(words));
        assertFalse(typed("can").checkCurrentState(words));
        // Input longer than the expected words fails, and a complete input has no next word.
        assertFalse(typed("I", "can", "swim", "well").checkCurrentState(words));
        assertNull(typed("I", "can", "swim").getNextCorrectWord(words));
        // The printed input shows the typed words "can not" as can't.
        assertEquals("I can't swim", typed("I", "can not", "swim").printUserInput());
    }
}
