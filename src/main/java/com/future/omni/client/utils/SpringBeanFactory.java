/*
 * Loads applicationContext.xml from the classpath once, when the class initializes, and serves
 * beans by name from that shared context.
 */
package com.future.omni.client.utils;

import org.springframework.context.support.ClassPathXmlApplicationContext;

public class SpringBeanFactory {

	private static final ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml");

	public static Object getBean(String name) {
		return context.getBean(name);
	}

}
