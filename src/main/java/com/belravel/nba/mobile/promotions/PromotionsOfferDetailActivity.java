/*
 * Shows the detail page for a Promotion passed as a serializable intent extra under PARAM_OFFER.
 * When the offer has codes, the first code supplies the title, an image or a QR code, a
 * tap-to-copy text code and an expiration line. Without codes, the offer's own title is shown
 * instead. Each of the offer's buttons then becomes an inflated view that resolves its link, and a
 * share button appears when the offer is shareable. Analytics report the fixed major string plus
 * the offer id.
 */
package com.belravel.nba.mobile.promotions;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.belravel.common.android.ui.UiUtils;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.nba.mobile.newloyalty.model.achievement.Button;
import com.belravel.nba.mobile.promotions.model.promotion.Code;
import com.belravel.nba.mobile.promotions.model.promotion.Promotion;
import com.belravel.nba.mobile.social.ShareLauncher;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;
import com.belravel.nba.mobileapp.databinding.PromotionsOfferButtonBinding;
import com.belravel.nba.mobileapp.databinding.PromotionsOfferDetailPageBinding;

public class PromotionsOfferDetailActivity extends YinzMenuActivity {
    public static final String PARAM_OFFER = "promotions offer detail activity param offer";
    PromotionsOfferDetailPageBinding mBinding;
    Promotion offer;
    private ShareLauncher mShareLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated against the base activity's frame only for layout parameters (attach is false);
        // setContentView then installs the root.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.promotions_offer_detail_page, super.getFrame(), false);
        setContentView(mBinding.getRoot());
        if (getIntent().hasExtra(PARAM_OFFER)) {
            // offer is assigned before the ShareLauncher is built because the launcher is given
            // getAnalyticsMinorString(), which reads offer.getId().
            offer = (Promotion) getIntent().getSerializableExtra(PARAM_OFFER);
            mShareLauncher = new ShareLauncher(this, getAnalyticsMajorString(),
                    getAnalyticsMinorString());
            mShareLauncher.setShareData(offer);
            if (offer != null) {

                mBinding.setPromotion(offer);

                if (!offer.getCodes().isEmpty()) {
                    // Only the first code is used; any further codes are not shown.
                    final Code code = offer.getCodes().get(0);

                    mBinding.promotionOfferTitle.setText(code.getTitle());
                    // Both code views start hidden so that the type checks below re-show at most
                    // the one matching the code type.
                    mBinding.promotionOfferCode.setVisibility(View.GONE);
                    mBinding.promotionOfferImage.setVisibility(View.GONE);

                    // An IMAGE code with an empty URL keeps the image hidden; the image is loaded
                    // with Glide and shown only when a URL is present.
                    if (code.getPromotionsCodeType() == Code.CodeType.IMAGE) {
                        if (!TextUtils.isEmpty(code.getImageUrl())) {
                            Glide.with(this).load(code.getImageUrl()).into(mBinding.promotionOfferImage);
                            mBinding.promotionOfferImage.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.promotionOfferImage.setVisibility(View.GONE);
                        }
                    } else {
                        mBinding.promotionOfferImage.setVisibility(View.GONE);
                    }

                    if (code.getPromotionsCodeType() == Code.CodeType.QR) {
                        if (!TextUtils.isEmpty(code.getQrCode())) {
                            // The QR string is rendered as a 200 by 200 bitmap; if rendering
                            // returns null, the view stays GONE from the reset above.
                            Bitmap bitmap = UiUtils.getQRCodeBitmap(code.getQrCode(), 200, 200);
                            if (bitmap != null) {
                                mBinding.promotionOfferCode.setImageBitmap(bitmap);
                                mBinding.promotionOfferCode.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mBinding.promotionOfferCode.setVisibility(View.GONE);
                        }
                    } else {
                        mBinding.promotionOfferCode.setVisibility(View.GONE);
                    }


                    // An empty text code hides the whole copy container; otherwise its text is
                    // shown and a tap copies it.
                    if (TextUtils.isEmpty(code.getTextCode())) {
                        mBinding.promotionsOfferTextCodeContainer.setVisibility(View.GONE);
                    } else {
                        // The cast requires the container's background to be a GradientDrawable;
                        // its fill is then set to the card border color.
                        GradientDrawable drawable = (GradientDrawable) mBinding.promotionsOfferTextCodeContainer.getBackground();
                        drawable.setColor(getColor(R.color.cards_border_color));
                        mBinding.promotionsOfferTextCodeContainer.setBackground(drawable);
                        mBinding.promotionsOfferTextCodeContainer.setVisibility(View.VISIBLE);
                        mBinding.promotionsOfferTextCode.setText(code.getTextCode());
                        mBinding.promotionsOfferTextCode.setTextColor(getColor(R.color.cards_tint_primary_color));
                        mBinding.promotionsOfferTextCodeContainer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                // The label is the ClipData description; the copied text is the
                                // raw code, which the toast also echoes.
                                ClipData clip = ClipData.newPlainText("Copied Offer Code", code.getTextCode());
                                clipboard.setPrimaryClip(clip);
                                Toast.makeText(PromotionsOfferDetailActivity.this, code.getTextCode() + " copied to clipboard", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                    // The line joins the expiration text and landing subtitle with " | " when both
                    // exist. For example, expiration "A" and subtitle "B" give "A | B", an empty
                    // expiration gives "B" alone, and an empty subtitle gives "A" alone.
                    String expiration = code.getOfferExpireText(this);
                    if (TextUtils.isEmpty(expiration)) {
                        expiration = code.getLandingSubtitle();
                    } else {
                        if (!TextUtils.isEmpty(code.getLandingSubtitle())) {
                            expiration += " | " + code.getLandingSubtitle();
                        }
                    }
                    mBinding.promotionOfferExpiration.setText(expiration);
                    mBinding.promotionOfferExpiration.setVisibility(View.VISIBLE);

                } else {
                    // With no codes there is no expiration to show, so the line is hidden and the
                    // offer title is used.
                    mBinding.promotionOfferExpiration.setVisibility(View.GONE);
                    mBinding.promotionOfferTitle.setText(offer.getTitle());
                }

                // The container is made visible only inside the loop, so with no buttons it keeps
                // its layout's default visibility.
                for (final Button promotionButton : offer.getButtons()) {
                    mBinding.promotionOfferButtonContainer.setVisibility(View.VISIBLE);
                    PromotionsOfferButtonBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.promotions_offer_button, mBinding.promotionOfferButtonContainer, false);
                    binding.promotionsButtonTitle.setText(promotionButton.getLabel());
                    // A filled button gets a solid primary tint with contrasting text. An outlined
                    // button gets a 1-pixel tinted stroke, a fill of 0 (fully transparent) and
                    // tinted text.
                    if (promotionButton.getFilled()) {
                        GradientDrawable drawable = (GradientDrawable) binding.promotionButtonContainer.getBackground();
                        drawable.setColor(getColor(R.color.cards_tint_primary_color));
                        binding.promotionButtonContainer.setBackground(drawable);
                        binding.promotionsButtonTitle.setTextColor(getColor(R.color.cards_primary_tint_text_color));
                    } else {
                        GradientDrawable drawable = (GradientDrawable) binding.promotionButtonContainer.getBackground();
                        drawable.setStroke(1, getColor(R.color.cards_tint_primary_color));
                        drawable.setColor(0);
                        binding.promotionButtonContainer.setBackground(drawable);
                        binding.promotionsButtonTitle.setTextColor(getColor(R.color.cards_tint_primary_color));
                    }

                    binding.promotionButtonContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The button's link is handed to the shared URL resolver with the
                            // clicked view's context, which decides where it leads.
                            YCUrlResolver.get().resolveUrl(promotionButton.getLink(), view.getContext());
                        }
                    });
                    mBinding.promotionOfferButtonContainer.addView(binding.getRoot());
                }
                // Sharing uses the launcher prepared above, which already holds this offer as its
                // share data.
                if (offer.getSocial().isShareable) {
                    mBinding.promotionOfferShare.setVisibility(View.VISIBLE);
                    mBinding.promotionOfferShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mShareLauncher.systemShare();
                        }
                    });
                } else {
                    mBinding.promotionOfferShare.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    protected void populateTitlebar() {
        super.populateTitlebar();
        // A single space keeps the title bar empty instead of showing a default title.
        setTitle(" ");
    }

    @Override
    public String getAnalyticsMinorString() {
        // Returns the offer id, so it depends on offer having been read from the intent.
        return offer.getId();
    }

    @Override
    public String getAnalyticsMajorString() {
        return "OFFER_DETAILS";
    }
}
