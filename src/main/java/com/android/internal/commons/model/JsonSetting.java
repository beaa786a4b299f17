/*
 * Pairs one CommonInfo with a list of Settings held in ServerInfo, and builds its Type from an
 * anonymous a_2 subclass.
 */
package com.android.internal.commons.model;

import c.c.c.c.a_2;

import java.lang.reflect.Type;
import java.util.List;

public class JsonSetting {

	private CommonInfo commonInfo;
	/**
	 * getServerInfo returns this list unchanged, or null when it was never set.
	 */
	private List<Settings> ServerInfo;

	public static Type getType() {
		Type type = new a_2<JsonSetting>() {
		}.getType();

		return type;
	}

	public CommonInfo getCommonInfo() {
		return commonInfo;
	}

	public List<Settings> getServerInfo() {
		return ServerInfo;
	}

	public void setCommonInfo(CommonInfo commonInfo) {
		this.commonInfo = commonInfo;
	}

	public void setServerInfo(List<Settings> serverInfo) {
		ServerInfo = serverInfo;
	}

}
