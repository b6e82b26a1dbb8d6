/*
 * Re-exports the identifiers of the raw resource files bundled with this package as plain int
 * fields, each copying one entry of R.raw under the same name. Callers read an id here and hand it
 * to the Android resource APIs, for example to open the file as a stream. The class holds no logic
 * or state beyond these ints, and nothing in it depends on call order.
 */
package com.caltalio.lib.traclytics;

/**
 * Final and made up only of static fields, so every use goes through the class name, as in
 * RawResourceIds.dummy.
 */
public final class RawResourceIds {
  /**
   * Each value is read from R.raw when this class is initialized. A field is a compile-time
   * constant, and so usable as a switch case label, only if the matching R.raw field is itself a
   * final constant. Deleting or renaming the file under res/raw removes its R.raw entry, and this
   * line then fails to compile.
   */
  public static final int ac_mr_slide_1=R.raw.ac_mr_slide_1;

  public static final int ac_mr_slide_10=R.raw.ac_mr_slide_10;

  public static final int ac_mr_slide_11=R.raw.ac_mr_slide_11;

  public static final int ac_mr_slide_12=R.raw.ac_mr_slide_12;

  public static final int ac_mr_slide_13=R.raw.ac_mr_slide_13;

  public static final int ac_mr_slide_14=R.raw.ac_mr_slide_14;

  public static final int ac_mr_slide_15=R.raw.ac_mr_slide_15;

  public static final int ac_mr_slide_16=R.raw.ac_mr_slide_16;

  public static final int ac_mr_slide_17=R.raw.ac_mr_slide_17;

  public static final int ac_mr_slide_18=R.raw.ac_mr_slide_18;

  /**
   * Fields are sorted by name as text, not by slide number, so slide_10 through slide_18 sit
   * between slide_1 and slide_2. A new ac_mr_slide_19 would therefore go after ac_mr_slide_18 and
   * before this line.
   */
  public static final int ac_mr_slide_2=R.raw.ac_mr_slide_2;

  public static final int ac_mr_slide_3=R.raw.ac_mr_slide_3;

  public static final int ac_mr_slide_4=R.raw.ac_mr_slide_4;

  public static final int ac_mr_slide_5=R.raw.ac_mr_slide_5;

  public static final int ac_mr_slide_6=R.raw.ac_mr_slide_6;

  public static final int ac_mr_slide_7=R.raw.ac_mr_slide_7;

  public static final int ac_mr_slide_8=R.raw.ac_mr_slide_8;

  public static final int ac_mr_slide_9=R.raw.ac_mr_slide_9;

  /**
   * The ac_slide series has the same 18 numbers as the ac_mr_slide series above. The geo_fencing,
   * home, tracking and trips groups below pair up the same way, with 7, 10, 8 and 10 numbers.
   */
  public static final int ac_slide_1=R.raw.ac_slide_1;

  public static final int ac_slide_10=R.raw.ac_slide_10;

  public static final int ac_slide_11=R.raw.ac_slide_11;

  public static final int ac_slide_12=R.raw.ac_slide_12;

  public static final int ac_slide_13=R.raw.ac_slide_13;

  public static final int ac_slide_14=R.raw.ac_slide_14;

  public static final int ac_slide_15=R.raw.ac_slide_15;

  public static final int ac_slide_16=R.raw.ac_slide_16;

  public static final int ac_slide_17=R.raw.ac_slide_17;

  public static final int ac_slide_18=R.raw.ac_slide_18;

  public static final int ac_slide_2=R.raw.ac_slide_2;

  public static final int ac_slide_3=R.raw.ac_slide_3;

  public static final int ac_slide_4=R.raw.ac_slide_4;

  public static final int ac_slide_5=R.raw.ac_slide_5;

  public static final int ac_slide_6=R.raw.ac_slide_6;

  public static final int ac_slide_7=R.raw.ac_slide_7;

  public static final int ac_slide_8=R.raw.ac_slide_8;

  public static final int ac_slide_9=R.raw.ac_slide_9;

  /**
   * Single-file entries are interleaved with the slide groups in the same alphabetical order, so
   * an entry's position depends only on its name.
   */
  public static final int arrow_down_anim=R.raw.arrow_down_anim;

  public static final int checked_anim=R.raw.checked_anim;

  public static final int dummy=R.raw.dummy;

  public static final int error_anim=R.raw.error_anim;

  /**
   * Both geo_fencing series run 1 to 7, all single digits, so their text order matches their
   * numeric order.
   */
  public static final int geo_fencing_mr_slide_1=R.raw.geo_fencing_mr_slide_1;

  public static final int geo_fencing_mr_slide_2=R.raw.geo_fencing_mr_slide_2;

  public static final int geo_fencing_mr_slide_3=R.raw.geo_fencing_mr_slide_3;

  public static final int geo_fencing_mr_slide_4=R.raw.geo_fencing_mr_slide_4;

  public static final int geo_fencing_mr_slide_5=R.raw.geo_fencing_mr_slide_5;

  public static final int geo_fencing_mr_slide_6=R.raw.geo_fencing_mr_slide_6;

  public static final int geo_fencing_mr_slide_7=R.raw.geo_fencing_mr_slide_7;

  public static final int geo_fencing_slide_1=R.raw.geo_fencing_slide_1;

  public static final int geo_fencing_slide_2=R.raw.geo_fencing_slide_2;

  public static final int geo_fencing_slide_3=R.raw.geo_fencing_slide_3;

