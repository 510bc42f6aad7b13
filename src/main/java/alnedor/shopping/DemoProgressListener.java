/*
 * Forwards catalog progress callbacks to DemoDataTask.reportProgress, which publishes them to the
 * UI thread.
 */
package alnedor.shopping;

class DemoProgressListener implements ProgressListener {
	final DemoDataTask task;

	DemoProgressListener(DemoDataTask task) {
		this.task = task;
	}

	@Override
	public void onProgress(int progress, int total) {
		task.reportProgress(progress, total);
	}
}
