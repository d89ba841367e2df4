/*
 * Parses an SSO configuration XML tree into serializable plain-data objects. The constructor takes
 * the root Node and reads its Config, Accounts, Features, Promos, Workflows and Metadata children,
 * and each nested class parses its own element in its own constructor. The lookups getAuthAccount
 * and Workflow.getStepConfig build an object from an empty Node instead of returning null when
 * nothing matches. Features and promos are keyed by their Key attributes and workflows by their
 * WorkflowType name, while promo types are mapped through SSOPromoType. Apple account entries and
 * Apple promo buttons are dropped during parsing.
 */
package com.belravel.nba.mobile.accounts.data;

import android.graphics.Color;
import android.text.TextUtils;

import com.belravel.common.android.model.WorkflowType;
import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.Tokenizer;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.rewards.TermsDialogConfigData;
import com.belravel.nba.mobile.util.config.Config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * State is filled once by the constructor and exposed through public fields; apart from the
 * fallback objects built by the lookups, no method here rebuilds or re-reads the XML.
 */
public class SSOConfigData implements Serializable {
	/**
	 * Fixed IDs let Java serialization match stored objects to these classes; changing an ID makes
	 * previously serialized copies unreadable.
	 */
	private static final long serialVersionUID = -8619156253019818293L;

	/**
	 * True only when Config has an SSOv2Disabled child whose boolean value is false; when that
	 * child is absent the field keeps Java's default of false.
	 */
	public boolean v2Enabled;

	// segmentation token
	public boolean segmentationTokenEnabled = false;
	/**
	 * Both segmentation flags stay false unless Metadata contains a Segmentation child, in which
	 * case they take its Enabled and EnabledLoggedOut values.
	 */
	public boolean useSegmentationTokenWhenLoggedOut = false;

	// Features inside may require logins
	public HashMap<String, SSOFeature> features;

	// Contains info for each Authentication type
	public ArrayList<AuthAccount> accounts;

	/**
	 * Keyed by each Promo node's Key attribute; a later Promo with the same key replaces the
	 * earlier one.
	 */
	public HashMap<String, PromoConfig> promos;

	/**
	 * Keyed by WorkflowType.toString of the parsed type, so two Workflow nodes that resolve to the
	 * same type leave only the last one in the map.
	 */
	public HashMap<String, Workflow> workflows;


	public SSOConfigData(Node root) {
		this.features = new HashMap<String, SSOFeature>();
		this.accounts = new ArrayList<AuthAccount>();
		this.promos = new HashMap<String, PromoConfig>();
		this.workflows = new HashMap<String, Workflow>();

		Node config = root.getChildWithName("Config");
		// The value is inverted: SSOv2Disabled true gives v2Enabled false, and SSOv2Disabled false
		// gives true.
		if(config.hasChildWithName("SSOv2Disabled")) {
			v2Enabled = !config.getBooleanChildWithName("SSOv2Disabled");
		}

		Node accountsNode = root.getChildWithName("Accounts");
		ArrayList<Node> accountNodes = accountsNode.getChildrenWithName("Account");
		// Accounts whose type equals AuthenticationType.APPLE are left out; the rest keep document
		// order, which is the order getAuthAccount searches.
		for (Node accountNode : accountNodes) {
			AuthAccount account = new AuthAccount(accountNode);
			if(!account.type.equals(AuthenticationType.APPLE))
				this.accounts.add(new AuthAccount(accountNode));
		}

		Node featuresListNode = root.getChildWithName("Features");
		ArrayList<Node> featureNodes = featuresListNode.getChildrenWithName("Feature");
		for (Node featureNode : featureNodes) {
			SSOFeature feature = new SSOFeature(featureNode);
			DLog.v("SSO", "Found feature in file: " + feature.featureType);
			// A repeated feature Key overwrites the earlier feature in the map.
			this.features.put(feature.featureType, feature);
		}

		Node promoListNode = root.getChildWithName("Promos");
		ArrayList<Node> promoNodes = promoListNode.getChildrenWithName("Promo");
		for (Node promoNode : promoNodes) {
			PromoConfig promo = new PromoConfig(promoNode);
			DLog.v("SSO", "Found promo config in file: " + promo.key);
			this.promos.put(promo.key, promo);
		}

		Node workflowListNode = root.getChildWithName("Workflows");
		ArrayList<Node> workflowNodes = workflowListNode.getChildrenWithName("Workflow");
		for (Node workflowNode : workflowNodes) {
			Workflow flow = new Workflow(workflowNode);
			this.workflows.put(WorkflowType.toString(flow.type), flow);
		}

		Node metadataNode = root.getChildWithName("Metadata");
		// Segmentation is optional; without it both segmentation flags keep their false defaults.
		if (metadataNode.hasChildWithName("Segmentation")) {
			Node segNode = metadataNode.getChildWithName("Segmentation");
			this.segmentationTokenEnabled = segNode.getBooleanChildWithName("Enabled");
			this.useSegmentationTokenWhenLoggedOut = segNode.getBooleanChildWithName("EnabledLoggedOut");
		}


	}

