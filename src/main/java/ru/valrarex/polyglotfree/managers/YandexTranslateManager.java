package ru.valrarex.polyglotfree.managers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Translates one word between English and Russian on a background task. The app's own word
 * server (M-server) is asked first; when it has no entry, the dictionary lookup server (Y-server)
 * is asked. The result reaches the Handler as MSG_* with the Word in obj, or as an error code.
 */
public class YandexTranslateManager {
    public static final int MSG_WORD_FROM_M_SERVER = 1;
    public static final int MSG_WORD_FROM_Y_SERVER = 2;
    public static final int MSG_NO_INTERNET = 1001;
    public static final int MSG_M_SERVER_PARSE_ERROR = 1003;
    public static final int MSG_M_SERVER_ERROR = 1004;
    public static final int MSG_Y_SERVER_PARSE_ERROR = 1005;
    public static final int MSG_Y_SERVER_ERROR = 1006;
    public static final int MSG_NOT_TRANSLATED = 1007;

    /**
     * Takes lang and text parameters; answers JSON whose def array holds the found entries.
     */
    public static final String Y_SERVER_URL = "http://dict-lookup.example/api/v1/dicservice.json/lookup";

    /**
     * A translated word. lang is "en-ru" or "ru-en".
     */
    public static class Word {
        public String lang;
        public String engWord;
        public String rusWord;
        public String transcription;
        public String partOfSpeech;
        public String wordJsonData;
    }

    private Context ctx;
    private Handler h;

    public YandexTranslateManager(Context ctx, Handler h) {
        this.ctx = ctx;
        this.h = h;
    }

    /**
     * The direction comes from the word's script, as in GoogleTranslateManager: Basic Latin gives
     * en-ru, Cyrillic gives ru-en; spaces and hyphens fit both. Other words are not translated.
     */
    public void translateWord(String word) {
        word = word.trim();
        String lang = null;
        if (word.matches("[\\p{InBasicLatin}]+"))
            lang = "en-ru";
        else if (word.matches("[\\p{InCyrillic} -]+"))
            lang = "ru-en";

        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nInfo = cm.getActiveNetworkInfo();
        if (nInfo == null || !nInfo.isConnected()) {
            h.sendEmptyMessage(MSG_NO_INTERNET);
        } else if (lang == null) {
            h.sendEmptyMessage(MSG_NOT_TRANSLATED);
        } else {
            new TaskTranslateWord().execute(word, lang);
        }
    }

    class TaskTranslateWord extends AsyncTask<String, Integer, Integer> {
        private Word result;

        @Override
        protected Integer doInBackground(String... params) {
            String word = params[0];
            String lang = params[1];
            HttpClient httpClient = new DefaultHttpClient();

            // M-server: an empty body means it has no entry for the word.
            String content;
            try {
                HttpPost post = new HttpPost(ApplicationManager.HTTP_URL_WORDS);
                List<NameValuePair> form = new ArrayList<NameValuePair>();
                form.add(new BasicNameValuePair("action", "getword"));
                form.add(new BasicNameValuePair("word", word));
                form.add(new BasicNameValuePair("lang", lang));
                post.setEntity(new UrlEncodedFormEntity(form, "UTF-8"));
                content = readBody(httpClient.execute(post));
            } catch (IOException e) {
                return MSG_M_SERVER_ERROR;
            }
            if (content == null)
                return MSG_M_SERVER_ERROR;
            if (content.trim().length() > 0) {
                try {
                    JSONObject js = new JSONObject(content);
                    result = new Word();
                    result.lang = lang;
                    result.engWord = js.getString("eng");
                    result.rusWord = js.getString("rus");
                    result.transcription = js.optString("trans");
                    result.partOfSpeech = js.optString("pos");
                    result.wordJsonData = js.optString("jsdata");
                    return MSG_WORD_FROM_M_SERVER;
                } catch (JSONException e) {
                    return MSG_M_SERVER_PARSE_ERROR;
                }
            }

            // Y-server: the first definition gives part of speech, transcription and translation.
            try {
                content = readBody(httpClient.execute(new HttpGet(Y_SERVER_URL + "?lang=" + lang
                        + "&text=" + URLEncoder.encode(word, "UTF-8"))));
            } catch (IOException e) {
                return MSG_Y_SERVER_ERROR;
            }
            if (content == null)
                return MSG_Y_SERVER_ERROR;
            try {
                JSONArray def = new JSONObject(content).getJSONArray("def");
                if (def.length() == 0)
                    return MSG_NOT_TRANSLATED;
                JSONObject first = def.getJSONObject(0);
                JSONArray tr = first.optJSONArray("tr");
                if (tr == null || tr.length() == 0)
                    return MSG_NOT_TRANSLATED;
                String translation = tr.getJSONObject(0).getString("text");
                result = new Word();
                result.lang = lang;
                result.engWord = lang.equals("en-ru") ? first.getString("text") : translation;
                result.rusWord = lang.equals("en-ru") ? translation : first.getString("text");
                result.transcription = first.optString("ts");
                result.partOfSpeech = first.optString("pos");
                result.wordJsonData = content;
                return MSG_WORD_FROM_Y_SERVER;
            } catch (JSONException e) {
                return MSG_Y_SERVER_PARSE_ERROR;
            }
        }

        /**
         * The body of a 200 reply, or null for any other status.
         */
        private String readBody(HttpResponse response) throws IOException {
            if (response.getStatusLine().getStatusCode() != 200)
                return null;
            return EntityUtils.toString(response.getEntity(), "UTF-8");
        }

        @Override
        protected void onPostExecute(Integer code) {
            h.obtainMessage(code, result).sendToTarget();
        }
    }
}
