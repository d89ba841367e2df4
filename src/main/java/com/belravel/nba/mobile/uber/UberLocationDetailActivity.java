/*
 * Shows one ride-share pickup or drop-off spot and offers a button for each ride service that
 * hands the trip to that service's app. The spot comes from the static location field, which is
 * set before this screen starts. An intent extra says whether the user is inside the venue's
 * radius. That flag sets the wording, decides whether buttons appear at all, and decides whether
 * the spot is the pickup or the destination in the deep link. When a service's app is not
 * installed, its web page opens instead.
 */
package com.belravel.nba.mobile.uber;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;

public class UberLocationDetailActivity extends YinzMenuActivity {

    /**
     * Key of the boolean intent extra; when the extra is absent the value is false, meaning
     * outside the radius.
     */
    public static final String EXTRA_INSIDE_RADIUS = "Uber Location Detail Activity Extra Inside Radius";

    /**
     * Static and shared: it is read in onCreate and again when a button is tapped. When it is
     * null, the layout is shown with nothing filled in and no buttons.
     */
    public static UberMapActivity.Location location;

    /**
     * True treats the spot as a pickup ("Departing from"); false treats it as the destination
     * ("Arriving at").
     */
    private boolean insideRadius;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Falls back to the generic title when none was provided.
        if (TextUtils.isEmpty(mTitle)) {
            mTitle = getResources().getString(R.string.uber);
        }

        insideRadius = getIntent().getBooleanExtra(EXTRA_INSIDE_RADIUS, false);

        setContentView(R.layout.uber_location_detail_activity);

        ViewGroup container = findViewById(R.id.ride_there_button_container);

        if(location != null) {
            TextView name = findViewById(R.id.location_detail_name);
            format.formatTextView(name, location.title);
            TextView website = findViewById(R.id.location_detail_location);
            format.formatTextView(website, location.locationDescription);
            TextView arriveDepart = findViewById(R.id.location_detail_arriving_departing);
            String arriveDepartMessage = (insideRadius? "Departing from " : "Arriving at ") + location.venueName;
            format.formatTextView(arriveDepart, arriveDepartMessage);
            ImageView image = findViewById(R.id.location_detail_image);
            Picasso.get().load(location.imageUrl).into(image);

            // A drop-off-only spot cannot be a pickup, and a pick-up-only spot cannot be a
            // destination. In those cases the buttons are hidden, the arriving/departing line is
            // replaced with the restriction, and the method returns before any button is built.
            if (location.dropOffOnly && insideRadius) {
                findViewById(R.id.ride_there_button_container).setVisibility(View.GONE);
                format.formatTextView(arriveDepart, "Drop-off only");
                return;
            } else if (location.pickUpOnly && !insideRadius) {
                findViewById(R.id.ride_there_button_container).setVisibility(View.GONE);
                format.formatTextView(arriveDepart, "Pick-up only");
                return;
            }

            setUpRideServicesButton(container, location.services);
        }
    }

    /**
     * Inflates one ride_share_button per service, passing the container only for layout parameters
     * (attachToRoot false). Each button is then added explicitly, in list order.
     */
    private void setUpRideServicesButton(ViewGroup container, final ArrayList<UberMapActivity.Location.Service> services) {
        for (final UberMapActivity.Location.Service service : services) {
            LinearLayout buttonContainer = (LinearLayout) inflate.inflate(R.layout.ride_share_button, container, false);
            ImageView logo = buttonContainer.findViewById(R.id.ride_share_image);
            Picasso.get().load(service.logoURL).into(logo);

            buttonContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {

                    // any type other than lyft opens uber
                    switch (service.type.toLowerCase()) {
                    case "uber":
                    default:
                        String uberURL;
                        // Inside the radius the spot is the pickup point. Outside it, the pickup
                        // is the device's current location and the spot is the dropoff.
                        // Coordinates, title and client ID are concatenated into the query as they
                        // are.
                        if (insideRadius) {
                            uberURL = "uber://?action=setPickup&pickup[latitude]=" + location.latitude +
                                    "&pickup[longitude]=" + location.longitude + "&pickup[nickname]=" +
                                    location.title + "&client_id=" + service.clientID;
                        } else {
                            uberURL = "uber://?action=setPickup&pickup=my_location&dropoff[latitude]=" +
                                    location.latitude + "&dropoff[longitude]=" + location.longitude +
                                    "&dropoff[nickname]=" + location.title +
                                    "&client_id=" + service.clientID;
                        }

                        try {
                            // getPackageInfo serves only as an installation check: a missing Uber
                            // app throws NameNotFoundException, and the catch then opens the web
                            // sign-up page with the client ID.
                            getPackageManager().getPackageInfo("com.ubercab", PackageManager.GET_ACTIVITIES);
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(uberURL));
                            startActivity(intent);
                        } catch (PackageManager.NameNotFoundException e) {
                            String uberSignUpURL = "https://m.uber.com/sign-up?client_id=" + service.clientID;
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(uberSignUpURL));
                            startActivity(intent);
                        }
                        break;
                    case "lyft":
                        String lyftURL;
                        // Uses the same pickup-or-destination split as the Uber branch, with the
                        // client ID sent as the partner parameter.
                        if (insideRadius) {
                            lyftURL = "lyft://ridetype?id=lyft&" + "pickup[latitude]=" + location.latitude +
                                    "&pickup[longitude]=" + location.longitude + "&partner=" + service.clientID;
                        } else {
                            lyftURL = "lyft://ridetype?id=lyft&" + "destination[latitude]=" +
                                    location.latitude + "&destination[longitude]=" + location.longitude + "&partner=" + service.clientID;
                        }

                        try {
                            // Uses the same installation check for the Lyft app, falling back to
                            // its web ride page with the partner ID.
                            getPackageManager().getPackageInfo("me.lyft.android", PackageManager.GET_ACTIVITIES);
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(lyftURL));
                            startActivity(intent);
                        } catch (PackageManager.NameNotFoundException e) {
                            String lyftSignUpURL = "https://lyft.com/ride?id=lyft&partner=" + service.clientID;
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(lyftSignUpURL));
                            startActivity(intent);
                        }
                        break;
                    }
                }
            });

            container.addView(buttonContainer);
        }
    }
}
