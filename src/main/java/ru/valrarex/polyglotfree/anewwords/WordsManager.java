/*
 * Runs a vocabulary drill for one student over either a built-in word group or a user dictionary,
 * and stores per-word progress in SQLite. A session first loads words with loadWords or
 * loadUserWords and builds a small working set with generateCurrentList. It then repeatedly picks
 * a word with getRandomWord, prepares answer material with generateVarsList or generateLettersSet,
 * checks the answer with checkInput and records the result with incWordStatus, decWordStatus or
 * setWordStatus. Statuses below 11 count correct answers toward correctAnswersLimit, 11 to 13 and
 * 15 are review stages with a due time in repdate, and 21 marks a finished word; finished and
 * not-yet-due words are skipped when the working set is refilled. wordsList, curWordsList,
 * lastUsedWordPtr and curWord are shared state, so loading, list generation and picking must run
 * in that order, and the database handles stay open until release().
 */
package ru.valrarex.polyglotfree.anewwords;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Random;

import ru.valrarex.polyglotfree.dbobjects.WordsDataBase;

/**
 * Each instance is bound to the student id given at construction; the group or dictionary is
 * chosen later by the load methods.
 */
public class WordsManager {
    /**
     * Input modes: build the answer from a letter pool (generateLettersSet) or pick it among
     * variants (generateVarsList).
     */
    public static final int FLAG_INPUT_BY_CHARS = 1;
    public static final int FLAG_INPUT_BY_WORDS = 2;
    /**
     * Translation directions; FLAG_RUS_ENG shows the Russian text and expects English. FLAG_BOTH
     * is only a learningMethod value, which makes getRandomWord pick a direction at random for
     * each word.
     */
    public static final int FLAG_RUS_ENG = 1;
    public static final int FLAG_ENG_RUS = 2;
    public static final int FLAG_BOTH = 3;

    /**
     * Index into wordsList of the next word to examine when filling curWordsList.
     * generateCurrentList resets it to 0 and addNextWordToCurrentList continues from it, so each
     * word is examined at most once per generated list.
     */
    private int lastUsedWordPtr;
    private int translate_direction; //FLAG_RUS_ENG or FLAG_ENG_RUS
    private int input_type; //1 - input by letters, 2 - choose from variants of answers
    /**
     * Target size of the working set, read from options with a default of 10.
     */
    private int cur_words_cnt;
    private int id_student;
    /**
     * The helper and both handles are shared by all query methods; they are opened in the
     * constructor and closed by release().
     */
    private WordsDataBase words_db;
    private SQLiteDatabase r_db, w_db;
    private Context context;
    /**
     * Set by loadWords or loadUserWords; isUserDic decides which state table the status methods
     * write to.
     */
    private int groupId = 0;
    private int dicId = 0;
    private String groupName;
    private boolean isUserDic;
    /**
     * The values 1, 2 and 3 are matched against FLAG_RUS_ENG, FLAG_ENG_RUS and FLAG_BOTH in
     * getRandomWord.
     */
    private int learningMethod = 1;
    /**
     * inputType1 applies when the chosen direction is Russian to English, and inputType2 when it
     * is English to Russian; any value other than FLAG_INPUT_BY_CHARS falls back to
     * FLAG_INPUT_BY_WORDS.
     */
    private int inputType1 = FLAG_INPUT_BY_CHARS, inputType2 = FLAG_INPUT_BY_WORDS; //with method flag
    /**
     * wordsLearnedCnt is adjusted in memory as answers are recorded and is persisted only by
     * saveLearnedStat.
     */
    private int wordsLearnedCnt;
    private int wordsTotal;
    /**
     * Number of correct answers a word needs before it leaves the learning stage; the default is
     * 4.
     */
    private int correctAnswersLimit;

    /**
     * 86400 seconds; all due times are Unix seconds taken as System.currentTimeMillis() / 1000.
     */
    private static final long SEC_IN_DAY = 24 * 60 * 60;
    private static final long REPTIME_1 = 24 * 60 * 60;           // 1 r
    /**
     * Delay added when a correct review moves a word to status 12; REPTIME_3 is used for status
     * 13.
     */
    private static final long REPTIME_2 = 3 * 24 * 60 * 60;       // 2 r
    private static final long REPTIME_3 = 5 * 24 * 60 * 60;       // 3 r
    private long userRepTime;       //repetition interval for learned words in seconds
    private long userRepTimeStored; //stored value to set userRepTime to 0 temporary when learned words repeating terminated