	/**
	 * Returns the first account, in list order, whose type is the same enum constant. When none
	 * matches it returns a new AuthAccount parsed from an empty Node, so callers get an object
	 * rather than null; a lookup for APPLE always lands here because Apple entries were dropped in
	 * the constructor.
	 */
	public AuthAccount getAuthAccount(AuthenticationType type){
		for (AuthAccount a : accounts) {
			if(a.type == type){
				return a;
			}
		}
		return new AuthAccount(new Node());
	}

	// Contains data for an AuthType
	public static class AuthAccount implements Serializable{
		private static final long serialVersionUID = 4658087261674947857L;

		/**
		 * Type-only form used for feature login lists: title, description and buttonLabel stay "",
		 * while the unlink texts and permissions stay null.
		 */
		public AuthAccount(AuthenticationType type){
			this.type = type;
		}

		public AuthenticationType type;

		// for linking screen
		public String title = "";
		public String description = "";
		public String buttonLabel = "";


		// for unlinking prompt
		public String unlinkDialogTitle;
		public String unlinkDialogMessage;

		// Comma-separated permissions from the config
		public ArrayList<String> permissions;

		/**
		 * Each text field takes whatever getTextForChild returns, which replaces the "" defaults
		 * declared above.
		 */
		public AuthAccount(Node node){
			this.type = AuthenticationType.fromString(node.getTextForChild("Type"));

			this.title = node.getTextForChild("Title");
			this.description = node.getTextForChild("Description");
			this.buttonLabel = node.getTextForChild("ButtonTitle");

			this.unlinkDialogTitle = node.getTextForChild("UnlinkAlertTitle");
			this.unlinkDialogMessage = node.getTextForChild("UnlinkAlertMessage");

			// A non-empty Permissions text is split on commas by Tokenizer, so "email,profile"
			// gives a two-item list; an empty text skips Tokenizer and stores a new empty list.
			String permString = node.getTextForChild("Permissions");
			if(permString.length()>0)
				this.permissions = Tokenizer.tokenizeString(permString, ",");
			else
				this.permissions = new ArrayList<String>();
		}
	}

	// Feature data from Feature nodes
	public static class SSOFeature implements Serializable {
		private static final long serialVersionUID = -1876760232327803611L;

		public String featureType;

		public ArrayList<AuthAccount> optionalAccounts;
		public ArrayList<AuthAccount> requiredAccounts;

		public String ooyalaTokenPath;

		/**
		 * The Key attribute names the feature. Each Login child under OptionalLogins and
		 * RequiredLogins becomes a type-only AuthAccount in document order, so these lists carry
		 * no titles or permissions; the fully parsed entry for a type is reached through
		 * getAuthAccount on the outer object.
		 */
		public SSOFeature(Node node) {
			this.featureType = node.getAttributeWithName("Key");

			this.optionalAccounts = new ArrayList<AuthAccount>();
			this.requiredAccounts = new ArrayList<AuthAccount>();

			Node optionalNode = node.getChildWithName("OptionalLogins");
			ArrayList<Node> optionalList = optionalNode.getChildrenWithName("Login");
			for (Node n : optionalList) {
				this.optionalAccounts.add(new AuthAccount(AuthenticationType.fromString(n.text)));
			}

			Node requiredNode = node.getChildWithName("RequiredLogins");
			ArrayList<Node> requiredList = requiredNode.getChildrenWithName("Login");
			for (Node n : requiredList) {
				this.requiredAccounts.add(new AuthAccount(AuthenticationType.fromString(n.text)));
			}

			this.ooyalaTokenPath = node.getTextForChild("GetOoyalaToken");
		}

	}


