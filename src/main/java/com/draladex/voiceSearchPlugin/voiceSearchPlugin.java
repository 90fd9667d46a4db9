/*
 * Bridges a JavaScript "voiceSearch" call to a native voice search: execute stores the caller's
 * callback context in a static field and starts the search on a pool thread, and the static
 * callback later resolves that stored context.
 */
package com.draladex.voiceSearchPlugin;

import android.app.Activity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class voiceSearchPlugin extends CordovaPlugin  {
	/**
	 * Holds one pending request; a second voiceSearch overwrites it, so the earlier request never
	 * gets a result.
	 */
	private static CallbackContext m_pcallbackContext=null;
	
	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext)
			throws JSONException 
	{
		System.out.println("action:" + action);
		boolean retVal = true;
		
		if (action.equals("voiceSearch")) 
		{
			// optJSONObject(0) yields null when no object is passed; voiceSearch ignores options
			// anyway.
			voiceSearch(args.optJSONObject(0), callbackContext);
		}
		else
		{
			// Returning false tells Cordova the action is not handled.
			retVal = false;
		}

		return retVal;
	}
	
	public void voiceSearch(JSONObject options, CallbackContext callbackContext)
	{
		m_pcallbackContext  = callbackContext;
		
		final Activity activity =  this.cordova.getActivity();
		// Runs off the WebView thread, so execute returns before the search finishes.
		this.cordova.getThreadPool().execute(new Runnable() {
			public void run() {
				
					VoiceSearchActivity.getInstance(activity).VoiceSearch();
					
				}
		} );
	}
	
	/**
	 * Sends VoiceOut as success when retVal is true, otherwise as error; a null retVal or no prior
	 * voiceSearch throws NullPointerException.
	 */
	public static void callback(Boolean retVal, String VoiceOut)
	{
		if (retVal == true)
		{
			System.out.println("action:" + "true");
			m_pcallbackContext.success(VoiceOut);
		}
		else{
			System.out.println("action:" + "false");
			m_pcallbackContext.error(VoiceOut);
		}
	}
}
