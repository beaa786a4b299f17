package com.lorbevel.best_ringtone.free2017;

/** Ids of the data binding variables, as DataBinderMapperImpl names them. */
public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int adapterSuggestion = 2;

  public static final int categoryItem = 3;

  public static final int itemModel = 4;

  public static final int moreAppAdapter = 5;

  public static final int vm = 6;
}
