/*
 * Builds and sends an account-registration request. The constructor serializes the registration
 * data into an XML body once, and buildRequest posts that body to the register path with the
 * default headers. The base class's execute calls handleSuccessfulResponse only on HTTP 200, which
 * turns the reply into an auth ticket. Both body shapes share the same envelope of credentials and
 * a CreateNewAccount flag, and differ only in how the Profile entries are filled: either a fixed
 * mapping of known fields or every key in the data written verbatim. Each profile field becomes an
 * Entry element holding a Key and a Value child.
 */
package com.belravel.nba.mobile.accounts.api;

import android.util.Log;
import android.util.Xml;

import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.api.base.AbstractSSORestMethod;
import com.belravel.nba.mobile.accounts.api.base.Request;
import com.belravel.nba.mobile.accounts.api.base.SSOResponse;
import com.belravel.nba.mobile.accounts.data.AuthTicketInfo;
import com.belravel.nba.mobile.accounts.data.RegistrationData;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

/**
 * Method for calling the /register endpoint in the SSO API.<br>
 * Used for registering new accounts.
 */
public class RegisterUserMethod extends AbstractSSORestMethod<AuthTicketInfo>
{
	/**
	 * Appended to the auth base URL in buildRequest before the default query parameters are added.
	 */
	private static final String PATH_REGISTER = "/register";

	/**
	 * Request body sent with the registration request.
	 */
	private String mBody;

	/**
	 * What kind of auth method is used for the registration.
	 */
	private AuthenticationType mAuthType;

	/**
	 * The body is built eagerly here, so it reflects regData at construction time and later
	 * changes to regData never reach the request. isCustom selects the verbatim-keys profile over
	 * the fixed field mapping.
	 */
	public RegisterUserMethod(AuthenticationType type, RegistrationData regData, boolean isCustom)
	{
		// Returned by getRequestType and included in the base class's response log line.
		mRequestType = AccountRequestType.REGISTER;
		mAuthType = type;
		if(isCustom) mBody = getCustomRegistrationRequestXml(regData);
		else     	 mBody = getEmailRegistrationRequestXml(regData);
	}

	@Override
	protected Request buildRequest()
	{
		final String url = ConnectionFactory.addQueryParameters(BelravelAccountManager.YC_AUTH_BASE_URL
																			+ PATH_REGISTER,
																	ConnectionFactory.DEFAULT_PARAMETERS);
		// The body is the string built in the constructor; if serialization failed there, mBody is
		// the empty string and is sent as is.
		return new Request(ConnectionFactory.RequestMethod.POST, url, getDefaultHeaders(), null, mBody);
	}

	@Override
	protected AuthTicketInfo handleSuccessfulResponse(SSOResponse result)
	{
		DLog.v("SSO|RestMethod", "Successful response for /register");
		// The ticket and its validity span are read as child text of the response node; execute
		// calls this method only for HTTP 200.
		final Node node     = result.getResponseNode();
		final String token  = node.getTextForChild("Ticket");
		final String span   = node.getTextForChild("ValidSpan");
		
		return new AuthTicketInfo(token, span, true, true, true);
	}

	// ===========================
	// Body Building methods
	// ===========================

	private String getEmailRegistrationRequestXml(RegistrationData givenData)
	{
		// Stays empty if serialization throws, because it is assigned only after endDocument, so
		// callers get an empty string rather than partial XML.
		String xmld = "";

		DLog.v("YCAuth", "Attempting YC register/refresh with YC identity: " + givenData.getEmail());

		XmlSerializer xml = Xml.newSerializer();
		StringWriter writer = new StringWriter();

		try
		{
			xml.setOutput(writer);

			// Envelope: RegisterRequest holds Credentials (Identity set to the email, Passphrase
			// set to the password), then a CreateNewAccount flag of true, then Profile.
			xml.startTag("", "RegisterRequest");
			xml.startTag("", "Credentials");
			xml.startTag("", "Identity");
			xml.text(givenData.getEmail());
			xml.endTag("", "Identity");
			xml.startTag("", "Passphrase");
			xml.text(givenData.getPassword());
			xml.endTag("", "Passphrase");
			xml.endTag("", "Credentials");
			xml.startTag("", "CreateNewAccount");
			xml.text("true");
			xml.endTag("", "CreateNewAccount");

			xml.startTag("", "Profile");
			// Encode the fields into the request
			addProfileData(xml, givenData);
			xml.endTag("", "Profile");
			xml.endTag("", "RegisterRequest");
			// endDocument closes any open tags and flushes output to the writer, so the writer is
			// read only after it to get the complete document.
			xml.endDocument();
			xmld = writer.toString();
		}
		catch(IOException e){ Log.e("SSO", "Error serializing registration XML", e); }

		return xmld;
	}
	