	// Data from a Promo node
	public static class PromoConfig  implements Serializable {
		private static final long serialVersionUID = 4757915987890015583L;

		public HashMap<String, Object> extraData = new HashMap<String, Object>();

		public String title;
		public String description;
		public String pageTitle;
		public String imageUrl;
		public String forgotPasswordUrl;
		/**
		 * Package-private, unlike the other fields; the outer constructor reads it to key the
		 * promos map.
		 */
		String key;
		public SSOPromoType promoType;
		public ArrayList<AuthButton> buttons;
		public ArrayList<FormField> fieldList;
		public HashMap<String, FormField> fields;
		public String mobileBackgroundUrl;
		public SSOConfigExtraData configExtraData;

		public String tabletBackgroundUrl;

		public String keyType;

		/**
		 * The Type attribute is stored twice: raw in keyType and mapped in promoType. For example,
		 * "seatgeek" gives promoType BUTTONS with keyType "seatgeek", and an unrecognised value
		 * gives DEFAULT.
		 */
		public PromoConfig(Node node) {
			fields = new HashMap<String, FormField>();
			fieldList = new ArrayList<FormField>();
			extraData = new HashMap<String, Object>();
			key = node.getAttributeWithName("Key");
			promoType = SSOPromoType.fromString(node.getAttributeWithName("Type"));
			keyType = node.getAttributeWithName("Type");
			title = node.getTextForChild("Title");
			description = node.getTextForChild("Description");
			pageTitle = node.getTextForChild("PageTitle");
			imageUrl = node.getTextForChild("ImageUrl");
			forgotPasswordUrl = node.getTextForChild("ForgotPasswordURL");
			// Each device-specific background URL falls back to the shared BackgroundImageUrl text
			// when its own child is missing, so a node with only BackgroundImageUrl gives mobile
			// and tablet the same URL.
			if (node.hasChildWithName("BackgroundImageUrlMobile")) {
				this.mobileBackgroundUrl = node.getTextForChild("BackgroundImageUrlMobile");
			} else {
				this.mobileBackgroundUrl = node.getTextForChild("BackgroundImageUrl");
			}
			if (node.hasChildWithName("BackgroundImageUrlTablet")) {
				this.tabletBackgroundUrl = node.getTextForChild("BackgroundImageUrlTablet");
			} else {
				this.tabletBackgroundUrl = node.getTextForChild("BackgroundImageUrl");
			}
			// configExtraData stays null when there is no Data child. Data entries are read twice:
			// once into this typed object and once into the generic extraData map below.
			if (node.hasChildWithName("Data") && node.getChildWithName("Data") != null) {
				configExtraData = new SSOConfigExtraData(node.getChildWithName("Data"));
			}

			buttons = new ArrayList<AuthButton>();
			ArrayList<Node> buttonNodes;

			buttonNodes = node.getChildWithName("Buttons").getChildrenWithName("Button");
			for (Node button : buttonNodes) {
				AuthButton b = new AuthButton(button);
				// Apple buttons are skipped
				if(TextUtils.isEmpty(b.buttonType) || !b.buttonType.equalsIgnoreCase("apple")) {
					buttons.add(new AuthButton(button));
				}
			}

			ArrayList<Node> textFields = node.getChildWithName("TextFields").getChildrenWithName("TextField");
			for (Node n : textFields) {
				FormField field = new FormField(n);
				// Every text field goes into fieldList in document order. Only fields with a
				// non-empty Key also go into fields, and when a key repeats, the map keeps the
				// last field while the list holds both.
				this.fieldList.add(field);
				if(!TextUtils.isEmpty(field.key))
					this.fields.put(field.key, field);
			}

			ArrayList<Node> data = node.getChildWithName("Data").getChildrenWithName("Entry");
			for (Node n : data) {
				String key = n.getAttributeWithName("Key");
				String value = n.getAttributeWithName("Value");


				// Values equal to true or false, ignoring case, are stored as Boolean objects and
				// anything else as a String. For example, Value="False" stores Boolean.FALSE and
				// Value="1" stores "1", so readers must cast by the stored type.
				if (value.toUpperCase().equals("TRUE") || value.toUpperCase().equals("FALSE")) {
					this.extraData.put(key, value.toUpperCase().equals("TRUE"));
				} else {
					this.extraData.put(key, value);
				}
			}
		}
	}

