/*
 * Each case starts a local HTTP server, points the store client's service map at it, and runs the
 * example entry point with a trade whose ent_id is 7. It then checks the recorded request, or the
 * failure message.
 */
package com.calnotor.store.client;

import static org.junit.Assert.*;

import com.future.omni.client.utils.SpringBeanFactory;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Scanner;

import org.junit.Test;

public class StoreClientTest {

	private String received;

	private String send(String reply, String... entries) throws Exception {
		// Port 0 lets the system pick a free port, which is read back to build the URLs.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			// The \A delimiter makes next() return the whole request body as one token.
			received = exchange.getRequestURI() + new Scanner(exchange.getRequestBody()).useDelimiter("\\A").next();
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write(reply.getBytes());
			exchange.close();
		});
		server.start();
		HashMap<String, String> map = new HashMap<>();
		// Entries come as key and path pairs, and each path becomes a URL on this server.
		for (int i = 0; i < entries.length; i += 2) {
			map.put(entries[i], "http://localhost:" + server.getAddress().getPort() + entries[i + 1]);
		}
		((StoreClient) SpringBeanFactory.getBean("omo.storeclient")).setServiceMap(map);
		try {
			Example.main(new String[] { "{order:{ent_id:7}}" });
			return null;
		} catch (Exception e) {
			return e.getMessage();
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void postsTradeToEnterpriseUrl() throws Exception {
		assertNull(send("{code:0}", "7", "/7", "*", "/"));
		assertEquals("/7{\"order\":{\"ent_id\":7}}", received);
	}

	@Test
	public void failsWithoutMappingOrSuccessCode() throws Exception {
		assertEquals("接收渠道订单未找到映射关系!", send("{code:0}"));
		assertEquals("bad", send("{code:1,msg:'bad'}", "*", "/"));
		assertEquals("传输失败", send("{code:null}", "*", "/"));
		assertEquals("传输失败", send("", "*", "/"));
	}

}
