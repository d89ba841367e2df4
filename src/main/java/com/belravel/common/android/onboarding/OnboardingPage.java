/*
 * The constructor reads every field once from a Page XML node, and the fields are final, so a page
 * does not change after it is built. The Action attribute goes through fromString, which turns a
 * missing, blank or unknown value into NONE instead of throwing, so one bad page never stops the
 * feed from loading.
 */
package com.belravel.common.android.onboarding;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.Locale;

/**
 * One page of the (legacy) onboarding feed: {@code <Page Id=".." Action="LOCATION">} with Title,
 * Description, Instructions, ImageUrl, ActionButtonTitle, SkipButtonTitle, TermsTitle and
 * TermsLink children.
 */
public class OnboardingPage implements Serializable {

    /**
     * A fixed id keeps the serialized form readable while the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    /** What the page asks the user to allow. */
    public enum PageActionType {
        LOCATION, PUSH, GIMBAL, BLUETOOTH, NONE;

        /**
         * Example: " gimbal " is trimmed and upper-cased to GIMBAL; "camera" makes valueOf throw
         * and gives NONE. Locale.US keeps the mapping fixed: under a Turkish default locale
         * "gimbal" would become "GİMBAL" and match nothing.
         */
        public static PageActionType fromString(String s) {
            if (s == null || s.trim().isEmpty()) {
                return NONE;
            }
            try {
                return valueOf(s.trim().toUpperCase(Locale.US));
            } catch (IllegalArgumentException e) {
                return NONE;
            }
        }
    }

    public final String id;
    public final PageActionType action;
    public final String title;
    public final String description;
    public final String instructions;
    public final String imageUrl;
    public final String actionButtonTitle;
    public final String skipButtonTitle;
    public final String termsTitle;
    public final String termsLink;

    public OnboardingPage(Node node) {
        id = node.getAttributeWithName("Id");
        action = PageActionType.fromString(node.getAttributeWithName("Action"));
        title = node.getTextForChild("Title");
        description = node.getTextForChild("Description");
        instructions = node.getTextForChild("Instructions");
        imageUrl = node.getTextForChild("ImageUrl");
        actionButtonTitle = node.getTextForChild("ActionButtonTitle");
        skipButtonTitle = node.getTextForChild("SkipButtonTitle");
        termsTitle = node.getTextForChild("TermsTitle");
        termsLink = node.getTextForChild("TermsLink");
    }
}