    /**
     * Holds every loaded word in load order: frequency descending for a group, shuffled for a user
     * dictionary. curWordsList refers to the same Word objects, so a status change made through
     * one list is visible in the other.
     */
    private ArrayList<Word> wordsList;
    private ArrayList<Word> curWordsList; //current generated list of words
    /**
     * Five answer choices for the variant mode, filled by generateVarsList.
     */
    private ArrayList<Word> wordsVarsList;

    /**
     * lastWord keeps getRandomWord from returning the same word twice in a row.
     */
    private Word curWord, lastWord;
    /**
     * Both alphabets include space and hyphen so that multi-word and hyphenated answers can be
     * built from letters; they also supply the distractor letters.
     */
    private ArrayList<String> eng_alphabet = new ArrayList<String>();
    private ArrayList<String> rus_alphabet = new ArrayList<String>();
    private ArrayList<String> cur_alphabet;
    private ArrayList<String> curLettersSet;

    private Random rnd;

    /**
     * Deletes one student's word states and learned-count row for one group. It uses its own
     * database helper, so it works without a WordsManager instance.
     */
    public static void clearPlayerResult(Context ctx, int id_player, int id_group) {
        WordsDataBase words_db = new WordsDataBase(ctx);
        SQLiteDatabase w_db = words_db.getWritableDatabase();
        w_db.delete("wordsstates", "id_student = ? AND id_group = ?", new String[]{(""+id_player),(""+id_group)});
        w_db.delete("groupsstat", "id_student = ? AND id_group = ?", new String[]{(""+id_player),(""+id_group)});
        w_db.close();
        words_db.close();
    }

    /**
     * Opens readable and writable handles that remain open until release(). Options are loaded
     * before any word list, so correctAnswersLimit and cur_words_cnt are already known when words
     * are loaded.
     */
    public WordsManager(Context ctx, int sid) {
        context = ctx;
        id_student = sid;
        wordsList = new ArrayList<>();
        curWordsList = new ArrayList<>();
        wordsVarsList = new ArrayList<>();
        lastWord = null;

        eng_alphabet.add("a");
        eng_alphabet.add("b");
        eng_alphabet.add("c");
        eng_alphabet.add("d");
        eng_alphabet.add("e");
        eng_alphabet.add("f");
        eng_alphabet.add("g");
        eng_alphabet.add("h");
        eng_alphabet.add("i");
        eng_alphabet.add("j");
        eng_alphabet.add("k");
        eng_alphabet.add("l");
        eng_alphabet.add("m");
        eng_alphabet.add("n");
        eng_alphabet.add("o");
        eng_alphabet.add("p");
        eng_alphabet.add("q");
        eng_alphabet.add("r");
        eng_alphabet.add("s");
        eng_alphabet.add("t");
        eng_alphabet.add("u");
        eng_alphabet.add("v");
        eng_alphabet.add("w");
        eng_alphabet.add("x");
        eng_alphabet.add("y");
        eng_alphabet.add("z");
        eng_alphabet.add(" ");
        eng_alphabet.add("-");

        rus_alphabet.add("а");
        rus_alphabet.add("б");
        rus_alphabet.add("в");
        rus_alphabet.add("г");
        rus_alphabet.add("д");
        rus_alphabet.add("е");
        rus_alphabet.add("ё");
        rus_alphabet.add("ж");
        rus_alphabet.add("з");
        rus_alphabet.add("и");
        rus_alphabet.add("й");
        rus_alphabet.add("к");
        rus_alphabet.add("л");
        rus_alphabet.add("м");
        rus_alphabet.add("н");
        rus_alphabet.add("о");
        rus_alphabet.add("п");
        rus_alphabet.add("р");
        rus_alphabet.add("с");
        rus_alphabet.add("т");
        rus_alphabet.add("у");
        rus_alphabet.add("ф");
        rus_alphabet.add("х");
        rus_alphabet.add("ц");
        rus_alphabet.add("ч");
        rus_alphabet.add("ш");
        rus_alphabet.add("щ");
        rus_alphabet.add("ъ");
        rus_alphabet.add("ы");
        rus_alphabet.add("ь");
        rus_alphabet.add("э");
        rus_alphabet.add("ю");
        rus_alphabet.add("я");
        rus_alphabet.add(" ");
        rus_alphabet.add("-");

        curLettersSet = new ArrayList<String>();
        rnd = new Random();

        loadOptions();

        words_db = new WordsDataBase(context);
        r_db = words_db.getReadableDatabase();
        w_db = words_db.getWritableDatabase();
    }

    public String getGroupName() {
        return groupName;
    }

    public int getTotalWordsCnt() {
        return wordsTotal;
    }

