package ru.valrarex.polyglotfree.managers;

/**
 * Класс для управления функциональными параметрами, зависящими от тарифа.
 * Хранит константы, URL маркета и платежные статусы пользователя.
 */
public class ApplicationManager {

    /**
     * Ссылка на папку именно данного приложения
     */
    public static final String APP_MARKET_URL_PLAY= "market://details?id=ru.valrarex.polyglot";
    public static final String APP_MARKET_URL_BROWSER= "http://play.google.com/store/apps/details?id=ru.valrarex.polyglot";
    public static final String APP_MARKET_URL_PLAY_FREE= "market://details?id=ru.valrarex.polyglotfree";

    //Корневой путь всего хранилища
    public static final String STORE_ROOT = "ru.valrarex.polyglot";
    public static final String HTTP_URL_WORDS = "http://lessons.example/polyglot/mywords/getword.php";
    public static final String HTTP_URL_DICTIONARIES = "http://lessons.example/polyglot/dictionaries/";
    /**
     * Ends with "userkey=", so the key is appended straight after it to form the request.
     */
    public static final String HTTP_URL_LOAD_USER_DATA = "http://lessons.example/polyglot/userstore/getdata.php?userkey=";
    public static final String HTTP_URL_STORE_USER_DATA = "http://lessons.example/polyglot/userstore/store.php";

    /**
     * Признак бесплатной версии
     */
    public static boolean isFree(){
        // Always true, so every isFree() ternary takes its first branch.
        return true;
    }

    /**
     * Максимальное кол-во игроков на устройстве
     */
    public static final int LIMIT_PLAYERS = 5;
    /**
     * Free and paid limits are equal, so the isFree() choice changes no bound.
     */
    public static final int LIMIT_PLAYERS_FREE = 5;

    /**
     * Максимальное кол-во пользоватеслких словарей на игрока
     */
    public static final int LIMIT_CUSTOM_DIC = 40;
    public static final int LIMIT_CUSTOM_DIC_FREE = 40;

    /**
     * Максимальное кол-во слов в пользовательском словаре
     */
    public static final int LIMIT_CUSTOM_WORDS_IN_DIC = 200;
    public static final int LIMIT_CUSTOM_WORDS_IN_DIC_FREE = 200;

    /**
     * Статус пользоателя. Бесплатный или Платный в зависимости от покупки
     */
    public static final int APPLICATION_STATUS = 2;

    /**
     * Application status
     */
    public static final int APPLICATION_PAID = 1;
    /**
     * APPLICATION_STATUS holds 2, the same value as APPLICATION_FREE.
     */
    public static final int APPLICATION_FREE = 2;


    /**
     * Размер группы слов в режиме игры
     */
    public static final int WORDS_GROUP_SIZE = 25;

    /**
     * Кол-во вопросов в тестах
     */
    public static final int QUESTIONS_IN_TEST = 20;

    /**
     * Кол-во уроков в полиглоте
     */
    public static final int POLYGLOT_LESSON_CNT = 16;


}