	// Data from a Workflow node
	public static class Workflow  implements Serializable {
		private static final long serialVersionUID = 1297336280602306375L;

		public WorkflowType type;
		private HashMap<String, WorkflowStepConfig> stepConfigs;

		public String featureKey;
		public String flowYcUrl;
		public boolean disableYCCredentials;
		public boolean skipLinkAccountsScreen;
		public boolean forceLink;
		public boolean disableLink;
		public String url;
		public TermsDialogConfigData termsData;

		/**
		 * The type comes from the WorkflowType attribute and the flags from boolean attributes.
		 * Step configurations are keyed by their Key attribute, a repeated key keeps the last one,
		 * and each step receives this workflow as its parent.
		 */
		public Workflow(Node node) {
			this.type = WorkflowType.fromString(node.getAttributeWithName("WorkflowType"));
			this.flowYcUrl = node.getTextForChild("FlowYCURL");
			this.featureKey = node.getAttributeWithName("Feature");
			this.disableYCCredentials = node.getBooleanAttributeWithName("DisableBelraVelCredentials");
			this.skipLinkAccountsScreen = node.getBooleanAttributeWithName("SkipLinkAccountsScreen");
			this.forceLink = node.getBooleanAttributeWithName("ForceLink");
			this.disableLink = node.getBooleanAttributeWithName("DisableLink");

			this.stepConfigs = new HashMap<String, WorkflowStepConfig>();

			ArrayList<Node> configNodes = node.getChildWithName("Configurations").getChildrenWithName("Configuration");
			for (Node c : configNodes) {
				this.stepConfigs.put(c.getAttributeWithName("Key"), new WorkflowStepConfig(c, this));
			}
			// termsData stays null unless an AccountDisclaimer child is present.
			if(node.hasChildWithName("AccountDisclaimer")) {
				termsData = new TermsDialogConfigData(node.getChildWithName("AccountDisclaimer"));
			}
		}

		/**
		 * For an unknown key, each call builds a new step from an empty Node that is tied to this
		 * workflow but not stored in stepConfigs, so changes made to it are gone on the next
		 * lookup.
		 */
		public WorkflowStepConfig getStepConfig(String key) {
			if (this.stepConfigs.containsKey(key)) {
				return this.stepConfigs.get(key);
			} else {
				return new WorkflowStepConfig(new Node(), this);
			}
		}
	}

	// Data from a Workflow's Configurations/Configuration node
	public static class WorkflowStepConfig  implements Serializable {
		private static final long serialVersionUID = 9178162958432519072L;

		public String title;
		public String pageTitle;

		public String description;
		public String privacyDescription;
		public String imageUrl;
		public String privacyurl;
		public ArrayList<OptIn> optInList = new ArrayList<OptIn>();
		// Workflow Buttons
		public HashMap<String, WorkflowButton> buttons;

		public HashMap<String, FormField> fields;

		public HashMap<String, Object> extraData;
		public ArrayList<FormField> fieldList;
		public boolean hideForgotButton;
		public String mobileBackgroundUrl;
		public String tabletBackgroundUrl;
		public SSOConfigExtraData configExtraData;
		/**
		 * Back-reference that forms a Workflow-to-step-to-Workflow cycle; Java serialization
		 * preserves such cycles, but recursive walks over these objects have to account for it.
		 */
		public Workflow parentWorkflow;

