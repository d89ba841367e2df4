/*
 * Data classes Gson fills from an info gate JSON, one Page per form page. InfoGateData holds the
 * pages, and each Page holds a Meta, a Header and its InfoGateFieldData list. Beyond Gson's field
 * mapping, nothing here parses or checks the values.
 */
package com.belravel.nba.mobile.infogate.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An info gate (profile form) as the feed describes it: its pages, each with a meta block (style,
 * title, background, skip, terms, progress and collapse settings), an optional header and fields.
 */
public class InfoGateData implements Serializable {

    /**
     * Gson sets this through the annotated name; it stays null when the JSON has no "pages" key.
     */
    @SerializedName("pages")
    private ArrayList<Page> pages;

    /**
     * On first call, creates and stores a list if Gson left this null, so callers get a non-null
     * list and the same instance on later calls.
     */
    public List<Page> getPages() {
        if (pages == null) {
            pages = new ArrayList<>();
        }
        return pages;
    }

    @Override
    public String toString() {
        // Prints null rather than an empty list when the JSON lacked pages and getPages has not
        // yet run.
        return "InfoGateData{pages=" + pages + "}";
    }

    /**
     * One page of the form, filled by Gson from an entry of the "pages" array.
     */
    public static class Page implements Serializable {

        @SerializedName("meta")
        private Meta meta;
        @SerializedName("header")
        private Header header;
        @SerializedName("fields")
        private ArrayList<InfoGateFieldData> fields;

        /**
         * Null when the page JSON has no "meta" object.
         */
        public Meta getMeta() {
            return meta;
        }

        /**
         * Null when the page JSON has no "header" object.
         */
        public Header getHeader() {
            return header;
        }

        /**
         * Like getPages, replaces a missing "fields" array with an empty list that is kept on the
         * page.
         */
        public List<InfoGateFieldData> getFields() {
            if (fields == null) {
                fields = new ArrayList<>();
            }
            return fields;
        }

        @Override
        public String toString() {
            // Prints only the number of fields, not the fields themselves.
            return "Page{meta=" + meta + ", header=" + header + ", fields=" + (fields != null ? fields.size() : 0) + "}";
        }

        /**
         * Absent boolean keys leave skip, progressBarEnabled, collapsable and collapseByDefault
         * false; absent string keys stay null.
         */
        public static class Meta implements Serializable {

            @SerializedName("style")
            private String style;
            @SerializedName("title")
            private String title;
            @SerializedName("backgroundImgUrl")
            private String backgroundImgUrl;
            @SerializedName("skip")
            private boolean skip;
            @SerializedName("termsAndConditionsLabel")
            private String termsAndConditionsLabel;
            @SerializedName("termsAndConditionsURL")
            private String termsAndConditionsURL;
            @SerializedName("termsAndConditionsHtml")
            private String termsAndConditionsHtml;
            @SerializedName("progressBarEnabled")
            private boolean progressBarEnabled;
            @SerializedName("progressPrompt")
            private String progressPrompt;
            @SerializedName("collapsable")
            private boolean collapsable;
            @SerializedName("collapseByDefault")
            private boolean collapseByDefault;

            public String getStyle() {
                return style;
            }

            public String getTitle() {
                return title;
            }

            public String getBackgroundImgUrl() {
                return backgroundImgUrl;
            }

            public boolean getSkip() {
                return skip;
            }

            public String getTermsAndConditionsLabel() {
                return termsAndConditionsLabel;
            }

            public String getTermsAndConditionsURL() {
                return termsAndConditionsURL;
            }

            public String getTermsAndConditionsHtml() {
                return termsAndConditionsHtml;
            }

            public boolean getProgressBarEnabled() {
                return progressBarEnabled;
            }

            public String getProgressPrompt() {
                return progressPrompt;
            }

            public boolean getCollapsable() {
                return collapsable;
            }

            public boolean getCollapseByDefault() {
                return collapseByDefault;
            }

            @Override
            public String toString() {
                // Lists style, title and skip only.
                return "Meta{style=" + style + ", title=" + title + ", skip=" + skip + "}";
            }
        }

        /**
         * Heading text for a page; either string is null when its key is absent.
         */
        public static class Header implements Serializable {

            @SerializedName("title")
            private String title;
            @SerializedName("subTitle")
            private String subTitle;

            public String getTitle() {
                return title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            @Override
            public String toString() {
                return "Header{title=" + title + ", subTitle=" + subTitle + "}";
            }
        }
    }
}
