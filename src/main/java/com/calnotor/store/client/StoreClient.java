/*
 * Posts a channel trade as JSON to an HTTP endpoint chosen per enterprise and turns any
 * non-success reply into an exception. The static entry point fetches the Spring bean named
 * "omo.storeclient", whose injected service map links enterprise ids, or the "*" fallback, to
 * URLs. The reply counts as success only when its code is 0.
 */
package com.calnotor.store.client;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calnotor.omo.channel.entity.ChannelTradeBean;
import com.calnotor.omo.order.entity.OrderBean;
import com.future.common.rest.utils.RestUtils;
import com.future.omni.client.utils.SpringBeanFactory;
import com.sun.jersey.core.util.MultivaluedMapImpl;

import java.util.Map;

import javax.ws.rs.core.MultivaluedMap;

import org.springframework.util.StringUtils;

public class StoreClient {

	/**
	 * 外部入口地址
	 */
	private Map<String, String> serviceMap;

	public Map<String, String> getServiceMap() {
		return serviceMap;
	}

	public void setServiceMap(Map<String, String> serviceMap) {
		this.serviceMap = serviceMap;
	}

	/**
	 * The trade, its order and the order's ent_id must be non-null, and the bean's service map
	 * must be set, since each is dereferenced.
	 */
	public static void onSendInvoice(final ChannelTradeBean data) throws Exception {
		StoreClient client = (StoreClient) SpringBeanFactory.getBean("omo.storeclient");

		OrderBean order = data.getOrder();
		Long entID = order.getEnt_id();

		String serviceURL = "";
		Map<String, String> current = client.getServiceMap();

		// An exact enterprise id beats "*": ent_id 7 uses key "7" if present, else "*", else this
		// throws.
		if (current.containsKey(entID.toString())) {
			serviceURL = client.getServiceMap().get(entID.toString());
		} else if (current.containsKey("*")) {
			serviceURL = client.getServiceMap().get("*");
		} else {
			throw new Exception("接收渠道订单未找到映射关系!");
		}

		// A key mapped to null or "" still fails here, naming the enterprise.
		if (StringUtils.isEmpty(serviceURL)) {
			throw new Exception(String.format("企业【%1$d】对应的映射配置不存在!", entID));
		}

		MultivaluedMap<String, String> params = new MultivaluedMapImpl();

		String result = RestUtils.doPost(serviceURL, params, JSON.toJSONString(data), String.class);
		System.out.println(result);

		JSONObject response = JSON.parseObject(result);

		// A null reply, a missing code or any code other than 0 falls to the error branch, which
		// uses the reply's msg when present.
		if (response != null && response.containsKey("code") && Integer.valueOf(0).equals(response.getInteger("code"))) {
			return;
		} else {
			String errMessage = "传输失败";
			if (response != null && response.containsKey("msg")) {
				errMessage = response.getString("msg");
			}
			throw new Exception(errMessage);
		}
	}

}
