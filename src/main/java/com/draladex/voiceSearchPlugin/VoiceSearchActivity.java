/*
 * Runs one Android speech recognition and passes either the first recognized phrase or an error
 * message to voiceSearchPlugin.callback. One shared instance keeps the activity from the latest
 * getInstance call, so getInstance must come before VoiceSearch.
 */
package com.draladex.voiceSearchPlugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

public class VoiceSearchActivity implements RecognitionListener
{
	private static final VoiceSearchActivity m_pinstance = new VoiceSearchActivity();
	private Activity m_pactivity;

	public static VoiceSearchActivity getInstance(Activity activity)
	{
		// Each call replaces the stored activity, so the last caller's activity is the one
		// VoiceSearch uses.
		m_pinstance.m_pactivity = activity;
		return m_pinstance;
	}

	public void VoiceSearch()
	{
		// Android requires SpeechRecognizer to be created and driven on the main thread.
		m_pactivity.runOnUiThread(new Runnable() {
			public void run()
			{
				SpeechRecognizer recognizer = SpeechRecognizer.createSpeechRecognizer(m_pactivity);
				recognizer.setRecognitionListener(VoiceSearchActivity.this);
				recognizer.startListening(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH));
			}
		});
	}

	public void onResults(Bundle results)
	{
		// Only the first entry of the candidate list is reported.
		voiceSearchPlugin.callback(true, results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION).get(0));
	}

	public void onError(int error)
	{
		// The numeric code is passed through unchanged, so error 7 yields "Speech recognizer error
		// 7".
		voiceSearchPlugin.callback(false, "Speech recognizer error " + error);
	}

	/**
	 * The remaining listener events are intentionally ignored.
	 */
	public void onReadyForSpeech(Bundle params) {}
	public void onBeginningOfSpeech() {}
	public void onRmsChanged(float rmsdB) {}
	public void onBufferReceived(byte[] buffer) {}
	public void onEndOfSpeech() {}
	public void onPartialResults(Bundle partialResults) {}
	public void onEvent(int eventType, Bundle params) {}
}
