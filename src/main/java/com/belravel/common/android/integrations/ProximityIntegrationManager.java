/*
 * Static registry that stores integrations and sorts each into role lists by the interfaces it
 * implements. Hosts call the onActivity*, onService* and onNewIntent methods from their own
 * lifecycle callbacks. Each of these logs the call, checks that its role list is non-empty, and
 * forwards the arguments to every consumer in list order. getIndicatorViews collects views from UI
 * providers. All state lives in static lists, so every caller in the process shares the same
 * registrations.
 */
package com.belravel.common.android.integrations;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.belravel.common.integration.proximityintegrations.ActivityLifecycleConsumer;
import com.belravel.common.integration.proximityintegrations.Integration;
import com.belravel.common.integration.proximityintegrations.ServiceLifecycleConsumer;
import com.belravel.common.integration.proximityintegrations.UIIndicatorProvider;

import java.util.ArrayList;

/**
 *
 * Integration Manager
 *
 * A static holder that keeps the added integrations, sorted by the roles they implement,
 * and forwards activity, service and UI calls to them
 *
 */
public class ProximityIntegrationManager {

    /**
     * Master list, used to detect an integration that is added again; the role lists below hold
     * the same object references.
     */
    private static ArrayList<Integration> integrations = new ArrayList<Integration>();
    /**
     * Read by every activity forwarding method, including onNewIntent and onActivityResult.
     */
    private static ArrayList<ActivityLifecycleConsumer> lifecycleConsumers = new ArrayList<ActivityLifecycleConsumer>();
    /**
     * Read only by getIndicatorViews.
     */
    private static ArrayList<UIIndicatorProvider> uiIndicatorProviders = new ArrayList<UIIndicatorProvider>();
    /**
     * Read only by the onService* forwarding methods.
     */
    private static ArrayList<ServiceLifecycleConsumer> serviceLifecycleConsumers = new ArrayList<ServiceLifecycleConsumer>();

    /**
     * Add an integration to the manager
     * @param integration    a given implementation of Integration (any subclass of Integration)
     */
    public static  void addIntegration(Integration integration)
    {
        Log.i("IntManager", "add Integration called with "+integration);

        //remove if already exists then add, prevent multi-add
        if(integrations.contains(integration)) removeIntegration(integration);
        // Because a repeated add first removes the integration, it ends up at the end of each
        // list. For example, adding A, then B, then A again leaves the order B, A, and B's
        // callbacks now run first.
        integrations.add(integration);

        // The three checks are independent, so an integration implementing several roles goes into
        // each matching list. One implementing both ActivityLifecycleConsumer and
        // UIIndicatorProvider gets activity callbacks and is also asked for an indicator view.
        if(integration instanceof ActivityLifecycleConsumer)
        {
            lifecycleConsumers.add(((ActivityLifecycleConsumer)integration));
        }

        if(integration instanceof UIIndicatorProvider)
        {
            uiIndicatorProviders.add(((UIIndicatorProvider)integration));
        }
        if(integration instanceof ServiceLifecycleConsumer)
        {
            serviceLifecycleConsumers.add(((ServiceLifecycleConsumer)integration));
        }
    }


    /**
     * remove the integration from the manager
     *
     * the integration is removed from every role list it implements
     * @param integration a given implementation of Integration (any subclass of Integration)
     */
    public static  void removeIntegration(Integration integration)
    {
        // ArrayList.remove(Object) removes the first element equal to the argument and does
        // nothing if none is present, so removing an unregistered integration is harmless.
        integrations.remove(integration);

        if(integration instanceof ActivityLifecycleConsumer)
        {
            lifecycleConsumers.remove(integration);
        }
        if(integration instanceof UIIndicatorProvider)
        {
            uiIndicatorProviders.remove(integration);
        }

        if(integration instanceof ServiceLifecycleConsumer)
        {
            serviceLifecycleConsumers.remove(integration);
        }
    }

    /*
     *  Lifecycle Methods
     *  These methods can be called in individual activities so that lifecycle consumers can do their job
     */

