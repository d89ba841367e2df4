/*
 * Opens registration for a sign-up URL, either as a full Activity Intent or as an embedded
 * fragment. resolve uses viewID to choose between the loyalty sign-up screen and the general
 * registration screen. In both cases the flowType parameter names the WorkflowType whose workflow
 * the account manager supplies as an extra. resolveFragment ignores viewID and wraps the flow type
 * and the skipPersonalization flag in an SSOWrapperFragment.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.belravel.common.android.model.WorkflowType;
import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.register.LoyaltySignUpActivity;
import com.belravel.nba.mobile.accounts.register.SSOWrapperFragment;
import com.belravel.nba.mobile.accounts.register.YCRegisterAccountActivity;

public class AuthSignupResolver extends AbstractYcUrlResolver {

    private static final String FEATURE_PARAM = "featureID";

    /**
     * Parsed with Boolean.parseBoolean in resolveFragment, so an absent parameter means false.
     */
    private static final String SKIP_PERSONALIZATION_PARAM = "skipPersonalization";

    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        parseYCUrl(ycUrl);
        // flowType must spell a WorkflowType constant exactly, because WorkflowType.valueOf is an
        // enum lookup that throws IllegalArgumentException for any other name.
        String flowType = ycUrl.getQueryParameter("flowType");
        String viewId = ycUrl.getQueryParameter("viewID");
        String featureYcUrl = ycUrl.getQueryParameter("featureYCUrl");
        Intent registerIntent;

        DLog.v("SSO|SignUp","Flow type from ycurl :"+flowType);
        // An empty or missing viewID goes straight to the general registration screen.
        if(TextUtils.isEmpty(viewId)){
            registerIntent = new Intent(context, YCRegisterAccountActivity.class);
            registerIntent.putExtra("belravel registration workflow", BelravelAccountManager.getWorkflow(WorkflowType.valueOf(flowType)));
            return registerIntent;
        }
        // viewID is compared in lower case, so LoyaltySignUpFlow and loyaltysignupflow both pick
        // the loyalty screen, and any other value falls to the general screen.
        switch (viewId.toLowerCase()){
            case "loyaltysignupflow":
                registerIntent = new Intent(context, LoyaltySignUpActivity.class);
                registerIntent.putExtra("Loyalty registration workflow", BelravelAccountManager.getWorkflow(WorkflowType.valueOf(flowType)));
                // The feature URL extra is attached only when featureYCUrl is non-empty, so the
                // loyalty screen may receive no such extra.
                if(!TextUtils.isEmpty(featureYcUrl)){
                    registerIntent.putExtra("Loyalty registration feature url", new YCUrl(featureYcUrl));
                }
                break;
            default:
                registerIntent = new Intent(context, YCRegisterAccountActivity.class);
                registerIntent.putExtra("belravel registration workflow", BelravelAccountManager.getWorkflow(WorkflowType.valueOf(flowType)));
        }

        return registerIntent;
    }


    @Override
    public Fragment resolveFragment(YCUrl ycUrl, Context context) {
        parseYCUrl(ycUrl);
        String flowType = ycUrl.getQueryParameter("flowType");
        // Only the flow type and the skip flag come from the URL, and the three other arguments
        // are null.
        return SSOWrapperFragment.newInstance(null,flowType,
                null, null,
                Boolean.parseBoolean(ycUrl.getQueryParameter(SKIP_PERSONALIZATION_PARAM)));
    }

    @Override
    public String[] getFeatures() {
        return new String[]{"YC_AUTH_SIGNUP"};
    }
}
