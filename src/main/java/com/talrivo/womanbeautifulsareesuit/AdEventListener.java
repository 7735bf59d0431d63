/*
 * Base listener for the ads library's AdListener: it stores the Context it is given, prints a
 * message from c(), and leaves the other overridden callbacks empty so subclasses override only
 * what they need.
 */
package com.talrivo.womanbeautifulsareesuit;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/*
 * base ad listener with mostly empty callbacks
 */
public class AdEventListener extends AdListener {
	private Context context;
	
	public AdEventListener(Context c) {
		context = c;
	}

	
	@Override
	public void c() {
		System.out.println("ads colsed from toastAdListener");
	}
	@Override
	public void a() {
	}
	
	@Override
    public void b() {
		
    }

	@Override
	public void onAdFailedToLoad(int errorCode) {
		 // Every error code falls to default and returns, so this class ignores load failures.
		 switch(errorCode) {
	        default:
	        	return;
		  }
		
	}
	
	@Override
    public void d() {
		
	}
	
}