    public static void onActivityCreate(Bundle savedInstanceState, Activity calling)
    {
        Log.i("IntManager", "onActivityCreated");
        // The guard also writes the current consumer count to the log on every call.
        if(hasActivityLifecycleConsumers())
        {
            // The for-each loop uses the ArrayList iterator, so a consumer that adds or removes
            // integrations inside this callback causes a ConcurrentModificationException.
            for(ActivityLifecycleConsumer consumer:lifecycleConsumers)
            {
                consumer.onCreate(savedInstanceState, calling);
            }
        }
    }


    /**
     * Follows the same guard-and-loop pattern as onActivityCreate; only the consumer method and
     * its arguments change.
     */
    public static void onActivityStart(Activity calling)
    {
        Log.i("IntManager", "onActivityStart");
        if(hasActivityLifecycleConsumers())
        {
            for(ActivityLifecycleConsumer consumer:lifecycleConsumers)
            {
                consumer.onStart(calling);
            }
        }
    }

    public static void onActivityResume(Activity calling)
    {
        Log.i("IntManager", "onActivityResume");
        if(hasActivityLifecycleConsumers())
        {
            for(ActivityLifecycleConsumer consumer:lifecycleConsumers)
            {
                consumer.onResume(calling);
            }
        }
    }

    public static void onActivityPause(Activity calling)
    {
        Log.i("IntManager", "onActivityPause");
        if(hasActivityLifecycleConsumers())
        {
            for(ActivityLifecycleConsumer consumer:lifecycleConsumers)
            {
                consumer.onPause(calling);
            }
        }
    }


    public static void onActivityStop(Activity calling)
    {
        Log.i("IntManager", "onActivityStop");
        if(hasActivityLifecycleConsumers())
        {
            for(ActivityLifecycleConsumer consumer:lifecycleConsumers)
            {
                consumer.onStop(calling);
            }
        }
    }

    public static void onSaveInstanceState(Activity calling, Bundle outState)
    {
        Log.i("IntManager", "onActivitySaveState");
        if(hasActivityLifecycleConsumers())
        {
            for(ActivityLifecycleConsumer consumer:lifecycleConsumers)
            {
                // The caller's outState Bundle is passed to each consumer in turn, so later
                // consumers see entries written by earlier ones.
                consumer.onSaveInstanceState(calling, outState);
            }
        }
    }

    public static void onActivityDestroy(Activity calling)
    {
        Log.i("IntManager", "onActivityDestroy");
        if(hasActivityLifecycleConsumers())
        {
            for(ActivityLifecycleConsumer consumer:lifecycleConsumers)
            {
                consumer.onDestroy(calling);
            }
        }
    }


    public static void onActivityResult(int requestCode, int resultCode, Intent data, Activity calling)
    {
        Log.i("IntManager", "onActivityResult");
        if(hasActivityLifecycleConsumers())
        {
            for(ActivityLifecycleConsumer consumer:lifecycleConsumers)
            {
                // The argument order changes here: the consumer receives the activity first, then
                // the request code, the result code and the data.
                consumer.onActivityResult(calling, requestCode,resultCode, data);
            }
        }
    }



    //******************************************************************************************************************
    //                  UI and Views Handling
    //******************************************************************************************************************

    /*
     *
     * Returns any views associated with UI implementations that have views themselves
     */

    public static ArrayList<View> getIndicatorViews(Context context)
    {
        ArrayList<View> indicatorViews = new ArrayList<View>();
        // The null check cannot fail for a list built at declaration and never reassigned in this
        // class, but the size check skips the loop when no providers are registered.
        if(uiIndicatorProviders!=null&&uiIndicatorProviders.size()>0)
        {
            for(UIIndicatorProvider provider: uiIndicatorProviders)
            {
                // getIndicatorView is called only on providers that report a view, and a null
                // result is dropped, so the returned list holds only real views.
                if(!provider.hasIndicatorView())
                {
                    continue;
                }
                else
                {
                    View view = provider.getIndicatorView(context);

                    if(view!=null)
                    {
                        indicatorViews.add(view);
                    }
                }
            }
        }
        // A new list is built on each call, and it is empty, never null, when no provider supplies
        // a view.
        return indicatorViews;
    }