		public WorkflowStepConfig(Node node, Workflow parent) {
			parentWorkflow = parent;
			this.title = node.getTextForChild("Title");
			this.pageTitle = node.getTextForChild("PageTitle");
			this.description = node.getTextForChild("Description");

			// This chain picks an interim imageUrl: ImageUrl first, then BackgroundImageUrlMobile,
			// then a lowercase mobile child of BackgroundImageUrl, then BackgroundImageUrl's own
			// text. The block at the end of the constructor assigns imageUrl again.
			if (node.hasChildWithName("ImageUrl")) {
				this.imageUrl = node.getTextForChild("ImageUrl");
			} else if (node.hasChildWithName("BackgroundImageUrlMobile")) {
				this.imageUrl = node.getTextForChild("BackgroundImageUrlMobile");
			} else {
				if (node.getChildWithName("BackgroundImageUrl").hasChildWithName("mobile")) {
					this.imageUrl = node.getChildWithName("BackgroundImageUrl").getTextForChild("mobile");
				} else {
					this.imageUrl = node.getTextForChild("BackgroundImageUrl");
				}
			}

			this.privacyDescription = node.getTextForChild("privacyDescription");

			this.buttons = new HashMap<String, WorkflowButton>();

			this.fields = new HashMap<String, FormField>();
			this.fieldList = new ArrayList<SSOConfigData.FormField>();
			this.extraData = new HashMap<String, Object>();

			// Same fallback as in PromoConfig: each device URL uses the BackgroundImageUrl text
			// when its specific child is absent.
			if (node.hasChildWithName("BackgroundImageUrlMobile")) {
				this.mobileBackgroundUrl = node.getTextForChild("BackgroundImageUrlMobile");
			} else {
				this.mobileBackgroundUrl = node.getTextForChild("BackgroundImageUrl");
			}
			if (node.hasChildWithName("BackgroundImageUrlTablet")) {
				this.tabletBackgroundUrl = node.getTextForChild("BackgroundImageUrlTablet");
			} else {
				this.tabletBackgroundUrl = node.getTextForChild("BackgroundImageUrl");
			}

			ArrayList<Node> buttonNodes = node.getChildWithName("Buttons").getChildrenWithName("Button");
			for (Node button : buttonNodes) {
				WorkflowButton b = new WorkflowButton(button);
				// The button keyed "forgot", the same text as KEY_STEP_FORGOT, sets
				// hideForgotButton from its Hidden attribute. Buttons are mapped by key, and a
				// repeated key keeps the last one.
				if (b.key.equals("forgot")) {
					this.hideForgotButton = b.hidden;
				}
				this.buttons.put(b.key, b);
			}

			ArrayList<Node> textFields = node.getChildWithName("TextFields").getChildrenWithName("TextField");
			for (Node n : textFields) {
				FormField field = new FormField(n);
				this.fieldList.add(field);
				if(!TextUtils.isEmpty(field.key))
					this.fields.put(field.key, field);
			}

			// Opt-ins keep document order and are not de-duplicated.
			ArrayList<Node> optIns = node.getChildWithName("OptIns").getChildrenWithName("OptIn");
			for (Node optIn : optIns) {
				OptIn o = new OptIn(optIn);
				this.optInList.add(o);
			}

			// Data is parsed into the typed SSOConfigExtraData and, by the same true/false rule as
			// in PromoConfig, into the generic extraData map.
			if (node.hasChildWithName("Data") && node.getChildWithName("Data") != null) {
				this.configExtraData = new SSOConfigExtraData(node.getChildWithName("Data"));
			}
			ArrayList<Node> data = node.getChildWithName("Data").getChildrenWithName("Entry");
			for (Node n : data) {
				String key = n.getAttributeWithName("Key");
				String value = n.getAttributeWithName("Value");

				if (value.toUpperCase().equals("TRUE") || value.toUpperCase().equals("FALSE")) {
					this.extraData.put(key, value.toUpperCase().equals("TRUE"));
				} else {
					this.extraData.put(key, value);
				}
			}

			// This sets the final imageUrl. When both Config.isTABLET and Config.isTabletApp are
			// true, it reads the Tablet child of BackgroundImageUrl and falls back to Mobile if
			// that is empty; otherwise it reads Mobile. For example, on a tablet with an empty
			// Tablet and Mobile "m.png", the result is "m.png".
			if(Config.isTABLET && Config.isTabletApp) {
				imageUrl = node.getChildWithName("BackgroundImageUrl").getTextForChild("Tablet");
				if(TextUtils.isEmpty(imageUrl)){
					imageUrl = node.getChildWithName("BackgroundImageUrl").getTextForChild("Mobile");
				}
			}else{
				imageUrl = node.getChildWithName("BackgroundImageUrl").getTextForChild("Mobile");
			}
		}
	}

	public static class OptIn  implements Serializable{
		private static final long serialVersionUID = -102349466580011050L;

		public String key;
		public String text;
		public boolean isRequired;

		/**
		 * Key, Text and Required are all read from attributes, not from child elements.
		 */
		public OptIn(Node node) {
			this.key = node.getAttributeWithName("Key");
			this.text = node.getAttributeWithName("Text");
			this.isRequired = node.getBooleanAttributeWithName("Required");
		}
	}

