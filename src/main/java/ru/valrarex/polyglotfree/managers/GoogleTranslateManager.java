/*
 * Translates a single English or Russian word with an HTTP GET to a translate service and reports
 * the outcome to the caller's Handler as one of the MSG_ADDWORD_* codes. translateWord picks the
 * direction from the word's characters, builds the URL and starts a TaskTranslateWord. On the UI
 * thread the task checks connectivity and shows a progress dialog the user can cancel. In the
 * background it fetches the reply and cuts the translation out of it, then it dismisses the dialog
 * and posts the code. isEnglish is set as soon as translateWord runs, but getTranslate only holds
 * a new result after MSG_ADDWORD_TRANS_COMPLETE arrives.
 */
package ru.valrarex.polyglotfree.managers;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import ru.valrarex.polyglotfree.R;

public class GoogleTranslateManager {
    public static final int MSG_ADDWORD_TRANS_COMPLETE = 108;
    public static final int MSG_ADDWORD_NO_INTERNET = 109;
    public static final int MSG_ADDWORD_ERR_SERVER_CONNECTION = 110;
    public static final int MSG_ADDWORD_CANCELED_BY_USER = 111;
    public static final int MSG_ADDWORD_ERROR_IN_WORD = 112;
    private Context ctx = null;
    private Handler h = null;
    private ProgressDialog pd = null;
    /**
     * Written by onPreExecute on the UI thread and read later by doInBackground; true makes the
     * background step return MSG_ADDWORD_NO_INTERNET without sending a request.
     */
    private boolean noInetCon = false;
    /**
     * Assigned only by a successful background run, so a failed or cancelled request leaves the
     * previous translation in place.
     */
    private String transWord;
    private boolean isEng;

    public String getTranslate(){
        return transWord;
    }

    public boolean isEnglish(){
        return isEng;
    }

    public GoogleTranslateManager(Context ctx, Handler h){
        this.ctx = ctx;
        this.h = h;

    }

    /**
     * The direction comes from the word's script. Every character other than a space or hyphen
     * must be Basic Latin for en→ru, or Cyrillic for ru→en. Mixed scripts leave url null. Returns
     * 0 once the request is started, otherwise MSG_ADDWORD_ERROR_IN_WORD.
     */
    public int translateWord(String word){
        boolean isEntoRu = true;
        boolean isRutoEn = true;


        for (char ch : word.toCharArray())
            if (!(ch == ' ' || ch == '-') && Character.UnicodeBlock.of(ch)!=Character.UnicodeBlock.BASIC_LATIN){
                isEntoRu = false;
                break;
            }

        for (char ch : word.toCharArray())
            if (!(ch == ' ' || ch == '-') && Character.UnicodeBlock.of(ch)!=Character.UnicodeBlock.CYRILLIC){
                isRutoEn = false;
                break;
            }

        // Set before any URL is built, so it changes even when translateWord then returns an error
        // code.
        isEng = isEntoRu;

        String url = null;
        if (isEntoRu){
            try {
                url = "http://translate.google.ru/translate_a/t?client=t&sl=en&tl=ru&hl=ru&sc=2&ie=UTF-8&oe=UTF-8&oc=2&otf=1&ssel=6&tsel=3&pc=1&q=" + URLEncoder.encode(word,"utf-8");
            } catch (UnsupportedEncodingException e) {
                return MSG_ADDWORD_ERROR_IN_WORD;
            }
        }
        // Both checks pass only for a word that is empty or made only of spaces and hyphens; this
        // second assignment then wins and the request goes ru→en.
        if (isRutoEn){
            try {
                url = "http://translate.google.ru/translate_a/t?client=t&sl=ru&tl=en&hl=en&sc=2&ie=UTF-8&oe=UTF-8&oc=2&otf=1&ssel=6&tsel=3&pc=1&q=" + URLEncoder.encode(word,"utf-8");
            } catch (UnsupportedEncodingException e) {
                return MSG_ADDWORD_ERROR_IN_WORD;
            }
        }

        if (url == null)
            return MSG_ADDWORD_ERROR_IN_WORD;

        // A new task is needed on every call because an AsyncTask instance can run only once, and
        // execute must be called from the UI thread.
        TaskTranslateWord tt = new TaskTranslateWord();
        tt.execute(url);
        return 0;
    }


    class TaskTranslateWord extends AsyncTask<String, Integer, Integer> implements DialogInterface.OnCancelListener {

        @Override
        protected Integer doInBackground(String... params) {

            if (noInetCon){
                return MSG_ADDWORD_NO_INTERNET;
            }

            String url = params[0];


            HttpClient httpClient = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet();
            httpGet.setURI(URI.create(url));
            HttpResponse response = null;
            try {
                response = httpClient.execute(httpGet);
            } catch (ClientProtocolException e) {
                e.printStackTrace();
                return MSG_ADDWORD_ERR_SERVER_CONNECTION;
            } catch (IOException e) {
                e.printStackTrace();
                return MSG_ADDWORD_ERR_SERVER_CONNECTION;
            }

            // Any status other than 200 counts as a server error; the connection manager is shut
            // down here because this path returns before the shutdown below.
            if (response.getStatusLine().getStatusCode() != 200){
                httpClient.getConnectionManager().shutdown();
                return MSG_ADDWORD_ERR_SERVER_CONNECTION;
            }

            // Pull content stream from response
            String content = null;
            try {
                content = EntityUtils.toString(response.getEntity());
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            httpClient.getConnectionManager().shutdown();

            if (content == null)
                return MSG_ADDWORD_ERR_SERVER_CONNECTION;

            // the translation starts at offset 4 and ends at the next quote
            int cntStart = 4;
            int cntEnd = content.indexOf("\"", 4);
            // indexOf gives -1 when no quote follows, which also covers bodies shorter than five
            // characters, so this rejects them. For a body xxxxabc"…, cntEnd is 7 and transWord
            // becomes abc; a quote right at offset 4 yields an empty translation.
            if (cntEnd < cntStart)
                return MSG_ADDWORD_ERR_SERVER_CONNECTION;
            transWord = content.substring(cntStart,cntEnd);

            return MSG_ADDWORD_TRANS_COMPLETE;
        }

        /**
         * AsyncTask skips this after cancel, so a cancelled run reaches the handler only through
         * onCancel's MSG_ADDWORD_CANCELED_BY_USER.
         */
        protected void onPostExecute(Integer result) {
            if (pd != null)
                pd.dismiss();
            h.sendEmptyMessage(result);
        }

        /**
         * The dialog is created only when a network is connected; otherwise no dialog appears and
         * the flag makes doInBackground skip the request.
         */
        protected void onPreExecute() {
            noInetCon = false;
            ConnectivityManager cm = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo nInfo = cm.getActiveNetworkInfo();
            if (nInfo != null && nInfo.isConnected()){
                pd = new ProgressDialog(ctx);
                pd.setTitle(ctx.getString(R.string.winHeader_Translate));
                pd.setMessage(ctx.getString(R.string.winMsg_PleaseWait));
                pd.setCancelable(true);
                pd.setOnCancelListener(this);
                pd.setIndeterminate(true);
                pd.show();
            }else{
                noInetCon = true;
            }
        }

        /**
         * Runs when the user dismisses the dialog. cancel(true) interrupts the worker, but a
         * request already under way may still finish; its code is dropped because onPostExecute is
         * not called.
         */
        public void onCancel(DialogInterface dialog) {
            this.cancel(true);
            h.sendEmptyMessage(MSG_ADDWORD_CANCELED_BY_USER);
        }

    }
}
