package com.dranotix.tickets.resale.posting;

import com.dranotix.tickets.resale.TmxResalePostingPolicyArchticsResponseBody;
import com.dranotix.tickets.resale.TmxResalePostingPolicyHostResponseBody;

import java.util.List;

/**
 * Process-wide holder for resale posting limits and price guidance. The price fields hold the
 * amount strings exactly as received and are never parsed here, so callers must handle null and
 * non-numeric values.
 */
public class PostingPolicyCache {
  private List<TmxResalePostingPolicyHostResponseBody.HostPostingPolicy> mTmxResalePostingPolicyHostResponseBody;
  private List<TmxResalePostingPolicyArchticsResponseBody.ArchticsPostingPolicy> mTmxResalePostingPolicyArchticsResponseBody;
  private String mMinPrice, mMaxPrice, mMinListingPrice, mMaxListingPrice, mFixedPriceListing, mPriceGuidance;
  private static PostingPolicyCache mPostingPolicyCache;
  /**
   * Only stored and returned here; nothing in this class sets or clears it when the lists or
   * prices change, so callers decide what dirty means.
   */
  private boolean mIsDirty;
  /**
   * Private Constructor.
   */
  private PostingPolicyCache() {
  }

  /**
   * Creating synchronised instance to support multi threading.
   * So two threads won't try to execute singleton class at the same time
   *
   * @return the shared cache instance
   */
  public static synchronized PostingPolicyCache getInstance() {
    // Lazy creation under the class lock, so concurrent first calls still get one instance. Other
    // members are not synchronized.
    if (mPostingPolicyCache == null) {
      mPostingPolicyCache = new PostingPolicyCache();
    }
    return mPostingPolicyCache;
  }

  /**
   * Sets the dirty flag
   * @param isDirty dirty flag
   */
  public void setIsDirty(boolean isDirty){
    mIsDirty = isDirty;
  }

  /**
   * Gets the dirty flag
   * @return dirty flag
   */
  public boolean getIsDirty(){
    return mIsDirty;
  }


  /**
   * Get min price
   * @return min price
   */
  public String getMinPrice(){
    return mMinPrice;
  }

  /**
   * Get max price
   * @return max price
   */
  public String getMaxPrice(){
    return mMaxPrice;
  }

  /**
   * get min listing price
   * @return min listing price
   */
  public String getMinListingPrice(){
    return mMinListingPrice;
  }

  /**
   * get max listing price
   * @return max listing price
   */
  public String getMaxListingPrice(){
    return mMaxListingPrice;
  }

  /**
   * get fixed price listing
   * @return fixed price listing
   */
  public String getFixedPriceListing(){
    return mFixedPriceListing;
  }

  /**
   * get price guidance
   * @return price guidance
   */
  public String getPriceGuidance(){
    return mPriceGuidance;
  }

  /**
   * Gets the archtics posting policy
   * @return the archtics posting policy
   */
  public List<TmxResalePostingPolicyArchticsResponseBody.ArchticsPostingPolicy> getPostingPolicyArchtics(){
    // Returns the stored list itself, not a copy; changes made by the caller show up in the cache.
    return mTmxResalePostingPolicyArchticsResponseBody;
  }

  /**
   * Gets the host posting policy
   * @return posting policy
   */
  public List<TmxResalePostingPolicyHostResponseBody.HostPostingPolicy> getPostingPolicyHost(){
    return mTmxResalePostingPolicyHostResponseBody;
  }

  /**
   * Sets the host posting policy
   *
   * @param hostPostingPolicy host posting policy
   */
  public void setHostPostingPolicy(List<TmxResalePostingPolicyHostResponseBody.HostPostingPolicy> hostPostingPolicy) {
    // Stores the reference as given, null included; the price fields are not recomputed.
    mTmxResalePostingPolicyHostResponseBody = hostPostingPolicy;
  }

  /**
   * Sets the archtics posting policy
   *
   * @param archticsPostingPolicy archtics posting policy
   */
  public void setArchticsPostingPolicy(List<TmxResalePostingPolicyArchticsResponseBody.ArchticsPostingPolicy> archticsPostingPolicy) {
    mTmxResalePostingPolicyArchticsResponseBody = archticsPostingPolicy;
  }

