package com.tp.inappbilling;

/** Ids of the billing module's data binding variables: its layouts declare none. */
public class BR {
  public static final int _all = 0;
}