  public static final int geo_fencing_slide_4=R.raw.geo_fencing_slide_4;

  public static final int geo_fencing_slide_5=R.raw.geo_fencing_slide_5;

  public static final int geo_fencing_slide_6=R.raw.geo_fencing_slide_6;

  public static final int geo_fencing_slide_7=R.raw.geo_fencing_slide_7;

  /**
   * home_mr_slide_10 follows home_mr_slide_1 for the same text-ordering reason; both home series
   * run 1 to 10.
   */
  public static final int home_mr_slide_1=R.raw.home_mr_slide_1;

  public static final int home_mr_slide_10=R.raw.home_mr_slide_10;

  public static final int home_mr_slide_2=R.raw.home_mr_slide_2;

  public static final int home_mr_slide_3=R.raw.home_mr_slide_3;

  public static final int home_mr_slide_4=R.raw.home_mr_slide_4;

  public static final int home_mr_slide_5=R.raw.home_mr_slide_5;

  public static final int home_mr_slide_6=R.raw.home_mr_slide_6;

  public static final int home_mr_slide_7=R.raw.home_mr_slide_7;

  public static final int home_mr_slide_8=R.raw.home_mr_slide_8;

  public static final int home_mr_slide_9=R.raw.home_mr_slide_9;

  public static final int home_slide_1=R.raw.home_slide_1;

  public static final int home_slide_10=R.raw.home_slide_10;

  public static final int home_slide_2=R.raw.home_slide_2;

  public static final int home_slide_3=R.raw.home_slide_3;

  public static final int home_slide_4=R.raw.home_slide_4;

  public static final int home_slide_5=R.raw.home_slide_5;

  public static final int home_slide_6=R.raw.home_slide_6;

  public static final int home_slide_7=R.raw.home_slide_7;

  public static final int home_slide_8=R.raw.home_slide_8;

  public static final int home_slide_9=R.raw.home_slide_9;

  public static final int laxmi=R.raw.laxmi;

  public static final int netraa_terms_of_service=R.raw.netraa_terms_of_service;

  public static final int notification_sound=R.raw.notification_sound;

  public static final int rupee=R.raw.rupee;

  public static final int simha_policy=R.raw.simha_policy;

  public static final int success_animation=R.raw.success_animation;

  /**
   * Both tracking series run 1 to 8, so, as with geo_fencing, no two-digit number needs a special
   * place.
   */
  public static final int tracking_mr_slide_1=R.raw.tracking_mr_slide_1;

  public static final int tracking_mr_slide_2=R.raw.tracking_mr_slide_2;

  public static final int tracking_mr_slide_3=R.raw.tracking_mr_slide_3;

  public static final int tracking_mr_slide_4=R.raw.tracking_mr_slide_4;

  public static final int tracking_mr_slide_5=R.raw.tracking_mr_slide_5;

  public static final int tracking_mr_slide_6=R.raw.tracking_mr_slide_6;

  public static final int tracking_mr_slide_7=R.raw.tracking_mr_slide_7;

  public static final int tracking_mr_slide_8=R.raw.tracking_mr_slide_8;

  public static final int tracking_slide_1=R.raw.tracking_slide_1;

  public static final int tracking_slide_2=R.raw.tracking_slide_2;

  public static final int tracking_slide_3=R.raw.tracking_slide_3;

  public static final int tracking_slide_4=R.raw.tracking_slide_4;

  public static final int tracking_slide_5=R.raw.tracking_slide_5;

  public static final int tracking_slide_6=R.raw.tracking_slide_6;

  public static final int tracking_slide_7=R.raw.tracking_slide_7;

  public static final int tracking_slide_8=R.raw.tracking_slide_8;

  /**
   * Both trips series run 1 to 10 and put slide_10 second, as the home series do.
   */
  public static final int trips_mr_slide_1=R.raw.trips_mr_slide_1;

  public static final int trips_mr_slide_10=R.raw.trips_mr_slide_10;

  public static final int trips_mr_slide_2=R.raw.trips_mr_slide_2;

  public static final int trips_mr_slide_3=R.raw.trips_mr_slide_3;

  public static final int trips_mr_slide_4=R.raw.trips_mr_slide_4;

  public static final int trips_mr_slide_5=R.raw.trips_mr_slide_5;

  public static final int trips_mr_slide_6=R.raw.trips_mr_slide_6;

  public static final int trips_mr_slide_7=R.raw.trips_mr_slide_7;

  public static final int trips_mr_slide_8=R.raw.trips_mr_slide_8;

  public static final int trips_mr_slide_9=R.raw.trips_mr_slide_9;

  public static final int trips_slide_1=R.raw.trips_slide_1;

  public static final int trips_slide_10=R.raw.trips_slide_10;

  public static final int trips_slide_2=R.raw.trips_slide_2;

  public static final int trips_slide_3=R.raw.trips_slide_3;

  public static final int trips_slide_4=R.raw.trips_slide_4;

  public static final int trips_slide_5=R.raw.trips_slide_5;

  public static final int trips_slide_6=R.raw.trips_slide_6;

  public static final int trips_slide_7=R.raw.trips_slide_7;

  public static final int trips_slide_8=R.raw.trips_slide_8;

  public static final int trips_slide_9=R.raw.trips_slide_9;

  /**
   * This is the last entry alphabetically, so a new raw file whose name sorts after it would be
   * appended below to keep the order.
   */
  public static final int youtube_lottie=R.raw.youtube_lottie;
}
