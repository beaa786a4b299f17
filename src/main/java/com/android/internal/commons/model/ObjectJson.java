/*
 * Wrapper holding a list of T with a message and a status. getType maps a model class to the Type
 * of ObjectJson for that class, built from anonymous a_2 subclasses, because a Class object alone
 * cannot carry a generic type argument.
 */
package com.android.internal.commons.model;

import c.c.c.c.a_2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ObjectJson<T> {

    /**
     * Uses a fixed chain of identity checks. Any class not listed, including subclasses of the
     * listed ones, gets the wildcard ObjectJson<?> type. Example: getType(Notify.class) takes the
     * ObjectJson<Notify> branch.
     */
    public static Type getType(Class<?> tClass) {
        Type type;
        if (tClass == Ringtone.class) {
            type = new a_2<ObjectJson<Ringtone>>() {
            }.getType();
        } else if (tClass == Category.class) {
            type = new a_2<ObjectJson<Category>>() {
            }.getType();
        } else if(tClass == Settings.class){
            type = new a_2<ObjectJson<Settings>>() {
            }.getType();
        }else if(tClass == Notify.class){
            type = new a_2<ObjectJson<Notify>>() {
            }.getType();
        }else if(tClass == Collection.class){
            type = new a_2<ObjectJson<Collection>>() {
            }.getType();
        }else if (tClass == MoreApp.class) {
            type = new a_2<ObjectJson<MoreApp>>() {
            }.getType();
        }else if (tClass == JsonSetting.class) {
            type = new a_2<ObjectJson<JsonSetting>>() {
            }.getType();
        } else {
            type = new a_2<ObjectJson<?>>() {
            }.getType();
        }
        return type;
    }

    private List<T> data;
    private String message;

    private String status;

    public List<T> getData() {
        // Returns a new empty list when data is null, so callers can iterate without a null check.
        // Adding to that empty list does not store it in this object.
        return data == null ? new ArrayList<T>() : data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
