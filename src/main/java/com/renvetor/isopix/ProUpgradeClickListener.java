package com.renvetor.isopix;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.util.List;

class ProUpgradeClickListener implements DialogInterface.OnClickListener {
	
	final IsoPixActivity activity;
	final Context context;
	final String source;
	
	ProUpgradeClickListener(IsoPixActivity activity, Context context, String source)
	{
		this.activity = activity;
		this.context = context;
		this.source = source;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String uri = "market://details?id=com.renvetor.isopix.pro";
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
		if(list.size() == 0) uri = "http://market.android.com/details?id=com.renvetor.isopix.pro";
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(uri));
		try{
			context.startActivity(i); 
		}
		catch(ActivityNotFoundException anfe){
			// When uri is already the web address this replace changes nothing, so the retry uses
			// the same link, started from the activity instead of the context.
			i.setData(Uri.parse(uri.replace("market://details?id=","http://market.android.com/details?id=")));
			try{
				activity.startActivity(i);
			}
			catch(ActivityNotFoundException anfe2){
				String cannotStartLink = uri.replace("market://details?id=","http://market.android.com/details?id=");
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(activity.getString(StringIds.link_cannot_be_opened_dialog_text) + "\n" + cannotStartLink)
                       .setPositiveButton(StringIds.link_cannot_be_opened_dialog_copy_button_text, new CopyLinkClickListener(this, cannotStartLink))
                       .show();
			}
		}
		if(!IsoPixApplication.analyticsDisabled){
			// For example, a source of "menu" gives the label
			// "IsoPixActivity,menu,showProAdDialog,getPro".
			EasyTracker.getInstance(IsoPixApplication.appContext).send(MapBuilder.createEvent("Main", "IsoPixActivity," + source + ",showProAdDialog,getPro", null, null).build());
		}
	}

}
