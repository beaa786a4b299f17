/*
 * Category with an id and a name, built through the static factory and chainable accessors, and
 * given a background that rotates with its list position.
 */
package com.android.internal.commons.model;

import c.c.c.c.a_2;
import c.c.c.p;

import com.android.internal.commons.AppResources;

import java.lang.reflect.Type;

public class Category {

	private int bgResource;
	private String id;
	private String name;

	public static Type getType() {
		Type typeList = new a_2<Category>() {
		}.getType();
		return typeList;
	}

	private static Category newCategory() {
		return new Category();
	}

	public static Category newCategory(String id, String name) {
		return newCategory().id(id).name(name);
	}

	/**
	 * Picks a background by position modulo the nine-entry table, so positions wrap: position 10
	 * gives 10 % 9 = 1, which is bg_cate2. A negative position gives a negative index and throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public int getBgResource(int layoutPosition) {
		int[] arrResId = {
				AppResources.bg_cate1,
				AppResources.bg_cate2,
				AppResources.bg_cate3,
				AppResources.bg_cate4,
				AppResources.bg_cate5,
				AppResources.bg_cate6,
				AppResources.bg_cate7,
				AppResources.bg_cate9,
				AppResources.bg_cate10,
				};

		bgResource = arrResId[layoutPosition % arrResId.length];
		return bgResource;
	}

	public boolean hasId(Object obj) {
		// Compares id with String.valueOf(obj), so an Integer 5 matches id "5" and a null obj
		// matches only "null". A null id throws.
		return id.equals(String.valueOf(obj));
	}

	public Category id(String id) {
		setId(id);
		return this;
	}

	public String id() {
		return id;
	}

	public Category name(String name) {
		setName(name);
		return this;
	}

	public String name() {
		return name;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return new p().a(this, getType());
	}

}