    //******************************************************************************************************************
    //                  Service Life Cycle Handling
    //******************************************************************************************************************

    public static void onServiceCreate(Service service)
    {
        Log.i("IntManager", "onServiceCreated");
        if(hasServiceLifecycleConsumers())
        {
            for(ServiceLifecycleConsumer consumer:serviceLifecycleConsumers)
            {
                consumer.onServiceCreated(service);
            }
        }
    }

    /**
     * flags and startId are passed through unchanged; this method returns nothing, so it has no
     * say in what the service's onStartCommand returns.
     */
    public static void onServiceStartCommand(Service service, Intent intent, int flags, int startId)
    {
        Log.i("IntManager", "onServiceStart");

        if(hasServiceLifecycleConsumers())
        {
            for(ServiceLifecycleConsumer consumer:serviceLifecycleConsumers)
            {
                // Consumers run in the order they were registered, with the same intent object for
                // each.
                consumer.onServiceStartCommand(service, intent, flags, startId);
            }
        }
    }

    public static void onServiceBind(Service service, Intent intent)
    {
        Log.i("IntManager", "onServiceBind");
        if(hasServiceLifecycleConsumers())
        {
            for(ServiceLifecycleConsumer consumer:serviceLifecycleConsumers)
            {
                // Only notifies consumers; no IBinder is collected from them, so the service still
                // returns its own binder.
                consumer.onServiceBind(service, intent);
            }
        }
    }

    public static void onServiceRebind(Service service, Intent intent)
    {
        Log.i("IntManager", "onServiceRebind");
        if(hasServiceLifecycleConsumers())
        {
            for(ServiceLifecycleConsumer consumer:serviceLifecycleConsumers)
            {
                consumer.onServiceRebind(service, intent);
            }
        }
    }

    public static void onServiceUnbind(Service service, Intent intent)
    {
        Log.i("IntManager", "onServiceUnbind");
        if(hasServiceLifecycleConsumers())
        {
            for(ServiceLifecycleConsumer consumer:serviceLifecycleConsumers)
            {
                consumer.onServiceUnbind(service, intent);
            }
        }
    }

    public static void onServiceDestroy(Service service)
    {
        Log.i("IntManager", "onServiceDestroy");
        if(hasServiceLifecycleConsumers())
        {
            for(ServiceLifecycleConsumer consumer:serviceLifecycleConsumers)
            {
                // Forwarded under the consumer name onServiceDestroyed, which differs from this
                // method's name.
                consumer.onServiceDestroyed(service);
            }
        }
    }




    //******************************************************************************************************************
    //                  Utility Methods
    //******************************************************************************************************************

    private static boolean hasActivityLifecycleConsumers()
    {
        Log.i("IntManager", "has "+(lifecycleConsumers == null ?" 0":" "+lifecycleConsumers.size())+" activity elements");
        // Returns true only when at least one activity consumer is registered, so the forwarding
        // methods skip their loops on an empty list.
        return(lifecycleConsumers!=null&&lifecycleConsumers.size()>0);
    }

    private static boolean hasServiceLifecycleConsumers()
    {
        Log.i("IntManager", "has "+(serviceLifecycleConsumers == null ?" 0":" "+serviceLifecycleConsumers.size())+" service elements");
        // Same as the activity check, but for the service consumer list.
        return(serviceLifecycleConsumers!=null&&serviceLifecycleConsumers.size()>0);
    }

    /**
     * Although it sits under the utility methods, this forwards like the other activity methods,
     * passing the activity first and then the new intent to each activity consumer.
     */
    public static void onNewIntent(Activity activity, Intent intent) {
        Log.i("IntManager", "onNewIntent");
        if(hasActivityLifecycleConsumers())
        {
            for(ActivityLifecycleConsumer consumer:lifecycleConsumers)
            {
                consumer.onNewIntent(activity, intent);
            }
        }
    }

}
