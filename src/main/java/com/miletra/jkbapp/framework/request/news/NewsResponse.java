/*
 * Passes the reply text straight to the base Response constructor and adds no fields or parsing.
 */
package com.miletra.jkbapp.framework.request.news;

import com.miletra.jkbapp.framework.Response;

/***
 * 健康资讯返回类
 */
public class NewsResponse extends Response {

	public NewsResponse(String xml) {
		super(xml);
	}

}
