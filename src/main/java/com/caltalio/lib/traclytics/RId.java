package com.caltalio.lib.traclytics;

public final class RId {
  public static final int editTextCustomerName=R.id.editTextCustomerName;

  public static final int editTextInputAddress=R.id.editTextInputAddress;

  public static final int editTextInputSerialNumber=R.id.editTextInputSerialNumber;

  public static final int editTextPhoneNumber=R.id.editTextPhoneNumber;

  public static final int editTextRequestDescription=R.id.editTextRequestDescription;

  public static final int editTextServiceDate=R.id.editTextServiceDate;

  public static final int editTextServiceStation=R.id.editTextServiceStation;

  public static final int editTextServiceTime=R.id.editTextServiceTime;

  public static final int editTextTypeOfService=R.id.editTextTypeOfService;

  public static final int formDescription=R.id.formDescription;

  public static final int toolbar=R.id.toolbar;
}
