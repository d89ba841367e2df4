/*
 * Shows the login form of one sign-in workflow step and passes user actions to the host
 * AuthInfoGateLandingActivity. newInstance puts the step config into the arguments, onCreate
 * copies it into a static field, and onCreateView uses its extraData and fields to set the
 * background image, the header, terms and footer HTML, and the input hints. The buttons call the
 * listener set in onAttach to sign in, reset a password, register or open the terms; onDetach
 * clears that listener.
 */
package com.belravel.nba.mobile.accounts;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.model.WorkflowType;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobile.accounts.data.SSOConfigData;
import com.belravel.nba.mobileapp.R;

public class
AuthInfoGateLoginFragment
extends Fragment
{
    /**
     * Bundle key under which newInstance stores the step config and onCreate reads it back.
     */
    public static final String ARGUMENT_CONFIG = "LoginFragment workflow config";
    public static boolean DEBUG = false;

    private EditText emailEdit;
    private EditText passwordEdit;

    private AuthInfoGateLandingActivity listener;

    /**
     * Static, so every instance shares one value; the last fragment to run onCreate decides what
     * all instances read in onCreateView.
     */
    private static SSOConfigData.WorkflowStepConfig config;

    public static AuthInfoGateLoginFragment
    newInstance(SSOConfigData.WorkflowStepConfig workflowStepConfig)
    {
        AuthInfoGateLoginFragment fragment = new AuthInfoGateLoginFragment();
        Bundle bundle = new Bundle();
        // Pass variables to the bundle
        bundle.putSerializable(ARGUMENT_CONFIG, workflowStepConfig);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void
    onCreate(Bundle savedInstanceState)
    {
        // When nothing is being restored, the config comes from the arguments. The fragment must
        // therefore be built through newInstance, or getArguments returns null and this line
        // throws.
        if (savedInstanceState != null)
        {
            config = (SSOConfigData.WorkflowStepConfig)savedInstanceState.getSerializable(ARGUMENT_CONFIG);
        }
        else
        {
            config = (SSOConfigData.WorkflowStepConfig)this.getArguments().getSerializable(ARGUMENT_CONFIG);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View
    onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.auth_info_gate_login_fragment, container, false);
        // extraData values are turned into strings with toString. Picasso loads the background
        // image into the view in the background, so the layout shows before the image arrives.
        if (this.config.extraData.get("background_image_url") != null)
        {
            ImageView backgroundImage = view.findViewById(R.id.background_image);
            Picasso.get()
                    .load(this.config.extraData.get("background_image_url").toString())
                    .into(backgroundImage);
        }


        WebView headerWebView = view.findViewById(R.id.header_webview);
        if (this.config.extraData.get("header_html") != null
            && !TextUtils.isEmpty(this.config.extraData.get("header_html").toString()))
        {
            headerWebView.setVisibility(View.VISIBLE);
            // The HTML is Base64-encoded and passed to loadData with the "base64" encoding, so
            // characters in the markup are not read as URL syntax.
            String encodedWebviewText = Base64.encodeToString(this.config.extraData.get("header_html").toString().getBytes() , Base64.DEFAULT);
            headerWebView.loadData(encodedWebviewText, "text/html; charset=UTF-8", "base64");
        }
        else
        {
            headerWebView.setVisibility(View.GONE);
        }

        this.emailEdit = (EditText)view.findViewById(R.id.input_email);
        // A hint under the named key "account" takes priority. Without that key, the first
        // fieldList entry is used, so fieldList [email, password] gives the email hint from index
        // 0. If the key is present but maps to null, there is no fallback.
        if (this.config.fields.containsKey("account"))
        {
            SSOConfigData.FormField formField = this.config.fields.get("account");
            if (formField != null
                    && !TextUtils.isEmpty(formField.hint))
            {
                this.emailEdit.setHint(formField.hint);
            }
        }
        else if (this.config.fieldList.size() > 0)
        {
            SSOConfigData.FormField formField = this.config.fieldList.get(0);
            if (!TextUtils.isEmpty(formField.hint))
            {
                this.emailEdit.setHint(formField.hint);
            }
        }
        this.passwordEdit = (EditText)view.findViewById(R.id.input_passwd);
        // This mirrors the email lookup, but the fallback is fieldList index 1, so a list with
        // only one entry leaves the password hint unset.
        if (this.config.fields.containsKey("password"))
        {
            SSOConfigData.FormField formField = this.config.fields.get("password");
            if (formField != null
                    && !TextUtils.isEmpty(formField.hint))
            {
                this.passwordEdit.setHint(formField.hint);

            }
        }
        else if (this.config.fieldList.size() > 1)
        {
            SSOConfigData.FormField formField = this.config.fieldList.get(1);
            if (!TextUtils.isEmpty(formField.hint))
            {
                this.passwordEdit.setHint(formField.hint);
            }
        }

        view.findViewById(R.id.forgot_passwd).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AuthInfoGateLoginFragment.this.listener.startForgotPassword();
                    }
                }
        );

        // Clears any editor action listener, so the keyboard action key has no handler here and
        // signing in happens only through the button.
        this.emailEdit.setOnEditorActionListener(null);
        this.passwordEdit.setOnEditorActionListener(null);

        FontTextView loginButton = view.findViewById(R.id.login_button);
        // Fixed labels set here replace any text defined in the layout.
        loginButton.setText("SIGN IN");
        loginButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AuthInfoGateLoginFragment.this.requestLogin();
                    }
                }
        );

        FontTextView registerButton = view.findViewById(R.id.register_button);

        registerButton.setText("CREATE MY PROFILE");
        registerButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The registration workflow is looked up from BelravelAccountManager at
                        // click time, not taken from this step's config.
                        SSOConfigData.Workflow step = BelravelAccountManager.getWorkflow(WorkflowType.BELRAVEL_REGISTER);
                        AuthInfoGateLoginFragment.this.listener.startBelravelRegistration(step);
                    }
                }
        );

        FontTextView tAndCButton = view.findViewById(R.id.t_and_c);
        // The terms link appears only when both a label and a URL are configured. Both values are
        // copied into final locals so the click listener can capture them.
        if (this.config.extraData.get("terms_and_conditions_label") != null
            && this.config.extraData.get("terms_and_conditions_url") != null)
        {
            tAndCButton.setVisibility(View.VISIBLE);
            final String tncLabel = this.config.extraData.get("terms_and_conditions_label").toString();
            tAndCButton.setText(tncLabel);
            final String tncUrl = this.config.extraData.get("terms_and_conditions_url").toString();
            tAndCButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AuthInfoGateLoginFragment.this.listener.onClickThroughListener(tncUrl, tncLabel);
                        }
                    }
            );
        }
        else
        {
            tAndCButton.setVisibility(View.GONE);
        }


        WebView tAndCWebView = view.findViewById(R.id.t_and_c_webview);
        // This is separate from the terms link above, so the link and the inline terms HTML can
        // both be visible at once.
        if (this.config.extraData.get("terms_and_conditions_html") != null
                && !TextUtils.isEmpty(this.config.extraData.get("terms_and_conditions_html").toString()))
        {
            tAndCWebView.setVisibility(View.VISIBLE);
            String encodedWebviewText = Base64.encodeToString(this.config.extraData.get("terms_and_conditions_html").toString().getBytes() , Base64.DEFAULT);
            tAndCWebView.loadData(encodedWebviewText, "text/html; charset=UTF-8", "base64");
        }
        else
        {
            tAndCWebView.setVisibility(View.GONE);
        }


        WebView footerWebView = view.findViewById(R.id.footer_webview);
        if (this.config.extraData.get("footer_html") != null
                && !TextUtils.isEmpty(this.config.extraData.get("footer_html").toString()))
        {
            footerWebView.setVisibility(View.VISIBLE);
            String encodedWebviewText = Base64.encodeToString(this.config.extraData.get("footer_html").toString().getBytes() , Base64.DEFAULT);
            footerWebView.loadData(encodedWebviewText, "text/html; charset=UTF-8", "base64");
        }
        else
        {
            footerWebView.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Only call this after onCreateView, because the two EditText fields are null until then.
     */
    public void
    clearForm(boolean email, boolean passwd)
    {
        if (email)
        {
            this.emailEdit.setText("");
        }
        if (passwd)
        {
            this.passwordEdit.setText("");
        }
    }
    /**
     * The host must be AuthInfoGateLandingActivity, since every button handler calls its methods;
     * any other host throws ClassCastException here.
     */
    @Override
    public void
    onAttach(Context context)
    {
        super.onAttach(context);
        if (context instanceof AuthInfoGateLandingActivity)
        {
            this.listener = (AuthInfoGateLandingActivity)context;
        }
        else
        {
            throw new ClassCastException(context.toString()
                    + " must implement MyListFragment.OnItemSelectedListener");
        }
    }
    @Override public void
    onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        DLog.v("SSO", "Setting description in onActivityCreated");
        // Places the cursor in the email field once the host activity has been created.
        this.emailEdit.requestFocus();
    }

    /**
     * Sends the current text of both inputs to the host exactly as typed. It must run while the
     * fragment is attached, because onDetach sets listener to null.
     */
    public void
    requestLogin()
    {
        String uid = this.emailEdit.getText().toString();
        String passwd = this.passwordEdit.getText().toString();
        this.listener.requestLogin(uid, passwd);
    }
    @Override public void
    onDetach()
    {
        super.onDetach();
        this.listener = null;
    }

    /**
     * The password is checked first, then the email. The pattern needs a digit, a lowercase letter
     * and an uppercase letter, and matches() applies it to the whole string, so the total length
     * must be 8 to 20. For example, "Passw0rd" passes but "password1" fails because it has no
     * uppercase letter. The email must match Patterns.EMAIL_ADDRESS.
     */
    public boolean
    validate()
    {
        if (!(this.passwordEdit.getText().toString().matches("((?=.*\\d)(?=.*[a-z])(?=.*[A-Z]).{8,20})")))
        {
            return false;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(this.emailEdit.getText().toString()).matches())
        {
            return false;
        }
        return true;
    }
}
