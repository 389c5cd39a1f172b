/*
 * Parses the first command-line argument as channel-trade JSON and hands the result to
 * StoreClient.onSendInvoice.
 */
package com.calnotor.store.client;

import com.alibaba.fastjson.JSON;
import com.calnotor.omo.channel.entity.ChannelTradeBean;

public class Example {

	public static void main(String[] args) throws Exception {
		StoreClient.onSendInvoice(JSON.parseObject(args[0], ChannelTradeBean.class));
	}

}
