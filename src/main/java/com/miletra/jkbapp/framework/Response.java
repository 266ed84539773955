/*
 * Parses a JSON reply with Errcode, Msg and Data fields into an error code and a description, and
 * passes each payload object to parseContent for subclasses to read. Null or empty input, or any
 * JSON error, sets the error code to -1. Parsing runs inside this constructor, so a subclass's own
 * field initializers run after its parseContent calls.
 */
package com.miletra.jkbapp.framework;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HttpResponse
 * description:Response
 *
 */
public class Response {

	public static class ErrorCode{
		/**
		 * 操作成功
		 */
		public static int SUCCESS=0;
	}
	public static String TAG = "Android";
	/**
	 * 请求的错误码
	 */
	private int errorCode;
	/**
	 * 请求的错误描述信息
	 */
	private String desc;

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * 构造方法
	 * @param jsonContent
	 */
	public Response(String jsonContent) {
		if ( null == jsonContent || jsonContent.equals("") ) {
			Log.d(TAG, "");
			this.errorCode = -1;
		}else {
			Log.d(TAG, jsonContent);
			parseJson(jsonContent);
		}
	}
	
	/**
	 * 返回的数据是否需要用Data的JSONArray来解析
	 * @return true 是，默认
	 */
	protected boolean checkDataJsonArray(){
		return true;
		
	}
	/**
	 * 解析json
	 * @param jsonContent
	 */
	private void parseJson(String jsonContent) {
		try {
			JSONObject jsonObj = new JSONObject(jsonContent);
			
			this.errorCode = jsonObj.getInt("Errcode");
			this.desc = jsonObj.getString("Msg");
			// Data is read only when Errcode equals 0; otherwise only the code and Msg are kept.
			if(errorCode == ErrorCode.SUCCESS){
				if(checkDataJsonArray()){
					JSONArray array = jsonObj.getJSONArray("Data");
					if(array!=null && array.length()>0)
					{
						for(int i=0; i < array.length(); i++)
						{
							String j = array.getJSONObject(i).toString();
							// Each null value is rewritten as an empty string before the object is
							// parsed again, so parseContent sees empty strings instead of nulls.
							j = j.replaceAll("\":null(?=[,}])", "\":\"\"");
							JSONObject json = new JSONObject(j);
							parseContent(json);
						}
					}
				}else{
					parseContent(jsonObj);
				}
			}
		
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e("error",e.toString());
			this.errorCode = -1;
		}
	}
	
	protected void parseContent(JSONObject data) throws JSONException{
		
	}
	public int getErrorCode() {
		return errorCode;
	}

	public String getDesc() {
		return desc;
	}

}
