package com.renvetor.isopix;

/**
 * Posted to the engine after a load or a save, so that it runs after the activity has stored the
 * new file name.
 */
class InfoBarRefreshRunnable implements Runnable {

	@Override
	public void run() {
		Settings.app.updateInfoBar();
	}

}
