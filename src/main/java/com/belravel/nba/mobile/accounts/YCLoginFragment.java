/*
 * Shows an email and password login form for one SSO workflow step and hands the user's actions to
 * the hosting YCLoginActivity. The step config travels in the fragment arguments and is read back
 * in onCreate; onCreateView then takes field hints and button titles from it, falling back to
 * string resources. onAttach must run before any click, because the login and forgot buttons call
 * the host captured there, and onDetach clears it again. The config is kept in a static field, so
 * every instance shares whichever config was loaded most recently.
 */
package com.belravel.nba.mobile.accounts;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.nba.mobile.accounts.data.SSOConfigData;
import com.belravel.nba.mobileapp.R;

public class YCLoginFragment extends Fragment {

    public static boolean DEBUG = false;
    private TextView description;
    private View buttonLogin;
    private View buttonForgot;
    private EditText emailEdit;
    private EditText passwordEdit;
    private int color;

    /**
     * Assigned in onAttach and set to null in onDetach; the click handlers and requestLogin
     * dereference it, so they work only while the fragment is attached.
     */
    private YCLoginActivity listener;

    public static final String ARGUMENT_CONFIG = "LoginFragment workflow config";
    /**
     * Static, so it is shared by all instances; each onCreate overwrites it, and onCreateView and
     * onActivityCreated read whatever value was stored last.
     */
    private static SSOConfigData.WorkflowStepConfig config;

    /**
     * Puts the config into the arguments Bundle under ARGUMENT_CONFIG, which the framework keeps
     * across fragment recreation; onCreate reads it back from there.
     */
    public static YCLoginFragment newInstance(SSOConfigData.WorkflowStepConfig config){
        YCLoginFragment fragment = new YCLoginFragment();

        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT_CONFIG, config);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A saved-state bundle takes priority over the arguments; if the key is missing from the
        // bundle that is used, config becomes null and onCreateView fails on config.fields.
        if(savedInstanceState != null){
            config = (SSOConfigData.WorkflowStepConfig) savedInstanceState.getSerializable(ARGUMENT_CONFIG);
        } else {
            config = (SSOConfigData.WorkflowStepConfig) getArguments().getSerializable(ARGUMENT_CONFIG);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.yc_login_fragment, container, false);

        description = mainView.findViewById(R.id.description);

