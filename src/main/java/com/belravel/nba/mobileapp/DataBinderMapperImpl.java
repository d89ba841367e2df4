/*
 * Lets data binding build the right binding object for each of this module's binding layouts.
 * INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a small local id. getDataBinder switches on
 * that id, compares the root view's tag with "layout/<name>_0" and constructs the matching
 * BindingImpl around the view. InnerLayoutIdLookup turns such a tag back into an R.layout id for
 * getLayoutId, and InnerBrLookup turns a binding variable id into its name for
 * convertBrIdToString. collectDependencies returns the library mappers that handle layouts not
 * listed here. A layout binds only when it appears in both lookups and in the switch.
 */
package com.belravel.nba.mobileapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.mobileapp.databinding.ActivityPartnerOfferCodeBindingImpl;
import com.belravel.nba.mobileapp.databinding.ActivityPartnerOfferDetailBindingImpl;
import com.belravel.nba.mobileapp.databinding.FragmentOnboardingDetailPageBindingImpl;
import com.belravel.nba.mobileapp.databinding.FragmentOnboardingHtmlPageBindingImpl;
import com.belravel.nba.mobileapp.databinding.FragmentOnboardingPageBindingImpl;
import com.belravel.nba.mobileapp.databinding.CardAppVersionG54BindingImpl;
import com.belravel.nba.mobileapp.databinding.CardArticleTextSizePickerG58BindingImpl;
import com.belravel.nba.mobileapp.databinding.CardEventH1BindingImpl;
import com.belravel.nba.mobileapp.databinding.CardEventH1CopyBindingImpl;
import com.belravel.nba.mobileapp.databinding.CardEventH2BindingImpl;
import com.belravel.nba.mobileapp.databinding.CardEventH4BindingImpl;
import com.belravel.nba.mobileapp.databinding.CardEventH7BindingImpl;
import com.belravel.nba.mobileapp.databinding.CardLeaderboardUserG37BindingImpl;
import com.belravel.nba.mobileapp.databinding.CardMediaA1BindingImpl;
import com.belravel.nba.mobileapp.databinding.CardMediaA27BindingImpl;
import com.belravel.nba.mobileapp.databinding.CardMediaB1BindingImpl;
import com.belravel.nba.mobileapp.databinding.CardMediaB12BindingImpl;
import com.belravel.nba.mobileapp.databinding.CardMediaB13BindingImpl;
import com.belravel.nba.mobileapp.databinding.CardMediaB14BindingImpl;
import com.belravel.nba.mobileapp.databinding.CardMediaB15BindingImpl;
import com.belravel.nba.mobileapp.databinding.CardMediaB16BindingImpl;
import com.belravel.nba.mobileapp.databinding.CardMediaB17BindingImpl;
import com.belravel.nba.mobileapp.databinding.CardMediaB18BindingImpl;
import com.belravel.nba.mobileapp.databinding.CardMediaB19BindingImpl;
import com.belravel.nba.mobileapp.databinding.CardMediaB2BindingImpl;
import com.belravel.nba.mobileapp.databinding.CardMediaB20BindingImpl;
import com.belravel.nba.mobileapp.databinding.CardMediaB23BindingImpl;
import com.belravel.nba.mobileapp.databinding.CardMediaB24BindingImpl;
import com.belravel.nba.mobileapp.databinding.CardMediaB4BindingImpl;
import com.belravel.nba.mobileapp.databinding.CardMediaB6BindingImpl;
import com.belravel.nba.mobileapp.databinding.CardMediaB7BindingImpl;
import com.belravel.nba.mobileapp.databinding.CardMediaNflA3BindingImpl;
import com.belravel.nba.mobileapp.databinding.CardMessageCenterG56BindingImpl;
import com.belravel.nba.mobileapp.databinding.CardPicksActivityG57BindingImpl;
import com.belravel.nba.mobileapp.databinding.CardPushToggleG55BindingImpl;
import com.belravel.nba.mobileapp.databinding.CardSsoProfileH13BindingImpl;
import com.belravel.nba.mobileapp.databinding.CardStatsE8BindingImpl;
import com.belravel.nba.mobileapp.databinding.ItemPartnerLocationsButtonBindingImpl;
import com.belravel.nba.mobileapp.databinding.ItemPartnerOfferButtonBindingImpl;
import com.belravel.nba.mobileapp.databinding.ItemPartnerOfferMapDetailBindingImpl;
import com.belravel.nba.mobileapp.databinding.ItemPartnerRemoveButtonBindingImpl;
import com.belravel.nba.mobileapp.databinding.ItemPartnersListBindingImpl;
import com.belravel.nba.mobileapp.databinding.LayoutSsoPersonalizationCellBindingImpl;
import com.belravel.nba.mobileapp.databinding.LayoutSsoPersonalizationSelectionBindingImpl;
import com.belravel.nba.mobileapp.databinding.LayoutSsoSignupBindingImpl;
import com.belravel.nba.mobileapp.databinding.MediaCarouselCardBindingImpl;
import com.belravel.nba.mobileapp.databinding.PartnerOfferRedesignPageBindingImpl;
import com.belravel.nba.mobileapp.databinding.PromotionsOfferButtonBindingImpl;
import com.belravel.nba.mobileapp.databinding.PromotionsOfferDetailPageBindingImpl;
import com.belravel.nba.mobileapp.databinding.StmHubCardsHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's data binding mapper: maps each data-binding layout of the app to its binding class,
 * checking the root tag ("layout/<name>_0") before building it; returns null for layouts it does
 * not know, so the merged mapper can ask the library mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout ids start at 1 because SparseIntArray.get returns 0 for a key it does not hold,
   * and getDataBinder reads 0 as a layout that belongs to another mapper. The numbers only have to
   * be positive and distinct: each is stored once in the lookup and selects one case in the
   * switch. If two layouts shared a number, the second would reach the first layout's case, its
   * tag would not match, and the call would throw.
   */
  private static final int LAYOUT_ACTIVITYPARTNEROFFERCODE = 1;

  private static final int LAYOUT_ACTIVITYPARTNEROFFERDETAIL = 2;

  private static final int LAYOUT_CARDAPPVERSIONG54 = 3;

  private static final int LAYOUT_CARDARTICLETEXTSIZEPICKERG58 = 4;

  private static final int LAYOUT_CARDEVENTH1 = 5;

  private static final int LAYOUT_CARDEVENTH1COPY = 6;

  private static final int LAYOUT_CARDEVENTH2 = 7;

  private static final int LAYOUT_CARDEVENTH4 = 8;

  private static final int LAYOUT_CARDEVENTH7 = 9;

  private static final int LAYOUT_CARDLEADERBOARDUSERG37 = 10;

  private static final int LAYOUT_CARDMEDIAA1 = 11;

  private static final int LAYOUT_CARDMEDIAA27 = 12;

  private static final int LAYOUT_CARDMEDIAB1 = 13;

  private static final int LAYOUT_CARDMEDIAB12 = 14;

  private static final int LAYOUT_CARDMEDIAB13 = 15;

  private static final int LAYOUT_CARDMEDIAB14 = 16;

  private static final int LAYOUT_CARDMEDIAB15 = 17;

  private static final int LAYOUT_CARDMEDIAB16 = 18;

  private static final int LAYOUT_CARDMEDIAB17 = 19;

  private static final int LAYOUT_CARDMEDIAB18 = 20;

  private static final int LAYOUT_CARDMEDIAB19 = 21;

  private static final int LAYOUT_CARDMEDIAB2 = 22;

  private static final int LAYOUT_CARDMEDIAB20 = 23;

  private static final int LAYOUT_CARDMEDIAB23 = 24;

  private static final int LAYOUT_CARDMEDIAB24 = 25;

  private static final int LAYOUT_CARDMEDIAB4 = 26;

  private static final int LAYOUT_CARDMEDIAB6 = 27;

  private static final int LAYOUT_CARDMEDIAB7 = 28;

  private static final int LAYOUT_CARDMEDIANFLA3 = 29;

  private static final int LAYOUT_CARDMESSAGECENTERG56 = 30;

  private static final int LAYOUT_CARDPICKSACTIVITYG57 = 31;

  private static final int LAYOUT_CARDPUSHTOGGLEG55 = 32;

  private static final int LAYOUT_CARDSSOPROFILEH13 = 33;

  private static final int LAYOUT_CARDSTATSE8 = 34;

  private static final int LAYOUT_ITEMPARTNERSLIST = 35;

  private static final int LAYOUT_LAYOUTSSOPERSONALIZATIONCELL = 36;

  private static final int LAYOUT_LAYOUTSSOPERSONALIZATIONSELECTION = 37;

  private static final int LAYOUT_LAYOUTSSOSIGNUP = 38;

  private static final int LAYOUT_MEDIACAROUSELCARD = 39;

  private static final int LAYOUT_PARTNEROFFERREDESIGNPAGE = 40;

  private static final int LAYOUT_PROMOTIONSOFFERBUTTON = 41;

  private static final int LAYOUT_PROMOTIONSOFFERDETAILPAGE = 42;

  private static final int LAYOUT_STMHUBCARDSHEADER = 43;

  private static final int LAYOUT_ITEMPARTNERLOCATIONSBUTTON = 44;

  private static final int LAYOUT_ITEMPARTNEROFFERBUTTON = 45;

  private static final int LAYOUT_ITEMPARTNEROFFERMAPDETAIL = 46;

  private static final int LAYOUT_ITEMPARTNERREMOVEBUTTON = 47;

  private static final int LAYOUT_FRAGMENTONBOARDINGDETAILPAGE = 48;

  private static final int LAYOUT_FRAGMENTONBOARDINGHTMLPAGE = 49;

  private static final int LAYOUT_FRAGMENTONBOARDINGPAGE = 50;

  /**
   * Keyed by R.layout id and valued by local id. The constructor argument only sizes the backing
   * arrays at the start; put grows them as more keys arrive, so the table can hold more layouts
   * than that figure. As a static field it is filled once, when the class is first loaded, before
   * any getDataBinder call can read it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Each put ties one R.layout id to one local id. A layout left out of this block reads as 0 in
    // getDataBinder, which then returns null for it even if a case for its local id exists below,
    // so its views go to the dependency mappers instead. A second put for the same R.layout id
    // would replace the first, leaving only the later local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_partner_offer_code, LAYOUT_ACTIVITYPARTNEROFFERCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_partner_offer_detail, LAYOUT_ACTIVITYPARTNEROFFERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_app_version_g54, LAYOUT_CARDAPPVERSIONG54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_article_text_size_picker_g58, LAYOUT_CARDARTICLETEXTSIZEPICKERG58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_event_h1, LAYOUT_CARDEVENTH1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_event_h1_copy, LAYOUT_CARDEVENTH1COPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_event_h2, LAYOUT_CARDEVENTH2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_event_h4, LAYOUT_CARDEVENTH4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_event_h7, LAYOUT_CARDEVENTH7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_leaderboard_user_g37, LAYOUT_CARDLEADERBOARDUSERG37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_media_a1, LAYOUT_CARDMEDIAA1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_media_a27, LAYOUT_CARDMEDIAA27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_media_b1, LAYOUT_CARDMEDIAB1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_media_b12, LAYOUT_CARDMEDIAB12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_media_b13, LAYOUT_CARDMEDIAB13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_media_b14, LAYOUT_CARDMEDIAB14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_media_b15, LAYOUT_CARDMEDIAB15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_media_b16, LAYOUT_CARDMEDIAB16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_media_b17, LAYOUT_CARDMEDIAB17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_media_b18, LAYOUT_CARDMEDIAB18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_media_b19, LAYOUT_CARDMEDIAB19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_media_b2, LAYOUT_CARDMEDIAB2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_media_b20, LAYOUT_CARDMEDIAB20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_media_b23, LAYOUT_CARDMEDIAB23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_media_b24, LAYOUT_CARDMEDIAB24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_media_b4, LAYOUT_CARDMEDIAB4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_media_b6, LAYOUT_CARDMEDIAB6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_media_b7, LAYOUT_CARDMEDIAB7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_media_nfl_a3, LAYOUT_CARDMEDIANFLA3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_message_center_g56, LAYOUT_CARDMESSAGECENTERG56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_picks_activity_g57, LAYOUT_CARDPICKSACTIVITYG57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_push_toggle_g55, LAYOUT_CARDPUSHTOGGLEG55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_sso_profile_h13, LAYOUT_CARDSSOPROFILEH13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_stats_e8, LAYOUT_CARDSTATSE8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_partners_list, LAYOUT_ITEMPARTNERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sso_personalization_cell, LAYOUT_LAYOUTSSOPERSONALIZATIONCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sso_personalization_selection, LAYOUT_LAYOUTSSOPERSONALIZATIONSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sso_signup, LAYOUT_LAYOUTSSOSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_carousel_card, LAYOUT_MEDIACAROUSELCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partner_offer_redesign_page, LAYOUT_PARTNEROFFERREDESIGNPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promotions_offer_button, LAYOUT_PROMOTIONSOFFERBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promotions_offer_detail_page, LAYOUT_PROMOTIONSOFFERDETAILPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stm_hub_cards_header, LAYOUT_STMHUBCARDSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_partner_locations_button, LAYOUT_ITEMPARTNERLOCATIONSBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_partner_offer_button, LAYOUT_ITEMPARTNEROFFERBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_partner_offer_map_detail, LAYOUT_ITEMPARTNEROFFERMAPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_partner_remove_button, LAYOUT_ITEMPARTNERREMOVEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_detail_page, LAYOUT_FRAGMENTONBOARDINGDETAILPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_html_page, LAYOUT_FRAGMENTONBOARDINGHTMLPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_page, LAYOUT_FRAGMENTONBOARDINGPAGE);
  }

  /**
   * Worked example: for R.layout.card_media_b1 the lookup yields 13 and the switch reaches
   * LAYOUT_CARDMEDIAB1. If the root's tag equals "layout/card_media_b1_0", a new
   * CardMediaB1BindingImpl wraps the view and the component. For an R.layout id outside the lookup
   * the local id is 0, the tag is never read, and the method returns null. The view goes straight
   * to the binding constructor, and this method keeps no reference to it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray looks the key up with a binary search over its sorted keys and gives 0 for a
    // missing key without boxing. The result is either one of the local ids above or 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The test is > 0, so only the positive ids assigned above count, and a missing key's 0 skips
    // the whole block. This lookup cannot give a negative value, because every stored value is
    // positive.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a layout this mapper owns, a root without a tag is an error rather than a miss. The
      // method throws a RuntimeException instead of returning null, so the view is not passed on
      // to another mapper. This message names no layout, while the IllegalArgumentException cases
      // below name both the layout and the tag they received.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws IllegalArgumentException, and none falls
      // through to the next. Every local id stored in the lookup has a case, so a known layout
      // never reaches the final return null. A local id without a case would leave the switch and
      // return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPARTNEROFFERCODE: {
          // The tag must equal the expected string exactly. A tag of another type, the tag of
          // another layout in this table such as "layout/activity_partner_offer_detail_0", or any
          // other text throws below. Calling equals on the literal also copes with a null tag,
          // which the check above has already refused.
          if("layout/activity_partner_offer_code_0".equals(tag)) {
            return new ActivityPartnerOfferCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_partner_offer_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPARTNEROFFERDETAIL: {
          if("layout/activity_partner_offer_detail_0".equals(tag)) {
            return new ActivityPartnerOfferDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_partner_offer_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDAPPVERSIONG54: {
          if("layout/card_app_version_g54_0".equals(tag)) {
            return new CardAppVersionG54BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_app_version_g54 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDARTICLETEXTSIZEPICKERG58: {
          if("layout/card_article_text_size_picker_g58_0".equals(tag)) {
            return new CardArticleTextSizePickerG58BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_article_text_size_picker_g58 is invalid. Received: " + tag);
        }
        // card_event_h1 and card_event_h1_copy are separate layouts, each with its own local id,
        // tag and binding class. The tag check keeps a view inflated from one of them from being
        // wrapped in the other's binding class.
        case  LAYOUT_CARDEVENTH1: {
          if("layout/card_event_h1_0".equals(tag)) {
            return new CardEventH1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_event_h1 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDEVENTH1COPY: {
          if("layout/card_event_h1_copy_0".equals(tag)) {
            return new CardEventH1CopyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_event_h1_copy is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDEVENTH2: {
          if("layout/card_event_h2_0".equals(tag)) {
            return new CardEventH2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_event_h2 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDEVENTH4: {
          if("layout/card_event_h4_0".equals(tag)) {
            return new CardEventH4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_event_h4 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDEVENTH7: {
          if("layout/card_event_h7_0".equals(tag)) {
            return new CardEventH7BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_event_h7 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDLEADERBOARDUSERG37: {
          if("layout/card_leaderboard_user_g37_0".equals(tag)) {
            return new CardLeaderboardUserG37BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_leaderboard_user_g37 is invalid. Received: " + tag);
        }
        // The card_media layouts take local ids 11 to 29 and differ only in their suffix. Each
        // case pairs one local id, one tag and one binding class, and all three must name the same
        // layout. If a case's tag named another card, every inflation of its own card would throw.
        case  LAYOUT_CARDMEDIAA1: {
          if("layout/card_media_a1_0".equals(tag)) {
            return new CardMediaA1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_media_a1 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDMEDIAA27: {
          if("layout/card_media_a27_0".equals(tag)) {
            return new CardMediaA27BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_media_a27 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDMEDIAB1: {
          if("layout/card_media_b1_0".equals(tag)) {
            return new CardMediaB1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_media_b1 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDMEDIAB12: {
          if("layout/card_media_b12_0".equals(tag)) {
            return new CardMediaB12BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_media_b12 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDMEDIAB13: {
          if("layout/card_media_b13_0".equals(tag)) {
            return new CardMediaB13BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_media_b13 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDMEDIAB14: {
          if("layout/card_media_b14_0".equals(tag)) {
            return new CardMediaB14BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_media_b14 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDMEDIAB15: {
          if("layout/card_media_b15_0".equals(tag)) {
            return new CardMediaB15BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_media_b15 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDMEDIAB16: {
          if("layout/card_media_b16_0".equals(tag)) {
            return new CardMediaB16BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_media_b16 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDMEDIAB17: {
          if("layout/card_media_b17_0".equals(tag)) {
            return new CardMediaB17BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_media_b17 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDMEDIAB18: {
          if("layout/card_media_b18_0".equals(tag)) {
            return new CardMediaB18BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_media_b18 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDMEDIAB19: {
          if("layout/card_media_b19_0".equals(tag)) {
            return new CardMediaB19BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_media_b19 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDMEDIAB2: {
          if("layout/card_media_b2_0".equals(tag)) {
            return new CardMediaB2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_media_b2 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDMEDIAB20: {
          if("layout/card_media_b20_0".equals(tag)) {
            return new CardMediaB20BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_media_b20 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDMEDIAB23: {
          if("layout/card_media_b23_0".equals(tag)) {
            return new CardMediaB23BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_media_b23 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDMEDIAB24: {
          if("layout/card_media_b24_0".equals(tag)) {
            return new CardMediaB24BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_media_b24 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDMEDIAB4: {
          if("layout/card_media_b4_0".equals(tag)) {
            return new CardMediaB4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_media_b4 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDMEDIAB6: {
          if("layout/card_media_b6_0".equals(tag)) {
            return new CardMediaB6BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_media_b6 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDMEDIAB7: {
          if("layout/card_media_b7_0".equals(tag)) {
            return new CardMediaB7BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_media_b7 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDMEDIANFLA3: {
          if("layout/card_media_nfl_a3_0".equals(tag)) {
            return new CardMediaNflA3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_media_nfl_a3 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDMESSAGECENTERG56: {
          if("layout/card_message_center_g56_0".equals(tag)) {
            return new CardMessageCenterG56BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_message_center_g56 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDPICKSACTIVITYG57: {
          if("layout/card_picks_activity_g57_0".equals(tag)) {
            return new CardPicksActivityG57BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_picks_activity_g57 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDPUSHTOGGLEG55: {
          if("layout/card_push_toggle_g55_0".equals(tag)) {
            return new CardPushToggleG55BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_push_toggle_g55 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDSSOPROFILEH13: {
          if("layout/card_sso_profile_h13_0".equals(tag)) {
            return new CardSsoProfileH13BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_sso_profile_h13 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDSTATSE8: {
          if("layout/card_stats_e8_0".equals(tag)) {
            return new CardStatsE8BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_stats_e8 is invalid. Received: " + tag);
        }
        // Cases need not follow the numbering. LAYOUT_ITEMPARTNERLOCATIONSBUTTON (44) through
        // LAYOUT_ITEMPARTNERREMOVEBUTTON (47) are handled here, before LAYOUT_ITEMPARTNERSLIST
        // (35). A switch on int constants jumps straight to the case with the matching value, so
        // the order of cases has no effect on which binding is built.
        case  LAYOUT_ITEMPARTNERLOCATIONSBUTTON: {
          if("layout/item_partner_locations_button_0".equals(tag)) {
            return new ItemPartnerLocationsButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_partner_locations_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARTNEROFFERBUTTON: {
          if("layout/item_partner_offer_button_0".equals(tag)) {
            return new ItemPartnerOfferButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_partner_offer_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARTNEROFFERMAPDETAIL: {
          if("layout/item_partner_offer_map_detail_0".equals(tag)) {
            return new ItemPartnerOfferMapDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_partner_offer_map_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARTNERREMOVEBUTTON: {
          if("layout/item_partner_remove_button_0".equals(tag)) {
            return new ItemPartnerRemoveButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_partner_remove_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARTNERSLIST: {
          if("layout/item_partners_list_0".equals(tag)) {
            return new ItemPartnersListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_partners_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSSOPERSONALIZATIONCELL: {
          if("layout/layout_sso_personalization_cell_0".equals(tag)) {
            return new LayoutSsoPersonalizationCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sso_personalization_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSSOPERSONALIZATIONSELECTION: {
          if("layout/layout_sso_personalization_selection_0".equals(tag)) {
            return new LayoutSsoPersonalizationSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sso_personalization_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSSOSIGNUP: {
          if("layout/layout_sso_signup_0".equals(tag)) {
            return new LayoutSsoSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sso_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIACAROUSELCARD: {
          if("layout/media_carousel_card_0".equals(tag)) {
            return new MediaCarouselCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_carousel_card is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTNEROFFERREDESIGNPAGE: {
          if("layout/partner_offer_redesign_page_0".equals(tag)) {
            return new PartnerOfferRedesignPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partner_offer_redesign_page is invalid. Received: " + tag);
        }
        case  LAYOUT_PROMOTIONSOFFERBUTTON: {
          if("layout/promotions_offer_button_0".equals(tag)) {
            return new PromotionsOfferButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for promotions_offer_button is invalid. Received: " + tag);
        }
        case  LAYOUT_PROMOTIONSOFFERDETAILPAGE: {
          if("layout/promotions_offer_detail_page_0".equals(tag)) {
            return new PromotionsOfferDetailPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for promotions_offer_detail_page is invalid. Received: " + tag);
        }
        case  LAYOUT_STMHUBCARDSHEADER: {
          if("layout/stm_hub_cards_header_0".equals(tag)) {
            return new StmHubCardsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stm_hub_cards_header is invalid. Received: " + tag);
        }
        // The onboarding pages take local ids 48 to 50 and close the switch. A new binding layout
        // would take the next unused number, 51, and would need its constant, an entry in
        // INTERNAL_LAYOUT_ID_LOOKUP, a case here and a tag entry in InnerLayoutIdLookup.
        case  LAYOUT_FRAGMENTONBOARDINGDETAILPAGE: {
          if("layout/fragment_onboarding_detail_page_0".equals(tag)) {
            return new FragmentOnboardingDetailPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_detail_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGHTMLPAGE: {
          if("layout/fragment_onboarding_html_page_0".equals(tag)) {
            return new FragmentOnboardingHtmlPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_html_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGPAGE: {
          if("layout/fragment_onboarding_page_0".equals(tag)) {
            return new FragmentOnboardingPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_page is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the R.layout id is not in the lookup. Returning null rather than throwing
    // leaves the view to other mappers, such as those from collectDependencies, which can hold
    // binding classes for library layouts.
    return null;
  }

  /**
   * Handles a layout whose binding spans several root views. Only the first view's tag is checked,
   * and only for layouts in the lookup, where an untagged first view throws. No path here builds a
   * binding, so every call that does not throw returns null, whether the layout is known or not.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns at once, before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view in the order the caller passes them is read; the tags of the
      // other views are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Goes the other way from INTERNAL_LAYOUT_ID_LOOKUP, from tag to R.layout id:
   * "layout/card_stats_e8_0" gives R.layout.card_stats_e8. A null tag returns 0 before the map is
   * touched. An unknown tag also gives 0, because the null from get is turned into 0 rather than
   * unboxed.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a binding variable id, such as "item" for 5. SparseArray.get
   * returns null for an id with no entry, so 16 or any negative id gives null, and that null goes
   * back to the caller unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers for binding layouts outside this module: the data binding base adapters
   * mapper and the mappers of two library packages. Each call builds new instances, so calls share
   * no list, and the initial capacity of 3 matches the three adds. The mappers keep the order in
   * which they are added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belravel.customtabs.customtabtypes.DataBinderMapperImpl());
    result.add(new com.dranotix.pres.sdk.v1.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable names by id. Id 0 is "_all", the id data binding uses for every variable at
   * once, and ids 1 to 15 follow the names in alphabetical order. Being a nested class with its
   * own static block, it is initialized on the first read of sKeys in convertBrIdToString, not
   * when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 16 equals the number of entries put below, ids 0 through 15.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "additionalData");
      sKeys.put(2, "customTab");
      sKeys.put(3, "group");
      sKeys.put(4, "isInCarousel");
      sKeys.put(5, "item");
      sKeys.put(6, "linkedAccountsSize");
      sKeys.put(7, "loggedIn");
      sKeys.put(8, "member");
      sKeys.put(9, "offer");
      sKeys.put(10, "page");
      sKeys.put(11, "player");
      sKeys.put(12, "promotion");
      sKeys.put(13, "slide");
      sKeys.put(14, "style");
      sKeys.put(15, "tab");
    }
  }

  /**
   * Tags to R.layout ids, read only by getLayoutId. It lists the same layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP, keyed by root tag instead of by id. A layout added to one table but
   * not the other would bind from a view yet not be found by its tag, or the reverse. This table
   * is also filled on first use, in getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

    static {
      // Each key is "layout/", then the layout name, then "_0", the same string getDataBinder
      // compares with the root tag. Renaming a layout means changing the key here, the literal in
      // its case and the R.layout reference together; otherwise the path from tag to id to binding
      // breaks.
      sKeys.put("layout/activity_partner_offer_code_0", R.layout.activity_partner_offer_code);
      sKeys.put("layout/activity_partner_offer_detail_0", R.layout.activity_partner_offer_detail);
      sKeys.put("layout/card_app_version_g54_0", R.layout.card_app_version_g54);
      sKeys.put("layout/card_article_text_size_picker_g58_0", R.layout.card_article_text_size_picker_g58);
      sKeys.put("layout/card_event_h1_0", R.layout.card_event_h1);
      sKeys.put("layout/card_event_h1_copy_0", R.layout.card_event_h1_copy);
      sKeys.put("layout/card_event_h2_0", R.layout.card_event_h2);
      sKeys.put("layout/card_event_h4_0", R.layout.card_event_h4);
      sKeys.put("layout/card_event_h7_0", R.layout.card_event_h7);
      sKeys.put("layout/card_leaderboard_user_g37_0", R.layout.card_leaderboard_user_g37);
      sKeys.put("layout/card_media_a1_0", R.layout.card_media_a1);
      sKeys.put("layout/card_media_a27_0", R.layout.card_media_a27);
      sKeys.put("layout/card_media_b1_0", R.layout.card_media_b1);
      sKeys.put("layout/card_media_b12_0", R.layout.card_media_b12);
      sKeys.put("layout/card_media_b13_0", R.layout.card_media_b13);
      sKeys.put("layout/card_media_b14_0", R.layout.card_media_b14);
      sKeys.put("layout/card_media_b15_0", R.layout.card_media_b15);
      sKeys.put("layout/card_media_b16_0", R.layout.card_media_b16);
      sKeys.put("layout/card_media_b17_0", R.layout.card_media_b17);
      sKeys.put("layout/card_media_b18_0", R.layout.card_media_b18);
      sKeys.put("layout/card_media_b19_0", R.layout.card_media_b19);
      sKeys.put("layout/card_media_b2_0", R.layout.card_media_b2);
      sKeys.put("layout/card_media_b20_0", R.layout.card_media_b20);
      sKeys.put("layout/card_media_b23_0", R.layout.card_media_b23);
      sKeys.put("layout/card_media_b24_0", R.layout.card_media_b24);
      sKeys.put("layout/card_media_b4_0", R.layout.card_media_b4);
      sKeys.put("layout/card_media_b6_0", R.layout.card_media_b6);
      sKeys.put("layout/card_media_b7_0", R.layout.card_media_b7);
      sKeys.put("layout/card_media_nfl_a3_0", R.layout.card_media_nfl_a3);
      sKeys.put("layout/card_message_center_g56_0", R.layout.card_message_center_g56);
      sKeys.put("layout/card_picks_activity_g57_0", R.layout.card_picks_activity_g57);
      sKeys.put("layout/card_push_toggle_g55_0", R.layout.card_push_toggle_g55);
      sKeys.put("layout/card_sso_profile_h13_0", R.layout.card_sso_profile_h13);
      sKeys.put("layout/card_stats_e8_0", R.layout.card_stats_e8);
      sKeys.put("layout/item_partners_list_0", R.layout.item_partners_list);
      sKeys.put("layout/layout_sso_personalization_cell_0", R.layout.layout_sso_personalization_cell);
      sKeys.put("layout/layout_sso_personalization_selection_0", R.layout.layout_sso_personalization_selection);
      sKeys.put("layout/layout_sso_signup_0", R.layout.layout_sso_signup);
      sKeys.put("layout/media_carousel_card_0", R.layout.media_carousel_card);
      sKeys.put("layout/partner_offer_redesign_page_0", R.layout.partner_offer_redesign_page);
      sKeys.put("layout/promotions_offer_button_0", R.layout.promotions_offer_button);
      sKeys.put("layout/promotions_offer_detail_page_0", R.layout.promotions_offer_detail_page);
      sKeys.put("layout/stm_hub_cards_header_0", R.layout.stm_hub_cards_header);
      sKeys.put("layout/item_partner_locations_button_0", R.layout.item_partner_locations_button);
      sKeys.put("layout/item_partner_offer_button_0", R.layout.item_partner_offer_button);
      sKeys.put("layout/item_partner_offer_map_detail_0", R.layout.item_partner_offer_map_detail);
      sKeys.put("layout/item_partner_remove_button_0", R.layout.item_partner_remove_button);
      sKeys.put("layout/fragment_onboarding_detail_page_0", R.layout.fragment_onboarding_detail_page);
      sKeys.put("layout/fragment_onboarding_html_page_0", R.layout.fragment_onboarding_html_page);
      // The position of an entry in this block carries no meaning, because a HashMap keeps no
      // order; only the pairing of tag and id matters to getLayoutId.
      sKeys.put("layout/fragment_onboarding_page_0", R.layout.fragment_onboarding_page);
    }
  }
}