	public static class FormField  implements Serializable {
		private static final long serialVersionUID = -142349466580011050L;
		public String key;
		public String label;
		public String hint;

		public String validationMessage;
		public boolean isRequired;

		/**
		 * These are fixed texts a FormField key can be compared with. Because fields is a HashMap
		 * keyed by the exact Key attribute, a lookup such as fields.get(FIELD_KEY_EMAIL) finds a
		 * field only if the config spells "Email Address" with the same spaces and case.
		 */
		public static final String FIELD_KEY_EMAIL = "Email Address";
		public static final String FIELD_KEY_CONFIRM_EMAIL = "Confirm Email Address";
		public static final String FIELD_KEY_PASSWORD = "Password";
		public static final String FIELD_KEY_CONFIRM_PASSWORD = "Confirm Password";
		public static final String FIELD_KEY_FIRST_NAME = "First Name";
		public static final String FIELD_KEY_LAST_NAME = "Last Name";
		public static final String FIELD_KEY_DOB = "DOB";
		public static final String FIELD_KEY_PHONE= "Phone Number";
		public static final String FIELD_KEY_COUNTRY = "Country";
		public static final String FIELD_KEY_STATE = "State";
		public static final String FIELD_KEY_GENDER= "Gender";
		public static final String FIELD_KEY_CITY= "City";
		public static final String FIELD_KEY_ADDRESS1 = "Address1";
		public static final String FIELD_KEY_ADDRESS2 = "Address2";
		public static final String FIELD_KEY_ZIP = "Zip";


		public String profileKey;


		public FormField(Node node) {
			this.key = node.getAttributeWithName("Key");
			this.label = node.getAttributeWithName("Description");
			this.hint = node.getAttributeWithName("Hint");
			this.validationMessage = node.getAttributeWithName("ErrorMessage");
			// Boolean.parseBoolean returns true only for "true" in any letter case; a missing
			// attribute (null) or a value such as "yes" gives false.
			this.isRequired = Boolean.parseBoolean(node.getAttributeWithName("Required"));
			this.profileKey = node.getAttributeWithName("ProfileKey");
		}


	}

	public static class SSOConfigExtraData  implements Serializable {

		private static final long serialVersionUID = 9178162958402519072L;

		public String successTitle;
		public String successMessage;
		public int backgroundColor;
		public String imageUrl;
		/**
		 * Text and hint colours default to opaque white (0xFFFFFFFF). backgroundColor and the
		 * three button colours default to 0, which as an ARGB int is fully transparent, until a
		 * matching entry sets them.
		 */
		public int textColor = 0xFFFFFFFF;
		public int textHintColor = 0xFFFFFFFF;
		public int titleTextColor = 0xFFFFFFFF;
		public int backgroundHintColor = 0xFFFFFFFF;
		public int buttonBackgroundColor;
		public int buttonTextColor;
		public int buttonStrokeColor;
		public String additionalNoteText;
		public boolean logoutAfterRegistration = false;
		public String passwordRegex;
		public String passwordValidationMessage;
		public int minAge = 0;
		public String allowedStates;
		public String gigyaLoginScreenSet;

