/*
 * Order entity holding only the ent_id value, as a nullable Long.
 */
package com.calnotor.omo.order.entity;

public class OrderBean {

	private Long ent_id;

	public Long getEnt_id() {
		return ent_id;
	}

	public void setEnt_id(Long ent_id) {
		this.ent_id = ent_id;
	}

}
