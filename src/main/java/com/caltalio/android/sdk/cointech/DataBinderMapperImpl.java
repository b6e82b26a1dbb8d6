/*
 * Maps the library's data-binding layouts to the binding classes that wrap inflated views, and
 * maps binding tags and property ids back to names and layout ids. A layout resource id is first
 * turned into a small local number from 1 to 50 through a static SparseIntArray. That number
 * selects one case in a switch, which checks the root view's tag string and then builds the
 * matching BindingImpl. Two lazily loaded holder classes hold the reverse tables: property id to
 * property name, and tag string to layout resource id. All tables are filled once in static
 * initializers and only read afterwards, so every method works only on these read-only tables and
 * its arguments.
 */
package com.caltalio.android.sdk.cointech;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltalio.android.sdk.cointech.databinding.ActivityOrderDetailsSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.ActivityProductListBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.ActivityReferAndEarnSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.ActivityReferralHistorySdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.ActivityRewardsFaqSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.ActivityRewardsHistoryBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.ActivityRewardsSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.ActivitySelectMultipleContactSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.ActivityStorePageSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.ActivityWebViewSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.AvailableKrisheCoinsSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.CustomDialogLoadingSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.DialogAudioPlaybackSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.DialogCongratsSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.DialogCongratsSmsSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.DialogExitSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.DialogFabBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.DialogFragmentContactPermissionSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.DialogImageCtaSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.DialogImageSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.DialogInAppBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.DialogLoadingMapsDialogSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.DialogRationalPermissionSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.DialogRewardSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.DialogYoutubePreviewSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.DialogYoutubeSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.FragmentClaimedRewardsSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.FragmentOffersSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.FragmentWebviewSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.InternetUnavailableLayoutSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.ItemBannerSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.ItemBestOffersSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.ItemClaimedOffersSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.ItemCoinChannelSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.ItemCropOfferSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.ItemMenuWalletSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.ItemPendingRewardsSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.ItemRewardsFaqSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.ItemRewardsHistorySdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.ItemScrollingItemSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.ItemSingleBannerSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.ItemVideoTileHorizontalBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.ItemVideoTileSquareBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.ItemVideoTileVerticalBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.LayoutCustomErrorToastSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.LayoutScrollingBannerSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.RecyclerviewMultipleContactListItemSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.RecyclerviewReferEarnFaqItemSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.RecyclerviewReferHistoryItemSdkBindingImpl;
import com.caltalio.android.sdk.cointech.databinding.RowProductItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the DataBinderMapper lookups for this module's layouts and defers anything outside
 * them to the dependency listed in collectDependencies. The local id constants, the
 * INTERNAL_LAYOUT_ID_LOOKUP entries, the switch cases in getDataBinder and the InnerLayoutIdLookup
 * entries must all list the same 50 layouts. A layout added to only some of these tables either
 * goes unrecognised, so getDataBinder returns null, or is recognised but falls through the switch
 * and also returns null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder relies on this: a result of 0 means "not one of this module's layouts", so no
   * real layout may ever be given the value 0.
   */
  private static final int LAYOUT_ACTIVITYORDERDETAILSSDK = 1;

  private static final int LAYOUT_ACTIVITYPRODUCTLIST = 2;

  private static final int LAYOUT_ACTIVITYREFERANDEARNSDK = 3;

  private static final int LAYOUT_ACTIVITYREFERRALHISTORYSDK = 4;

  private static final int LAYOUT_ACTIVITYREWARDSFAQSDK = 5;

  private static final int LAYOUT_ACTIVITYREWARDSHISTORY = 6;

  private static final int LAYOUT_ACTIVITYREWARDSSDK = 7;

  private static final int LAYOUT_ACTIVITYSELECTMULTIPLECONTACTSDK = 8;

  private static final int LAYOUT_ACTIVITYSTOREPAGESDK = 9;

  private static final int LAYOUT_ACTIVITYWEBVIEWSDK = 10;

  private static final int LAYOUT_AVAILABLEKRISHECOINSSDK = 11;

  private static final int LAYOUT_CUSTOMDIALOGLOADINGSDK = 12;

  private static final int LAYOUT_DIALOGAUDIOPLAYBACKSDK = 13;

  private static final int LAYOUT_DIALOGCONGRATSSDK = 14;

  private static final int LAYOUT_DIALOGCONGRATSSMSSDK = 15;

  private static final int LAYOUT_DIALOGEXITSDK = 16;

  /**
   * The constants run from 1 to 50 with no gaps, in the alphabetical order of the layout resource
   * names. The order has no effect on lookups; only the uniqueness of each value and its match
   * with a switch case matter.
   */
  private static final int LAYOUT_DIALOGFAB = 17;

  private static final int LAYOUT_DIALOGFRAGMENTCONTACTPERMISSIONSDK = 18;

  private static final int LAYOUT_DIALOGIMAGECTASDK = 19;

  private static final int LAYOUT_DIALOGIMAGESDK = 20;

  private static final int LAYOUT_DIALOGINAPP = 21;

  private static final int LAYOUT_DIALOGLOADINGMAPSDIALOGSDK = 22;

  private static final int LAYOUT_DIALOGRATIONALPERMISSIONSDK = 23;

  private static final int LAYOUT_DIALOGREWARDSDK = 24;

  private static final int LAYOUT_DIALOGYOUTUBEPREVIEWSDK = 25;

  private static final int LAYOUT_DIALOGYOUTUBESDK = 26;

  private static final int LAYOUT_FRAGMENTCLAIMEDREWARDSSDK = 27;

  private static final int LAYOUT_FRAGMENTOFFERSSDK = 28;

  private static final int LAYOUT_FRAGMENTWEBVIEWSDK = 29;

  private static final int LAYOUT_INTERNETUNAVAILABLELAYOUTSDK = 30;

  private static final int LAYOUT_ITEMBANNERSDK = 31;

  private static final int LAYOUT_ITEMBESTOFFERSSDK = 32;

  private static final int LAYOUT_ITEMCLAIMEDOFFERSSDK = 33;

  private static final int LAYOUT_ITEMCOINCHANNELSDK = 34;

  private static final int LAYOUT_ITEMCROPOFFERSDK = 35;

  private static final int LAYOUT_ITEMMENUWALLETSDK = 36;

  private static final int LAYOUT_ITEMPENDINGREWARDSSDK = 37;

  private static final int LAYOUT_ITEMREWARDSFAQSDK = 38;

  private static final int LAYOUT_ITEMREWARDSHISTORYSDK = 39;

  private static final int LAYOUT_ITEMSCROLLINGITEMSDK = 40;

  private static final int LAYOUT_ITEMSINGLEBANNERSDK = 41;

  private static final int LAYOUT_ITEMVIDEOTILEHORIZONTAL = 42;

  private static final int LAYOUT_ITEMVIDEOTILESQUARE = 43;

  private static final int LAYOUT_ITEMVIDEOTILEVERTICAL = 44;

  private static final int LAYOUT_LAYOUTCUSTOMERRORTOASTSDK = 45;

  private static final int LAYOUT_LAYOUTSCROLLINGBANNERSDK = 46;

  private static final int LAYOUT_RECYCLERVIEWMULTIPLECONTACTLISTITEMSDK = 47;

  private static final int LAYOUT_RECYCLERVIEWREFEREARNFAQITEMSDK = 48;

  private static final int LAYOUT_RECYCLERVIEWREFERHISTORYITEMSDK = 49;

  /**
   * The highest local id, 50, equals the number of layouts and the initial capacity given to both
   * lookup tables below. Adding a layout means adding 51 here, a put in each static block and a
   * case in getDataBinder.
   */
  private static final int LAYOUT_ROWPRODUCTITEM = 50;

  /**
   * Keys are app-wide R.layout resource ids and values are the local ids above. A SparseIntArray
   * is used instead of a HashMap to avoid boxing the int keys and values. Its capacity of 50 is
   * exact for the entries below, so no resize happens while the table is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(50);

  static {
    // The static block runs once, when the class is initialised, before any method can read the
    // table. Each put links one R.layout id to its local constant. A layout id not put here reads
    // back as 0 and is treated as foreign by both getDataBinder overloads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details_sdk, LAYOUT_ACTIVITYORDERDETAILSSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_list, LAYOUT_ACTIVITYPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refer_and_earn_sdk, LAYOUT_ACTIVITYREFERANDEARNSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_referral_history_sdk, LAYOUT_ACTIVITYREFERRALHISTORYSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rewards_faq_sdk, LAYOUT_ACTIVITYREWARDSFAQSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rewards_history, LAYOUT_ACTIVITYREWARDSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rewards_sdk, LAYOUT_ACTIVITYREWARDSSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_multiple_contact_sdk, LAYOUT_ACTIVITYSELECTMULTIPLECONTACTSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_page_sdk, LAYOUT_ACTIVITYSTOREPAGESDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view_sdk, LAYOUT_ACTIVITYWEBVIEWSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.available_krishe_coins_sdk, LAYOUT_AVAILABLEKRISHECOINSSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog_loading_sdk, LAYOUT_CUSTOMDIALOGLOADINGSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audio_playback_sdk, LAYOUT_DIALOGAUDIOPLAYBACKSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_congrats_sdk, LAYOUT_DIALOGCONGRATSSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_congrats_sms_sdk, LAYOUT_DIALOGCONGRATSSMSSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_sdk, LAYOUT_DIALOGEXITSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fab, LAYOUT_DIALOGFAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_contact_permission_sdk, LAYOUT_DIALOGFRAGMENTCONTACTPERMISSIONSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image_cta_sdk, LAYOUT_DIALOGIMAGECTASDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image_sdk, LAYOUT_DIALOGIMAGESDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_in_app, LAYOUT_DIALOGINAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading_maps_dialog_sdk, LAYOUT_DIALOGLOADINGMAPSDIALOGSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rational_permission_sdk, LAYOUT_DIALOGRATIONALPERMISSIONSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_sdk, LAYOUT_DIALOGREWARDSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_youtube_preview_sdk, LAYOUT_DIALOGYOUTUBEPREVIEWSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_youtube_sdk, LAYOUT_DIALOGYOUTUBESDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_claimed_rewards_sdk, LAYOUT_FRAGMENTCLAIMEDREWARDSSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offers_sdk, LAYOUT_FRAGMENTOFFERSSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview_sdk, LAYOUT_FRAGMENTWEBVIEWSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.internet_unavailable_layout_sdk, LAYOUT_INTERNETUNAVAILABLELAYOUTSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_sdk, LAYOUT_ITEMBANNERSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_best_offers_sdk, LAYOUT_ITEMBESTOFFERSSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_claimed_offers_sdk, LAYOUT_ITEMCLAIMEDOFFERSSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coin_channel_sdk, LAYOUT_ITEMCOINCHANNELSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crop_offer_sdk, LAYOUT_ITEMCROPOFFERSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_wallet_sdk, LAYOUT_ITEMMENUWALLETSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pending_rewards_sdk, LAYOUT_ITEMPENDINGREWARDSSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rewards_faq_sdk, LAYOUT_ITEMREWARDSFAQSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rewards_history_sdk, LAYOUT_ITEMREWARDSHISTORYSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scrolling_item_sdk, LAYOUT_ITEMSCROLLINGITEMSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_banner_sdk, LAYOUT_ITEMSINGLEBANNERSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_tile_horizontal, LAYOUT_ITEMVIDEOTILEHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_tile_square, LAYOUT_ITEMVIDEOTILESQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_tile_vertical, LAYOUT_ITEMVIDEOTILEVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_error_toast_sdk, LAYOUT_LAYOUTCUSTOMERRORTOASTSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_scrolling_banner_sdk, LAYOUT_LAYOUTSCROLLINGBANNERSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_multiple_contact_list_item_sdk, LAYOUT_RECYCLERVIEWMULTIPLECONTACTLISTITEMSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_refer_earn_faq_item_sdk, LAYOUT_RECYCLERVIEWREFEREARNFAQITEMSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_refer_history_item_sdk, LAYOUT_RECYCLERVIEWREFERHISTORYITEMSDK);
    // This is the last of the 50 puts. The entry count must stay equal to the number of local
    // constants, or some layout constant has no way to be reached from a resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_product_item, LAYOUT_ROWPRODUCTITEM);
  }

  /**
   * Returns the mappers to consult for layouts and property ids this module does not define. Here
   * that is only the base adapters mapper from the androidx data binding library. A new list
   * holding a new mapper instance is built on every call, so callers may modify or keep the result
   * without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added on the next line, so the list never
    // needs to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a numeric property id into its name through InnerBrLookup. For example, 4 returns
   * "showHandCTA" and 0 returns "_all". An id outside 0 to 6 is not in the SparseArray, so get
   * returns null and this method returns null rather than throwing. The first call here also
   * triggers the loading of InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds the binding for one root view. The path is: resource id to local id, then a non-null
   * tag check, then a tag string comparison, then construction. It returns null for layouts this
   * module does not own. It throws RuntimeException when a known layout's view has no tag, and
   * IllegalArgumentException when the tag names a different layout or variant.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown layoutId the lookup yields 0. No branch below then runs, and the method skips
    // to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views from other
      // modules' layouts are never required to carry a tag.
      final Object tag = view.getTag();
      // A known layout inflated without its binding tag cannot be matched to a binding class, so
      // this is treated as a hard error rather than returning null. It also keeps the equals
      // checks below from ever seeing a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case from 1 to 50 either returns a new binding or throws, so no case falls through
      // to the next. The local ids put in the lookup table are exactly 1 to 50, which means the
      // switch is always matched once it is reached.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYORDERDETAILSSDK: {
          // The comparison is written as literal.equals(tag), so a tag of any type is accepted. A
          // tag that is not a String, or a String for another layout, fails the test and leads to
          // the throw below. Only the variant ending in "_0" is accepted for this layout.
          if ("layout/activity_order_details_sdk_0".equals(tag)) {
            return new ActivityOrderDetailsSdkBindingImpl(component, view);
          }
          // The message includes the tag that was actually received. This shows which layout or
          // variant the view really came from when a view is passed with the wrong layoutId.
          throw new IllegalArgumentException("The tag for activity_order_details_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTLIST: {
          if ("layout/activity_product_list_0".equals(tag)) {
            return new ActivityProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFERANDEARNSDK: {
          if ("layout/activity_refer_and_earn_sdk_0".equals(tag)) {
            return new ActivityReferAndEarnSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refer_and_earn_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFERRALHISTORYSDK: {
          if ("layout/activity_referral_history_sdk_0".equals(tag)) {
            return new ActivityReferralHistorySdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_referral_history_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREWARDSFAQSDK: {
          if ("layout/activity_rewards_faq_sdk_0".equals(tag)) {
            return new ActivityRewardsFaqSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rewards_faq_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREWARDSHISTORY: {
          if ("layout/activity_rewards_history_0".equals(tag)) {
            return new ActivityRewardsHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rewards_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREWARDSSDK: {
          if ("layout/activity_rewards_sdk_0".equals(tag)) {
            return new ActivityRewardsSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rewards_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTMULTIPLECONTACTSDK: {
          if ("layout/activity_select_multiple_contact_sdk_0".equals(tag)) {
            return new ActivitySelectMultipleContactSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_multiple_contact_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOREPAGESDK: {
          if ("layout/activity_store_page_sdk_0".equals(tag)) {
            return new ActivityStorePageSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_page_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEWSDK: {
          if ("layout/activity_web_view_sdk_0".equals(tag)) {
            return new ActivityWebViewSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view_sdk is invalid. Received: " + tag);
        }
        // This case follows the same pattern as all the others. The local id picks the expected
        // tag, the tag must equal "layout/available_krishe_coins_sdk_0", and only then is the
        // binding constructed with the caller's component and view.
        case  LAYOUT_AVAILABLEKRISHECOINSSDK: {
          if ("layout/available_krishe_coins_sdk_0".equals(tag)) {
            return new AvailableKrisheCoinsSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for available_krishe_coins_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDIALOGLOADINGSDK: {
          if ("layout/custom_dialog_loading_sdk_0".equals(tag)) {
            return new CustomDialogLoadingSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_loading_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUDIOPLAYBACKSDK: {
          if ("layout/dialog_audio_playback_sdk_0".equals(tag)) {
            return new DialogAudioPlaybackSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_audio_playback_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONGRATSSDK: {
          if ("layout/dialog_congrats_sdk_0".equals(tag)) {
            return new DialogCongratsSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_congrats_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONGRATSSMSSDK: {
          if ("layout/dialog_congrats_sms_sdk_0".equals(tag)) {
            return new DialogCongratsSmsSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_congrats_sms_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXITSDK: {
          if ("layout/dialog_exit_sdk_0".equals(tag)) {
            return new DialogExitSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit_sdk is invalid. Received: " + tag);
        }
        // The tag string and the layout name in the error message must both follow the resource
        // name, dialog_fab. If the resource is renamed, this string and its entry in
        // InnerLayoutIdLookup must change together.
        case  LAYOUT_DIALOGFAB: {
          if ("layout/dialog_fab_0".equals(tag)) {
            return new DialogFabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fab is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTCONTACTPERMISSIONSDK: {
          if ("layout/dialog_fragment_contact_permission_sdk_0".equals(tag)) {
            return new DialogFragmentContactPermissionSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_contact_permission_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMAGECTASDK: {
          if ("layout/dialog_image_cta_sdk_0".equals(tag)) {
            return new DialogImageCtaSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image_cta_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMAGESDK: {
          if ("layout/dialog_image_sdk_0".equals(tag)) {
            return new DialogImageSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINAPP: {
          if ("layout/dialog_in_app_0".equals(tag)) {
            return new DialogInAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_in_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADINGMAPSDIALOGSDK: {
          if ("layout/dialog_loading_maps_dialog_sdk_0".equals(tag)) {
            return new DialogLoadingMapsDialogSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading_maps_dialog_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATIONALPERMISSIONSDK: {
          if ("layout/dialog_rational_permission_sdk_0".equals(tag)) {
            return new DialogRationalPermissionSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rational_permission_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREWARDSDK: {
          if ("layout/dialog_reward_sdk_0".equals(tag)) {
            return new DialogRewardSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reward_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGYOUTUBEPREVIEWSDK: {
          if ("layout/dialog_youtube_preview_sdk_0".equals(tag)) {
            return new DialogYoutubePreviewSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_youtube_preview_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGYOUTUBESDK: {
          if ("layout/dialog_youtube_sdk_0".equals(tag)) {
            return new DialogYoutubeSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_youtube_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLAIMEDREWARDSSDK: {
          if ("layout/fragment_claimed_rewards_sdk_0".equals(tag)) {
            return new FragmentClaimedRewardsSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_claimed_rewards_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFERSSDK: {
          if ("layout/fragment_offers_sdk_0".equals(tag)) {
            return new FragmentOffersSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offers_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEWSDK: {
          if ("layout/fragment_webview_sdk_0".equals(tag)) {
            return new FragmentWebviewSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_INTERNETUNAVAILABLELAYOUTSDK: {
          if ("layout/internet_unavailable_layout_sdk_0".equals(tag)) {
            return new InternetUnavailableLayoutSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for internet_unavailable_layout_sdk is invalid. Received: " + tag);
        }
        // The item layouts from here on follow the same check. A view whose tag reads
        // "layout/item_banner_sdk_0" gets an ItemBannerSdkBindingImpl, and any other non-null tag
        // throws.
        case  LAYOUT_ITEMBANNERSDK: {
          if ("layout/item_banner_sdk_0".equals(tag)) {
            return new ItemBannerSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBESTOFFERSSDK: {
          if ("layout/item_best_offers_sdk_0".equals(tag)) {
            return new ItemBestOffersSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_best_offers_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLAIMEDOFFERSSDK: {
          if ("layout/item_claimed_offers_sdk_0".equals(tag)) {
            return new ItemClaimedOffersSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_claimed_offers_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOINCHANNELSDK: {
          if ("layout/item_coin_channel_sdk_0".equals(tag)) {
            return new ItemCoinChannelSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coin_channel_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCROPOFFERSDK: {
          if ("layout/item_crop_offer_sdk_0".equals(tag)) {
            return new ItemCropOfferSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_crop_offer_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENUWALLETSDK: {
          if ("layout/item_menu_wallet_sdk_0".equals(tag)) {
            return new ItemMenuWalletSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_wallet_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPENDINGREWARDSSDK: {
          if ("layout/item_pending_rewards_sdk_0".equals(tag)) {
            return new ItemPendingRewardsSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pending_rewards_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREWARDSFAQSDK: {
          if ("layout/item_rewards_faq_sdk_0".equals(tag)) {
            return new ItemRewardsFaqSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rewards_faq_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREWARDSHISTORYSDK: {
          if ("layout/item_rewards_history_sdk_0".equals(tag)) {
            return new ItemRewardsHistorySdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rewards_history_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCROLLINGITEMSDK: {
          if ("layout/item_scrolling_item_sdk_0".equals(tag)) {
            return new ItemScrollingItemSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scrolling_item_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLEBANNERSDK: {
          if ("layout/item_single_banner_sdk_0".equals(tag)) {
            return new ItemSingleBannerSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_single_banner_sdk is invalid. Received: " + tag);
        }
        // The three video tile layouts are separate resources with separate local ids (42, 43 and
        // 44). Each accepts only its own tag, so passing a square tile view with the horizontal
        // layout id throws instead of building the wrong binding.
        case  LAYOUT_ITEMVIDEOTILEHORIZONTAL: {
          if ("layout/item_video_tile_horizontal_0".equals(tag)) {
            return new ItemVideoTileHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_tile_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOTILESQUARE: {
          if ("layout/item_video_tile_square_0".equals(tag)) {
            return new ItemVideoTileSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_tile_square is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOTILEVERTICAL: {
          if ("layout/item_video_tile_vertical_0".equals(tag)) {
            return new ItemVideoTileVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_tile_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMERRORTOASTSDK: {
          if ("layout/layout_custom_error_toast_sdk_0".equals(tag)) {
            return new LayoutCustomErrorToastSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_error_toast_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSCROLLINGBANNERSDK: {
          if ("layout/layout_scrolling_banner_sdk_0".equals(tag)) {
            return new LayoutScrollingBannerSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_scrolling_banner_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWMULTIPLECONTACTLISTITEMSDK: {
          if ("layout/recyclerview_multiple_contact_list_item_sdk_0".equals(tag)) {
            return new RecyclerviewMultipleContactListItemSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_multiple_contact_list_item_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWREFEREARNFAQITEMSDK: {
          if ("layout/recyclerview_refer_earn_faq_item_sdk_0".equals(tag)) {
            return new RecyclerviewReferEarnFaqItemSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_refer_earn_faq_item_sdk is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWREFERHISTORYITEMSDK: {
          if ("layout/recyclerview_refer_history_item_sdk_0".equals(tag)) {
            return new RecyclerviewReferHistoryItemSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_refer_history_item_sdk is invalid. Received: " + tag);
        }
        // Local id 50 is the last case. Together with case 1 above it covers the full range that
        // INTERNAL_LAYOUT_ID_LOOKUP can return.
        case  LAYOUT_ROWPRODUCTITEM: {
          if ("layout/row_product_item_0".equals(tag)) {
            return new RowProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_product_item is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the lookup returned 0, meaning the layout is not one of this
    // module's. Every positive local id returns or throws inside the switch.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout resource id. For example,
   * "layout/dialog_exit_sdk_0" returns R.layout.dialog_exit_sdk. A null tag or a tag not in
   * InnerLayoutIdLookup returns 0, which is never a valid resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return for null avoids touching InnerLayoutIdLookup at all. A null key would also
    // miss the map, because no entry has a null key.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map returns a boxed Integer, which is null when the tag is missing. The explicit test
    // turns that into 0 instead of letting unboxing throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant of getDataBinder for a layout whose binding spans several root views. A null or empty
   * array returns null before any lookup. For a known layout, only the first view's tag is
   * checked, and a missing tag throws. Every path that does not throw ends in null, so no binding
   * is ever built from a views array here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The layoutId goes through the same resource-id to local-id table as the single-view
    // overload. Here the local id is used only to decide whether the tag check applies.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. The length check above ensures that index exists, and tags on
      // the other views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // This is returned both for foreign layouts and for known layouts whose first view has a
    // non-null tag.
    return null;
  }

  /**
   * Holder for the property-id-to-name table. As a static nested class it is initialised by the
   * JVM only on first use, which here is the first convertBrIdToString call. This keeps the table
   * from being built when it is never needed.
   */
  private static class InnerBrLookup {
    /**
     * There are seven entries with the contiguous keys 0 to 6, and the capacity matches that
     * count. Ids outside this range return null from convertBrIdToString.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Key 0 maps to "_all". The remaining keys, 1 to 6, follow the alphabetical order of the
      // property names, as put below.
      sKeys.put(0, "_all");
      sKeys.put(1, "amount");
      sKeys.put(2, "isloading");
      sKeys.put(3, "offerItem");
      sKeys.put(4, "showHandCTA");
      sKeys.put(5, "tabno");
      // This is the last entry, key 6. A new bindable property needs its own id here, or its name
      // cannot be recovered by convertBrIdToString.
      sKeys.put(6, "title");
    }
  }

  /**
   * Holder for the tag-to-resource-id table used by getLayoutId. It is initialised lazily on first
   * access, like InnerBrLookup. Its 50 keys are exactly the strings tested in getDataBinder's
   * cases, so a tag changed there must also be changed here, or getLayoutId returns 0 for it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap keyed by String is used because tags are strings. With the default load factor of
     * 0.75, a capacity of 50 gives a 64-slot table with a resize threshold of 48. Filling all 50
     * entries therefore causes one resize during static initialisation.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(50);

    static {
      // Each key is "layout/" plus the resource name plus "_0", and each value is the matching
      // R.layout id. This is the reverse of the tag check done for the same layout in
      // getDataBinder.
      sKeys.put("layout/activity_order_details_sdk_0", R.layout.activity_order_details_sdk);
      sKeys.put("layout/activity_product_list_0", R.layout.activity_product_list);
      sKeys.put("layout/activity_refer_and_earn_sdk_0", R.layout.activity_refer_and_earn_sdk);
      sKeys.put("layout/activity_referral_history_sdk_0", R.layout.activity_referral_history_sdk);
      sKeys.put("layout/activity_rewards_faq_sdk_0", R.layout.activity_rewards_faq_sdk);
      sKeys.put("layout/activity_rewards_history_0", R.layout.activity_rewards_history);
      sKeys.put("layout/activity_rewards_sdk_0", R.layout.activity_rewards_sdk);
      sKeys.put("layout/activity_select_multiple_contact_sdk_0", R.layout.activity_select_multiple_contact_sdk);
      sKeys.put("layout/activity_store_page_sdk_0", R.layout.activity_store_page_sdk);
      sKeys.put("layout/activity_web_view_sdk_0", R.layout.activity_web_view_sdk);
      sKeys.put("layout/available_krishe_coins_sdk_0", R.layout.available_krishe_coins_sdk);
      sKeys.put("layout/custom_dialog_loading_sdk_0", R.layout.custom_dialog_loading_sdk);
      sKeys.put("layout/dialog_audio_playback_sdk_0", R.layout.dialog_audio_playback_sdk);
      sKeys.put("layout/dialog_congrats_sdk_0", R.layout.dialog_congrats_sdk);
      sKeys.put("layout/dialog_congrats_sms_sdk_0", R.layout.dialog_congrats_sms_sdk);
      sKeys.put("layout/dialog_exit_sdk_0", R.layout.dialog_exit_sdk);
      sKeys.put("layout/dialog_fab_0", R.layout.dialog_fab);
      sKeys.put("layout/dialog_fragment_contact_permission_sdk_0", R.layout.dialog_fragment_contact_permission_sdk);
      sKeys.put("layout/dialog_image_cta_sdk_0", R.layout.dialog_image_cta_sdk);
      sKeys.put("layout/dialog_image_sdk_0", R.layout.dialog_image_sdk);
      sKeys.put("layout/dialog_in_app_0", R.layout.dialog_in_app);
      sKeys.put("layout/dialog_loading_maps_dialog_sdk_0", R.layout.dialog_loading_maps_dialog_sdk);
      sKeys.put("layout/dialog_rational_permission_sdk_0", R.layout.dialog_rational_permission_sdk);
      sKeys.put("layout/dialog_reward_sdk_0", R.layout.dialog_reward_sdk);
      sKeys.put("layout/dialog_youtube_preview_sdk_0", R.layout.dialog_youtube_preview_sdk);
      sKeys.put("layout/dialog_youtube_sdk_0", R.layout.dialog_youtube_sdk);
      sKeys.put("layout/fragment_claimed_rewards_sdk_0", R.layout.fragment_claimed_rewards_sdk);
      sKeys.put("layout/fragment_offers_sdk_0", R.layout.fragment_offers_sdk);
      sKeys.put("layout/fragment_webview_sdk_0", R.layout.fragment_webview_sdk);
      sKeys.put("layout/internet_unavailable_layout_sdk_0", R.layout.internet_unavailable_layout_sdk);
      sKeys.put("layout/item_banner_sdk_0", R.layout.item_banner_sdk);
      sKeys.put("layout/item_best_offers_sdk_0", R.layout.item_best_offers_sdk);
      sKeys.put("layout/item_claimed_offers_sdk_0", R.layout.item_claimed_offers_sdk);
      sKeys.put("layout/item_coin_channel_sdk_0", R.layout.item_coin_channel_sdk);
      sKeys.put("layout/item_crop_offer_sdk_0", R.layout.item_crop_offer_sdk);
      sKeys.put("layout/item_menu_wallet_sdk_0", R.layout.item_menu_wallet_sdk);
      sKeys.put("layout/item_pending_rewards_sdk_0", R.layout.item_pending_rewards_sdk);
      sKeys.put("layout/item_rewards_faq_sdk_0", R.layout.item_rewards_faq_sdk);
      sKeys.put("layout/item_rewards_history_sdk_0", R.layout.item_rewards_history_sdk);
      sKeys.put("layout/item_scrolling_item_sdk_0", R.layout.item_scrolling_item_sdk);
      sKeys.put("layout/item_single_banner_sdk_0", R.layout.item_single_banner_sdk);
      sKeys.put("layout/item_video_tile_horizontal_0", R.layout.item_video_tile_horizontal);
      sKeys.put("layout/item_video_tile_square_0", R.layout.item_video_tile_square);
      sKeys.put("layout/item_video_tile_vertical_0", R.layout.item_video_tile_vertical);
      sKeys.put("layout/layout_custom_error_toast_sdk_0", R.layout.layout_custom_error_toast_sdk);
      sKeys.put("layout/layout_scrolling_banner_sdk_0", R.layout.layout_scrolling_banner_sdk);
      sKeys.put("layout/recyclerview_multiple_contact_list_item_sdk_0", R.layout.recyclerview_multiple_contact_list_item_sdk);
      sKeys.put("layout/recyclerview_refer_earn_faq_item_sdk_0", R.layout.recyclerview_refer_earn_faq_item_sdk);
      sKeys.put("layout/recyclerview_refer_history_item_sdk_0", R.layout.recyclerview_refer_history_item_sdk);
      // This is the last of the 50 entries. The count matches INTERNAL_LAYOUT_ID_LOOKUP, so each
      // known layout can be reached both by resource id and by tag.
      sKeys.put("layout/row_product_item_0", R.layout.row_product_item);
    }
  }
}