    public int getLearnedWordsCnt() {
        return wordsLearnedCnt;
    }

    /**
     * Live size, which shrinks once wordsList has no more eligible words to refill from.
     */
    public int getCurWordsCnt() {
        return curWordsList.size();
    }

    public int getTranslateDirection() {
        return translate_direction;
    }

    public int getInputType() {
        return input_type;
    }

    public int getDicId() {
        return dicId;
    }

    public int getGroupId() {
        return groupId;
    }

    /**
     * Returns the live list, which is replaced in place by the next generateLettersSet call.
     */
    public ArrayList<String> getLettersList() {
        return curLettersSet;
    }

    public ArrayList<Word> getVariantsList() {
        return wordsVarsList;
    }

    /**
     * An int number of days times the long constant is computed in long; for example, 7 days gives
     * 604800 seconds. Only userRepTime changes, while setWordStatus keeps using userRepTimeStored
     * from the options.
     */
    public void setUserRepDays(int days) {
        userRepTime = days * SEC_IN_DAY;  //days * 24Hr * 60 min * 60 sec
    }

    /**
     * Closes both handles and the helper; no database method of this instance may be called
     * afterwards.
     */
    public void release() {
        r_db.close();
        w_db.close();
        words_db.close();
    }

    /**
     * Writes wordsLearnedCnt for the current student and group, updating the row if exactly one
     * exists and inserting one otherwise.
     */
    public void saveLearnedStat() {
        String strQuery = "SELECT learnedcnt FROM groupsstat WHERE id_student = ? AND id_group = ?";
        Cursor c = r_db.rawQuery(strQuery, new String[]{("" + id_student), ("" + groupId)});
        ContentValues cv = new ContentValues();

        if (c.getCount() == 1) {
            cv.clear();
            cv.put("learnedcnt", wordsLearnedCnt);
            w_db.update("groupsstat", cv, "id_student = ? AND id_group = ?", new String[]{("" + id_student), ("" + groupId)});
        } else {
            cv.clear();
            cv.put("id_student", id_student);
            cv.put("id_group", groupId);
            cv.put("learnedcnt", wordsLearnedCnt);
            w_db.insert("groupsstat", null, cv);
        }
    }

    /**
     * Removes every saved status of a user dictionary; Word objects already loaded keep their
     * in-memory status until the dictionary is reloaded.
     */
    public void dropUserDicStatus(int id_dic) {
        w_db.delete("user_words_states", "id_dic = ?", new String[]{("" + id_dic)});
    }

    /**
     * Uses the current groupId, so it reflects the group set by the last loadWords call.
     */
    public void updateGroupStatAsync() {
        WordsStatManager wsm = new WordsStatManager(words_db);
        wsm.updateStatForGroup(id_student, groupId);
    }

    /**
     * Every value goes through toString and parseInt, so options stored either as numbers or as
     * numeric strings are accepted; a non-numeric string throws NumberFormatException.
     */
    public void loadOptions() {
        SharedPreferences savedOptions = context.getSharedPreferences("options", Context.MODE_PRIVATE);
        Map<String, ?> keys = savedOptions.getAll();

        if (keys.containsKey("OptionsWords_LearnMethod"))
            learningMethod = Integer.parseInt(keys.get("OptionsWords_LearnMethod").toString());
        else
            learningMethod = 1;

        if (keys.containsKey("OptionsWords_InputType_Method1"))
            inputType1 = Integer.parseInt(keys.get("OptionsWords_InputType_Method1").toString());
        else
            inputType1 = FLAG_INPUT_BY_CHARS;

        if (keys.containsKey("OptionsWords_InputType_Method2"))
            inputType2 = Integer.parseInt(keys.get("OptionsWords_InputType_Method2").toString());
        else
            inputType2 = FLAG_INPUT_BY_WORDS;

        if (keys.containsKey("OptionsWords_repeatCount"))
            correctAnswersLimit = Integer.parseInt(keys.get("OptionsWords_repeatCount").toString());
        else
            correctAnswersLimit = 4;

        if (keys.containsKey("OptionsWords_wordsCount"))
            cur_words_cnt =  Integer.parseInt(keys.get("OptionsWords_wordsCount").toString());
        else
            cur_words_cnt = 10;

        int learnedWordAction = 1;
        if (keys.containsKey("OptionsWords_learnedWordAction"))
            learnedWordAction = Integer.parseInt(keys.get("OptionsWords_learnedWordAction").toString());

        if (keys.containsKey("OptionsWords_learnedWordDays"))
            userRepTimeStored = Integer.parseInt(keys.get("OptionsWords_learnedWordDays").toString()) * SEC_IN_DAY;
        else
            userRepTimeStored = 30 * SEC_IN_DAY;

        // A learnedWordAction of 1 sets userRepTime to 0, so incWordStatus finishes a reviewed
        // word with status 21 instead of 15. Any other value repeats learned words every
        // OptionsWords_learnedWordDays days, which defaults to 30 days, or 2592000 seconds.
        userRepTime = (learnedWordAction == 1) ? 0 : userRepTimeStored;
    }

