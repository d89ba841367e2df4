package com.belravel.common.android.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import com.belravel.common.android.R;
import com.belravel.common.android.activity.NavigationManager;
import com.belravel.common.android.social.twitter.Shareable;

/**
 * Static helpers that build and show alert dialogs; every dialog is shown on the UI thread, either
 * through Activity.runOnUiThread or the caller's Handler.
 */
public class Popup
{
	/**
	 * Global switch checked before each dialog is built; setting it to false makes every popup
	 * method except the share dialogs return without showing anything.
	 */
	public static boolean POPPING = true;
	
	public static void actionPopup(final Context context, Handler handler, String title,
			String message, final Runnable positiveAction,
			String positiveButtonTitle) {
		
		// Delegates with no neutral action, so only the positive button is added.
		actionPopup(context, handler, title, message, positiveAction, positiveButtonTitle, null, null);
	}
	
	/**
	 * Display a popup with three action options. Each option will perform an
	 * action.
	 * 
	 * @param context is the parent context for the popup
	 * @param title is the header text for the popup
	 * @param message is the body text for the popup
	 * @param positiveAction An action to be run when the 'positive' action is pressed
	 * @param positiveButtonTitle is the title for the positive button
	 * @param neutralAction An action to be run when the 'neutral' action is pressed
	 * @param neutralButtonTitle is the title for the neutral button
	 * @param negativeAction An action to be run when the 'negative' action is pressed
	 * @param negativeButtonTitle is the title for the negative button
	 */
	public static void actionPopup(final Activity context, String title,
			String message, final Runnable positiveAction,
			String positiveButtonTitle, final Runnable neutralAction,
			String neutralButtonTitle, final Runnable negativeAction,
			String negativeButtonTitle) 
	{
				
		// Returns before any builder is created, so no dialog and no button callback exist when
		// popups are turned off.
		if(!POPPING) {
			return;
		}
		
		AlertDialog.Builder ab = new AlertDialog.Builder(context);
		
		ab.setTitle(title);
		ab.setMessage(message);

		// A button is added only when both its title and its action are non-null; a null in either
		// leaves that button out.
		if (positiveButtonTitle != null && positiveAction != null) {
			ab.setPositiveButton(positiveButtonTitle, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					positiveAction.run();
					
				}
			});
		}
		

		if (negativeButtonTitle != null && negativeAction != null) {
			ab.setNegativeButton(negativeButtonTitle, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					negativeAction.run();
				}
			});
		}

		if (neutralButtonTitle != null && neutralAction != null) {
			ab.setNeutralButton(neutralButtonTitle, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					neutralAction.run();
				}
			});
		}
		
		
		// Building happens on the calling thread, but create() and show() must run on the UI
		// thread, so they are posted there.
		context.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					// A BadTokenException means the activity's window is gone or not yet attached;
					// it is swallowed so a late popup does not crash the app.
					ab.create().show();
				} catch(WindowManager.BadTokenException bte) {//ignore this
				} catch (Exception e) {
					DLog.v("CAUGHT EXCEPTION THROING POPUP");
				}
			}
			
		});
	}
	
	
	
	/**
	 * Display a popup with two action options. Each option will perform an
	 * action.
	 * 
	 * @param context is the parent context for the popup
	 * 
	 * @param positiveAction  An action to be run when the 'postive' action is pressed
	 * @param positiveButtonTitle is the title for the first button
	 * @param neutralAction An action to be run when the 'neutralAction' action is pressed
	 * @param neutralButtonTitle is the title for the second button
	 * @param cancelable whether the user can dismiss with the back button
	 */
	public static void actionPopupNoCancel(final Activity context, String title,
			String message,final Runnable positiveAction,String positiveButtonTitle, 
			final Runnable neutralAction,String neutralButtonTitle, boolean cancelable) 
	{
						
		if(!POPPING) {
			return;
		}
		
		AlertDialog.Builder ab = new AlertDialog.Builder(context);
		
		ab.setTitle(title);
		ab.setMessage(message);
		// With cancelable false, the back button and outside taps do not close the dialog, so only
		// a button click dismisses it.
		ab.setCancelable(cancelable);

		if (positiveButtonTitle != null && positiveAction != null) {
			ab.setPositiveButton(positiveButtonTitle, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					positiveAction.run();
				}
			});
		}

		if (neutralButtonTitle != null && neutralAction != null) {
			ab.setNeutralButton(neutralButtonTitle, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					neutralAction.run();
				}
			});
		}
		
		
		context.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					ab.create().show();
				} catch(WindowManager.BadTokenException bte) {//ignore this
				} catch (Exception e) {
					DLog.v("CAUGHT EXCEPTION THROING POPUP");
				}
				
			}
			
		});
	}

	/**
	 * Display a popup with two action options. Each option will perform an
	 * action.
	 * 
	 * @param context is the parent context for the popup
	 * @param title is the header text for the popup
	 * @param message is the body text for the popup
	 * @param positiveAction An action to be run when the 'positive' action is pressed
	 * @param positiveButtonTitle is the title for the first button
	 * @param neutralAction An action to be run when the 'neutralAction' action is pressed
	 * @param neutralButtonTitle is the title for the second button
	 */
	public static void actionPopup(Context context, Handler handler, String title,
			String message, final Runnable positiveAction,
			String positiveButtonTitle, final Runnable neutralAction,
			String neutralButtonTitle) {
		
		// This variant accepts any Context, so it needs a Handler for the UI thread; the handler
		// must be bound to the main looper for show() to work.
		if(!POPPING) {
			return;
		}
		
		AlertDialog.Builder ab = new AlertDialog.Builder(context);
		
		ab.setTitle(title);
		ab.setMessage(message);

		if (positiveButtonTitle != null && positiveAction != null) {
			ab.setPositiveButton(positiveButtonTitle, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					positiveAction.run();
				}
			});
		}

		if (neutralButtonTitle != null && neutralAction != null) {
			ab.setNeutralButton(neutralButtonTitle, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					neutralAction.run();
				}
			});
		}
		
		
		// The handler must be non-null, otherwise this throws a NullPointerException after the
		// builder is already set up.
		handler.post(new Runnable() {

			@Override
			public void run() {
				try {
					ab.create().show();
				} catch(WindowManager.BadTokenException bte) {//ignore this
				} catch (Exception e) {
					DLog.v("CAUGHT EXCEPTION THROING POPUP");
				}
			}
			
		});
	}
	
	/**
	 * Display a two button action popup
	 * 
	 * @param context is the parent context for the popup
	 * @param title is the header text for the popup
	 * @param message is the body text for the popup
	 * @param okAction An action to be run when the 'OK' action is pressed
	 * @param okBtnText is the title for the OK button
	 * @param cancelAction An action to be run when the 'Cancel' action is pressed
	 * @param cancelBtnText is the title for the Cancel button
	 */
	public static void actionPopup(final Activity context, String title,
			String message, final Runnable okAction,
			String okBtnText, final Runnable cancelAction,
			String cancelBtnText) {
		// The cancel text and action fill the neutral slot, not the negative one, because the
		// nine-argument overload orders its parameters positive, neutral, negative.
		actionPopup(context, title, message, okAction, okBtnText, cancelAction, cancelBtnText, null, null);
	}
	
	public static void actionPopup(final Activity context, String title,
			String message, final Runnable positiveAction,
			String positiveButtonTitle) {
		// Only the positive button is kept because every other title and action is null.
		actionPopup(context, title, message, positiveAction, positiveButtonTitle, null, null, null, null);
	}
	
	public static void popup(Activity context, String title,
			String message) {
		// The empty listener still adds an OK button; pressing it only closes the dialog.
		popup(context, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		}, title, message);
	}
	
	
	
	public static void popupAndFinish(Activity context, String title,
			String message) {
		popup(context, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Finishes the host activity once the user acknowledges the message.
				context.finish();
			}
		}, title, message);
	}
	
	public static void popupAndPop(Activity context, String title,
			String message) {
		popup(context, new DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(DialogInterface dialog, int which) {
				NavigationManager.popActivity();
			}
		}, title, message);
	}
	
	/**
	 * Every dialog shown through this method has a single OK button labelled from R.string.ok,
	 * with the given listener.
	 */
	public static void popup(Activity context, final DialogInterface.OnClickListener listener,
			String title, String message) {
		
		try 
		{
			final AlertDialog.Builder ab = new AlertDialog.Builder(context);
			
			// The builder is created before this check, so even when popups are off a null context
			// still throws and is caught below.
			if(!POPPING) {
				return;
			}
			
			ab.setTitle(title);
			
			ab.setMessage(message);
			ab.setPositiveButton(context.getString(R.string.ok), listener);
			context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						ab.create().show();
					} catch(WindowManager.BadTokenException bte) {//ignore this
					} catch (Exception e) {
						DLog.v("CAUGHT EXCEPTION THROING POPUP");
					}
				}
			});
		} catch(NullPointerException e) {
			DLog.v("Caught null pointer in Popup.popup");
		}
		
	}
	
	public static void popup(Context context, Handler handler, String title, String message) 
	{
		popup(context, handler, new DialogInterface.OnClickListener() {
			@Override public void onClick(DialogInterface dialog, int which) {	}}, 
		title, message);
	}
	
	public static void popup(Context context, Handler handler, DialogInterface.OnClickListener listener, String title, String message) 
	{
		try 
		{
			final AlertDialog.Builder ab = new AlertDialog.Builder(context);
			
			if(!POPPING) {
				return;
			}
			
			ab.setTitle(title);
			
			ab.setMessage(message);
			// getString on a null context throws here and is caught by the outer handler.
			ab.setPositiveButton(context.getString(R.string.ok), listener);
			
			handler.post(new Runnable(){

				@Override
				public void run() {
					try {
						ab.create().show();
					} catch(WindowManager.BadTokenException bte) {//ignore this
					} catch (Exception e) {
						DLog.v("CAUGHT EXCEPTION THROING POPUP");
					}
					
				}
				
			});
		} catch(NullPointerException e) {
			DLog.v("Caught null pointer in Popup.popup");
		}
		
	}

	/**
	 * The telephony service is looked up but not used; the text-message choice checks phone
	 * support again when it is picked.
	 */
	public static void sharePopup(Activity context, final Shareable shareable) 
	{	
		Context appContext = context.getApplicationContext();
		TelephonyManager telephonyManager = ((TelephonyManager)appContext.getSystemService(Context.TELEPHONY_SERVICE ));
		
		CharSequence[] items = null;
        
		// The order of the items must match the index checks in the click handler: 0 is Facebook,
		// 1 is email, 2 is text.
		items = new CharSequence[]{context.getString(R.string.share_dialog_facebook), context.getString(R.string.share_dialog_email), context.getString(R.string.share_dialog_text)};

		sharePopup(context, shareable, items);
	}

	public static void sharePopup(Activity hostActivity, final Shareable share, CharSequence[] items)
	{
    	final AlertDialog.Builder ab = new AlertDialog.Builder(hostActivity);
		ab.setTitle(hostActivity.getString(R.string.share_dialog_share_title));
		// items are handled by position: facebook, email, text
		ab.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
            	
            	if (item == 0) 
            	{
            		share.shareOnFacebook();
				}
            	else if (item == 1) 
            	{
            		share.shareInEmail();	
				}
            	else if (item == 2) 
            	{
            		TelephonyManager telephonyManager = ((TelephonyManager)hostActivity.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE ));
					
            		// Devices without a phone radio, such as wifi-only tablets, get an error popup
            		// instead of the SMS share.
            		if(telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE)
            		{
            			Popup.popup(hostActivity, hostActivity.getString(R.string.share_dialog_error_text_title), hostActivity.getString(R.string.share_dialog_error_text_message));
            		}
            		else
            		{
            			share.shareInTextMessage();
            		}
					
				}
            	
				// Closes the chooser after any choice, including an index that has no handler.
				dialog.dismiss();
        	}    	
		});	
		hostActivity.runOnUiThread(new Runnable(){ 
			@Override
			public void run() {
				try {
					// show() is called on the builder directly, which creates and shows the dialog
					// in one step.
					ab.show();
				} catch(WindowManager.BadTokenException bte) {//ignore this
				} catch (Exception e) {
					DLog.v("CAUGHT EXCEPTION THROING POPUP");
				}
			}
			
		});
	}

	public static void shareOrSavePopup(Activity hostActivity, final Shareable share, final ImageSaver saver) 
	{
		// Same layout as sharePopup with a fourth row at index 3 for saving the image; changing
		// the order here means changing the index checks too.
		CharSequence[] items = new CharSequence[]{hostActivity.getString(R.string.share_dialog_facebook), hostActivity.getString(R.string.share_dialog_email), hostActivity.getString(R.string.share_dialog_text), hostActivity.getString(R.string.share_dialog_image)};
		
		final AlertDialog.Builder ab = new AlertDialog.Builder(hostActivity);
		ab.setTitle(hostActivity.getString(R.string.share_dialog_share_title));
		ab.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() 
		{
		    public void onClick(DialogInterface dialog, int item) {
            	
            	if (item == 0) 
            	{
            		share.shareOnFacebook();
				}
            	else if (item == 1) 
            	{
            		share.shareInEmail();	
				}
            	else if (item == 2) 
            	{
            		TelephonyManager telephonyManager = ((TelephonyManager)hostActivity.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE ));
					
            		if(telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE)
            		{
            			Popup.popup(hostActivity, hostActivity.getString(R.string.share_dialog_error_text_title), hostActivity.getString(R.string.share_dialog_error_text_message));
            		}
            		else
            		{
            			share.shareInTextMessage();
            		}
					
				}
            	else if (item == 3)
            	{
            		saver.saveImage();
            	}
            	
				dialog.dismiss();
        	}    	
		});	
		hostActivity.runOnUiThread(new Runnable(){ 
			@Override
			public void run() {
				try {
					ab.show();
				} catch(WindowManager.BadTokenException bte) {//ignore this
				} catch (Exception e) {
					DLog.v("CAUGHT EXCEPTION THROING POPUP");
				}
			}
			
		});
	}

	
	public static void shareOrSavePopup(Activity hostActivity, final Shareable share) 
	{
		// Only the Facebook entry is offered, so index 0 is the only choice that does anything.
		CharSequence[] items = new CharSequence[]{hostActivity.getString(R.string.share_dialog_facebook)};
		final AlertDialog.Builder ab = new AlertDialog.Builder(hostActivity);
		ab.setTitle(hostActivity.getString(R.string.share_dialog_share_title));
		ab.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
            	
            	if (item == 0) 
            	{
            		share.shareOnFacebook();
				}
            	            	
				dialog.dismiss();
        	}    	
		});	
		hostActivity.runOnUiThread(new Runnable(){ 
			@Override
			public void run() {
				try {
					ab.show();
				} catch(WindowManager.BadTokenException bte) {//ignore this
				} catch (Exception e) {
					DLog.v("CAUGHT EXCEPTION THROING POPUP");
				}
			}
			
		});
	}
	
	public static void serverError(Activity context)
	{
		Popup.popup(context, context.getString(R.string.share_dialog_server_error_title), context.getString(R.string.share_dialog_server_error_message));
	}
	
	public static void wifiError(Activity context)
	{
		Popup.popup(context, context.getString(R.string.share_dialog_wifi_error_title), context.getString(R.string.share_dialog_wifi_error_message));
	}
	
    /*
     * A forced action dialog that is only dismissed once one of its buttons is clicked.
     */
    public static void forcedPopup(final Activity context, String title, String message, final Runnable positiveAction, String positiveButtonTitle, final Runnable neutralAction, String neutralButtonTitle, final Runnable negativeAction,
                                   String negativeButtonTitle) {

        if (!POPPING) {
            return;
        }

        // ForcedAlertDialog ignores back presses and every dismiss until a button callback marks
        // it clicked.
        final ForcedAlertDialog ad = new ForcedAlertDialog(context);

        ad.setTitle(title);
        ad.setMessage(message);

        if (positiveButtonTitle != null && positiveAction != null) {
            ad.setButton(AlertDialog.BUTTON_POSITIVE, positiveButtonTitle, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Has to come before the action runs, so the dismiss the framework makes after
                    // this click really closes the dialog.
                    ad.setClicked(true);
                    positiveAction.run();

                }
            });
        }


        if (negativeButtonTitle != null && negativeAction != null) {
            ad.setButton(AlertDialog.BUTTON_NEGATIVE, negativeButtonTitle, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ad.setClicked(true);
                    negativeAction.run();
                }
            });
        }

        if (neutralButtonTitle != null && neutralAction != null) {
            ad.setButton(AlertDialog.BUTTON_NEUTRAL, neutralButtonTitle, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ad.setClicked(true);
                    neutralAction.run();
                }
            });
        }

        context.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    ad.show();
                } catch (WindowManager.BadTokenException bte) {//ignore this
                } catch (Exception e) {
                    DLog.v("CAUGHT EXCEPTION THROING POPUP");
                }
            }

        });
    }

    /*
     * Only dismiss by user interaction - no back button.
     */
    public static class ForcedAlertDialog extends AlertDialog {

        private boolean clicked = false;


        public ForcedAlertDialog(Context context) {
            super(context);
        }

        public void setClicked(boolean clicked)
        {
            this.clicked = clicked;
        }

        @Override
        public void onBackPressed()
        {}
        @Override
        public void dismiss()
        {
            // Any dismiss before a button click, whether from outside code or the framework, is
            // dropped and the dialog stays open.
            if(clicked)
                super.dismiss();

        }
    }


}