        emailEdit = mainView.findViewById(R.id.input_email);
        emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-enables the login button; all calls in this file pass true, so the
                // button is never disabled here.
                setLoginButtonEnabled(true);
            }
        });

        // A field keyed "account" wins; otherwise the first list entry is used, so with an empty
        // map and a list of two fields, entry 0 supplies the email hint.
        if(config.fields.containsKey("account")) {
            SSOConfigData.FormField field = config.fields.get("account");
            if (field != null) {
                if (!TextUtils.isEmpty(field.hint)) {
                    emailEdit.setHint(field.hint);
                }
            }
        } else {
            if(config.fieldList.size() > 0) {
                SSOConfigData.FormField field = config.fieldList.get(0);
                if (!TextUtils.isEmpty(field.hint)) {
                    emailEdit.setHint(field.hint);
                }
            }
        }

        passwordEdit = mainView.findViewById(R.id.input_passwd);
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setLoginButtonEnabled(true);
            }
        });

        if(config.fields.containsKey("password")) {
            SSOConfigData.FormField field = config.fields.get("password");
            if (field != null) {
                if (!TextUtils.isEmpty(field.hint)) {
                    passwordEdit.setHint(field.hint);
                }
            }
        } else {
            // The password hint comes from list index 1, so a list holding only one field leaves
            // the layout's default hint.
            if(config.fieldList.size() > 1) {
                SSOConfigData.FormField field = config.fieldList.get(1);
                if (!TextUtils.isEmpty(field.hint)) {
                    passwordEdit.setHint(field.hint);
                }
            }
        }

        // Color.parseColor throws IllegalArgumentException if the configured primary color string
        // cannot be parsed, which would abort view creation.
        color = Color.parseColor(BaseConfig.getPrimaryColor());

        buttonForgot = mainView.findViewById(R.id.forgot_button);
        if(config.buttons.containsKey("forgot")) {
            ((TextView)buttonForgot.findViewById(R.id.button_text)).setText(config.buttons.get("forgot").title);
        } else {
            ((TextView)buttonForgot.findViewById(R.id.button_text)).setText(getResources().getString(R.string.forgot_password));
        }
        buttonForgot.setVisibility(config.hideForgotButton ? View.GONE: View.VISIBLE);
        // This single tinted Drawable instance becomes the background of both the forgot button
        // and the login button.
        Drawable drawable =  ContextCompat.getDrawable(buttonForgot.getContext(), R.drawable.color_button_state);
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        buttonForgot.setBackground(drawable);
        buttonForgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.startForgotPassword();
            }
        });

        // Clearing editor action listeners means the keyboard action key does not submit the form;
        // login starts only from the button.
        emailEdit.setOnEditorActionListener(null);
        passwordEdit.setOnEditorActionListener(null);

        buttonLogin = mainView.findViewById(R.id.login_button);
        if(config.buttons.containsKey("login")) {
            ((TextView)buttonLogin.findViewById(R.id.button_text)).setText(config.buttons.get("login").title);
        } else {
            ((TextView)buttonLogin.findViewById(R.id.button_text)).setText(getResources().getString(R.string.log_in));
        }
        buttonLogin.setBackground(drawable);
        buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLogin();
            }
        });
        setLoginButtonEnabled(true);

        return mainView;
    }

    /**
     * Setting the text to "" fires the TextWatchers, which re-enable the login button.
     */
    public void clearForm(boolean clearEmail, boolean clearPassword) {
        if(clearEmail) emailEdit.setText("");
        if(clearPassword) passwordEdit.setText("");
    }

    private void setLoginButtonEnabled(boolean enabled) {
        buttonLogin.setEnabled(enabled);
        ((TextView)buttonLogin.findViewById(R.id.button_text)).setEnabled(enabled);
    }

    /**
     * Any host other than YCLoginActivity makes attachment throw ClassCastException, so this
     * fragment can live only in that activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof YCLoginActivity){
            listener = (YCLoginActivity)activity;
        } else {
            throw new ClassCastException(activity.toString() + " must implement MyListFragment.OnItemSelectedListener");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // This runs after onCreateView, so description and emailEdit have already been looked up;
        // focus starts on the email field.
        super.onActivityCreated(savedInstanceState);
        DLog.v("SSO", "Seetting description in onActivityCreated");
        description.setText(config.description);
        emailEdit.requestFocus();
    }

    public interface OnNextClickedListener {
        void onNextClicked(int nextClickCount);
    }

    /**
     * Both values are trimmed, including the password, so " Secret1 " is sent as "Secret1".
     */
    public void requestLogin() {
        String email = emailEdit.getText().toString().trim();
        String passwd = passwordEdit.getText().toString().trim();
        listener.requestLogin(email, passwd);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Both checks must pass. "Abcdefg1" satisfies the password rule with 8 characters, a digit, a
     * lower-case and an upper-case letter; "abcdefg1" fails because it has no upper case.
     */
    public boolean validate() {
        // password needs a digit, a lower and an upper case letter, 8 to 20 characters
        final String pattern = "((?=.*\\d)(?=.*[a-z])(?=.*[A-Z]).{8,20})";
        if(!passwordEdit.getText().toString().matches(pattern)) {
            return false;
        }

        // Unlike requestLogin, this check does not trim, so surrounding spaces make the email
        // fail.
        if(!android.util.Patterns.EMAIL_ADDRESS.matcher(emailEdit.getText().toString()).matches())
        {
            return false;
        }

        return true;
    }
}
