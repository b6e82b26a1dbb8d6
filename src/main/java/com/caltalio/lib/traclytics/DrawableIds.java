/*
 * Gathers the ids of drawable resources from the generated R.drawable class into one final class
 * of public static int fields, so other code can refer to these images through this class. Each
 * field copies the id of the resource with exactly the same name, and its value is set when the
 * class is initialized and never changes. The class holds no methods and no other state.
 */
package com.caltalio.lib.traclytics;

public final class DrawableIds {
  /**
   * Every field is an int resource id, not an image. Pass it to a resource lookup such as
   * setImageResource to get the drawable itself.
   */
  public static final int bg_slider_not_selected=R.drawable.bg_slider_not_selected;

  public static final int bg_slider_selected=R.drawable.bg_slider_selected;

  /**
   * Field names repeat the resource names exactly, so renaming or removing a drawable file means
   * changing the matching line here too, or the build fails on the missing R.drawable entry.
   */
  public static final int deutz_fahr_tractor=R.drawable.deutz_fahr_tractor;

  public static final int dialog_background=R.drawable.dialog_background;

  public static final int eicher=R.drawable.eicher;

  public static final int escort=R.drawable.escort;

  public static final int farm_trac=R.drawable.farm_trac;

  public static final int force=R.drawable.force;

  public static final int generic_harvester=R.drawable.generic_harvester;

  public static final int generic_tractor=R.drawable.generic_tractor;

  /**
   * The spelling must stay the same as the resource name. Changing it here alone breaks the
   * R.drawable reference.
   */
  public static final int gredient_red=R.drawable.gredient_red;

  public static final int grey_stroke=R.drawable.grey_stroke;

  public static final int holland=R.drawable.holland;

  /**
   * Suffixes such as 30dp are only part of the resource name. The id says nothing about size, and
   * the image is drawn at whatever size its resource defines.
   */
  public static final int ic_account_circle_30dp=R.drawable.ic_account_circle_30dp;

  public static final int ic_area_maps_screen=R.drawable.ic_area_maps_screen;

  public static final int ic_arrow_down_black_26dp=R.drawable.ic_arrow_down_black_26dp;

  public static final int ic_arrow_up_black_26dp=R.drawable.ic_arrow_up_black_26dp;

  public static final int ic_baseline_add_a_photo_black_67=R.drawable.ic_baseline_add_a_photo_black_67;

  public static final int ic_baseline_photo_camera_24=R.drawable.ic_baseline_photo_camera_24;

  public static final int ic_check_circle=R.drawable.ic_check_circle;

  public static final int ic_check_circle_red_24dp=R.drawable.ic_check_circle_red_24dp;

  public static final int ic_cms_right_grey=R.drawable.ic_cms_right_grey;

  public static final int ic_envelope_down=R.drawable.ic_envelope_down;

  public static final int ic_envelope_up=R.drawable.ic_envelope_up;

  public static final int ic_fuel_filled=R.drawable.ic_fuel_filled;

  public static final int ic_gps_location_marker_filled=R.drawable.ic_gps_location_marker_filled;

  public static final int ic_home=R.drawable.ic_home;

  public static final int ic_info_outline_blue_24dp=R.drawable.ic_info_outline_blue_24dp;

  public static final int ic_location_purple_big=R.drawable.ic_location_purple_big;

  public static final int ic_low_fuel=R.drawable.ic_low_fuel;

  public static final int ic_maps_home=R.drawable.ic_maps_home;

  public static final int ic_maps_notif_icon=R.drawable.ic_maps_notif_icon;

  public static final int ic_marker_servicing_onsite=R.drawable.ic_marker_servicing_onsite;

  public static final int ic_marker_user_onsite=R.drawable.ic_marker_user_onsite;

  /**
   * These five request icons are separate resources whose names differ only in colour. Their ids
   * follow no order that code could step through.
   */
  public static final int ic_onsite_blue_request=R.drawable.ic_onsite_blue_request;

  public static final int ic_onsite_green_request=R.drawable.ic_onsite_green_request;

  public static final int ic_onsite_purple_request=R.drawable.ic_onsite_purple_request;

  public static final int ic_onsite_red_request=R.drawable.ic_onsite_red_request;

  public static final int ic_onsite_yellow_request=R.drawable.ic_onsite_yellow_request;

  public static final int ic_red_chevron_white_circular_bg=R.drawable.ic_red_chevron_white_circular_bg;

  public static final int ic_theft_alert=R.drawable.ic_theft_alert;

  public static final int ic_tractor_red=R.drawable.ic_tractor_red;

  public static final int iffco=R.drawable.iffco;

  public static final int john_deere=R.drawable.john_deere;

  public static final int kubota=R.drawable.kubota;

  public static final int language_tile=R.drawable.language_tile;

  public static final int massey_ferguson=R.drawable.massey_ferguson;

  public static final int news_thumbnail=R.drawable.news_thumbnail;

  public static final int pesticide=R.drawable.pesticide;

  public static final int power_trac=R.drawable.power_trac;

  /**
   * The filled and transparent rounded rectangles are two distinct resources, each with its own
   * id.
   */
  public static final int rounded_back_rect_filled=R.drawable.rounded_back_rect_filled;

  public static final int rounded_back_rect_transparent=R.drawable.rounded_back_rect_transparent;

  public static final int solis=R.drawable.solis;

  public static final int sonalika=R.drawable.sonalika;

  public static final int tafe=R.drawable.tafe;

  /**
   * Each coloured tractor icon is its own resource, so choosing a colour means picking one of
   * these four fields.
   */
  public static final int tractor_icon_blue=R.drawable.tractor_icon_blue;

  public static final int tractor_icon_green=R.drawable.tractor_icon_green;

  public static final int tractor_icon_orange=R.drawable.tractor_icon_orange;

  public static final int tractor_icon_yellow=R.drawable.tractor_icon_yellow;

  public static final int tractor_with_map=R.drawable.tractor_with_map;

  /**
   * A new drawable needs both the resource file and a matching line in this class before other
   * code can refer to it here.
   */
  public static final int wheat_seed=R.drawable.wheat_seed;
}