    /**
     * Puts the current word and four other distinct words, drawn at random from wordsList, into
     * the list, then shuffles it so the position of the correct answer varies. The loop ends only
     * after five distinct entries are found, so wordsList needs at least five distinct words;
     * loadUserWords loads nothing for dictionaries with fewer than five.
     */
    public void generateVarsList() {
        wordsVarsList.clear();
        wordsVarsList.add(curWord);
        while (wordsVarsList.size() < 5) {
            Word w = wordsList.get(rnd.nextInt(wordsList.size()));
            if (!wordsVarsList.contains(w)) wordsVarsList.add(w);
        }
        Collections.shuffle(wordsVarsList);
    }

    /**
     * Builds the letter pool for typing the answer: the distinct characters of the answer side,
     * plus random alphabet letters absent from it, sorted. A null word leaves the previous pool
     * untouched.
     */
    public void generateLettersSet(Word word) {
        if (word != null) {
            String wordTxt;
            int addLettersCnt = 0;

            if (translate_direction == FLAG_RUS_ENG) {
                wordTxt = word.eng;
                cur_alphabet = eng_alphabet;
            } else {
                wordTxt = word.rus;
                cur_alphabet = rus_alphabet;
            }

            curLettersSet.clear();
            for (int i = 0; i < wordTxt.length(); i++) {
                String item = wordTxt.substring(i, i+1);
                if (!curLettersSet.contains(item)) curLettersSet.add(item);
            }

            //adding symbols from alphabet
            int setSize = curLettersSet.size();
            // Fewer distinct letters get more distractors. For example, "apple" has the 4 distinct
            // letters a, p, l and e, so 4 are added for a pool of 8, while a word with 10 distinct
            // letters gets 2.
            if (setSize <= 4) addLettersCnt = 4;
            if ((setSize > 4) && (setSize <= 8)) addLettersCnt = 3;
            if (setSize > 8) addLettersCnt = 2;

            int cnt = 0;
            String l;
            // Draws repeatedly and counts only letters not yet present, so exactly addLettersCnt
            // new letters are added.
            while (cnt < addLettersCnt) {
                l = cur_alphabet.get(rnd.nextInt(cur_alphabet.size()));
                if (!curLettersSet.contains(l)) {
                    curLettersSet.add(l);
                    cnt++;
                }
            }

            // Sorting in String order hides which letters belong to the answer; space and hyphen
            // sort before all letters.
            Collections.sort(curLettersSet);
        }
    }

    /**
     * Compares case-insensitively against the side the user must produce: English for FLAG_RUS_ENG
     * and Russian otherwise. Whitespace must match exactly.
     */
    public boolean checkInput(String input) {
        return input.toLowerCase().equals(
                translate_direction == FLAG_RUS_ENG ?
                        curWord.eng.toLowerCase() :
                        curWord.rus.toLowerCase()
        );
    }

    /**
     * Returns the prompt side, which is always the opposite of getAnswerText.
     */
    public String getWordText() {
        return translate_direction == FLAG_RUS_ENG ?
                curWord.rus :
                curWord.eng;
    }

    public String getAnswerText() {
        return translate_direction == FLAG_RUS_ENG ?
                curWord.eng :
                curWord.rus;
    }