	/**
	 * Same envelope as the email variant; only the Profile contents differ, and
	 * addCustomProfileData fills them.
	 */
	private String getCustomRegistrationRequestXml(RegistrationData givenData)
	{
		String xmld = "";

		DLog.v("YCAuth", "Attempting Custom YC register/refresh with YC identity: " + givenData.getEmail());

		XmlSerializer xml = Xml.newSerializer();
		StringWriter writer = new StringWriter();

		try
		{
			xml.setOutput(writer);

			xml.startTag("", "RegisterRequest");
			xml.startTag("", "Credentials");
			xml.startTag("", "Identity");
			xml.text(givenData.getEmail());
			xml.endTag("", "Identity");
			xml.startTag("", "Passphrase");
			xml.text(givenData.getPassword());
			xml.endTag("", "Passphrase");
			xml.endTag("", "Credentials");
			xml.startTag("", "CreateNewAccount");
			xml.text("true");
			xml.endTag("", "CreateNewAccount");

			xml.startTag("", "Profile");
			// Encode the fields into the request
			addCustomProfileData(xml, givenData);
			xml.endTag("", "Profile");
			xml.endTag("", "RegisterRequest");
			xml.endDocument();
			xmld = writer.toString();
		}
		catch(IOException e){ Log.e("SSO", "Error serializing registration XML", e); }

		return xmld;
	}

	/**
	 * Maps known RegistrationData keys to the server's profile field names. For example, a
	 * FirstName key is written as an Entry with Key first_name and the value from getFirst().
	 * Presence is tested by key, but the value comes from the matching getter, and keys not listed
	 * here are dropped. It must be called between the Profile start and end tags, on a serializer
	 * whose output is already set.
	 */
	public static void addProfileData(XmlSerializer xml, RegistrationData regData) throws IOException
	{
		if(regData.containsKey("EmailAddress"))   addProfileField("email", regData.getEmail(), xml);
        if(regData.containsKey("PhoneNumber"))    addProfileField("phone", regData.getPhoneNo(), xml);
        if(regData.containsKey("FirstName"))      addProfileField("first_name", regData.getFirst(), xml);
        if(regData.containsKey("LastName"))       addProfileField("last_name", regData.getLast(), xml);
        if(regData.containsKey("DOB"))            addProfileField("birth_date", regData.getDob(), xml);
        if(regData.containsKey("Gender"))         addProfileField("gender", regData.getGender(), xml);
        if(regData.containsKey("Address1"))       addProfileField("address_street_1",
                                                                   regData.getAddress1(), xml);
        if(regData.containsKey("Address2"))       addProfileField("address_street_2",
                                                                   regData.getAddress2(), xml);
        if(regData.containsKey("City"))           addProfileField("address_city", regData.getCity(), xml);
        if(regData.containsKey("State"))          addProfileField("address_subdivision_1",
                                                                   regData.getState(), xml);
        if(regData.containsKey("State 2"))        addProfileField("address_subdivision_2",
                                                                   regData.getAddressSubdivison2(), xml);
        if(regData.containsKey("ZIP"))            addProfileField("address_postal",
                                                                   regData.getPostalCode(), xml);
        if(regData.containsKey("CountryCode"))    addProfileField("address_country",
                                                                   regData.getCountryCode(), xml);
	}
	
	public static void addCustomProfileData(XmlSerializer xml, RegistrationData regData) throws IOException
	{		
		// Writes every key as its own Entry name with no renaming, so the server sees the caller's
		// keys verbatim; entry order follows regData's key set.
		for(String key : regData.keySet())
			addProfileField(key,regData.get(key),xml);
	}
	
	
	/**
	 * Emits one Entry element with a Key child and a Value child; the serializer escapes the text
	 * it writes.
	 */
	public static void addProfileField(final String key, final String value, XmlSerializer xml) throws IOException
	{
		xml.startTag("","Entry");
			xml.startTag("","Key");
	        xml.text(key);
	        xml.endTag("", "Key");
		    xml.startTag("", "Value");
		    xml.text(value);
		    xml.endTag("", "Value");
		xml.endTag("","Entry");
	}
	
}
