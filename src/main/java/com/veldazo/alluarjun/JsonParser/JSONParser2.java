package com.veldazo.alluarjun.JsonParser;

import com.veldazo.alluarjun.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Makes a request with form parameters and answers the response body as text.
 */
public class JSONParser2 {

	/**
	 * The callers pass "GET": the parameters go URL-encoded into the query string. A failed
	 * request gives an empty string.
	 */
	public String makeHttpRequest(String url, String method, List<NameValuePair> params) {
		StringBuilder query = new StringBuilder();
		try {
			for (NameValuePair pair : params) {
				query.append(query.length() == 0 ? "?" : "&");
				query.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=');
				if (pair.getValue() != null) {
					query.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
				}
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return Utils.getJSONString(url + query);
	}
}
