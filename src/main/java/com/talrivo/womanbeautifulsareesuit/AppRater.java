/*
 * Shows a rate dialog from checkLaunch and builds that dialog. checkLaunch refreshes the static
 * appName and packageName from the Context, updates counters in the private "apprater"
 * preferences, then calls showRateDialog, which builds its text from appName. So checkLaunch must
 * run first for the real name to appear. Each dialog button hands its work to a separate click
 * listener.
 */
package com.talrivo.womanbeautifulsareesuit;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppRater {
	/**
	 * Overwritten by checkLaunch on each call; showRateDialog reads appName for its title and
	 * labels.
	 */
	static String appName = "APP-NAME";
	static String packageName = "YOUR-PACKAGE-NAME";
	
	public static void checkLaunch(Context context) {
		appName = context.getResources().getString(R.string.app_name);
		packageName = context.getPackageName();
		
		
		final SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		// A stored true for dontshowagain ends the call before any counter is written.
		if (prefs.getBoolean("dontshowagain", false)) { return ; }
		
		SharedPreferences.Editor editor = prefs.edit();
		
		// Increment launch counter
		long launch_count = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launch_count);

		// Get date of first launch
		Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
		// A stored 0 means no first launch was recorded yet, so the current time is saved once and
		// kept on later calls.
		if (date_firstLaunch == 0) {
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", date_firstLaunch);
		}
		
		// Show the rate dialog on every launch
		if (launch_count % 1 == 0) {
				showRateDialog(context, editor);				
		}
		
				  
		if (System.currentTimeMillis() >= date_firstLaunch + 
				(1 * 24 * 60 * 60 * 1000)) {
		}
		
		// The counter and first-launch date are persisted only here, after the dialog is shown;
		// commit writes synchronously.
		editor.commit();
	}
	
	/**
	 * The Rate, Continue, Share and More Apps listeners receive the dialog, while the Exit
	 * listener gets no reference to it.
	 */
	public static void showRateDialog(final Context context, final SharedPreferences.Editor editor) {
        final Dialog dialog = new Dialog(context);
        dialog.setTitle("Rate " + appName);

        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        
        // Description
        TextView tv = new TextView(context);
        tv.setText("If you enjoy using " + appName + ", please take a moment to rate it. Thanks for your support!");
        // setWidth and setHeight take pixel values, so the on-screen size varies with screen
        // density.
        tv.setWidth(240);
        tv.setPadding(4, 0, 4, 10);
        ll.addView(tv);        
        
        // Rate
        Button b1 = new Button(context);
        b1.setText("Rate " + appName);
        b1.setHeight(100);
        b1.setOnClickListener(new RateAppClickListener (context, dialog));
        ll.addView(b1);
        
        // Continue
        Button b2 = new Button(context);
        b2.setText("Continue To App");
        b2.setOnClickListener(new DismissDialogClickListener(dialog));
        ll.addView(b2);
        
        // Exit
        Button b3 = new Button(context);
        b3.setText("Exit App");
        b3.setOnClickListener(new ExitClickListener ());
        ll.addView(b3);

        // Share
        Button b4 = new Button(context);
        b4.setText("Share " + appName);
        b4.setHeight(100);
        b4.setOnClickListener(new ShareAppClickListener (context, dialog));
        ll.addView(b4);
                Button b5 = new Button(context);
        b5.setText("More Fun Apps");
        b5.setOnClickListener(new MoreAppsClickListener(context, dialog));
        ll.addView(b5);

        
        
        dialog.setContentView(ll);        
        dialog.show();        
	}
	
	
}
