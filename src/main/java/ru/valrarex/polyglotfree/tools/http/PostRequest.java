/*
 * Sends form-encoded POST requests off the UI thread. postData packs parallel name and value lists
 * into a PostDataClass task, starts it, and returns without waiting. The task builds name/value
 * pairs, posts them UTF-8 encoded, and yields 0 on HTTP 200 or null otherwise. preparePost only
 * stores a code in returnCode.
 */
package ru.valrarex.polyglotfree.tools.http;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

/**
 * Универсальная посылка запроса на сервер. 
 */
public class PostRequest
{
	int 	returnCode;	
	
	public void preparePost(final int _return_code)
	{
		returnCode = _return_code;
	}	
	
	/**
	 * The result is always 0 and says nothing about the request, since execute only schedules the
	 * task.
	 */
	public int postData(final String _url, 
			                final ArrayList<String> _params,  
			                final ArrayList<String> _values) 
	{
		PostDataClass  pdc=new PostDataClass(_url);
		pdc.execute(_params,_values);		

		return 0;		
    }	
	
	class PostDataClass extends AsyncTask<ArrayList<String>, Integer, Integer>
	{		
		private String urlStr; 	
		
		public PostDataClass(String _url)
		{
			urlStr=_url;
		}
		
		@Override
		protected void onPreExecute()
		{ 
			super.onPreExecute();
		}	
		
		@Override
		protected void onPostExecute(final Integer result)
		{ 		
			super.onPostExecute(result); 
		}	
		
		@Override
		protected Integer doInBackground(ArrayList<String>... _params) { 

			HttpClient httpclient    = new DefaultHttpClient();
	        HttpPost httppost        = new HttpPost(urlStr); 
	        
	        
	        // The lists are matched by index, with names in _params[0] and values in _params[1];
	        // the loop runs over the names, so a shorter value list throws
	        // IndexOutOfBoundsException.
	        ArrayList<String> pq=_params[0];	        
	        ArrayList<String> vq=_params[1];	        
	        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
	        
	        for( int i=0; i<pq.size(); i++ )
		        nameValuePairs.add(new BasicNameValuePair(pq.get(i), vq.get(i)));
	        
	        

	       try 
	       {
		       UrlEncodedFormEntity en=new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8);
	           httppost.setEntity(en);

	           HttpResponse response = httpclient.execute(httppost); 
	           
	           // Any other status, such as 404 or 500, falls through to return null, the same as
	           // an exception.
	           if( response.getStatusLine().getStatusCode() == HttpStatus.SC_OK )
	        	   return 0;
	       }
	       catch (UnsupportedEncodingException e) {					
			   e.printStackTrace();
				
		   } catch (ClientProtocolException e) {					
		       e.printStackTrace();
			
	       } catch (IOException e) {					
	           e.printStackTrace();					 
	       } finally {
	           // Runs on every path, including the early return of 0, and releases the connections
	           // of the client created for this request.
	           httpclient.getConnectionManager().shutdown();
	       }			
			
			
			return null;
		}

	}	
	
}
