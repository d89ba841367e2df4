package com.belravel.nba.mobile.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.nba.mobile.application.IntegrationInitializer;
import com.belravel.nba.mobile.home.fragment.NBAHomeFragment;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;
import com.belravel.nba.mobileapp.databinding.ActivityNbahomeBinding;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

/**
 * The cards home: the app's launcher screen. It loads the app config (config server, /Config/App),
 * shows the home tabs (NBAHomeFragment) in its fragment container, and opens the box score of a
 * game when launched for one (LAUNCH_BOX_ID, set by push links and the home widget).
 */
public class NBAHomeActivity extends YinzMenuActivity {

    private static final String TAG = "NBAHomeActivity";
    private static final String TAG_HOME_TABS = "NBAHomeActivity home tabs";
    public static final String APP_CONFIG_PATH = "/Config/App";
    /** Path of the home's tab list (the waistband) on the content server. */
    public static String WAISTBAND_PATH = "/Card/Waistband";
    private static final int LOCATION_PERMISSION_REQUEST = 2;

    /** Game id whose box score opens once the home is shown; cleared when used. */
    public static String LAUNCH_BOX_ID = null;

    private ActivityNbahomeBinding binding;
    private YCUrlResolver.YCResolverStateListener ycResolverStateListener;
    /** Twitter sign-in of the home's Twitter tab (HomeTwitterFragment sets it). */
    public TwitterAuthClient authClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // As HomeActivity does: the ticketing resolvers (TM_IGNITE, TM_PURCHASE...) and the video
        // launcher are registered before the home is built.
        new IntegrationInitializer().init(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void populateViews() {
        binding = ActivityNbahomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a configuration change the restored tabs fragment is kept.
        Fragment tabs = fragmentManager.findFragmentByTag(TAG_HOME_TABS);
        if (tabs == null) {
            fragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, NBAHomeFragment.newInstance(WAISTBAND_PATH), TAG_HOME_TABS)
                    .commit();
        }
        loadAppConfig();
    }

    private void loadAppConfig() {
        if (TextUtils.isEmpty(Config.BASE_CONFIG_URL)) {
            return;
        }
        final String url = Config.BASE_CONFIG_URL + APP_CONFIG_PATH;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Connection connection = ConnectionFactory.getConnection(url, ConnectionFactory.RequestMethod.GET, null, null, null, true, true, false);
                if (connection.successfulResponse() && connection.data != null) {
                    Config.loadAppConfig(NodeFactory.nodeFromBytes(connection.data));
                    DLog.v(TAG, "app config loaded from " + url);
                } else {
                    DLog.e(TAG, "app config not loaded from " + url + ": " + connection.code);
                }
            }
        }, TAG).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        handleLaunchBoxScore();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleLaunchBoxScore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Twitter sign-in answers here; its client finishes the login.
        if (authClient != null && requestCode == authClient.getRequestCode()) {
            authClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Opens the box score a push link or the widget asked for, once. */
    private void handleLaunchBoxScore() {
        if (LAUNCH_BOX_ID == null || YCUrlResolver.get() == null) {
            return;
        }
        String gameId = LAUNCH_BOX_ID;
        LAUNCH_BOX_ID = null;
        Intent intent = new Intent(this, YCUrlResolver.get().getBoxScoreActivityClass());
        intent.putExtra("YinzMenuActivity id param", gameId);
        intent.putExtra("Game stats tab activity extra selected type", 0);
        startActivity(intent);
    }

    /** Told how the location permission prompt a link asked for ends. */
    public void setYCResolverStateListener(YCUrlResolver.YCResolverStateListener listener) {
        this.ycResolverStateListener = listener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != LOCATION_PERMISSION_REQUEST) {
            return;
        }
        final boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            Config.initializeLocationState(this);
        }
        if (ycResolverStateListener != null) {
            final YCUrlResolver.YCResolverStateListener listener = ycResolverStateListener;
            ycResolverStateListener = null;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (granted) {
                        listener.onSuccess();
                    } else {
                        listener.onFailure();
                    }
                }
            });
        }
    }

    @Override
    protected int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_home;
    }
}
