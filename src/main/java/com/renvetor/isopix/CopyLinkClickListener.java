/*
 * When its dialog button is pressed, copies a link that no app could open onto the system
 * clipboard, then confirms with a short toast.
 */
package com.renvetor.isopix;

import android.content.Context;
import android.content.DialogInterface;
import android.text.ClipboardManager;
import android.widget.Toast;

class CopyLinkClickListener implements DialogInterface.OnClickListener {
	
	final ProUpgradeClickListener parent;
	final String link;
	
	CopyLinkClickListener(ProUpgradeClickListener parent, String link){
		this.parent = parent;
		this.link = link;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The clipboard service comes from the parent's activity while the toast uses the parent's
		// context; both belong to the ProUpgradeClickListener that built this dialog.
		ClipboardManager clipboard = (ClipboardManager) parent.activity.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setText(link);
		Toast.makeText(parent.context, parent.context.getString(StringIds.link_cannot_be_opened_dialog_copy_done), Toast.LENGTH_SHORT).show();
	}
	
}
