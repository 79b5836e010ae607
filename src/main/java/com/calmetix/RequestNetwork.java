/*
 * Each startRequestNetwork call starts its own thread. The thread opens the URL with the given
 * method, reads the whole body into memory, decodes it as UTF-8 and then posts one callback to the
 * activity's UI thread: onResponse on success or onErrorResponse on an exception. The caller's tag
 * is passed back, so one listener can tell several requests apart. The only state kept between
 * calls is the activity, used to reach its UI thread.
 */
package com.calmetix;

import android.app.Activity;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Makes an HTTP request on its own thread and calls the listener back on the UI thread of the
 * activity it was built with.
 */
public class RequestNetwork {
	
	private Activity activity;
	
	public RequestNetwork(Activity _activity) {
		activity = _activity;
	}
	
	public void startRequestNetwork(final String _method, final String _url, final String _tag, final RequestListener _listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection _connection = (HttpURLConnection) new URL(_url).openConnection();
					_connection.setRequestMethod(_method);
					// A status of 400 or above reads the error stream instead, so an HTTP error
					// body still arrives through onResponse. getErrorStream may return null, and
					// the loop's null check turns that into an empty response.
					InputStream _in = _connection.getResponseCode() < 400 ? _connection.getInputStream() : _connection.getErrorStream();
					ByteArrayOutputStream _out = new ByteArrayOutputStream();
					byte[] _buffer = new byte[4096];
					int _read;
					while (_in != null && (_read = _in.read(_buffer)) != -1) {
						_out.write(_buffer, 0, _read);
					}
					_connection.disconnect();
					// Decoding happens once after all chunks are collected, so a multi-byte
					// character split across two 4096-byte reads is still decoded whole.
					final String _response = _out.toString("UTF-8");
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							_listener.onResponse(_tag, _response);
						}
					});
				} catch (final Exception _e) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							_listener.onErrorResponse(_tag, String.valueOf(_e.getMessage()));
						}
					});
				}
			}
		}).start();
	}
	
	public interface RequestListener {
		void onResponse(String _tag, String _response);
		void onErrorResponse(String _tag, String _message);
	}
}
