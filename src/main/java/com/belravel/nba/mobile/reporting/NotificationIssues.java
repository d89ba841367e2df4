package com.belravel.nba.mobile.reporting;

import android.content.Context;
import android.content.res.Resources;

import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A class that handles the loading of issues from the issues.xml file
 *
 */
public class NotificationIssues {
	
	/**
	 * Static and shared; written by background loading threads and read on the UI thread with no
	 * synchronization.
	 */
	public static ArrayList<String> issues;
	/**
	 * Maps each issue name to its subissue names; an issue with none maps to an empty list.
	 */
	public static Map<String, ArrayList<String>> subissues;
	
	private static final String NODE_ISSUE = "Issue";
	private static final String NODE_SUBISSUE = "SubIssue";
	private static final String ATTR_NAME = "Name";
	
	/**
	 * Load the issues and subissues from the xml file
	 * @param c, the context
	 */
	public static void loadIssues(final Context c){
		loadIssues(c, null);
	}
	
	/**
	 * Load the issues and subissues from the xml file
	 * @param c, the context
	 * @param l, NotificationIssueListener
	 */
	public static void loadIssues(final Context c, final NotificationIssueListener l){
		// Loading runs on a new thread; the listener, if given, is called on that thread, not the
		// UI thread.
		new Thread(){
			public void run(){
				NotificationIssues.loadIssuesSync(c, l);
			}
		}.start();
	}

    /**
	 * Load the issues and subissues from a node
	 * @param n the node
	 */
	public static void loadIssues(Node n){

		// Replaces both collections wholesale, dropping any earlier load.
		issues = new ArrayList<String>();
		subissues = new HashMap<String, ArrayList<String>>();


		for(Node issue: n.getChildrenWithName(NODE_ISSUE))
		{
			String parent_name = issue.getAttributeWithName(ATTR_NAME);
			issues.add(parent_name);
			ArrayList<String> sub_list = new ArrayList<String>();
            // Child elements named SubIssue are read as subissues here, as in
            // loadIssuesSync.
            for(Node subissue: issue.getChildrenWithName(NODE_SUBISSUE))
				sub_list.add(subissue.getAttributeWithName(ATTR_NAME));
			// A repeated issue name is added to the list twice but keeps only its last subissue
			// list.
			subissues.put(parent_name, sub_list);
		}

	}
	
	/**
	 * Load the issues and subissues from the xml file (this method is and must be run synchronously)
	 * @param c, the context
	 * @param l, NotificationIssueListener
	 */
	private static void loadIssuesSync(Context c, NotificationIssueListener l){
		// Only a missing resource is caught; the listener hears about it through onIssueLoadError.
		try {
            Node n = NodeFactory.nodeFromRawXmlResource(c, R.raw.issues);
			
			issues = new ArrayList<String>();
			subissues = new HashMap<String, ArrayList<String>>();

			
			for(Node issue: n.getChildrenWithName(NODE_ISSUE))
			{
				String parent_name = issue.getAttributeWithName(ATTR_NAME);
				issues.add(parent_name);
				ArrayList<String> sub_list = new ArrayList<String>();
				for(Node subissue: issue.getChildrenWithName(NODE_SUBISSUE))
					sub_list.add(subissue.getAttributeWithName(ATTR_NAME));
				subissues.put(parent_name, sub_list);
			}
			
			if(l != null)
				l.onIssuesLoaded();
			
		} catch (Resources.NotFoundException e) {
			DLog.e("Unable to find xml file", e);
			if(l != null)
				l.onIssueLoadError(e);
		}
	}

	/**
	 * An issue listener that will be called when the issues have been loaded
	 *
	 */
	public static interface NotificationIssueListener{
		public void onIssuesLoaded();
		
		public void onIssueLoadError(Exception e);
	}

}
