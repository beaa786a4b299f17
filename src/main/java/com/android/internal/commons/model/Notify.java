/*
 * Notification record with an id, type, countries, description, object id, name and two time
 * strings. Type defaults to "normal" and both times default to empty. Instances are built with the
 * copy constructor or chained setters, and toString passes this and its Type to p.
 */
package com.android.internal.commons.model;

import c.c.c.c.a_2;
import c.c.c.p;

import java.lang.reflect.Type;

public class Notify {

	private String id;
	private String type = "normal";
	private String countries;
	private String description;
	private String objectId;
	private String name;
	private String time = "";
	private String timeOrigin = "";

	public Notify() {

	}

	/**
	 * Copies every field except timeOrigin, which keeps its empty default. A null source leaves
	 * type "normal", time "" and the other fields null.
	 */
	public Notify(Notify ntf) {
		if (ntf != null) {
			setId(ntf.getId());
			setType(ntf.getType());
			setDescription(ntf.getDescription());
			setObjectId(ntf.getObjectId());
			setCountries(ntf.getCountry());
			setTime(ntf.getTime());
			setName(ntf.getName());
		}
	}

	public static Type getFlType() {
		Type typeList = new a_2<Notify>() {
		}.getType();
		return typeList;
	}

	/**
	 * Named getCountry, but it reads the countries field that setCountries writes.
	 */
	public String getCountry() {
		return countries;
	}

	public String getDescription() {
		return description;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getObjectId() {
		return objectId;
	}

	public String getTime() {
		return time;
	}

	public String getTimeOrigin() {
		return timeOrigin;
	}

	public String getType() {
		return type;
	}

	public Notify setCountries(String countries) {
		this.countries = countries;
		return this;
	}

	public Notify setDescription(String description) {
		this.description = description;
		return this;
	}

	public Notify setId(String id) {
		this.id = id;
		return this;
	}

	public Notify setName(String name) {
		this.name = name;
		return this;
	}

	public Notify setObjectId(String objectId) {
		this.objectId = objectId;
		return this;
	}

	public Notify setTime(String time) {
		this.time = time;
		return this;
	}

	public Notify setTimeOrigin(String timeOrigin) {
		this.timeOrigin = timeOrigin;
		return this;
	}

	public Notify setType(String type) {
		this.type = type;
		return this;
	}

	@Override
	public String toString() {
		return new p().a(this, getFlType());
	}
}
