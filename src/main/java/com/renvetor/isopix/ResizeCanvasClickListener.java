/*
 * Reads a new canvas width and height from the resize dialog and applies them. If the new size is
 * smaller than the image in either direction, it builds a warning that states how many pixels
 * would be cut from the bottom and right edges, and it asks for confirmation through
 * ConfirmResizeClickListener and CancelResizeClickListener. Otherwise it warns only about very
 * large sizes and posts ResizeCanvasRunnable to the libGDX render thread directly.
 */
package com.renvetor.isopix;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.badlogic.gdx.Gdx;

class ResizeCanvasClickListener implements View.OnClickListener {
	
	final IsoPixActivity activity;
	final Dialog dialog;
	
	ResizeCanvasClickListener(IsoPixActivity activity, Dialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		int width, height;
		// Text that cannot be turned into a number raises NumberFormatException; the handler then
		// returns before dismiss, so the dialog stays open for correction. Zero or negative values
		// are raised to 1, so 0 × 50 becomes 1 × 50.
		try{
			width = IsoPixApplication.proFeatures.getViewState(dialog.findViewById(ViewIds.width_edit_text));
			height = IsoPixApplication.proFeatures.getViewState(dialog.findViewById(ViewIds.height_edit_text));
			if(!(width > 0)){ 
				width = 1;
			}
			if(!(height > 0)){ 
				height = 1;
			}
		}
		catch(NumberFormatException e){
			activity.showToast(activity.getString(StringIds.toast_improper_dimensions));
			return;
		}
		// Warn only when pixels would be lost, that is, when the new width or height is below the
		// current one; growing or keeping both sizes goes to the else branch.
		if(!(EditorState.imageWidth <= width && EditorState.imageHeight <= height)){
			// Positive values count the pixels lost: for a 100 × 80 image resized to 90 × 100,
			// removeX is 10 and removeY is -20, so only the right-edge message is built.
			int removeX = EditorState.imageWidth - width;
			int removeY = EditorState.imageHeight - height;
			// When the bottom_before string is empty, a space is added after the pixels word and
			// before the _after text; when that string has text, no space is added. The same flag
			// also controls spacing in the right-edge part.
			boolean removeYOpensTag = !activity.getString(StringIds.change_image_canvas_size_warning_dialog_text_bottom_before).equals("");
			String warningMessage;
			
			if(removeX > 0 && removeY > 0){
				warningMessage = activity.getString(StringIds.change_image_canvas_size_warning_dialog_text_resizing) + " " + EditorState.imageWidth + " x " + EditorState.imageHeight + " " +  activity.getString(StringIds.change_image_canvas_size_warning_dialog_text_to) + " " + width + " x " + height + " " + activity.getString(StringIds.change_image_canvas_size_warning_dialog_text_will_remove) + activity.getString(StringIds.change_image_canvas_size_warning_dialog_text_bottom_before) + " " + removeY + " " + activity.getString(StringIds.change_image_canvas_size_warning_dialog_text_pixels) + (removeYOpensTag ? "" : " ") + activity.getString(StringIds.change_image_canvas_size_warning_dialog_text_bottom_after) + " " + activity.getString(StringIds.change_image_canvas_size_warning_dialog_text_and) + activity.getString(StringIds.change_image_canvas_size_warning_dialog_text_right_before) + " " + removeX + " " + activity.getString(StringIds.change_image_canvas_size_warning_dialog_text_pixels) + (removeYOpensTag ? "" : " ") + activity.getString(StringIds.change_image_canvas_size_warning_dialog_text_right_after) + activity.getString(StringIds.change_image_canvas_size_warning_dialog_text_question);
			}
			else if(removeX > 0){
				warningMessage = activity.getString(StringIds.change_image_canvas_size_warning_dialog_text_resizing) + " " + EditorState.imageWidth + " x " + EditorState.imageHeight + " " +  activity.getString(StringIds.change_image_canvas_size_warning_dialog_text_to) + " " + width + " x " + height + " " + activity.getString(StringIds.change_image_canvas_size_warning_dialog_text_will_remove) + activity.getString(StringIds.change_image_canvas_size_warning_dialog_text_right_before) + " " + removeX + " " + activity.getString(StringIds.change_image_canvas_size_warning_dialog_text_pixels) + (removeYOpensTag ? "" : " ") + activity.getString(StringIds.change_image_canvas_size_warning_dialog_text_right_after) + activity.getString(StringIds.change_image_canvas_size_warning_dialog_text_question);
			}
			else{
				// Reaching here means removeX is at most 0, so removeY must be positive because
				// the guard above was true.
				warningMessage = activity.getString(StringIds.change_image_canvas_size_warning_dialog_text_resizing) + " " + EditorState.imageWidth + " x " + EditorState.imageHeight + " " +  activity.getString(StringIds.change_image_canvas_size_warning_dialog_text_to) + " " + width + " x " + height + " " + activity.getString(StringIds.change_image_canvas_size_warning_dialog_text_will_remove) + activity.getString(StringIds.change_image_canvas_size_warning_dialog_text_bottom_before) + " " + removeY + " " + activity.getString(StringIds.change_image_canvas_size_warning_dialog_text_pixels) + (removeYOpensTag ? "" : " ") + activity.getString(StringIds.change_image_canvas_size_warning_dialog_text_bottom_after) + activity.getString(StringIds.change_image_canvas_size_warning_dialog_text_question);
			}
	        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	        builder.setTitle(StringIds.dialog_title_warning)
	        		.setMessage(warningMessage)
	               .setPositiveButton(StringIds.yes, new ConfirmResizeClickListener(this, width, height))
	               .setNegativeButton(StringIds.no, new CancelResizeClickListener(this))
	               .show();
		}
		else{
			// Same large-size check as in ConfirmResizeClickListener: above 1024 × 1024 pixels the
			// user is warned, but the resize still runs.
			if(width * height > 1048576) {
        			activity.showToast(activity.getString(StringIds.toast_image_size_may_be_too_large));
        		}
        		Gdx.app.postRunnable(new ResizeCanvasRunnable(this, width, height));
		}
		// The input dialog closes on both paths; in the shrink path the warning dialog shown above
		// stays open on its own.
		dialog.dismiss();
	}

}