    /**
     * First fixes translate_direction and input_type for the next question from learningMethod;
     * for FLAG_BOTH the direction is 1 or 2 at random on each call. A learningMethod outside 1 to
     * 3 leaves both unchanged.
     */
    public Word getRandomWord() {
        switch (learningMethod) {
            case FLAG_RUS_ENG:
                translate_direction = FLAG_RUS_ENG;
                input_type = inputType1 == FLAG_INPUT_BY_CHARS ? FLAG_INPUT_BY_CHARS : FLAG_INPUT_BY_WORDS;
                break;
            case FLAG_ENG_RUS:
                translate_direction = FLAG_ENG_RUS;
                input_type = inputType2 == FLAG_INPUT_BY_CHARS ? FLAG_INPUT_BY_CHARS : FLAG_INPUT_BY_WORDS;
                break;
            case FLAG_BOTH: //mixed
                translate_direction = 1 + rnd.nextInt(2);   //1 or 2
                if (translate_direction == FLAG_RUS_ENG)
                    input_type = inputType1 == FLAG_INPUT_BY_CHARS ? FLAG_INPUT_BY_CHARS : FLAG_INPUT_BY_WORDS;
                else
                    input_type = inputType2 == FLAG_INPUT_BY_CHARS ? FLAG_INPUT_BY_CHARS : FLAG_INPUT_BY_WORDS;
                break;
        }

        // Picks uniformly from the working set, but redraws while the pick equals the previous
        // word, unless only one word remains. An empty working set returns null and leaves curWord
        // unchanged.
        int cnt = curWordsList.size();
        if (cnt > 0) {
            do {
                curWord = curWordsList.get(rnd.nextInt(cnt));
            } while (cnt != 1 && curWord == lastWord);
            lastWord = curWord;

            return curWord;
        } else return null;
    }

    public Word getCurrentWord() {
        return curWord;
    }

    /**
     * Forces a status on the student's word-state row by update-or-insert. Status 15 schedules the
     * next repetition userRepTimeStored seconds from now, and any other value clears repdate.
     * wasLearned reads the stored status before the write, so a word already above 10 is not
     * counted twice.
     */
    public void setWordStatus(int status) {
        String strQuery = "SELECT status FROM wordsstates WHERE id_student = ? AND id_group = ? AND eng = ? AND id_pos = ?";
        Cursor c = r_db.rawQuery(strQuery,
                new String[]{("" + id_student), ("" + groupId), curWord.eng, ("" + curWord.id_pos)});
        boolean wasLearned = c.moveToFirst() && c.getInt(0) > 10;

        if (c.getCount() == 1) {
            ContentValues cv = new ContentValues();
            cv.put("status", status);
            cv.put("repdate", (status == 15) ?
                    userRepTimeStored + (System.currentTimeMillis() / 1000) :
                    0);

            w_db.update("wordsstates", cv, "id_student = ? AND id_group = ? AND eng = ? AND id_pos = ?",
                    new String[]{("" + id_student), ("" + groupId), ("" + curWord.eng), ("" + curWord.id_pos)});
        } else {
            ContentValues cv = new ContentValues();
            cv.put("id_student", id_student);
            cv.put("id_group", groupId);
            cv.put("eng", curWord.eng);
            cv.put("id_pos", curWord.id_pos);
            cv.put("status", status);
            cv.put("repdate", (status == 15) ?
                    userRepTimeStored + (System.currentTimeMillis() / 1000) :
                    0);

            w_db.insert("wordsstates", null, cv);
        }
        // The word counts as learned, once, and leaves the working set, whatever status is passed.
        if (!wasLearned) wordsLearnedCnt++;
        // Removing the word and then refilling keeps the working set at the same size while
        // eligible words remain in wordsList.
        curWordsList.remove(curWord);
        addNextWordToCurrentList();
    }

