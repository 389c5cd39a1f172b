/*
 * POSTs a body as JSON with query parameters through a new Jersey client and reads the response as
 * the given type.
 */
package com.future.common.rest.utils;

import com.sun.jersey.api.client.Client;

import javax.ws.rs.core.MultivaluedMap;

public class RestUtils {

	public static <T> T doPost(String url, MultivaluedMap<String, String> params, Object body, Class<T> type) {
		return Client.create().resource(url).queryParams(params).type("application/json").post(type, body);
	}

}