		/**
		 * Walks the Entry children in order. Keys match case-insensitively, keys not listed below
		 * are ignored, and a repeated key lets the last entry win.
		 */
		public SSOConfigExtraData(Node node) {
			ArrayList<Node> data = node.getChildrenWithName("Entry");
			for (Node n : data) {
				String key = n.getAttributeWithName("Key");
				String value = n.getAttributeWithName("Value");

				if (key.equalsIgnoreCase("congratTitle")) {
					this.successTitle = value;
				} else if (key.equalsIgnoreCase("congratMessage")) {
					this.successMessage = value;
				} else if (key.equalsIgnoreCase("backgroundColor")) {
					// Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a colour
					// name, so "#FF0000" gives 0xFFFF0000. An unparseable value throws
					// IllegalArgumentException, and because nothing here catches it, the exception
					// propagates out through the enclosing constructors.
					this.backgroundColor = Color.parseColor(value);
				} else if(key.equalsIgnoreCase("textColor")){
					this.textColor = Color.parseColor(value);
				} else if(key.equalsIgnoreCase("textHintColor")){
					this.textHintColor = Color.parseColor(value);
				} else if(key.equalsIgnoreCase("titleTextColor")){
					this.titleTextColor = Color.parseColor(value);
				} else if(key.equalsIgnoreCase("backgroundHintColor")){
					this.backgroundHintColor = Color.parseColor(value);
				} else if(key.equalsIgnoreCase("topImageUrl")){
					this.imageUrl = value;
				} else if(key.equalsIgnoreCase("createButtonBackgroundColor")){
					this.buttonBackgroundColor = Color.parseColor(value);
				} else if(key.equalsIgnoreCase("createButtonTextColor")){
					this.buttonTextColor = Color.parseColor(value);
				} else if(key.equalsIgnoreCase("createButtonBorderColor")){
					this.buttonStrokeColor = Color.parseColor(value);
				} else if(key.equalsIgnoreCase("noteText")){
					this.additionalNoteText = value;
				} else if(key.equalsIgnoreCase("logoutAfterRegistration")){
					// True only for "true" in any letter case; any other text gives false.
					this.logoutAfterRegistration = Boolean.parseBoolean(value);
				} else if(key.equalsIgnoreCase("passwordRegex")){
					this.passwordRegex = value;
				} else if(key.equalsIgnoreCase("passwordValidationMessage")){
					this.passwordValidationMessage = value;
				} else if(key.equalsIgnoreCase("minAgeValidation")){
					// "18" gives minAge 18, while non-numeric text such as "18+" makes
					// Integer.parseInt throw NumberFormatException; without this entry minAge
					// stays 0.
					this.minAge = Integer.parseInt(value);
				} else if(key.equalsIgnoreCase("allowedStates")){
					this.allowedStates = value;
				} else if(key.equalsIgnoreCase("LoginScreenSet")) {
					this.gigyaLoginScreenSet = value;
				}
			}

		}
	}

	public static class AuthButton  implements Serializable {
		private static final long serialVersionUID = -8519290566554415320L;

		// workflow type
		public WorkflowType type;
		public String typeString;

		public String label;
		public String buttonHeading;
		public String ycurl;

		public String buttonStyle;
		public String buttonColor;
		public String buttonType;
		public String borderColor;
		public String borderStrokeWidth;
		public String borderCornerRadius;
		public String backgroundColor;
		public String logoUrl;
		public String textColor;

		public String buttonImage;

		/**
		 * The workflow type prefers the WorkflowType attribute and falls back to Type, while
		 * buttonType always reads Type. For example, WorkflowType="login" with Type="email" parses
		 * type from "login" and sets buttonType to "email".
		 */
		public AuthButton(Node node) {
			if (node.hasAttributeWithName("WorkflowType")) {
				this.type = WorkflowType.fromString(node.getAttributeWithName("WorkflowType"));
				this.typeString = node.getAttributeWithName("WorkflowType");
			} else {
				this.type = WorkflowType.fromString(node.getAttributeWithName("Type"));
				this.typeString = node.getAttributeWithName("Type");
			}

			this.label = node.getAttributeWithName("Title");
			this.buttonHeading = node.getAttributeWithName("Heading");
			this.ycurl = node.getAttributeWithName("YCUrl");
			this.buttonStyle = node.getAttributeWithName("Style");
			this.buttonColor = node.getAttributeWithName("Color");
			this.buttonType = node.getAttributeWithName("Type");
			this.borderColor = node.getAttributeWithName("BorderColor");
			this.backgroundColor = node.getAttributeWithName("BackgroundColor");
			this.logoUrl = node.getAttributeWithName("ButtonLogoUrl");
			this.textColor = node.getAttributeWithName("TextColor");

		}
	}

	public static class WorkflowButton  implements Serializable {
		private static final long serialVersionUID = 5596191787042355960L;

		public String label;
		public String title;
		public String key;
		public boolean hidden;
		public String ycUrl;

		/**
		 * label and title both read the Title attribute, so they always hold the same text.
		 */
		public WorkflowButton(Node node) {
			this.label = node.getAttributeWithName("Title");
			this.key = node.getAttributeWithName("Key");
			this.hidden = node.getBooleanAttributeWithName("Hidden");
			this.ycUrl = node.getAttributeWithName("YCUrl");
			this.title = node.getAttributeWithName("Title");
		}
	}