    /**
     * Records a correct answer. For user dictionaries the count lives in Word.status and the
     * user_words_states row. For groups, wordsstates drives the stages: learning statuses rise by
     * one until the limit and then jump to 11, due in a day; reviews move 11 to 12 (3 days), 12 to
     * 13 (5 days), then to 15 (userRepTime), or to 21 when userRepTime is 0.
     */
    public void incWordStatus() {
        if (isUserDic) {
            curWord.status++;
            ContentValues cv = new ContentValues();
            // With a limit of 4, status 3 becomes 4, so the word is counted as learned, marked 21
            // and replaced in the working set. curWord still refers to it after the removal, so
            // the update below uses its eng.
            if (curWord.status >= correctAnswersLimit) {
                wordsLearnedCnt++;
                curWordsList.remove(curWord);
                addNextWordToCurrentList();
                cv.put("status", 21);
                w_db.update("user_words_states", cv,
                        "eng = ? AND id_dic = ?",
                        new String[]{("" + curWord.eng), ("" + dicId)});
            } else {
                String strQuery = "SELECT status FROM user_words_states WHERE eng = ? AND id_dic = ?";
                Cursor c = r_db.rawQuery(strQuery, new String[]{curWord.eng, ("" + dicId)});

                if (c.getCount() == 1) {
                    cv.put("status", curWord.status);
                    w_db.update("user_words_states", cv,
                            "eng = ? AND id_dic = ?",
                            new String[]{("" + curWord.eng), ("" + dicId)});
                } else {
                    cv.put("eng", curWord.eng);
                    cv.put("id_dic", dicId);
                    cv.put("status", curWord.status);

                    w_db.insert("user_words_states", null, cv);
                }
                c.close();
            }
        } else {
            // A word with no row yet gets status 1 inserted, because this answer is its first
            // correct one.
            String strQuery = "SELECT status FROM wordsstates WHERE id_student = ? AND id_group = ? AND eng = ? AND id_pos = ?";
            Cursor c = r_db.rawQuery(strQuery, new String[]{("" + id_student), ("" + groupId), curWord.eng, ("" + curWord.id_pos)});
            long deltaTime = 0;

            if (c.getCount() == 1) {
                c.moveToFirst();
                int status = c.getInt(c.getColumnIndex("status"));
                // With a limit of 4, a stored 3 becomes 4 and turns into 11 with repdate now plus
                // 86400. A stored 2 becomes 3 and stays in the working set with repdate 0.
                if (status < 11) {
                    status++;
                    if (status >= correctAnswersLimit) {
                        wordsLearnedCnt++;
                        status = 11;
                        deltaTime = SEC_IN_DAY;
                        curWordsList.remove(curWord);
                        addNextWordToCurrentList();
                    }
                } else {
                    // A correct review always takes the word out of the working set. Status 15
                    // becomes 16 and is mapped back to 15, rescheduled another userRepTime ahead,
                    // or to 21.
                    status++;
                    if (status > 13) status = (userRepTime == 0) ? 21 : 15;
                    switch (status) {
                        case 12:
                            deltaTime = REPTIME_2;
                            break;
                        case 13:
                            deltaTime = REPTIME_3;
                            break;
                        case 15:
                            deltaTime = userRepTime;
                            break;
                    }

                    curWordsList.remove(curWord);
                    addNextWordToCurrentList();
                }

                // deltaTime stays 0 for learning steps and for status 21, which are stored as
                // repdate 0; otherwise repdate is an absolute Unix second.
                long l = (deltaTime == 0) ? 0 : deltaTime + System.currentTimeMillis() / 1000;
                ContentValues cv = new ContentValues();
                cv.put("status", status);
                cv.put("repdate", l);

                w_db.update("wordsstates", cv,
                        "id_student = ? AND id_group = ? AND eng = ? AND id_pos = ?",
                        new String[]{("" + id_student), ("" + groupId), ("" + curWord.eng), ("" + curWord.id_pos)});
            } else {
                ContentValues cv = new ContentValues();
                cv.put("id_student", id_student);
                cv.put("id_group", groupId);
                cv.put("eng", curWord.eng);
                cv.put("id_pos", curWord.id_pos);
                cv.put("status", 1);
                cv.put("repdate", 0);

                w_db.insert("wordsstates", null, cv);
            }
            c.close();
        }
    }

    /**
     * Records a wrong answer. A user-dictionary word loses one point and never goes below 0; group
     * words follow the rules below.
     */
    public void decWordStatus() {
        if (isUserDic) {
            curWord.status--;
            if (curWord.status < 0) curWord.status = 0;
            String strQuery = "SELECT status FROM user_words_states WHERE eng = ? AND id_dic = ?";
            Cursor c = r_db.rawQuery(strQuery, new String[]{curWord.eng, ("" + dicId)});
            ContentValues cv = new ContentValues();

            if (c.getCount() == 1) {
                cv.put("status", curWord.status);
                w_db.update("user_words_states", cv,
                        "eng = ? AND id_dic = ?",
                        new String[]{("" + curWord.eng), ("" + dicId)});
            } else {
                cv.put("eng", curWord.eng);
                cv.put("id_dic", dicId);
                cv.put("status", curWord.status);
                w_db.insert("user_words_states", null, cv);
            }
        } else {
            String strQuery = "SELECT status FROM wordsstates WHERE id_student = ? AND id_group = ? AND eng = ? AND id_pos = ?";
            Cursor c = r_db.rawQuery(strQuery, new String[]{("" + id_student), ("" + groupId), curWord.eng, ("" + curWord.id_pos)});
            long deltaTime = 0;

            if (c.getCount() == 1) {
                c.moveToFirst();
                int status = c.getInt(c.getColumnIndex("status"));
                // Learning words drop by two, clamped to the range 0 to correctAnswersLimit - 1;
                // with a limit of 4, 3 becomes 1 and 1 becomes 0.
                if (status < 11) {
                    status -= 2;
                    if (status < 0) status = 0;
                    if (status >= correctAnswersLimit) status = correctAnswersLimit - 1;
                } else {
                    // Statuses 12 and above, including 15 and 21, restart review at 11, due in a
                    // day, and leave the working set. Status 11 instead returns to the learning
                    // stage at correctAnswersLimit - 1 and stays in the set, so one correct answer
                    // brings it back to 11.
                    if (status >= 12) {
                        status = 11;
                        deltaTime = SEC_IN_DAY;
                        curWordsList.remove(curWord);
                        addNextWordToCurrentList();
                    } else {
                        status = correctAnswersLimit - 1;
                        wordsLearnedCnt--;
                    }
                }
                // Keeps the in-memory Word in step with the database so that list generation sees
                // the new status.
                curWord.status = status;
                long l = (deltaTime == 0) ? 0 : deltaTime + System.currentTimeMillis() / 1000;

                ContentValues cv = new ContentValues();
                cv.put("status", status);
                cv.put("repdate", l);
                w_db.update("wordsstates", cv,
                        "id_student = ? AND id_group = ? AND eng = ? AND id_pos = ?",
                        new String[]{("" + id_student), ("" + groupId), ("" + curWord.eng), ("" + curWord.id_pos)});
            } else {
                // When the first answer for a word is wrong, its row starts at status 0.
                ContentValues cv = new ContentValues();
                cv.put("id_student", id_student);
                cv.put("id_group", groupId);
                cv.put("eng", curWord.eng);
                cv.put("id_pos", curWord.id_pos);
                cv.put("status", 0);
                cv.put("repdate", 0);

                w_db.insert("wordsstates", null, cv);
            }
            c.close();
        }
    }

