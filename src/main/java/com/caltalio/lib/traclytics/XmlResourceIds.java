/*
 * Mirrors three XML resource ids from R.xml under the same names.
 */
package com.caltalio.lib.traclytics;

public final class XmlResourceIds {
  public static final int provider_paths=R.xml.provider_paths;

  public static final int pref_main=R.xml.pref_main;

  public static final int remote_config_defaults=R.xml.remote_config_defaults;
}
