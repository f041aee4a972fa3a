/*
 * Holds one request's outcome: the caller's requestCode, a status code, an optional message and
 * the raw body. The string constructors parse a JSON reply and read the status from the given key.
 * The int constructor records a status set locally, such as a network error.
 */
package com.module.common.http;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpResult {
	/**
	 * Local status codes set by this package. They are stored in resultCode and compared through
	 * getResultCode() in the same way as server codes.
	 */
	public static final int NETWORK_ERROR = 0x10000;
	public static final int PARSE_ERROR = 0x10001;
	public static final int ERROR_OTHER = 0x10002;
	public static final int SUCCESS_CODE = 200;

	/**
	 * Static, so one setting covers every instance: while it is true, the string constructors skip
	 * parsing and mark any body as SUCCESS_CODE.
	 */
	public static boolean offlineMode = false;
	
	int resultCode = -1;
	String responseBody = null;
	String resultMessage = null;
	int requestCode = -1;
	String extra = null;

	public int getRequestCode() {
		return requestCode;
	}

	public int getResultCode() {
		return resultCode;
	}

	public String getResultMessage() {
		return resultMessage;
	}

	public String getResponseBody() {
		return responseBody;
	}

	public int getCode() {
		return resultCode;
	}

	public String getBody() {
		return responseBody;
	}

	public String getMessage() {
		return resultMessage;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	// コンストラクタ
	public HttpResult(int requestCode, String msg, String key) {

		this.requestCode = requestCode;

		if(offlineMode == false) {
			try {
				JSONObject json = new JSONObject(msg);

				responseBody = msg;

				// ステータスコード取得
				resultCode = json.getInt(key);
				if (resultCode != SUCCESS_CODE) {
					// エラーの場合は、エラーメッセージを取得
					if(key.equalsIgnoreCase("result") == true) {
						resultMessage = json.getString("result_msg");
					}else {
						resultMessage = json.getString("resultMessage");
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				resultCode = PARSE_ERROR;
				resultMessage = e.toString();
			}
		}else{
			responseBody = msg;
			resultCode = SUCCESS_CODE;
		}
	}

	public HttpResult(String msg, String key) {

		this.requestCode = 0;

		if(offlineMode == false) {
			try {
				JSONObject json = new JSONObject(msg);

				responseBody = msg;

				// ステータスコード取得
				resultCode = json.getInt(key);
				if (resultCode != SUCCESS_CODE) {
					// エラーの場合は、エラーメッセージを取得
					if(key.equalsIgnoreCase("result") == true) {
						resultMessage = json.getString("result_msg");
					}else {
						resultMessage = json.getString("resultMessage");
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				resultCode = PARSE_ERROR;
				resultMessage = e.toString();
			}
		}else{
			responseBody = msg;
			resultCode = SUCCESS_CODE;
		}
	}

	public HttpResult(int requestCode, int resultCode, String resultMessage) {

		this.requestCode = requestCode;
		this.resultCode = resultCode;
		this.resultMessage = resultMessage;
	}
}