	/**
	 * These are lookup keys. The features map is keyed by each Feature's Key attribute exactly as
	 * written, so these values match only when the config uses identical text, and the KEY_STEP_*
	 * values match Configuration Key attributes in Workflow.getStepConfig the same way.
	 */
	public static final String KEY_APPETIZE_FEATURE_CONFIG = "APPETIZE";
	public static final String KEY_EXPERIENCE_FEATURE_CONFIG = "EXPERIENCE";
	public static final String KEY_LOYALTY_FEATURE_CONFIG = "LOYALTY";
	public static final String KEY_SETTINGS_FEATURE_CONFIG = "SETTINGS";
	public static final String KEY_STH_CARD_FEATURE_CONFIG = "STH_CARD";

	public static final String KEY_STEP_REGISTER = "register";
	public static final String KEY_STEP_LOGIN = "login";
	public static final String KEY_STEP_FORGOT= "forgot";

	public static final String KEY_PASSWORD_STEP = "password";
	public static final String KEY_PIN_STEP = "pin";

	public static final String KEY_FORM_FIELD_PASSWORD_HINT= "password";
	public static final String KEY_FORM_FIELD_ACCOUNT_HINT = "account";
	public static final String KEY_FORM_FIELD_FIRST_HINT = "first";
	public static final String KEY_FORM_FIELD_LAST_HINT = "last";


	/**
	 * Counts map entries, not Workflow nodes, because workflows sharing a type were collapsed in
	 * the constructor. For example, three nodes of two types with none skipping give 2.
	 */
	public int getNumberOfWorflowsWithLinkAccountsEnabled(){
		int count = 0;
		for(Workflow w : workflows.values()){
			if(!w.skipLinkAccountsScreen){
				count++;
			}
		}
		return count;
	}

	/**
	 * SSOPromoType.fromString never returns SEATGEEK: it maps "seatgeek" to BUTTONS, and toString
	 * writes SEATGEEK as "BUTTONS".
	 */
	public enum SSOPromoType {
		BUTTONS,
		TICKETMASTER_PRESENCE,
		AFL,
		DEFAULT,
		SEATGEEK,
		WEB,
		TUNESPEAK,
		BELRAVEL_LOGIN,
		BELRAVEL_REGISTER;

		/**
		 * Matching is case-insensitive because the input is upper-cased before each comparison.
		 * null and unmatched text give DEFAULT; for example, "Web" gives WEB and "other" gives
		 * DEFAULT.
		 */
		public static SSOPromoType fromString(String string) {
			if (string == null) {
				return DEFAULT;
			}
			if (string.toUpperCase().equals(AFL.name())) {
				return AFL;
			} else if (string.toUpperCase().equals(SEATGEEK.name())) {
				return BUTTONS;
			} else if (string.toUpperCase().equals(BUTTONS.name())) {
				return BUTTONS;
			} else if (string.toUpperCase().equals(TICKETMASTER_PRESENCE.name())) {
				return TICKETMASTER_PRESENCE;
			} else if (string.toUpperCase().equals(WEB.name())) {
				return WEB;
			} else if(string.toUpperCase().equals(TUNESPEAK.name())) {
				return TUNESPEAK;
			} else if(string.toUpperCase().equals(BELRAVEL_LOGIN.name())) {
				return BELRAVEL_LOGIN;
			} else if(string.toUpperCase().equals(BELRAVEL_REGISTER.name())) {
				return BELRAVEL_REGISTER;
			}
			return DEFAULT;
		}

		/**
		 * null and DEFAULT give "DEFAULT". fromString(toString(x)) returns x for every constant
		 * except SEATGEEK, which comes back as BUTTONS.
		 */
		public static String toString(SSOPromoType type) {
			if (type == null || type == DEFAULT) {
				return DEFAULT.name();
			}
			switch (type) {
				case SEATGEEK:
				case BUTTONS:
					return BUTTONS.name();
				case TICKETMASTER_PRESENCE:
					return TICKETMASTER_PRESENCE.name();
				case AFL:
					return AFL.name();
				case WEB:
					return WEB.name();
				case TUNESPEAK:
					return TUNESPEAK.name();
				case BELRAVEL_LOGIN:
					return BELRAVEL_LOGIN.name();
				case BELRAVEL_REGISTER:
					return BELRAVEL_REGISTER.name();
				default:
					return DEFAULT.name();
			}
		}
	}
}
