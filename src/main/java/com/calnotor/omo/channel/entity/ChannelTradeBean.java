/*
 * Wraps a single order as the payload of a channel trade message.
 */
package com.calnotor.omo.channel.entity;

import com.calnotor.omo.order.entity.OrderBean;

public class ChannelTradeBean {

	private OrderBean order;

	public OrderBean getOrder() {
		return order;
	}

	public void setOrder(OrderBean order) {
		this.order = order;
	}

}