    /**
     * Adds at most one word, continuing from lastUsedWordPtr. It skips finished words and review
     * words that are not yet due, and takes the first learning word or due review word. Once the
     * pointer reaches the end of wordsList it adds nothing, and the working set shrinks.
     */
    public void addNextWordToCurrentList() {
        while (lastUsedWordPtr < wordsList.size()) {
            Word nextWord = wordsList.get(lastUsedWordPtr);

            if (nextWord.status == 21) {
                lastUsedWordPtr++;
                continue;
            }

            // Learning statuses at or above the limit are pulled back in memory only; with a limit
            // of 4, a stored 5 becomes 3.
            if (nextWord.status < 11) {
                if (nextWord.status >= correctAnswersLimit)
                    nextWord.status = (correctAnswersLimit - 1);

                curWordsList.add(nextWord);
                lastUsedWordPtr++;
                break;
            } else {
                if (nextWord.status <= 10) {
                    lastUsedWordPtr++;
                    continue;
                } else {
                    long currentTime = System.currentTimeMillis() / 1000;
                    // A word is due when the current Unix second is past repdate; repdate 1000 is
                    // due at 1001 but not at 1000.
                    if (currentTime > nextWord.dt) {
                        curWordsList.add(nextWord);
                        lastUsedWordPtr++;
                        break;
                    } else {
                        lastUsedWordPtr++;
                        continue;
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the working set from the start of wordsList with the same selection rules as
     * addNextWordToCurrentList. It stops at cur_words_cnt words or at the end of the list, leaving
     * the pointer after the last examined word so later refills continue from there.
     */
    public void generateCurrentList() {
        curWordsList.clear();
        lastUsedWordPtr = 0;
        Word word;
        // A single timestamp is used for every due check in this pass.
        long currentTime = System.currentTimeMillis() / 1000;

        while ((curWordsList.size() < cur_words_cnt) && (lastUsedWordPtr < wordsList.size())) {
            word = wordsList.get(lastUsedWordPtr);
            if (word.status == 21) {
                lastUsedWordPtr++;
                continue;
            }

            if (word.status < 11) {
                if (word.status >= correctAnswersLimit)
                    word.status = (correctAnswersLimit - 1);

                curWordsList.add(word);
                lastUsedWordPtr++;
            } else {
                if (word.status <= 10) {
                    lastUsedWordPtr++;
                } else {
                    if (currentTime > word.dt)
                        curWordsList.add(word);
                    lastUsedWordPtr++;
                }
            }
        }
    }

    /**
     * Loads a built-in group for the current student and marks the session as a group session, so
     * the status methods use wordsstates. It always returns 0.
     */
    public int loadWords(int id_group) {
        groupId = id_group;
        isUserDic = false;

        //getting group name to display on words page
        String sql = "SELECT name FROM groups WHERE id = ?";
        Cursor c = r_db.rawQuery(sql, new String[]{("" + id_group)});
        if (c.getCount() == 1) {
            c.moveToFirst();
            groupName = c.getString(c.getColumnIndex("name"));
        }

        c.close();
        wordsList.clear();
        // The LEFT JOIN keeps words the student has never answered, with null status and repdate.
        // Ordering by freq descending puts the most frequent words first, and list generation
        // walks wordsList in that order.
        sql = "SELECT w.eng, w.id_pos, rus, hint, trans, freq, status, repdate FROM words w"
                + " INNER JOIN groupswords gw ON w.eng = gw.eng AND w.id_pos = gw.id_pos AND gw.id_group = ? "
                + " LEFT JOIN wordsstates ws ON w.eng = ws.eng AND w.id_pos = ws.id_pos"
                + " AND gw.id_group = ws.id_group AND ws.id_student = ?"
                + " ORDER BY freq DESC";
        c = r_db.rawQuery(sql, new String[]{("" + id_group), ("" + id_student)});

        // wordsTotal counts every row of the group, even when fewer words are loaded into
        // wordsList.
        wordsTotal = c.getCount();
        c.moveToFirst();
        wordsLearnedCnt = 0;
        Word newWord;

        //loading words info from db
        int wordsLoadCnt = 0;
        int wordsFreeVerLimit = 1500;   //free version loads only the first 1500 words of the group
        // Each pass reads the current row before advancing, so the loop stops after 1500 words or
        // right after the last row, whichever comes first.
        while (wordsLoadCnt <= 4 || wordsLoadCnt < wordsFreeVerLimit) {
            wordsLoadCnt++;
            newWord = new Word();
            newWord.eng = c.getString(c.getColumnIndex("eng"));
            newWord.rus = c.getString(c.getColumnIndex("rus"));
            newWord.hint = c.getString(c.getColumnIndex("hint"));
            newWord.trans = c.getString(c.getColumnIndex("trans"));
            newWord.id_pos = c.getInt(c.getColumnIndex("id_pos"));
            newWord.freq = c.getInt(c.getColumnIndex("freq"));
            newWord.status = c.getInt(c.getColumnIndex("status"));
            newWord.dt = c.getLong(c.getColumnIndex("repdate"));

            wordsList.add(newWord);
            // Any status above 10, including 15 and 21, counts as learned.
            if (newWord.status > 10) wordsLearnedCnt++;
            if (!c.moveToNext()) break;
        }
        c.close();

        return 0;
    }

    /**
     * Loads a user dictionary and marks the session as a user-dictionary session. It returns 1 and
     * leaves wordsList empty when the dictionary has fewer than five words, and 0 otherwise.
     */
    public int loadUserWords(int id_dic) {
        dicId = id_dic;
        isUserDic = true;

        //getting group name to display on words page
        String sql = "SELECT name FROM user_dic WHERE id = ?";
        Cursor c = r_db.rawQuery(sql, new String[]{("" + id_dic)});
        if (c.getCount() == 1) {
            c.moveToFirst();
            groupName = c.getString(c.getColumnIndex("name"));
        }

        c.close();
        wordsList.clear();
        // State rows are matched only by eng and id_dic, so progress is shared by all students.
        sql = "SELECT uw.eng,uw.rus,uw.hint,uws.status FROM user_words uw" +
                " LEFT JOIN user_words_states uws ON uw.eng = uws.eng AND uw.id_dic = uws.id_dic" +
                " WHERE uw.id_dic = ?";
        c = r_db.rawQuery(sql, new String[]{("" + id_dic)});

        wordsTotal = c.getCount();
        wordsLearnedCnt = 0;  //number of learned words
        Word newWord;

        //loading words info from db
        if (wordsTotal >= 5) {
            c.moveToFirst();
            do {
                int status = c.getInt(c.getColumnIndex("status"));
                // Only status 21 counts as learned here, whereas loadWords counts any status above
                // 10.
                if (status == 21) wordsLearnedCnt++;
                // Learning statuses above the limit are lowered to limit - 1; with a limit of 4, a
                // status of 6 becomes 3.
                if (status > correctAnswersLimit && status < 11) status = correctAnswersLimit - 1;

                newWord = new Word();
                newWord.eng = c.getString(c.getColumnIndex("eng"));
                newWord.rus = c.getString(c.getColumnIndex("rus"));
                // An empty hint is stored as null.
                newWord.hint = (c.getString(c.getColumnIndex("hint")).toString().length() > 0) ? c.getString(c.getColumnIndex("hint")) : null;
                newWord.status = status;

                wordsList.add(newWord);
            } while (c.moveToNext());

            // Shuffling gives user dictionaries a random study order instead of their stored
            // order.
            Collections.shuffle(wordsList); //randomize words list
        }
        c.close();
        if (wordsTotal < 5) return 1;    //not enough words in dic

        return 0;
    }
}
