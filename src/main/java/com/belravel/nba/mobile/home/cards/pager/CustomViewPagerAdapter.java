/*
 * Feeds a ViewPager with view holders added through addView and binds each page to one item of the
 * parent card's list data. For every page, the parent ShadowCard is wrapped in an anonymous
 * ShadowCard that forwards most getters to the parent. It replaces three of them: the data becomes
 * a one-item list, the carousel position is the page position, and the style is resolved from that
 * item's override conditions with background image and shadow turned off. The page count comes
 * from the holder list, while the bound data is read from dataItems at the same position, so both
 * lists are indexed together.
 */
package com.belravel.nba.mobile.home.cards.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.belravel.common.android.model.CardData;
import com.belravel.nba.mobile.home.cards.Card;
import com.belravel.nba.mobile.home.cards.Layout;
import com.belravel.nba.mobile.home.cards.ShadowCard;
import com.belravel.nba.mobile.home.cards.Style;
import com.belravel.nba.mobile.home.recycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class CustomViewPagerAdapter extends PagerAdapter {

    private ShadowCard card;
    private float pageWidth;

    /**
     * Stays null when the card's data is not a List; instantiateItem then neither binds nor
     * attaches any page.
     */
    private List<?> dataItems;

    /**
     * Holders in page order; getCount, instantiateItem and destroyItem all index this list by
     * pager position.
     */
    private List<BaseViewHolder> mViewList = new ArrayList<>();

    public CustomViewPagerAdapter(float pageWidth, ShadowCard card) {
        this.pageWidth = pageWidth;
        this.card = card;
        // instanceof is false for null, so a card with no data leaves dataItems null.
        if (card.getData() instanceof List) {
            dataItems = (List<?>) card.getData();
        }
    }

    public void addView(BaseViewHolder view) {
        mViewList.add(view);
    }

    @Override
    public int getCount() {
        // Only added holders count. dataItems must hold at least this many items, because each
        // bound card reads dataItems at its own position.
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by the holder's itemView, which is the object instantiateItem returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BaseViewHolder holderView = mViewList.get(position);
        // Binding and attaching need a holder, a parent card and non-empty list data; otherwise
        // the itemView is returned without being added to the container.
        if (holderView!=null && card!=null && dataItems!=null && dataItems.size() > 0) {
            holderView.bind(new ShadowCard() {
                @Override
                public Object getData() {
                    // Each call builds a new one-element list; for example, position 2 yields
                    // [dataItems.get(2)].
                    return cardDataToList(dataItems.get(position));
                }

                @Override
                public Style getStyle() {
                    Style style = card.getStyle();
                    Object data = getData();
                    // Takes the single element of that list, which is this page's data item, or
                    // null when the list is empty.
                    Object card1 = data != null && data instanceof List && !((List<?>) data).isEmpty() ? ((List<?>) data).get(0) : null;
                    if (card1 instanceof CardData.CardDataProvider) {
                        HashSet<String> overrideConditions = ((CardData.CardDataProvider) card1).getCardData().getOverrideConditions();
                        // The parent style's override table picks the style matching this item's
                        // condition set, and that result replaces the parent style for this page.
                        Style conditionalStyles = style.getStyleOverrides().getStyle(overrideConditions);
                        style = conditionalStyles;
                    }
                    // The background image and shadow are cleared on whichever style object was
                    // chosen.
                    style.setCardBackgroundImageUrl("");
                    style.setShadowVisible(false);
                    return style;
                }

                @Override
                public Card.CardType getCardType() {
                    return card.getCardType();
                }

                @Override
                public Card.ContentType getContentType() {
                    return card.getContentType();
                }

                @Override
                public Card.Parameters getParameters() {
                    return card.getParameters();
                }

                @Override
                public Layout getLayout() {
                    return card.getLayout();
                }

                @Override
                public String getResolvedPreset() {
                    return card.getResolvedPreset();
                }

                @Override
                public Boolean hasCardHeader() {
                    return card.hasCardHeader();
                }

                @Override
                public int getStartingColumnIndex() {
                    return card.getStartingColumnIndex();
                }

                @Override
                public String getAnalyticsId() {
                    return card.getAnalyticsId();
                }

                @Override
                public String getInternalName() {
                    return card.getInternalName();
                }

                @Override
                public int getCarouselPosition() {
                    // Reports the pager position instead of the parent's value, so each page knows
                    // its own index in the carousel.
                    return position;
                }

                @Override
                public HashMap<String, String> getAdditionalCardData() {
                    return card.getAdditionalCardData();
                }

                @Override
                public String getTimeFormat() {
                    return card.getTimeFormat();
                }

                @Override
                public String getDateFormat() {
                    return card.getDateFormat();
                }
            });

            // A view can have only one parent; detaching it first lets the same holder view be
            // added again when the pager re-instantiates this page.
            if (holderView.itemView.getParent() instanceof ViewGroup) {
                ((ViewGroup) holderView.itemView.getParent()).removeView(holderView.itemView);
            }
            container.addView(holderView.itemView);
        }

        return holderView.itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        BaseViewHolder holderView = mViewList.get(position);
        // The holder is notified before its view leaves the container.
        holderView.onDetachedFromWindow();
        container.removeView((View)object);
    }

    public void clearAllViews(){
        // Only empties the holder list; notifyDataSetChanged is still needed for the pager to pick
        // up the new count.
        mViewList.clear();
    }

    @Override
    public float getPageWidth(int position) {
        // Every page gets the same width fraction; a value below 1 leaves part of the neighbouring
        // page visible.
        return pageWidth;
    }

    /**
     * Wraps a single data item in a list so each page's card gets one item as its data.
     */
    private <T> List<T> cardDataToList(T cardData){
        List<T> list = new ArrayList<>();
        list.add(cardData);
        return list;
    }

    public List<?> getDataItems() {
        return dataItems;
    }

    public List<BaseViewHolder> getViewsList() {
        return mViewList;
    }
}
