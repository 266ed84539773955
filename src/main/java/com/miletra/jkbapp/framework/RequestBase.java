/*
 * Template for an HTTP request that yields a parsed result of type T. execRequest builds the URL
 * from the base address, the subclass's command code and an access-token query. It then sends the
 * subclass's XML by POST, or calls GET, depending on requestType, and hands the reply text to
 * parseResult.
 */
package com.miletra.jkbapp.framework;

/**
 * Http请求
 *
 */
public abstract class RequestBase<T> {
 
	
	public static final int REQUEST_POST = 1;
	public static final int REQUEST_GET  = 2;
	
	protected static String BASE_HTTP_URL = "http://203.0.113.10:802/";

	/**
	 * Description:请求的类型，见REQUEST_POST/REQUEST_GET
	 */
	protected int requestType() {
		return REQUEST_POST;
	}
	
	/**
	 * Description:请求的xml
	 */
	protected abstract String getRequestXml();
	
	/**
	 * 获取具体的请求地址
	 */
	protected abstract String getRequestCmdCode();
	
	private String getHttpUrl() {
		return BASE_HTTP_URL + getRequestCmdCode()+"?AccessToken=YOUR_ACCESS_TOKEN";
	}
	
	private int hospitalId = 1;

	/**
	 * 构造函数
	 */
	public RequestBase(int hospitalId) {
		this.hospitalId = hospitalId;
	}

	public int getHospitalId() {
		return hospitalId;
	}

	/**
	 * 执行请求并解析
	 */
	public T execRequest(){
		
		String result = "";
		
		if ( REQUEST_POST == requestType() ) { //http POST request
			result = HttpHandler.getIns().executeHttpPost(getHttpUrl(), getRequestXml()); 
		}
		else if ( REQUEST_GET == requestType() ) { //http GET request
			result = HttpHandler.getIns().executeHttpGet(getHttpUrl());
		}
		// If requestType returns neither constant, no request is sent and parseResult receives an
		// empty string.
		return parseResult(result);
	}
	
	/**
	 * 解析
	 * @param result
	 */
	protected abstract T parseResult(String result);
}
