package com.renvetor.common;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvetor.isopix.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Browses directories for an image file. The extras give its texts, the start directory and
 * whether it saves; the result is RESULT_OK with the chosen file as the intent's data. In load
 * mode a tap on a file chooses it; in save mode Save chooses the typed name in the current
 * directory, asking first before an existing file is overwritten.
 */
public class ImageFileBrowserActivity extends ListActivity implements View.OnClickListener, DialogInterface.OnClickListener {

	boolean saveMode;
	String currentLocationText;
	String parentDirectoryText;
	File directory;
	/** The file that the overwrite question is about. */
	File chosenFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.file_browser);

		Intent intent = getIntent();
		saveMode = intent.getBooleanExtra("is_save_mode", false);
		currentLocationText = intent.getStringExtra("current_location");
		parentDirectoryText = intent.getStringExtra("go_back_to_the_parent_directory");
		((TextView) findViewById(R.id.description)).setText(intent.getStringExtra("description"));

		if (saveMode) {
			((TextView) findViewById(R.id.file_name_description_text)).setText(intent.getStringExtra("filename_description"));
			((EditText) findViewById(R.id.file_name_edit_text)).setText(intent.getStringExtra("default_filename"));
			((TextView) findViewById(R.id.file_name_save_button)).setText(intent.getStringExtra("save_button_text"));
			findViewById(R.id.file_name_save_button).setOnClickListener(this);
		} else {
			findViewById(R.id.file_name_block).setVisibility(View.GONE);
		}

		showDirectory(new File(intent.getStringExtra("home_directory")));
	}

	/**
	 * Lists the directory's subdirectories, then its images, each by name; the parent comes first.
	 */
	void showDirectory(File dir) {
		File[] files = dir.listFiles();
		if (files == null) {
			Toast.makeText(this, getString(R.string.file_browser_toast_directory_cannot_be_read), Toast.LENGTH_SHORT).show();
			return;
		}
		directory = dir;
		Arrays.sort(files);
		List<File> entries = new ArrayList<File>();
		if (dir.getParentFile() != null) {
			entries.add(dir.getParentFile());
		}
		for (File file : files) {
			if (file.isDirectory()) {
				entries.add(file);
			}
		}
		for (File file : files) {
			if (file.isFile() && file.getName().toLowerCase().matches(".*\\.(png|jpe?g|gif|bmp)")) {
				entries.add(file);
			}
		}
		((TextView) findViewById(R.id.current_location)).setText(currentLocationText + " " + dir.getPath());
		setListAdapter(new FileListAdapter(this, entries));
	}

	@Override
	protected void onListItemClick(ListView list, View view, int position, long id) {
		File file = (File) list.getItemAtPosition(position);
		if (file.isDirectory()) {
			showDirectory(file);
		} else if (saveMode) {
			((EditText) findViewById(R.id.file_name_edit_text)).setText(file.getName());
		} else {
			finishWith(file);
		}
	}

	/** Save: the typed name must be a plain file name. */
	@Override
	public void onClick(View view) {
		String name = ((EditText) findViewById(R.id.file_name_edit_text)).getText().toString().trim();
		if (name.length() == 0 || name.equals(".") || name.equals("..") || name.matches(".*[/\\\\:*?\"<>|].*")) {
			Toast.makeText(this, getString(R.string.file_browser_toast_invalid_filename), Toast.LENGTH_SHORT).show();
			return;
		}
		// the image is saved as PNG, so the question is about the name with ".png"
		if (!name.toLowerCase().endsWith(".png")) {
			name = name + ".png";
		}
		chosenFile = new File(directory, name);
		if (chosenFile.exists()) {
			new AlertDialog.Builder(this)
					.setMessage(R.string.file_browser_question_overwrite_existing_file)
					.setPositiveButton(R.string.yes, this)
					.setNegativeButton(R.string.no, null)
					.show();
		} else {
			finishWith(chosenFile);
		}
	}

	/** Yes to the overwrite question. */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		finishWith(chosenFile);
	}

	void finishWith(File file) {
		setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		finish();
	}

	/**
	 * The parent directory shows as a text line, the other entries with an icon and their name.
	 */
	class FileListAdapter extends ArrayAdapter<File> {

		FileListAdapter(Context context, List<File> entries) {
			super(context, 0, entries);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			File file = getItem(position);
			LayoutInflater inflater = LayoutInflater.from(getContext());
			if (file.equals(directory.getParentFile())) {
				TextView item = (TextView) inflater.inflate(R.layout.file_browser_listview_item, parent, false);
				item.setText(parentDirectoryText);
				return item;
			}
			View item = inflater.inflate(R.layout.file_browser_icon_listview_item, parent, false);
			((ImageView) item.findViewById(R.id.icon)).setImageResource(file.isDirectory() ? R.drawable.file_browser_folder : R.drawable.file_browser_image);
			((TextView) item.findViewById(R.id.text)).setText(file.getName());
			return item;
		}
	}
}