  /**
   * Set pricing of archtics posting policy
   * @param tmxResalePostingPolicyArchticsResponseBody Posting policies of archtics
   */
  public void setArchticsPricing(List<TmxResalePostingPolicyArchticsResponseBody.ArchticsPostingPolicy> tmxResalePostingPolicyArchticsResponseBody) {
    // Every policy with a value overwrites the field, so the last policy in the list wins for each
    // price. Absent amounts keep the earlier value, so fields from different policies or earlier
    // calls can end up mixed. A null list throws NullPointerException; an empty list changes
    // nothing.
    for(TmxResalePostingPolicyArchticsResponseBody.ArchticsPostingPolicy archticsPostingPolicy:tmxResalePostingPolicyArchticsResponseBody){
      if(archticsPostingPolicy.mPostingPolicy!=null) {
        if(archticsPostingPolicy.mPostingPolicy.mMinimumPrice!=null && archticsPostingPolicy.mPostingPolicy.mMinimumPrice.mAmount!=null)
          mMinPrice = archticsPostingPolicy.mPostingPolicy.mMinimumPrice.mAmount;
        if(archticsPostingPolicy.mPostingPolicy.mMaximumPrice!=null && archticsPostingPolicy.mPostingPolicy.mMaximumPrice.mAmount!=null)
          mMaxPrice = archticsPostingPolicy.mPostingPolicy.mMaximumPrice.mAmount;
        if(archticsPostingPolicy.mPostingPolicy.mMinimumListingPrice!=null && archticsPostingPolicy.mPostingPolicy.mMinimumListingPrice.mAmount!=null)
          mMinListingPrice = archticsPostingPolicy.mPostingPolicy.mMinimumListingPrice.mAmount;
        if(archticsPostingPolicy.mPostingPolicy.mMaximumListingPrice!=null && archticsPostingPolicy.mPostingPolicy.mMaximumListingPrice.mAmount!=null)
          mMaxListingPrice = archticsPostingPolicy.mPostingPolicy.mMaximumListingPrice.mAmount;
        if(archticsPostingPolicy.mPostingPolicy.mFixedListingPrice!=null && archticsPostingPolicy.mPostingPolicy.mFixedListingPrice.mAmount!=null)
          mFixedPriceListing = archticsPostingPolicy.mPostingPolicy.mFixedListingPrice.mAmount;
      }
    }
  }

  /**
   * Set pricing for host posting policy
   * @param tmxResalePostingPolicyHostResponseBody Host posting policy
   */
  public void setHostPricing(List<TmxResalePostingPolicyHostResponseBody.HostPostingPolicy> tmxResalePostingPolicyHostResponseBody) {
    // Same last-one-wins merge as setArchticsPricing, writing the same fields, so whichever of the
    // two runs later takes precedence.
    for(TmxResalePostingPolicyHostResponseBody.HostPostingPolicy hostPostingPolicy:tmxResalePostingPolicyHostResponseBody){
      if(hostPostingPolicy.mPostingPolicy!=null) {
        if(hostPostingPolicy.mPostingPolicy.mMinimumPrice!=null && hostPostingPolicy.mPostingPolicy.mMinimumPrice.mAmount!=null)
          mMinPrice = hostPostingPolicy.mPostingPolicy.mMinimumPrice.mAmount;
        if(hostPostingPolicy.mPostingPolicy.mMaximumPrice!=null && hostPostingPolicy.mPostingPolicy.mMaximumPrice.mAmount!=null)
          mMaxPrice = hostPostingPolicy.mPostingPolicy.mMaximumPrice.mAmount;
        if(hostPostingPolicy.mPostingPolicy.mMinimumListingPrice!=null && hostPostingPolicy.mPostingPolicy.mMinimumListingPrice.mAmount!=null)
          mMinListingPrice = hostPostingPolicy.mPostingPolicy.mMinimumListingPrice.mAmount;
        if(hostPostingPolicy.mPostingPolicy.mMaximumListingPrice!=null && hostPostingPolicy.mPostingPolicy.mMaximumListingPrice.mAmount!=null)
          mMaxListingPrice = hostPostingPolicy.mPostingPolicy.mMaximumListingPrice.mAmount;
        if(hostPostingPolicy.mPostingPolicy.mFixedListingPrice!=null && hostPostingPolicy.mPostingPolicy.mFixedListingPrice.mAmount!=null)
          mFixedPriceListing = hostPostingPolicy.mPostingPolicy.mFixedListingPrice.mAmount;
      }
    }
  }

  /**
   * Set price guidance from the market sell price of archtics posting policies
   * @param tmxResalePostingPolicyArchticsResponseBody Posting policies of archtics
   */
  public void setArchticsPricesGuidance(List<TmxResalePostingPolicyArchticsResponseBody.ArchticsPostingPolicy> tmxResalePostingPolicyArchticsResponseBody) {
    // The last policy with a market sell price wins. Unlike the pricing setters, a null amount is
    // still copied and clears any earlier guidance.
    for(TmxResalePostingPolicyArchticsResponseBody.ArchticsPostingPolicy archticsPostingPolicy:tmxResalePostingPolicyArchticsResponseBody){
      if(archticsPostingPolicy.mMarketSellPrice!=null) {
        mPriceGuidance = archticsPostingPolicy.mMarketSellPrice.mAmount;
      }
    }
  }
}
